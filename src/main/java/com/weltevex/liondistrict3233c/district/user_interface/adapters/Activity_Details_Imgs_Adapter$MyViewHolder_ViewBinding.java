/*
 * Binds the image row holder's single ImageView field by id and nulls it on unbind, which may run
 * once per binding. A layout without that id makes the constructor throw.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class Activity_Details_Imgs_Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  public Activity_Details_Imgs_Adapter.MyViewHolder target;

  @UiThread
  public Activity_Details_Imgs_Adapter$MyViewHolder_ViewBinding(
      Activity_Details_Imgs_Adapter.MyViewHolder target, View source) {
    this.target = target;

    target.iv_SAD_SERImage = Utils.findRequiredViewAsType(source, R.id.iv_SAD_SERImage, "field 'iv_SAD_SERImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Details_Imgs_Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_SAD_SERImage = null;
  }
}
