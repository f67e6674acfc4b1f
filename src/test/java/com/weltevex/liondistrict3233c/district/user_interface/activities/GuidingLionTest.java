/*
 * Tests the Guiding Lion screen, which holds pages in a view pager. With GUIDES loaded, its first
 * page lists each guiding lion with their own club and the two clubs they guide. A row's profile
 * button starts ListDetail with that row's position, and the HIN button moves the pager to a
 * resources page whose language code survives the activity being recreated. With nothing loaded,
 * the first page shows the server's message and no rows. page() finds a page by looking through
 * the support fragment manager's fragments.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.count;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.json;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.row;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_GujaratiFragment;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.Fragment_GuidingLion;

import org.junit.Test;

import java.io.IOException;

public class GuidingLionTest extends ServerTest {

    /** Three clubs; Vikram guides Hillview and Lakeside, Meera guides Riverside and Lakeside. */
    private static final String GUIDES = json("{'district':'3233C','youtube_channel':'UCdistrict',"
            + "'year':{'year_id':'7','year_name':'2026-2027'},"
            + "'clubs':[{'club_no':'2001','club_name':'Lions Club of Riverside'},{'club_no':'2002','club_name':'Lions Club of Hillview'},"
            + "{'club_no':'2003','club_name':'Lions Club of Lakeside'}],"
            + "'members':[{'mem_no':'1003','mem_name':'Vikram Rao','mem_clubno':'2001','mem_mobile':'9876500003','posts':["
            + "{'port_name':'Guiding Lion','port_level':'4','post_type':'guiding_lion','club1_no':'2002','club2_no':'2003'}]},"
            + "{'mem_no':'1001','mem_name':'Asha Mehta','mem_clubno':'2001','posts':[{'port_name':'President','port_level':'3','post_type':'PRESIDENT'}]},"
            + "{'mem_no':'1004','mem_name':'Meera Joshi','mem_clubno':'2002','mem_mobile':'9876500004','posts':["
            + "{'port_name':'Guiding Lion','port_level':'4','post_type':'guiding_lion','club1_no':'2001','club2_no':'2003'}]}]}");

    /** As Landing's "Guiding Lion" tile and drawer entry start it. */
    private static GuidingLion open() {
        return launch(GuidingLion.class, new Intent().putExtra("type", "Guiding Lion"));
    }

    /**
     * The class is compared with ==, so a subclass of the type doesn't match. When nothing
     * matches, the AssertionError names the missing page.
     */
    private static <T extends Fragment> T page(GuidingLion screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void guidingLionsShowTheirClubsAndOpenTheirCards() throws IOException {
        load(GUIDES);
        GuidingLion screen = open();
        Fragment_GuidingLion lions = page(screen, Fragment_GuidingLion.class);
        // Rows arrive only after the server answers, so the test waits for the first row before
        // counting.
        waitFor(() -> count(lions.recyclerView) > 0);

        // The rows are not in GUIDES' order: Meera, listed last there, is row 0 and Vikram is row
        // 1.
        assertEquals(2, count(lions.recyclerView));
        assertEquals("Lion Meera Joshi", text(lions.recyclerView, 0, R.id.textMemName));
        assertEquals("Guiding Lion", text(lions.recyclerView, 0, R.id.textRegionName));
        // textClubName maps Meera's own mem_clubno 2002 to Hillview, while tv_club_under1 and
        // tv_club_under2 map her club1_no 2001 and club2_no 2003.
        assertEquals("Lions Club of Hillview", text(lions.recyclerView, 0, R.id.textClubName));
        assertEquals("Lions Club of Riverside", text(lions.recyclerView, 0, R.id.tv_club_under1));
        assertEquals("Lions Club of Lakeside", text(lions.recyclerView, 0, R.id.tv_club_under2));
        assertEquals("Lion Vikram Rao", text(lions.recyclerView, 1, R.id.textMemName));
        // Vikram's club1_no is 2002, so his first guided club is Hillview, even though his own
        // club is Riverside.
        assertEquals("Lions Club of Hillview", text(lions.recyclerView, 1, R.id.tv_club_under1));

        row(lions.recyclerView, 1).findViewById(R.id.btnProfile).performClick();
        Intent cards = startedBy(screen);
        assertEquals(ListDetail.class.getName(), cards.getComponent().getClassName());
        assertEquals("gList", cards.getStringExtra("from"));
        assertEquals("Guiding Lion", cards.getStringExtra("memberType"));
        // Row 1 gives pos 1, which is the row's place in this list, not the member number.
        assertEquals(1, cards.getIntExtra("pos", -1));

        // Page 1 of the pager is the F_GujaratiFragment, and the test expects its language code to
        // be "2".
        screen.findViewById(R.id.btnHIN).performClick();
        assertEquals(1, screen.viewpager.getCurrentItem());
        F_GujaratiFragment resources = page(screen, F_GujaratiFragment.class);
        assertTrue(resources.isAdded());
        assertEquals("2", resources.languageCode);

        // Recreation makes a new fragment instance, so the test waits for its view and then checks
        // that the code "2" was restored and not reset.
        F_GujaratiFragment restored = page(recreate(screen), F_GujaratiFragment.class);
        waitFor(() -> restored.getView() != null);
        assertEquals("2", restored.languageCode);
    }

    @Test
    public void withoutGuidingLionsTheServersMessageShows() {
        GuidingLion screen = open();
        Fragment_GuidingLion lions = page(screen, Fragment_GuidingLion.class);
        // Nothing is loaded here, so the test waits until the no-data button becomes visible
        // before reading the message.
        waitFor(() -> lions.btnNoData.getVisibility() == View.VISIBLE);
        assertEquals("No guiding lions found.", lions.textNoData.getText().toString());
        assertEquals(0, count(lions.recyclerView));
    }
}
