/*
 * Fills the public view fields of a Lions_Club_OfActivity from its layout and clears them again.
 * The two-argument constructor does all the lookups, and the one-argument form only supplies the
 * activity's decor view as the root. Nine single views go into their own fields. The five tab
 * icons, containers and labels go into three lists. unbind reverses the constructor, setting every
 * field it filled back to null, and drops its own reference to the screen.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.activites;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;

/**
 * Binds the views of Lions_Club_OfActivity's layout into its fields. unbind() clears them, and a
 * binding may be unbound only once.
 */
public class Lions_Club_OfActivity_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. It is null once unbind has run, and unbind uses that to
   * refuse a second call.
   */
  public Lions_Club_OfActivity target;

  @UiThread
  public Lions_Club_OfActivity_ViewBinding(Lions_Club_OfActivity target) {
    // Searches the window's decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that all the ids are searched under. Any view holding them works, not only
   * the window.
   */
  @UiThread
  public Lions_Club_OfActivity_ViewBinding(Lions_Club_OfActivity target, View source) {
    // Stored before any lookup, so the reference is in place even if a later lookup throws.
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.rv_DB_SER_ActivityF = Utils.findRequiredViewAsType(source, R.id.rv_DB_SER_ActivityF, "field 'rv_DB_SER_ActivityF'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", LinearLayout.class);
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    target.img_cancel_filter = Utils.findRequiredViewAsType(source, R.id.img_cancel_filter, "field 'img_cancel_filter'", ImageView.class);
    target.card_remove_fitler = Utils.findRequiredViewAsType(source, R.id.card_remove_fitler, "field 'card_remove_fitler'", CardView.class);
    target.ll_main_rv = Utils.findRequiredViewAsType(source, R.id.ll_main_rv, "field 'll_main_rv'", LinearLayout.class);
    target.rl_Lc_Of_noInternetView = Utils.findRequiredViewAsType(source, R.id.rl_Lc_Of_noInternetView, "field 'rl_Lc_Of_noInternetView'", RelativeLayout.class);
    // The three lists are index-aligned: 0 is service activity, then district, connect, today and
    // youtube.
    target.lcOfA_ivList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_service_activity, "field 'lcOfA_ivList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'lcOfA_ivList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'lcOfA_ivList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'lcOfA_ivList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_youtube, "field 'lcOfA_ivList'", ImageView.class));
    // findRequiredViewAsType throws instead of returning null, so nothing is filtered out here.
    // Each list gets all five views in the order written.
    target.lcOfA_llList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_service_activity, "field 'lcOfA_llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'lcOfA_llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'lcOfA_llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'lcOfA_llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'lcOfA_llList'", LinearLayout.class));
    // The tv_ ids must be LionsClub_TextView in the layout, not plain TextView, or the type check
    // in the lookup fails.
    target.lcOfA_tvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_service_activity, "field 'lcOfA_tvList'", LionsClub_TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'lcOfA_tvList'", LionsClub_TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'lcOfA_tvList'", LionsClub_TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'lcOfA_tvList'", LionsClub_TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_youtube, "field 'lcOfA_tvList'", LionsClub_TextView.class));
  }

  /**
   * A subclass that overrides unbind has to call this one, or the fields bound here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first and the screen still reached below.
    Lions_Club_OfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later call hits the check above and throws.
    this.target = null;

    // Each field set in the constructor has a matching null here. A field added there needs a line
    // here too, or the screen keeps holding that view after unbind.
    target.rv_DB_SER_ActivityF = null;
    target.swipeRefresh = null;
    target.text_no_data = null;
    target.btnNoData = null;
    target.btn_refresh = null;
    target.img_cancel_filter = null;
    target.card_remove_fitler = null;
    target.ll_main_rv = null;
    target.rl_Lc_Of_noInternetView = null;
    // The lists are dropped as a whole. Their elements are not cleared one by one.
    target.lcOfA_ivList = null;
    target.lcOfA_llList = null;
    target.lcOfA_tvList = null;
  }
}
