/*
 * Covers the members screen for one club. openMembersOf follows the user's path: it signs in,
 * opens the Club list with the "clubs" type that Landing's tile passes, taps the club's row and
 * launches the MemberByClub intent the tap started. Other tests launch MemberByClub directly with
 * the clubNo and "from" extras. The tests cover row contents, the profile button, a
 * case-insensitive search, the offline state and two empty answers.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static com.weltevex.liondistrict3233c.district.user_interface.activities.Directory.assertStarts;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.Directory.rows;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.Directory.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MemberByClubTest extends ServerTest {

    /** The club screen as Landing opens it, and the club row's tap. */
    private MemberByClub openMembersOf(String clubName) throws Exception {
        load(Directory.DATA);
        Directory.signIn("1001", "lion1001");
        // The same "type" extra that Landing's Clubs tile puts on its intent.
        Intent clubs = new Intent().putExtra("type", "clubs");
        Club club = launch(Club.class, clubs);
        waitFor(() -> club.adapter.getItemCount() > 0);
        // The row is found by its displayed club name; a name that isn't listed gives indexOf -1
        // and makes get throw.
        rows(club.recyclerView).get(texts(club.recyclerView, R.id.textName).indexOf(clubName)).performClick();
        Intent intent = startedBy(club);
        assertStarts(MemberByClub.class, intent);
        MemberByClub members = launch(MemberByClub.class, intent);
        // The wait ends on either loaded members or the no-data panel, so the helper returns for
        // an empty club too.
        waitFor(() -> !members.allMembers.isEmpty() || members.textNoData.getVisibility() == View.VISIBLE);
        return members;
    }

    @Test
    public void aClubsMembersAreListedByNameAndATapOpensTheMember() throws Exception {
        MemberByClub members = openMembersOf("Lions Club of Riverside");
        // Each name row carries a title prefix before the name, and the second text column shows
        // the member's role rather than a region.
        assertEquals(Arrays.asList("MJF Lion Asha Mehta", "Lion Kiran Das"), texts(members.recyclerMemberByCluc, R.id.textMemName));
        assertEquals(Arrays.asList("Charter Member", "Member"), texts(members.recyclerMemberByCluc, R.id.textRegionName));
        assertEquals(Arrays.asList("Lions Club of Riverside", "Lions Club of Riverside"), texts(members.recyclerMemberByCluc, R.id.textClubName));

        // The profile button of the second row must start SingleMemDetail with that member's
        // number.
        rows(members.recyclerMemberByCluc).get(1).findViewById(R.id.btnProfile).performClick();
        Intent detail = startedBy(members);
        assertStarts(SingleMemDetail.class, detail);
        assertEquals("1003", detail.getStringExtra("mem_no"));
    }

    @Test
    public void theSearchKeepsMatchingNamesInAnyCaseAndAnEmptyQueryRestoresAll() throws Exception {
        MemberByClub members = openMembersOf("Lions Club of Riverside");
        waitFor(() -> members.searchView != null);
        // The upper-case query matches a lower-case name, leaving one row.
        members.searchView.setQuery("KIR", false);
        assertEquals(Arrays.asList("Lion Kiran Das"), texts(members.recyclerMemberByCluc, R.id.textMemName));
        rows(members.recyclerMemberByCluc).get(0).findViewById(R.id.btnProfile).performClick();
        // The only row after filtering must still open the member it shows, so taps follow the
        // filtered list, not the full one.
        assertEquals("1003", startedBy(members).getStringExtra("mem_no"));

        members.searchView.setQuery("", false);
        assertEquals(2, rows(members.recyclerMemberByCluc).size());
    }

    @Test
    public void offlineTheSearchBoxLeavesTheEmptyListAlone() throws Exception {
        load(Directory.DATA);
        Directory.signIn("1001", "lion1001");
        // A null active network means no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MemberByClub members = launch(MemberByClub.class, new Intent().putExtra("clubNo", "2001").putExtra("from", "club"));
        waitFor(() -> members.searchView != null);
        members.searchView.setQuery("KIR", false);
        members.searchView.setQuery("", false);
        // Searching and clearing while offline must not create an adapter.
        assertNull(members.recyclerMemberByCluc.getAdapter());
    }

    @Test
    public void aClubWithoutMembersShowsTheNoDataPanelAndAnUnknownClubTheServersMessage() throws Exception {
        // Moving every member of club 3001 to 2002 leaves 3001 known but empty, so the list gets
        // an adapter with no rows and the no-data panel shows.
        load(Directory.DATA.replace("\"mem_clubno\":\"3001\"", "\"mem_clubno\":\"2002\""));
        Directory.signIn("1001", "lion1001");
        MemberByClub members = launch(MemberByClub.class, new Intent().putExtra("clubNo", "3001").putExtra("from", "club"));
        waitFor(() -> members.textNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, members.recyclerMemberByCluc.getAdapter().getItemCount());

        // A club number the data doesn't hold makes the server refuse, and its message appears in
        // text_no_data.
        MemberByClub unknown = launch(MemberByClub.class, new Intent().putExtra("clubNo", "9999").putExtra("from", "club"));
        waitFor(() -> unknown.textNoData.getVisibility() == View.VISIBLE);
        assertEquals("No club found with this number.", unknown.text_no_data.getText().toString());
    }
}
