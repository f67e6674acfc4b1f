/*
 * Checks prerequisites for network use in two steps. startStep1 asks GoogleApiAvailability whether
 * Play services are usable; on failure it shows a toast, preceded by the library's resolution
 * dialog when the error is user-resolvable. On success it calls startStep2, which returns true and
 * dismisses any dialog it was given if ConnectivityManager reports a connected active network, and
 * otherwise calls promptInternetConnect and returns false. Setting opens the system settings
 * screen from any Context.
 */
package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.weltevex.liondistrict3233c.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class InterNet {

    public void promptInternetConnect(final Activity activity) {
    }

    public void Setting(Context context) {

        Intent setting = new Intent(Settings.ACTION_SETTINGS);
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        setting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(setting);
    }

    // startStep 1: Check Google Play Services - here we check if google play
    // services is available or not ..
    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                // 2404 is the request code that the error dialog's resolution reports back to the
                // activity.
                googleApiAvailability.getErrorDialog(activity, status, 2404)
                        .show();
            }
            // Returns false whether or not a resolution dialog was shown.
            return false;
        }
        return true;
    }

    public void startStep1(Activity activity) {

        Boolean isConnectionSuccess = isGooglePlayServicesAvailable(activity);

        if (isConnectionSuccess) {

            // Step 2
            startStep2(null, activity);
            // startStep2's return value is ignored here, and null is passed because there is no
            // dialog to close at this point.
            Log.d("tag", " in start step 1");

        } else {
            Toast.makeText(activity,
                    R.string.no_google_playservice_available,
                    Toast.LENGTH_LONG).show();
        }

    }

    // startStep 2: Check Internet Connection - here we check if user data
    // connection is available, if not then ask user
    // to open data connection..
    public Boolean startStep2(DialogInterface dialog, Activity activity) {

        ConnectivityManager connectivityManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which the check
        // below handles.
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        Log.d("tag", " in start step 2");

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // Callers may pass a dialog that led here, such as a prompt, so that it closes once a
            // connection is found.
            if (dialog != null) {
                dialog.dismiss();
            }

            return true;
        } else {
            promptInternetConnect(activity);
        }

        return false;

    }
}
