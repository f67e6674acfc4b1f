package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Authentication, a sign-in service that cannot be had here: the signed-in
 * user is kept in memory for the life of the process, with the uid that the sign-in gives.
 */
public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * The signed-in user, or null before any sign-in.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in as a new user whose uid is a fresh random UUID; it replaces any earlier user. The
     * returned task is complete, and its listeners run on the main thread as a service's would.
     */
    public Task<AuthResult> signInAnonymously() {
        final String uid = UUID.randomUUID().toString();
        currentUser = new FirebaseUser() {
            @Override
            public String getUid() {
                return uid;
            }
        };
        return Tasks.forResult(new AuthResult() {
        });
    }
}
