/*
 * Runs Google Sign-In through a GoogleApiClient bound to one activity. The constructor sets up a
 * request for email and a client the activity manages itself. loginWithGoogle starts the sign-in
 * screen with request code RC_SIGN_IN from AppConstants. The activity must pass the returned
 * Intent to handleSignInResult, which calls the empty signInSuccessCallback or
 * signInFailureCallback for a subclass to override.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleLoginHelper implements GoogleApiClient.OnConnectionFailedListener, AppConstants {
    public final String tag = GoogleLoginHelper.class.getSimpleName();
    public final GoogleApiClient apiClient;
    public BaseAppCompatActivity activity;

    public GoogleLoginHelper(BaseAppCompatActivity activity) {
        this.activity = activity;


        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties connect and disconnect to the activity's lifecycle and allows one
        // auto-managed client per id on an activity. A second helper on the same activity
        // therefore fails here. Connection failures go to onConnectionFailed, which does nothing.
        apiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this )
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public void loginWithGoogle() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void handleSignInResult(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();

            // A null account gives "" for each field, so callers get empty text rather than a
            // NullPointerException at this point.
            String name = account != null ? account.getDisplayName() : "";
            // The photo Uri is turned into text. If an account has no photo, this
            // yields "".
            String picture = (account != null && account.getPhotoUrl() != null) ? account.getPhotoUrl().toString() : "";
            String id = account != null ? account.getId() : "";
            String email_id = account != null ? account.getEmail() : "";

            Log.d(tag, "name :: " + name + "\npicture :: " + picture + "\nemail :: " + email_id);
            signInSuccessCallback(id, email_id, name, picture);
        } else {
            // A failed or cancelled sign-in passes only the status message. No account data
            // reaches the callback.
            signInFailureCallback(result.getStatus().getStatusMessage());
        }
    }

    public void signInFailureCallback(String message) {
        //Do Nothing
    }

    public void signInSuccessCallback(String google_id, String email_id, String name, String picture) {
        //Do Nothing
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
