/*
 * Drives the Register screen from input to sent password. The static helpers fill the member, club
 * and mobile fields, tap a given button, and then wait for one of three dialogs: the contact
 * choice, the success alert or the error dialog. ResetTest imports these helpers, so changing
 * their signatures or waiting rules affects both classes. The tests check the contacts offered,
 * the line recorded by outbox() after a send, and the order of the input checks.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RegisterTest extends ServerTest {

    /** Types member, club and mobile number into the screen's fields and taps its button. */
    static void submit(Activity screen, int button, String memberNo, String clubNo, String mobile) {
        ((TextView) screen.findViewById(R.id.edt_member_number)).setText(memberNo);
        ((TextView) screen.findViewById(R.id.edt_club_number)).setText(clubNo);
        ((TextView) screen.findViewById(R.id.edt_mo_number)).setText(mobile);
        // The button id is a parameter so the same helper can press Register's btnRegister and
        // Reset's btnGenPass.
        screen.findViewById(button).performClick();
        // Running the idle main looper lets work posted by the click finish, so a toast or dialog
        // exists before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the dialog that offers the member's contacts. */
    static Dialog contactDialog() {
        // The contact dialog is told apart from other dialogs by its rg_otp radio group. It must
        // also be showing, so a dismissed earlier dialog cannot satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rg_otp) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the success alert and gives its text. */
    static String successText() {
        // The success alert is recognised only by being a SweetAlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    /** Waits for the error dialog and gives its text. */
    static String errorText() {
        // The error dialog is recognised by its error_text view and must be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.error_text) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_text)).getText().toString();
    }

    @Test
    public void memberFromStartChoosesEmailAndThePasswordIsSentThere() throws IOException {
        Start start = launch(Start.class);
        start.findViewById(R.id.layReg).performClick();
        // Start fires its intent only after the click has been processed, so the test waits for it
        // and then launches Register with that same intent.
        waitFor(() -> startedBy(start) != null);
        Register register = launch(Register.class, startedBy(start));
        submit(register, R.id.btnRegister, "1001", "2001", "9876500001");

        Dialog dialog = contactDialog();
        RadioButton mobile = dialog.findViewById(R.id.rd_mobile);
        RadioButton email = dialog.findViewById(R.id.rd_email);
        // For member 1001 the radio buttons carry the member's mobile and e-mail as their labels,
        // taken from the loaded data.
        assertEquals("9876500001", mobile.getText().toString());
        assertEquals("asha@example.org", email.getText().toString());
        email.setChecked(true);
        dialog.findViewById(R.id.btn_otp_select).performClick();

        assertEquals("Your password has been sent to asha@example.org.", successText());
        // Sending closes the contact dialog. outbox() then holds exactly one e-mail line with the
        // password, which is "lion1001" for this member.
        assertFalse(dialog.isShowing());
        assertEquals("E-mail to asha@example.org: Your password for member number 1001 is lion1001\n", outbox());
    }

    @Test
    public void inputChecksStopAtTheFirstFaultWithItsMessage() throws IOException {
        Register register = launch(Register.class);
        // Each submission fixes the previous fault and leaves the next one, so the four toasts
        // show the checks run in order: member, club, mobile present, then mobile length. A club
        // of a single space counts as empty, and 9 digits fails the length check.
        submit(register, R.id.btnRegister, "", "2001", "9876500001");
        assertEquals("Please enter your member number", ShadowToast.getTextOfLatestToast());
        submit(register, R.id.btnRegister, "1001", " ", "9876500001");
        assertEquals("Please enter your club number", ShadowToast.getTextOfLatestToast());
        submit(register, R.id.btnRegister, "1001", "2001", "");
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        submit(register, R.id.btnRegister, "1001", "2001", "987650000");
        assertEquals("The mobile number must have 10 digits", ShadowToast.getTextOfLatestToast());
        // None of the faulty inputs opened a dialog or sent anything.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals("", outbox());
    }

    @Test
    public void detailsOfNoMemberAndARefusedSendShowTheirMessages() throws IOException {
        Register register = launch(Register.class);
        // A valid member number paired with another club yields the "No contact information
        // found." error.
        submit(register, R.id.btnRegister, "1001", "2002", "9876500001");
        assertEquals("No contact information found.", errorText());
        // Closes the first error dialog and lets its dismissal run before the next submission.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The member leaves the data between the two calls: the server's refusal is shown.
        submit(register, R.id.btnRegister, "1002", "2002", "9876500002");
        Dialog dialog = contactDialog();
        // The data is reloaded after the contacts were fetched, renaming member 1002 to 1003, so
        // the send step finds no member.
        load(DATA.replace("\"mem_no\":\"1002\"", "\"mem_no\":\"1003\""));
        ((RadioButton) dialog.findViewById(R.id.rd_mobile)).setChecked(true);
        dialog.findViewById(R.id.btn_otp_select).performClick();
        assertEquals("No member found with this number.", errorText());
        // The refused send leaves the outbox empty.
        assertEquals("", outbox());
    }
}
