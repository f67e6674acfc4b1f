/*
 * Binds Language2's RecyclerView from its layout and clears it again on unbind. Bind after the
 * content view is set, and unbind only once, since a second call throws.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class Language2_ViewBinding implements Unbinder {
  public Language2 target;

  @UiThread
  public Language2_ViewBinding(Language2 target) {
    // The decor view is the search root, so the id is found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Language2_ViewBinding(Language2 target, View source) {
    this.target = target;

    // Throws if recyclerView is missing from the layout or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Language2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
