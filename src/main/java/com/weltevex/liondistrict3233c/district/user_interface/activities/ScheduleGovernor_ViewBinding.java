/*
 * Binds the schedule list and the calendar view of a ScheduleGovernor activity by id and clears
 * them on unbind(). No click listeners are attached here.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.utills.CustomCalendarView;

public class ScheduleGovernor_ViewBinding implements Unbinder {
  public ScheduleGovernor target;

  @UiThread
  public ScheduleGovernor_ViewBinding(ScheduleGovernor target) {
    // Uses the window's decor view as the root, so both ids must be in the content set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleGovernor_ViewBinding(ScheduleGovernor target, View source) {
    this.target = target;

    target.recycle_schedules = Utils.findRequiredViewAsType(source, R.id.recycle_schedules, "field 'recycle_schedules'", RecyclerView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CustomCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleGovernor target = this.target;
    // A second unbind() throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_schedules = null;
    target.calendarView = null;
  }
}
