/*
 * Looks up each view of one member card by its resource id, checks it against the expected type
 * and stores it in the matching public field of a HorizontalAdapterToday.CustomViewHolder, and
 * unbind later clears those same fields. The constructor fills the fields and unbind empties them.
 * Unbind can succeed only once, because it nulls the stored holder and throws on any later call.
 * Both methods touch the same 32 fields, so a view added to the holder needs a line in each.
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

/**
 * Implementing ButterKnife's Unbinder lets whoever holds this object release the holder's view
 * references through a single unbind call.
 */
public class HorizontalAdapterToday$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. Unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public HorizontalAdapterToday.CustomViewHolder holder;

  /**
   * Every lookup goes through Utils.findRequiredViewAsType, which throws with the quoted field
   * description when source lacks the id. A layout missing any of these ids therefore stops
   * binding at that field instead of leaving it null.
   */
  @UiThread
  public HorizontalAdapterToday$CustomViewHolder_ViewBinding(HorizontalAdapterToday.CustomViewHolder holder, View source) {
    this.holder = holder;

    holder.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    holder.textRegionName = Utils.findRequiredViewAsType(source, R.id.textRegionName, "field 'textRegionName'", XTextView.class);
    holder.textMemName = Utils.findRequiredViewAsType(source, R.id.textMemName, "field 'textMemName'", XTextView.class);
    holder.textClubName = Utils.findRequiredViewAsType(source, R.id.textClubName, "field 'textClubName'", XTextView.class);
    holder.btnCALL = Utils.findRequiredViewAsType(source, R.id.btnCALL, "field 'btnCALL'", LinearLayout.class);
    holder.btnSMS = Utils.findRequiredViewAsType(source, R.id.btnSMS, "field 'btnSMS'", LinearLayout.class);
    holder.btnWP = Utils.findRequiredViewAsType(source, R.id.btnWP, "field 'btnWP'", LinearLayout.class);
    holder.btnMAIL = Utils.findRequiredViewAsType(source, R.id.btnMAIL, "field 'btnMAIL'", LinearLayout.class);
    holder.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", LinearLayout.class);
    holder.textBasic = Utils.findRequiredViewAsType(source, R.id.textBasic, "field 'textBasic'", XTextView.class);
    holder.layBasic = Utils.findRequiredViewAsType(source, R.id.layBasic, "field 'layBasic'", LinearLayout.class);
    holder.textContact = Utils.findRequiredViewAsType(source, R.id.textContact, "field 'textContact'", XTextView.class);
    holder.layContact = Utils.findRequiredViewAsType(source, R.id.layContact, "field 'layContact'", LinearLayout.class);
    holder.textMemNo = Utils.findRequiredViewAsType(source, R.id.textMemNo, "field 'textMemNo'", XTextView.class);
    holder.textSince = Utils.findRequiredViewAsType(source, R.id.textSince, "field 'textSince'", XTextView.class);
    holder.textOccupation = Utils.findRequiredViewAsType(source, R.id.textOccupation, "field 'textOccupation'", XTextView.class);
    holder.textBirthDate = Utils.findRequiredViewAsType(source, R.id.textBirthDate, "field 'textBirthDate'", XTextView.class);
    holder.textJoinLion = Utils.findRequiredViewAsType(source, R.id.textJoinLion, "field 'textJoinLion'", XTextView.class);
    holder.textCardHome = Utils.findRequiredViewAsType(source, R.id.textCardHome, "field 'textCardHome'", XTextView.class);
    holder.textBloodGroup = Utils.findRequiredViewAsType(source, R.id.textBloodGroup, "field 'textBloodGroup'", XTextView.class);
    holder.textMarriageDate = Utils.findRequiredViewAsType(source, R.id.textMarriageDate, "field 'textMarriageDate'", XTextView.class);
    holder.textSpouseName = Utils.findRequiredViewAsType(source, R.id.textSpouseName, "field 'textSpouseName'", XTextView.class);
    holder.textSpouseBdate = Utils.findRequiredViewAsType(source, R.id.textSpouseBdate, "field 'textSpouseBdate'", XTextView.class);
    holder.textSpouseBlood = Utils.findRequiredViewAsType(source, R.id.textSpouseBlood, "field 'textSpouseBlood'", XTextView.class);
    holder.layBasicMain = Utils.findRequiredViewAsType(source, R.id.layBasicMain, "field 'layBasicMain'", LinearLayout.class);
    holder.textHomeAdd = Utils.findRequiredViewAsType(source, R.id.textHomeAdd, "field 'textHomeAdd'", XTextView.class);
    holder.textMoNo = Utils.findRequiredViewAsType(source, R.id.textMoNo, "field 'textMoNo'", XTextView.class);
    holder.textHomeNo = Utils.findRequiredViewAsType(source, R.id.textHomeNo, "field 'textHomeNo'", XTextView.class);
    holder.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", XTextView.class);
    holder.textWebsite = Utils.findRequiredViewAsType(source, R.id.textWebsite, "field 'textWebsite'", XTextView.class);
    holder.layConMain = Utils.findRequiredViewAsType(source, R.id.layConMain, "field 'layConMain'", LinearLayout.class);
    // The layout id lay_guest differs from the field name, and the quoted text names the field
    // layGuest so that a lookup error points at the Java field.
    holder.layGuest = Utils.findRequiredViewAsType(source, R.id.lay_guest, "field 'layGuest'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local first, so its fields can still be cleared after
    // this.holder has been reset.
    HorizontalAdapterToday.CustomViewHolder holder = this.holder;
    // A null holder means unbind already ran. A second call is treated as an error rather than
    // ignored.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling each field drops the holder's references to the card's views, so a holder that
    // outlives its view no longer keeps that view tree reachable through these fields.
    holder.userImage = null;
    holder.textRegionName = null;
    holder.textMemName = null;
    holder.textClubName = null;
    holder.btnCALL = null;
    holder.btnSMS = null;
    holder.btnWP = null;
    holder.btnMAIL = null;
    holder.btnAdd = null;
    holder.textBasic = null;
    holder.layBasic = null;
    holder.textContact = null;
    holder.layContact = null;
    holder.textMemNo = null;
    holder.textSince = null;
    holder.textOccupation = null;
    holder.textBirthDate = null;
    holder.textJoinLion = null;
    holder.textCardHome = null;
    holder.textBloodGroup = null;
    holder.textMarriageDate = null;
    holder.textSpouseName = null;
    holder.textSpouseBdate = null;
    holder.textSpouseBlood = null;
    holder.layBasicMain = null;
    holder.textHomeAdd = null;
    holder.textMoNo = null;
    holder.textHomeNo = null;
    holder.textEmail = null;
    holder.textWebsite = null;
    holder.layConMain = null;
    holder.layGuest = null;
  }
}
