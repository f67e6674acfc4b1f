/*
 * Downloads an image from a URL on a background thread, then blurs it and shows it in an ImageView
 * on the main thread. execute passes the URL string to doInBackground, whose bitmap or null
 * reaches onPostExecute, and applyBlur does the RenderScript work with the stored context and
 * radius.
 */
package com.weltevex.liondistrict3233c.club.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class BlurredAsynctask extends AsyncTask<String,Void,Bitmap> {
    public ImageView imageView;

    public int radius;
    public Context context;

    public BlurredAsynctask(Context context, ImageView imageView, int radius){

        this.context = context;
        this.imageView = imageView;
        this.radius = radius;
    }

    /**
     * Blurs at full size, because the output allocation takes the input's type and the result
     * matches the input dimensions. The radius must be above 0 and at most 25, or
     * ScriptIntrinsicBlur.setRadius throws.
     */
    public final Bitmap applyBlur(Bitmap bitmap, int radius){
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation allocIn = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SCRIPT);
        blurScript.setRadius(radius);
        blurScript.setInput(allocIn);

        Bitmap newBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Allocation allocOut = Allocation.createTyped(renderScript, allocIn.getType());
        blurScript.forEach(allocOut);
        allocOut.copyTo(newBmp);
        blurScript.destroy();
        allocIn.destroy();
        allocOut.destroy();
        renderScript.destroy();
        return newBmp;
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        URL url = null;
        try {
            url = new URL(strings[0]);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if(url!=null){
            try (InputStream is = url.openConnection().getInputStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bmp) {
        super.onPostExecute(bmp);
        if(bmp!=null){
            Bitmap blurredBmp = applyBlur(bmp, radius);
            imageView.setImageBitmap(blurredBmp);
        }
    }
}
