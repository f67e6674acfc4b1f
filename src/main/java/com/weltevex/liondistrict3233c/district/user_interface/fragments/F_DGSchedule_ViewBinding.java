/*
 * Fills F_DGSchedule's list, empty-state text and empty-state button fields from its inflated
 * layout, and nulls those three fields on unbind. Because they become null after unbind,
 * F_DGSchedule checks them for null before use when a response arrives late.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class F_DGSchedule_ViewBinding implements Unbinder {
  public F_DGSchedule target;

  @UiThread
  public F_DGSchedule_ViewBinding(F_DGSchedule target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This lookup is required: text_no_data must be an XTextView, or binding fails with an
    // exception naming textNoData.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", XTextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    F_DGSchedule target = this.target;
    // Guards against a second unbind by throwing once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textNoData = null;
    target.btnNoData = null;
  }
}
