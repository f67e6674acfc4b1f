/*
 * Binds DuePaymentFragment's four views: the constructor looks up each required view by ID and
 * type and stores it in the fragment, and unbind sets those fields back to null. It can unbind
 * only once.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class DuePaymentFragment_ViewBinding implements Unbinder {
  public DuePaymentFragment target;

  @UiThread
  public DuePaymentFragment_ViewBinding(DuePaymentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.recycle_club_due = Utils.findRequiredViewAsType(source, R.id.recycle_club_due, "field 'recycle_club_due'", RecyclerView.class);
    target.llNotFound = Utils.findRequiredViewAsType(source, R.id.llNotFound, "field 'llNotFound'", LinearLayout.class);
    target.tvNotFoundMsg = Utils.findRequiredViewAsType(source, R.id.tvNotFoundMsg, "field 'tvNotFoundMsg'", TextView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuePaymentFragment target = this.target;
    // A second unbind call throws here, because target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_club_due = null;
    target.llNotFound = null;
    target.tvNotFoundMsg = null;
    target.edit_search = null;
  }
}
