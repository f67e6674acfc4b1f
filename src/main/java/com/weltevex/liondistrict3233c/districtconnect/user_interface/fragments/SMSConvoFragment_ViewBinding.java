/*
 * Fills SMSConvoFragment's four @BindView fields from the inflated view and clears them again on
 * unbind. Each lookup fails if its view is missing or has another type. unbind may run only once.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SMSConvoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public SMSConvoFragment target;

  @UiThread
  public SMSConvoFragment_ViewBinding(SMSConvoFragment target, View source) {
    this.target = target;

    target.recyclerViewSMS = Utils.findRequiredViewAsType(source, R.id.recyclerViewSMS, "field 'recyclerViewSMS'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.llNotFound, "field 'llNotFound'", LinearLayout.class);
    target.tvNotFoundMsg = Utils.findRequiredViewAsType(source, R.id.tvNotFoundMsg, "field 'tvNotFoundMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSConvoFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSMS = null;
    target.fab = null;
    target.llNotFound = null;
    target.tvNotFoundMsg = null;
  }
}
