package com.weltevex.liondistrict3233c.districtconnect;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.StringUtils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Config;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.UserAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Static helpers shared by the Lions Connect screens: dialogs, lists, toolbars, dates, network
 * and session checks, and analytics.
 */
public class Utils {

    /**
     * A borderless spinner dialog. It is returned unshown, so the caller shows and dismisses it.
     */
    public static Dialog dialogProgress(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Reports a failed Retrofit call: no connection, or the server could not be reached.
     */
    public static void retroError(Context context, Throwable t) {
        Log.e("retroError", String.valueOf(t));
        if (!isNetworkConnected(context)) {
            showDialog(context, context.getResources().getString(R.string.no_internet), "error");
        } else {
            showDialog(context, context.getResources().getString(R.string.ws_failure), "error");
        }
    }

    /**
     * type is "success", "warning" or "error"; any other value shows a plain message.
     */
    public static void showDialog(Context context, String message, String type) {
        int alertType = SweetAlertDialog.NORMAL_TYPE;
        if (type.equals("success")) {
            alertType = SweetAlertDialog.SUCCESS_TYPE;
        } else if (type.equals("warning")) {
            alertType = SweetAlertDialog.WARNING_TYPE;
        } else if (type.equals("error")) {
            alertType = SweetAlertDialog.ERROR_TYPE;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(context, alertType);
        dialog.setTitleText(context.getResources().getString(R.string.app_name));
        dialog.setContentText(message);
        dialog.show();
    }

    /**
     * Gives the list a vertical layout and returns the same view.
     */
    public static RecyclerView recyclerview(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        return recyclerView;
    }

    /**
     * Gives the list a grid of spanCount columns and returns the same view.
     */
    public static RecyclerView gridLayout(Context context, int spanCount, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        return recyclerView;
    }

    /**
     * Turns a server date into the shown form, e.g. "2021-03-07" into "07-03-2021". Text that is
     * not yyyy-MM-dd, or null, is returned unchanged.
     */
    public static String dateFormat(String date) {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat shown = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        try {
            return shown.format(server.parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * Uses the layout's toolbar as the action bar, with the title in its tvToolbarTitle and a back
     * arrow that acts as Back.
     */
    public static void setToolbar(final AppCompatActivity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView titleView = activity.findViewById(R.id.tvToolbarTitle);
        titleView.setText(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Like setToolbar with the member's name, and the member's photo (a file name under
     * Constant.IMAGEMEMBER_URL) shown round as the toolbar logo once it has loaded.
     */
    public static void setChatToolbar(final AppCompatActivity activity, String name, String photo) {
        setToolbar(activity, name);
        final Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Glide.with(activity)
                .load(Constant.IMAGEMEMBER_URL + photo)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(96, 96) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        RoundedBitmapDrawable logo = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                        logo.setCircular(true);
                        toolbar.setLogo(logo);
                    }
                });
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Where a session token is stored (Helper's, which both logins store), asks the server whether
     * that session is still valid, and logs out through logoutService when it is not. Guests are
     * not checked.
     */
    public static void checLogin(final Activity activity) {
        String token = Helper.getStringValue("era_tkn");
        if (token == null || token.isEmpty()) {
            return;
        }
        WebServiceHelper.build(WebServiceHelper.createClient(token, true)).create(UserAPI.class).getCheckLogin().enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && !"true".equals(response.body().getStatus())) {
                    logoutService(activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                Log.e("checLogin", String.valueOf(t));
            }
        });
    }

    /**
     * Asks for confirmation with the given message; Yes runs logoutService.
     */
    public static void showLogoutDialog(final Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.logout_title));
        builder.setMessage(message);
        builder.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                logoutService(activity);
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Ends the session on the server, then clears the Lions Connect prefs and the district login
     * kept by Helper, and opens the Lions Connect login screen as a new task. A failed call keeps
     * the session. The token sent is Helper's, which both logins store.
     */
    public static void logoutService(final Activity activity) {
        final Dialog progressDialog = dialogProgress(activity);
        progressDialog.show();
        WebServiceHelper.build(WebServiceHelper.createClient(Helper.getStringValue("era_tkn"), true)).create(UserAPI.class).userLogout("").enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                // A district-only login has no Lions Connect session (nor its encrypted store) to
                // clear.
                MyPrefs prefs = new MyPrefs(activity);
                if (prefs.getIsLogin()) {
                    prefs.logout();
                }
                Helper.setBoolValue("IS_LOGIN", false);
                Helper.setStringValue("era_tkn", "");
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                retroError(activity, t);
            }
        });
    }

    /**
     * Lowercase hex MD5 of the text, as district Helper computes it.
     */
    public static String md5(String text) {
        return Helper.md5(text);
    }

    /**
     * The push token stored by the messaging services, or "" before one has arrived.
     */
    public static String getFcmToken(Context context) {
        return context.getSharedPreferences(Config.SHARED_PREF, Context.MODE_PRIVATE)
                .getString(Config.SHARED_FCM_KEY, "");
    }

    public static boolean isValidEmail(String email) {
        return StringUtils.isValidEmail(email);
    }

    /**
     * Logs that the screen was opened, with the device's push token.
     */
    public static void fcmAnalytics(FirebaseAnalytics firebaseAnalytics, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", activity.getClass().getSimpleName());
        bundle.putString("fcm_token", getFcmToken(activity));
        firebaseAnalytics.logEvent("screen_view", bundle);
    }

    /**
     * Logs a login with the role the user logged in as.
     */
    public static void loginAnalytics(FirebaseAnalytics firebaseAnalytics, String userType) {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", userType);
        firebaseAnalytics.logEvent("login", bundle);
    }
}
