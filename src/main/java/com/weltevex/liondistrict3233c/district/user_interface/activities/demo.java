/*
 * Fills in a two-name greeting layout from intent extras, renders it to a PNG in external storage,
 * and sends that image through a share intent aimed at the WhatsApp app. After rootView is laid
 * out, a posted runnable records its size and starts ScreenshotTask. The task's onPreExecute draws
 * rootView into a bitmap of that size, saves it and sets imageUri; onPostExecute shares only if
 * imageUri is non-null. The activity finishes once the share screen opens, and stays open with a
 * toast if the app is not installed.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import java.io.File;
import java.io.FileOutputStream;

public class demo extends BaseAppCompatActivity {

    /**
     * Shared by screenShot and saveScreenshot. ARGB_8888 takes four bytes a pixel, so a 1080 by
     * 1920 view needs about 8.3 MB.
     */
    public Bitmap screenshotBitmap = null;
    public int screenshotWidth;
    public int screenshotHeight;
    public RelativeLayout rootView;
    /**
     * Null until saveScreenshot succeeds, and reset to null on any failure, which is what stops
     * onPostExecute from sharing.
     */
    public Uri imageUri;

    public String toName = "";
    public String fromName = "";
    public String number = "";

    public XTextView textTo;
    public XTextView textFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_demo);

        rootView = findViewById(R.id.rootView);
        textTo = findViewById(R.id.textTo);
        textFrom = findViewById(R.id.textFrom);

        // A missing extra gives null, and the text then reads "Lion null"; number is only logged.
        toName = getIntent().getStringExtra("toname");
        fromName = getIntent().getStringExtra("fromname");
        number = getIntent().getStringExtra("number");

        textTo.setText("Lion " + toName);
        textFrom.setText("Lion " + fromName);

        Log.d("tag", "number 1:: " + number);
        Log.d("tag", "number 2:: " + rootView.getWidth());
        Log.d("tag", "number 3:: " + rootView.getHeight());

        // Deferred with post because the view hasn't been laid out during onCreate, so getWidth
        // and getHeight read 0 there.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                screenshotHeight = rootView.getHeight();
                screenshotWidth = rootView.getWidth();

                Log.d("tag", "number 4:: " + screenshotHeight);
                Log.d("tag", "number 5:: " + screenshotWidth);

                // saveScreenshot runs on the main thread, since it draws the view. onPostExecute
                // then shares, once imageUri has been set.
                new ScreenshotTask().execute();
            }
        });
    }

    public Bitmap screenShot(View view) {
        Log.d("tag", "number 8:: " + screenshotHeight);
        Log.d("tag", "number 9:: " + screenshotWidth);
        // createBitmap throws if either size is 0, and saveScreenshot's catch turns that into a
        // null imageUri.
        screenshotBitmap = Bitmap.createBitmap(screenshotWidth, screenshotHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshotBitmap);
        view.draw(canvas);
        return screenshotBitmap;
    }

    /**
     * All real work runs on the main thread: onPreExecute draws and saves, doInBackground returns
     * at once, then onPostExecute shares.
     */
    public class ScreenshotTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            saveScreenshot(rootView);
        }

        @Override
        public Void doInBackground(Void... params) {

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (imageUri != null) {
                shareToWhatsApp("happy birthday", imageUri);
            }

        }
    }

    public final void shareToWhatsApp(String messageBody, Uri imageUri) {

        String otherPhoneNumber="+15550100000";
        String message=messageBody;

        otherPhoneNumber = otherPhoneNumber.replace("+", "").replace(" ", "");//remove any + signs or spaces

        Intent shareIntent = new Intent(Intent.ACTION_MAIN);
        shareIntent.putExtra(Intent.EXTRA_STREAM,imageUri);
        shareIntent.putExtra("jid", otherPhoneNumber + "@s.whatsapp.net");//phone number without "+" prefix
        shareIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(message) ? "" : message);
        // Replaces the action given at construction. setPackage limits the intent to one app, so
        // startActivity throws ActivityNotFoundException when that app is absent.
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage("com.whatsapp");
        shareIntent.setType("image/png");
        try {
            startActivity(shareIntent);
            finish();
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Kindly install whatsapp first", Toast.LENGTH_SHORT).show();
        }

    }

    public final Uri saveScreenshot(View view) {
        String directory=Environment.getExternalStorageDirectory().toString();
        // A fixed name, so each run overwrites the previous image.
        File imageFile = new File(directory,"MyIMG.png");
        try{
            view.setDrawingCacheEnabled(true);

            Log.d("tag", "height 6: " + view.getHeight());
            Log.d("tag", "height 7: " + view.getHeight());

            screenshotBitmap = screenShot(view);

            view.setDrawingCacheEnabled(false);
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(imageFile);
            try {
                // PNG is lossless, so the quality value 85 is ignored; the finally block closes
                // the stream even if compress throws.
                screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            imageUri = null;
            return null;
        }
        // The authority must match a FileProvider the app declares, with paths covering the
        // external storage root; otherwise getUriForFile throws.
        imageUri= FileProvider.getUriForFile(
                demo.this,
                "com.weltevex.liondistrict3233c.provider",
                imageFile);
        return imageUri;
    }
}
