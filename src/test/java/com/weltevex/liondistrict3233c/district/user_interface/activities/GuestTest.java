/*
 * Taps the guest button on Login and on Register, checks the intent that opens Landing and the
 * guest flag kept by Helper, then launches Landing with that same intent and reads its drawer.
 * drawerEntries turns the visibility of four drawer entries into one short string, so a single
 * assertion covers all of them. The last test starts as a guest and then signs in as member 1001,
 * showing that the sign-in clears the guest flag and switches the drawer to the member's entries.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;

import org.junit.Test;

/** Continue as guest: Landing opens without a session and its drawer offers Login. */
public class GuestTest extends ServerTest {

    /**
     * Masking the intent's flags with this value and comparing the result to it checks that both
     * flags are set while ignoring any others; flags of NEW_TASK | CLEAR_TASK | SINGLE_TOP mask to
     * NEW_TASK | CLEAR_TASK and pass.
     */
    private static final int NEW_TASK_CLEARED = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /** The visibility of the drawer's Login, Edit, Change password and Logout entries. */
    private static String drawerEntries(Landing landing) {
        // Each character of the result follows this order, so "+---" means only Login is shown and
        // "-+++" means Login is hidden while Edit, Change password and Logout are shown.
        int[] ids = {R.id.btnLogin, R.id.btnEdit, R.id.btnChangePass, R.id.btnLogout};
        StringBuilder shown = new StringBuilder();
        // Only VISIBLE gives "+"; INVISIBLE and GONE both give "-".
        for (int id : ids) shown.append(landing.findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-");
        return shown.toString();
    }

    @Test
    public void guestFromLoginGetsLandingWhoseDrawerOffersLogin() {
        Login login = launch(Login.class);
        login.findViewById(R.id.btnGuest).performClick();
        Intent intent = startedBy(login);
        assertEquals(Landing.class.getName(), intent.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEARED, intent.getFlags() & NEW_TASK_CLEARED);
        // The guest tap must finish Login as well as start Landing.
        assertTrue(login.isFinishing());
        assertTrue(Helper.getBoolValue("IS_GUEST_LOGIN"));

        // Launching with the captured intent starts Landing with the same extras and flags that
        // Login gave it.
        Landing landing = launch(Landing.class, intent);
        assertEquals("+---", drawerEntries(landing));
        assertEquals("Welcome Guest", ((TextView) landing.findViewById(R.id.userName)).getText().toString());
        landing.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), startedBy(landing).getComponent().getClassName());
    }

    @Test
    public void guestFromRegisterGetsLandingInANewTask() {
        Register register = launch(Register.class);
        register.findViewById(R.id.btnGuest).performClick();
        Intent intent = startedBy(register);
        assertEquals(Landing.class.getName(), intent.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEARED, intent.getFlags() & NEW_TASK_CLEARED);
        assertTrue(register.isFinishing());
        assertEquals("+---", drawerEntries(launch(Landing.class, intent)));
    }

    @Test
    public void memberLoginAfterGuestGetsTheMembersDrawer() {
        Login guest = launch(Login.class);
        guest.findViewById(R.id.btnGuest).performClick();
        // Takes the intent the guest tap queued, so the intent read from the member sign-in below
        // is the one Landing is launched with.
        shadowOf(guest).getNextStartedActivity();
        Login login = launch(Login.class);
        ((TextView) login.findViewById(R.id.edt_email)).setText("1001");
        ((TextView) login.findViewById(R.id.edt_pass)).setText("lion1001");
        login.findViewById(R.id.btnLogin).performClick();
        // The sign-in waits on the server's answer, so the started intent shows up only after some
        // delay.
        waitFor(() -> startedBy(login) != null);
        // The guest flag set by the earlier tap is cleared by the member sign-in.
        assertFalse(Helper.getBoolValue("IS_GUEST_LOGIN"));

        Landing landing = launch(Landing.class, startedBy(login));
        assertEquals("-+++", drawerEntries(landing));
        TextView name = landing.findViewById(R.id.userName);
        // The drawer's name is filled in only after Landing's own call answers, so it is polled
        // rather than read at once.
        waitFor(() -> name.getText().toString().equals("Lion Asha Mehta"));
    }
}
