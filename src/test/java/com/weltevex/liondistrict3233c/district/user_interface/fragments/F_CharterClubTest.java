/*
 * Tests the charter club fragment, hosted on its own in a screen started with an empty intent.
 * With the default data, the server's message must appear in a SweetAlertDialog. With a charter
 * date added to the data, the latest dialog must close without being that alert.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.user_interface.activities.WpBirthday;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class F_CharterClubTest extends ServerTest {

    /** Hosts the fragment in a district screen that makes no call of its own. */
    private static F_CharterClub host() {
        WpBirthday activity = launch(WpBirthday.class, new Intent());
        F_CharterClub fragment = new F_CharterClub();
        // commitNow attaches the fragment synchronously, so it is already added when host()
        // returns and the waits below can begin at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aYearWithoutNewClubsShowsTheServersMessage() {
        host();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("No clubs were chartered this year.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void aClubCharteredThisYearIsAnsweredWithoutAnAlert() throws Exception {
        // Adds a club_est_date field after every "zone_id":"2" entry, which gives those clubs a
        // charter date.
        load(DATA.replace("\"zone_id\":\"2\",", "\"zone_id\":\"2\",\"club_est_date\":\"2026-09-15\","));
        host();
        // Waits until the most recent dialog has closed; the next line then checks that this
        // dialog was not the alert.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }
}
