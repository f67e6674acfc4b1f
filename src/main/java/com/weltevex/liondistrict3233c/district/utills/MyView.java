package com.weltevex.liondistrict3233c.district.utills;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws text through a StaticLayout and sizes itself to that text unless the parent fixes or
 * limits the size.
 */
public class MyView extends View {

    public String text = "This is some text.";

    public TextPaint textPaint;

    public StaticLayout textLayout;

    public MyView(Context context) {
        super(context);
        initLayout();
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public final void initLayout() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        textPaint.setColor(0xFF000000);

        // default to a single line of text
        int width = (int) textPaint.measureText(text);

        textLayout = new StaticLayout(text, textPaint,
                width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // layout the text block and draw
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        //Measure Width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
        } else {
            //Be whatever you want
            int textWidth = textLayout.getWidth() + getPaddingLeft() + getPaddingRight();
            // Under AT_MOST, text wider than the allowed width is laid out again at that width, so
            // it wraps onto more lines and keeps the given width.
            if (widthMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...


                if (textWidth > width) {
                    //Don't be bigger than MeasureSpec size
                    textLayout = new StaticLayout(text, textPaint,
                            Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                } else {
                    //Be whatever you want
                    width = textWidth;
                }
            } else {
                //Be whatever you want
                width = textWidth;
            }
        }

        //Measure Height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Height is measured after width because the rewrap above can change
        // textLayout.getHeight().
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
        } else {
            //Be whatever you want
            int textHeight = textLayout.getHeight() + getPaddingTop() + getPaddingBottom();

            if (heightMode == MeasureSpec.AT_MOST) {
                //Can't be bigger than...
                height = Math.min(textHeight, height);
            } else {
                //Be whatever you want
                height = textHeight;
            }
        }

        //Save
        setMeasuredDimension(width, height);
    }
}
