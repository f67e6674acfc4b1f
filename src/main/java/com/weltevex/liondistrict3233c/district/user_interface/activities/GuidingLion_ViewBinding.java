/*
 * Binds GuidingLion's text views, toggle buttons and pager by id, and routes taps on both buttons
 * to GuidingLion.onViewClicked. It keeps its own references to the two button views so that unbind
 * can detach their listeners after nulling the activity's fields.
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

public class GuidingLion_ViewBinding implements Unbinder {
  private GuidingLion target;

  private View btnEngView;
  private View btnResourcesView;

  @UiThread
  public GuidingLion_ViewBinding(GuidingLion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidingLion_ViewBinding(final GuidingLion target, View source) {
    this.target = target;

    View view;
    target.textENG = Utils.findRequiredViewAsType(source, R.id.textENG, "field 'textENG'", XTextView.class);
    // The same found view serves as the btnENG field and as the click source.
    // DebouncingOnClickListener drops any click that arrives before it has re-enabled itself after
    // the previous one.
    view = Utils.findRequiredView(source, R.id.btnENG, "field 'btnENG' and method 'onViewClicked'");
    target.btnENG = Utils.castView(view, R.id.btnENG, "field 'btnENG'", LinearLayout.class);
    btnEngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textHIN is bound to textResources and btnHIN to btnResources, the names that onViewClicked
    // and the page listener use.
    target.textResources = Utils.findRequiredViewAsType(source, R.id.textHIN, "field 'textResources'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.btnHIN, "field 'btnResources' and method 'onViewClicked'");
    target.btnResources = Utils.castView(view, R.id.btnHIN, "field 'btnResources'", LinearLayout.class);
    btnResourcesView = view;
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
    GuidingLion target = this.target;
    // Throws on a second call, since target is cleared on the first. Listener removal comes last
    // and uses the button references held by this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textENG = null;
    target.btnENG = null;
    target.textResources = null;
    target.btnResources = null;
    target.viewpager = null;

    btnEngView.setOnClickListener(null);
    btnEngView = null;
    btnResourcesView.setOnClickListener(null);
    btnResourcesView = null;
  }
}
