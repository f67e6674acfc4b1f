/*
 * Connects a magazine row holder to its views. The constructor looks up the title text view and
 * the clickable row container in the row view and stores them in the holder's fields. unbind sets
 * those fields back to null, and because it clears the target first, a second unbind call throws
 * IllegalStateException.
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

public class MagazinesAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  public MagazinesAdapter.CustomViewHolder target;

  @UiThread
  public MagazinesAdapter$CustomViewHolder_ViewBinding(MagazinesAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so both
    // fields are non-null once the constructor returns.
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", XTextView.class);
    target.ll_magazine_click = Utils.findRequiredViewAsType(source, R.id.ll_magazine_click, "field 'll_magazine_click'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazinesAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.ll_magazine_click = null;
  }
}
