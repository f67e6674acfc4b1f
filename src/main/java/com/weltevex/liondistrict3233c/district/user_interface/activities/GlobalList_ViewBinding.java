/*
 * Connects GlobalList's three view fields to the views with the matching ids and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root.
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

public class GlobalList_ViewBinding implements Unbinder {
  private GlobalList target;

  @UiThread
  public GlobalList_ViewBinding(GlobalList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalList_ViewBinding(GlobalList target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, naming
    // the field in its message.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'textNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalList target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNoData = null;
    target.recyclerView = null;
    target.text_no_data = null;
  }
}
