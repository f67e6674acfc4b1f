/*
 * Binds the view fields of a GlobalActionAdapter.CustomViewHolder to the views inside an inflated
 * item layout, and later releases them. The constructor looks up each view by id in the source
 * view and assigns it to the matching holder field. unbind drops the holder reference and sets
 * each of those fields back to null. unbind may run only once per binding, because the second call
 * finds no holder and throws.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlobalActionAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private GlobalActionAdapter.CustomViewHolder target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. Each lookup throws, with the
   * quoted field name in its message, if the id is absent from source or the view found there is
   * not of the requested class. The layout must therefore contain all 23 ids with matching types.
   */
  @UiThread
  public GlobalActionAdapter$CustomViewHolder_ViewBinding(GlobalActionAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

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
    // The three buttons are looked up as AppCompatButton and the three cards as CardView, so a
    // layout change that swaps those widget types fails here at bind time rather than later.
    target.btn_viewzone = Utils.findRequiredViewAsType(source, R.id.btn_viewzone, "field 'btn_viewzone'", AppCompatButton.class);
    target.btn_viewclub = Utils.findRequiredViewAsType(source, R.id.btn_viewclub, "field 'btn_viewclub'", AppCompatButton.class);
    target.btn_viewgat = Utils.findRequiredViewAsType(source, R.id.btn_viewgat, "field 'btn_viewgat'", AppCompatButton.class);
    target.cardzone = Utils.findRequiredViewAsType(source, R.id.cardzone, "field 'cardzone'", CardView.class);
    target.cardclub = Utils.findRequiredViewAsType(source, R.id.cardclub, "field 'cardclub'", CardView.class);
    target.cardgat = Utils.findRequiredViewAsType(source, R.id.cardgat, "field 'cardgat'", CardView.class);
    target.ll_guide_under = Utils.findRequiredViewAsType(source, R.id.ll_guide_under, "field 'll_guide_under'", LinearLayout.class);
    target.tv_club_under1 = Utils.findRequiredViewAsType(source, R.id.tv_club_under1, "field 'tv_club_under1'", TextView.class);
    target.tv_club_under2 = Utils.findRequiredViewAsType(source, R.id.tv_club_under2, "field 'tv_club_under2'", TextView.class);
    target.textcon_sublevel = Utils.findRequiredViewAsType(source, R.id.textcon_sublevel, "field 'textcon_sublevel'", TextView.class);
    target.textcon_date = Utils.findRequiredViewAsType(source, R.id.textcon_date, "field 'textcon_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalActionAdapter.CustomViewHolder target = this.target;
    // Reading and clearing the field before nulling the views makes a second call fail at once
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder outlive its views without holding references to
    // them.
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
    target.cardzone = null;
    target.cardclub = null;
    target.cardgat = null;
    target.ll_guide_under = null;
    target.tv_club_under1 = null;
    target.tv_club_under2 = null;
    target.textcon_sublevel = null;
    target.textcon_date = null;
  }
}
