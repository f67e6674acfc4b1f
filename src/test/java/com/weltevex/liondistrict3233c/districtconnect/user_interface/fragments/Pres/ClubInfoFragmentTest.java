/*
 * Drives the President's Club Info form against the server's stored club 2001. open() goes through
 * the drawer, lets the fragment commit and waits until the form's clubInfo has a club id, which
 * shows the record has arrived. The first test edits the form, picks a logo, saves, and checks
 * that the stored logo file has the same bytes as the file sent. It then reopens the form to see
 * the saved values come back. The second test shows that an empty establishment date blocks the
 * save with a Snackbar until a date is picked.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Club Info from the President's home: the club's record (clubs/retrive with the token), saved with a logo (clubs/update). */
public class ClubInfoFragmentTest extends ClubOfficerScreens {

    private static ClubInfoFragment open(MainActivityPres home) {
        home.navigationDrawerClick("CLUB_INFO");
        // Lets the fragment transaction run so that frameLayoutMain holds the form.
        shadowOf(Looper.getMainLooper()).idle();
        ClubInfoFragment form = (ClubInfoFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        // An empty club id means the record has not been loaded yet.
        waitFor(() -> !form.clubInfo.getClub_id().isEmpty());
        return form;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Picks an image from the gallery through the form's button. */
    private static void pickLogo(MainActivityPres home, ClubInfoFragment form) throws IOException {
        // Grants the storage permission first, so the pick goes straight to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Gallery.pick(home, form.pickImageButton, 360, 480);
    }

    @Test
    public void thePresidentSeesTheClubsRecordAndSavesItWithANewLogo() throws IOException {
        load(DATA);
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        ClubInfoFragment form = open(home);
        assertEquals("riverside@example.org", text(form.emailEdit));
        assertEquals("1998-04-12", text(form.estDateEdit));
        assertEquals("We serve", text(form.sloganEdit));

        form.sloganEdit.setText("Where there is a need");
        form.websiteEdit.setText("https://riverside.example.org");
        pickLogo(home, form);
        form.nextButton.performClick();
        // message() shows the success text once the update has been answered.
        assertEquals("The club's information has been updated.", message());

        // The server stores the uploaded logo under a file name of its own.
        String logo = record("clubs", "club_no", "2001").get("club_logo").getAsString();
        File sent = new File(form.logoPath);
        try (InputStream served = new URL(System.getProperty("lions.server") + "lion_ass/images/member/" + logo).openStream()) {
            // Byte equality shows the server kept the file the form sent, unchanged.
            assertArrayEquals(Files.readAllBytes(sent.toPath()), served.readAllBytes());
        }
        // Leaving the form and opening it again makes it load the record afresh from the server.
        home.navigationDrawerClick("HOME");
        ClubInfoFragment again = open(home);
        assertEquals("Where there is a need", text(again.sloganEdit));
        assertEquals("https://riverside.example.org", text(again.websiteEdit));
        assertEquals("riverside@example.org", text(again.emailEdit));
        // The reloaded record names the same logo file that was stored.
        assertEquals(logo, again.clubInfo.getClub_logo());
    }

    @Test
    public void withoutAnEstablishmentDateNothingIsSentUntilOneIsPicked() throws IOException {
        load(DATA);
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        ClubInfoFragment form = open(home);
        // An empty date is what blocks the save.
        form.estDateEdit.setText("");
        form.sloganEdit.setText("Unsaved");
        form.nextButton.performClick();
        waitFor(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Please Select Club Establish Date", text(home.findViewById(com.google.android.material.R.id.snackbar_text)));
        // No SweetAlertDialog means no update went out, which the unchanged slogan on the server
        // confirms.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("We serve", record("clubs", "club_no", "2001").get("club_slogan").getAsString());

        form.estDateEdit.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 3 is April and the field reads "1998-04-20".
        picker.updateDate(1998, 3, 20);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Lets the date callback run before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1998-04-20", text(form.estDateEdit));
        form.nextButton.performClick();
        assertEquals("The club's information has been updated.", message());
        assertEquals("1998-04-20", record("clubs", "club_no", "2001").get("club_est_date").getAsString());
        // The slogan typed before the blocked save is sent with this later save.
        assertEquals("Unsaved", record("clubs", "club_no", "2001").get("club_slogan").getAsString());
    }
}
