/*
 * Drives the Current Team screen of the President home through Robolectric against the test server
 * loaded with the shared DATA fixture, and checks the Member home's read-only view of the same
 * team. Each test loads the data, signs in, opens the home and reaches the team list (pager item
 * 0) and the Assign tab (pager item 1) through the pager adapter. The helpers wait for the list's
 * adapter or the Assign tab's members before reading, because both are filled from server answers
 * that arrive later. Rows are compared as "name / post / club" strings, and server records are
 * read back with record() after each change.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.ConnectActivities;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Current Team from the homes: the club's team (clubs/team), a vacant post given to a member
 * (officer/pending_clubpost, officer/pending_members, officer/assign_team) and a post taken off
 * (officer/remove_team); a Member sees the list only.
 */
public class CurrentTeamFragmentTest extends ClubOfficerScreens {

    /**
     * The drawer click only queues the fragment transaction; idling the main looper commits it so
     * findFragmentById finds the fragment in the main frame.
     */
    private static CurrentTeamFragment open(MainActivityPres home) {
        home.navigationDrawerClick("CURRENT_TEAM");
        shadowOf(Looper.getMainLooper()).idle();
        return (CurrentTeamFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
    }

    /**
     * A non-null adapter means the team has arrived; reading the rows earlier would give an empty
     * list.
     */
    private static CurrentTeamListFragment list(CurrentTeamFragment team) {
        CurrentTeamListFragment list = (CurrentTeamListFragment) ((CurrentTeamFragment.TeamPagerAdapter) team.viewPager.getAdapter()).getItem(0);
        waitFor(() -> list.adapter != null);
        return list;
    }

    /** The Assign tab, once its pickers are bound. */
    private static AssignMemberFragment assignTab(CurrentTeamFragment team) {
        // Idling after the tab is selected lets the pager create the Assign fragment; a non-empty
        // members list means its member picker has been filled.
        team.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        AssignMemberFragment assign = (AssignMemberFragment) ((CurrentTeamFragment.TeamPagerAdapter) team.viewPager.getAdapter()).getItem(1);
        waitFor(() -> !assign.members.isEmpty());
        return assign;
    }

    /**
     * One string per row, for example "Lion Meena Iyer / Secretary / Lions Club of Riverside".
     */
    private static List<String> shown(CurrentTeamListFragment list) {
        return texts(list.recyclerView, R.id.tvMemberName, R.id.tvMemberPost, R.id.tvClubName);
    }

    /** Deletes the row and confirms. */
    private static void remove(CurrentTeamListFragment list, int row) {
        // The confirm wording is checked before the positive button is tapped; callers then use
        // message() to wait for the server's answer.
        rows(list.recyclerView).get(row).findViewById(R.id.llDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want remove?", ((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks a post and a member in the Assign tab, as shown in its lists. */
    private static void choose(AssignMemberFragment assign, String post, String member) {
        // Both pickers open the same listDialog, so each pick must directly follow the click that
        // fills it with posts or with members.
        assign.edtPost.performClick();
        pick(assign.listDialog.listSearchData, post);
        assign.edtMember.performClick();
        pick(assign.listDialog.listSearchData, member);
    }

    @Test
    public void thePresidentGivesAVacantPostToAMemberWithoutOneAndTakesAPostOff() throws IOException {
        // In club 2001, President (Asha) and Secretary (Meena) are held, so Treasurer is the only
        // vacant post offered; Kiran has no post and Dev's only post is a zone chairperson's, so
        // both are offered as members.
        load(DATA);
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        CurrentTeamFragment team = open(home);
        assertEquals(asList("MJF Lion Asha Mehta / President / Lions Club of Riverside", "Lion Meena Iyer / Secretary / Lions Club of Riverside"),
                shown(list(team)));

        AssignMemberFragment assign = assignTab(team);
        assign.edtPost.performClick();
        assertEquals(asList("Treasurer"), entries(assign.listDialog.listSearchData));
        pick(assign.listDialog.listSearchData, "Treasurer");
        assign.edtMember.performClick();
        assertEquals(asList("Lion Dev Patel", "Lion Kiran Rao"), entries(assign.listDialog.listSearchData));
        pick(assign.listDialog.listSearchData, "Lion Kiran Rao");
        assertEquals("Treasurer", assign.edtPost.getText().toString());
        assertEquals("Lion Kiran Rao", assign.edtMember.getText().toString());
        assign.btnAsync.performClick();
        assertEquals("Kiran Rao is now Treasurer.", message());

        // Leaving for HOME and opening Current Team again builds a new list, which reloads the
        // team from the server and so shows Kiran's new Treasurer row.
        home.navigationDrawerClick("HOME");
        CurrentTeamListFragment list = list(open(home));
        assertEquals(asList("MJF Lion Asha Mehta / President / Lions Club of Riverside", "Lion Meena Iyer / Secretary / Lions Club of Riverside",
                "Lion Kiran Rao / Treasurer / Lions Club of Riverside"), shown(list));
        // Row 1 is Meena's Secretary row; after removal her server record keeps an empty posts
        // array.
        remove(list, 1);
        assertEquals("Meena Iyer no longer holds the post of Secretary.", message());
        assertEquals(asList("MJF Lion Asha Mehta / President / Lions Club of Riverside", "Lion Kiran Rao / Treasurer / Lions Club of Riverside"),
                shown(list));
        assertEquals(0, record("members", "mem_no", "1003").getAsJsonArray("posts").size());
    }

    @Test
    public void aMemberSeesTheTeamWithoutRemoving() throws IOException {
        load(DATA);
        signIn("1004", "lion1004", "MEMBER");
        MainActivityMember home = home(MainActivityMember.class);
        // In the Member home, Current Team puts the list fragment straight into the main frame,
        // without the pager used by the President home.
        home.navigationDrawerClick("CURRENT_TEAM");
        shadowOf(Looper.getMainLooper()).idle();
        CurrentTeamListFragment list = (CurrentTeamListFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        waitFor(() -> list.adapter != null);
        assertEquals(asList("MJF Lion Asha Mehta / President / Lions Club of Riverside", "Lion Meena Iyer / Secretary / Lions Club of Riverside"),
                shown(list));
        for (View row : rows(list.recyclerView)) assertEquals(View.GONE, row.findViewById(R.id.llDelete).getVisibility());
    }

    @Test
    public void anAssignmentNeedsAPostAndAMemberAndChangesThatNoLongerFitAreRefused() throws Exception {
        load(DATA);
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        CurrentTeamFragment team = open(home);
        CurrentTeamListFragment list = list(team);
        AssignMemberFragment assign = assignTab(team);
        assign.edtPost.performClick();
        pick(assign.listDialog.listSearchData, "Treasurer");
        ConnectActivities.forgetSnackbars(false);
        // With a post but no member chosen, the tap is refused locally: only a snackbar appears
        // and no message dialog is shown.
        assign.btnAsync.performClick();
        waitFor(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Select Post or Member",
                ((android.widget.TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);

        // Meanwhile Dev became Treasurer and Meena left her post, from another session.
        JsonObject treasurer = new JsonObject();
        treasurer.addProperty("port_name", "Treasurer");
        treasurer.addProperty("post_type", "treasurer");
        // The pickers were filled before these edits, so they still offer Treasurer and show
        // Meena's Secretary row; the server answers from the edited records.
        record("members", "mem_no", "1005").getAsJsonArray("posts").add(treasurer);
        record("members", "mem_no", "1003").add("posts", new JsonArray());
        choose(assign, "Treasurer", "Lion Kiran Rao");
        assign.btnAsync.performClick();
        // Dev now holds Treasurer on the server, so the assignment is refused.
        assertEquals("Treasurer is held already.", message());
        remove(list, 1);
        // Meena's posts are now empty, so taking off her Secretary post is refused; both rows stay
        // and Kiran gets no post.
        assertEquals("No such post in your club's team.", message());
        assertEquals(2, shown(list).size());
        assertEquals(0, record("members", "mem_no", "1004").getAsJsonArray("posts").size());
    }
}
