/*
 * Static UI helpers shared by activities: dialogs, toasts, view height animations, locale
 * switching, keyboard hiding and intents that open other apps. Two static fields hold the most
 * recent error dialog and progress dialog, so each new one replaces the shared reference.
 * startProgress and stopProgress must be called in pairs around work. Helpers that take no Context
 * use App.getAppInstance(), so they depend on the application object already existing. LANGUAGES
 * comes from the implemented AppConstants interface and drives both changeLanguage overloads and
 * getSelectedLanguageIndex.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import java.util.Arrays;
import java.util.Locale;

public class UiHelper implements AppConstants {

    /**
     * Process-wide references that each call overwrites. Only the latest progress or error dialog
     * can be reached through them.
     */
    public static Dialog progressDialog, errorDialog;

    /**
     * Returns the error dialog built by the latest ErrorDialog call, or null before the first
     * call.
     */
    public static Dialog getErrorDialog() {
        return errorDialog;
    }

    /**
     * The dialog cannot be cancelled with back or an outside touch, so the OK button in
     * district_error_dialog is the only way to close it. The layout must contain btnOk and
     * error_text, or the casts and setText fail.
     */
    public static void ErrorDialog(final Activity activity, String msg) {
        errorDialog = new Dialog(activity);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setCancelable(false);
        errorDialog.setContentView(R.layout.district_error_dialog);

        LinearLayout btnOk = (LinearLayout) errorDialog.findViewById(R.id.btnOk);
        TextView errorText = (TextView) errorDialog.findViewById(R.id.error_text);
        errorText.setText(msg);
        final Dialog dialog = errorDialog;
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this dialog, even if a newer error dialog was opened since.
                dialog.dismiss();
            }
        });

        // A transparent background lets the layout draw its own shape. The window is then centred
        // and stretched to full width with its height fitted to the content.
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final Window window = errorDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        errorDialog.show();
    }

    public static void animateTransition(BaseAppCompatActivity activity) {
        // Fade animations for the next activity switch. For them to apply, this must run right
        // after startActivity or finish.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void vibrate2() {
        Vibrator v = (Vibrator) App.getAppInstance().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 150 ms through the application context's vibrator service.
        v.vibrate(150);
    }

    public static void playNotificationSound() {
        // Any failure while finding or playing the default notification tone is printed and
        // ignored, so the caller never sees it.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(App.getAppInstance(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies LANGUAGES[position] as both the JVM default locale and the app resource locale. The
     * position must be inside the array; getSelectedLanguageIndex returns LANGUAGES.length when no
     * entry matches, and passing that value here would throw.
     */
    public static void changeLanguage(int position) {
        Locale locale = new Locale((LANGUAGES[position]));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        App.getAppInstance().getResources().updateConfiguration(config, App.getAppInstance().getResources().getDisplayMetrics());
    }

    public static void collapse(final View v) {
        // Takes the height from the last measure pass, so the view must have been laid out before
        // collapsing.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden rather than kept at height 0. Its layout
                // height stays at the last value set before that frame.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public static void expand(final View v) {
        // Measures at the parent's exact width with no height limit, to get the height the content
        // needs. The parent must already have been laid out, or the measured width is 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starts the view at 1 px and visible, so the first frame grows from almost nothing
        // instead of jumping to full height.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height returns to WRAP_CONTENT, so the view can still
                // resize when its content changes later.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Uses the same 1 dp per ms rate as collapse, e.g. 450 px at density 3 takes 150 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);

    }

    /**
     * Returns the builder without showing it, so the caller can add buttons before calling show or
     * create.
     */
    public static AlertDialog.Builder getCustomDialogBuilder(Context context, View convertView, boolean isDismissable) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(convertView);
        alert.setCancelable(isDismissable);

        return alert;
    }

    public static int getDeviceWidthInPercentage(int percentage) {
        // The float division keeps small percentages from becoming 0, e.g. 50% of 1080 px gives
        // 540, whereas 50 / 100 in int arithmetic would give 0.
        return (int) (App.getAppInstance().getResources().getDisplayMetrics().widthPixels * (percentage / 100.0f));
    }

    public static int getDeviceHeightInPercentage(int percentage) {
        return (int) (App.getAppInstance().getResources().getDisplayMetrics().heightPixels * (percentage / 100.0f));
    }

    // returns the index of the current locale's language in LANGUAGES, or LANGUAGES.length if absent
    public static int getSelectedLanguageIndex() {
        int indexOfSelectedLanguage = 0;
        String selectedLanguage = Locale.getDefault().getLanguage();
        // Compares only the language code of the default locale, such as "en", against each entry,
        // and stops at the first match.
        for (String language : LANGUAGES) {
            if (language.equals(selectedLanguage))
                break;
            indexOfSelectedLanguage++;
        }

        return indexOfSelectedLanguage;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * When no installed app can open the URL, startActivity throws ActivityNotFoundException to
     * the caller.
     */
    public static void openUrl(BaseAppCompatActivity activity, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    public static void sendEmail(BaseAppCompatActivity activity,
                                 String emailId, String subject, String message) {

        // A mailto URI limits the targets to email apps. The chooser is titled with the contact_us
        // string.
        Intent mailItent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", emailId, null));
        mailItent.putExtra(Intent.EXTRA_SUBJECT, subject);
        mailItent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivity(Intent.createChooser(mailItent,
                activity.getString(R.string.contact_us)));
    }

    /**
     * Vibrates first, then plays the notification sound. Only the sound step catches its own
     * failures.
     */
    public static void shakeItWithTing() {
        vibrate2();
        playNotificationSound();
    }

    public static void shareApp(Activity activity) {
        final String appPackageName = activity.getPackageName();
        try {
            // Tries the Play Store app's market URI first. If no app handles it,
            // ActivityNotFoundException switches to the web URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    /**
     * Opens the plain-text share screen of the app whose package name equals app_name exactly. If
     * no installed activity for that package accepts ACTION_SEND, the user sees a toast from
     * notAvailableMessageResId instead.
     */
    public static void shareIntent(Context context, String text, String app_name, int notAvailableMessageResId) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        boolean installed = false;

        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo resInfo : packageManager.queryIntentActivities(intent, 0)) {
            if (resInfo.activityInfo.packageName.equals(app_name)) {
                ActivityInfo activityInfo = resInfo.activityInfo;
                // Targets the matching activity explicitly. The NEW_TASK and CLEAR_TASK flags let
                // it start from any Context, including a non-activity one.
                ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setComponent(comp);
                context.startActivity(intent);
                installed = true;

                // Stops at the first matching activity, so a package with several share targets is
                // launched only once.
                break;
            }
        }
        if (!installed)
            toast(context.getString(notAvailableMessageResId));
    }

    /**
     * Non-cancellable, and the OK button has no listener, so pressing it only closes the dialog.
     */
    public static void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.app_name).setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(R.string.ok, null).setCancelable(false).show();
    }

    public static void showConfirmationDialog(Context context, String message,
                                              DialogInterface.OnClickListener clickListener) {
        new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.app_name).setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(R.string.ok, clickListener)
                .setNegativeButton(R.string.cancel, null).show();
    }

    public static void showLogoutDialog(BaseAppCompatActivity activity,
                                        String message,
                                        DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                activity, R.style.AlertDialogStyle);

        // Has only a log-out button. The dialog stays cancellable, so back or an outside touch
        // closes it without calling clickListener.
        alertDialog.setTitle(R.string.app_name).setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(R.string.log_out, clickListener)
                .show();
    }

    public static void showNotificationDialog(Context context, String message,
                                              DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.app_name).setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(R.string.ok, listener).show();
    }

    /**
     * A checkedItem of -1 preselects nothing. Choosing an item calls clickListener but does not
     * close the dialog, so the listener must dismiss it.
     */
    public static void showSingleChoiceDialog(Context context, String title, int arrayResId, int checkedItem,
                                              DialogInterface.OnClickListener clickListener) {
        new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(title)
                .setIcon(R.mipmap.ic_launcher)
                .setSingleChoiceItems(arrayResId, checkedItem, clickListener)
                .show();
    }

    public static void startProgress(BaseAppCompatActivity activity, boolean isCancelable) {
        // Closes any progress dialog still showing before the shared reference is replaced, so the
        // earlier one cannot be left on screen out of reach.
        stopProgress(activity);
        progressDialog = new Dialog(
                activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Always non-cancellable, whatever isCancelable is, so only stopProgress closes it.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.district_loader);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        progressDialog.show();
    }

    public static void stopProgress(BaseAppCompatActivity activity) {
        // Does nothing when the activity is null or finishing. In that case the dialog is left as
        // it is.
        if ((null != activity) && (null != progressDialog)
                && !activity.isFinishing()) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    public static SweetAlertDialog sweet_error_alert(String msg, final Activity activity) {
        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText(App.getAppInstance().getResources().getString(R.string.app_name));
        pDialog.setContentText(msg);
        pDialog.show();
        // The listener is added after show. Confirming closes the dialog and also sends a back
        // press to the activity, which usually leaves the screen that failed.
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                activity.onBackPressed();
            }

        });

        return pDialog;
    }

    /**
     * Cancellable and has no confirm listener, so confirming only closes it. The dialog is
     * returned for any further setup by the caller.
     */
    public static SweetAlertDialog sweet_success_alert(String msg, final Activity activity) {
        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(App.getAppInstance().getResources().getString(R.string.app_name));
        pDialog.setContentText(msg);
        pDialog.show();

        return pDialog;
    }

    /**
     * Uses the application context, so it works without an activity. Returns the toast so the
     * caller can cancel it early.
     */
    public static Toast toast(String msg) {
        Toast mToast = Toast.makeText(App.getAppInstance(), msg,
                Toast.LENGTH_LONG);
        mToast.show();
        return mToast;
    }

    public static void showNoInternetDialog(final BaseAppCompatActivity activity) {
        // Non-cancellable: the user must either open the system settings screen or cancel, which
        // finishes the activity.
        new AlertDialog.Builder(activity, R.style.AlertDialogStyle).setTitle(R.string.app_name)
                .setMessage(R.string.no_internet)
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)

                .setPositiveButton(R.string.connect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        // NEW_TASK opens the settings screen in its own task while the app's
                        // activity stays underneath.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).show();
    }

    // call this method to set the language based on selectedLanguageCode
    public static void changeLanguage(String selectedLanguageCode) {
        Locale locale = new Locale("en");
        if (Arrays.asList(AppConstants.LANGUAGES).contains(selectedLanguageCode))
            locale = new Locale(selectedLanguageCode);

        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        App.getAppInstance().getResources().updateConfiguration(config, App.getAppInstance().getResources().getDisplayMetrics());
    }

    public static void showAlertDialog(Context context, String message,
                                       boolean isCancellable,
                                       int positiveButtonResId, int negativeButtonResId,
                                       DialogInterface.OnClickListener onPositiveButtonClickListener,
                                       DialogInterface.OnClickListener onNegativeButtonClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
        // Builds the dialog first and then attaches the buttons, so each one is set on the
        // AlertDialog rather than on the builder.
        AlertDialog alertDialog = builder.create();
        alertDialog.setMessage(message);
        alertDialog.setTitle(context.getString(R.string.app_name));
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setCancelable(isCancellable);
        alertDialog.setCanceledOnTouchOutside(isCancellable);

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                context.getString(positiveButtonResId),
                onPositiveButtonClickListener);

        // Passing -1 as negativeButtonResId means no negative button, and then
        // onNegativeButtonClickListener is ignored.
        if (-1 != negativeButtonResId) {
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    context.getString(negativeButtonResId),
                    onNegativeButtonClickListener);
        }

        alertDialog.show();
    }

    public static void showConfirmationDialog(Context context, String message,
                                              DialogInterface.OnClickListener onPositiveButtonClickListener,
                                              DialogInterface.OnClickListener onNegativeButtonClickListener
    ) {
        // Like the two-argument version, but cancel also reports to its own listener. Either
        // listener may be null, and then that button only closes the dialog.
        new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.app_name).setMessage(message)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(R.string.ok, onPositiveButtonClickListener)
                .setNegativeButton(R.string.cancel, onNegativeButtonClickListener).show();
    }

}
