/*
 * Fills three parallel view lists on MainActivityRC from its layout, with one entry each for the
 * service activity, district, connect, today and youtube rows, and empties them on unbind. Index i
 * in the container, icon and label lists belongs to the same row; for example, index 0 is the
 * service activity row in all three. The constructor that takes only the activity searches its
 * window's decor view, so the layout must be set before it runs.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;

public class MainActivityRC_ViewBinding implements Unbinder {
  public MainActivityRC target;

  @UiThread
  public MainActivityRC_ViewBinding(MainActivityRC target) {
    // Chains to the two-argument constructor so both paths bind from one root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityRC_ViewBinding(MainActivityRC target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at this point, so each list holds exactly
    // five views once construction returns.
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
    // Read into a local before the field is nulled so the activity's lists can still be cleared
    // below.
    MainActivityRC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcOfA_llList = null;
    target.lcOfA_ivList = null;
    target.lcOfA_tvList = null;
  }
}
