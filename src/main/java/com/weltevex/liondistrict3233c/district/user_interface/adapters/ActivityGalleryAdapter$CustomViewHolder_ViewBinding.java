/*
 * Binds the gallery row holder's nine view fields to views found by id inside the row, and clears
 * them again on unbind. The constructor looks each view up under the given source view and casts
 * it to the declared type. ButterKnife's findRequiredViewAsType throws if an id is absent from the
 * layout, so a layout change that drops one of these ids fails at bind time. unbind may run only
 * once per binding.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class ActivityGalleryAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  public ActivityGalleryAdapter.CustomViewHolder target;

  @UiThread
  public ActivityGalleryAdapter$CustomViewHolder_ViewBinding(
      ActivityGalleryAdapter.CustomViewHolder target, View source) {
    // Kept so unbind can later reach the same holder and null its fields.
    this.target = target;

    target.rv_SAD_Imgs = Utils.findRequiredViewAsType(source, R.id.rv_SAD_Imgs, "field 'rv_SAD_Imgs'", RecyclerView.class);
    target.recyclerview_pager_indicator_horizontal = Utils.findRequiredViewAsType(source, R.id.recyclerview_pager_indicator_horizontal, "field 'recyclerview_pager_indicator_horizontal'", IndefinitePagerIndicator.class);
    target.tvActTitle = Utils.findRequiredViewAsType(source, R.id.tvActTitle, "field 'tvActTitle'", XTextView.class);
    target.tvActClubName = Utils.findRequiredViewAsType(source, R.id.tvActClubName, "field 'tvActClubName'", XTextView.class);
    target.tvActDate = Utils.findRequiredViewAsType(source, R.id.tvActDate, "field 'tvActDate'", XTextView.class);
    target.tv_desc_title = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tv_desc_title'", XTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", XTextView.class);
    target.tv_read_more = Utils.findRequiredViewAsType(source, R.id.tv_read_more, "field 'tv_read_more'", XTextView.class);
    target.tv_read_less = Utils.findRequiredViewAsType(source, R.id.tv_read_less, "field 'tv_read_less'", XTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGalleryAdapter.CustomViewHolder target = this.target;
    // A second unbind call finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the instance stays in the cleared state even though
    // the holder's fields are reset afterwards.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; each field set in the
    // constructor must be cleared here too.
    target.rv_SAD_Imgs = null;
    target.recyclerview_pager_indicator_horizontal = null;
    target.tvActTitle = null;
    target.tvActClubName = null;
    target.tvActDate = null;
    target.tv_desc_title = null;
    target.tv_desc = null;
    target.tv_read_more = null;
    target.tv_read_less = null;
  }
}
