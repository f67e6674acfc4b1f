/*
 * Binds the Reset activity's three input fields and its generate button, and sends the button's
 * clicks to the no-argument onViewClicked(). unbind() can run only once: it clears those fields
 * and removes the button listener, and the button view is kept here for that purpose.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XEditText;

public class Reset_ViewBinding implements Unbinder {
  public Reset target;

  public View genPassView;

  @UiThread
  public Reset_ViewBinding(Reset target) {
    // Searches the window's decor view, so each id must be in the activity's content; a missing or
    // mistyped view makes construction fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reset_ViewBinding(final Reset target, View source) {
    this.target = target;

    View view;
    target.edtMemberNumber = Utils.findRequiredViewAsType(source, R.id.edt_member_number, "field 'edtMemberNumber'", XEditText.class);
    target.edtClubNumber = Utils.findRequiredViewAsType(source, R.id.edt_club_number, "field 'edtClubNumber'", XEditText.class);
    target.edtMoNumber = Utils.findRequiredViewAsType(source, R.id.edt_mo_number, "field 'edtMoNumber'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btnGenPass, "field 'btnGenPass' and method 'onViewClicked'");
    target.btnGenPass = Utils.castView(view, R.id.btnGenPass, "field 'btnGenPass'", LinearLayout.class);
    genPassView = view;
    // Debounced, so a second tap before the first has been handled does not start a second server
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Reset target = this.target;
    // Guards against a second call, which would otherwise use the already nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMemberNumber = null;
    target.edtClubNumber = null;
    target.edtMoNumber = null;
    target.btnGenPass = null;

    genPassView.setOnClickListener(null);
    genPassView = null;
  }
}
