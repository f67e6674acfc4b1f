/*
 * Checks where each push-token service keeps a refreshed token. A LocalBroadcastManager receiver
 * on "tokenReceiver" records, in order, each token the messaging service announces. Three ID
 * services must each store the same instance token in their own place, the messaging service must
 * store and announce a new token, and signing in through the connect LoginActivity must send the
 * stored token to the server. An empty token must leave the stored one in place yet still be
 * announced.
 */
package com.weltevex.liondistrict3233c.districtconnect.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.cloud_messaging.FirebaseIdService;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Push tokens: each token service stores the refreshed token where its code keeps it, and the connect login sends it. */
public class TokenRefreshTest extends ServerTest {
    /**
     * Holds the announced tokens in arrival order, so toString shows both the order and any empty
     * entry.
     */
    private final List<String> broadcast = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcast.add(intent.getStringExtra("token"));
        }
    };

    @Before
    public void listen() {
        ConnectSession.reset();
        // Reset clears Constant.fcmService and the database before the receiver starts recording.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, new IntentFilter("tokenReceiver"));
    }

    @After
    public void stopListening() {
        // Unregistering keeps receivers from piling up across tests and recording into an old
        // list.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        ConnectSession.reset();
    }

    /** Starts the service with the intent, as the platform does. */
    private static void start(Class<? extends Service> type, Intent intent) {
        // setClass retargets the caller's intent at the service; idling the main looper delivers
        // the local broadcasts, which LocalBroadcastManager hands out through a main-looper
        // handler.
        Robolectric.buildService(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent newToken(String token) {
        return new Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", token);
    }

    private static String clubToken() {
        // The trailing spaces in both the file name and the key are part of the names and must
        // match exactly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("LIONS_CONNECT_FCM ", Context.MODE_PRIVATE).getString("FCM_REG_ID ", "");
    }

    @Test
    public void refreshedTokensAreStoredAndTheConnectLoginSendsThem() {
        // All three ID services must store this same instance token, each in its own store.
        String token = FirebaseInstanceId.getInstance().getToken();
        start(FirebaseIdService.class, new Intent());
        assertEquals(token, Helper.getStringValue("pref_firebase_token"));
        start(com.weltevex.liondistrict3233c.club.firebase.MyFirebaseInstanceIDService.class, new Intent());
        assertEquals(token, clubToken());
        start(MyFirebaseInstanceIDService.class, new Intent());
        assertEquals(token, Utils.getFcmToken(RuntimeEnvironment.getApplication()));

        // A new token replaces the stored one and is announced exactly once.
        start(MyFirebaseMessagingService.class, newToken("fcm-token-2"));
        assertEquals("fcm-token-2", Utils.getFcmToken(RuntimeEnvironment.getApplication()));
        assertEquals("[fcm-token-2]", broadcast.toString());

        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.edtMemberNumber)).setText("1002");
        ((TextView) login.findViewById(R.id.edtMemberPassword)).setText("lion1002");
        login.findViewById(R.id.btnLogin).performClick();
        // Waiting until the login screen starts another screen means the sign-in call has
        // completed.
        waitFor(() -> startedBy(login) != null);
        // Index 1 is the server's entry expected to belong to member 1002, whose record must now
        // carry the refreshed token.
        assertEquals("fcm-token-2", server.data.getAsJsonArray("members").get(1).getAsJsonObject().get("fcmtoken").getAsString());
    }

    @Test
    public void anEmptyTokenKeepsTheStoredOneButIsStillAnnounced() {
        start(MyFirebaseMessagingService.class, newToken("fcm-token-3"));
        start(MyFirebaseMessagingService.class, newToken(""));
        // The empty token does not overwrite the stored one, yet the broadcast still carries it as
        // an empty entry.
        assertEquals("fcm-token-3", Utils.getFcmToken(RuntimeEnvironment.getApplication()));
        assertEquals("[fcm-token-3, ]", broadcast.toString());
    }
}
