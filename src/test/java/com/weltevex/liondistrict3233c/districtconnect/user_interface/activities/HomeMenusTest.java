/*
 * Taps every grid item and every drawer entry of each role's home and records what opened. HOMES
 * gives the sign-in for each home. opened builds a home, taps each position in turn and names the
 * result: the activity started, else the fragment in frameLayoutMain, else a showing dialog, else
 * "-". It then returns home before the next tap, and each test compares one joined line per home
 * with the expected list.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.OfficeScreens;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23.MainActivityLevel23;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Each role's home, for a district that has the club ranking: what each item of its grid and of
 * its drawer opens (the fragment loaded into the home's content, the activity started, or a
 * dialog), and that the drawer keeps the chosen entry marked.
 */
public class HomeMenusTest extends ServerTest {

    /** Member, role at sign-in, port level and the home it opens. */
    private static final Object[][] HOMES = {
            {"1001", "President", "", MainActivityPres.class},
            {"1002", "RC", "", MainActivityRC.class},
            {"1004", "ZC", "", MainActivityRC.class},
            {"1003", "PORT", "1", MainActivityDG.class},
            {"1008", "PORT", "2", MainActivityLevel23.class},
            {"1006", "MEMBER", "", MainActivityMember.class},
    };

    /**
     * Each test starts from a fresh connect session with the district changed to 3233E2.
     */
    @Before
    public void resetConnect() throws Exception {
        ConnectSession.reset();
        // The replacement must match the JSON text exactly, quotes included. Otherwise the
        // district stays 3233C and the lists would differ from the expectations.
        load(OfficeScreens.data("").replace("\"district\":\"3233C\"", "\"district\":\"3233E2\""));
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** What each item of the list opens, tapped one after another with a return home between. */
    @SuppressWarnings("unchecked")
    private static List<String> opened(int list, BiConsumer<RecyclerView, Integer> tap) throws Exception {
        // One line per HOMES row, in HOMES order.
        List<String> homes = new ArrayList<>();
        for (Object[] row : HOMES) {
            AppCompatActivity home = OfficeScreens.home((String) row[0], (String) row[1], (String) row[2],
                    (Class<AppCompatActivity>) row[3]);
            // Gives the home's server calls time to answer before the list is read.
            settle();
            RecyclerView items = home.findViewById(list);
            List<String> opened = new ArrayList<>();
            // Runs over the adapter's item count, while tap reads children by position, so every
            // item is expected to be laid out.
            for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
                // Old starts and dialogs are cleared so that only this tap's outcome is seen.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                ShadowDialog.reset();
                tap.accept(OfficeScreens.layout(items), i);
                settle();
                Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
                Intent started = startedBy(home);
                // A started activity takes precedence over a fragment, and a fragment over a
                // dialog.
                if (started != null) {
                    // The greedy pattern strips everything up to the last dot, so
                    // ".districtconnect.user_interface.activities.ChangePassword" becomes
                    // "ChangePassword".
                    opened.add(started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
                } else if (shown != null) {
                    opened.add(shown.getClass().getSimpleName());
                } else {
                    // "dialog" is recorded only for a dialog that is still showing. "-" means the
                    // tap opened nothing, as for each drawer's first entry.
                    opened.add(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "dialog" : "-");
                }
                // a drawer entry that opens a screen stays marked as the one chosen
                int marked = list == R.id.recyclerDrawer ? items.getAdapter().getClass().getField("selected_item").getInt(null) : i;
                // The adapter's static selected_item is read by reflection for the drawer; for the
                // grid, marked equals i and nothing is added. For example, if tapping entry 3 left
                // selected_item at 0, the line would read "... X (marked 0)". The expected lines
                // contain no such note.
                if (marked != i && !opened.get(opened.size() - 1).equals("dialog")) opened.add("(marked " + marked + ")");
                // Dismissed so the next tap's dialog check does not see it.
                if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
                // Popping the back stack returns to the home before the next tap.
                if (home.getSupportFragmentManager().getBackStackEntryCount() > 0) home.onBackPressed();
                // Runs the pop and anything it posts before moving on.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // For example "MainActivityRC(ZC): RCMyClubsFragment ...", using the role from HOMES.
            homes.add(home.getClass().getSimpleName() + "(" + row[1] + "): " + String.join(" ", opened));
        }
        return homes;
    }

    /** Lets the screen's calls to the server answer. */
    private static void settle() {
        // Waits 300 ms of wall-clock time, with waitFor driving the screen meanwhile.
        long settled = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    /** A tap on the grid's item, as the finger gives it (the homes watch the grid's touches). */
    private static void touch(RecyclerView grid, int position) {
        // getLeft and getTop are relative to the grid, which is the view receiving the events, so
        // no conversion is needed. An item at left 0 and width 200 is touched at x 100.
        View item = grid.getChildAt(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart, well short of a long press.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A tap on the drawer's entry. */
    private static void click(RecyclerView drawer, int position) {
        // The click goes to the relCardDrawer view inside the row, not to the row itself.
        View row = drawer.getChildAt(position).findViewById(R.id.relCardDrawer);
        row.performClick();
    }

    @Test
    public void eachHomesGridItemsOpenTheirScreens() throws Exception {
        // The ZC line has no RCMyZoneFragment, which the RC line has. The Member grid ends at
        // ClubRanking.
        assertEquals(List.of(
                "MainActivityPres(President): MembersFragment ActivitiesFragment MembersInDistFragment ClubInfoFragment CurrentTeamFragment"
                        + " DGCircularMainFragment DGNewsLetterMainFregment InboxFragment SMSConvoFragment AddSMSInbox ClubRanking"
                        + " AllEventListFragment DuePaymentFragment",
                "MainActivityRC(RC): RCMyClubsFragment RCMyZoneFragment RCMembersFragment RCServiceActFragment DGCircularMainFragment"
                        + " DGNewsLetterMainFregment InboxFragment SMSConvoFragment AddSMSInbox ClubRanking AllEventListFragment DuePaymentFragment",
                "MainActivityRC(ZC): RCMyClubsFragment RCMembersFragment RCServiceActFragment DGCircularMainFragment"
                        + " DGNewsLetterMainFregment InboxFragment SMSConvoFragment AddSMSInbox ClubRanking AllEventListFragment DuePaymentFragment",
                "MainActivityDG(PORT): DGMyDistrictInfo RCServiceActFragment DGProgramListFragment DgSchedulesListFragment DGCircularMainFragment"
                        + " DGNewsLetterMainFregment InboxFragment SMSConvoFragment AddSMSInbox ClubRanking AllEventListFragment DuePaymentFragment",
                "MainActivityLevel23(PORT): RCServiceActFragment DGCircularMainFragment DGNewsLetterMainFregment RCMyClubsFragment InboxFragment"
                        + " SMSConvoFragment AddSMSInbox ClubRanking AllEventListFragment DuePaymentFragment",
                "MainActivityMember(MEMBER): DGMyDistrictInfo CurrentTeamListFragment Member_MemberFragment MembersInDistFragment"
                        + " ActivitiesFragment ClubRanking"), opened(R.id.recyclerView, HomeMenusTest::touch));
    }

    @Test
    public void eachHomesDrawerEntriesOpenTheirScreens() throws Exception {
        // Each drawer starts with an entry that opens nothing and ends with the ChangePassword
        // screen and a dialog. Every drawer except the Member's also has Notification_fragment,
        // which its grid lacks.
        assertEquals(List.of(
                "MainActivityPres(President): - MembersFragment ActivitiesFragment MembersInDistFragment ClubInfoFragment CurrentTeamFragment"
                        + " DGCircularMainFragment DGNewsLetterMainFregment InboxFragment SMSConvoFragment AddSMSInbox Notification_fragment"
                        + " ClubRanking AllEventListFragment DuePaymentFragment ChangePassword dialog",
                "MainActivityRC(RC): - RCMyZoneFragment RCMyClubsFragment RCMembersFragment RCServiceActFragment InboxFragment DGCircularMainFragment"
                        + " DGNewsLetterMainFregment SMSConvoFragment AddSMSInbox Notification_fragment ClubRanking AllEventListFragment"
                        + " DuePaymentFragment ChangePassword dialog",
                "MainActivityRC(ZC): - RCMyClubsFragment RCMembersFragment RCServiceActFragment InboxFragment DGCircularMainFragment"
                        + " DGNewsLetterMainFregment SMSConvoFragment AddSMSInbox Notification_fragment ClubRanking AllEventListFragment"
                        + " DuePaymentFragment ChangePassword dialog",
                "MainActivityDG(PORT): - DGMyDistrictInfo RCServiceActFragment DGProgramListFragment DgSchedulesListFragment DGCircularMainFragment"
                        + " DGNewsLetterMainFregment InboxFragment SMSConvoFragment AddSMSInbox Notification_fragment ClubRanking"
                        + " AllEventListFragment DuePaymentFragment ChangePassword dialog",
                "MainActivityLevel23(PORT): - RCServiceActFragment DGCircularMainFragment DGNewsLetterMainFregment RCMyClubsFragment InboxFragment"
                        + " SMSConvoFragment AddSMSInbox Notification_fragment ClubRanking AllEventListFragment DuePaymentFragment ChangePassword dialog",
                "MainActivityMember(MEMBER): - DGMyDistrictInfo CurrentTeamListFragment Member_MemberFragment MembersInDistFragment"
                        + " ActivitiesFragment ClubRanking ChangePassword dialog"), opened(R.id.recyclerDrawer, HomeMenusTest::click));
    }
}
