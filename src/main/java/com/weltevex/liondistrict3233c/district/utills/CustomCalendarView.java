package com.weltevex.liondistrict3233c.district.utills;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar built in code: a header with the month and arrows to the months before and after,
 * a row of weekday names and one row of DayView cells per week. Days that have a schedule in the
 * item list are marked, and a tapped day of the month is selected and reported to the listener.
 */
public class CustomCalendarView extends LinearLayout {

    /**
     * Static, so that markDayAsSelectedDay can be called on the class. They belong to the calendar
     * refreshed or attached last, the only one on screen.
     */
    private static List<DataItem> itemList = new ArrayList<>();
    private static List<DayView> dayViews = new ArrayList<>();
    private List<DayView> ownDayViews = new ArrayList<>();

    private Calendar currentCalendar;
    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean showOverflowDate = true;
    private CalendarListener calendarListener;
    private Date selectedDate;

    private TextView monthTitle;
    private LinearLayout weekDaysRow;
    private LinearLayout weeksLayout;
    private List<DayDecorator> decorators = new ArrayList<>();

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        decorators.add(new DayDecorator() {
            @Override
            public void decorate(DayView dayView) {
                markDay(dayView);
            }
        });

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(createArrow("\u2039", -1), new LayoutParams(dp(48), dp(48)));
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        monthTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        monthTitle.setTypeface(monthTitle.getTypeface(), Typeface.BOLD);
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(createArrow("\u203A", 1), new LayoutParams(dp(48), dp(48)));
        addView(header);

        weekDaysRow = new LinearLayout(context);
        addView(weekDaysRow);
        weeksLayout = new LinearLayout(context);
        weeksLayout.setOrientation(VERTICAL);
        addView(weeksLayout);
    }

    /**
     * Takes effect at the next refreshCalendar. Use the Calendar constants, e.g. Calendar.SUNDAY.
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /**
     * Whether the days of the months before and after that fill the first and last week are shown
     * (greyed, not tappable) or left blank. Takes effect at the next refreshCalendar.
     */
    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Takes the schedules of the shown month, whose days markDayAsSelectedDay then marks. Despite
     * its name it sets the list; days match on getSchFrom in the yyyy-MM-dd form.
     */
    public void getItemList(List<DataItem> items) {
        itemList = items;
    }

    /**
     * Restyles every day cell of the calendar refreshed last, e.g. after getItemList.
     */
    public static void markDayAsSelectedDay() {
        for (DayView dayView : dayViews) {
            dayView.decorate();
        }
    }

    /**
     * Draws the month of calendar, which the arrows then move on. The calendar object itself is
     * kept and changed by the arrows.
     */
    public void refreshCalendar(Calendar calendar) {
        currentCalendar = calendar;
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));

        weekDaysRow.removeAllViews();
        String[] weekDayNames = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView weekDay = new TextView(getContext());
            weekDay.setGravity(Gravity.CENTER);
            weekDay.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            // Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7, the indexes of getShortWeekdays.
            weekDay.setText(weekDayNames[(firstDayOfWeek - 1 + i) % 7 + 1]);
            weekDaysRow.addView(weekDay, new LayoutParams(0, dp(32), 1));
        }

        weeksLayout.removeAllViews();
        ownDayViews = new ArrayList<>();
        dayViews = ownDayViews;
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Days of the previous month before the 1st, e.g. 3 when the 1st is a Wednesday and weeks
        // start on Sunday.
        int leadingDays = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        int weeks = (leadingDays + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        day.add(Calendar.DAY_OF_MONTH, -leadingDays);
        for (int w = 0; w < weeks; w++) {
            LinearLayout week = new LinearLayout(getContext());
            for (int d = 0; d < 7; d++) {
                DayView dayView = new DayView(getContext());
                dayView.setGravity(Gravity.CENTER);
                dayView.bind(day.getTime(), decorators);
                if (isInShownMonth(dayView.getDate())) {
                    dayView.setOnClickListener(dayClickListener);
                } else if (!showOverflowDate) {
                    dayView.setVisibility(View.INVISIBLE);
                }
                dayView.decorate();
                week.addView(dayView, new LayoutParams(0, dp(40), 1));
                dayViews.add(dayView);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeksLayout.addView(week);
        }
    }

    private final OnClickListener dayClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            selectedDate = ((DayView) view).getDate();
            markDayAsSelectedDay();
            if (calendarListener != null) {
                calendarListener.onDateSelected(selectedDate);
            }
        }
    };

    private TextView createArrow(String arrow, final int months) {
        TextView arrowView = new TextView(getContext());
        arrowView.setGravity(Gravity.CENTER);
        arrowView.setText(arrow);
        arrowView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        arrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                currentCalendar.add(Calendar.MONTH, months);
                refreshCalendar(currentCalendar);
                if (calendarListener != null) {
                    calendarListener.onMonthChanged(currentCalendar.getTime());
                }
            }
        });
        return arrowView;
    }

    /**
     * Grey for a day outside the shown month, white on the accent colour for the selected day,
     * white on the primary colour for a day with a schedule, and plain otherwise.
     */
    private void markDay(DayView dayView) {
        Date date = dayView.getDate();
        int textColor = ContextCompat.getColor(getContext(), R.color.text_color);
        int background = Color.TRANSPARENT;
        if (!isInShownMonth(date)) {
            textColor = ContextCompat.getColor(getContext(), R.color.gray);
        } else if (selectedDate != null && isSameDay(date, selectedDate)) {
            textColor = ContextCompat.getColor(getContext(), R.color.white);
            background = ContextCompat.getColor(getContext(), R.color.colorAccent);
        } else if (hasSchedule(date)) {
            textColor = ContextCompat.getColor(getContext(), R.color.white);
            background = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        }
        dayView.setTextColor(textColor);
        dayView.setBackgroundColor(background);
    }

    private boolean hasSchedule(Date date) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
        for (DataItem item : itemList) {
            if (day.equals(item.getSchFrom())) {
                return true;
            }
        }
        return false;
    }

    private boolean isInShownMonth(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return day.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                && day.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH);
    }

    private boolean isSameDay(Date first, Date second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        return format.format(first).equals(format.format(second));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        dayViews = ownDayViews;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (dayViews == ownDayViews) {
            dayViews = new ArrayList<>();
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
