/*
 * Generated ButterKnife binding that fills the fragment's two @BindView fields from the inflated
 * view and clears them again on unbind. ButterKnife.bind in the fragment's onCreateView creates
 * it.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class Service_ActivityFragment_ViewBinding implements Unbinder {
  private Service_ActivityFragment target;

  @UiThread
  public Service_ActivityFragment_ViewBinding(Service_ActivityFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or is not of the given type. The quoted string
    // names the field in the error message.
    target.rv_DB_SER_ActivityF = Utils.findRequiredViewAsType(source, R.id.rv_DB_SER_ActivityF, "field 'rv_DB_SER_ActivityF'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Service_ActivityFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_DB_SER_ActivityF = null;
    target.swipeRefresh = null;
  }
}
