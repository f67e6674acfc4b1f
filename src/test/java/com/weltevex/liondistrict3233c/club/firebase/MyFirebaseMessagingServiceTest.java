/*
 * Starts the club screen so that a stored club login exists, then feeds MyFirebaseMessagingService
 * message data as intent extras and inspects the first notification posted and the intent its tap
 * carries. The club screen and the login flag are set up per test, and the shared lionsSharedPref
 * is cleared around each test, so which pushes show depends only on that test's own steps.
 */
package com.weltevex.liondistrict3233c.club.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.club.user_interfaces.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.utils.LionsConstants;
import com.weltevex.liondistrict3233c.club.utils.Lions_Shared_Pref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Club push messages: shown only once a club screen has run and a club login is stored; each tap opens the club's screen or the chat. */
public class MyFirebaseMessagingServiceTest extends ServerTest {

    /**
     * The static lionsSharedPref outlives a test; clearing it before and after each test means the
     * first push of the second test truly comes before any club screen.
     */
    @Before
    @After
    public void forgetClubScreen() {
        BaseAppCompatActivity.lionsSharedPref = null;
    }

    /** The club screen as Landing's service-activity tab opens it, and a club login stored (or not). */
    private static void openClubScreen(boolean signedIn) {
        Lions_Club_OfActivity screen = launch(Lions_Club_OfActivity.class, new Intent());
        // The no-data button shows once the screen's load from the server has finished.
        waitFor(() -> screen.btnNoData.getVisibility() == View.VISIBLE);
        // The login flag is stored through the screen as its context, which the service checks
        // before it shows anything.
        new Lions_Shared_Pref(screen).setIsLogin(signedIn);
    }

    private static void push(String... data) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class);
        // Extras come in key and value pairs, so push("action", "chat") puts "chat" under
        // "action".
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private static Notification shown() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is read; the first test expects each push to update it,
        // since after two notification pushes its title is the second one while its lines hold
        // both titles.
        return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    private static String tap() {
        // Gives the tapped screen's bare class name and its fcmService extra, for example
        // "ChatActivity chat".
        Intent opened = shadowOf(shown().contentIntent).getSavedIntent();
        return opened.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + opened.getStringExtra("fcmService");
    }

    @Test
    public void eachActionPostsItsNotificationAndItsTapOpensItsScreen() {
        openClubScreen(true);
        push("action", "notification", "title", "District convention", "description", "On 10 January.", "date", "2026-12-01");
        push("action", "notification", "title", "Blood camp", "description", "On 5 January.", "date", "2026-12-20");
        assertEquals("Blood camp", shown().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("[District convention, Blood camp]", Arrays.toString(shown().extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)));
        assertEquals("Lions_Club_OfActivity notification", tap());
        // The static fields hold the title and description of the last notification pushed, not
        // the first.
        assertEquals("Blood camp On 5 January.", LionsConstants.title + " " + LionsConstants.description);

        push("action", "circular", "from_username", "Ravi Shah", "from_mem_no", "1002", "message", "Agenda");
        assertEquals("[Ravi Shah : Agenda]", Arrays.toString(shown().extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)));
        assertEquals("Lions_Club_OfActivity circular", tap());
        push("action", "newsletter", "from_username", "Ravi Shah", "message", "December issue");
        assertEquals("Lions_Club_OfActivity newsletter", tap());
        push("action", "activity", "from_username", "Ravi Shah", "message", "Blood camp", "activity_id", "5", "activity_club", "2002");
        assertEquals("Blood camp", shown().extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Lions_Club_OfActivity activity 5", tap() + " " + LionsConstants.activity_id);
        push("action", "chat", "type", "4", "from_username", "Ravi Shah", "from_mem_no", "1002");
        assertEquals(" Files", shown().extras.getString(Notification.EXTRA_TEXT));
        assertEquals("ChatActivity chat 1002", tap() + " " + LionsConstants.mem_no);
    }

    @Test
    public void droppedBeforeAClubScreenSignedOutOrMissingTheirField() {
        // Each push here lacks one condition: no club screen yet, then a stored sign-out, then
        // once signed in a missing title, from_mem_no, message or activity_club field, or the
        // action "poll".
        push("action", "notification", "title", "Before any club screen");
        openClubScreen(false);
        push("action", "notification", "title", "Signed out");
        BaseAppCompatActivity.lionsSharedPref.setIsLogin(true);
        push("action", "notification", "description", "No title");
        push("action", "chat", "type", "0", "from_username", "Ravi Shah");
        push("action", "activity", "from_username", "Ravi Shah", "activity_id", "5");
        push("action", "poll", "message", "Vote");
        assertNull(shown());
    }
}
