/*
 * Binds the views of the Detail screen into fields of a Detail instance and sends clicks from
 * seven of them to its onViewClicked method, using ButterKnife's helpers. The constructor looks up
 * each view by resource id under a source view and casts it to the field's type. Where a handler
 * is needed, it attaches a debouncing listener and also keeps the view in a field of this object.
 * unbind may run only once, after construction, and undoes both steps.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class Detail_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  public Detail target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can detach its listener.
   */
  public View callButtonView;

  public View smsButtonView;

  public View whatsAppButtonView;

  public View mailButtonView;

  public View addButtonView;

  public View layBasicView;

  public View layContactView;

  @UiThread
  public Detail_ViewBinding(Detail target) {
    // The window's decor view is the search root, so the activity must already have set its
    // content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Detail_ViewBinding(final Detail target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is of another
    // type; the quoted text only feeds that error message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.textRegionName = Utils.findRequiredViewAsType(source, R.id.textRegionName, "field 'textRegionName'", XTextView.class);
    target.textMemName = Utils.findRequiredViewAsType(source, R.id.textMemName, "field 'textMemName'", XTextView.class);
    target.textClubName = Utils.findRequiredViewAsType(source, R.id.textClubName, "field 'textClubName'", XTextView.class);
    // The view is fetched as a plain View first so the same reference can be cast for the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btnCALL, "field 'btnCALL' and method 'onViewClicked'");
    target.btnCALL = Utils.castView(view, R.id.btnCALL, "field 'btnCALL'", LinearLayout.class);
    callButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap runs onViewClicked once. All seven
    // listeners share this handler, so it has to tell them apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSMS, "field 'btnSMS' and method 'onViewClicked'");
    target.btnSMS = Utils.castView(view, R.id.btnSMS, "field 'btnSMS'", LinearLayout.class);
    smsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWP, "field 'btnWP' and method 'onViewClicked'");
    target.btnWP = Utils.castView(view, R.id.btnWP, "field 'btnWP'", LinearLayout.class);
    whatsAppButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMAIL, "field 'btnMAIL' and method 'onViewClicked'");
    target.btnMAIL = Utils.castView(view, R.id.btnMAIL, "field 'btnMAIL'", LinearLayout.class);
    mailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", LinearLayout.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textBasic = Utils.findRequiredViewAsType(source, R.id.textBasic, "field 'textBasic'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.layBasic, "field 'layBasic' and method 'onViewClicked'");
    target.layBasic = Utils.castView(view, R.id.layBasic, "field 'layBasic'", LinearLayout.class);
    layBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textContact = Utils.findRequiredViewAsType(source, R.id.textContact, "field 'textContact'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.layContact, "field 'layContact' and method 'onViewClicked'");
    target.layContact = Utils.castView(view, R.id.layContact, "field 'layContact'", LinearLayout.class);
    layContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layGuest and viewpager are only bound; they get no click handler here, so unbind only clears
    // their fields.
    target.layGuest = Utils.findRequiredViewAsType(source, R.id.layGuest, "field 'layGuest'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Detail target = this.target;
    // Clearing target before anything else makes a second call fail with this exception instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.textRegionName = null;
    target.textMemName = null;
    target.textClubName = null;
    target.btnCALL = null;
    target.btnSMS = null;
    target.btnWP = null;
    target.btnMAIL = null;
    target.btnAdd = null;
    target.textBasic = null;
    target.layBasic = null;
    target.textContact = null;
    target.layContact = null;
    target.layGuest = null;
    target.viewpager = null;

    // Removing each listener detaches the anonymous listener, which holds the activity, from its
    // view, so the views no longer reach back to the activity.
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
    whatsAppButtonView.setOnClickListener(null);
    whatsAppButtonView = null;
    mailButtonView.setOnClickListener(null);
    mailButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    layBasicView.setOnClickListener(null);
    layBasicView = null;
    layContactView.setOnClickListener(null);
    layContactView = null;
  }
}
