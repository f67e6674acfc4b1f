/*
 * Shows anniversary gift cards from the server in a two-column grid and sends a chosen card, with
 * names drawn on it, to a WhatsApp number. onCreate reads the recipient, sender and number from
 * the launching intent, then loads the card list only after the permission flow grants access.
 * Tapping a card loads its image into `img`, waits two seconds, and runs ShareCardTask. That task
 * renders the text onto a copy of the bitmap, saves it as a file, and hands its content Uri to
 * shareToWhatsApp. `cards`, `selectedPosition` and `imageUri` are shared across these steps.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.Manifest;
import android.app.Dialog;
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

/**
 * The adapter calls back into onItemClick because loadGiftCards registers this activity as its
 * click listener.
 */
public class WpAnniversary extends LionsConnectActivity implements WpCardsAdapter.ItemClickListener {
    @BindView(R.id.recycle_card_gift)
    RecyclerView recycle_card_gift;
    @BindView(R.id.text_no_data)
    TextView textNoData;
    @BindView(R.id.btnNoData)
    LinearLayout btnNoData;
    @BindView(R.id.img)
    ImageView img;
    /**
     * loadGiftCards fills this list, and loadCardImage and renderCard read it by index, so those
     * indexes must come from the same adapter data.
     */
    public ArrayList<DataItem> cards;
    Uri imageUri;
    String recipientName = "", senderName = "", whatsAppNumber = "";
    /**
     * onItemClick sets `selectedPosition`, and renderCard reads it for the text colour and for a
     * reload. ShareCardTask passes `state` to renderCard.
     */
    int selectedPosition, state = 1;
    private Toolbar toolbar;
    private TextView tvToolbarTitle;


    /**
     * Cards load only after this permission flow reports a grant.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS
    };
    WpCardsAdapter adapter;
    Dialog progressDialog;

    /**
     * Multiplies dp by densityDpi/160. For example, 100 dp at 480 dpi gives 300 px. renderCard
     * uses it to place the sender lines.
     */
    public static float convertDpToPixel(float dp, Context context) {
        int Density = context.getResources().getDisplayMetrics().densityDpi;
        return dp * ((float) Density / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Divides by physical horizontal dpi (xdpi) over 160 and rounds. For example, 320 px at xdpi
     * 320 gives 160 dp.
     */
    public int pxToDp(int px) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(px / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Requests card category "2" with the token-bearing Retrofit client and keeps a progress
     * dialog up until either callback runs. A null body and a false status both lead to the
     * no-data view.
     */
    private void loadGiftCards() {
        final Dialog progress = Utils.dialogProgress(this);
        progress.show();
        WebServiceHelper.getRetrofitWithToken().create(CardGiftApi.class)
                .getGiftCard("2").enqueue(new Callback<GiftCardResponse>() {
            @Override
            public void onResponse(Call<GiftCardResponse> call, Response<GiftCardResponse> response) {
                progress.dismiss();
                if (response.body() != null && response.body().isStatus()) {
                    // Clearing first means a repeated load replaces the list instead of adding
                    // duplicates.
                    cards.clear();
                    cards.addAll(response.body().getData());
                    adapter = new WpCardsAdapter(WpAnniversary.this, cards);
                    adapter.setClickListener(WpAnniversary.this);
                    // A new adapter is built on each successful load and set on whatever
                    // Utils.gridLayout returns for a 2-column grid.
                    Utils.gridLayout(getApplicationContext(), 2, recycle_card_gift).setAdapter(adapter);
                } else {
                    recycle_card_gift.setVisibility(View.GONE);
                    btnNoData.setVisibility(View.VISIBLE);
                    textNoData.setText("No Cards");
                }
            }

            @Override
            public void onFailure(Call<GiftCardResponse> call, Throwable t) {
                progress.dismiss();
                try {
                    // Any exception thrown while reporting the error is swallowed, so the failure
                    // callback cannot crash the activity.
                    Utils.retroError(WpAnniversary.this, t);
                } catch (Exception error) {
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_wp_anniversary2);
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.tvToolbarTitle);
        setSupportActionBar(toolbar);

        // Binding must come before any use of `recycle_card_gift`, `textNoData`, `btnNoData` or
        // `img`, because they stay null until then.
        ButterKnife.bind(this);
        // This dialog covers card rendering. loadCardImage shows it and
        // ShareCardTask.onPostExecute dismisses it.
        progressDialog = Utils.dialogProgress(this);
        cards = new ArrayList<>();
        recycle_card_gift.setHasFixedSize(true);
        // names arrive with a five-character prefix ("Lion ") that is stripped off
     recipientName="Lion "+getIntent().getExtras().getString("toName","");
        senderName=getIntent().getExtras().getString("fromName","");
        whatsAppNumber=getIntent().getExtras().getString("wpNumber","");
        int len1=recipientName.length();
        int len2=senderName.length();
        recipientName=recipientName.substring(5,len1);
        // substring(5) needs senderName to be at least five characters long. For example, "Lion
        // Rao (Club)" becomes "Rao (Club)".
        senderName=senderName.substring(5,len2);

        tvToolbarTitle.setText("Anniversary cards");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Cards load when every permission is allowed, or on a grant with code 2. A denial asks
        // again for the denied permissions only.
        LionsConnectActivity.with(this).multiPemissions(requiredPermissions).listener(new PermissionListener() {
            @Override
            public void AllPermissionAllow() {
                loadGiftCards();
            }

            @Override
            public void denidedPermission(String[] denidedPermission, int PermissionCode) {

                Log.d("denidedPermission", ": -->" + Arrays.toString(denidedPermission));
                with(mLionActivity).multiPemissions(denidedPermission);
            }

            @Override
            public void grantPemissions(String[] pemissions, int PermissionCode) {
                Log.d("grantPemissions", ": -->" + Arrays.toString(pemissions));

                // Grants reported with any other code are only logged.
                if (PermissionCode == 2) {
                    loadGiftCards();
                }
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is stored before loading because renderCard reads `selectedPosition` later
        // on a background thread.
        selectedPosition = position;
        loadCardImage(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new InterNet().startStep1(this);
    }

    /**
     * Draws the card off the UI thread, then shares it on the UI thread. A render exception is
     * logged, and nothing is shared for that render.
     */
    private class ShareCardTask extends AsyncTask<Void, Void, Void> {
        /**
         * `cardUri` is null when rendering threw or saving failed. It is an empty Uri when `img`
         * had no drawable yet.
         */
        Uri cardUri;
        ShareCardTask() {
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                cardUri = renderCard(state);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An empty Uri means renderCard has already queued a reload. That reload shows the
            // dialog again and schedules a new task, so this task leaves the dialog up.
            if (cardUri != null && cardUri.toString().isEmpty()) {
                return;
            }
            // The dialog is dismissed for both a null and a real Uri, but only a real one is
            // shared.
            progressDialog.dismiss();
            if (cardUri != null) {
                shareToWhatsApp("", cardUri);
            }
        }
    }
    /**
     * Builds `<external storage>/Android/data/<package>/Files/MI_.jpg` and creates missing
     * folders, returning null if they can't be made. The fixed name means each share overwrites
     * the previous file.
     */
    private File getShareImageFile(){
        File imagedir=null, filePath=null;
        imagedir=new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getApplicationContext().getPackageName()+"/Files");
        if(!imagedir.exists()){
            if(!imagedir.mkdirs()){
                return null;
            }
        }
        filePath=new File(imagedir.getPath()+File.separator+"MI_"+".jpg");
        return filePath;
    }

    /**
     * The image URL is Constant.IMAGE_CARD_URL plus the card's image name, loaded into `img` with
     * full disk caching. If loading fails, `img` shows R.drawable.district_pin instead.
     */
    private void loadCardImage(int position) {
        try {
            img.setVisibility(View.GONE);
            Glide.with(WpAnniversary.this).load(Constant.IMAGE_CARD_URL + cards.get(position).getCardimage()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    img.setAlpha(1.0f);
                    img.setImageResource(R.drawable.district_pin);
                    // Returning false lets Glide carry on with its default handling of the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    img.setAlpha(1.0f);
                    return false;
                }
            }).into(img);
            progressDialog.show();
            // give Glide time to load the card before rendering it
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A fresh task is created each time because an AsyncTask instance can execute
                    // only once.
                    new ShareCardTask().execute();
                }
            }, 2000);

        } catch (Exception e) {
            // Errors such as an out-of-range position from cards.get are only logged, and that log
            // is the whole handling.
            e.printStackTrace();
        }
    }

    /**
     * Runs from doInBackground and reads `img`'s current drawable. It returns the saved file's
     * content Uri, or null if saving failed, or an empty Uri when nothing is loaded yet.
     */
    private Uri renderCard(int position) {
        GlideBitmapDrawable iconDrawable = (GlideBitmapDrawable) img.getDrawable();
        if (iconDrawable != null) {
            Bitmap bmp = Bitmap.createBitmap(iconDrawable.getBitmap());
            // The copy is a mutable ARGB_8888 bitmap because a Canvas can only draw into a mutable
            // bitmap.
            Bitmap bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);

            // Text size scales with density. For example, density 3 gives 20 × 3 = 60 px text.
            float scale = getApplicationContext().getResources().getDisplayMetrics().density;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Color.parseColor throws on an unparseable colour string. doInBackground catches
            // that, so nothing is shared.
            paint.setColor(Color.parseColor(cards.get(selectedPosition).getTextcolor()));
            paint.setTextSize((int) (20 * scale));
            paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

            Rect bounds = new Rect();
            paint.getTextBounds(recipientName, 0, recipientName.length(), bounds);
            // `recitY` is a quarter of the height, so both sender lines start at three quarters of
            // the height. For example, height 2000 at 480 dpi puts them at 1000 + 500 + 300 = 1800
            // and 1000 + 500 + 390 = 1890.
            int y = bitmap.getHeight() / 2;
            int recitY = y / 2;

            // senderName must contain "(", or substrings[1] throws and nothing is shared. For
            // example, "Rao (Club 12)" splits into "Rao " and "Club 12)", and the "(" is added
            // back when drawn.
            String[] substrings = senderName.split("\\(");
            String subPart1 = substrings[0];
            String subPart2 = substrings[1];

            // The recipient is drawn at a fixed pixel position, (20, 175), whatever the bitmap
            // size.
            canvas.drawText(recipientName, 20, 175, paint);
            canvas.drawText(subPart1, 20, (bitmap.getHeight() / 2) + recitY + convertDpToPixel(100, getApplicationContext()), paint);
            canvas.drawText("(" + subPart2, 20, (bitmap.getHeight() / 2) + recitY + convertDpToPixel(130, getApplicationContext()), paint);

            String extr = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(extr);
            File myImg = new File(file.getAbsolutePath(), "MyIMG.png");
            // The result reaches onPostExecute through the return value.
            imageUri=saveBitmapToFile(bitmap);
            return imageUri;
        }else {
            // image not loaded yet: load it again and retry
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadCardImage(selectedPosition);
                }
            });
        }

        return Uri.parse("");
    }

    /**
     * Writes the bitmap as PNG, where the quality value has no effect, and returns a FileProvider
     * content Uri. On a provider exception it shows a toast and returns whatever `imageUri` held
     * before.
     */
    private Uri saveBitmapToFile(Bitmap bit){
        try{

            File pictureFile = getShareImageFile();
            if (pictureFile == null) {
                Log.d(getClass().getSimpleName(),
                        "Error creating media file, check storage permissions: ");
                // renderCard then stores null in imageUri, and nothing is shared.
                return null;
            }

            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                bit.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();

            }
            catch (FileNotFoundException e) {

                Log.d(getClass().getSimpleName(), "File not found: " + e.getMessage());
                return null;
            } catch (IOException e) {

                Log.d(getClass().getSimpleName(), "Error accessing file: " + e.getMessage());
                return null;
            }

            // The authority must match a FileProvider declared for this app. The content Uri,
            // together with the grant flags set when sharing, lets WhatsApp read the file.
            imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.weltevex.liondistrict3233c.provider",
                    pictureFile);
        }catch (Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mLionActivity, "error in provider", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return imageUri;
    }

    private void shareToWhatsApp(String text, Uri uri) {
        img.setVisibility(View.GONE);
        // The message is "Dear <recipient>, ", then the string resource, then "with Lionistic
        // Regards, " and the sender, on separate lines.
        final String message = "Dear " + recipientName + ", \n" + getResources().getString(R.string.AnniversaryWhatsAppMessage) + "\nwith Lionistic Regards, \n" + senderName;
        if (whatsAppNumber != null && whatsAppNumber.length() == 10) {
            whatsAppNumber = "+91" + whatsAppNumber;
        }
        final String mNumber = whatsAppNumber.replace("+", "").replace(" ", "");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra("jid", mNumber + "@s.whatsapp.net"); //phone number without "+" prefix
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(message) ? "" : message);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // Limiting the intent to the WhatsApp package means a missing app raises
        // ActivityNotFoundException, which is caught below.
        intent.setPackage("com.whatsapp");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Kindly install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

}
