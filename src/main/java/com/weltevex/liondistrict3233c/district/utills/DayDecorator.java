package com.weltevex.liondistrict3233c.district.utills;

/**
 * Styles one day cell of CustomCalendarView, e.g. to mark a day that has a schedule. DayView runs
 * its decorators in decorate().
 */
public interface DayDecorator {
    void decorate(DayView dayView);
}
