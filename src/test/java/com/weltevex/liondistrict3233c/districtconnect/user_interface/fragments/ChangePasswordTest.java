/*
 * Tests the change-password fragment reached from a President's drawer and the logout that follows
 * it. Every test starts signed in as member 1001. form taps the drawer entry and takes the
 * fragment from the main frame, and change fills the three fields and reports either a local toast
 * or the dialog type and text. The tests cover a successful change with logout and sign-in, each
 * validation message, a wrong old password, and a request made after the session token was
 * replaced.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** A President changes the password from the home's drawer, then logs out back to the connect login. */
public class ChangePasswordTest extends ServerTest {

    @Before
    public void signInAsPresident() throws IOException {
        ConnectSession.reset();
        signIn("1001", "lion1001", "President");
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** Taps the drawer's entry with the given text. */
    private static void drawer(MainActivityPres home, String entry) {
        RecyclerView drawer = home.findViewById(R.id.recyclerDrawer);
        // Measuring and laying out at a large fixed size gives each drawer row a view holder;
        // without this, findViewHolderForAdapterPosition returns null for rows that were never
        // laid out.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 20000);
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            View row = drawer.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tvdrawerItemName)).getText().toString().equals(entry)) {
                row.findViewById(R.id.relCardDrawer).performClick();
                waitFor(() -> true);
                return;
            }
        }
        // Fails the test when no row shows exactly the given text.
        throw new AssertionError("no drawer entry " + entry);
    }

    private static ChangePassword form(MainActivityPres home) {
        drawer(home, "Change Password");
        assertEquals("Change Password", home.tvToolbarTitle.getText().toString());
        // The drawer swaps the fragment in frameLayoutMain, so the form is read from there once
        // the toolbar title confirms the switch.
        return (ChangePassword) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
    }

    /** Fills the three fields and taps Change; returns the toast or server dialog text that follows. */
    private static String change(ChangePassword form, String old, String changed, String confirm) {
        // Clears earlier toasts and dialogs, so whatever is read after the tap belongs to this
        // attempt only.
        ShadowToast.reset();
        ShadowDialog.reset();
        form.oldPasswordEdit.setText(old);
        form.newPasswordEdit.setText(changed);
        form.confirmPasswordEdit.setText(confirm);
        form.changeButton.performClick();
        // A toast comes from the form's own checks; without one, the outcome is the
        // SweetAlertDialog that follows.
        if (ShadowToast.getLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The alert type is put in front of the text so the tests can tell success from error, as
        // in SUCCESS_TYPE followed by the message.
        return dialog.getAlertType() + " " + dialog.getContentText();
    }

    @Test
    public void changeThePasswordThenLogOutAndSignInWithIt() {
        MainActivityPres home = home(MainActivityPres.class);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE + " Your password has been changed.",
                change(form(home), "lion1001", "Pride#2027", "Pride#2027"));

        drawer(home, "Logout");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to logout?", shadowOf(confirm).getMessage().toString());
        // Confirming must finish the home, start LoginActivity, clear the login flag and empty the
        // stored era_tkn.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(home::isFinishing);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(new MyPrefs(home).getIsLogin());
        assertEquals("", Helper.getStringValue("era_tkn"));

        // The new password must now work at the login screen, which leads back to the President
        // home.
        LoginActivity again = launch(LoginActivity.class, login);
        ((TextView) again.findViewById(R.id.edtMemberNumber)).setText("1001");
        ((TextView) again.findViewById(R.id.edtMemberPassword)).setText("Pride#2027");
        again.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> startedBy(again) != null);
        assertEquals(MainActivityPres.class.getName(), startedBy(again).getComponent().getClassName());
        assertTrue(new MyPrefs(again).getIsLogin());
    }

    @Test
    public void eachCheckShowsItsMessageAndAWrongOldPasswordIsRefused() {
        ChangePassword form = form(home(MainActivityPres.class));
        assertEquals("Please Enter Old Password", change(form, "", "Pride#2027", "Pride#2027"));
        // lion1 has five characters, one fewer than the check's minimum of six; Prid# fails the
        // same length check for the new password.
        assertEquals("Old Password length must between 6 to 15", change(form, "lion1", "Pride#2027", "Pride#2027"));
        assertEquals("Please Enter New Password", change(form, "lion1001", "", ""));
        assertEquals("Password length must between 6 to 15", change(form, "lion1001", "Prid#", "Prid#"));
        // The comparison is case-sensitive, so pride#2027 does not match Pride#2027.
        assertEquals("Password not match", change(form, "lion1001", "Pride#2027", "pride#2027"));
        assertEquals(SweetAlertDialog.ERROR_TYPE + " Your old password is wrong.", change(form, "lion1002", "Pride#2027", "Pride#2027"));
        // After all these refusals, the server still holds the original password.
        assertEquals("lion1001", server.data.getAsJsonArray("members").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void aChangeAfterTheSessionHasEndedShowsTheFailureInsteadOfClosing() {
        MainActivityPres home = home(MainActivityPres.class);
        ChangePassword form = form(home);
        // With the stored token replaced, the request fails; the form shows the error dialog
        // rather than closing, and the server's copy of the password stays unchanged.
        new MyPrefs(home).setEraToken("ended");
        assertEquals(SweetAlertDialog.ERROR_TYPE + " Could not reach the server. Please try again.",
                change(form, "lion1001", "Pride#2027", "Pride#2027"));
        assertEquals("lion1001", server.data.getAsJsonArray("members").get(0).getAsJsonObject().get("password").getAsString());
    }
}
