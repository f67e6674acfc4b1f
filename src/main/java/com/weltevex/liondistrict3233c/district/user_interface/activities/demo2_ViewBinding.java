/*
 * Binds demo2's img field to the ImageView with id img, failing if that view is missing or of
 * another type, and clears the field on unbind.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class demo2_ViewBinding implements Unbinder {
  public demo2 target;

  @UiThread
  public demo2_ViewBinding(demo2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public demo2_ViewBinding(demo2 target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    demo2 target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
