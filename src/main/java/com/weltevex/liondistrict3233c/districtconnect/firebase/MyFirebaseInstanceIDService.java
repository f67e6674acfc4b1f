/*
 * Keeps the device's Firebase Cloud Messaging token in private SharedPreferences. When Firebase
 * reports a new token, onTokenRefresh reads it and storeFcmToken writes it under
 * Config.SHARED_FCM_KEY in the Config.SHARED_PREF file, replacing any earlier value.
 */
package com.weltevex.liondistrict3233c.districtconnect.firebase;

import android.content.SharedPreferences;

import com.weltevex.liondistrict3233c.districtconnect.constant.Config;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {


    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshToken = FirebaseInstanceId.getInstance().getToken();
        storeFcmToken(refreshToken);
    }

    public void storeFcmToken(String token)
    {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(Config.SHARED_PREF,MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(Config.SHARED_FCM_KEY,token);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

}
