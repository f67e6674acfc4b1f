/*
 * Checks the Today screen's three pages, birthdays, anniversaries and the governor's schedule,
 * against data whose dates are relative to today. The helpers write JSON with single quotes and
 * pass it through ListRows.json. Pages are found among the activity's fragments by exact class.
 * The schedule page is looked up only after its tab has been tapped.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.count;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.json;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.ListRows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_Anniversary;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_Birthday;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_DGSchedule;

import org.junit.Test;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class TodayTest extends ServerTest {
    /**
     * TODAY is fixed when the class loads, so every date in a run is relative to the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private static String member(String no, String name, LocalDate dob, LocalDate anniversary) {
        // The mobile is "98765" followed by the member number, for example 9876501005 for member
        // 1005. A null anniversary becomes an empty string.
        return "{'mem_no':'" + no + "','mem_name':'" + name + "','mem_clubno':'2001','mem_mobile':'98765" + no + "',"
                + "'mem_dob':'" + dob + "','mem_anniversary':'" + (anniversary == null ? "" : anniversary) + "'}";
    }

    private static String schedule(String id, LocalDate from, LocalDate to, String desc) {
        return "{'sch_id':'" + id + "','sch_from':'" + from + "','sch_to':'" + to + "','sch_desc':'" + desc + "'}";
    }

    private static String data(String members, String schedules) {
        // Minimal data: district, year, the single club 2001 that every member belongs to, then
        // the given members and schedules.
        return json("{'district':'3233C','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
                + "'clubs':[{'club_no':'2001','club_name':'Lions Club of Riverside'}],'members':[" + members + "],"
                + "'schedules':[" + schedules + "]}");
    }

    /** As Landing's Today button starts it. */
    private static Today open() {
        // Passes the "counter" extra set to 0, as Landing's Today button does.
        return launch(Today.class, new Intent().putExtra("counter", 0));
    }

    private static <T extends Fragment> T page(Today screen, Class<T> type) {
        // Matches the exact class, not subclasses, and fails the test with an AssertionError when
        // no such fragment is attached.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Birth and wedding days in leap years, so that a 29 February stays one. */
    @Test
    public void todaysBirthdaysAnniversariesAndScheduleShow() throws IOException {
        // Today's birthdays are Deepa and Asha; Ravi's was yesterday and Kiran's is tomorrow.
        // Today's only anniversary is Ravi's, while Asha's was yesterday and Kiran's is next
        // month. Schedules 3 (today) and 1 (yesterday to tomorrow) cover today; 2 ended yesterday
        // and 4 starts tomorrow.
        load(data(member("1005", "Deepa Nair", TODAY.withYear(1984), null) + ","
                + member("1001", "Asha Mehta", TODAY.withYear(1976), TODAY.minusDays(1).withYear(2000)) + ","
                + member("1002", "Ravi Shah", TODAY.minusDays(1).withYear(1980), TODAY.withYear(2004)) + ","
                + member("1003", "Kiran Patel", TODAY.plusDays(1).withYear(1988), TODAY.plusMonths(1).withYear(2008)),
                schedule("3", TODAY, TODAY, "Club visit") + "," + schedule("1", TODAY.minusDays(1), TODAY.plusDays(1), "District tour") + ","
                + schedule("2", TODAY.minusDays(7), TODAY.minusDays(1), "Cabinet meeting") + ","
                + schedule("4", TODAY.plusDays(1), TODAY.plusDays(2), "Convention")));
        Today screen = open();
        F_Birthday birthdays = page(screen, F_Birthday.class);
        F_Anniversary anniversaries = page(screen, F_Anniversary.class);
        // The test waits until both lists have filled before counting, since they load
        // asynchronously.
        waitFor(() -> count(birthdays.recyclerView) > 0 && count(anniversaries.recyclerView) > 0);

        assertEquals(2, count(birthdays.recyclerView));
        // Asha is listed before Deepa although Deepa comes first in the data, and the names get a
        // "Lion " prefix.
        assertEquals("Lion Asha Mehta", text(birthdays.recyclerView, 0, R.id.textMemName));
        assertEquals("Lion Deepa Nair", text(birthdays.recyclerView, 1, R.id.textMemName));
        assertEquals(1, count(anniversaries.recyclerView));
        assertEquals("Lion Ravi Shah", text(anniversaries.recyclerView, 0, R.id.textMemName));

        screen.findViewById(R.id.tab3).performClick();
        F_DGSchedule schedule = page(screen, F_DGSchedule.class);
        waitFor(() -> count(schedule.recyclerView) > 0);
        assertEquals(2, count(schedule.recyclerView));
        // "District tour", which started yesterday, comes before "Club visit". Its from-date
        // appears as dd-MMM-yyyy in the default locale.
        assertEquals("District tour", text(schedule.recyclerView, 0, R.id.textDesc));
        assertEquals(TODAY.minusDays(1).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.getDefault())),
                text(schedule.recyclerView, 0, R.id.textFrom));
        assertEquals("Club visit", text(schedule.recyclerView, 1, R.id.textDesc));
    }

    @Test
    public void aDayWithoutEventsShowsTheMessages() throws IOException {
        // Ravi's birthday was yesterday, his anniversary is tomorrow and the only schedule ended
        // yesterday, so today has nothing.
        load(data(member("1002", "Ravi Shah", TODAY.minusDays(1).withYear(1980), TODAY.plusDays(1).withYear(2004)),
                schedule("1", TODAY.minusDays(7), TODAY.minusDays(1), "Cabinet meeting")));
        Today screen = open();
        F_Birthday birthdays = page(screen, F_Birthday.class);
        F_Anniversary anniversaries = page(screen, F_Anniversary.class);
        // Each empty page shows its no-data button, so the test waits on visibility instead of on
        // counts.
        waitFor(() -> birthdays.btnNoData.getVisibility() == View.VISIBLE && anniversaries.btnNoData.getVisibility() == View.VISIBLE);
        assertEquals("No birthdays today.", birthdays.textNoData.getText().toString());
        assertEquals("No anniversaries today.", anniversaries.textNoData.getText().toString());

        screen.findViewById(R.id.tab3).performClick();
        F_DGSchedule schedule = page(screen, F_DGSchedule.class);
        waitFor(() -> schedule.btnNoData.getVisibility() == View.VISIBLE);
        assertEquals("No schedule found", schedule.textNoData.getText().toString());
        // The schedule list stays empty while its message shows.
        assertEquals(0, count(schedule.recyclerView));
    }
}
