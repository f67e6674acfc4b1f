/*
 * Draws a horizontal row of dots in the primary color, with one dot drawn larger, and moves the
 * larger dot one step to the right each time a 100 ms animation repeats. The loop starts when the
 * view is attached to a window and runs without end. The animation's per-frame transformation hook
 * only invalidates the view, so each frame redraws the dots with the current index.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.weltevex.liondistrict3233c.R;

public class HorizontalDottedProgress extends View {

    /**
     * Radii and spacing are raw pixels, not density-scaled; dots are 20 px apart.
     */
    public int dotRadius = 5;
    public int activeDotRadius = 8;
    public int dotCount = 10;
    /**
     * Index of the enlarged dot, kept in 0 to dotCount - 1 by the wrap in onAnimationRepeat.
     */
    public int currentDot;

    public HorizontalDottedProgress(Context context) {
        super(context);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation starts on every attach.
        startLoopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setColor(getResources().getColor(R.color.colorPrimary));
        drawDots(canvas, p);
    }

    public final void drawDots(Canvas canvas, Paint p) {
        for(int i = 0; i < dotCount; i++) {
            // Centers sit at x = 10 + 20 * i, so with 10 dots the first is at 10 and the last at
            // 190; y equals activeDotRadius, so all dots share the active dot's center line.
            if(i == currentDot)
                canvas.drawCircle(10 + i * 20, activeDotRadius, activeDotRadius, p);
            else
                canvas.drawCircle(10 + i * 20, activeDotRadius, dotRadius, p);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pixel size set by dotCount that ignores the measure specs. A height of 2 *
        // activeDotRadius fits exactly one active dot.
        setMeasuredDimension(20 * dotCount, 2 * activeDotRadius);
    }

    public final void startLoopAnimation() {
        Animation animation = new InvalidatingAnimation();
        // Each 100 ms repeat advances one dot, so a full sweep of 10 dots takes about one second.
        animation.setDuration(100);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                currentDot++;
                // Wraps back to the first dot after the last one.
                if(currentDot == dotCount)
                    currentDot = 0;
            }
        });
        startAnimation(animation);
    }

    // Redraws the view on every animation frame
    public class InvalidatingAnimation extends Animation {

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Forces onDraw on every frame so the moved dot shows.
            invalidate();
        }
    }
}
