/*
 * Binds WpBirthday's four annotated view fields to their layout views and clears them again on
 * unbind. Each lookup is required, so a missing or mistyped view fails as soon as binding runs.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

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

public class WpBirthday_ViewBinding implements Unbinder {
  public WpBirthday target;

  @UiThread
  public WpBirthday_ViewBinding(WpBirthday target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WpBirthday_ViewBinding(WpBirthday target, View source) {
    this.target = target;

    target.recycle_card_gift = Utils.findRequiredViewAsType(source, R.id.recycle_card_gift, "field 'recycle_card_gift'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WpBirthday target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_card_gift = null;
    target.textNoData = null;
    target.btnNoData = null;
    target.img = null;
  }
}
