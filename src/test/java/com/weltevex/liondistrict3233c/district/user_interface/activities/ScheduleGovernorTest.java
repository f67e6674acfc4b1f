/*
 * Checks the governor's schedule calendar: days where an item starts are coloured, tapping a day
 * lists its items, and the header's next arrow moves to the following month. All dates are built
 * relative to the current month, so the tests hold whatever day they run. The helpers find views
 * by child position: child 0 of calendarView is the header, with the title at index 1 and the next
 * arrow at index 2, and child 2 is the grid of week rows.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.DayView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ScheduleGovernorTest extends InfoScreenTest {

    /** The day of this month, months away (yyyy-MM-dd); day 0 is the month's last day. */
    private static String day(int months, int day) {
        // The day is set to 1 before months are added so a long month cannot roll over. For
        // example, on 31 January, adding one month from the 31st would clamp, but 1 January plus
        // one month is 1 February, and day 0 then becomes 28 or 29 February.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        calendar.set(Calendar.DAY_OF_MONTH, day == 0 ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : day);
        // Locale.ROOT keeps the digits ASCII for the JSON dates.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
    }

    private static String item(String id, String from, String to, String desc) {
        // Builds one schedule object by plain concatenation, so the values must not contain a
        // double quote.
        return "{\"sch_id\":\"" + id + "\",\"sch_from\":\"" + from + "\",\"sch_to\":\"" + to + "\",\"sch_desc\":\"" + desc + "\"}";
    }

    /** Two items on the 5th of this month (the later id first), one on its last day, one on the 1st of the next. */
    private static String schedules() {
        // Items 11 and 12 both start on the 5th, but the list is expected to show 11 first. Item
        // 13 checks that the month reaches its last day, and item 14 belongs to the next month.
        return DATA.substring(0, DATA.length() - 1) + ",\"schedules\":["
                + item("12", day(0, 5), day(0, 6), "Zone meeting") + ","
                + item("11", day(0, 5), day(0, 5), "Club visit, Riverside") + ","
                + item("13", day(0, 0), day(0, 0), "Cabinet meeting") + ","
                + item("14", day(1, 1), day(1, 2), "Eye camp") + "]}";
    }

    private static String shown(String yyyyMMdd) throws Exception {
        // Converts a JSON date into the dd-MMM-yyyy form the rows show, using the default locale
        // for the month name.
        return new SimpleDateFormat("dd-MMM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd));
    }

    /** The day cells of the shown month, by day of the month from 1. */
    private static List<DayView> days(ScheduleGovernor screen) {
        // Only VISIBLE cells are collected, so index 0 is day 1 and the list size is the number of
        // days in the month.
        List<DayView> days = new ArrayList<>();
        ViewGroup weeks = (ViewGroup) screen.calendarView.getChildAt(2);
        for (int w = 0; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < 7; d++) {
                if (week.getChildAt(d).getVisibility() == View.VISIBLE) days.add((DayView) week.getChildAt(d));
            }
        }
        return days;
    }

    private static boolean marked(ScheduleGovernor screen, int day) {
        DayView cell = days(screen).get(day - 1);
        // A day counts as marked only if its background is a ColorDrawable in colorPrimary; any
        // other background reads as unmarked.
        return cell.getBackground() instanceof ColorDrawable && ((ColorDrawable) cell.getBackground()).getColor()
                == ContextCompat.getColor(screen, R.color.colorPrimary);
    }

    private static String monthTitle(ScheduleGovernor screen) {
        return ((TextView) ((ViewGroup) screen.calendarView.getChildAt(0)).getChildAt(1)).getText().toString();
    }

    private static String month(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        // Formats the month like the header title, for example "March 2026" in an English default
        // locale.
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime());
    }

    private static ScheduleGovernor open() {
        Intent intent = fromLandingTile("Governor's Schedule");
        // The Governor's Schedule tile is expected to pass type "schedules".
        assertEquals("schedules", intent.getStringExtra("type"));
        return launch(ScheduleGovernor.class, intent);
    }

    @Test
    public void tappingADayListsItsItemsWhichAreSavedInTheDatabase() throws Exception {
        load(schedules());
        ScheduleGovernor screen = open();
        assertEquals("Governor's Schedule", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(month(0), monthTitle(screen));
        // Only start days are marked: item 12 runs to the 6th, yet the 6th stays unmarked, as does
        // the 4th.
        waitFor(() -> marked(screen, 5));
        assertTrue(!marked(screen, 4) && !marked(screen, 6));

        // Index 4 is the 5th of the month.
        days(screen).get(4).performClick();
        RecyclerView list = screen.recycle_schedules;
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Club visit, Riverside", "Zone meeting"), rows(list, R.id.textDesc));
        assertEquals(Arrays.asList(shown(day(0, 5)), shown(day(0, 5))), rows(list, R.id.textFrom));
        assertEquals(Arrays.asList(shown(day(0, 5)), shown(day(0, 6))), rows(list, R.id.textTo));

        List<Integer> saved = new ArrayList<>();
        // The ids are sorted so the check does not depend on the order the DAO returns them. Item
        // 14, dated next month, is not saved while only this month has been shown.
        for (DataItem item : BaseAppCompatActivity.myAppDatabase.myDaoSchedules().getData()) saved.add(item.getSchId());
        Collections.sort(saved);
        assertEquals(Arrays.asList(11, 12, 13), saved);
    }

    @Test
    public void theMonthRunsToItsLastDayAndTheNextArrowLoadsTheNextMonth() throws Exception {
        load(schedules());
        ScheduleGovernor screen = open();
        List<DayView> thisMonth = days(screen);
        // The last visible cell is the month's last day, which holds "Cabinet meeting"; the 1st
        // has no item.
        waitFor(() -> marked(screen, thisMonth.size()));
        assertTrue(!marked(screen, 1));
        thisMonth.get(thisMonth.size() - 1).performClick();
        waitFor(() -> screen.recycle_schedules.getChildCount() == 1);
        assertEquals(Arrays.asList("Cabinet meeting"), rows(screen.recycle_schedules, R.id.textDesc));

        ViewGroup header = (ViewGroup) screen.calendarView.getChildAt(0);
        // Header child 2 is the next-month arrow.
        header.getChildAt(2).performClick();
        assertEquals(month(1), monthTitle(screen));
        // Moving to the next month empties the list and marks the 1st ("Eye camp"); nothing is
        // marked on the 5th.
        waitFor(() -> screen.recycle_schedules.getChildCount() == 0 && marked(screen, 1));
        assertTrue(!marked(screen, 5));
        days(screen).get(0).performClick();
        waitFor(() -> screen.recycle_schedules.getChildCount() == 1);
        assertEquals(Arrays.asList("Eye camp"), rows(screen.recycle_schedules, R.id.textDesc));
    }
}
