/*
 * Wires one list row's views into the row holder and releases them again. The constructor looks up
 * each view id in the row's view and stores the result in the matching holder field.
 * Utils.findRequiredViewAsType fails at once if an id is missing from the layout, and the quoted
 * field name goes into that error message. unbind sets every one of those fields back to null and
 * may run only once per binding.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class Service_Activity_Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  public Service_Activity_Adapter.ViewHolder target;

  @UiThread
  public Service_Activity_Adapter$ViewHolder_ViewBinding(Service_Activity_Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_DB_SER_ActivityF_Image = Utils.findRequiredViewAsType(source, R.id.iv_DB_SER_ActivityF_Image, "field 'iv_DB_SER_ActivityF_Image'", RoundedImageView.class);
    target.pgb_DB_SER_ActivityF_Image = Utils.findRequiredViewAsType(source, R.id.pgb_DB_SER_ActivityF_Image, "field 'pgb_DB_SER_ActivityF_Image'", ProgressBar.class);
    target.ll_DB_SER_ActivityF_like = Utils.findRequiredViewAsType(source, R.id.ll_DB_SER_ActivityF_like, "field 'll_DB_SER_ActivityF_like'", LinearLayout.class);
    target.ll_DB_SER_ActivityF_dislike = Utils.findRequiredViewAsType(source, R.id.ll_DB_SER_ActivityF_dislike, "field 'll_DB_SER_ActivityF_dislike'", LinearLayout.class);
    target.ll_DB_SER_ActivityF_share = Utils.findRequiredViewAsType(source, R.id.ll_DB_SER_ActivityF_share, "field 'll_DB_SER_ActivityF_share'", LinearLayout.class);
    target.tv_DB_SER_ActivityF_like_count = Utils.findRequiredViewAsType(source, R.id.tv_DB_SER_ActivityF_like_count, "field 'tv_DB_SER_ActivityF_like_count'", TextView.class);
    target.tv_club_name = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'tv_club_name'", TextView.class);
    target.rr_like = Utils.findRequiredViewAsType(source, R.id.rr_like, "field 'rr_like'", RelativeLayout.class);
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    // The three ids go into one list in this order, so index 0 is the id view, 1 the name view and
    // 2 the date view; ViewHolder.onBind indexes the list by these positions.
    target.muliRegularTvList = Utils.listFilteringNull(
        Utils.<LionsClub_TextView>findRequiredViewAsType(source, R.id.tv_DB_SER_ActivityF_Id, "field 'muliRegularTvList'", LionsClub_TextView.class),
        Utils.<LionsClub_TextView>findRequiredViewAsType(source, R.id.tv_DB_SER_ActivityF_Name, "field 'muliRegularTvList'", LionsClub_TextView.class),
        Utils.<LionsClub_TextView>findRequiredViewAsType(source, R.id.tv_DB_SER_ActivityF_Date, "field 'muliRegularTvList'", LionsClub_TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    Service_Activity_Adapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as released even though only the
    // local copy is used below.
    this.target = null;

    target.iv_DB_SER_ActivityF_Image = null;
    target.pgb_DB_SER_ActivityF_Image = null;
    target.ll_DB_SER_ActivityF_like = null;
    target.ll_DB_SER_ActivityF_dislike = null;
    target.ll_DB_SER_ActivityF_share = null;
    target.tv_DB_SER_ActivityF_like_count = null;
    target.tv_club_name = null;
    target.rr_like = null;
    target.ll_ad = null;
    target.muliRegularTvList = null;
  }
}
