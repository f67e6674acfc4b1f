/*
 * Binds the five row containers, icons and labels of MainActivityLevel23's layout into three
 * parallel lists on the activity, and clears them again on unbind. Each list holds its views in
 * the same order: service activity, district, connect, today and youtube. So index 2 in every list
 * points at the connect row's container, icon and label. The one-argument constructor looks the
 * views up in the window's decor view, so setContentView must already have run.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;

public class MainActivityLevel23_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  public MainActivityLevel23 target;

  @UiThread
  public MainActivityLevel23_ViewBinding(MainActivityLevel23 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityLevel23_ViewBinding(MainActivityLevel23 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or its view has another class, so
    // listFilteringNull ends up with all five entries in argument order.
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
    MainActivityLevel23 target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the lists releases the activity's references to these views once the binding is no
    // longer used.
    target.lcOfA_llList = null;
    target.lcOfA_ivList = null;
    target.lcOfA_tvList = null;
  }
}
