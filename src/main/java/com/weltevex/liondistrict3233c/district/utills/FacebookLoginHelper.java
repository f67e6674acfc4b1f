/*
 * Runs the Facebook SDK login and a profile lookup for one activity. The constructor registers
 * login callbacks on the shared LoginManager, and loginWithReadPermissions starts the login
 * screen. Login outcomes go to the empty onSuccessCallback, onCancelCallback and onErrorCallback
 * hooks, which a subclass overrides. makeGraphRequest uses the current access token, so it belongs
 * after a successful login. It delivers the profile fields to the empty onGraphResult hook.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.os.Bundle;
import android.util.Log;

import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginHelper {
    public BaseAppCompatActivity activity;
    /**
     * Arrays.asList wraps this array itself, so changes made to it before loginWithReadPermissions
     * change the permissions requested.
     */
    public String permissions[] = {"email", "public_profile"};

    public FacebookLoginHelper(BaseAppCompatActivity activity, CallbackManager callbackManager) {
        this.activity = activity;
        // These callbacks fire only if the activity passes its onActivityResult calls to this same
        // CallbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("Facedboiosojcsiah", "loginResult :: " + loginResult.getAccessToken());
                onSuccessCallback(loginResult);
            }

            @Override
            public void onCancel() {
                Log.d("Facedboiosojcsiah", "onCancel()");
                onCancelCallback();

            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("Facedboiosojcsiah", "onError() :: " + exception);
                onErrorCallback(exception);
            }
        });
    }

    public void loginWithReadPermissions() {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(permissions));
    }

    public void makeGraphRequest() {
        Bundle parameters = new Bundle();
        // Asking for picture.type(large) makes the reply nest the image as picture.data.url, which
        // is the path read further down.
        parameters.putString("fields", "name,email,picture.type(large),gender,first_name,last_name");

        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                String email_id = "", photo_url = "";
                String name = "";
                String user_id = "";
                String gender = "";
                // With an empty object, each lookup below throws JSONException and its field stays
                // "", instead of a NullPointerException stopping the whole callback.
                if (object == null) object = new JSONObject();

                // Each field has its own try, so one missing field does not block the rest. For
                // example, if email was not granted, email_id stays "" while name is still filled.
                try {
                    name = object.getString("name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    photo_url = object.getJSONObject("picture").getJSONObject("data").getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    email_id = object.getString("email");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    gender = object.getString("gender");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    user_id = object.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.d("Facedboiosojcsiah", "name :: " + name + "\npicture :: " + photo_url + "\nemail :: " + email_id + "\ngender ::" + gender);
                onGraphResult(name, photo_url, email_id, gender, user_id);
            }
        });

        request.setParameters(parameters);
        // Returns at once. The fields arrive later through onCompleted, which then calls
        // onGraphResult.
        request.executeAsync();
    }

    /**
     * Like the three hooks below, this is empty here, so a subclass must override it to act on the
     * event.
     */
    public void onCancelCallback() {
        //Do Nothing
    }

    public void onSuccessCallback(LoginResult loginResult) {
        //Do Nothing
    }

    public void onErrorCallback(FacebookException exception) {
        //Do Nothing
    }

    public void onGraphResult(String name, String photo_url, String email_id, String gender, String user_id) {
        //Do Nothing
    }
}
