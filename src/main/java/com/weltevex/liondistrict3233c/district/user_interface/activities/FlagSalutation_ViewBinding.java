/*
 * Connects FlagSalutation's annotated fields to views in a layout, routes clicks on the three
 * buttons to its onViewClicked, and undoes all of this in unbind. The constructor looks up each
 * view and stores it on the target. The button views are also kept here, so unbind can detach
 * their listeners after the target's fields are cleared.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class FlagSalutation_ViewBinding implements Unbinder {
  public FlagSalutation target;

  public View viewBtnENG;

  public View viewBtnHIN;

  public View viewBtnGUJ;

  @UiThread
  public FlagSalutation_ViewBinding(FlagSalutation target) {
    // With no explicit source, the Window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlagSalutation_ViewBinding(final FlagSalutation target, View source) {
    this.target = target;

    View view;
    target.textENG = Utils.findRequiredViewAsType(source, R.id.textENG, "field 'textENG'", XTextView.class);
    // A required lookup throws if the id is missing from the layout; the description text names
    // the field and method that need the view.
    view = Utils.findRequiredView(source, R.id.btnENG, "field 'btnENG' and method 'onViewClicked'");
    target.btnENG = Utils.castView(view, R.id.btnENG, "field 'btnENG'", LinearLayout.class);
    viewBtnENG = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHIN = Utils.findRequiredViewAsType(source, R.id.textHIN, "field 'textHIN'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.btnHIN, "field 'btnHIN' and method 'onViewClicked'");
    target.btnHIN = Utils.castView(view, R.id.btnHIN, "field 'btnHIN'", LinearLayout.class);
    viewBtnHIN = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGUJ = Utils.findRequiredViewAsType(source, R.id.textGUJ, "field 'textGUJ'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.btnGUJ, "field 'btnGUJ' and method 'onViewClicked'");
    target.btnGUJ = Utils.castView(view, R.id.btnGUJ, "field 'btnGUJ'", LinearLayout.class);
    viewBtnGUJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlagSalutation target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textENG = null;
    target.btnENG = null;
    target.textHIN = null;
    target.btnHIN = null;
    target.textGUJ = null;
    target.btnGUJ = null;
    target.viewpager = null;

    // Listeners are removed through the saved views, because the target's button fields have just
    // been set to null.
    viewBtnENG.setOnClickListener(null);
    viewBtnENG = null;
    viewBtnHIN.setOnClickListener(null);
    viewBtnHIN = null;
    viewBtnGUJ.setOnClickListener(null);
    viewBtnGUJ = null;
  }
}
