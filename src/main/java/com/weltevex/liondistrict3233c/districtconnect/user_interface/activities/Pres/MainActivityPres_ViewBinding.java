/*
 * Fills three lists on a MainActivityPres with views found by id: five LinearLayouts, five
 * ImageViews and five LionsClub_TextViews, each listed as service activity, district, connect,
 * today, youtube. Because all three lists keep the same order, a single index selects the row,
 * icon and label of one entry. Binding needs the layout already in place, because every lookup is
 * required. unbind releases the lists and the target and cannot be repeated.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;

public class MainActivityPres_ViewBinding implements Unbinder {
  public MainActivityPres target;

  @UiThread
  public MainActivityPres_ViewBinding(MainActivityPres target) {
    // Without a source view, the search root is the window's decor view, which covers the
    // activity's full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityPres_ViewBinding(MainActivityPres target, View source) {
    this.target = target;

    // Changing the order in only one list would pair one entry's layout with another entry's icon
    // or label.
    target.lcOfA_llList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.ll_service_activity, "field 'lcOfA_llList'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'lcOfA_llList'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'lcOfA_llList'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'lcOfA_llList'", LinearLayout.class), 
      Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'lcOfA_llList'", LinearLayout.class));
    target.lcOfA_ivList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.iv_service_activity, "field 'lcOfA_ivList'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'lcOfA_ivList'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'lcOfA_ivList'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'lcOfA_ivList'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.iv_youtube, "field 'lcOfA_ivList'", ImageView.class));
    target.lcOfA_tvList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.tv_service_activity, "field 'lcOfA_tvList'", LionsClub_TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'lcOfA_tvList'", LionsClub_TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'lcOfA_tvList'", LionsClub_TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'lcOfA_tvList'", LionsClub_TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_youtube, "field 'lcOfA_tvList'", LionsClub_TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityPres target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw at the check above rather than clear
    // the fields again.
    this.target = null;

    target.lcOfA_llList = null;
    target.lcOfA_ivList = null;
    target.lcOfA_tvList = null;
  }
}
