/*
 * Fills the twelve view fields of one VDGListAdapter.CustomViewHolder from its row view and
 * releases them later. The constructor looks up each id in the source view and assigns the cast
 * result to the matching holder field. unbind nulls the same twelve fields and its own target, so
 * each binding can be cleared only once.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VDGListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that null is what marks the binding as
   * cleared.
   */
  public VDGListAdapter.CustomViewHolder target;

  @UiThread
  public VDGListAdapter$CustomViewHolder_ViewBinding(VDGListAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, throws here with a message
    // naming the field, so the row layout must contain all twelve ids with these widget types.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.textRegionName = Utils.findRequiredViewAsType(source, R.id.textRegionName, "field 'textRegionName'", XTextView.class);
    target.textMemName = Utils.findRequiredViewAsType(source, R.id.textMemName, "field 'textMemName'", XTextView.class);
    target.textClubName = Utils.findRequiredViewAsType(source, R.id.textClubName, "field 'textClubName'", XTextView.class);
    target.btnCALL = Utils.findRequiredViewAsType(source, R.id.btnCALL, "field 'btnCALL'", LinearLayout.class);
    target.btnSMS = Utils.findRequiredViewAsType(source, R.id.btnSMS, "field 'btnSMS'", LinearLayout.class);
    target.btnWP = Utils.findRequiredViewAsType(source, R.id.btnWP, "field 'btnWP'", LinearLayout.class);
    target.btnMAIL = Utils.findRequiredViewAsType(source, R.id.btnMAIL, "field 'btnMAIL'", LinearLayout.class);
    target.btnUSER = Utils.findRequiredViewAsType(source, R.id.btnUSER, "field 'btnUSER'", LinearLayout.class);
    target.btnProfile = Utils.findRequiredViewAsType(source, R.id.btnProfile, "field 'btnProfile'", LinearLayout.class);
    // The field layGuest pairs with the resource id lay_guest, so renaming either side must keep
    // this pairing.
    target.layGuest = Utils.findRequiredViewAsType(source, R.id.lay_guest, "field 'layGuest'", LinearLayout.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VDGListAdapter.CustomViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, and the nulling below works through the
    // local copy.
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable through
    // this binding.
    target.userImage = null;
    target.textRegionName = null;
    target.textMemName = null;
    target.textClubName = null;
    target.btnCALL = null;
    target.btnSMS = null;
    target.btnWP = null;
    target.btnMAIL = null;
    target.btnUSER = null;
    target.btnProfile = null;
    target.layGuest = null;
    target.dummyView = null;
  }
}
