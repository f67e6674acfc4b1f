package com.weltevex.liondistrict3233c.club.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_OTHER = 2;

    /**
     * Returns TYPE_WIFI or TYPE_OTHER while a network is connected, so any value above 0 means
     * online, and TYPE_NOT_CONNECTED otherwise.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }
            return TYPE_OTHER;
        }
        return TYPE_NOT_CONNECTED;
    }
}
