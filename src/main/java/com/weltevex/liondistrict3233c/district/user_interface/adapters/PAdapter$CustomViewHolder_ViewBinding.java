/*
 * Connects a program row holder to its seven views by looking up each id in the row view. The
 * views are the photo, the title, the short and full description texts, the read-more label and
 * arrow, and the tappable read-more container. unbind sets every field to null and clears the
 * target, so a second call throws IllegalStateException instead of running again.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class PAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  public PAdapter.CustomViewHolder target;

  @UiThread
  public PAdapter$CustomViewHolder_ViewBinding(PAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the id names a view of another type, so
    // a layout edit that drops one of these views fails when the holder is built.
    target.pImage = Utils.findRequiredViewAsType(source, R.id.pImage, "field 'pImage'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", XTextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", XTextView.class);
    target.textDescFull = Utils.findRequiredViewAsType(source, R.id.textDescFull, "field 'textDescFull'", XTextView.class);
    target.textDescReadMore = Utils.findRequiredViewAsType(source, R.id.textDescReadMore, "field 'textDescReadMore'", XTextView.class);
    target.img_read = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'img_read'", ImageView.class);
    target.ll_main_read = Utils.findRequiredViewAsType(source, R.id.ll_main_read, "field 'll_main_read'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before resetting the fields is what makes a repeated unbind fail at the
    // null check above.
    this.target = null;

    target.pImage = null;
    target.textName = null;
    target.textDesc = null;
    target.textDescFull = null;
    target.textDescReadMore = null;
    target.img_read = null;
    target.ll_main_read = null;
  }
}
