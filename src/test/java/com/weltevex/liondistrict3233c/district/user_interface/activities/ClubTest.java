/*
 * Checks the club directory that Landing's grid item 13 opens with type "clubs": the Lions and Leo
 * counters, the club rows with their member counts, the member search in the autocomplete field
 * and the Leo button. openClubs loads Directory.DATA, signs member 1001 in, checks the started
 * intent and waits for club rows; dropDown reads one text view out of each suggestion row. The
 * counts follow from DATA: members 1001 and 1003 have club 2001, Riverside, and only 1002 has
 * 2002, Hillview, so Hillview reads "1" and Riverside "2".
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static com.weltevex.liondistrict3233c.district.user_interface.activities.Directory.assertStarts;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.Directory.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClubTest extends ServerTest {

    /**
     * Returns only after the adapter holds rows, so callers can assert on the list at once.
     */
    private Club openClubs() throws Exception {
        load(Directory.DATA);
        Directory.signIn("1001", "lion1001");
        Intent intent = Directory.fromLandingGrid(13);
        assertStarts(Club.class, intent);
        assertEquals("clubs", intent.getStringExtra("type"));
        Club club = launch(Club.class, intent);
        waitFor(() -> club.adapter.getItemCount() > 0);
        return club;
    }

    /**
     * Builds each suggestion row through the adapter's getView, with no recycled view and
     * ll_club_main as parent, and collects the text of the view with the given id, in adapter
     * order.
     */
    private static List<String> dropDown(Club club, int id) {
        ListAdapter adapter = club.club_autocomplete_search_member.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(((TextView) adapter.getView(i, null, club.ll_club_main).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void landingOpensTheLionsClubsAndAPickedMemberOpensTheirDetail() throws Exception {
        Club club = openClubs();
        assertEquals("2", club.textLionsCounter.getText().toString());
        assertEquals("0", club.textLeoCounter.getText().toString());
        assertEquals(Arrays.asList("Lions Club of Hillview", "Lions Club of Riverside"), texts(club.recyclerView, R.id.textName));
        assertEquals(Arrays.asList("1", "2"), texts(club.recyclerView, R.id.textCounter));

        // "sha" matches inside both "Asha" and "Shah". Each suggestion also shows its member's own
        // club: Riverside for Asha, Hillview for Ravi.
        club.club_autocomplete_search_member.setText("sha");
        waitFor(() -> club.club_autocomplete_search_member.isPopupShowing());
        assertEquals(Arrays.asList("Asha Mehta", "Ravi Shah"), dropDown(club, R.id.tv_club_mem_name));
        assertEquals(Arrays.asList("Lions Club of Riverside", "Lions Club of Hillview"), dropDown(club, R.id.tv_club_name));
        // Picking the second suggestion, Ravi Shah, must open his detail with mem_no "1002" and
        // from "club".
        club.club_autocomplete_search_member.setListSelection(1);
        club.club_autocomplete_search_member.performCompletion();
        Intent detail = startedBy(club);
        assertStarts(SingleMemDetail.class, detail);
        assertEquals("1002", detail.getStringExtra("mem_no"));
        assertEquals("club", detail.getStringExtra("from"));
    }

    @Test
    public void theSearchStartsAtTheThirdCharacterAndMatchesAnyPartOfTheNameInAnyCaseOrTheNumber() throws Exception {
        Club club = openClubs();
        club.club_autocomplete_search_member.setText("As");
        // There is no event to wait for, so fifteen waitFor calls whose condition already holds
        // give any search the two letters might start time to run before members is checked.
        for (int i = 0; i < 15; i++) waitFor(() -> true);
        assertNull(club.members);
        assertFalse(club.club_autocomplete_search_member.isPopupShowing());

        // Mixed case "mEH" must still find "Mehta".
        club.club_autocomplete_search_member.setText("mEH");
        waitFor(() -> club.members != null);
        assertEquals(Arrays.asList("Asha Mehta"), dropDown(club, R.id.tv_club_mem_name));

        // The wait also checks that the single result is 1002, because members already held one
        // result (Asha) from the previous query, so size 1 alone would pass at once.
        club.club_autocomplete_search_member.setText("1002");
        waitFor(() -> club.members.size() == 1 && club.members.get(0).getMemNo().equals("1002"));
        assertEquals(Arrays.asList("Ravi Shah"), dropDown(club, R.id.tv_club_mem_name));
    }

    @Test
    public void theLeoTypeWithoutClubsEmptiesTheListAndCountsNone() throws Exception {
        Club club = openClubs();
        // Reloads DATA with its one Leo club turned into a Lions club, so the Leo button has no
        // clubs to show.
        load(Directory.DATA.replace("\"club_type\":\"Leo\"", "\"club_type\":\"Lions\""));
        club.btnLeos.performClick();
        waitFor(() -> club.adapter.getItemCount() == 0);
        assertEquals("0", club.textLeoCounter.getText().toString());
        assertEquals("0", club.textLionsCounter.getText().toString());
    }

    @Test
    public void openedOfflineTheTypeButtonsLoadOnceTheNetworkIsBack() throws Exception {
        load(Directory.DATA);
        Directory.signIn("1001", "lion1001");
        Intent intent = Directory.fromLandingGrid(13);
        // Keeps the active network so it can be restored after the launch; setting it to null
        // makes the screen start with no network.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Club club = launch(Club.class, intent);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The Leo button must load clubs once the network is back, while the Lions counter still
        // reads "0" although DATA has two Lions clubs.
        club.btnLeos.performClick();
        waitFor(() -> club.adapter.getItemCount() > 0);
        assertEquals("0", club.textLionsCounter.getText().toString());
    }
}
