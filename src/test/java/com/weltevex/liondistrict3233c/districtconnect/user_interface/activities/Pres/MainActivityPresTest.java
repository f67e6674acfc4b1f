/*
 * Checks the notice popup on a President's home. Each test swaps the fixture's notifications for a
 * chosen set and then signs in. The first test expects only the newest active notice, closes it,
 * and opens the home again to confirm it does not return. The second leaves only a withdrawn
 * notice and expects nothing to be shown.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.notices;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;

/** The notice that a President's home shows once at start (notification/retrive). */
public class MainActivityPresTest extends ServerTest {

    /**
     * Notice 2 has the latest date among the notices without is_active 0; notice 3 is later still
     * but withdrawn, so Blood camp is the one expected.
     */
    private static final String NOTICES = "\"notifications\":["
            + "{\"noti_id\":\"1\",\"noti_title\":\"District convention\",\"noti_desscription\":\"On 10 January.\",\"noti_date\":\"2026-12-01\"},"
            + "{\"noti_id\":\"2\",\"noti_title\":\"Blood camp\",\"noti_desscription\":\"On 5 January.\",\"noti_date\":\"2026-12-20\"},"
            + "{\"noti_id\":\"3\",\"noti_title\":\"Withdrawn\",\"noti_desscription\":\"Not held.\",\"noti_date\":\"2026-12-24\",\"is_active\":\"0\"}]";

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    /** Leaves no push, notice flag or open database to the tests that follow. */
    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /**
     * Waits one second of wall time; used where a test checks that nothing appears, because there
     * is no event to wait for.
     */
    private static void settle() {
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void theNewestActiveNoticeIsShownOnce() throws IOException {
        // Replaces the fixture's notifications array, as this pattern matches it, with the three
        // notices above.
        load(DATA.replaceAll("\"notifications\":\\[.*\\]", NOTICES));
        signIn("1001", "lion1001", "President");
        home(MainActivityPres.class);
        waitFor(() -> notices().size() == 1);
        Dialog notice = notices().get(0);
        assertEquals("Blood camp", text(notice, R.id.tv_noti_title));
        assertEquals("On 5 January.", text(notice, R.id.tv_noti_disc));
        notice.findViewById(R.id.btn_ok).performClick();
        assertEquals(0, notices().size());

        // A second home in the same session must not show the notice again, so the notice's
        // once-only record outlasts the activity.
        home(MainActivityPres.class);
        settle();
        assertEquals(0, notices().size());
    }

    @Test
    public void noNoticeWhenAllAreWithdrawn() throws IOException {
        // Deletes notices 1 and 2 together with their trailing commas, leaving only the withdrawn
        // notice 3.
        load(DATA.replaceAll("\"notifications\":\\[.*\\]", NOTICES.replaceAll("\\{\"noti_id\":\"[12]\"[^}]*\\},", "")));
        signIn("1001", "lion1001", "President");
        home(MainActivityPres.class);
        settle();
        assertEquals(0, notices().size());
    }
}
