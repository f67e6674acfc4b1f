/*
 * Fills F_CharterClub's single recycler view field from the inflated layout and nulls it on
 * unbind, which may run only once.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class F_CharterClub_ViewBinding implements Unbinder {
  public F_CharterClub target;

  @UiThread
  public F_CharterClub_ViewBinding(F_CharterClub target, View source) {
    this.target = target;

    // This lookup is required: the layout must hold a RecyclerView with id recyclerView, or
    // binding throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    F_CharterClub target = this.target;
    // A null target means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
