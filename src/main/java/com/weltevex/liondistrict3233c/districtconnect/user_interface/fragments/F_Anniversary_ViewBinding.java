/*
 * Binds F_Anniversary's four views: the constructor looks up each required view by ID and type and
 * stores it in the fragment, and unbind nulls those fields. A second unbind throws.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class F_Anniversary_ViewBinding implements Unbinder {
  public F_Anniversary target;

  @UiThread
  public F_Anniversary_ViewBinding(F_Anniversary target, View source) {
    this.target = target;

    // A missing ID or a view of another type makes findRequiredViewAsType throw while the fragment
    // creates its view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    F_Anniversary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check instead of
    // clearing again.
    this.target = null;

    target.recyclerView = null;
    target.textNoData = null;
    target.btnNoData = null;
    target.img = null;
  }
}
