/*
 * Looks up each view of one BAAdapter row by its resource id and stores it in the matching field
 * of that row's MyViewHolder, then clears those fields again on unbind. The constructor does every
 * lookup at once with Utils.findRequiredViewAsType, which fails if a view is missing or has
 * another type. Unbind works only once, because it nulls the holder reference that it checks
 * first.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BAAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * are already cleared.
   */
  public BAAdapter.MyViewHolder holder;

  @UiThread
  public BAAdapter$MyViewHolder_ViewBinding(BAAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup passes a text naming the target field, which is used in the error if the id is
    // missing or the view has another type. The userImage, imageLeft, imageRight, textCenterName
    // and btnIconLayout fields use ids whose names differ from the field names.
    holder.rl_main_birthday = Utils.findRequiredViewAsType(source, R.id.rl_main_birthday, "field 'rl_main_birthday'", RelativeLayout.class);
    holder.userImage = Utils.findRequiredViewAsType(source, R.id.userImages, "field 'userImage'", CircleImageView.class);
    holder.textRegionName = Utils.findRequiredViewAsType(source, R.id.textRegionName, "field 'textRegionName'", TextView.class);
    holder.textMemName = Utils.findRequiredViewAsType(source, R.id.textMemName, "field 'textMemName'", TextView.class);
    holder.textClubName = Utils.findRequiredViewAsType(source, R.id.textClubName, "field 'textClubName'", TextView.class);
    holder.btnView = Utils.findRequiredViewAsType(source, R.id.btnView, "field 'btnView'", LinearLayout.class);
    holder.btnSendCard = Utils.findRequiredViewAsType(source, R.id.btnSendCard, "field 'btnSendCard'", LinearLayout.class);
    holder.imageWhat = Utils.findRequiredViewAsType(source, R.id.imageWhat, "field 'imageWhat'", ImageView.class);
    holder.imageLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imageLeft'", ImageView.class);
    holder.imageRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imageRight'", ImageView.class);
    holder.textCenterName = Utils.findRequiredViewAsType(source, R.id.textCenter, "field 'textCenterName'", TextView.class);
    holder.btnIconLayout = Utils.findRequiredViewAsType(source, R.id.btnIconDraw, "field 'btnIconLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local before the field is cleared, so its views can still be nulled
    // afterwards.
    BAAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first makes any second unbind throw instead of running again.
    this.holder = null;

    // Nulling every view field drops the holder's references to this row's views.
    holder.rl_main_birthday = null;
    holder.userImage = null;
    holder.textRegionName = null;
    holder.textMemName = null;
    holder.textClubName = null;
    holder.btnView = null;
    holder.btnSendCard = null;
    holder.imageWhat = null;
    holder.imageLeft = null;
    holder.imageRight = null;
    holder.textCenterName = null;
    holder.btnIconLayout = null;
  }
}
