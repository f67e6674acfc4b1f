/*
 * Binds the two text views of a club row holder and releases them again. The constructor looks
 * each view up by id in the row's source view and stores it on the holder as an XTextView. unbind
 * clears those references and may run only once per binding.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class ClubAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  public ClubAdapter.CustomViewHolder target;

  @UiThread
  public ClubAdapter$CustomViewHolder_ViewBinding(ClubAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", XTextView.class);
    target.textCounter = Utils.findRequiredViewAsType(source, R.id.textCounter, "field 'textCounter'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textCounter = null;
  }
}
