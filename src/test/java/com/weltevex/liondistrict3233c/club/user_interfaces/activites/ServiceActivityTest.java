/*
 * Drives the club app's service-activity list screen against JSON built here, covering paging,
 * refresh, empty and offline states, filters, ordering by likes, liking with sign-in, sharing and
 * the details screen. The static builders append an activities array to ServerTest's DATA, each
 * test passes the result to load before launching the screen, and the helpers then poll through
 * waitFor because the screen fills its list asynchronously. The builders are public so the
 * fragment test can reuse the same data. Every test starts signed out, so the first like tap asks
 * for sign-in.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.DataItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ServiceActivityTest extends ServerTest {

    /** A 1x1 PNG, the bytes of every activity image here. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** DATA with these activities. */
    public static String withActivities(String... activities) {
        // Cuts DATA's last character, the closing brace of its JSON object, and adds an
        // "activities" field before closing it again, so DATA must end in that brace. With no
        // arguments the field is an empty array.
        return DATA.substring(0, DATA.length() - 1) + ",\"activities\":[" + String.join(",", activities) + "]}";
    }

    /**
     * Ids and numbers are written as JSON strings. The likes become a string array of user ids,
     * which is empty when none are given. Each activity gets two images, and only the second is
     * flagged as the title image. Image ids are the activity id followed by 1 or 2, so id 7 gives
     * "71" and "72". The description is "About " plus the title, which the details test reads
     * back.
     */
    public static String activity(int id, String clubNo, String date, String title, String... likes) {
        return "{\"activity_id\":\"" + id + "\",\"club_no\":\"" + clubNo + "\",\"activity_date\":\"" + date
                + "\",\"activity_title\":\"" + title + "\",\"activity_description\":\"About " + title
                + "\",\"atype_name\":\"Health\",\"city_id\":\"1\",\"likes\":[" + (likes.length == 0 ? "" : "\"" + String.join("\",\"", likes) + "\"")
                + "],\"images\":[{\"image_id\":\"" + id + "1\",\"image_path\":\"a" + id + "-2.png\",\"image_istitle\":\"0\",\"image_type\":\"png\",\"image_data\":\"" + PNG + "\"},"
                + "{\"image_id\":\"" + id + "2\",\"image_path\":\"a" + id + ".png\",\"image_istitle\":\"1\",\"image_type\":\"png\",\"image_data\":\"" + PNG + "\"}]}";
    }

    /** That many activities of club 2001, one a day from 2026-08-01 on, titled "Activity N". */
    public static String many(int count) {
        String[] activities = new String[count];
        for (int i = 1; i <= count; i++) {
            // Puts 28 activities in each month with days 01 to 28, so every date is valid. For
            // example, i = 29 gives month 8 + 28/28 = 09 and day 1 + 28%28 = 01. Dates grow with
            // i, so a newest-first list starts at the highest N.
            activities[i - 1] = activity(i, "2001", String.format("2026-%02d-%02d", 8 + (i - 1) / 28, 1 + (i - 1) % 28), "Activity " + i);
        }
        return withActivities(activities);
    }

    @Before
    public void signOut() throws Exception {
        // Clears FirebaseAuth's private currentUser field by reflection, so no user carries over
        // between tests. Liking relies on this, because its first tap must ask for sign-in.
        java.lang.reflect.Field user = FirebaseAuth.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(FirebaseAuth.getInstance(), null);
    }

    /** Opened as Landing's service-activity tab opens it, its first page arrived. */
    static Lions_Club_OfActivity open() {
        Lions_Club_OfActivity screen = launch(Lions_Club_OfActivity.class, new Intent());
        // Also returns when the no-data button shows, so an empty response does not leave this
        // waiting.
        waitFor(() -> !titles(screen).isEmpty() || screen.btnNoData.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** The titles of the list's rows (not its loading row). */
    static List<String> titles(Lions_Club_OfActivity screen) {
        List<String> titles = new ArrayList<>();
        // A null activity id marks the loading row, so only real activities are counted.
        for (DataItem item : screen.serviceAdapter.items) if (item.getActivityId() != null) titles.add(item.getActivityTitle());
        return titles;
    }

    static View row(Lions_Club_OfActivity screen, int position) {
        // A view holder exists only once its position has been laid out, so this polls until it is
        // bound.
        waitFor(() -> screen.rv_DB_SER_ActivityF.findViewHolderForAdapterPosition(position) != null);
        return screen.rv_DB_SER_ActivityF.findViewHolderForAdapterPosition(position).itemView;
    }

    static void scrollToEnd(Lions_Club_OfActivity screen) {
        RecyclerView list = screen.rv_DB_SER_ActivityF;
        waitFor(() -> list.getChildCount() > 0);
        // Waits for the first layout, because scrolling an unlaid list moves nothing. It then
        // jumps to the last item and drags far past it, so the screen's end-of-list check asks for
        // the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 100000);
    }

    @Test
    public void browsesPageByPageAndRefreshesFromTheFirst() throws Exception {
        load(many(12));
        Lions_Club_OfActivity screen = open();
        // Twelve activities give a first page of ten, newest first, so Activity 12 leads.
        assertEquals(10, titles(screen).size());
        assertEquals("Activity 12", titles(screen).get(0));
        TextView club = row(screen, 0).findViewById(R.id.tv_club_name);
        assertEquals("Lions Club of Riverside", club.getText().toString());
        assertEquals("12 Aug 2026", ((TextView) row(screen, 0).findViewById(R.id.tv_DB_SER_ActivityF_Date)).getText().toString());

        scrollToEnd(screen);
        // The second page brings the remaining two, ending with the oldest, Activity 1.
        waitFor(() -> titles(screen).size() == 12);
        assertEquals("Activity 1", titles(screen).get(11));

        // A refresh reloads from page one, so the list drops back to ten rows.
        screen.onRefresh();
        waitFor(() -> titles(screen).size() == 10);
        assertEquals("Activity 12", titles(screen).get(0));
    }

    @Test
    public void pagingStopsAtTheTenthPageAndPastTheEndKeepsTheList() throws Exception {
        // Each loop pass scrolls for one more page of ten, so the tenth page brings the list to
        // 100 rows.
        load(many(105));
        Lions_Club_OfActivity screen = open();
        for (int pages = 2; pages <= 10; pages++) {
            int rows = pages * 10;
            scrollToEnd(screen);
            waitFor(() -> titles(screen).size() == rows);
        }
        scrollToEnd(screen);
        // With five activities still unloaded, another end scroll plus 2.5 seconds of real time
        // still leaves 100 rows, so no eleventh page is fetched.
        long until = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(100, titles(screen).size());
        // A filter applied then pages from its start again.
        screen.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> titles(screen).size() == 10);
        scrollToEnd(screen);
        waitFor(() -> titles(screen).size() == 20);

        // A second screen with only twelve activities is scrolled past its last page. That scroll
        // must neither change the row count nor hide the list.
        load(many(12));
        Lions_Club_OfActivity other = open();
        scrollToEnd(other);
        waitFor(() -> titles(other).size() == 12);
        scrollToEnd(other);
        long later = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(12, titles(other).size());
        assertEquals(View.VISIBLE, other.rv_DB_SER_ActivityF.getVisibility());
    }

    @Test
    public void nothingShowsTheServersMessageAndOfflineTheNoConnectionView() throws Exception {
        // Plain DATA carries no activities, so the screen shows the server's message and hides the
        // list.
        load(DATA);
        Lions_Club_OfActivity screen = open();
        assertEquals("No service activities found.", screen.text_no_data.getText().toString());
        assertEquals(View.GONE, screen.rv_DB_SER_ActivityF.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen picks its offline layout while launching, so this
        // asserts at once without waiting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Lions_Club_OfActivity offline = launch(Lions_Club_OfActivity.class, new Intent());
        assertEquals(View.VISIBLE, offline.rl_Lc_Of_noInternetView.getVisibility());
        assertEquals(View.GONE, offline.ll_main_rv.getVisibility());
    }

    /**
     * The titles, clubs and dates are chosen so that filters separate them. The like counts are 2,
     * 0, 0 and 1, for the popular-order check.
     */
    static final String FILTER_DATA = withActivities(
            activity(1, "2001", "2027-01-15", "Tree planting", "u1", "u2"),
            activity(2, "2002", "2027-01-20", "Tree care camp"),
            activity(3, "2002", "2026-01-10", "Tree walk"),
            activity(4, "2002", "2026-09-01", "Eye camp", "u1"));

    @Test
    public void filtersByTitleMonthAndClubAndTheChipRemovesIt() throws Exception {
        load(FILTER_DATA);
        // Applying before the club list has arrived leaves clubNo an empty string and throws
        // nothing.
        Lions_Club_OfActivity early = launch(Lions_Club_OfActivity.class, new Intent());
        early.findViewById(R.id.tv_apply).performClick();
        assertEquals("", early.clubNo);
        Lions_Club_OfActivity screen = open();
        waitFor(() -> screen.clubSpinner.getAdapter() != null && screen.clubSpinner.getAdapter().getCount() == 3);
        screen.titleInput.setText("TREE");
        // Upper-case "TREE" shows that title matching ignores case. Position 7 maps to month "1".
        // Tree walk has the same club and month number but a different year, so only Tree care
        // camp remains: the chosen month is tied to one year.
        screen.monthSpinner.setSelection(7);
        screen.clubSpinner.setSelection(1);
        waitFor(() -> screen.month.equals("1"));
        screen.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> titles(screen).size() == 1);
        assertEquals("Tree care camp", titles(screen).get(0));
        assertEquals(View.VISIBLE, screen.card_remove_fitler.getVisibility());

        // Removing the chip restores all four activities, newest date first.
        screen.img_cancel_filter.performClick();
        waitFor(() -> titles(screen).size() == 4);
        assertEquals(List.of("Tree care camp", "Tree planting", "Eye camp", "Tree walk"), titles(screen));
        assertEquals(View.GONE, screen.card_remove_fitler.getVisibility());

        // The third colon-joined part narrows by date text. "2027" keeps the two tree activities
        // of that year, and "20" keeps all three.
        screen.serviceAdapter.getFilter().filter("tree:Lions:2027");
        waitFor(() -> titles(screen).size() == 2);
        screen.serviceAdapter.getFilter().filter("tree:Lions:20");
        waitFor(() -> titles(screen).size() == 3);
    }

    @Test
    public void monthsMapFromJulyFirstAndPopularOrdersByLikes() throws Exception {
        load(FILTER_DATA);
        Lions_Club_OfActivity screen = open();
        waitFor(() -> screen.clubSpinner.getAdapter() != null);
        // For positions 1 to 12 the month is (position + 5) % 12 + 1. For example, position 7
        // gives 12 % 12 + 1 = 1. Position 0 gives "0".
        int[][] positionToMonth = {{1, 7}, {6, 12}, {7, 1}, {12, 6}};
        for (int[] pair : positionToMonth) {
            screen.monthSpinner.setSelection(pair[0]);
            waitFor(() -> screen.month.equals(String.valueOf(pair[1])));
        }
        screen.monthSpinner.setSelection(0);
        waitFor(() -> screen.month.equals("0"));
        screen.likeSwitch.setChecked(true);
        screen.findViewById(R.id.tv_apply).performClick();
        // Apply turns the month value "0" into an empty string straight away.
        assertEquals("", screen.month);
        waitFor(() -> titles(screen).size() == 4);
        // Likes decide the order first, at 2, 1, 0 and 0. The two unliked activities then follow
        // newest first.
        assertEquals(List.of("Tree planting", "Eye camp", "Tree care camp", "Tree walk"), titles(screen));
    }

    @Test
    public void likingAsksForSignInFirstThenCountsAndUnlikes() throws Exception {
        load(withActivities(activity(1, "2001", "2026-08-01", "Blood camp")));
        Lions_Club_OfActivity screen = open();
        // While signed out, the tap starts the sign-in screen, and launching that screen finishes
        // it at once.
        row(screen, 0).findViewById(R.id.ll_DB_SER_ActivityF_like).performClick();
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals(SocialLoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(launch(SocialLoginActivity.class, signIn).isFinishing());

        // The second tap follows that sign-in and is counted. The row's count and the adapter's
        // item both show one like.
        row(screen, 0).findViewById(R.id.ll_DB_SER_ActivityF_like).performClick();
        TextView count = row(screen, 0).findViewById(R.id.tv_DB_SER_ActivityF_like_count);
        waitFor(() -> count.getText().toString().equals("1"));
        assertEquals("1", screen.serviceAdapter.getItem(0).getLikes());
        assertEquals("1", screen.serviceAdapter.getItem(0).getIslike());
        // After a reload the server's data still holds the like: the count stays 1 and the like
        // button is replaced by the unlike one.
        screen.onRefresh();
        waitFor(() -> titles(screen).size() == 1);
        View liked = row(screen, 0);
        assertEquals("1", ((TextView) liked.findViewById(R.id.tv_DB_SER_ActivityF_like_count)).getText().toString());
        assertEquals(View.GONE, liked.findViewById(R.id.ll_DB_SER_ActivityF_like).getVisibility());

        liked.findViewById(R.id.ll_DB_SER_ActivityF_dislike).performClick();
        TextView after = liked.findViewById(R.id.tv_DB_SER_ActivityF_like_count);
        waitFor(() -> after.getText().toString().equals("0"));
        assertEquals(View.VISIBLE, liked.findViewById(R.id.ll_DB_SER_ActivityF_like).getVisibility());
        // Unliking removes the user's uid from the server's data altogether.
        assertFalse(server.data.toString().contains(FirebaseAuth.getInstance().getCurrentUser().getUid()));
    }

    @Test
    public void sharesTheImageThroughTheFileProvider() throws Exception {
        load(withActivities(activity(1, "2001", "2026-08-01", "Blood camp")));
        Lions_Club_OfActivity screen = open();
        row(screen, 0).findViewById(R.id.ll_DB_SER_ActivityF_share).performClick();
        // The chooser starts only after the image file is written, so this polls for it.
        waitFor(() -> startedBy(screen) != null);
        Intent chooser = startedBy(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text starts with the title, a blank line, then "By" and the club's name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Blood camp\n \nBy Lions Club of Riverside"));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.weltevex.liondistrict3233c.provider", image.getAuthority());
        // The stream Uri's last segment names a file in the app's external pictures folder. A
        // non-zero length shows the image bytes were written there.
        File shared = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), image.getLastPathSegment());
        assertTrue(shared.length() > 0);
    }

    @Test
    public void opensAnActivityWithItsTextAndPhotos() throws Exception {
        load(withActivities(activity(7, "2002", "2027-01-15", "Eye camp")));
        Lions_Club_OfActivity screen = open();
        row(screen, 0).findViewById(R.id.iv_DB_SER_ActivityF_Image).performClick();
        Intent intent = startedBy(screen);
        // Tapping the image starts the details screen with the activity id as the int extra
        // ACTIVITYID.
        assertEquals(7, intent.getIntExtra("ACTIVITYID", 0));
        Service_Activity_DetailsActivity details = launch(Service_Activity_DetailsActivity.class, intent);
        waitFor(() -> details.tv_SAD_SERTitle.getText().length() > 0);
        assertEquals("Eye camp", details.tv_SAD_SERTitle.getText().toString());
        // The club name comes from DATA's clubs list, found through club_no 2002.
        assertEquals("Lions Club of Hillview", details.tv_SAD_SERClub.getText().toString());
        assertEquals("15 Jan 2027", details.tv_SAD_SERDate.getText().toString());
        assertEquals("About Eye camp", details.tv_SAD_SERDetailShort.getText().toString());
        assertEquals("Riverside", details.tv_SAD_Project_Add.getText().toString());
        // Both images of the activity appear in the details photo list.
        assertEquals(2, details.rv_SAD_Imgs.getAdapter().getItemCount());
    }
}
