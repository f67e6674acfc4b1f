/*
 * Butter Knife binding for MainActivityDG that finds five views of each of three kinds,
 * LinearLayout, ImageView and LionsClub_TextView, and stores each kind as a list on the activity.
 * The lists follow the same id order (service activity, district, connect, today, youtube), so the
 * same index refers to one item across all three. unbind clears the lists and the stored target.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;

public class MainActivityDG_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it empty and throws.
   */
  public MainActivityDG target;

  @UiThread
  public MainActivityDG_ViewBinding(MainActivityDG target)
  {
    // Searches the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityDG_ViewBinding(MainActivityDG target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if an id is missing or has the wrong type, naming the quoted
    // field in the error; listFilteringNull then builds the list without null entries.
    target.lcOfA_llList = Utils.listFilteringNull(new LinearLayout[] { Utils.findRequiredViewAsType(source, R.id.ll_service_activity, "field 'lcOfA_llList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'lcOfA_llList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'lcOfA_llList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'lcOfA_llList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'lcOfA_llList'", LinearLayout.class) });

    target.lcOfA_ivList = Utils.listFilteringNull(new ImageView[] { Utils.findRequiredViewAsType(source, R.id.iv_service_activity, "field 'lcOfA_ivList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'lcOfA_ivList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'lcOfA_ivList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'lcOfA_ivList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_youtube, "field 'lcOfA_ivList'", ImageView.class) });

    target.lcOfA_tvList = Utils.listFilteringNull(new LionsClub_TextView[] { Utils.findRequiredViewAsType(source, R.id.tv_service_activity, "field 'lcOfA_tvList'", LionsClub_TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'lcOfA_tvList'", LionsClub_TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'lcOfA_tvList'", LionsClub_TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'lcOfA_tvList'", LionsClub_TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_youtube, "field 'lcOfA_tvList'", LionsClub_TextView.class) });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MainActivityDG target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clears the reference before clearing the fields, so the binding no longer holds the
    // activity.
    this.target = null;
    target.lcOfA_llList = null;
    target.lcOfA_ivList = null;
    target.lcOfA_tvList = null;
  }
}
