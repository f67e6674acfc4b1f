/*
 * Drives the Login screen by typing a member number and a password and tapping the login button,
 * against the test server. A correct login stores the session and starts Landing. A wrong password
 * shows the server's message in a dialog, and an empty field is answered with a toast.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    /**
     * Each call launches a new Login, so a later call in the same test types into a fresh screen.
     */
    private static Login logIn(String memberNo, String password) {
        Login login = launch(Login.class);
        ((TextView) login.findViewById(R.id.edt_email)).setText(memberNo);
        ((TextView) login.findViewById(R.id.edt_pass)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void memberLogsInAndLandingOpens() {
        Login login = logIn("1001", "lion1001");
        // The login answer comes back asynchronously, so the test waits for the started activity.
        waitFor(() -> startedBy(login) != null);
        assertEquals(Landing.class.getName(), startedBy(login).getComponent().getClassName());
        assertTrue(Helper.getBoolValue("IS_LOGIN"));
        // A non-empty era_tkn shows that the server's token was stored.
        assertFalse(Helper.getStringValue("era_tkn").isEmpty());
        assertEquals("Asha Mehta", Helper.getStringValue("mem_name"));
        assertEquals("Lions Club of Riverside", Helper.getStringValue("club_name"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Login login = logIn("1001", "wrong");
        // The latest dialog may not yet be the error one, so the test waits until it has the
        // error_text view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.error_text) != null);
        assertEquals("Invalid member number or password.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_text)).getText().toString());
        assertFalse(Helper.getBoolValue("IS_LOGIN"));
        // A refused login starts no activity.
        assertEquals(null, startedBy(login));
    }

    @Test
    public void theFieldAsksForTheMemberNumberAndEmptyFieldsShowTheirValidationMessages() {
        Login login = logIn("", "lion1001");
        assertEquals("Member number", ((TextView) login.findViewById(R.id.edt_email)).getHint().toString());
        // The toast is read right after the click with no waiting, so an empty field is caught
        // during the click itself.
        assertEquals("Please enter your member number", ShadowToast.getTextOfLatestToast());
        logIn("1001", "");
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
    }
}
