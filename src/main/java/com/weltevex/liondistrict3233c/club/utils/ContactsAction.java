/*
 * Static helpers turn a member's phone number or email into actions in other apps: dialing, adding
 * a contact, and composing an SMS, email or WhatsApp message, plus a guest-mode dialog. Each phone
 * action first checks CALL_PHONE. When that permission is missing, it fires an asynchronous
 * request and carries on without waiting for the answer. Inputs are checked only for null or
 * empty, and a missing value shows a Snackbar on the passed view. Dial, contact, SMS and email
 * catch ActivityNotFoundException, and only SMS reports it to the user.
 */
package com.weltevex.liondistrict3233c.club.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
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

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.google.android.material.snackbar.Snackbar;

public class ContactsAction {
    /**
     * getPackageInfo throws NameNotFoundException when the package manager can't find the package,
     * which is mapped to false. For example, isPackageInstalled("com.whatsapp", activity) chooses
     * between the chat and store branches below.
     */
    public static boolean isPackageInstalled(String packagename, Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //action Call
    public static void  actionCall(Activity activity, String mobile,View view) {
        // When CALL_PHONE isn't granted, the permission is requested; the dial still runs, since
        // it needs no permission.
        if (!checkPermission(activity)) {
            requestAllPermission(activity);

        }
        if (checkMobileNo(mobile)) { //check condition if mobile number is not null
            try {
                // mobile goes into the URI unchanged, e.g. "98765 43210" becomes tel:98765 43210.
                // ACTION_DIAL only fills the dialer, and a missing dialer is ignored silently.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }else {
            Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Only null and "" count as missing. Whitespace such as " " passes and is used as the number.
     */
    public static boolean checkMobileNo(String mobileNo){
        if(mobileNo==null || mobileNo.equals("")){
            return false;
        }else return true;
    }


    /**
     * Same rule as checkMobileNo: null or "" fails, and there is no format check, so "abc" passes.
     */
    public static boolean checkEmail(String email){
        if(email==null || email.equals("")){
            return false;
        }else return true;
    }

    //get Permission

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(Activity activity){
        // Checks CALL_PHONE alone. The phone actions make a request whenever this returns false.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for CALL_PHONE only, under request code 1231, which the activity's
     * onRequestPermissionsResult receives. The call returns at once, so callers continue before
     * the user answers.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void requestAllPermission(Activity activity){
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {

        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1231);

    }

    //Action Add contact

    public static void addContact(Activity activity, String name, String mobile,View view ){
        // Like the other phone actions, this requests CALL_PHONE when missing; the insert screen
        // still opens.
        if (!checkPermission(activity)) {
            requestAllPermission(activity);
        }
        if (checkMobileNo(mobile)) { //check condition if mobile number is not null
            try{
                // ACTION_INSERT on the contacts URI opens a new-contact form prefilled with name
                // and number. Nothing is saved until the user confirms there.
                Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile);
                activity.startActivity(intent);
            }catch (ActivityNotFoundException e){

            }
        } else {
            Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
        }

    }


    //Action Send SMS

    public static void sendSms(Activity activity, final String mobile, final View view){
        if (!checkPermission(activity)) {
            Log.d("tag","sms33");
            requestAllPermission(activity);
        }
        {
            Log.d("tag","sms11");
            if (checkMobileNo(mobile)) { //check condition if mobile number is not null
                try{
                    Log.d("tag","sms");
                    // An smsto: URI with ACTION_SENDTO targets messaging apps, and the empty
                    // sms_body opens a blank message to that number.
                    Uri smsToUri = Uri.parse("smsto:"+mobile);
                    Intent intent = new Intent(Intent.ACTION_SENDTO,smsToUri);
                    intent.putExtra("sms_body","");
                    activity.startActivity(intent);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                    Snackbar.make(view, "Activity Not Found", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Log.d("tag","sms22");
                Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
            }

        }

    }

    //Action Send email

    public static void sendEmail(Activity activity, String emailID, View view){

        if (checkEmail(emailID)) { //check condition if email is not null
            try{
                // ACTION_SEND with text/plain goes through a chooser so the user picks the app.
                // EXTRA_EMAIL must be a String array, here holding the single address, and subject
                // and body start empty.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
                intent.putExtra(Intent.EXTRA_SUBJECT , "");
                intent.putExtra(Intent.EXTRA_TEXT , "");
                activity.startActivity(Intent.createChooser(intent,""));
            }catch (ActivityNotFoundException e){

            }
        } else {
            Snackbar.make(view, "Members Emailid Not Available", Snackbar.LENGTH_LONG).show();
        }

    }

    //Action Whatsapp
    public static void sendWhatsApp(Activity activity, final String mobile, final View view){
        if (!checkPermission(activity)) {
            requestAllPermission(activity);
        }
        if (checkMobileNo(mobile)) { //check condition if mobile number is not null

            // When WhatsApp is present, the explicit component opens its conversation screen
            // directly. Otherwise the user is sent to its store listing.
            if(isPackageInstalled("com.whatsapp", activity)) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                intent.putExtra("jid", "91" + PhoneNumberUtils.stripSeparators(mobile) + "@s.whatsapp.net");
                activity.startActivity(intent);
            }else{
                try {
                    // The market: URI opens the store listing. The catch covers devices with no
                    // app for that URI, where only the Toast is seen.
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent GoogleIntent = new Intent(Intent.ACTION_VIEW,uri);
                    Toast.makeText(activity,"WhatsApp not Installed",Toast.LENGTH_SHORT).show();
                    activity.startActivity(GoogleIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        } else {
            Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
        }
    }



    /**
     * Shows the dialog at once and returns the builder, so calling show() on it again opens a
     * second dialog. context must be an Activity, because the login button casts it to finish the
     * current screen after starting LoginActivity. "Continue as Guest" only dismisses.
     */
    public static AlertDialog.Builder showGuestDialog(Context context){
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getResources().getString(R.string.guestmode));
        alertDialogBuilder.setMessage(context.getResources().getString(R.string.guestmessage));//AlerDialog Description
        alertDialogBuilder.setPositiveButton("Continue as Guest",(dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        alertDialogBuilder.setNegativeButton("Lets Login", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                Intent intent=new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ((Activity)context).finish();
            }
        });
        alertDialogBuilder.show();
        return alertDialogBuilder;
    }


    //Action Send email

    public static void sendEmail(Activity activity, String emailID, View view,String msg){

        // Same as the sendEmail above, but msg becomes the body; msg + "" turns a null msg into
        // the text "null".
        if (checkEmail(emailID)) { //check condition if email is not null
            try{
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
                intent.putExtra(Intent.EXTRA_SUBJECT , "");
                intent.putExtra(Intent.EXTRA_TEXT , msg+"");
                activity.startActivity(Intent.createChooser(intent,""));
            }catch (ActivityNotFoundException e){

            }
        } else {
            Snackbar.make(view, "Members Emailid Not Available", Snackbar.LENGTH_LONG).show();
        }

    }


    //Action Send SMS

    public static void sendSms(Activity activity, final String mobile, final View view, String msg){
        // Same flow as the first sendSms, but with msg prefilled as sms_body; a null msg becomes
        // the text "null".
        if (!checkPermission(activity)) {
            Log.d("tag","sms33");
            requestAllPermission(activity);
        }
        {
            Log.d("tag","sms11");
            if (checkMobileNo(mobile)) { //check condition if mobile number is not null
                try{
                    Log.d("tag","sms");
                    Uri smsToUri = Uri.parse("smsto:"+mobile);
                    Intent intent = new Intent(Intent.ACTION_SENDTO,smsToUri);
                    intent.putExtra("sms_body",msg+"");
                    activity.startActivity(intent);
                }catch (ActivityNotFoundException e){
                    e.printStackTrace();
                    Snackbar.make(view, "Activity Not Found", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Log.d("tag","sms22");
                Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Sends ACTION_SEND text carrying msg and the same jid form as the other overload. When
     * WhatsApp isn't found, it falls back to the store in the same way.
     */
    public static void sendWhatsApp(Activity activity, final String mobile, final View view, String msg){
        PackageManager packageManager = activity.getPackageManager();
        Log.d("sendWhatsApp","with msg: click----------");
        if (!checkPermission(activity)) {
            requestAllPermission(activity);
        }
        if (checkMobileNo(mobile)) { //check condition if mobile number is not null

            try {
                packageManager.getPackageInfo("com.whatsapp",PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if(isPackageInstalled("com.whatsapp", activity)) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/*");

                intent.putExtra(Intent.EXTRA_TEXT,msg+"");
                intent.putExtra("jid", "91" + PhoneNumberUtils.stripSeparators(mobile) + "@s.whatsapp.net");
                // setPackage limits resolution to WhatsApp, so no chooser appears.
                intent.setPackage("com.whatsapp");

                activity.startActivity(intent);
            }else{
                try {
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent GoogleIntent = new Intent(Intent.ACTION_VIEW,uri);
                    Toast.makeText(activity,"WhatsApp not Installed",Toast.LENGTH_SHORT).show();
                    activity.startActivity(GoogleIntent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        } else {
            Snackbar.make(view, "Members Mobile Number Not Available", Snackbar.LENGTH_LONG).show();
        }
    }
}
