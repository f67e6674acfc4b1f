/*
 * Binds the four views of `MyReportFragment` by id into its public fields and clears them again.
 * The constructor looks up each id under the given root view. `findRequiredViewAsType` throws when
 * a view is absent or of another type. `unbind` may run once per binding.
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

public class MyReportFragment_ViewBinding implements Unbinder {
  public MyReportFragment target;

  @UiThread
  public MyReportFragment_ViewBinding(MyReportFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReportFragment target = this.target;
    // A second `unbind` finds `target` already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textNoData = null;
    target.btnNoData = null;
    target.img = null;
  }
}
