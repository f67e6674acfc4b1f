/*
 * Checks the governor's district summary, the club lists that its per-type buttons open, and a
 * Region Chairperson's member list built from the same data. Each test loads the shared data()
 * with or without ACTIVITIES and opens a home through the drawer. clubs() then finds the club list
 * in the frame given to it and waits for either rows or the not-found layout. Sessions are reset
 * around each test.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.count;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.data;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.rows;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.tapDrawer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.OfficeScreens;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCMembersFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;

/** The district overview from the DG home (governor/totals), and the clubs with their member counts by type. */
public class DGMyDistrictInfoTest extends ServerTest {

    /**
     * Three activities whose beneficiaries are 120, 30 and an empty string. The summary is
     * expected to show 150, so the empty value counts as nothing.
     */
    private static final String ACTIVITIES = "\"activities\":["
            + "{\"activity_id\":\"1\",\"club_no\":\"2001\",\"activity_title\":\"Eye camp\",\"activity_date\":\"2026-08-01\",\"activity_nobenefited\":\"120\"},"
            + "{\"activity_id\":\"2\",\"club_no\":\"2002\",\"activity_title\":\"Tree planting\",\"activity_date\":\"2026-08-05\",\"activity_nobenefited\":\"30\"},"
            + "{\"activity_id\":\"3\",\"club_no\":\"2003\",\"activity_title\":\"Quiz\",\"activity_date\":\"2026-08-09\",\"activity_nobenefited\":\"\"}]";

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    private static String text(DGMyDistrictInfo info, int id) {
        return ((android.widget.TextView) info.getView().findViewById(id)).getText().toString();
    }

    private static RCMembersFragment clubs(AppCompatActivity home, int frame) {
        // Idling first commits the fragment transaction that the button started, so
        // findFragmentById sees the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        RCMembersFragment clubs = (RCMembersFragment) home.getSupportFragmentManager().findFragmentById(frame);
        waitFor(() -> count(clubs.recyclerView) > 0 || clubs.notFoundLayout.getVisibility() == android.view.View.VISIBLE);
        return clubs;
    }

    @Test
    public void theTotalsCountClubsByTypeAndEachTypesViewListsItsClubsWithTheirMembers() throws IOException {
        load(data(ACTIVITIES));
        MainActivityDG home = OfficeScreens.home("1003", "PORT", "1", MainActivityDG.class);
        tapDrawer(home, "My District");
        DGMyDistrictInfo info = (DGMyDistrictInfo) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        waitFor(() -> text(info, R.id.tvTotalMemindis).equals("9"));
        // The summary is expected to count 2 Lions clubs, 1 Lioness club and 1 Leo club.
        assertEquals(Arrays.asList("2", "1", "1"), Arrays.asList(text(info, R.id.tvLionsClubCount),
                text(info, R.id.tvLionessClubCount), text(info, R.id.tvLeoClubCount)));
        // 3 service projects, one for each activity, and 150 people benefited.
        assertEquals(Arrays.asList("3", "150", "2", "3", "6"), Arrays.asList(text(info, R.id.tvTotalserviceproj),
                text(info, R.id.tvNoPeopleBenifCount), text(info, R.id.tvTotalregions), text(info, R.id.tvTotalzones),
                text(info, R.id.tvTotalcabinetmem)));

        info.leoViewButton.performClick();
        // The per-type list goes to frameMain, not to the drawer's frameLayoutMain.
        RCMembersFragment leo = clubs(home, R.id.frameMain);
        assertEquals(Arrays.asList("Leo Club of Riverside"), rows(leo.recyclerView, R.id.tvClubName));
        assertEquals(Arrays.asList("1"), rows(leo.recyclerView, R.id.tvMemberCount));

        // Back pops the Leo list, so the summary and its buttons are showing again.
        home.onBackPressed();
        info.lionsViewButton.performClick();
        RCMembersFragment lions = clubs(home, R.id.frameMain);
        // Lions clubs come in name order with member counts of 2 and 4.
        assertEquals(Arrays.asList("Lions Club of Hillview", "Lions Club of Riverside"), rows(lions.recyclerView, R.id.tvClubName));
        assertEquals(Arrays.asList("2", "4"), rows(lions.recyclerView, R.id.tvMemberCount));
    }

    @Test
    public void aRegionChairpersonsMembersListTheRegionsClubsAndADistrictWithoutATypeShowsNone() throws IOException {
        load(data(""));
        MainActivityRC home = OfficeScreens.home("1002", "RC", "", MainActivityRC.class);
        tapDrawer(home, "Members");
        RCMembersFragment clubs = clubs(home, R.id.frameLayoutMain);
        // The RC sees three clubs of all types together in name order, with member counts of 1, 2
        // and 4.
        assertEquals(Arrays.asList("Leo Club of Riverside", "Lions Club of Hillview", "Lions Club of Riverside"),
                rows(clubs.recyclerView, R.id.tvClubName));
        assertEquals(Arrays.asList("1", "2", "4"), rows(clubs.recyclerView, R.id.tvMemberCount));

        // Turning every Lioness club into a Lions club gives 3 Lions and 0 Lioness. data("")
        // carries no activities, so the projects count reads 0.
        load(data("").replaceAll(",\"club_type\":\"Lioness\"", ",\"club_type\":\"Lions\""));
        MainActivityDG dg = OfficeScreens.home("1003", "PORT", "1", MainActivityDG.class);
        tapDrawer(dg, "My District");
        DGMyDistrictInfo info = (DGMyDistrictInfo) dg.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        waitFor(() -> text(info, R.id.tvLionsClubCount).equals("3"));
        assertEquals("0", text(info, R.id.tvLionessClubCount));
        assertEquals("0", text(info, R.id.tvTotalserviceproj));
        info.lionessViewButton.performClick();
        RCMembersFragment lioness = clubs(dg, R.id.frameMain);
        assertEquals("No Clubs Found", lioness.notFoundText.getText().toString());

        // After the activity is recreated, the restored list still knows its club type was
        // Lioness.
        RCMembersFragment restored = clubs(recreate(dg), R.id.frameMain);
        assertEquals("Lioness", restored.clubName);
    }
}
