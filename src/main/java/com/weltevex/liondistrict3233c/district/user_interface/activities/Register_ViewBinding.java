/*
 * Binds a Register activity's views to its fields and sends clicks on the help, register, guest
 * and terms views to the activity's single onViewClicked(View) handler, which gets the clicked
 * view. Construction looks up each view by id under the given root and fails if one is missing or
 * of the wrong type. unbind() undoes this once by clearing the activity's fields and detaching the
 * four click listeners. The view references are kept here only so that unbind() can remove those
 * listeners.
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
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class Register_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings are already released.
   */
  public Register target;

  public View helpView;

  public View registerView;

  public View guestView;

  public View termConditionView;

  @UiThread
  public Register_ViewBinding(Register target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register_ViewBinding(final Register target, View source) {
    this.target = target;

    View view;
    target.edtMemberNumber = Utils.findRequiredViewAsType(source, R.id.edt_member_number, "field 'edtMemberNumber'", XEditText.class);
    target.edtClubNumber = Utils.findRequiredViewAsType(source, R.id.edt_club_number, "field 'edtClubNumber'", XEditText.class);
    target.edtMoNumber = Utils.findRequiredViewAsType(source, R.id.edt_mo_number, "field 'edtMoNumber'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btnHelp, "field 'btnHelp'", XTextView.class);
    helpView = view;
    // The debouncing listener ignores further clicks until the click it just passed on has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", LinearLayout.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGuest, "field 'btnGuest' and method 'onViewClicked'");
    target.btnGuest = Utils.castView(view, R.id.btnGuest, "field 'btnGuest'", LinearLayout.class);
    guestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRegister = Utils.findRequiredViewAsType(source, R.id.textRegister, "field 'textRegister'", XTextView.class);
    target.textGuest = Utils.findRequiredViewAsType(source, R.id.textGuest, "field 'textGuest'", XTextView.class);
    // The terms text is bound only for its click, so Register has no field for it and unbind()
    // clears nothing on the activity for it.
    view = Utils.findRequiredView(source, R.id.tv_term_condition, "method 'onViewClicked'");
    termConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register target = this.target;
    // A second unbind() throws, because the first call already nulled the references used below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMemberNumber = null;
    target.edtClubNumber = null;
    target.edtMoNumber = null;
    target.btnHelp = null;
    target.btnRegister = null;
    target.btnGuest = null;
    target.textRegister = null;
    target.textGuest = null;

    helpView.setOnClickListener(null);
    helpView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    guestView.setOnClickListener(null);
    guestView = null;
    termConditionView.setOnClickListener(null);
    termConditionView = null;
  }
}
