/*
 * Drives the club ranking screen of a President's home against the test server. Each test loads
 * DATA, taps the drawer entry, and reads the group list and an opened group's club list from the
 * laid-out rows. groups() always starts from a fresh load and home, and open() works on a list
 * that groups() returned, because it clicks a row's view-more control in place. ConnectSession is
 * reset before and after each test, so no sign-in carries from one test to the next.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.count;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.row;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.rows;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.OfficeScreens;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** The club ranking (drawer's Club Ranking, for a district that has it): the groups, and a group's clubs by points. */
public class ClubRankingTest extends ServerTest {

    /**
     * Builds one club as single-quoted JSON, which DATA later turns into double quotes. club_id
     * and club_no get the same number, and every club sits in zone 1 and region 1, so only the
     * group and the points vary between clubs.
     */
    private static String club(String no, String name, String group, String points) {
        return "{'club_id':'" + no + "','club_no':'" + no + "','club_name':'Lions Club of " + name + "','zone_id':'1','region_id':'1',"
                + "'rankinggroup_id':'" + group + "','ranking_points':'" + points + "'}";
    }

    /** A district with ranking groups A (four clubs), B (one) and C (none); Asha Mehta (1001) is a President. */
    private static final String DATA = ("{'district':'3233E2','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
            + "'rankinggroups':[{'group_id':'1','group_name':'Group A'},{'group_id':'3','group_name':'Group C'},{'group_id':'2','group_name':'Group B'}],"
            + "'clubs':[" + club("2001", "Riverside", "1", "120") + "," + club("2002", "Hillview", "1", "95") + ","
            + club("2003", "Lakeside", "1", "120") + "," + club("2004", "Hilltop", "1", "9") + "," + club("2005", "Meadow", "2", "50") + "],"
            + "'members':[{'mem_id':'1','mem_no':'1001','password':'lion1001','mem_name':'Asha Mehta','mem_clubno':'2001',"
            + "'mem_mobile':'9876500001','mem_email':'asha@example.org','mem_photo':'','user_type':'member',"
            + "'posts':[{'port_name':'President','port_level':'3','post_type':'president'}]}]}").replace('\'', '"');

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** Opens the ranking from the President's drawer and waits for its answer. */
    private static RecyclerView groups(String data) throws Exception {
        load(data);
        MainActivityPres home = OfficeScreens.home("1001", "President", "", MainActivityPres.class);
        OfficeScreens.tapDrawer(home, "Club Ranking");
        ClubRanking ranking = (ClubRanking) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        // The 500 ms deadline makes the wait condition turn true even when no rows ever appear.
        // The test with no groups relies on this to get an empty list back instead of waiting on.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> count(ranking.rankingList) > 0 || System.currentTimeMillis() > settled);
        return ranking.rankingList;
    }

    /** Opens the group's card and returns it once the server answered. */
    private static View open(RecyclerView groups, int position) {
        View card = row(groups, position);
        card.findViewById(R.id.llViewMore).performClick();
        long settled = System.currentTimeMillis() + 500;
        // A group with no clubs keeps its details hidden, so the deadline ends the wait after half
        // a second and lets the caller assert that.
        waitFor(() -> card.findViewById(R.id.ll_details).getVisibility() == View.VISIBLE || System.currentTimeMillis() > settled);
        return card;
    }

    @Test
    public void theGroupsAndAGroupsClubsByPoints() throws Exception {
        RecyclerView groups = groups(DATA);
        // DATA lists the groups as A, C, B, so the screen is expected to reorder them. Group ids
        // and names give the same order here, so either rule would pass.
        assertEquals(List.of("Group A", "Group B", "Group C"), rows(groups, R.id.tvFaqQue));

        View card = open(groups, 0);
        RecyclerView clubs = card.findViewById(R.id.recyclerView);
        // tv_club_no shows the positions 1 to 4, not the club numbers from DATA. Clubs are
        // expected by points from high to low (120, 120, 95, 9), and on the tie Lakeside (2003) is
        // expected ahead of Riverside (2001).
        assertEquals(List.of("1", "2", "3", "4"), rows(clubs, R.id.tv_club_no));
        assertEquals(List.of("Lions Club of Lakeside", "Lions Club of Riverside", "Lions Club of Hillview", "Lions Club of Hilltop"),
                rows(clubs, R.id.tv_club_name));
        assertEquals(List.of("120", "120", "95", "9"), rows(clubs, R.id.tv_club_point));

        // A second click on the same control closes the card again.
        card.findViewById(R.id.llViewMore).performClick();
        assertEquals(View.GONE, card.findViewById(R.id.ll_details).getVisibility());
    }

    @Test
    public void aGroupWithoutClubsStaysClosedAndNoGroupsShowNoList() throws Exception {
        View empty = open(groups(DATA), 2);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_details).getVisibility());

        // After the quote replacement the key reads "rankinggroups". [^\]]* stops at the first
        // closing bracket, which ends the group array because the groups hold no nested arrays.
        // The trailing comma is removed too, so the JSON stays valid and the server has no groups.
        assertEquals(0, count(groups(DATA.replaceAll("\"rankinggroups\":\\[[^\\]]*\\],", ""))));
    }
}
