/*
 * Checks the district gallery screen: the month list, each month's activities with their photos,
 * and the club search that filters them. Activity dates are built from the current month, NOW, so
 * the tests hold whenever they run. Data is written in single-quoted JSON and passed through
 * ListRows.json before loading. settle waits for a quiet screen, and pick and type change the
 * month or the search text and then let the results arrive before the asserts.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.count;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.json;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.row;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;

import org.junit.Test;

import java.io.IOException;
import java.time.YearMonth;

public class ActivityGalleryTest extends ServerTest {
    /** The month that the screen opens on, as the app counts it (the calendar's). */
    private static final YearMonth NOW = YearMonth.now();

    private static String activity(String id, String clubNo, String date, String title, String images) {
        // Images come as a ready-made JSON list body, and an empty string gives an activity with
        // no photos.
        return "{'activity_id':'" + id + "','club_no':'" + clubNo + "','activity_date':'" + date + "','atype_name':'Health',"
                + "'activity_title':'" + title + "','activity_description':'About " + title + "','images':[" + images + "]}";
    }

    private static String data(String activities) {
        // Two clubs and an empty members list, with the activities inserted as the body of the
        // array.
        return json("{'district':'3233C','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
                + "'clubs':[{'club_no':'2002','club_name':'Lions Club of Hillview'},{'club_no':'2001','club_name':'Lions Club of Riverside'}],"
                + "'members':[],'activities':[" + activities + "]}");
    }

    /** As the drawer's gallery entry starts it (no extras). */
    private static Activity_Gallery open() {
        Activity_Gallery screen = launch(Activity_Gallery.class);
        settle(screen);
        return screen;
    }

    /**
     * Waits until the screen's calls have answered and no loader has shown for a while: under
     * Robolectric the first answer can come before the month list's first layout, whose selection
     * (July) then fetches once more.
     */
    private static void settle(Activity_Gallery screen) {
        // A one-element array, because the lambda may only capture effectively final locals. It
        // holds when quiet began, and 0 means busy.
        long[] quietSince = {0};
        waitFor(() -> {
            // The screen counts as busy until data has loaded and the club search has its adapter,
            // and while the progress dialog shows.
            boolean busy = screen.dataLoaded == 0 || screen.autocomplete_club_search.getAdapter() == null
                    || UiHelper.progressDialog.isShowing();
            if (busy) quietSince[0] = 0;
            else if (quietSince[0] == 0) quietSince[0] = System.currentTimeMillis();
            // Becomes true only after 300 ms with no busy poll, and any busy poll restarts the
            // count. This covers the extra fetch that the month list's first selection can cause.
            return quietSince[0] > 0 && System.currentTimeMillis() - quietSince[0] > 300;
        });
    }

    /** Picks the month at the position of the list and waits for its activities. */
    private static void pick(Activity_Gallery screen, int position) {
        // Selecting the position already chosen fires no selection callback, so only a real change
        // is made, and settle covers both cases.
        if (screen.spinner_month.getSelectedItemPosition() != position) screen.spinner_month.setSelection(position);
        settle(screen);
    }

    private static void type(Activity_Gallery screen, String text) {
        screen.autocomplete_club_search.setText(text);
        // The condition holds at once, so this gives waitFor a single pass for the text change's
        // filtering to apply.
        waitFor(() -> true);
    }

    @Test
    public void monthsActivitiesShowWithTheirPhotosAndFilterByClub() throws IOException {
        load(data(activity("1", "2001", NOW + "-05", "Eye camp", "{'image_id':'1','image_path':'eye.jpg'}") + ","
                + activity("2", "2002", NOW + "-10", "Tree planting", "{'image_id':'2','image_path':'tree1.jpg'},{'image_id':'3','image_path':'tree2.jpg'}") + ","
                + activity("3", "2002", NOW.minusMonths(1) + "-20", "Blood donation", "")));
        Activity_Gallery screen = open();
        // Maps the calendar month to its list position, with July at 0. Month 7 gives 12 % 12 = 0,
        // month 1 gives 6, and month 6 gives 11.
        pick(screen, (NOW.getMonthValue() + 5) % 12);

        assertEquals(NOW.toString(), screen.selectedMonth);
        // Only the two activities dated this month show, and last month's is left out.
        assertEquals(2, count(screen.recyclerView));
        // The later day, 10, comes before day 5.
        assertEquals("Tree planting", text(screen.recyclerView, 0, R.id.tvActTitle));
        assertEquals("Lions Club of Hillview", text(screen.recyclerView, 0, R.id.tvActClubName));
        // The date is shown as day, two-digit month and year, joined by hyphens.
        assertEquals("10-" + String.format("%02d-%d", NOW.getMonthValue(), NOW.getYear()), text(screen.recyclerView, 0, R.id.tvActDate));
        // The row's own photo list holds both images of that activity.
        assertEquals(2, count((RecyclerView) row(screen.recyclerView, 0).findViewById(R.id.rv_SAD_Imgs)));
        assertEquals("Eye camp", text(screen.recyclerView, 1, R.id.tvActTitle));
        // The club search offers both club names, with club 2002's first.
        assertEquals(2, screen.autocomplete_club_search.getAdapter().getCount());
        assertEquals("Lions Club of Hillview", screen.autocomplete_club_search.getAdapter().getItem(0));

        // The match ignores case, and the club number matches as well as the name.
        type(screen, "riverSIDE");
        assertEquals(1, count(screen.recyclerView));
        assertEquals("Eye camp", text(screen.recyclerView, 0, R.id.tvActTitle));
        type(screen, "2002");
        assertEquals(1, count(screen.recyclerView));
        assertEquals("Tree planting", text(screen.recyclerView, 0, R.id.tvActTitle));
        type(screen, "Lakeside");
        // A search matching no club hides the list and shows the no-data view.
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, screen.textNoData.getVisibility());
    }

    /** The list runs from July (0) to June (11) of the Lions year that holds the opening month. */
    @Test
    public void aMonthPickedFromTheListShowsThatMonthsActivities() throws IOException {
        // A Lions year starts in July. Months 7 to 12 therefore belong to a year starting this
        // year, and months 1 to 6 to one that started last year; for example, month 3 gives NOW's
        // year minus one.
        int year = NOW.getMonthValue() >= 7 ? NOW.getYear() : NOW.getYear() - 1;
        load(data(activity("1", "2001", (year + 1) + "-01-15", "New year drive", "") + ","
                + activity("2", "2001", year + "-12-03", "Winter clothes", "") + ","
                + activity("3", "2001", (year + 1) + "-06-30", "Year end", "")));
        Activity_Gallery screen = open();

        // Position 6 is January of the following calendar year, after July to December at
        // positions 0 to 5.
        pick(screen, 6);
        assertEquals((year + 1) + "-01", screen.selectedMonth);
        assertEquals(1, count(screen.recyclerView));
        assertEquals("New year drive", text(screen.recyclerView, 0, R.id.tvActTitle));
        pick(screen, 5);
        assertEquals(year + "-12", screen.selectedMonth);
        assertEquals("Winter clothes", text(screen.recyclerView, 0, R.id.tvActTitle));
        pick(screen, 11);
        assertEquals((year + 1) + "-06", screen.selectedMonth);
        assertEquals("Year end", text(screen.recyclerView, 0, R.id.tvActTitle));

        // Position 0 is July of the starting year, which has no activity, so the no-data message
        // shows.
        pick(screen, 0);
        assertEquals(year + "-07", screen.selectedMonth);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, screen.textNoData.getVisibility());
        assertEquals("No activities in this month.", screen.text_no_data.getText().toString());
    }
}
