/*
 * Assigns WpAnniversary's four view fields from views looked up by id, and sets them back to null
 * on unbind. ButterKnife.bind in the activity creates this class.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;

public class WpAnniversary_ViewBinding implements Unbinder {
  private WpAnniversary target;

  @UiThread
  public WpAnniversary_ViewBinding(WpAnniversary target) {
    // Searches for the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WpAnniversary_ViewBinding(WpAnniversary target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type, and names the field in the message.
    target.recycle_card_gift = Utils.findRequiredViewAsType(source, R.id.recycle_card_gift, "field 'recycle_card_gift'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WpAnniversary target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_card_gift = null;
    target.textNoData = null;
    target.btnNoData = null;
    target.img = null;
  }
}
