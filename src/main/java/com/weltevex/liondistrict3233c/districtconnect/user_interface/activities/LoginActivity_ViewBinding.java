/*
 * Fills a LoginActivity's three parallel view lists (one image, one text and one layout per tab,
 * for five tabs) and empties them again on unbind. The one-argument constructor passes the
 * window's decor view to the two-argument one, which does every lookup. Each
 * findRequiredViewAsType call throws when its id is missing or its view has another type, so
 * binding either fills all three lists or throws. The instance keeps the activity in target until
 * unbind clears both sides.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind tells that the bindings are
   * already gone.
   */
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Views are listed in annotation order, so index 0 to 4 is the same tab in all three lists.
    target.lcOfA_ivList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_service_activity, "field 'lcOfA_ivList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'lcOfA_ivList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'lcOfA_ivList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'lcOfA_ivList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_youtube, "field 'lcOfA_ivList'", ImageView.class));
    target.lcOfA_tvList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_service_activity, "field 'lcOfA_tvList'", LionsClub_TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'lcOfA_tvList'", LionsClub_TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'lcOfA_tvList'", LionsClub_TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'lcOfA_tvList'", LionsClub_TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_youtube, "field 'lcOfA_tvList'", LionsClub_TextView.class));
    target.lcOfA_llList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.ll_service_activity, "field 'lcOfA_llList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'lcOfA_llList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'lcOfA_llList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'lcOfA_llList'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'lcOfA_llList'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above, while the
    // local copy is still used below.
    this.target = null;

    // Drops the activity's references to the view lists, so after unbinding the activity no longer
    // holds these views.
    target.lcOfA_ivList = null;
    target.lcOfA_tvList = null;
    target.lcOfA_llList = null;
  }
}
