package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's signed-in user, a sign-in service that cannot be had
 * here: the user that the app's own code hands on, known by its id.
 */
public abstract class FirebaseUser {
    public abstract String getUid();
}
