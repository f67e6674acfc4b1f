/*
 * Checks GlobalList in each list type, the club dialog it opens, and the ListDetail and
 * MemberByClub screens it leads to, all using the TEAMS data. tapTile and tapRow return the
 * started intent. rowTexts joins each row's visible texts, and row scrolls a position into view
 * before returning its view. An expected row reads as the post, then the holder's name with any
 * honour and "Lion" in front, then the club. The MJF list also shows an honour level and a date.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The officers' and teams' lists that Landing opens, and a region's zones, clubs and members. */
public class GlobalListTest extends ServerTest {

    /** Two regions (the second without zones), two zones, two clubs and five members holding posts. */
    static final String TEAMS = ("{'district':'3233C','youtube_channel':'UC','year':{'year_id':'7','year_name':'2026-2027'},"
            + "'regions':[{'region_id':'1','region_name':'North Region'},{'region_id':'2','region_name':'South Region'}],"
            + "'zones':[{'zone_id':'1','zone_name':'Zone A','region_id':'1'},{'zone_id':'2','zone_name':'Zone B','region_id':'1'}],"
            + "'clubs':[{'club_id':'1','club_no':'2001','club_name':'Lions Club of Riverside','zone_id':'1','region_id':'1'},"
            + "{'club_id':'2','club_no':'2002','club_name':'Lions Club of Hillview','zone_id':'2','region_id':'1'}],"
            + "'members':[{'mem_no':'1001','mem_name':'Asha Mehta','mem_clubno':'2001','mem_mobile':'9876500001',"
            + "'con_mainlevel':'PMJF','con_sublevel':'3','con_date':'2020-05-01','posts':["
            + "{'port_name':'President','port_level':'3','post_type':'PRESIDENT'},"
            + "{'port_name':'Zone Chairperson','port_level':'2','post_type':'zc','zone_id':'1'},"
            + "{'port_name':'Leo District Advisor','port_level':'2','post_type':'leodistrict'}]},"
            + "{'mem_no':'1002','mem_name':'Ravi Shah','mem_clubno':'2002','mem_mobile':'9876500002','posts':["
            + "{'port_name':'Cabinet Secretary','port_level':'1','post_type':'core'},"
            + "{'port_name':'Region Chairperson','port_level':'2','post_type':'rc','region_id':'1'},"
            + "{'port_name':'GAT Coordinator','port_level':'2','post_type':'gat'}]},"
            + "{'mem_no':'1003','mem_name':'Meena Iyer','mem_clubno':'2001','mem_mobile':'9876500003','con_mainlevel':'MJF','posts':["
            + "{'port_name':'Secretary','port_level':'3','post_type':'secretary'},"
            + "{'port_name':'Diabetes','port_level':'2','post_type':'dc'},"
            + "{'port_name':'Leo District President','port_level':'1','post_type':'leodistrict'},"
            + "{'port_name':'Events Officer','port_level':'2','post_type':'micro'}]},"
            + "{'mem_no':'1004','mem_name':'Kiran Rao','mem_clubno':'2002','mem_mobile':'9876500004','posts':["
            + "{'port_name':'Treasurer','port_level':'3','post_type':'treasurer'},"
            + "{'port_name':'Executive Director Service','port_level':'1','post_type':'ded'},"
            + "{'port_name':'Region Advisor','port_level':'2','post_type':'ras','region_id':'1'},"
            + "{'port_name':'GAT Leader','port_level':'1','post_type':'gat','region_id':'1'},"
            + "{'port_name':'Zone Chairperson','port_level':'2','post_type':'zc','zone_id':'2'}]},"
            + "{'mem_no':'1005','mem_name':'Neha Joshi','mem_clubno':'2002','mem_mobile':'9876500005','posts':[]}]}")
            .replace('\'', '"');

    /**
     * Suffix for the club part that rowTexts joins after the holder's name.
     */
    private static final String RIVERSIDE = " | Lions Club of Riverside";
    private static final String HILLVIEW = " | Lions Club of Hillview";

    @Test
    public void eachOfficerListOpensFromLandingWithItsHoldersAndDetails() throws IOException {
        load(TEAMS);
        Landing landing = launch(Landing.class);
        // Each row holds the tile label, the type extra the tile must set, and the expected rows.
        // For dc, "District Chairperson - " is put before the post "Diabetes". rc and zc add the
        // region or zone name found by its id. Where port_level differs the lower comes first, so
        // GAT Leader (1) is listed before GAT Coordinator (2). In mjf, con_sublevel 3 shows as "3
        // Diamond" and con_date 2020-05-01 shows as 01-05-2020, while MJF, with neither, shows
        // just "MJF".
        String[][] tiles = {
                {"Core Cabinet", "core", "Cabinet Secretary | Lion Ravi Shah" + HILLVIEW},
                {"District Officers", "micro", "Events Officer | MJF Lion Meena Iyer" + RIVERSIDE},
                {"District Executive Directors", "ded", "Executive Director Service | Lion Kiran Rao" + HILLVIEW},
                {"District Chairpersons", "dc", "District Chairperson - Diabetes | MJF Lion Meena Iyer" + RIVERSIDE},
                {"Region Chairpersons", "rc", "Region Chairperson - North Region | Lion Ravi Shah" + HILLVIEW},
                {"Region Advisors and Secretaries", "ras", "Region Advisor | Lion Kiran Rao" + HILLVIEW},
                {"Zone Chairpersons", "zc", "Zone Chairperson - Zone A | PMJF Lion Asha Mehta" + RIVERSIDE
                        + "\nZone Chairperson - Zone B | Lion Kiran Rao" + HILLVIEW},
                {"Global Action Team", "gat", "GAT Leader | Lion Kiran Rao" + HILLVIEW
                        + "\nGAT Coordinator | Lion Ravi Shah" + HILLVIEW},
                {"Leo District", "district_leodistrict", "Leo District President | MJF Lion Meena Iyer" + RIVERSIDE
                        + "\nLeo District Advisor | PMJF Lion Asha Mehta" + RIVERSIDE},
                {"Presidents", "president", "President | PMJF Lion Asha Mehta" + RIVERSIDE},
                {"Secretaries", "secretary", "Secretary | MJF Lion Meena Iyer" + RIVERSIDE},
                {"Treasurers", "treasurer", "Treasurer | Lion Kiran Rao" + HILLVIEW},
                {"Melvin Jones Fellows", "mjf", "PMJF  3  Diamond | 01-05-2020 | PMJF Lion Asha Mehta" + RIVERSIDE
                        + "\nMJF | MJF Lion Meena Iyer" + RIVERSIDE},
        };
        // The label is the assertion message, so a failure names the tile.
        for (String[] tile : tiles) {
            Intent intent = tapTile(landing, tile[0]);
            assertEquals(tile[0], tile[1], intent.getStringExtra("type"));
            assertEquals(tile[0], tile[2], rowTexts(launch(GlobalList.class, intent).recyclerView));
        }

        // The drawer's Global Action Team is the district's team, without the regions' members.
        landing.findViewById(R.id.btnBox21).performClick();
        // tapTile took each tile's intent off the queue with getNextStartedActivity, so the queue
        // holds only the drawer's intent.
        GlobalList gat = launch(GlobalList.class, shadowOf(landing).getNextStartedActivity());
        assertEquals("Global Action Team", title(gat));
        // Kiran Rao's GAT Leader post carries region_id 1 and is left out; Ravi Shah's post has no
        // region.
        assertEquals("GAT Coordinator | Lion Ravi Shah" + HILLVIEW, rowTexts(gat.recyclerView));

        // The Leo list's second holder opens on its own card, and the card before it is a swipe away.
        GlobalList leos = launch(GlobalList.class, tapTile(landing, "Leo District"));
        // Row 1 is the Leo District Advisor, Asha Mehta; her profile button's intent launches
        // ListDetail.
        ListDetail detail = launch(ListDetail.class, tapRow(leos, 1, R.id.btnProfile));
        assertEquals("Member Detail", title(detail));
        RecyclerView cards = detail.idRecyclerViewHorizontalList;
        // The cards list must scroll by itself to position 1, the tapped holder.
        waitFor(() -> ((LinearLayoutManager) cards.getLayoutManager()).findFirstVisibleItemPosition() == 1);
        View card = row(cards, 1);
        assertEquals("Leo District Advisor", text(card, R.id.textRegionName));
        // The card shows Asha Mehta's member number and mobile.
        assertEquals("1001", text(card, R.id.textMemNo));
        assertEquals("9876500001", text(card, R.id.textMoNo));
        // Card 0, one swipe back, is the first holder, Meena Iyer.
        assertEquals("MJF Lion Meena Iyer", text(row(cards, 0), R.id.textMemName));
    }

    @Test
    public void aRegionLeadsToItsZonesClubsAndTheClubsMembers() throws IOException {
        load(TEAMS);
        GlobalList regions = launch(GlobalList.class, tapTile(launch(Landing.class), "Region Chairpersons"));
        // The club button opens a dialog rather than a screen, so tapRow returns null once
        // openDialog sees it. Hillview's "3" comes from members 1002, 1004 and 1005 with club
        // 2002, and Riverside's "2" from 1001 and 1003.
        tapRow(regions, 0, R.id.btn_viewclub);
        assertEquals("Lions Club of Hillview | 3\nLions Club of Riverside | 2", clubRows());

        Intent toZones = tapRow(regions, 0, R.id.btn_viewzone);
        GlobalList zones = launch(GlobalList.class, toZones);
        assertEquals("Zone Chairperson - Zone A | PMJF Lion Asha Mehta" + RIVERSIDE
                + "\nZone Chairperson - Zone B | Lion Kiran Rao" + HILLVIEW, rowTexts(zones.recyclerView));
        // Row 1 is Zone B, zone_id 2, which holds only Hillview.
        tapRow(zones, 1, R.id.btn_viewclub);
        assertEquals("Lions Club of Hillview | 3", clubRows());

        // getLatestDialog still returns the club dialog after clubRows dismissed it, so its rows
        // can be tapped.
        RecyclerView clubs = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        row(clubs, 0).performClick();
        // The club row's tap starts from the zones screen, so its intent is read from that
        // screen's queue.
        MemberByClub members = launch(MemberByClub.class, startedBy(zones));
        waitFor(() -> members.recyclerMemberByCluc.getAdapter().getItemCount() > 0);
        // Neha Joshi holds no post and shows as "Member".
        assertEquals("Treasurer | Lion Kiran Rao" + HILLVIEW + "\nMember | Lion Neha Joshi" + HILLVIEW
                + "\nCabinet Secretary | Lion Ravi Shah" + HILLVIEW, rowTexts(members.recyclerMemberByCluc));
    }

    @Test
    public void searchMatchesNameClubZoneRegionAndHonour() throws IOException {
        load(TEAMS);
        GlobalList zones = launch(GlobalList.class, new Intent().putExtra("type", "zc"));
        // Called here only to wait for the rows before searching.
        rowTexts(zones.recyclerView);
        waitFor(() -> zones.searchView != null);
        // Each row holds a query and the names left, comma-joined. "RIVERSIDE" matches Asha's club
        // in any case, "zone b" matches Kiran's zone, and "north" matches the region of both
        // zones. "pmjf" matches Asha's honour. "treasurer", a post Kiran holds outside this list,
        // matches nobody, and an empty query brings both back.
        String[][] searches = {
                {"kiran", "Lion Kiran Rao"},
                {"RIVERSIDE", "PMJF Lion Asha Mehta"},
                {"zone b", "Lion Kiran Rao"},
                {"north", "PMJF Lion Asha Mehta, Lion Kiran Rao"},
                {"pmjf", "PMJF Lion Asha Mehta"},
                {"treasurer", ""},
                {"", "PMJF Lion Asha Mehta, Lion Kiran Rao"},
        };
        for (String[] search : searches) {
            // With submit false the list must filter on the query text alone.
            zones.searchView.setQuery(search[0], false);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < zones.recyclerView.getAdapter().getItemCount(); i++) {
                names.add(text(row(zones.recyclerView, i), R.id.textMemName));
            }
            assertEquals(search[0], search[1], String.join(", ", names));
        }
    }

    @Test
    public void emptyListsShowTheServersMessage() throws IOException {
        // Runs before TEAMS is loaded, so the ded list has no rows and must show the server's
        // message.
        GlobalList ded = launch(GlobalList.class, new Intent().putExtra("type", "ded"));
        waitFor(() -> ded.textNoData.getVisibility() == View.VISIBLE);
        assertEquals("No members found for this list.", ded.text_no_data.getText().toString());

        load(TEAMS);
        // Region 2, South Region, has no zones in TEAMS.
        GlobalList zones = launch(GlobalList.class, new Intent().putExtra("type", "zc")
                .putExtra("from", "viewZone").putExtra("region_id", "2"));
        waitFor(() -> zones.textNoData.getVisibility() == View.VISIBLE);
        assertEquals("No zones found in this region.", zones.text_no_data.getText().toString());
        assertEquals(0, zones.recyclerView.getAdapter().getItemCount());
    }

    /** Taps the Landing grid's tile with the label and gives the intent that it started. */
    private static Intent tapTile(Landing landing, String label) {
        // Checks every tile by its label, scrolling each into view through row, and throws
        // AssertionError if no tile matches. getNextStartedActivity takes the intent off the
        // queue, so repeated taps on one Landing each get their own intent.
        RecyclerView grid = landing.recyclerView;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = row(grid, i);
            if (text(tile, R.id.tv_landing_name).equals(label)) {
                tile.findViewById(R.id.ll_landing_main).performClick();
                return shadowOf(landing).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** Taps the view of the list's row (waiting for the list) and gives the intent it started, if any. */
    private static Intent tapRow(GlobalList list, int position, int viewId) {
        // Waits until the adapter holds more items than position, so the row exists.
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() > position);
        row(list.recyclerView, position).findViewById(viewId).performClick();
        // Either outcome ends the wait: a started activity, or a dialog that openDialog accepts.
        // The return is then the intent, or null when a dialog opened.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null || openDialog() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    private static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepts only a showing dialog whose layout has ll_no_data_found. This means another
        // dialog, or one already dismissed, cannot end tapRow's wait.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ll_no_data_found) != null ? dialog : null;
    }

    /** The club dialog's rows as "name | members", one a line; the dialog is closed after. */
    private static String clubRows() {
        // Throws NullPointerException if no such dialog is open.
        Dialog dialog = openDialog();
        RecyclerView clubs = dialog.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < clubs.getAdapter().getItemCount(); i++) {
            View row = row(clubs, i);
            rows.add(text(row, R.id.textName) + " | " + text(row, R.id.textCounter));
        }
        // Dismissing makes openDialog reject this dialog, so the next tapRow waits for a new one.
        dialog.dismiss();
        return String.join("\n", rows);
    }

    /** The list's rows (once loaded) as their shown texts joined by " | ", one a line. */
    private static String rowTexts(RecyclerView list) {
        // The wait holds only once at least one row is bound, so an empty list never satisfies it.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            List<String> texts = new ArrayList<>();
            // Only visible views count, so rows differ in length. An mjf row yields four parts,
            // while most rows yield three.
            for (int id : new int[]{R.id.textRegionName, R.id.textcon_sublevel, R.id.textcon_date, R.id.textMemName, R.id.textClubName}) {
                if (row.findViewById(id).getVisibility() == View.VISIBLE) texts.add(text(row, id));
            }
            rows.add(String.join(" | ", texts));
        }
        return String.join("\n", rows);
    }

    /** The view of the row at the position, scrolled into view (again, if the screen scrolled away). */
    private static View row(RecyclerView list, int position) {
        // The scroll is repeated inside the condition, so each check asks again until the holder
        // at the position is bound.
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String title(Activity activity) {
        // Searches the window's decor view, which holds the toolbar as well as the content.
        return text(activity.getWindow().getDecorView(), R.id.toolbar_title);
    }
}
