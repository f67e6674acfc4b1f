/*
 * Static helpers that hand a member's phone number or email to other apps: the dialer, the
 * new-contact form, an email chooser, the SMS composer and WhatsApp. Each public action first
 * reads the IS_GUEST flag through Helper.getBoolValue, and for guests it only shows the club
 * package's guest dialog. Otherwise the phone-based actions ask for CALL_PHONE when it is missing
 * and carry on without waiting for the answer. They then check that the number is non-empty before
 * building the intent; a null or empty value shows a Snackbar on the given view instead. No state
 * is kept between calls.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public class ContactsAction {

    /**
     * Asks PackageManager for the package's info; a NameNotFoundException means not installed, and
     * any returned info counts as installed.
     */
    public static boolean isPackageInstalled(String packagename, Activity mActivity) {
        PackageManager pm = mActivity.getPackageManager();
        boolean installed = true;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Opens the dialer with the number filled in; it does not place the call. Without CALL_PHONE
     * it asks for the permission; the dial still runs, since it needs no permission.
     */
    public static void actionCall(Activity mActivity, String mob, View view) {
        if (Helper.getBoolValue(AppConstants.IS_GUEST)) {
            com.weltevex.liondistrict3233c.club.utils.ContactsAction.showGuestDialog(mActivity);
        } else {
            if (!checkPermission(mActivity)) {
                requestAllPermission(mActivity);
            }
            {
                if (checkMobileNo(mob)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number goes into the tel: URI as given, with no separators stripped,
                        // so the dialer shows it as the caller passed it.
                        intent.setData(Uri.parse("tel:" + mob));
                        // When no app handles the dial intent, the ActivityNotFoundException is
                        // caught and ignored, so the user sees no message.
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    public static void addContact(Activity mActivity, String name, String mob, View view) {
        if (Helper.getBoolValue(AppConstants.IS_GUEST)) {
            com.weltevex.liondistrict3233c.club.utils.ContactsAction.showGuestDialog(mActivity);
        } else {
            // The permission request is asynchronous and its result is not awaited; the insert
            // below runs whether or not CALL_PHONE is granted.
            if (!checkPermission(mActivity)) {
                requestAllPermission(mActivity);
            }
            {
                if (checkMobileNo(mob)) {
                    try {
                        // ACTION_INSERT on the contacts URI opens a new-contact form prefilled
                        // with the name and number; the contact is only stored if the user saves
                        // it.
                        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, mob);
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                } else {
                    Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    public static boolean checkEmail(String email) {
        // Only null and the exact empty string fail; a blank value such as " " passes.
        return email != null && !email.equals("");
    }

    /**
     * Same rule as checkEmail: non-null and not exactly empty.
     */
    public static boolean checkMobileNo(String mob) {
        return mob != null && !mob.equals("");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(Activity mActivity) {
        // Only CALL_PHONE is checked, so the result says nothing about any other permission.
        return ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void requestAllPermission(Activity mActivity) {
        // Either way the same CALL_PHONE request goes out with request code 1231, which reaches
        // the activity's onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, android.Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.CALL_PHONE}, 1231);
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{android.Manifest.permission.CALL_PHONE}, 1231);
        }
    }

    public static void sendEmail(Activity mActivity, String email, View view) {
        if (Helper.getBoolValue(AppConstants.IS_GUEST)) {
            com.weltevex.liondistrict3233c.club.utils.ContactsAction.showGuestDialog(mActivity);
        } else {
            if (checkEmail(email)) {
                try {
                    // ACTION_SEND with text/plain inside a chooser offers any app that accepts
                    // plain text, not only mail apps; the address goes into EXTRA_EMAIL as a
                    // one-element array, and the subject and body start empty.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    mActivity.startActivity(Intent.createChooser(intent, ""));
                } catch (ActivityNotFoundException ignored) {
                }
            } else {
                Snackbar.make( view, "Members Emailid Not Available", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Also requests CALL_PHONE when missing, like the dial and WhatsApp actions; the SMS screen
     * still opens.
     */
    public static void sendSms(Activity mActivity, String mob, View view) {
        if (Helper.getBoolValue(AppConstants.IS_GUEST)) {
            com.weltevex.liondistrict3233c.club.utils.ContactsAction.showGuestDialog(mActivity);
        } else {
            if (!checkPermission(mActivity)) {
                Log.d("tag","sms33");
                requestAllPermission(mActivity);
            }
            {
                Log.d("tag","sms11");
                if (checkMobileNo(mob)) {
                    try {
                        Log.d("tag","sms");
                        // ACTION_SENDTO with an smsto: URI targets messaging apps, and the empty
                        // sms_body opens the composer with no text.
                        Uri smsToUri = Uri.parse("smsto:" + mob);
                        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                        intent.putExtra("sms_body", "");
                        mActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Unlike the dial and contact actions, a missing handler here prints the
                        // stack trace and shows an "Activity Not Found" Snackbar.
                        e.printStackTrace();
                        Snackbar.make(view, "Activity Not Found", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("tag","sms22");
                    Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    public static void sendWhatsApp(Activity mActivity, String mob, View view) {
        if (Helper.getBoolValue(AppConstants.IS_GUEST)) {
            com.weltevex.liondistrict3233c.club.utils.ContactsAction.showGuestDialog(mActivity);
        } else {
            if (!checkPermission(mActivity)) {
                requestAllPermission(mActivity);
            }
            {
                if (checkMobileNo(mob)) {
                    // WhatsApp is detected by its package name, and when present its Conversation
                    // activity is started directly by component.
                    boolean isWhatsAppInstalled = isPackageInstalled("com.whatsapp", mActivity);
                    if (isWhatsAppInstalled) {
                        Intent sendIntent = new Intent("android.intent.action.MAIN");
                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        sendIntent.putExtra("jid", "91" + PhoneNumberUtils.stripSeparators(mob) + "@s.whatsapp.net");
                        // This start is outside any try block, so an ActivityNotFoundException
                        // here propagates to the caller.
                        mActivity.startActivity(sendIntent);
                    } else {
                        try {
                            // Without WhatsApp, a toast appears and the store page is opened
                            // through a market: URI; any exception, including having no store app,
                            // is printed and swallowed.
                            Uri uri = Uri.parse("market://details?id=com.whatsapp");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            Toast.makeText(mActivity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                            mActivity.startActivity(goToMarket);
                        }  catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }
}
