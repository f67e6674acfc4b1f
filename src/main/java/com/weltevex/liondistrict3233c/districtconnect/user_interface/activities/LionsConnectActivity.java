package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.PermissionListener;
import com.weltevex.liondistrict3233c.districtconnect.room_orm_database.MyAppDatabase;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.InboxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Lions Connect screens. onCreate sets up the shared prefs, the notification database
 * and analytics, and the class runs the runtime permission requests made through
 * with(activity).multiPemissions(permissions).listener(listener).
 */
public class LionsConnectActivity extends AppCompatActivity {

    public static final int PERMISSION_REQUEST_CODE = 1212;

    /**
     * Static, so fragments, adapters and other sections read them without an activity. They stay
     * null until the first Lions Connect screen is created.
     */
    public static MyPrefs myPrefs;
    public static MyAppDatabase myAppDatabase;

    /**
     * The Lions Connect screen created or resumed last.
     */
    public static LionsConnectActivity mLionActivity;

    /**
     * Set by the home screens when they open the inbox, so a chat result can refresh it.
     */
    public InboxFragment inboxFragment;

    public FirebaseAnalytics mFirebaseAnalytics;

    public String[] requestedPermissions = new String[0];
    public PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLionActivity = this;
        myPrefs = new MyPrefs(this);
        // Notification_fragment reads the rows on the main thread, so main-thread queries are
        // allowed.
        if (myAppDatabase == null) {
            myAppDatabase = Room.databaseBuilder(getApplicationContext(), MyAppDatabase.class, "lions_connect_db")
                    .allowMainThreadQueries()
                    .build();
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLionActivity = this;
    }

    public static LionsConnectActivity getActivity() {
        return mLionActivity;
    }

    /**
     * First link of with(activity).multiPemissions(permissions).listener(listener).
     */
    public static LionsConnectActivity with(LionsConnectActivity activity) {
        return activity;
    }

    /**
     * Asks for those of the permissions that are not granted yet. The answer goes to the listener
     * set by listener(); without one it is dropped.
     */
    public LionsConnectActivity multiPemissions(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        requestedPermissions = missing.toArray(new String[0]);
        if (requestedPermissions.length > 0) {
            ActivityCompat.requestPermissions(this, requestedPermissions, PERMISSION_REQUEST_CODE);
        }
        return this;
    }

    /**
     * Calls AllPermissionAllow at once when multiPemissions found nothing to ask for. Otherwise
     * the listener gets the user's answer.
     */
    public void listener(PermissionListener listener) {
        if (requestedPermissions.length == 0) {
            permissionListener = null;
            listener.AllPermissionAllow();
        } else {
            permissionListener = listener;
        }
    }

    /**
     * Splits the answer into granted and denied permissions. The listener is used once, so a
     * request made again from denidedPermission, which sets no listener, is not answered.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        PermissionListener listener = permissionListener;
        permissionListener = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            listener.grantPemissions(granted.toArray(new String[0]), granted.size());
        }
        if (!denied.isEmpty()) {
            listener.denidedPermission(denied.toArray(new String[0]), denied.size());
        }
    }
}
