/*
 * Checks the edit-profile screen for member 1001. openForm launches Edit and waits until the
 * member number shows, which is the sign that the form is filled. The first test changes name,
 * occupation, city, blood group, salutation, birth date and photo, saves, and opens a second form
 * to check every change. The second test overwrites the stored token before saving and expects the
 * form to stay open with an alert.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Edit own profile from the drawer: the form, its dialogs, a photo from the gallery, Save. */
public class EditTest extends ServerTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view bound through ButterKnife, which takes the next click once the main looper has run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Edit openForm() {
        Edit edit = launch(Edit.class);
        // The member number appears only once the profile has loaded, so its text is the signal
        // that the fields hold server data.
        waitFor(() -> text(edit, R.id.textMemNo).equals("1001"));
        return edit;
    }

    private static void pickPhoto(Edit edit) throws IOException {
        // Grants storage and camera permissions up front so no permission request interrupts the
        // photo pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Gallery.pick(edit, edit.findViewById(R.id.userBG), 360, 480);
    }

    /** In native graphics, as the start runs, where decoding the picked photo needs java.io opened to Robolectric. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedProfileWithCityBloodGroupDateAndPhotoShowsAtTheNextLoad() throws IOException {
        // Adds a second city, Hillview, after Riverside in the cities array, giving the city
        // dialog a choice other than the current city.
        load(DATA.replace("{\"city_id\":\"1\",\"city_name\":\"Riverside\"}",
                "{\"city_id\":\"1\",\"city_name\":\"Riverside\"},{\"city_id\":\"2\",\"city_name\":\"Hillview\"}"));
        LandingTest.signIn("1001", "lion1001");
        Edit edit = openForm();
        assertEquals("Asha Mehta", text(edit, R.id.editMName));
        assertEquals("Riverside", text(edit, R.id.textMemCityname));
        assertEquals("B+", text(edit, R.id.textMemBlood));
        assertEquals("Lions Club of Riverside", text(edit, R.id.textMemClubname));

        ((TextView) edit.findViewById(R.id.editMName)).setText("Asha R. Mehta");
        ((TextView) edit.findViewById(R.id.editMOccupation)).setText("Teacher");
        click(edit, R.id.btmMCitySelect);
        waitFor(() -> edit.cityDialog != null && edit.cityDialog.isShowing());
        RecyclerView cities = edit.cityDialog.findViewById(R.id.recyclerViewCity);
        // Measuring and laying out at 480 by 800 creates the dialog list's child views, so
        // getChildAt(0) exists.
        cities.measure(0, 0);
        cities.layout(0, 0, 480, 800);
        assertEquals("Hillview", ((TextView) cities.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        cities.getChildAt(0).performClick();
        // Choosing a city must close the dialog.
        assertFalse(edit.cityDialog.isShowing());
        click(edit, R.id.btmMblood);
        // The btnAB2 button is the one whose value the reloaded form shows as "AB-".
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAB2).performClick();
        click(edit, R.id.btmMSalution);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDr).performClick();
        click(edit, R.id.btmMbdate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March, and the field shows day-month-year:
        // "05-03-1980".
        picker.updateDate(1980, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idles so the date listener writes the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-03-1980", text(edit, R.id.textMemBirthdate));
        pickPhoto(edit);

        click(edit, R.id.btnSave);
        waitFor(edit::isFinishing);
        assertEquals("Profile Update Successfuly..", ShadowToast.getTextOfLatestToast());

        // A new Edit loads the profile again, so these checks see what the save stored rather than
        // what the old form held.
        Edit again = openForm();
        assertEquals("Asha R. Mehta", text(again, R.id.editMName));
        assertEquals("Teacher", text(again, R.id.editMOccupation));
        assertEquals("Hillview", text(again, R.id.textMemCityname));
        assertEquals("AB-", text(again, R.id.textMemBlood));
        assertEquals("Dr.", text(again, R.id.textMemSalution));
        assertEquals("05-03-1980", text(again, R.id.textMemBirthdate));
        // The mobile number was never edited and must come back unchanged.
        assertEquals("9876500001", text(again, R.id.textMemMoNo));
        // The photo URL must be "1001_" followed by digits and ".jpg", whatever the digits are.
        assertTrue(again.profileData.getMemPhoto().matches("https://media.example/images/member/1001_\\d+\\.jpg"));
    }

    @Test
    public void aSaveAfterTheSessionEndedShowsTheServersMessageAndKeepsTheForm() throws IOException {
        LandingTest.signIn("1001", "lion1001");
        Edit edit = openForm();
        // Overwrites the token stored at sign-in, so the save goes out with a token that no
        // sign-in produced.
        Helper.setStringValue("era_tkn", "ended");
        click(edit, R.id.btnSave);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Could not reach the server. Please try again.",
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // The failure must not close the form.
        assertFalse(edit.isFinishing());
    }
}
