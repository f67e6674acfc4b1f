/*
 * Binds the image view and progress bar fields of Activity_Details_Imgs_Adapter.MyViewHolder to
 * views in the row layout, and clears them again on unbind. Each lookup uses
 * findRequiredViewAsType, which fails with the quoted field description if the id is missing or
 * the view has the wrong type.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class Activity_Details_Imgs_Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private Activity_Details_Imgs_Adapter.MyViewHolder target;

  @UiThread
  public Activity_Details_Imgs_Adapter$MyViewHolder_ViewBinding(Activity_Details_Imgs_Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_SAD_SERImage = Utils.findRequiredViewAsType(source, R.id.iv_SAD_SERImage, "field 'iv_SAD_SERImage'", ImageView.class);
    target.pgb_SAD_SERImage = Utils.findRequiredViewAsType(source, R.id.pgb_SAD_SERImage, "field 'pgb_SAD_SERImage'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Details_Imgs_Adapter.MyViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_SAD_SERImage = null;
    target.pgb_SAD_SERImage = null;
  }
}
