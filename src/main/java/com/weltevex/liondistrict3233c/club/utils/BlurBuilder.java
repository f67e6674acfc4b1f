/*
 * Makes a blurred copy of a bitmap by shrinking it and running the RenderScript intrinsic blur on
 * the smaller image, all synchronously on the calling thread.
 */
package com.weltevex.liondistrict3233c.club.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBuilder {

    private static final float BITMAP_SCALE = 0.4f;
    private static final float BLUR_RADIUS = 7.5f;

    /**
     * The result keeps the reduced size: a 1000x500 input gives a 400x200 output. Sides under 2
     * pixels round to 0 (1 * 0.4 rounds to 0), and createScaledBitmap rejects a zero size.
     */
    public static Bitmap blur(Context context, Bitmap image) {
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        Bitmap inputBitmap =
                Bitmap.createScaledBitmap(image,width, height, false);
        // The output bitmap is a same-size copy of the scaled input, which the blur then
        // overwrites through tmpOut.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript =
                ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
        blurScript.setRadius(BLUR_RADIUS);
        blurScript.setInput(tmpIn);
        blurScript.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The allocations, the script and the RenderScript context are released only after copyTo
        // has filled the output bitmap.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return outputBitmap;
    }
}
