/*
 * Receives FCM registration token refreshes and saves the new token to private shared preferences
 * for other code to read. onTokenRefresh fetches the current token and passes it to storeFcmToken,
 * which writes it.
 */
package com.weltevex.liondistrict3233c.club.firebase;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    public MyFirebaseInstanceIDService() {
    }


    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        storeFcmToken(refreshedToken);
        Log.e("FIREBASE ", "refreshedToken received");
    }


    public void storeFcmToken(String token) {
        // The preference file name and the key on the next line both end in a space, so readers
        // must use the identical strings.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("LIONS_CONNECT_FCM ", MODE_PRIVATE).edit();

        editor.putString("FCM_REG_ID ", token);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
    }
}
