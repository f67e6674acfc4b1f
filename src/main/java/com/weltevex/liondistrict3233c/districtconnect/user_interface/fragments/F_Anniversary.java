/*
 * Loads member anniversaries from the server into a RecyclerView through BAAdapter, or shows a
 * not-found message. A result with request code 502 and a positive result code stores the "code"
 * extra and runs ShareImageTask. That task draws headline and subline onto a copy of img's bitmap
 * off the UI thread, saves it as a PNG, and exposes it through FileProvider. The resulting
 * imageUri is then sent to WhatsApp for phone. headline, subline and phone start as empty strings.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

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
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.UserAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.bdayAniResponse.BdayAniResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.BAAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class F_Anniversary extends Fragment {
    public Unbinder unbinder;

    public BAAdapter baAdapter;
    public int selectedCode;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.text_no_data)
    public TextView textNoData;
    @BindView(R.id.btnNoData)
    public LinearLayout btnNoData;
    @BindView(R.id.img)
    public ImageView img;
    /**
     * Written by saveBitmap in the background step and read by ShareImageTask.onPostExecute; it
     * stays null if saving failed.
     */
    public Uri imageUri;
    public View rootView;
    public MyPrefs prefs;
    public String headline = "";
    public String subline = "";
    public String phone = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_birthday, container, false);
        // Bound here and unbound in onDestroyView, so the view fields are valid only between those
        // two calls.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        prefs = new MyPrefs(getActivity());
        getMemberAnniversary();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }

    public void getMemberAnniversary() {
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();

        Call<BdayAniResponse> call = WebServiceHelper.getRetrofitWithToken().create(UserAPI.class).getMemberAnniversary();
        call.enqueue(new Callback<BdayAniResponse>() {
            @Override
            public void onResponse(Call<BdayAniResponse> call, Response<BdayAniResponse> response) {
                progressDialog.dismiss();
                // A null recyclerView means onDestroyView already unbound the views, so the reply
                // is dropped.
                if (recyclerView == null) {
                    return;
                }
                try {
                    // Comparing from the literal tolerates a null status; a null body throws
                    // instead, and the catch below shows the not-found state.
                    if ("true".equals(response.body().getStatus())) {
                        baAdapter = new BAAdapter(getActivity(), response.body().getData(), "anniversary", prefs);
                        recyclerView.setAdapter(baAdapter);

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        btnNoData.setVisibility(View.VISIBLE);
                        textNoData.setText(getActivity().getResources().getString(R.string.anniversary_not_found));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    recyclerView.setVisibility(View.GONE);
                    btnNoData.setVisibility(View.VISIBLE);
                    textNoData.setText(getActivity().getResources().getString(R.string.anniversary_not_found));
                }
            }

            @Override
            public void onFailure(Call<BdayAniResponse> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    // If the views are already unbound, the exception here is swallowed along with
                    // any from retroError.
                    recyclerView.setVisibility(View.GONE);
                    btnNoData.setVisibility(View.VISIBLE);
                    textNoData.setText(getActivity().getResources().getString(R.string.anniversary_not_found));
                    Utils.retroError(getActivity(), t);

                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("tag", "req code :: " + requestCode);
        Log.d("tag", "result Code :: " + resultCode);
        // Only positive result codes for request 502 start sharing; a missing "code" extra
        // defaults to 1.
        if (resultCode > 0) {
            if (requestCode == 502) {
                selectedCode = data.getIntExtra("code", 1);
                img.setVisibility(View.GONE);
                ShareImageTask shareImageTask = new ShareImageTask();
                shareImageTask.execute();
            }
        }
    }

    /**
     * Shows the progress dialog on the UI thread, builds and saves the image in doInBackground,
     * then dismisses the dialog and hands imageUri to sendWhatsApp back on the UI thread.
     */
    public class ShareImageTask extends AsyncTask<Void, Void, Void> {
        public final Dialog progressDialog;

        public ShareImageTask() {
            progressDialog = Utils.dialogProgress(getActivity());
        }

        @Override
        public Void doInBackground(Void... params) {
            createShareImage(selectedCode);
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            sendWhatsApp("", imageUri);
        }
    }

    /**
     * Scales by densityDpi over 160: 100dp on a 480dpi screen gives 100 * 3 = 300px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Divides by xdpi over 160 and rounds, e.g. 320px with xdpi 320 gives 320 / 2 = 160.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Copies img's bitmap into a mutable ARGB_8888 bitmap, draws headline at pixel (175, 175) and
     * subline lower down, then saves it and returns its URI. For a 1600px-tall bitmap at density 3
     * the subline y is 800 + 400 + 300 = 1500.
     */
    public final Uri createShareImage(int code) {
        final BitmapDrawable drawable = (BitmapDrawable) img.getDrawable();
        Bitmap bitmap = drawable.getBitmap();
        Bitmap b = Bitmap.createBitmap(bitmap);
        // Canvas can only draw on a mutable bitmap, so the copy is made with the mutable flag.
        b = b.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(b);
        float scale = getActivity().getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(9, 9, 9));
        // 27dp converted to pixels, e.g. 81px at density 3.
        paint.setTextSize((int) (27 * scale));
        paint.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Bold.ttf"));
        // A one-pixel white shadow shifted down keeps the dark text readable on dark areas.
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
        Rect bounds = new Rect();
        paint.getTextBounds(headline, 0, headline.length(), bounds);
        int halfHeight = b.getHeight() / 2;
        canvas.drawText(headline, 175, 175, paint);
        canvas.drawText(subline, 175, ((b.getHeight() / 2) + (halfHeight / 2) + convertDpToPixel(100, getActivity())), paint);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File baseDir = new File(path);
        File file = new File(baseDir.getAbsolutePath(), "MyIMG.png");
        imageUri = saveBitmap(b);
        return imageUri;
    }

    /**
     * Writes the bitmap as a PNG to the file from getShareFile, returning null if the file cannot
     * be created or written. On success it returns a content URI from FileProvider, whose
     * authority must match a provider declared for the app.
     */
    public final Uri saveBitmap(Bitmap bitmap) {
        File pictureFile = getShareFile();
        if (pictureFile == null) {
            Log.d("F_Anniversary", "Error creating media file, check storage permissions: ");
            return null;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d("F_Anniversary", "File not found: " + e.getMessage());
            return null;
        } catch (IOException e) {
            Log.d("F_Anniversary", "Error accessing file: " + e.getMessage());
            return null;
        }
        imageUri = FileProvider.getUriForFile(getActivity(), "com.weltevex.liondistrict3233c.provider", pictureFile);
        return imageUri;
    }

    public final void sendWhatsApp(String message, Uri imageUri) {
        img.setVisibility(View.GONE);
        // A bare 10-digit number gets the +91 country code
        if (phone != null && phone.length() == 10) {
            phone = "+91" + phone;
        }

        Intent packageManagerIntent = new Intent(Intent.ACTION_MAIN);
        packageManagerIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        String mobNum = phone.replace("+", "").replace(" ", "");
        packageManagerIntent.putExtra("jid", mobNum + "@s.whatsapp.net");
        // A null or empty message is sent as an empty string.
        packageManagerIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(message) ? "" : message);
        // This replaces the ACTION_MAIN set in the constructor, so the intent is a plain
        // ACTION_SEND.
        packageManagerIntent.setAction(Intent.ACTION_SEND);
        // Restricting the package means only WhatsApp can receive it; when WhatsApp is not
        // installed, startActivity throws ActivityNotFoundException and the user gets a toast.
        packageManagerIntent.setPackage("com.whatsapp");

        packageManagerIntent.setType("image/png");
        try {
            startActivity(packageManagerIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Kindly install whatsapp first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a fixed path under the app's folder in external storage, so each share overwrites
     * the previous image; it returns null if the folder is missing and cannot be created.
     */
    public final File getShareFile() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.
        String PUBLIC_DIR = "/Android/data/";
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + PUBLIC_DIR + getActivity().getPackageName() + "/" + "Files");
        String ANDROID_FILE_NAME = "MI_.jpg";
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        return new File(mediaStorageDir.getPath() + File.separator + ANDROID_FILE_NAME);
    }
}
