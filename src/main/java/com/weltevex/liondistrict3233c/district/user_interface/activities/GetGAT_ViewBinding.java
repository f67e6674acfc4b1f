/*
 * Fills GetGAT's four annotated view fields from a layout and clears them again in unbind; unlike
 * the FlagSalutation binding, it sets no click listeners. Each lookup is required and throws if
 * its id is absent from the layout.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class GetGAT_ViewBinding implements Unbinder {
  public GetGAT target;

  @UiThread
  public GetGAT_ViewBinding(GetGAT target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetGAT_ViewBinding(GetGAT target, View source) {
    this.target = target;

    // The textNoData field is bound to the R.id.btnNoData view, not to the text_no_data view.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'textNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetGAT target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNoData = null;
    target.recyclerView = null;
    target.txt_header = null;
    target.text_no_data = null;
  }
}
