/*
 * Wires the eleven XTextView fields of F_Detail_Basic to views found in the inflated layout, and
 * later clears them. ButterKnife.bind in the fragment's onCreateView finds this class by name and
 * calls its constructor. The object it returns is the fragment's Unbinder, whose unbind runs from
 * onDestroyView. A second unbind throws, because the stored target has already been cleared.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class F_Detail_Basic_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live. unbind sets it to null.
   */
  public F_Detail_Basic target;

  @UiThread
  public F_Detail_Basic_ViewBinding(F_Detail_Basic target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not an XTextView. For that reason every id listed here
    // must exist in the layout the fragment inflates.
    target.textMemNo = Utils.findRequiredViewAsType(source, R.id.textMemNo, "field 'textMemNo'", XTextView.class);
    target.textSince = Utils.findRequiredViewAsType(source, R.id.textSince, "field 'textSince'", XTextView.class);
    target.textOccupation = Utils.findRequiredViewAsType(source, R.id.textOccupation, "field 'textOccupation'", XTextView.class);
    target.textBirthDate = Utils.findRequiredViewAsType(source, R.id.textBirthDate, "field 'textBirthDate'", XTextView.class);
    target.textJoinLion = Utils.findRequiredViewAsType(source, R.id.textJoinLion, "field 'textJoinLion'", XTextView.class);
    target.textCardHome = Utils.findRequiredViewAsType(source, R.id.textCardHome, "field 'textCardHome'", XTextView.class);
    target.textBloodGroup = Utils.findRequiredViewAsType(source, R.id.textBloodGroup, "field 'textBloodGroup'", XTextView.class);
    target.textMarriageDate = Utils.findRequiredViewAsType(source, R.id.textMarriageDate, "field 'textMarriageDate'", XTextView.class);
    target.textSpouseName = Utils.findRequiredViewAsType(source, R.id.textSpouseName, "field 'textSpouseName'", XTextView.class);
    target.textSpouseBdate = Utils.findRequiredViewAsType(source, R.id.textSpouseBdate, "field 'textSpouseBdate'", XTextView.class);
    target.textSpouseBlood = Utils.findRequiredViewAsType(source, R.id.textSpouseBlood, "field 'textSpouseBlood'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local, then the stored copy is cleared, so a repeated call sees
    // null and throws.
    F_Detail_Basic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields set in the constructor are reset here, and the fragment must not touch
    // them until it binds again.
    target.textMemNo = null;
    target.textSince = null;
    target.textOccupation = null;
    target.textBirthDate = null;
    target.textJoinLion = null;
    target.textCardHome = null;
    target.textBloodGroup = null;
    target.textMarriageDate = null;
    target.textSpouseName = null;
    target.textSpouseBdate = null;
    target.textSpouseBlood = null;
  }
}
