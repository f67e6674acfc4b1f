/*
 * Connects twelve buttons with ids b1 through b12 in a WpAnniversary screen to that screen's
 * onViewClicked method, and detaches them again later. A constructor finds each view under a root
 * view, keeps it in a field and gives it a click listener. The listener hands the tapped view to
 * onViewClicked, so the screen tells the buttons apart by id. unbind undoes all of this once; the
 * instance can't be reused after that.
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
 * Holds what unbind needs: the target, plus each button whose listener must be removed.
 */
public class WpAnniversary_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  public WpAnniversary target;

  /**
   * Each buttonN field holds the view for id bN only so unbind can reach it again; all twelve are
   * null after unbind.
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

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window;
   * the content view must already be set, or the lookups fail.
   */
  @UiThread
  public WpAnniversary_ViewBinding(WpAnniversary target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WpAnniversary_ViewBinding(final WpAnniversary target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if b1 is absent under source, and the quoted string names the
    // method in its error message; the same holds for b2 to b12 below.
    view = Utils.findRequiredView(source, R.id.b1, "method 'onViewClicked'");
    button1 = view;
    // The debouncing listener drops rapid repeat taps. doClick captures the constructor's final
    // target parameter, not the field, so the activity stays referenced until the listener itself
    // is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the captured activity reference; nulling only the target field
    // would not, since the listeners hold their own copy.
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
