/*
 * Drives password recovery from the sign-in screen. The login's link starts GetPasswordActivity, a
 * dialog then offers the member's mobile or email, and choosing one leads to a confirmation dialog
 * and an SMS in the outbox. The tests also check the toast shown by each field check, the server's
 * message when no contact matches, and the dialog hiding the email choice for a member who has
 * none. ask fills the three fields and taps the button.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Recovering the password from the connect sign-in (GetPasswordActivity). */
public class GetPasswordTest extends ServerTest {

    /**
     * Every call overwrites all three fields, so nothing from an earlier call stays behind.
     * Returning the screen lets ask wrap launch directly, as in aMemberGetsThePasswordByMobile.
     */
    static GetPasswordActivity ask(GetPasswordActivity screen, String memberNo, String clubNo, String mobile) {
        ((TextView) screen.findViewById(R.id.edtMemberNumber)).setText(memberNo);
        ((TextView) screen.findViewById(R.id.edtClubNumber)).setText(clubNo);
        ((TextView) screen.findViewById(R.id.edtMemberMobile)).setText(mobile);
        screen.findViewById(R.id.btnGetPassword).performClick();
        return screen;
    }

    @Test
    public void aMemberGetsThePasswordByMobile() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tvGetPassword).performClick();
        // The intent the login started is the one used to launch the screen.
        Intent intent = startedBy(login);
        assertEquals(GetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ask(launch(GetPasswordActivity.class, intent), "1001", "2001", "9876500001");
        // The latest dialog can be some other dialog, so the choice dialog is recognised by its
        // rg_otp group.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rg_otp) != null);
        Dialog choice = ShadowDialog.getLatestDialog();
        RadioButton mobile = choice.findViewById(R.id.rd_mobile);
        assertEquals("9876500001", mobile.getText().toString());
        assertEquals("asha@example.org", ((RadioButton) choice.findViewById(R.id.rd_email)).getText().toString());
        mobile.setChecked(true);
        choice.findViewById(R.id.btn_otp_select).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Your password has been sent to 9876500001.",
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // The SMS carries member 1001's password.
        assertTrue(outbox().contains("SMS to 9876500001: Your password for member number 1001 is lion1001"));
    }

    @Test
    public void checksShowTheirMessages() throws Exception {
        GetPasswordActivity screen = launch(GetPasswordActivity.class, new Intent());
        // Each row holds member number, club number, mobile and the expected toast, and gets
        // exactly one field wrong. The last row's mobile has nine digits.
        String[][] table = {
                {"", "2001", "9876500001", "Please Enter Memberno."},
                {"1001", "", "9876500001", "Please Enter Clubno."},
                {"1001", "2001", "", "Please Enter Mobileno."},
                {"1001", "2001", "987650000", "Please enter 10 digit Mobileno."},
        };
        for (String[] row : table) {
            ask(screen, row[0], row[1], row[2]);
            assertEquals(row[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the failing checks reached the server's answer dialog.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog));

        // Member 1001 with club 2002 matches no record.
        ask(screen, "1001", "2002", "9876500001");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("No contact information found.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void aMemberWithoutEmailIsOfferedOnlyTheMobile() {
        ask(launch(GetPasswordActivity.class, new Intent()), "1002", "2002", "9876500002");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rg_otp) != null);
        // The email choice is hidden with GONE, not merely left empty.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.rd_email).getVisibility());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.rd_mobile).getVisibility());
    }
}
