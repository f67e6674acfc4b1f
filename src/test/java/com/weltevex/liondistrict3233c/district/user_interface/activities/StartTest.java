/*
 * Checks Start's two paths. With no stored session it offers buttons for Login and Register. With
 * a token and the login flag stored, it starts Landing and finishes.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import org.junit.Test;

public class StartTest extends ServerTest {

    @Test
    public void withoutSessionItOffersLoginAndRegister() {
        Start start = launch(Start.class);
        start.findViewById(R.id.layLogin).performClick();
        // The Login intent is already there right after the click.
        assertEquals(Login.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> true);
        start.findViewById(R.id.layReg).performClick();
        // Register's intent is only checked after waiting, by peeking so the started intent stays
        // queued.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null
                && shadowOf(start).peekNextStartedActivity().getComponent().getClassName().equals(Register.class.getName()));
    }

    @Test
    public void withStoredSessionItGoesStraightToLanding() {
        // Both the token and the IS_LOGIN flag are stored before launch, as the stored-session
        // path needs.
        Helper.setStringValue("era_tkn", "token");
        Helper.setBoolValue("IS_LOGIN", true);
        Start start = launch(Start.class);
        assertEquals(Landing.class.getName(), startedBy(start).getComponent().getClassName());
        // Start finishes itself after handing over to Landing.
        assertTrue(start.isFinishing());
    }
}
