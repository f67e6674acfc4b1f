/*
 * Tests the tiles of RCServiceActFragment, which the officers' homes open from their
 * SERVICE_ACTIVITY drawer entry. data builds the server's JSON in single quotes and turns them
 * into double quotes at the end; it holds three clubs in two regions, two activity types and three
 * officers, and activity builds one activity record. serviceActivity signs in, stores the port
 * level, photo and year that the screens read from MyPrefs, then opens the menu. open taps a tile
 * with touch events and waits until loaded says the list or its not-found message is ready. rows
 * binds each adapter position to a new holder to read its texts. The tests compare club and
 * project counts and benefited totals, filtering by region and paging ten rows at a time.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23.MainActivityLevel23;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The service activity analytics of the officers' homes (RCServiceActFragment's tiles): club and
 * project consolidates, and the activities of a project type, page by page.
 */
public class RCServiceActFragmentTest extends ServerTest {

    /** Three clubs in two regions, a governor (1001), a region chairperson of region 1 (1002), a district chairperson (1003). */
    static String data(String activities) {
        // The quote swap at the end rewrites every apostrophe, so no value in the data can contain
        // one.
        return ("{'district':'3233C','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
                + "'clubs':[{'club_id':'1','club_no':'2001','club_name':'Lions Club of Riverside','zone_id':'1','region_id':'1'},"
                + "{'club_id':'2','club_no':'2002','club_name':'Lions Club of Hillview','zone_id':'2','region_id':'1'},"
                + "{'club_id':'3','club_no':'2003','club_name':'Lions Club of Lakeside','zone_id':'3','region_id':'2'}],"
                + "'regions':[{'region_id':'1','region_name':'Region One'},{'region_id':'2','region_name':'Region Two'}],"
                + "'activity_types':[{'atype_id':'4','atype_name':'Health'},{'atype_id':'7','atype_name':'Environment'}],"
                + "'members':[" + member("1001", "District Governor", "1", "dg", "")
                + "," + member("1002", "Region Chairperson", "2", "rc", ",'region_id':'1'")
                + "," + member("1003", "Diabetes", "2", "dc", "") + "],"
                + "'activities':[" + activities + "]}").replace('\'', '"');
    }

    private static String member(String no, String post, String level, String type, String more) {
        // Every officer belongs to club 2001, and more is added inside the post, where the region
        // chairperson's region_id goes.
        return "{'mem_id':'" + no + "','mem_no':'" + no + "','password':'lion" + no + "','mem_name':'Member " + no + "',"
                + "'mem_clubno':'2001','mem_mobile':'98765" + no + "','mem_email':'','mem_photo':'','user_type':'member',"
                + "'posts':[{'port_name':'" + post + "','port_level':'" + level + "','post_type':'" + type + "'" + more + "}]}";
    }

    static String activity(int id, String club, String date, String title, String type, int benefited) {
        return "{'activity_id':'" + id + "','club_no':'" + club + "','city_id':'1','activity_date':'" + date + "',"
                + "'activity_title':'" + title + "','activity_description':'','atype_name':'" + type + "',"
                + "'activity_nobenefited':'" + benefited + "','likes':[]}";
    }

    /**
     * Activity 5 is dated before the 2026-2027 year, and the expected figures leave it out:
     * Riverside counts 2 activities and 160 benefited (120 + 40), not its 500.
     */
    private static final String ACTIVITIES = activity(1, "2001", "2026-08-10", "Eye camp", "Health", 120)
            + "," + activity(2, "2001", "2026-09-02", "Tree planting", "Environment", 40)
            + "," + activity(3, "2002", "2026-10-05", "Diabetes screening", "Health", 75)
            + "," + activity(4, "2003", "2026-11-12", "Blood donation", "Health", 30)
            + "," + activity(5, "2001", "2026-03-01", "Camp of last year", "Health", 500);

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** Signs in as the connect login does (with the photo, year and port level it also stores), and opens the home's Service Activity. */
    static <T extends AppCompatActivity> T serviceActivity(String memberNo, String role, String portLevel, Class<T> home) throws Exception {
        // The photo, year and port level are stored here as well, because the service activity
        // screens read them from MyPrefs and the sign-in doesn't set them.
        ConnectSession.signIn(memberNo, "lion" + memberNo, role);
        MyPrefs prefs = new MyPrefs(RuntimeEnvironment.getApplication());
        prefs.setPortLevel(portLevel);
        prefs.setMemberImage("");
        prefs.setYearName("2026-2027");
        T activity = ConnectSession.home(home);
        // The homes are separate classes, so navigationDrawerClick is found by reflection; it must
        // be a public method on each home class passed in.
        activity.getClass().getMethod("navigationDrawerClick", String.class).invoke(activity, "SERVICE_ACTIVITY");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fragment shown in the service activity menu's frame. */
    static Fragment shown(AppCompatActivity home) {
        // The tiles open into frameMain, while RCServiceActFragment itself stays in
        // frameLayoutMain.
        return home.getSupportFragmentManager().findFragmentById(R.id.frameMain);
    }

    /** Taps the row at the position as a finger would (down and up on it). */
    public static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled first so the list is laid out; otherwise findViewByPosition could
        // return null.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, reach the list the way a finger
        // would, so a touch listener on the list itself also sees the tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the menu's tile and waits for its list (or its not-found message). */
    static <F extends Fragment> F open(AppCompatActivity home, int tile, Class<F> type) {
        // Tile positions in these tests are 0 club consolidate, 1 project consolidate, 2 clubs and
        // 3 project types.
        tap(((RCServiceActFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain)).recyclerView, tile);
        F fragment = type.cast(shown(home));
        waitFor(() -> loaded(fragment.getView()));
        return fragment;
    }

    private static boolean loaded(View view) {
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // A list counts as loaded once it has at least one row, or once llNotFound is visible, so
        // empty results don't hang the wait.
        return (list.getAdapter() != null && list.getAdapter().getItemCount() > 0)
                || view.findViewById(R.id.llNotFound).getVisibility() == View.VISIBLE;
    }

    /** The texts of each row of the list (the views of the ids, joined by " | "), as bound for the user. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> rows(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A new holder is bound for each position, so rows beyond the screen are read too;
            // each id must name a TextView, or the cast fails.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            for (int id : ids) texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    static String notFound(Fragment fragment) {
        View notFound = fragment.getView().findViewById(R.id.llNotFound);
        // Empty when the not-found layout is hidden.
        return notFound.getVisibility() == View.VISIBLE ? ((TextView) notFound.findViewById(R.id.tvNotFoundMsg)).getText().toString() : "";
    }

    @Test
    public void theGovernorSeesTheDistrictsClubsAndProjectsOfTheYear() throws Exception {
        load(data(ACTIVITIES));
        MainActivityDG home = serviceActivity("1001", "PORT", "1", MainActivityDG.class);

        RCClubCondateFragment clubs = open(home, 0, RCClubCondateFragment.class);
        assertEquals("Club Consolidate", MainActivityDG.tvToolbarTitle.getText().toString());
        // The governor sees all three clubs; each row is the club's activity count and its
        // benefited total, such as 1 and 75 for Hillview.
        assertEquals(List.of("Lions Club of Riverside | 2 | 160", "Lions Club of Hillview | 1 | 75", "Lions Club of Lakeside | 1 | 30"),
                rows(clubs.recyclerView, R.id.tvClubName, R.id.tvActCount, R.id.tvTotalBenf));
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back takes the inner frame to the tile menu and restores its title.
        assertEquals("Service Activity", MainActivityDG.tvToolbarTitle.getText().toString());

        RCProjCondateFragment projects = open(home, 1, RCProjCondateFragment.class);
        // Health adds 120 + 75 + 30 = 225 over 3 activities; Environment has the one tree planting
        // with 40.
        assertEquals(List.of("Health | 3 | 225", "Environment | 1 | 40"),
                rows(projects.recyclerView, R.id.tvProjName, R.id.tvActCount, R.id.tvTotalBenf));
        home.onBackPressed();

        RCProjInformativeFragment types = open(home, 3, RCProjInformativeFragment.class);
        assertEquals(List.of("Health", "Environment"), rows(types.recyclerView, R.id.tvClubName));
        types.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RCActivitiesFragment health = (RCActivitiesFragment) shown(home);
        waitFor(() -> loaded(health.getView()));
        assertEquals("Health", MainActivityDG.tvToolbarTitle.getText().toString());
        // The type's activities come newest first: November, October, then August.
        assertEquals(List.of("Blood donation | Lions Club of Lakeside", "Diabetes screening | Lions Club of Hillview", "Eye camp | Lions Club of Riverside"),
                rows(health.recyclerView, R.id.tvActTitle, R.id.tvClubName));

        // Rotated, the type's activities come again.
        RCActivitiesFragment restored = (RCActivitiesFragment) shown(recreate(home));
        waitFor(() -> restored.getView() != null && loaded(restored.getView()));
        // After the rotation the fragment reloads, and the Health activities are again 3.
        assertEquals(3, restored.activities.size());
    }

    /** A region chairperson's figures are his region's clubs only; a club without activities still shows, last. */
    @Test
    public void aRegionChairpersonSeesHisRegionsClubs() throws Exception {
        // Hillview's only activity is removed, and Lakeside lies in region 2, so the region
        // chairperson sees two clubs, Hillview last with 0 and 0.
        load(data(ACTIVITIES.replace(activity(3, "2002", "2026-10-05", "Diabetes screening", "Health", 75) + ",", "")));
        MainActivityRC home = serviceActivity("1002", "RC", "2", MainActivityRC.class);

        RCClubCondateFragment clubs = open(home, 0, RCClubCondateFragment.class);
        assertEquals(List.of("Lions Club of Riverside | 2 | 160", "Lions Club of Hillview | 0 | 0"),
                rows(clubs.recyclerView, R.id.tvClubName, R.id.tvActCount, R.id.tvTotalBenf));
        home.onBackPressed();
        RCProjCondateFragment projects = open(home, 1, RCProjCondateFragment.class);
        // Lakeside's Health activity isn't counted, which leaves Health with only the eye camp's
        // 120.
        assertEquals(List.of("Environment | 1 | 40", "Health | 1 | 120"),
                rows(projects.recyclerView, R.id.tvProjName, R.id.tvActCount, R.id.tvTotalBenf));
    }

    /** A type's activities come ten a page, newest first; scrolling to the end brings the next page, and no more after the last. */
    @Test
    public void aTypesActivitiesComePageByPage() throws Exception {
        // One Environment activity and twelve Health camps dated 2026-08-01 to 2026-08-12, so the
        // Health type has more than one page.
        StringBuilder activities = new StringBuilder(activity(100, "2002", "2026-07-20", "Tree planting", "Environment", 10));
        for (int day = 1; day <= 12; day++) {
            activities.append(",").append(activity(day, "2001", String.format("2026-08-%02d", day), "Camp " + day, "Health", 1));
        }
        load(data(activities.toString()));
        MainActivityLevel23 home = serviceActivity("1003", "PORT", "2", MainActivityLevel23.class);

        RCProjInformativeFragment types = open(home, 3, RCProjInformativeFragment.class);
        assertEquals(List.of("Health", "Environment"), rows(types.recyclerView, R.id.tvClubName));
        types.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RCActivitiesFragment health = (RCActivitiesFragment) shown(home);
        waitFor(() -> loaded(health.getView()));
        List<String> page1 = rows(health.recyclerView, R.id.tvActTitle);
        assertEquals(10, page1.size());
        // Newest first, so the first page runs from Camp 12 down to Camp 3.
        assertEquals("Camp 12", page1.get(0));
        assertEquals("Camp 3", page1.get(9));

        // Scrolling to the last row of the first page starts the load of the next one, which
        // brings Camp 2 and Camp 1.
        health.recyclerView.scrollToPosition(9);
        waitFor(() -> health.activities.size() == 12 && !health.loading);
        assertEquals(List.of("Camp 2", "Camp 1"), rows(health.recyclerView, R.id.tvActTitle).subList(10, 12));
        // Reaching the end of the last page starts no further load.
        health.recyclerView.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, health.loading);
        assertEquals(12, health.activities.size());

        // Back to the list from a screen put over it: it starts again from the first page.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frameMain, new Fragment()).addToBackStack(null).commit();
        // A blank fragment is put over the list in frameMain, and popping it destroys and rebuilds
        // the list's view.
        shadowOf(Looper.getMainLooper()).idle();
        home.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> loaded(health.getView()) && !health.loading);
        // The rebuilt list starts from the first page, so it shows exactly the first ten rows
        // again.
        assertEquals(page1, rows(health.recyclerView, R.id.tvActTitle));

        // A club's activities come in one unpaged list, so its end brings nothing more.
        RCClubInformativeFragment clubs = open(home, 2, RCClubInformativeFragment.class);
        // The Riverside row is found by name, so the tap doesn't depend on the clubs' order.
        clubs.recyclerView.getLayoutManager().findViewByPosition(rows(clubs.recyclerView, R.id.tvClubName).indexOf("Lions Club of Riverside")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RCActivitiesFragment riverside = (RCActivitiesFragment) shown(home);
        waitFor(() -> loaded(riverside.getView()) && !riverside.loading);
        // All 12 camps belong to club 2001, and this list holds 10 of them.
        assertEquals(10, riverside.activities.size());
        riverside.recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !riverside.loading);
        // Scrolling to the end leaves the club's list at 10; no second page is fetched.
        assertEquals(10, riverside.activities.size());
    }

    /** Without activities in the year, both project screens say so. */
    @Test
    public void withoutActivitiesNoProjectsAreFound() throws Exception {
        // The only activity lies outside the 2026-2027 year, so the year has no projects.
        load(data(activity(5, "2001", "2026-03-01", "Camp of last year", "Health", 500)));
        MainActivityDG home = serviceActivity("1001", "PORT", "1", MainActivityDG.class);

        // Tile 1 and tile 3 both show the same not-found message.
        assertEquals("No Projects Found", notFound(open(home, 1, RCProjCondateFragment.class)));
        home.onBackPressed();
        assertEquals("No Projects Found", notFound(open(home, 3, RCProjInformativeFragment.class)));
    }
}
