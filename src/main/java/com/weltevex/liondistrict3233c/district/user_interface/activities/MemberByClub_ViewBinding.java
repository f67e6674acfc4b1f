/*
 * Binds MemberByClub's no-data panel, member RecyclerView and no-data text view to their fields,
 * and clears them on unbind. Lookup starts from the window's decor view unless a root view is
 * passed in.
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

public class MemberByClub_ViewBinding implements Unbinder {
  public MemberByClub target;

  @UiThread
  public MemberByClub_ViewBinding(MemberByClub target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberByClub_ViewBinding(MemberByClub target, View source) {
    this.target = target;

    // The textNoData field is a LinearLayout found by the id btnNoData, while the separate
    // TextView with id text_no_data is where the activity writes server messages; each lookup
    // throws if the id is missing or the type differs.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'textNoData'", LinearLayout.class);
    target.recyclerMemberByCluc = Utils.findRequiredViewAsType(source, R.id.recyclerMemberByCluc, "field 'recyclerMemberByCluc'", RecyclerView.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberByClub target = this.target;
    // Single use: a second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNoData = null;
    target.recyclerMemberByCluc = null;
    target.text_no_data = null;
  }
}
