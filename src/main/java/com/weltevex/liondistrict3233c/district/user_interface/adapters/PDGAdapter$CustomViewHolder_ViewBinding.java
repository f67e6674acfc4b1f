/*
 * Connects a PDGAdapter row holder to its thirteen views. These are a photo, four text views for
 * year, region, member and club, six tappable containers for call, SMS, WhatsApp, mail, adding a
 * contact and profile, and the guest and dummy containers. The constructor looks up each id in the
 * row view. unbind sets all thirteen fields to null and clears the target, so a second call throws
 * IllegalStateException.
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

public class PDGAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  public PDGAdapter.CustomViewHolder target;

  @UiThread
  public PDGAdapter$CustomViewHolder_ViewBinding(PDGAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the id names a view of a different
    // type, so a missing view fails when the holder is built rather than later on a click.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", ImageView.class);
    target.textYear = Utils.findRequiredViewAsType(source, R.id.textYear, "field 'textYear'", XTextView.class);
    target.textRegionName = Utils.findRequiredViewAsType(source, R.id.textRegionName, "field 'textRegionName'", XTextView.class);
    target.textMemName = Utils.findRequiredViewAsType(source, R.id.textMemName, "field 'textMemName'", XTextView.class);
    target.textClubName = Utils.findRequiredViewAsType(source, R.id.textClubName, "field 'textClubName'", XTextView.class);
    target.btnCALL = Utils.findRequiredViewAsType(source, R.id.btnCALL, "field 'btnCALL'", LinearLayout.class);
    target.btnSMS = Utils.findRequiredViewAsType(source, R.id.btnSMS, "field 'btnSMS'", LinearLayout.class);
    target.btnWP = Utils.findRequiredViewAsType(source, R.id.btnWP, "field 'btnWP'", LinearLayout.class);
    target.btnMAIL = Utils.findRequiredViewAsType(source, R.id.btnMAIL, "field 'btnMAIL'", LinearLayout.class);
    target.btnUSER = Utils.findRequiredViewAsType(source, R.id.btnUSER, "field 'btnUSER'", LinearLayout.class);
    target.btnProfile = Utils.findRequiredViewAsType(source, R.id.btnProfile, "field 'btnProfile'", LinearLayout.class);
    // The field name and the layout id differ here: layGuest is bound from lay_guest, and the
    // message string names the field, not the id.
    target.layGuest = Utils.findRequiredViewAsType(source, R.id.lay_guest, "field 'layGuest'", LinearLayout.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDGAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before resetting the fields is what makes a repeated unbind fail at the
    // null check above.
    this.target = null;

    target.userImage = null;
    target.textYear = null;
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
