/*
 * Drives the notification history, the posted system notification and the notice dialog through
 * pushes handed to MyFirebaseMessagingService while a President is signed in. Setup resets the
 * connect session, loads the server data with an empty notifications array and signs in, and
 * teardown resets the session again. Each test opens the home first and then delivers pushes with
 * push(). history() then opens the list from the drawer, and layOut() and rowText() read its rows.
 * The second test follows the posted notification's content intent back into MainActivityPres and
 * reads the notice dialog it shows.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.notices;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.firebase.MyFirebaseMessagingService;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The notification history: pushed notices that the push service keeps in the connect database. */
public class Notification_fragmentTest extends ServerTest {

    @Before
    public void signInAsPresident() throws IOException {
        ConnectSession.reset();
        // Empties the notifications array so that the only notices a test sees are the ones it
        // pushes itself.
        load(DATA.replaceAll("\"notifications\":\\[.*\\]", "\"notifications\":[]"));
        // Signs in before any home activity is built, so the home opens in the President's role.
        signIn("1001", "lion1001", "President");
    }

    /** Leaves no push, notice flag or open database to the tests that follow. */
    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** Delivers a push message whose data are the given key, value pairs. */
    private static void push(String... data) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class);
        // Arguments alternate key and value: push("title", "X", "date", "Y") puts two string
        // extras; an odd count fails on data[i + 1] for the last key.
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        // Runs the service's onCreate and then onStartCommand with the message, flags 0 and start
        // id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /** The history as the drawer's Notifications entry opens it. */
    private static View history(MainActivityPres home) {
        RecyclerView drawer = home.findViewById(R.id.recyclerDrawer);
        layOut(drawer);
        // Drawer position 11 is the Notifications entry, which the toolbar title check below
        // confirms.
        drawer.findViewHolderForAdapterPosition(11).itemView.performClick();
        // Lets the fragment transaction from the click run before the frame is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Notifications", home.tvToolbarTitle.getText().toString());
        // The history fragment is the one hosted in frameLayoutMain.
        return home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain).getView();
    }

    private static void layOut(RecyclerView list) {
        // An exact 1080 by 20000 size gives every row a view holder; unlaid rows make
        // findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The row must already be laid out, or the holder is null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void deliveredNoticesAreListedNewestFirst() {
        MainActivityPres home = home(MainActivityPres.class);
        push("action", "notification", "title", "Blood camp", "description", "On <b>5</b> January.", "date", "2026-12-20");
        push("action", "notification", "title", "Cabinet meeting", "description", "At the district office.", "date", "2026-12-22");

        // The history is opened only after both pushes, so it lists what the service stored.
        RecyclerView rows = history(home).findViewById(R.id.recyclerView);
        layOut(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The notice dated 22 December comes before the one dated 20 December, so newer dates sort
        // first.
        assertEquals("Cabinet meeting", rowText(rows, 0, R.id.tvFaqQue));
        assertEquals("Blood camp", rowText(rows, 1, R.id.tvFaqQue));
        View answer = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvFaqAns);
        // The description row starts collapsed, and a tap on the row expands it.
        assertEquals(View.GONE, answer.getVisibility());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        // The description is shown as HTML, so "On <b>5</b> January." reads as plain "On 5
        // January.".
        assertEquals("On 5 January.", rowText(rows, 1, R.id.tvFaqAns));
    }

    @Test
    public void tappingThePushOpensTheHomeWithItsNotice() {
        home(MainActivityPres.class);
        push("action", "notification", "title", "Blood camp", "description", "On 5 January.", "date", "2026-12-20");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // One push posts exactly one system notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Blood camp", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        // The notification's content intent targets MainActivityPres.
        assertEquals(MainActivityPres.class.getName(), opened.getComponent().getClassName());

        // Starting the home with that intent is what brings up the notice.
        Robolectric.buildActivity(MainActivityPres.class, opened).setup();
        // The notice dialog appears asynchronously, so the test waits for it.
        waitFor(() -> notices().size() == 1);
        Dialog notice = notices().get(0);
        assertEquals("Blood camp", text(notice, R.id.tv_noti_title));
        assertEquals("On 5 January.", text(notice, R.id.tv_noti_disc));
    }

    @Test
    public void onlyTitledNoticesDeliveredWhileSignedInAreKept() {
        MainActivityPres home = home(MainActivityPres.class);
        // This push has no title.
        push("action", "notification", "description", "No title.", "date", "2026-12-20");
        // Clears the login flag, so the next push arrives while the app counts as signed out.
        new MyPrefs(home).setIsLogin(false);
        push("action", "notification", "title", "Signed out", "description", "Not kept.", "date", "2026-12-21");
        // Restores the login flag so that the history can be opened.
        new MyPrefs(home).setIsLogin(true);

        View history = history(home);
        // Neither push was kept, so the empty-state panel shows in place of rows.
        assertEquals(View.VISIBLE, history.findViewById(R.id.llNotFound).getVisibility());
        assertEquals("Not Found!", ((TextView) history.findViewById(R.id.tvNotFoundMsg)).getText().toString());
    }
}
