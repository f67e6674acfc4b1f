package com.weltevex.liondistrict3233c.club.user_interfaces.activites;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.weltevex.liondistrict3233c.club.user_interfaces.BaseAppCompatActivity;

/**
 * Signs a guest in so that likes can carry a user id, then returns RESULT_OK to the screen that
 * started it for LionsConstants.REQCODE_SOCIAL. The sign-in goes through FirebaseAuth and shows
 * no screen of its own.
 */
public class SocialLoginActivity extends BaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                setResult(task.isSuccessful() ? RESULT_OK : RESULT_CANCELED);
                finish();
            }
        });
    }
}
