package com.weltevex.liondistrict3233c.club.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.weltevex.liondistrict3233c.R;

public class Helper {

    /**
     * Tells the user why a Retrofit call failed: no internet when the device is offline, otherwise
     * that the server could not be reached.
     */
    public static void retroError(Context context, Throwable t) {
        Log.e("retroError", "request failed", t);
        if (NetworkUtil.getConnectivityStatus(context) > 0) {
            Toast.makeText(context, R.string.ws_failure, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
