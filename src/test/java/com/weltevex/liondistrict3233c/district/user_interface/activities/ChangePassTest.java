/*
 * Checks the change-password screen end to end. Each test signs member 1001 in, opens ChangePass
 * and fills its three fields through submit. It then checks what the screen does and, through
 * logsIn, which password the server now accepts. A successful change must show the confirmation
 * alert, close the screen once the alert's positive button is tapped, and make only the new
 * password work. Input refused by the screen or by the server must leave "lion1001" working.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Change password from the drawer's entry: the checks, the server's answer, the next login. */
public class ChangePassTest extends ServerTest {

    /**
     * Sets all three fields before the click, then idles the main looper so that work posted by
     * the click runs before the caller asserts.
     */
    private static void submit(ChangePass screen, String old, String fresh, String confirm) {
        ((TextView) screen.findViewById(R.id.edt_old_pass)).setText(old);
        ((TextView) screen.findViewById(R.id.edt_new_pass)).setText(fresh);
        ((TextView) screen.findViewById(R.id.edt_c_pass)).setText(confirm);
        screen.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asks the server directly for member 1001, bypassing the screen, so the stored password is
     * checked rather than what the screen reports. The call is synchronous, and a failed request
     * throws IOException.
     */
    private static boolean logsIn(String password) throws IOException {
        return WebServiceHelper.memLogin("1001", password).execute().body().isStatus();
    }

    @Test
    public void newPasswordWorksAtTheNextLogin() throws IOException {
        LandingTest.signIn("1001", "lion1001");
        ChangePass screen = launch(ChangePass.class);
        submit(screen, "lion1001", "newlion9", "newlion9");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your password has been changed.", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertTrue(logsIn("newlion9"));
        // The old password must now fail, so the change replaced it rather than adding a second
        // password.
        assertFalse(logsIn("lion1001"));
    }

    @Test
    public void theChecksShowTheirMessagesAndSendNothing() throws IOException {
        LandingTest.signIn("1001", "lion1001");
        ChangePass screen = launch(ChangePass.class);
        // Each row holds the old password, the new one, the confirmation and the expected toast.
        // The rows cover an empty old password, an empty new one, "abc12" at five characters (one
        // short of six), and a confirmation that differs only in its last character.
        String[][] cases = {{"", "newlion9", "newlion9", "Please enter your old password"},
                {"lion1001", "", "", "Please enter a new password"},
                {"lion1001", "abc12", "abc12", "The password must have at least 6 characters"},
                {"lion1001", "newlion9", "newlion8", "The passwords do not match"}};
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the four cases may reach the server, so the original password still logs in.
        assertTrue(logsIn("lion1001"));
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() throws IOException {
        LandingTest.signIn("1001", "lion1001");
        ChangePass screen = launch(ChangePass.class);
        submit(screen, "wrong1", "newlion9", "newlion9");
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.findViewById(R.id.error_text) != null;
        });
        assertEquals("Your old password is wrong.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_text)).getText().toString());
        // A refusal from the server must not close the screen.
        assertFalse(screen.isFinishing());
        assertTrue(logsIn("lion1001"));
    }
}
