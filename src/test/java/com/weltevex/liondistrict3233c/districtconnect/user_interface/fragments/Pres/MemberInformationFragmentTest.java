/*
 * Opens a member's profile by tapping a row of the Members list, checks its fields, and checks the
 * intents started by its call, SMS, mail, add-contact and WhatsApp icons, with the ClubMembers
 * fixture and helpers. The profile helper waits until both the name and the member number are
 * filled before returning, since the member arrives from the server after the fragment is shown.
 * started() taps one icon and reads the next started intent, so every tap that starts an activity
 * must be read in the same order. Other tests leave a profile before its answer arrives, ask for
 * the call permission when it is missing, report missing contact details in snackbars, and keep
 * the profile after the activity is recreated.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.drawer;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.list;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.names;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.row;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.snackbar;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A member's profile as a row of the Members list opens it (members/retrive), its tabs and its contact actions. */
public class MemberInformationFragmentTest extends ServerTest {

    @Before
    public void resetConnect() throws Exception {
        // The session is reset before the fixture is loaded, so each test starts signed out and
        // with fresh server records.
        ConnectSession.reset();
        load(ClubMembers.DATA);
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** The profile that a tap on the list's row opens, once the member has arrived. */
    private static View profile(AppCompatActivity home, int position, String name) {
        row(list(home), position).performClick();
        // Executing the pending transactions commits the profile fragment at once, so getView() in
        // the main frame is not null.
        home.getSupportFragmentManager().executePendingTransactions();
        View profile = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain).getView();
        // Before the member has arrived, an action does nothing.
        profile.findViewById(R.id.imgSms).performClick();
        // The name alone could be set before the member arrives, so the member number must also be
        // non-empty.
        waitFor(() -> text(profile, R.id.tvMemberName).equals(name) && !text(profile, R.id.tvMemberNo).isEmpty());
        return profile;
    }

    private static Intent started(AppCompatActivity home, View profile, int action) {
        profile.findViewById(action).performClick();
        // getNextStartedActivity() returns the oldest started intent not read yet, so each icon
        // tap is paired with one read.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aPresidentOpensAMembersProfileAndReachesHimThroughTheActions() throws Exception {
        // With CALL_PHONE granted, the call icon starts an intent at once instead of asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        MembersFragmentTest.presidentsList(home);
        // In the President's list, position 2 is Kiran, whose member number in this fixture is
        // 1003.
        View profile = profile(home, 2, "MJF Lion Kiran Rao");
        assertEquals("Lions Club of Riverside", text(profile, R.id.tvClubName));
        assertEquals("Member Since 01-07-2010", text(profile, R.id.tvMemberSince));
        assertEquals("4 Lake Road", text(profile, R.id.tvHomeAddress));
        assertEquals("9876500003", text(profile, R.id.tvMobileno));
        assertEquals("kiran@example.org", text(profile, R.id.tvEmail));
        assertEquals("1003", text(profile, R.id.tvMemberNo));
        assertEquals("12-03-1975", text(profile, R.id.tvBirthdate));
        assertEquals("Architect", text(profile, R.id.tvOccuption));
        assertEquals("B+", text(profile, R.id.tvBloodGroup));

        Intent call = started(home, profile, R.id.imgCall);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9876500003", call.getDataString());
        assertEquals("smsto:9876500003", started(home, profile, R.id.imgSms).getDataString());
        // The started intent holds the mail intent in EXTRA_INTENT, as a chooser does, so the
        // address is read from that inner intent.
        Intent mail = started(home, profile, R.id.imgMail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"kiran@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent contact = started(home, profile, R.id.imgAddContact);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("MJF Lion Kiran Rao", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("9876500003", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        // Without WhatsApp installed, its store page is opened and a toast is shown.
        assertEquals("market://details?id=com.whatsapp", started(home, profile, R.id.imgWhatsapp).getDataString());
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    /** A profile left before its member arrives takes no answer. */
    @Test
    public void aProfileLeftAtOnceStaysClosed() throws Exception {
        signIn("1003", "lion1003", "MEMBER");
        MainActivityMember home = home(MainActivityMember.class);
        drawer(home, 3);
        waitFor(() -> names(list(home)).size() == 3);
        // The row is opened and the back stack is popped at once; one second of real time gives a
        // late answer the chance to arrive before the fragments are counted.
        row(list(home), 1).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        home.getSupportFragmentManager().popBackStackImmediate();
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        // Only the list fragment remains, so an answer that arrived after leaving did not show the
        // profile again.
        assertEquals(1, home.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void withoutTheCallPermissionItIsAskedForAndMissingContactsAreSaid() throws Exception {
        signIn("1003", "lion1003", "MEMBER");
        MainActivityMember home = home(MainActivityMember.class);
        drawer(home, 3);
        waitFor(() -> names(list(home)).size() == 3);
        // Bina, at position 1, has no mobile number and no email in the fixture.
        View profile = profile(home, 1, "Lion Bina Das");
        assertEquals("Member Since 15-01-2021", text(profile, R.id.tvMemberSince));
        assertEquals("", text(profile, R.id.tvMobileno));

        profile.findViewById(R.id.imgCall).performClick();
        // Without the permission, the tap asks for CALL_PHONE; Robolectric records that request as
        // a started REQUEST_PERMISSIONS activity.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        profile.findViewById(R.id.imgCall).performClick();
        // Once permission is granted, the empty number leads only to a snackbar; nothing is
        // started.
        waitFor(() -> snackbar(home).equals("Members Mobile Number Not Available"));
        assertNull(shadowOf(home).getNextStartedActivity());
        profile.findViewById(R.id.imgMail).performClick();
        waitFor(() -> snackbar(home).equals("Members Emailid Not Available"));
        assertNull(shadowOf(home).getNextStartedActivity());

        // Rotated, the profile shows the same member.
        MainActivityMember again = recreate(home);
        // recreate() returns a new activity, so the profile restored in its main frame is read,
        // and it must load Bina again.
        waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain).getView() != null
                && text(again.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain).getView(), R.id.tvMemberName).equals("Lion Bina Das"));
    }
}
