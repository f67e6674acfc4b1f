/*
 * Binds the five XTextView fields of F_Detail_Con_GOV to views in the inflated contact layout, and
 * unbinds them later. ButterKnife.bind in the fragment locates this class by name and constructs
 * it. The fragment stores the result as its Unbinder and calls unbind from onDestroyView.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class F_Detail_Con_GOV_ViewBinding implements Unbinder {
  public F_Detail_Con_GOV target;

  @UiThread
  public F_Detail_Con_GOV_ViewBinding(F_Detail_Con_GOV target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is missing from source or
    // the view is not an XTextView.
    target.textHomeAdd = Utils.findRequiredViewAsType(source, R.id.textHomeAdd, "field 'textHomeAdd'", XTextView.class);
    target.textMoNo = Utils.findRequiredViewAsType(source, R.id.textMoNo, "field 'textMoNo'", XTextView.class);
    target.textHomeNo = Utils.findRequiredViewAsType(source, R.id.textHomeNo, "field 'textHomeNo'", XTextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", XTextView.class);
    target.textWebsite = Utils.findRequiredViewAsType(source, R.id.textWebsite, "field 'textWebsite'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind throw instead of running again.
    F_Detail_Con_GOV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textHomeAdd = null;
    target.textMoNo = null;
    target.textHomeNo = null;
    target.textEmail = null;
    target.textWebsite = null;
  }
}
