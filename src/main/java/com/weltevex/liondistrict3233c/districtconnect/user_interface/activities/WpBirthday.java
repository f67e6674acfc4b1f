/*
 * Shows a grid of birthday card images fetched from the server. When one is tapped, it draws the
 * recipient and sender names onto that card and sends the result to WhatsApp with a greeting.
 * onCreate reads the names and number from the launch intent and requests storage and contacts
 * permissions, and refreshGiftCards fills the grid once both are granted. A tap goes through
 * onItemClick to loadCard, which loads the image into img and, two seconds later, runs
 * ShareImageTask to draw and save the card and then call shareToWhatsApp. selectedPosition, cards,
 * toName, fromName and wpNumber are the state these steps share.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.PermissionListener;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CardGiftApi;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGiftCards.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGiftCards.GiftCardResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.WpCardsAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class WpBirthday extends LionsConnectActivity implements WpCardsAdapter.ItemClickListener {

    @BindView(R.id.recycle_card_gift)
    public RecyclerView recycle_card_gift;

    @BindView(R.id.text_no_data)
    public TextView textNoData;

    @BindView(R.id.btnNoData)
    public LinearLayout btnNoData;

    public Dialog progressDialog;

    /**
     * Backs the adapter; refreshGiftCards replaces its contents, and loadCard and createShareImage
     * index into it, so a position is only meaningful for the latest response.
     */
    public ArrayList<DataItem> cards;

    public WpCardsAdapter cardsAdapter;
    /**
     * Set by onItemClick and read by createShareImage for the text colour and by the reload retry.
     */
    public int selectedPosition;


    public Uri shareUri;
    public int shareMode = 1;

    @BindView(R.id.img)
    public ImageView img;

    /**
     * Filled from the launch extras in onCreate; shareToWhatsApp may rewrite wpNumber in place.
     */
    public String toName = "", fromName = "", wpNumber = "";

    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS
    };

      public Toolbar toolbar;
     public TextView tvToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.activity_wp_birthday);

        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.tvToolbarTitle);

        setSupportActionBar(toolbar);

        ButterKnife.bind(this);

        progressDialog = Utils.dialogProgress(this);

        cards = new ArrayList<>();

        recycle_card_gift.setHasFixedSize(true);

        // getExtras() must be non-null here, so launching without extras throws
        // NullPointerException.
        toName = "Lion " + getIntent().getExtras().getString("toName", "");
        fromName = getIntent().getExtras().getString("fromName", "");
        wpNumber = getIntent().getExtras().getString("wpNumber", "");

        int toNameCount = toName.length();
        int fromNameCount = fromName.length();

        // "Lion " is five characters, so cutting five leaves toName equal to the extra as given,
        // or empty when it is absent.
        toName = toName.substring(5, toNameCount);

        // Drops the first five characters of fromName; a value shorter than five throws
        // StringIndexOutOfBoundsException and ends onCreate.
        fromName = fromName.substring(5, fromNameCount);

        Log.d("Datas : ", "-- " + toName + "\n" + fromName + "\n" + wpNumber);


        tvToolbarTitle.setText("Birthday cards");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The grid is only requested from a permission callback, so it stays empty until
        // permissions are granted.
        LionsConnectActivity.with(this).multiPemissions(permissions)
                .listener(new PermissionListener() {
                    @Override
                    public void AllPermissionAllow() {
                        refreshGiftCards();
                    }

                    @Override
                    public void denidedPermission(String[] permissionList, int count) {
                        Log.d("denidedPermission", ": -->" + Arrays.toString(permissionList) + "-- count : " + count);
                        // Asks again for just the denied subset, so the user is prompted until
                        // they grant it.
                        LionsConnectActivity.with(mLionActivity)
                                .multiPemissions(permissionList);
                    }

                    @Override
                    public void grantPemissions(String[] permissionList, int count) {
                        Log.d("grantPemissions", ": -->" + Arrays.toString(permissionList) + "-- count : " + count);
                        // 2 matches the two entries of permissions, so a result granting only one
                        // of them loads nothing.
                        if (count == 2) {
                            refreshGiftCards();
                        }
                    }

                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
        loadCard(position);

    }

    @Override
    public void onResume() {
        super.onResume();
        InterNet interNet = new InterNet();
        interNet.startStep1(this);
    }


    /**
     * Shows the progress dialog, then waits a fixed 2000 ms before ShareImageTask reads img; the
     * field dialog shown here is dismissed in ShareImageTask.onPostExecute.
     */
    public final void loadCard(int position) {

        try
        {
            img.setVisibility(View.GONE);

            Glide.with(this)
                    .load(Constant.IMAGE_CARD_URL + cards.get(position).getCardimage())
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            img.setAlpha(1f);
                            img.setImageResource(R.drawable.district_pin);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            img.setAlpha(1f);
                            return false;
                        }
                    })
                    .into(img);

            progressDialog.show();
            Handler handler = new Handler();
            // give the image time to load before drawing on it
            handler.postDelayed(new Runnable() {
                public void run() {
                    // A new task per run, since an AsyncTask instance can be executed only once.
                    new ShareImageTask().execute();

                }
            }, 2000);

        }catch(Exception ex)
        {
            ex.printStackTrace();
        }


    }

    public final void refreshGiftCards() {

        // A local dialog that shadows the field, so this load and the share flow each dismiss
        // their own dialog.
        Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        CardGiftApi cardsApi = retrofit.create(CardGiftApi.class);

        Call<GiftCardResponse> call = cardsApi.getGiftCard("1");

        call.enqueue(new Callback<GiftCardResponse>() {
            @Override
            public void onFailure(Call<GiftCardResponse> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(WpBirthday.this, t);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call<GiftCardResponse> call, Response<GiftCardResponse> response) {
                progressDialog.dismiss();
                // A null body or a false status both lead to the empty-state panel.
                if (response.body() != null && response.body().isStatus()) {
                    cards.clear();
                    cards.addAll(response.body().getData());
                    cardsAdapter = new WpCardsAdapter(WpBirthday.this, cards);
                    cardsAdapter.setClickListener(WpBirthday.this);
                    // A new adapter is built on each success and shown in a two-column grid.
                    Utils.gridLayout(getApplicationContext(), 2, recycle_card_gift).setAdapter(cardsAdapter);
                } else {
                    // Hides the list and shows the "No Cards" panel instead.
                    recycle_card_gift.setVisibility(View.GONE);
                    recycle_card_gift.setBackgroundColor(Color.WHITE);
                    btnNoData.setVisibility(View.VISIBLE);
                    textNoData.setText("No Cards");
                }
            }
        });
    }

    /**
     * Returns an empty Uri when the image has not loaded. ShareImageTask then shares nothing and
     * waits for the reload.
     */
    public final Uri createShareImage(int position) {

        // A drawable of any other type throws ClassCastException here, which ShareImageTask
        // catches, so nothing is shared.
        GlideBitmapDrawable d = (GlideBitmapDrawable) img.getDrawable();
        if (d != null) {


            Bitmap bm = d.getBitmap();
            Bitmap bitmap = Bitmap.createBitmap(bm);
            // Canvas needs a mutable bitmap, so the card is copied as a mutable ARGB_8888 bitmap
            // before drawing.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            Canvas canvas = new Canvas(bitmap);

            float scale = getApplicationContext().getResources().getDisplayMetrics().density;

            // new antialised Paint
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // text color of the selected card
            paint.setColor(Color.parseColor(cards.get(selectedPosition).getTextcolor()));
            // text size in pixels
            paint.setTextSize((int) (20 * scale));
            // text shadow
            paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

            Rect bounds = new Rect();
            paint.getTextBounds(toName, 0, toName.length(), bounds);
            int toNameY = bitmap.getHeight() / 2;


            // For "Name (123)" this gives "Name " and "123)", drawn below as "Name " and "(123)";
            // a fromName without "(" throws ArrayIndexOutOfBoundsException, caught in
            // ShareImageTask.
            String[] data = fromName.split("\\(");

            String nameForImage = data[0];
            String memberNoForImage = data[1];

            float memberNameX = 20;


            // The recipient name goes at a fixed position, x 20 and baseline 175 px, whatever the
            // bitmap size.
            canvas.drawText(toName, 20, 175, paint);

            int fromNameWithMemberY = bitmap.getHeight() / 2;
            int toNameImageY = toNameY / 2;
            // For a 1200 px tall bitmap at densityDpi 320 (factor 2): 600 + 300 + 200 = 1100 for
            // the name and 600 + 300 + 260 = 1160 for the member number.
            float fromNameImageY = fromNameWithMemberY + toNameImageY + convertDpToPixel(100, getApplicationContext());
            float memberNoDataImageY = bitmap.getHeight() / 2 + toNameImageY + convertDpToPixel(130, getApplicationContext());

            canvas.drawText(nameForImage, memberNameX, fromNameImageY, paint);
            canvas.drawText("(" + memberNoForImage, memberNameX, memberNoDataImageY, paint);


            String root = Environment.getExternalStorageDirectory().getAbsolutePath();


            File myDir = new File(root);
            File file = new File(myDir.getAbsolutePath(), "MyIMG.png");
            // Null when saving fails, which onPostExecute treats as nothing to share.
            shareUri = saveBitmap(bitmap);

            return shareUri;

        } else {
            // image not loaded yet, load the card again
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread, as this method runs on a worker thread, and restarts
                    // loadCard, so the delay-and-retry repeats until the image is there.
                    loadCard(selectedPosition);

                }
            });
        }

        return Uri.parse("");
    }

    /**
     * Builds the card off the UI thread, then shares it on the UI thread only when a usable Uri
     * came back.
     */
    public class ShareImageTask extends AsyncTask<Void, Void, Void> {
        private Uri shareResult;

        public ShareImageTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            //file save

            try {

                // Any exception leaves shareResult null, so onPostExecute just dismisses the
                // dialog.
                shareResult = createShareImage(shareMode);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("WrongThread")
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();


            if (shareResult != null && !Uri.EMPTY.equals(shareResult)) {
                shareToWhatsApp("", shareResult);
            }
        }
    }

    /**
     * Multiplies by densityDpi / 160: at densityDpi 480, 100 dp becomes 300 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Writes the bitmap as PNG to the share file and returns a content Uri for it, also stored in
     * shareUri.
     */
    public final Uri saveBitmap(Bitmap bitmap) {
        File toWhatsAppFile = getShareFile();
        if (toWhatsAppFile == null) {
            Log.d("WpAnniversary",
                    "Error creating media file, check storage permissions: ");
            // Returns null when the folder cannot be created. A failed write also returns null.
            return null;
        }
        try {
            FileOutputStream fos = new FileOutputStream(toWhatsAppFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d("WpAnniversary", "File not found: " + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.d("WpAnniversary", "Error accessing file: " + e.getMessage());
            return null;
        }
        // The authority string must match a FileProvider declared in the app manifest, or
        // getUriForFile throws IllegalArgumentException.
        shareUri = FileProvider.getUriForFile(getApplicationContext(), "com.weltevex.liondistrict3233c.provider", toWhatsAppFile);
        return shareUri;
    }

    /**
     * Returns a fixed file name under the package's folder on external storage, so each share
     * overwrites the previous card; null when the folder cannot be made.
     */
    public final File getShareFile() {
        String path = Environment.getExternalStorageDirectory() + "/Android/data/" + getApplicationContext().getPackageName() + "/Files";
        File Folder = new File(path);
        if (!Folder.exists()) {
            if (!Folder.mkdirs()) {
                return null;
            }
        }
        String fileName = Folder.getPath() + File.separator + "MI_" + ".jpg";
        return new File(fileName);
    }

    public final void shareToWhatsApp(String message, Uri uri) {

        img.setVisibility(View.GONE);

        // Greeting text sent with the image: recipient name, the birthday message resource, then
        // the sender line.
        String shareBody = "Dear " + toName + ", \n" + getResources().getString(R.string.BirthdayWhatsAppMessage) + "\n"
                + "with Lionistic Regards, \n" + fromName;

        // A bare 10-digit number gets "+91": "9876543210" becomes "+919876543210", then
        // "919876543210" after the next line strips "+" and spaces.
        if (wpNumber != null && wpNumber.length() == 10) {
            wpNumber = "+91" + wpNumber;
        }

        String number = wpNumber.replace("+", "").replace(" ", "");

        Log.d("WpAnniversary", "ShareWithWp: --name : " + toName + "," + "number " + number);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.putExtra("jid", number + "@s.whatsapp.net");
        sendIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(shareBody) ? "" : shareBody);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.setType("image/*");

        // Pinning the package makes startActivity throw ActivityNotFoundException when WhatsApp is
        // absent, handled below with a toast.
        sendIntent.setPackage("com.whatsapp");
        // Lets the receiving app open the FileProvider content Uri.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(getApplicationContext(), "Kindly install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

}
