/*
 * Fills VDG's three bound views from its layout, throwing if any view is missing or of another
 * type, and clears them again in unbind, which throws if called twice. No click listeners are
 * attached here; VDG sets up backButton and the adapter itself.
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

public class VDG_ViewBinding implements Unbinder {
  private VDG target;

  @UiThread
  public VDG_ViewBinding(VDG target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VDG_ViewBinding(VDG target, View source) {
    this.target = target;

    // The field textNoData holds the container with id btnNoData, not a text view.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'textNoData'", LinearLayout.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VDG target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNoData = null;
    target.text_no_data = null;
    target.recyclerView = null;
  }
}
