/*
 * Binds the ViewPager and the horizontal RecyclerView of a ListDetail activity to its fields, and
 * clears those fields again on unbind. The one-argument constructor looks the views up under the
 * window's decor view, while the two-argument constructor searches any given root view.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class ListDetail_ViewBinding implements Unbinder {
  public ListDetail target;

  @UiThread
  public ListDetail_ViewBinding(ListDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListDetail_ViewBinding(ListDetail target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists under source or if the view is not of the
    // requested type, so a layout mismatch fails here rather than as a later null.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.idRecyclerViewHorizontalList = Utils.findRequiredViewAsType(source, R.id.idRecyclerViewHorizontalList, "field 'idRecyclerViewHorizontalList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDetail target = this.target;
    // Bindings are single use: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.idRecyclerViewHorizontalList = null;
  }
}
