/*
 * Callbacks for a picked date and a change of shown month.
 */
package com.weltevex.liondistrict3233c.district.utills;

import java.util.Date;

@SuppressWarnings("unused")
public interface CalendarListener {
    void onDateSelected(Date date);

    void onMonthChanged(Date monthDate);
}
