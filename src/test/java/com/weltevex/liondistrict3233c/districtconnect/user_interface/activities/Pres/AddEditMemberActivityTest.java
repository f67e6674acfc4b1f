/*
 * Tests adding and editing members through AddEditMemberActivity, started from the President's
 * Members list. Before each test the session is reset, ClubMembers.DATA is loaded, 1001 signs in
 * as President and the list is opened. addForm or the edit row stores the started intent in
 * started, and form builds the activity from it. Fields are filled through the three pages the
 * adapter holds: basic (0), contact (1) and other (2). saveAndReturn hands the closed form's
 * result to the home, and the checks then read the refreshed list and the record that stored()
 * returns for a member number. Missing fields are reported through the Snackbar text.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.names;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.row;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.snackbar;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.stored;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MemberBasicProfileFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MemberOtherFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MembersFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** A President adds and edits members from the Members list (members/insert, members/update), with the form's checks. */
public class AddEditMemberActivityTest extends ServerTest {

    /**
     * The President's home, rebuilt for each test.
     */
    private MainActivityPres home;
    /**
     * The Members list shown in the home, which the tests read after each save.
     */
    private RecyclerView list;
    /** What the list started last for a result. */
    private Intent started;

    @Before
    public void openMembers() throws Exception {
        // Cleared before load so no earlier sign-in carries over.
        ConnectSession.reset();
        load(ClubMembers.DATA);
        signIn("1001", "lion1001", "President");
        home = home(MainActivityPres.class);
        list = MembersFragmentTest.presidentsList(home);
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** The form as the activity that the list started, once its cities, clubs and pages are there. */
    private AddEditMemberActivity form() {
        // Needs started to be set first, by addForm or by the edit row.
        AddEditMemberActivity form = Robolectric.buildActivity(AddEditMemberActivity.class, started).setup().get();
        // Waits for page 2's view too, because the club field and save button live there.
        waitFor(() -> form.viewPager.getAdapter() != null && page(form, 2).getView() != null);
        return form;
    }

    private static androidx.fragment.app.Fragment page(AddEditMemberActivity form, int position) {
        // Pages by position: 0 basic, 1 contact, 2 other.
        return ((AddEditMemberActivity.FragmentTabAdapter) form.viewPager.getAdapter()).getItem(position);
    }

    private static MemberBasicProfileFragment basic(AddEditMemberActivity form) {
        return (MemberBasicProfileFragment) page(form, 0);
    }

    private static MemberOtherFragment other(AddEditMemberActivity form) {
        return (MemberOtherFragment) page(form, 2);
    }

    private static EditText contact(AddEditMemberActivity form, int id) {
        // Contact fields are looked up by id in page 1's view.
        return page(form, 1).getView().findViewById(id);
    }

    /** Picks the row of the list dialog that the field opened. */
    private static void choose(ListView rows, int position) {
        // No row view is passed; position doubles as the id. Idling afterwards runs what the pick
        // posts.
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * month is zero-based as DatePickerDialog takes it: (1988, 4, 20) shows as "20-05-1988".
     */
    private static void pickDate(EditText field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The add form as the list's button opens it. */
    private AddEditMemberActivity addForm() {
        ((ViewGroup) home.findViewById(R.id.frameLayoutMain)).findViewById(R.id.fab).performClick();
        // The fab's start is taken from the queue so that form() can build it.
        started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AddEditMemberActivity.class.getName(), started.getComponent().getClassName());
        return form();
    }

    /** Fills every field of the add form, the photo and the club too. */
    private static void fillIn(AddEditMemberActivity form, String number) throws Exception {
        MemberBasicProfileFragment basic = basic(form);
        basic.edtMemNumber.setText(number);
        basic.edtMemName.setText("Meera Iyer");
        basic.rbFemale.setChecked(true);
        basic.edtMemAddress.setText("3 Temple Road");
        basic.edtCity.performClick();
        // City row 0 shows "Hillview" and is stored as city id 2.
        choose(basic.listDialog.listSearchData, 0);
        basic.edtPincode.setText("411002");
        pickDate(basic.edtDob, 1988, 4, 20);
        // (2026, 6, 1) becomes "01-07-2026", as the list shows later.
        pickDate(basic.edtJoinDate, 2026, 6, 1);
        basic.edtBloodGroup.performClick();
        // Blood group row 6 is stored as "O+".
        choose(basic.listDialog.listSearchData, 6);
        contact(form, R.id.edtMemEmail).setText("meera@example.org");
        contact(form, R.id.edtMemMobile).setText("9876500005");
        other(form).edtClub.performClick();
        // Club row 1 is Lions Club of Riverside, stored as club number 2001.
        choose(other(form).listDialog.listSearchData, 1);
        pickPhoto(form);
    }

    private static void pickPhoto(AddEditMemberActivity form) throws Exception {
        // Granted before the gallery pick that follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Gallery.pick(form, form.selectImageFab, 360, 480);
    }

    /** Saves, and hands the closed form's result back to the home as Android does. */
    private void saveAndReturn(AddEditMemberActivity form, String message) {
        // Save is on the last page, whatever page the form is showing.
        other(form).saveButton.performClick();
        // Finishing means the save succeeded; the toast is checked only after that.
        waitFor(form::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Robolectric does not deliver the result by itself, so it is passed on here so the home
        // can refresh its list.
        shadowOf(home).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void aNewMemberWithPhotoIsSavedAndShowsInTheList() throws Exception {
        AddEditMemberActivity form = addForm();
        fillIn(form, "1005");
        assertEquals("Hillview", basic(form).edtCity.getText().toString());
        assertEquals("20-05-1988", basic(form).edtDob.getText().toString());
        assertEquals("Lions Club of Riverside", other(form).edtClub.getText().toString());

        // Next steps through the pages: 0 to 1 here, and 1 to 2 two lines on.
        basic(form).nextButton.performClick();
        assertEquals(1, form.viewPager.getCurrentItem());
        page(form, 1).getView().findViewById(R.id.btnNext).performClick();
        assertEquals(2, form.viewPager.getCurrentItem());
        saveAndReturn(form, "Member added successfully.");

        // The new member appears as the fourth name, last in the list.
        waitFor(() -> names(list).size() == 4);
        assertEquals(Arrays.asList("Lion Asha Mehta", "Lion Bina Das", "MJF Lion Kiran Rao", "Lion Meera Iyer"), names(list));
        assertEquals("01-07-2026", text(row(list, 3), R.id.tvMemberJoinDate));
        // The stored record holds ids and codes rather than the labels the form showed.
        JsonObject meera = stored(server, "1005");
        assertEquals("2001", meera.get("mem_clubno").getAsString());
        assertEquals("2", meera.get("mem_cityid").getAsString());
        assertEquals("female", meera.get("mem_gender").getAsString());
        assertEquals("O+", meera.get("mem_bloodgroup").getAsString());
        assertEquals("meera@example.org", meera.get("mem_email").getAsString());
        // The photo name is the member number, an underscore and digits.
        assertTrue(meera.get("mem_photo").getAsString().matches("1005_\\d+\\.jpg"));
        ImageView photo = row(list, 3).findViewById(R.id.imgMember);
        // The row's image becomes a Glide drawable once the uploaded photo loads.
        waitFor(() -> photo.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void anEditedMemberKeepsTheRestOfTheRecordAndShowsChangedInTheList() throws Exception {
        // Row 2 is Kiran Rao, member 1003.
        row(list, 2).findViewById(R.id.llEdit).performClick();
        started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("1003", started.getStringExtra("memberNumber"));
        AddEditMemberActivity form = form();
        MemberBasicProfileFragment basic = basic(form);
        assertEquals("Kiran Rao", basic.edtMemName.getText().toString());
        // On edit, the member number cannot be changed.
        assertFalse(basic.edtMemNumber.isEnabled());
        assertEquals("12-03-1975", basic.edtDob.getText().toString());
        assertEquals("kiran@example.org", contact(form, R.id.edtMemEmail).getText().toString());
        assertEquals("Lions Club of Riverside", other(form).edtClub.getText().toString());

        basic.edtMemName.setText("Kiran S. Rao");
        // Selecting tab 2 reaches Save without pressing the pages' Next buttons.
        form.tabLayout.getTabAt(2).select();
        saveAndReturn(form, "Profile updated successfully.");

        // The list keeps Kiran's "MJF Lion" prefix in front of the new name.
        waitFor(() -> names(list).contains("MJF Lion Kiran S. Rao"));
        JsonObject kiran = stored(server, "1003");
        assertEquals("Kiran S. Rao", kiran.get("mem_name").getAsString());
        // The form shows dates as dd-MM-yyyy but the record stores yyyy-MM-dd. The mobile and club
        // that were not touched keep their values.
        assertEquals("1975-03-12", kiran.get("mem_dob").getAsString());
        assertEquals("9876500003", kiran.get("mem_mobile").getAsString());
        assertEquals("2001", kiran.get("mem_clubno").getAsString());
    }

    /** Lets the Snackbar that shows run its time out, so that the next one shows at once. */
    private static void goneAfterItsTime(Activity form) {
        // Four seconds lets the Snackbar time out; it must be gone so the next message can be
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("", snackbar(form));
    }

    @Test
    public void eachPageStopsAtItsFirstMissingFieldWithItsMessage() throws Exception {
        AddEditMemberActivity form = addForm();
        MemberBasicProfileFragment basic = basic(form);
        // fill[i] fills the field that messages[i] reports. Before step i, fields 0 to i-1 are
        // filled. At i = 0 nothing is filled and the member number message shows; at i = 8 all
        // eight fields are filled and only blood group is missing.
        Runnable[] fill = {
                () -> basic.edtMemNumber.setText("1005"),
                () -> basic.edtMemName.setText("Meera Iyer"),
                () -> basic.rbMale.setChecked(true),
                () -> basic.edtMemAddress.setText("3 Temple Road"),
                () -> {
                    basic.edtCity.performClick();
                    choose(basic.listDialog.listSearchData, 1);
                },
                () -> basic.edtPincode.setText("411002"),
                () -> pickDate(basic.edtDob, 1988, 4, 20),
                () -> pickDate(basic.edtJoinDate, 2026, 6, 1),
        };
        String[] messages = {"Please Enter MemberNumber", "Please Enter MemberName", "Please Select Gender", "Please Enter Address",
                "Please Select City", "Please Enter Pincode", "Please Select Birthdate", "Please Select Joindate", "Please Select Bloodgroup"};
        for (int i = 0; i < messages.length; i++) {
            if (i > 0) fill[i - 1].run();
            basic.nextButton.performClick();
            String expected = messages[i];
            waitFor(() -> snackbar(form).equals(expected));
            // Each missing field keeps the form on page 0.
            assertEquals(0, form.viewPager.getCurrentItem());
            goneAfterItsTime(form);
        }

        basic.edtBloodGroup.performClick();
        choose(basic.listDialog.listSearchData, 2);
        // "meera@example" has no dot after the @ and is refused.
        contact(form, R.id.edtMemEmail).setText("meera@example");
        other(form).saveButton.performClick();
        waitFor(() -> snackbar(form).equals("Please Enter Valid Email"));
        // Saving from page 2 returns the form to page 1, where the bad email is.
        assertEquals(1, form.viewPager.getCurrentItem());
        goneAfterItsTime(form);

        contact(form, R.id.edtMemEmail).setText("meera@example.org");
        other(form).saveButton.performClick();
        waitFor(() -> snackbar(form).equals("Please Select Club"));
        // A missing club stops the save: the form stays open and nothing is stored for 1005.
        assertFalse(form.isFinishing());
        assertNull(stored(server, "1005"));
    }

    @Test
    public void aTakenMemberNumberIsRefusedWithTheServersMessage() throws Exception {
        AddEditMemberActivity form = addForm();
        // Number 1002 already belongs to Ravi Shah.
        fillIn(form, "1002");
        other(form).saveButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("A member with this number already exists.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertFalse(form.isFinishing());
        // The refused insert leaves the existing record unchanged.
        assertEquals("Ravi Shah", stored(server, "1002").get("mem_name").getAsString());
    }
}
