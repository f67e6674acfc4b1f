/*
 * Wires the twelve month buttons of WpBirthday, ids b1 to b12, to its onViewClicked handler and
 * unwires them on unbind. The two-argument constructor finds each button under a given root,
 * stores it, and attaches a listener that passes the tapped view on. onViewClicked then switches
 * on the view's id to pick the month. unbind may run only once; it removes every listener and
 * clears all stored references.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

/**
 * ButterKnife.bind(this) in WpBirthday.onCreate creates this binding, with the window decor view
 * as root.
 */
public class WpBirthday_ViewBinding implements Unbinder {
  public WpBirthday target;

  /**
   * Kept only for unbind. button1 to button12 follow ids b1 to b12 in order, so button4 holds b4,
   * whose tap makes WpBirthday return month 4.
   */
  public View button1;

  public View button2;

  public View button3;

  public View button4;

  public View button5;

  public View button6;

  public View button7;

  public View button8;

  public View button9;

  public View button10;

  public View button11;

  public View button12;

  @UiThread
  public WpBirthday_ViewBinding(WpBirthday target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source, quoting the method name in the message,
   * so a layout without all twelve buttons fails here rather than on a tap.
   */
  @UiThread
  public WpBirthday_ViewBinding(final WpBirthday target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.b1, "method 'onViewClicked'");
    button1 = view;
    // Forwards through a debouncing listener, so rapid repeat taps are dropped instead of each
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the final constructor parameter, which the listener keeps alive whatever happens to
        // the target field.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b2, "method 'onViewClicked'");
    button2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b3, "method 'onViewClicked'");
    button3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b4, "method 'onViewClicked'");
    button4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b5, "method 'onViewClicked'");
    button5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b6, "method 'onViewClicked'");
    button6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b7, "method 'onViewClicked'");
    button7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b8, "method 'onViewClicked'");
    button8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b9, "method 'onViewClicked'");
    button9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b10, "method 'onViewClicked'");
    button10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b11, "method 'onViewClicked'");
    button11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.b12, "method 'onViewClicked'");
    button12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // For each button the listener is cleared first and then the field, so the views drop their
    // hold on WpBirthday even if something else still references them.
    button1.setOnClickListener(null);
    button1 = null;
    button2.setOnClickListener(null);
    button2 = null;
    button3.setOnClickListener(null);
    button3 = null;
    button4.setOnClickListener(null);
    button4 = null;
    button5.setOnClickListener(null);
    button5 = null;
    button6.setOnClickListener(null);
    button6 = null;
    button7.setOnClickListener(null);
    button7 = null;
    button8.setOnClickListener(null);
    button8 = null;
    button9.setOnClickListener(null);
    button9 = null;
    button10.setOnClickListener(null);
    button10 = null;
    button11.setOnClickListener(null);
    button11 = null;
    button12.setOnClickListener(null);
    button12 = null;
  }
}
