/*
 * Wires the views of a Landing activity's layout into that activity's fields and later releases
 * them. Construction looks up each id in the source view and stores it on the target. It also
 * hooks the one click handler, for btnToday. unbind reverses this by clearing every field and the
 * listener. The binding and the activity share state only through Landing's public fields, so the
 * names and types used here must match the ones declared there. Bind once after the content view
 * is set, and call unbind at most once.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class Landing_ViewBinding implements Unbinder {
  /**
   * Activity being populated. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  public Landing target;

  /**
   * Kept apart from target.btnToday so that unbind can still detach the click listener after the
   * target reference has been cleared.
   */
  public View btnTodayView;

  @UiThread
  public Landing_ViewBinding(Landing target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout. setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Landing_ViewBinding(final Landing target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing from the
    // layout or the view is not a LinearLayout. A layout lacking any of these ids therefore makes
    // binding fail at once. Only the boxes numbered 0 through 17, 19 and 25 are bound.
    target.btnBox0 = Utils.findRequiredViewAsType(source, R.id.btnBox0, "field 'btnBox0'", LinearLayout.class);
    target.btnBox1 = Utils.findRequiredViewAsType(source, R.id.btnBox1, "field 'btnBox1'", LinearLayout.class);
    target.btnBox2 = Utils.findRequiredViewAsType(source, R.id.btnBox2, "field 'btnBox2'", LinearLayout.class);
    target.btnBox3 = Utils.findRequiredViewAsType(source, R.id.btnBox3, "field 'btnBox3'", LinearLayout.class);
    target.btnBox4 = Utils.findRequiredViewAsType(source, R.id.btnBox4, "field 'btnBox4'", LinearLayout.class);
    target.btnBox5 = Utils.findRequiredViewAsType(source, R.id.btnBox5, "field 'btnBox5'", LinearLayout.class);
    target.btnBox6 = Utils.findRequiredViewAsType(source, R.id.btnBox6, "field 'btnBox6'", LinearLayout.class);
    target.btnBox7 = Utils.findRequiredViewAsType(source, R.id.btnBox7, "field 'btnBox7'", LinearLayout.class);
    target.btnBox8 = Utils.findRequiredViewAsType(source, R.id.btnBox8, "field 'btnBox8'", LinearLayout.class);
    target.btnBox9 = Utils.findRequiredViewAsType(source, R.id.btnBox9, "field 'btnBox9'", LinearLayout.class);
    target.btnBox10 = Utils.findRequiredViewAsType(source, R.id.btnBox10, "field 'btnBox10'", LinearLayout.class);
    target.btnBox11 = Utils.findRequiredViewAsType(source, R.id.btnBox11, "field 'btnBox11'", LinearLayout.class);
    target.btnBox12 = Utils.findRequiredViewAsType(source, R.id.btnBox12, "field 'btnBox12'", LinearLayout.class);
    target.btnBox13 = Utils.findRequiredViewAsType(source, R.id.btnBox13, "field 'btnBox13'", LinearLayout.class);
    target.btnBox14 = Utils.findRequiredViewAsType(source, R.id.btnBox14, "field 'btnBox14'", LinearLayout.class);
    target.btnBox15 = Utils.findRequiredViewAsType(source, R.id.btnBox15, "field 'btnBox15'", LinearLayout.class);
    target.btnBox16 = Utils.findRequiredViewAsType(source, R.id.btnBox16, "field 'btnBox16'", LinearLayout.class);
    target.btnBox17 = Utils.findRequiredViewAsType(source, R.id.btnBox17, "field 'btnBox17'", LinearLayout.class);
    target.btnBox19 = Utils.findRequiredViewAsType(source, R.id.btnBox19, "field 'btnBox19'", LinearLayout.class);
    target.btnBox25 = Utils.findRequiredViewAsType(source, R.id.btnBox25, "field 'btnBox25'", LinearLayout.class);
    // btnToday is first looked up as a plain View so the same reference can receive the listener.
    // It is then cast to LinearLayout for the field.
    View view = Utils.findRequiredView(source, R.id.btnToday, "field 'btnToday' and method 'onViewClicked'");
    target.btnToday = Utils.castView(view, R.id.btnToday, "field 'btnToday'", LinearLayout.class);
    btnTodayView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.textNotiCounter = Utils.findRequiredViewAsType(source, R.id.textNotiCounter, "field 'textNotiCounter'", XTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // All three lists are built in the same order: service activity, district, connect, today,
    // youtube. Index i in the row, icon and text lists therefore refers to the same entry, and
    // reordering one list without the others breaks that pairing.
    target.lcOfA_llList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_service_activity, "field 'lcOfA_llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'lcOfA_llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_connect, "field 'lcOfA_llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'lcOfA_llList'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_youtube, "field 'lcOfA_llList'", LinearLayout.class)
    );
    target.lcOfA_ivList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_service_activity, "field 'lcOfA_ivList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'lcOfA_ivList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_connect, "field 'lcOfA_ivList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'lcOfA_ivList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_youtube, "field 'lcOfA_ivList'", ImageView.class)
    );
    target.lcOfA_tvList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_service_activity, "field 'lcOfA_tvList'", LionsClub_TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'lcOfA_tvList'", LionsClub_TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'lcOfA_tvList'", LionsClub_TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'lcOfA_tvList'", LionsClub_TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_youtube, "field 'lcOfA_tvList'", LionsClub_TextView.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    Landing target = this.target;
    // this.target is cleared before the fields are nulled, so any second call hits this exception
    // rather than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBox0 = null;
    target.btnBox1 = null;
    target.btnBox2 = null;
    target.btnBox3 = null;
    target.btnBox4 = null;
    target.btnBox5 = null;
    target.btnBox6 = null;
    target.btnBox7 = null;
    target.btnBox8 = null;
    target.btnBox9 = null;
    target.btnBox10 = null;
    target.btnBox11 = null;
    target.btnBox12 = null;
    target.btnBox13 = null;
    target.btnBox14 = null;
    target.btnBox15 = null;
    target.btnBox16 = null;
    target.btnBox17 = null;
    target.btnBox19 = null;
    target.btnBox25 = null;
    target.btnToday = null;
    target.textNotiCounter = null;
    target.recyclerView = null;
    target.lcOfA_llList = null;
    target.lcOfA_ivList = null;
    target.lcOfA_tvList = null;

    // The anonymous listener holds the target activity, so removing it from the view drops that
    // reference.
    btnTodayView.setOnClickListener(null);
    btnTodayView = null;
  }
}
