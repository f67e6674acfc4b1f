/*
 * Receives Firebase instance-ID token refreshes, logs the new token and hands it to
 * Helper.setStringValue under the key pref_firebase_token.
 */
package com.weltevex.liondistrict3233c.district.cloud_messaging;

import com.weltevex.liondistrict3233c.district.utills.AppConstants;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIdService extends FirebaseInstanceIdService implements AppConstants {

    private static final String TAG = "FirebaseIdService";

    /**
     * Firebase calls this when the token is issued or rotated, so each call overwrites the stored
     * value with the current token.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Helper.debugLog(TAG, "Refreshed token: " + refreshedToken);
        Helper.setStringValue("pref_firebase_token", refreshedToken);
    }

}
