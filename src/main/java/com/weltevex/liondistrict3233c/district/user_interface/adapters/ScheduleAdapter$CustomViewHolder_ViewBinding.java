/*
 * Attaches the three schedule text views found in source to a ScheduleAdapter.CustomViewHolder and
 * detaches them again in unbind. findRequiredViewAsType throws when an id is missing or the view
 * has a different type.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class ScheduleAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  public ScheduleAdapter.CustomViewHolder target;

  @UiThread
  public ScheduleAdapter$CustomViewHolder_ViewBinding(ScheduleAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.textFrom = Utils.findRequiredViewAsType(source, R.id.textFrom, "field 'textFrom'", XTextView.class);
    target.textTo = Utils.findRequiredViewAsType(source, R.id.textTo, "field 'textTo'", XTextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleAdapter.CustomViewHolder target = this.target;
    // target is cleared after the first call, so a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFrom = null;
    target.textTo = null;
    target.textDesc = null;
  }
}
