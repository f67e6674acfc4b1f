/*
 * Tests the clubs and zones an officer oversees, shown by RCMyClubsFragment and RCMyZoneFragment,
 * and a club's office bearers in RCMyClubsDetailActivity. Homes are opened through OfficeScreens
 * with a member number, role and port level. opened taps a drawer entry and casts whatever
 * fragment sits in the main frame. myClubs also waits until rows or the not-found layout appear.
 * tap and snackbar read what a row's contact button did: the activity it started, or the message
 * shown when a number or email is missing.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.count;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.data;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.row;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.rows;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.tapDrawer;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.OfficeScreens;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23.MainActivityLevel23;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.RCMyClubsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The clubs and zones that an officer oversees, from the RC and level 2/3 homes: the lists, their
 * search, a club's President, Secretary and Treasurer, and the contact actions on their rows.
 */
public class RCMyClubsFragmentTest extends ServerTest {

    @Before
    public void resetConnect() {
        ConnectSession.reset();
        // CALL_PHONE is granted to the application before each test, so the call button runs with
        // the permission already present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F opened(AppCompatActivity home, String entry) {
        tapDrawer(home, entry);
        return (F) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
    }

    private static RCMyClubsFragment myClubs(AppCompatActivity home, String entry) {
        RCMyClubsFragment clubs = opened(home, entry);
        // Waiting for either outcome lets the helper return both for clubs with rows and for an
        // officer who has none.
        waitFor(() -> count(clubs.recyclerView) > 0 || clubs.notFoundLayout.getVisibility() == View.VISIBLE);
        return clubs;
    }

    private static List<String> drawer(Activity home) {
        return rows(home.findViewById(R.id.recyclerDrawer), R.id.tvdrawerItemName);
    }

    /** Taps the row's button and returns what it started (null if nothing). */
    private static Intent tap(Activity screen, View row, int button) {
        // Earlier starts are cleared so that a button that starts nothing yields null here, rather
        // than an intent from a previous tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The text of the snackbar showing on the screen. */
    private static String snackbar(Activity screen) {
        TextView text = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    private static RCMyClubsDetailActivity openClub(AppCompatActivity home, RCMyClubsFragment clubs, int position) {
        row(clubs.recyclerView, position).performClick();
        Intent started = startedBy(home);
        assertEquals(RCMyClubsDetailActivity.class.getName(), started.getComponent().getClassName());
        RCMyClubsDetailActivity club = Robolectric.buildActivity(RCMyClubsDetailActivity.class, started).setup().get();
        // A club without office bearers shows the not-found layout instead of rows, so either one
        // ends the wait.
        waitFor(() -> count(club.recyclerView) > 0 || club.notFoundLayout.getVisibility() == View.VISIBLE);
        return club;
    }

    @Test
    public void aRegionChairpersonsClubsOpenTheirOfficeBearersWhoseContactsTheRowsHandOn() throws IOException {
        load(data(""));
        MainActivityRC home = OfficeScreens.home("1002", "RC", "", MainActivityRC.class);
        RCMyClubsFragment clubs = myClubs(home, "My Club");
        // The clubs come sorted by name, so the Leo club is first; its founding date is empty.
        assertEquals(Arrays.asList("Leo Club of Riverside", "Lions Club of Hillview", "Lions Club of Riverside"), rows(clubs.recyclerView, R.id.tvClubName));
        assertEquals(Arrays.asList("", "02-11-2005", "15-03-1998"), rows(clubs.recyclerView, R.id.tvClubDate));
        assertEquals(Arrays.asList("Total Members : 1", "Total Members : 2", "Total Members : 4"), rows(clubs.recyclerView, R.id.tvTotalMembers));
        // The capitalised query still matches both Riverside clubs, so the search ignores case.
        clubs.onQueryTextChange("RIVER");
        waitFor(() -> count(clubs.recyclerView) == 2);
        clubs.onQueryTextChange("");
        waitFor(() -> count(clubs.recyclerView) == 3);

        // Position 2 is the Lions Club of Riverside, the club with four members.
        RCMyClubsDetailActivity club = openClub(home, clubs, 2);
        assertEquals(Arrays.asList("President", "Secretary", "Treasurer"), rows(club.recyclerView, R.id.tvPostName));
        assertEquals(Arrays.asList("Lion Asha Mehta", "Lion Dev Patel", "Lion Anil Gupta"), rows(club.recyclerView, R.id.tvMemberName));
        // Dev Patel's mobile is empty; his row is used below for the missing-number case.
        assertEquals(Arrays.asList("9876500001", "", "9876500009"), rows(club.recyclerView, R.id.tvMobileNo));
        assertEquals(Arrays.asList("asha@example.org", "dev@example.org", "anil@example.org"), rows(club.recyclerView, R.id.tvEmail));

        View asha = row(club.recyclerView, 0);
        Intent call = tap(club, asha, R.id.imgCall);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9876500001", call.getDataString());
        assertEquals("smsto:9876500001", tap(club, asha, R.id.imgSms).getDataString());
        // The mail button starts a chooser, and the email intent itself is carried in its
        // EXTRA_INTENT.
        Intent mail = tap(club, asha, R.id.imgMail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"asha@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent contact = tap(club, asha, R.id.imgAddContact);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("9876500001", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // With no mobile number the call button starts nothing and shows a snackbar instead.
        assertNull(tap(club, row(club.recyclerView, 1), R.id.imgCall));
        assertEquals("Members Mobile Number Not Available", snackbar(club));

        // The Leo club has one member but none of the three offices, so its screen shows the
        // not-found message.
        RCMyClubsDetailActivity leo = openClub(home, clubs, 0);
        assertEquals("No Members Found", leo.notFoundMessage.getText().toString());
    }

    @Test
    public void aRegionChairpersonsZonesListTheirChairpersonsWithTheirContacts() throws IOException {
        load(data(""));
        MainActivityRC home = OfficeScreens.home("1002", "RC", "", MainActivityRC.class);
        RCMyZoneFragment zones = opened(home, "My Zone");
        waitFor(() -> count(zones.recyclerView) > 0);
        assertEquals(Arrays.asList("Zone A", "Zone B"), rows(zones.recyclerView, R.id.tvZoneName));
        assertEquals(Arrays.asList("Lion Kiran Rao", "Lion Dev Patel"), rows(zones.recyclerView, R.id.tvMemberName));
        assertEquals(Arrays.asList("Lions Club of Hillview", "Lions Club of Riverside"), rows(zones.recyclerView, R.id.tvClubName));
        assertEquals(Arrays.asList("9876500004", ""), rows(zones.recyclerView, R.id.tvMobileNo));

        // WhatsApp is not installed under Robolectric, so the button shows a toast and starts a
        // market link to the app instead.
        Intent whatsApp = tap(home, row(zones.recyclerView, 0), R.id.imgWhatsapp);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.whatsapp", whatsApp.getDataString());
        // Kiran's row has no email, so the mail button starts nothing.
        assertNull(tap(home, row(zones.recyclerView, 0), R.id.imgMail));
        assertEquals("Members Emailid Not Available", snackbar(home));

        // "dev" matches the chairperson's name, Dev Patel, and leaves only his zone.
        zones.onQueryTextChange("dev");
        waitFor(() -> count(zones.recyclerView) == 1);
        assertEquals(Arrays.asList("Zone B"), rows(zones.recyclerView, R.id.tvZoneName));
    }

    @Test
    public void eachOfficerSeesTheClubsOfHisOffice() throws IOException {
        load(data(""));
        MainActivityRC zc = OfficeScreens.home("1004", "ZC", "", MainActivityRC.class);
        // A zone chairperson's drawer has no My Zone entry, and his club list holds only his
        // zone's club.
        assertEquals(false, drawer(zc).contains("My Zone"));
        assertEquals(Arrays.asList("Lions Club of Hillview"), rows(myClubs(zc, "My Club").recyclerView, R.id.tvClubName));

        MainActivityLevel23 chair = OfficeScreens.home("1008", "PORT", "2", MainActivityLevel23.class);
        // A level 2 PORT officer sees the district's four clubs, the Lioness club among them.
        assertEquals(Arrays.asList("Leo Club of Riverside", "Lioness Club of Lakeside", "Lions Club of Hillview", "Lions Club of Riverside"),
                rows(myClubs(chair, "Club").recyclerView, R.id.tvClubName));

        // This home is opened before the server data is loaded afresh, and the club list it then
        // opens shows "No Clubs Found".
        MainActivityLevel23 ended = OfficeScreens.home("1008", "PORT", "2", MainActivityLevel23.class);
        load(data(""));
        RCMyClubsFragment none = myClubs(ended, "Club");
        assertEquals("No Clubs Found", none.notFoundText.getText().toString());
    }
}
