/*
 * Binds and releases the single text view of a Rotate_adapter row holder in the ButterKnife
 * view-binding form. The constructor looks up the view and assigns it into the holder, and unbind
 * clears it again. unbind may run only once per binding.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class Rotate_adapter$ViewHolder_ViewBinding implements Unbinder {
  public Rotate_adapter.ViewHolder target;

  @UiThread
  public Rotate_adapter$ViewHolder_ViewBinding(Rotate_adapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, and
    // the field name is included in the message.
    target.iv_rotateimage = Utils.findRequiredViewAsType(source, R.id.iv_rotateimage, "field 'iv_rotateimage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Rotate_adapter.ViewHolder target = this.target;
    // Clearing the target below marks the binding as used, so a second unbind reaches this null
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_rotateimage = null;
  }
}
