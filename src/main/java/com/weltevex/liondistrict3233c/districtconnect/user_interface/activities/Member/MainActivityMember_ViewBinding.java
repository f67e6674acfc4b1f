/*
 * Looks up fifteen views by id in a MainActivityMember layout and stores them on the activity as
 * three lists of five: LinearLayouts, ImageViews and LionsClub_TextViews. Each list follows the
 * order service activity, district, connect, today, youtube, so one index picks matching views
 * across all three. The constructors must run after the activity's layout is set, because each
 * lookup is required. unbind releases the references by nulling the three lists and the stored
 * target, and it may be called only once.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;

public class MainActivityMember_ViewBinding implements Unbinder {
  public MainActivityMember target;

  @UiThread
  public MainActivityMember_ViewBinding(MainActivityMember target) {
    // With no explicit root, the window's decor view is searched, so views from the whole activity
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityMember_ViewBinding(MainActivityMember target, View source) {
    this.target = target;

    // The argument order fixes the list indexes; reordering one list without the others breaks the
    // index pairing between rows, icons and labels.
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
    MainActivityMember target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the lists, so a second unbind hits the null check above and
    // throws instead of clearing twice.
    this.target = null;

    target.lcOfA_llList = null;
    target.lcOfA_ivList = null;
    target.lcOfA_tvList = null;
  }
}
