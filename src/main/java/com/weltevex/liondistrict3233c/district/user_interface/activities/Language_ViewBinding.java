/*
 * Binds the two radio buttons btnENG and btnGUJ of a Language activity and nulls them on unbind.
 * unbind may be called once, because the cleared target makes a repeat call throw.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class Language_ViewBinding implements Unbinder {
  public Language target;

  @UiThread
  public Language_ViewBinding(Language target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Language_ViewBinding(Language target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or is not a RadioButton, so both Language fields
    // are non-null after binding.
    target.btnENG = Utils.findRequiredViewAsType(source, R.id.btnENG, "field 'btnENG'", RadioButton.class);
    target.btnGUJ = Utils.findRequiredViewAsType(source, R.id.btnGUJ, "field 'btnGUJ'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Language target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnENG = null;
    target.btnGUJ = null;
  }
}
