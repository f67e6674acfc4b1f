/*
 * Connects Login's email and password fields and its reset, login and guest buttons to their
 * views, and routes every button click to Login.onViewClicked. The button views are kept in fields
 * of their own so unbind can detach their listeners after clearing Login's fields. Unbind may run
 * once; a second call throws.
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

public class Login_ViewBinding implements Unbinder {
  public Login target;

  /**
   * Held here because btnGuest has no field on Login, and unbind needs every button view to remove
   * its listener.
   */
  public View btnResetView;
  public View btnLoginView;
  public View btnGuestView;

  @UiThread
  public Login_ViewBinding(Login target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", XEditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", XTextView.class);
    btnResetView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on the previous one, which
    // keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", LinearLayout.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a click method is bound for btnGuest, so no cast is made and no target field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.btnGuest, "method 'onViewClicked'");
    btnGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.edtPass = null;
    target.btnReset = null;
    target.btnLogin = null;

    // Listeners are removed so the views no longer hold the anonymous handlers, each of which
    // references target.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnGuestView.setOnClickListener(null);
    btnGuestView = null;
  }
}
