/*
 * Opens the District member list through the MEMBER_IN_DIST drawer entry, once from a President's
 * home and once from a plain member's home, and checks what MembersInDistFragment shows. The first
 * test reads each row as a name and post pair. It then types queries into the toolbar search and
 * waits for the adapter's count to settle before comparing. The second test rewrites every rc, zc
 * and dc post type in the loaded data to gat, and checks that no adapter is ever attached.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

/** Members in District from the homes' menu (officer/memindist): the chairpersons and the search by name. */
public class MembersInDistFragmentTest extends ClubOfficerScreens {

    /**
     * The expected strings below join a row's name and post with " / ", such as "Lion Dev Patel /
     * Zone Chairperson Zone A", so texts is relied on to pair the two views of each row in list
     * order.
     */
    private static List<String> shown(MembersInDistFragment list) {
        return texts(list.recyclerView, R.id.tvMemberName, R.id.tvMemberPost);
    }

    /** Types the query into the toolbar's search box. */
    private static void search(AppCompatActivity home, String query) {
        // The action view has to be expanded before its SearchView takes a query. Passing false
        // only changes the text and does not submit it, so the filtering under test runs from the
        // text-change callback.
        MenuItem item = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
    }

    @Test
    public void theChairpersonsAreListedByRegionZoneAndOfficeAndFoundByAnyPartOfTheirName() throws IOException {
        // Idling the main looper after the drawer click lets the fragment transaction commit, so
        // findFragmentById finds the list rather than null.
        load(DATA);
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        home.navigationDrawerClick("MEMBER_IN_DIST");
        shadowOf(Looper.getMainLooper()).idle();
        MembersInDistFragment list = (MembersInDistFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        // The adapter is set only once the members arrive, so the rows can't be read until it
        // exists.
        waitFor(() -> list.adapter != null);
        assertEquals(asList("Lion Anil Kumar / Region Chairperson Region I", "Lion Ravi Shah / Region Chairperson Region II",
                "Lion Dev Patel / Zone Chairperson Zone A", "Lion Zara Khan / Blood Bank", "Lion Bina Das / Diabetes"), shown(list));

        // "RA" in capitals matches "Ravi" and "Zara" but no post text, so the filter ignores case
        // and matches inside the name rather than only at its start.
        search(home, "RA");
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals(asList("Lion Ravi Shah / Region Chairperson Region II", "Lion Zara Khan / Blood Bank"), shown(list));
        search(home, "kumar");
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals(asList("Lion Anil Kumar / Region Chairperson Region I"), shown(list));
        // An empty query brings back all five rows.
        search(home, "");
        waitFor(() -> list.adapter.getItemCount() == 5);
    }

    @Test
    public void aDistrictWithoutChairpersonsShowsNoList() throws IOException {
        // replaceAll turns every rc, zc and dc post_type into gat, which leaves the district with
        // no chairpersons at all.
        load(DATA.replaceAll("\"post_type\":\"(rc|zc|dc)\"", "\"post_type\":\"gat\""));
        signIn("1004", "lion1004", "MEMBER");
        MainActivityMember home = home(MainActivityMember.class);
        home.navigationDrawerClick("MEMBER_IN_DIST");
        shadowOf(Looper.getMainLooper()).idle();
        MembersInDistFragment list = (MembersInDistFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        // No event marks the end of an empty load, so the test waits one second of wall-clock
        // time; asserting at once would pass even before the load had finished.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertNull(list.adapter);
        assertNull(list.recyclerView.getAdapter());
    }
}
