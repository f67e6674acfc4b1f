/*
 * Runs the password reset screen with RegisterTest's helpers, pressing btnGenPass instead of
 * btnRegister. One test arrives from Login and gets the password by SMS, and the other walks the
 * input checks and a mobile that does not match the member.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static com.weltevex.liondistrict3233c.district.user_interface.activities.RegisterTest.contactDialog;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.RegisterTest.errorText;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.RegisterTest.submit;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.RegisterTest.successText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class ResetTest extends ServerTest {

    @Test
    public void memberFromLoginGetsThePasswordByTheOnlyContactOffered() throws IOException {
        Login login = launch(Login.class);
        login.findViewById(R.id.btnReset).performClick();
        // Reset is launched with the intent that Login's reset button fired.
        Reset reset = launch(Reset.class, startedBy(login));
        submit(reset, R.id.btnGenPass, "1002", "2002", "9876500002");

        Dialog dialog = contactDialog();
        assertEquals("9876500002", ((RadioButton) dialog.findViewById(R.id.rd_mobile)).getText().toString());
        // For member 1002 only the mobile is offered; the e-mail choice is GONE rather than merely
        // unchecked.
        assertEquals(View.GONE, dialog.findViewById(R.id.rd_email).getVisibility());
        // Tapping send before choosing a contact leaves the dialog open, so a choice is required.
        dialog.findViewById(R.id.btn_otp_select).performClick();
        assertTrue(dialog.isShowing());
        ((RadioButton) dialog.findViewById(R.id.rd_mobile)).setChecked(true);
        dialog.findViewById(R.id.btn_otp_select).performClick();

        assertEquals("Your password has been sent to 9876500002.", successText());
        // The outbox records an SMS line instead of an e-mail line, with this member's password.
        assertEquals("SMS to 9876500002: Your password for member number 1002 is lion1002\n", outbox());
    }

    @Test
    public void inputChecksAndAMismatchedMobileShowTheirMessages() throws IOException {
        Reset reset = launch(Reset.class);
        submit(reset, R.id.btnGenPass, " ", "2002", "9876500002");
        assertEquals("Please enter your member number", ShadowToast.getTextOfLatestToast());
        submit(reset, R.id.btnGenPass, "1002", "", "9876500002");
        assertEquals("Please enter your club number", ShadowToast.getTextOfLatestToast());
        // The literal text "null" is rejected with the same message as an empty field.
        submit(reset, R.id.btnGenPass, "1002", "2002", "null");
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        submit(reset, R.id.btnGenPass, "1002", "2002", "98765");
        assertEquals("The mobile number must have 10 digits", ShadowToast.getTextOfLatestToast());

        // 9876500001 is the mobile offered for member 1001, so pairing it with member 1002 gives
        // no contact information and sends nothing.
        submit(reset, R.id.btnGenPass, "1002", "2002", "9876500001");
        assertEquals("No contact information found.", errorText());
        assertEquals("", outbox());
    }
}
