/*
 * Assigns and clears Fragment_BG_club_member's four annotated views: the no-data panel, the list,
 * the header and the no-data text. Each one is found by its id through ButterKnife's required
 * lookup, so a missing view or a wrong type throws during binding. backButton is not included
 * here.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class Fragment_BG_club_member_ViewBinding implements Unbinder {
  public Fragment_BG_club_member target;

  @UiThread
  public Fragment_BG_club_member_ViewBinding(Fragment_BG_club_member target, View source) {
    this.target = target;

    // The btnNoData view is taken as a LinearLayout. The fragment's callbacks test this field to
    // tell whether unbind has already run.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'textNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txt_header'", TextView.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_BG_club_member target = this.target;
    // A second unbind throws here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's late network callbacks return without
    // touching the views.
    target.textNoData = null;
    target.recyclerView = null;
    target.txt_header = null;
    target.text_no_data = null;
  }
}
