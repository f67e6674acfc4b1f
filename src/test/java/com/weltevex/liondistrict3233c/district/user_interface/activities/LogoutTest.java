/*
 * Runs logout through both of Landing's entry points against the test server. landingOfMember logs
 * in through Login and launches the Landing it started. The drawer button or menu item then shows
 * an ad dialog; closing the ad shows the confirmation, and Yes asks the server to end the session.
 * sessionAlive asks the server's check_login endpoint directly about the token, so the tests can
 * check the server side apart from the stored preferences. The "adclose" preference makes the ad
 * close itself and open the confirmation. One test stops the shared server and builds a new one on
 * the same port.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;
import districtserver.DistrictServer;

/** Log out from Landing's drawer or menu: the ad, the confirmation, then the session ends. */
public class LogoutTest extends ServerTest {

    /** Logs member 1001 in through Login and opens the Landing that Login starts. */
    private static Landing landingOfMember() {
        Login login = launch(Login.class);
        ((TextView) login.findViewById(R.id.edt_email)).setText("1001");
        ((TextView) login.findViewById(R.id.edt_pass)).setText("lion1001");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> startedBy(login) != null);
        // Landing is launched with the intent Login actually started, so it receives whatever
        // extras Login put on it.
        return launch(Landing.class, shadowOf(login).getNextStartedActivity());
    }

    /** Whether the server still takes the token as a session. */
    private static boolean sessionAlive(String token) throws IOException {
        // The token goes in the era-token header; the session counts as alive only if the answer's
        // body contains "status":true.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/era/users/check_login").openConnection();
        connection.setRequestProperty("era-token", token);
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status\":true");
    }

    private static void click(int id) {
        // Clicks on the most recently shown dialog, so calls must follow the order in which the ad
        // and the confirmation appear.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndOpensTheLogin() throws IOException {
        Landing landing = landingOfMember();
        String token = Helper.getStringValue("era_tkn");
        assertTrue(sessionAlive(token));

        landing.findViewById(R.id.btnLogout).performClick();
        // Closing the ad opens the confirmation, which then becomes the latest dialog.
        click(R.id.img_close);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(R.id.btnYes);
        assertFalse(confirm.isShowing());
        waitFor(() -> startedBy(landing) != null);

        Intent intent = startedBy(landing);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Only these two flags are checked through the mask, so other flags on the intent don't
        // affect the assertion.
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(cleared, intent.getFlags() & cleared);
        assertTrue(landing.isFinishing());
        // The token refused by check_login shows that the server ended the session, not just the
        // app.
        assertFalse(sessionAlive(token));
        assertFalse(Helper.getBoolValue("IS_LOGIN"));
        assertEquals("", Helper.getStringValue("era_tkn"));
    }

    @Test
    public void menuLogoutWithTheAdSetToCloseItselfAndNoKeepsTheSession() throws IOException {
        Landing landing = landingOfMember();
        String token = Helper.getStringValue("era_tkn");
        // adclose is set before logout is requested, so this ad is one that closes itself.
        Helper.setBoolValue("adclose", true);

        shadowOf(landing).clickMenuItem(R.id.action_logout);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // With 2900 ms passed the ad is still up, and after 3100 ms in all it has closed, so its
        // self-closing delay lies between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(ad.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(ad.isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());

        // No closes the confirmation and leaves the session in place on the server and in the
        // preferences.
        click(R.id.btnNo);
        assertFalse(confirm.isShowing());
        assertNull(startedBy(landing));
        assertTrue(sessionAlive(token));
        assertTrue(Helper.getBoolValue("IS_LOGIN"));
    }

    @Test
    public void withTheAdSetToCloseItselfAnEarlyCloseOrUntickingOpensNoSecondConfirmation() {
        Landing landing = landingOfMember();
        Helper.setBoolValue("adclose", true);
        // Dialogs shown before logout are counted so that the later counts measure only the
        // logout's dialogs.
        int shown = ShadowDialog.getShownDialogs().size();

        shadowOf(landing).clickMenuItem(R.id.action_logout);
        click(R.id.img_close);
        click(R.id.btnNo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // The early close gives the ad plus one confirmation, two in all; the timer running out
        // afterwards must not add a third.
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());

        landing.findViewById(R.id.btnLogout).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        // Tapping this check box on the ad turns the self-closing setting off; after 3100 ms the
        // ad is still up, no confirmation was added, and adclose is false.
        click(R.id.chack_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(ad.isShowing());
        assertEquals(shown + 3, ShadowDialog.getShownDialogs().size());
        assertFalse(Helper.getBoolValue("adclose"));
    }

    @Test
    public void unreachableServerKeepsTheSessionAndAnEndedOneIsClearedAnyway() throws IOException {
        Landing landing = landingOfMember();
        int port = server.port();
        // The server is stopped inside try/finally, so a new one is running for the rest of the
        // test even if an assertion fails.
        server.stop();
        try {
            landing.findViewById(R.id.btnLogout).performClick();
            click(R.id.img_close);
            click(R.id.btnYes);
            // The failure is reported in a SweetAlertDialog, so the test waits until that is the
            // latest dialog.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
            assertEquals("Could not reach the server. Please try again.",
                    ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
            assertNull(startedBy(landing));
            assertTrue(Helper.getBoolValue("IS_LOGIN"));
            // The stored token is kept so that the member can try again.
            assertFalse(Helper.getStringValue("era_tkn").isEmpty());
        } finally {
            File data = File.createTempFile("data", ".json");
            Files.write(data.toPath(), DATA.getBytes(StandardCharsets.UTF_8));
            // The new server uses the same port and outbox and is loaded from a fresh copy of
            // DATA, so it holds no session for the stored token.
            server = new DistrictServer(data, port, outbox);
        }

        // The new server knows no session: its refusal still logs the member out here.
        landing.findViewById(R.id.btnLogout).performClick();
        click(R.id.img_close);
        click(R.id.btnYes);
        // Landing's logout request is asynchronous, so the test waits for the started activity.
        waitFor(() -> startedBy(landing) != null);
        assertEquals(LoginActivity.class.getName(), startedBy(landing).getComponent().getClassName());
        assertFalse(Helper.getBoolValue("IS_LOGIN"));
    }
}
