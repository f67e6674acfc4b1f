/*
 * Attaches and detaches F_HindiFragment's recyclerView. The constructor looks up R.id.recyclerView
 * and assigns it, and the lookup throws if the view is missing or has another type. unbind nulls
 * the field, and a second call throws IllegalStateException.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class F_HindiFragment_ViewBinding implements Unbinder {
  public F_HindiFragment target;

  @UiThread
  public F_HindiFragment_ViewBinding(F_HindiFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    F_HindiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
