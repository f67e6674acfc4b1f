/*
 * Fills the list, the empty-state text, the empty-state button and the image fields of an
 * F_Anniversary screen from its inflated view, and clears them again. Each of the four ids must be
 * present with the stated widget type, or the constructor throws. unbind nulls the same four
 * fields and may run only once.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class F_Anniversary_ViewBinding implements Unbinder {
  public F_Anniversary target;

  @UiThread
  public F_Anniversary_ViewBinding(F_Anniversary target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field textNoData pairs with the resource id text_no_data.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", XTextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    F_Anniversary target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textNoData = null;
    target.btnNoData = null;
    target.img = null;
  }
}
