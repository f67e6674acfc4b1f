/*
 * Draws two fixed text lines onto a copy of the picture in an ImageView and shows the result,
 * while logging touch points and screen size. onCreate binds the view and sets a touch listener
 * that maps each touch into image pixel coordinates. It then logs the screen size in dp and calls
 * buildImage, which needs the ImageView to already hold a bitmap drawable. pxToDp and
 * convertDpToPixel convert between pixels and dp for the logs and the text position.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;

public class demo2 extends AppCompatActivity {

    public String firstLine = "aaaaaaaaaaaaaaaaaaaaaaaaaa";
    public String secondLine = "bbbbbbbbbbbbbbbbbbbbbbb";

    @BindView(R.id.img)
    public ImageView img;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_demo2);
        ButterKnife.bind(this);

        // Inverting the image matrix and adding the scroll offset turns a touch in view
        // coordinates into a point in the bitmap's pixels; returning false leaves the event
        // unconsumed.
        img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int actionIndex = event.getActionIndex();
                final float[] coords = new float[] { event.getX(actionIndex), event.getY(actionIndex) };
                Matrix matrix = new Matrix();
                img.getImageMatrix().invert(matrix);
                matrix.postTranslate(img.getScrollX(), img.getScrollY());
                matrix.mapPoints(coords);

                Log.d("tag", " oo " + coords[0] );
                Log.d("tag", " oo " + coords[1] );
                Log.d("tag", " oo " + pxToDp((int)coords[0]) );
                Log.d("tag", " oo " + pxToDp((int)coords[1]) );

                final int x = (int) event.getX();
                final int y = (int) event.getY();

                Log.d("tag", " oo " + x);
                Log.d("tag", " oo " + y);

                Log.d("tag", " oo " + pxToDp(x));
                Log.d("tag", " oo " + pxToDp(y));

                return false;
            }
        });


        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        // Pixels divided by density give dp: a 1920-pixel-high screen at density 3 is 640 dp high.
        float density  = getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;
        float dpWidth  = outMetrics.widthPixels / density;

        Log.d("tag", " oo " + density );
        Log.d("tag", " oo " + dpHeight );
        Log.d("tag", " oo " + dpWidth );

        img.setImageBitmap(buildImage(0));

    }

    /**
     * Divides by xdpi over 160, using the physical horizontal dpi rather than the density bucket.
     * With xdpi 320, 300 px gives 150, and convertDpToPixel need not undo it exactly.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Multiplies by densityDpi over 160, so 100 dp at 480 dpi is 300 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public final Bitmap buildImage(int count) {

        Drawable drawable = img.getDrawable();
        // Throws ClassCastException if the drawable isn't a BitmapDrawable. The copy below is
        // needed because a Canvas only draws into a mutable bitmap.
        Bitmap bitmap = Bitmap.createBitmap(((BitmapDrawable) drawable).getBitmap());

        // Create a mutable copy of the bitmap.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Log.d("tag", "height :: " + pxToDp(bitmap.getHeight()));
        Log.d("tag", "width :: " + pxToDp(bitmap.getWidth()));

        // Create a canvas on which to draw onto the bitmap.
        Canvas canvas = new Canvas(bitmap);

        int widthA = bitmap.getWidth();
        int heightA = bitmap.getHeight();

        Log.d("tag", "height :: " + heightA);
        Log.d("tag", "width :: " + widthA);

        //Scaled font

        float scale = this.getResources().getDisplayMetrics().density;
        Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.rgb(9, 9, 9));

        // Text size scales with density (27 times 3 gives 81 px), while the drawing positions
        // below are raw bitmap pixels.
        paintText.setTextSize((int) (27 * scale));
        paintText.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans-Bold.ttf"));

        paintText.setShadowLayer(1f, 0f, 1f, Color.WHITE);

        Rect textRect = new Rect();
        paintText.getTextBounds(firstLine, 0, firstLine.length(), textRect);

        int h = bitmap.getHeight() / 2;

        // The baseline sits 175 px from the bitmap's left and top, whatever the bitmap's size.
        canvas.drawText(firstLine, 175, 175, paintText);

        // With a 2000-pixel-high bitmap, h is 1000, so the baseline is 500 + 1000 plus 100 dp,
        // which is 1800 at 480 dpi.
        canvas.drawText(secondLine, 175, h / 2 + h + convertDpToPixel(100, this), paintText);

        return bitmap;
    }

}
