/*
 * Checks that App startup set the app instance and initialised Fabric with Crashlytics. It then
 * runs the district messaging service through Robolectric's service controller with a
 * notification-style intent, expecting no posted notification and a self-stop. Last, registered()
 * asks the package manager which services handle each Firebase action and reduces them to a sorted
 * list of short names, so the expected string does not depend on manifest order.
 */
package com.weltevex.liondistrict3233c.district.cloud_messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.crashlytics.android.Crashlytics;
import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.ServerTest;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's start with crash reporting, the push services that the manifest registers, and the district's one, which handles no message. */
public class FirebaseMessagingTest extends ServerTest {

    @Test
    public void theAppStartsCrashReportingAndTheDistrictServiceShowsNoMessage() {
        assertSame(RuntimeEnvironment.getApplication(), App.getAppInstance());
        assertTrue(Fabric.isInitialized());
        assertTrue(Fabric.getKit(Crashlytics.class) != null);

        Intent message = new Intent(RuntimeEnvironment.getApplication(), FirebaseMessaging.class)
                .putExtra("action", "notification").putExtra("title", "Blood camp").putExtra(FirebaseMessaging.FCM_KEY_TYPE, "CHAT");
        // create() and then startCommand(0, 1) run the service's start handling with this intent,
        // using flags 0 and start id 1.
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class, message).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Each of the two actions has three handlers, one each under club, district and
        // districtconnect.
        assertEquals("[.club.firebase.MyFirebaseMessagingService, .district.cloud_messaging.FirebaseMessaging, "
                + ".districtconnect.firebase.MyFirebaseMessagingService]", registered("com.google.firebase.MESSAGING_EVENT"));
        assertEquals("[.club.firebase.MyFirebaseInstanceIDService, .district.cloud_messaging.FirebaseIdService, "
                + ".districtconnect.firebase.MyFirebaseInstanceIDService]", registered("com.google.firebase.INSTANCE_ID_EVENT"));
    }

    /** The services that the manifest registers for the action, as the platform finds them. */
    private static String registered(String action) {
        List<String> names = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(
                new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0)) {
            // Removing the package name leaves names such as
            // ".club.firebase.MyFirebaseMessagingService".
            names.add(info.serviceInfo.name.replace(RuntimeEnvironment.getApplication().getPackageName(), ""));
        }
        // Sorting makes the result independent of the order in which the platform returns matches.
        Collections.sort(names);
        return names.toString();
    }
}
