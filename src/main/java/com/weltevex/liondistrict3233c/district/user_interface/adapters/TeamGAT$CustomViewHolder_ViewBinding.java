/*
 * Attaches a TeamGAT.CustomViewHolder's photo, three text views, six clickable layouts and three
 * buttons to the views found in source, and unbind detaches all of them. Every lookup is required,
 * so a row layout that lacks any of these ids, or holds a view of a different type, fails as soon
 * as the holder is created.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamGAT$CustomViewHolder_ViewBinding implements Unbinder {
  public TeamGAT.CustomViewHolder target;

  @UiThread
  public TeamGAT$CustomViewHolder_ViewBinding(TeamGAT.CustomViewHolder target, View source) {
    this.target = target;

    // Each requested type has to match the view's class in the layout, because
    // findRequiredViewAsType throws when the cast fails.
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
    target.layGuest = Utils.findRequiredViewAsType(source, R.id.lay_guest, "field 'layGuest'", LinearLayout.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
    // The three view buttons are bound even though TeamGAT's bind hides all of them on every row.
    target.btn_viewzone = Utils.findRequiredViewAsType(source, R.id.btn_viewzone, "field 'btn_viewzone'", AppCompatButton.class);
    target.btn_viewclub = Utils.findRequiredViewAsType(source, R.id.btn_viewclub, "field 'btn_viewclub'", AppCompatButton.class);
    target.btn_viewgat = Utils.findRequiredViewAsType(source, R.id.btn_viewgat, "field 'btn_viewgat'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGAT.CustomViewHolder target = this.target;
    // This guard makes unbind usable only once; after the first call target is null and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btn_viewzone = null;
    target.btn_viewclub = null;
    target.btn_viewgat = null;
  }
}
