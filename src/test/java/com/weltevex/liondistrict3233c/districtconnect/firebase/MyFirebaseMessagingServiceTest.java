/*
 * Drives the connect messaging service under Robolectric for a member signed in as President. A
 * message's data become extras on a start intent, the service is started with them, and the test
 * reads the first notification posted and the intent saved in its tap PendingIntent. The tests
 * cover the notification and tap target of each action, the home chosen for each stored role, and
 * the messages that must post nothing. The statics in Constant and the database are reset before
 * and after each test so that one test's state cannot reach the next.
 */
package com.weltevex.liondistrict3233c.districtconnect.firebase;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ChatActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

/** Connect push messages for a signed-in member: the notification each action posts and what its tap opens. */
public class MyFirebaseMessagingServiceTest extends ServerTest {

    @Before
    public void signInAsPresident() throws IOException {
        // Reset runs before sign-in so a leftover notice flag, push value or open database does
        // not leak in.
        ConnectSession.reset();
        signIn("1001", "lion1001", "President");
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** Delivers a push message whose data are the given key, value pairs, as the platform would. */
    static void push(String... data) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class);
        // Data are read as key, value pairs; an odd count makes data[i + 1] throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /** The one notification showing (each replaces the last), or null. */
    static Notification shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is read, since each post is expected to replace the last;
        // null when none was posted.
        return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    /** What a tap on the notification starts: the screen's class and the "fcmService" extra. */
    static String tap(Notification notification) {
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // The greedy ".*\\." drops everything up to the last dot, e.g. "...Pres.MainActivityPres"
        // becomes "MainActivityPres", followed by the fcmService extra.
        return opened.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + opened.getStringExtra("fcmService");
    }

    static String text(Notification notification, String extra) {
        // String.valueOf turns a missing extra into "null" instead of throwing.
        return String.valueOf(notification.extras.get(extra));
    }

    @Test
    public void eachActionPostsItsNotificationAndItsTapOpensItsScreen() {
        push("action", "circular", "from_username", "Ravi Shah", "from_mem_no", "1002", "message", "Agenda for January");
        push("action", "circular", "from_username", "Asha Mehta", "from_mem_no", "1001", "message", "Minutes");
        // The second circular stacks on the first: title and text come from the newer message, and
        // the lines keep arrival order as "sender : message".
        Notification circular = shown();
        assertEquals("Asha Mehta", text(circular, Notification.EXTRA_TITLE));
        assertEquals("Minutes", text(circular, Notification.EXTRA_TEXT));
        assertEquals("[Ravi Shah : Agenda for January, Asha Mehta : Minutes]",
                Arrays.toString(circular.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)));
        // The summary counts the stacked circulars, so two pushes give "2 New circular".
        assertEquals("2 New circular", text(circular, Notification.EXTRA_SUMMARY_TEXT));
        assertEquals("MainActivityPres circular", tap(circular));

        push("action", "newsletter", "from_username", "Ravi Shah", "message", "December issue");
        assertEquals("MainActivityPres newsletter", tap(shown()));

        push("action", "activity", "from_username", "Ravi Shah", "message", "Blood camp", "activity_id", "5",
                "activity_club", "2002", "activity_clubname", "Lions Club of Hillview");
        // For an activity the text is the club's name, not the message.
        assertEquals("Lions Club of Hillview", text(shown(), Notification.EXTRA_TEXT));
        assertEquals("MainActivityPres activity", tap(shown()));
        // The service also leaves the activity id and club number in Constant statics for the
        // screen the tap opens.
        assertEquals("5 2002", Constant.activity_id + " " + Constant.activity_clubNO);

        push("action", "chat", "type", "1", "from_username", "Ravi Shah", "from_mem_no", "1002", "from_userimg", "ravi.jpg");
        // A chat of type "1" carries no message and shows " Image", leading space included.
        assertEquals(" Image", text(shown(), Notification.EXTRA_TEXT));
        assertEquals("ChatActivity chat", tap(shown()));
        assertEquals("1002 Ravi Shah ravi.jpg", Constant.mem_no + " " + Constant.mem_name + " " + Constant.mem_photo);
        // Index 0 holds because this chat is the only push in the test expected to send a
        // broadcast.
        Intent announced = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("INTENT_FILTER chat", announced.getAction() + " " + announced.getStringExtra("action"));
    }

    @Test
    public void theTapOpensTheHomeOfTheSignedInRole() {
        // Each row gives user type, port level and the expected class: only PORT level 1 goes to
        // the DG home, while PORT level 2 and MEMBER fall back to LoginActivity.
        String[][] roles = {{"Secretary", "", MainActivityPres.class.getName()}, {"RC", "", MainActivityRC.class.getName()},
                {"ZC", "", MainActivityRC.class.getName()}, {"PORT", "1", MainActivityDG.class.getName()},
                {"PORT", "2", LoginActivity.class.getName()}, {"MEMBER", "", LoginActivity.class.getName()}};
        for (String[] role : roles) {
            MyPrefs prefs = new MyPrefs(RuntimeEnvironment.getApplication());
            prefs.setUserType(role[0]);
            prefs.setPortLevel(role[1]);
            push("action", "circular", "from_username", "Ravi Shah", "message", "Agenda");
            // The role and level joined form the failure message, naming the row that failed.
            assertEquals(role[0] + role[1], role[2], shadowOf(shown().contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void messagesMissingTheirFieldOrOfUnknownActionAndAllWhileSignedOutAreDropped() {
        // Each of these six lacks what its action needs or has an unknown or missing action.
        push("action", "chat", "type", "0", "from_username", "Ravi Shah", "from_mem_no", "1002");
        push("action", "circular", "from_username", "Ravi Shah");
        push("action", "newsletter", "from_username", "Ravi Shah");
        push("action", "activity", "from_username", "Ravi Shah", "activity_id", "5");
        push("action", "poll", "from_username", "Ravi Shah", "message", "Vote");
        push("from_username", "Ravi Shah", "message", "No action");
        // Once signed out, even a complete chat message is expected to post nothing.
        new MyPrefs(RuntimeEnvironment.getApplication()).setIsLogin(false);
        push("action", "chat", "type", "0", "from_username", "Ravi Shah", "from_mem_no", "1002", "message", "Hello");
        assertNull(shown());
        // The four history stores must also stay empty, so a dropped message leaves no trace.
        for (String history : new String[]{"FCM_MESSAGE", "FCM_CIRCULER", "FCM_NEWS", "FCM_ACT"}) {
            assertEquals(history, 0, RuntimeEnvironment.getApplication().getSharedPreferences(history, Context.MODE_PRIVATE).getAll().size());
        }
    }
}
