/*
 * Binds the views of the Edit screen into fields of an Edit instance and connects clicks to two
 * handlers, onViewClicked and onViewClickedMain, through ButterKnife's helpers. The constructor
 * resolves each resource id against a source view and casts the result to the field's declared
 * type. For the twelve clickable views, it also attaches a debouncing listener and keeps the view
 * in a field here. btnBack, userBG, layBasic and layContact go to onViewClicked, the btm rows go
 * to onViewClickedMain, and btnSave goes to both. unbind reverses all of this and may run only
 * once.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.views.XEditText;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Edit_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind nulls it first, which lets a second unbind be caught.
   */
  public Edit target;

  /**
   * These View fields hold the twelve views that got listeners, so unbind can remove each listener
   * without looking the views up again.
   */
  public View btnBackView;

  public View btnSaveView;

  public View userBGView;

  public View layBasicView;

  public View layContactView;

  public View btmMbloodView;

  public View btmMbdateView;

  public View btmMSpousebdateView;

  public View btmMSpousebloodView;

  public View btmMSalutionView;

  public View btmMMarriageDateView;

  public View btmMCitySelectView;

  @UiThread
  public Edit_ViewBinding(Edit target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the first required lookup, btnBack, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Edit_ViewBinding(final Edit target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched as a plain View, cast for the target field, stored here and
    // given a listener, all through the same reference.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a fast double tap on a button calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names both handlers because this view is wired to two methods; it only
    // appears in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave', method 'onViewClicked', and method 'onViewClickedMain'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", XTextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both handlers run in this order for one click. onViewClickedMain therefore sees whatever
        // onViewClicked changed, and if onViewClicked throws, onViewClickedMain does not run.
        target.onViewClicked(v);
        target.onViewClickedMain(v);
      }
    });
    // findRequiredViewAsType throws when the id is not found under source or the view cannot be
    // cast to the given class.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.userBG, "field 'userBG' and method 'onViewClicked'");
    target.userBG = Utils.castView(view, R.id.userBG, "field 'userBG'", LinearLayout.class);
    userBGView = view;
    // userBG, layBasic and layContact share onViewClicked with btnBack and btnSave, so that
    // handler must branch on the passed view.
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
    // From here the lookups mostly only fill fields; the radio buttons and radio groups get no
    // listener from this class, so selection changes are not routed to either handler here.
    target.layConMain = Utils.findRequiredViewAsType(source, R.id.layConMain, "field 'layConMain'", LinearLayout.class);
    target.layBasicMain = Utils.findRequiredViewAsType(source, R.id.layBasicMain, "field 'layBasicMain'", LinearLayout.class);
    target.textMemNo = Utils.findRequiredViewAsType(source, R.id.textMemNo, "field 'textMemNo'", XTextView.class);
    target.editMName = Utils.findRequiredViewAsType(source, R.id.editMName, "field 'editMName'", XEditText.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radioYes, "field 'radioYes'", RadioButton.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radioNo, "field 'radioNo'", RadioButton.class);
    target.groupR = Utils.findRequiredViewAsType(source, R.id.groupR, "field 'groupR'", RadioGroup.class);
    target.radioM = Utils.findRequiredViewAsType(source, R.id.radioM, "field 'radioM'", RadioButton.class);
    target.radioF = Utils.findRequiredViewAsType(source, R.id.radioF, "field 'radioF'", RadioButton.class);
    target.groupG = Utils.findRequiredViewAsType(source, R.id.groupG, "field 'groupG'", RadioGroup.class);
    target.editMAdd = Utils.findRequiredViewAsType(source, R.id.editMAdd, "field 'editMAdd'", XEditText.class);
    target.editMEmail = Utils.findRequiredViewAsType(source, R.id.editMEmail, "field 'editMEmail'", XEditText.class);
    target.textMemMoNo = Utils.findRequiredViewAsType(source, R.id.textMemMoNo, "field 'textMemMoNo'", XTextView.class);
    target.editMHomePhone = Utils.findRequiredViewAsType(source, R.id.editMHomePhone, "field 'editMHomePhone'", XEditText.class);
    target.editMOccupation = Utils.findRequiredViewAsType(source, R.id.editMOccupation, "field 'editMOccupation'", XEditText.class);
    target.textMemBlood = Utils.findRequiredViewAsType(source, R.id.textMemBlood, "field 'textMemBlood'", XTextView.class);
    // The btm rows call only onViewClickedMain, unlike btnSave, which reaches it after
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btmMblood, "field 'btmMblood' and method 'onViewClickedMain'");
    target.btmMblood = Utils.castView(view, R.id.btmMblood, "field 'btmMblood'", LinearLayout.class);
    btmMbloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMain(v);
      }
    });
    target.textMemBirthdate = Utils.findRequiredViewAsType(source, R.id.textMemBirthdate, "field 'textMemBirthdate'", XTextView.class);
    // Each btm row sits next to the text view bound just before it, such as textMemBirthdate
    // before btmMbdate; this class only binds the pairs and does not link them.
    view = Utils.findRequiredView(source, R.id.btmMbdate, "field 'btmMbdate' and method 'onViewClickedMain'");
    target.btmMbdate = Utils.castView(view, R.id.btmMbdate, "field 'btmMbdate'", LinearLayout.class);
    btmMbdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMain(v);
      }
    });
    target.textMemJoindate = Utils.findRequiredViewAsType(source, R.id.textMemJoindate, "field 'textMemJoindate'", XTextView.class);
    target.editMSpousename = Utils.findRequiredViewAsType(source, R.id.editMSpousename, "field 'editMSpousename'", XEditText.class);
    target.textMemSpouseBirthdate = Utils.findRequiredViewAsType(source, R.id.textMemSpouseBirthdate, "field 'textMemSpouseBirthdate'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.btmMSpousebdate, "field 'btmMSpousebdate' and method 'onViewClickedMain'");
    target.btmMSpousebdate = Utils.castView(view, R.id.btmMSpousebdate, "field 'btmMSpousebdate'", LinearLayout.class);
    btmMSpousebdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMain(v);
      }
    });
    target.textMemSpouseBlood = Utils.findRequiredViewAsType(source, R.id.textMemSpouseBlood, "field 'textMemSpouseBlood'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.btmMSpouseblood, "field 'btmMSpouseblood' and method 'onViewClickedMain'");
    target.btmMSpouseblood = Utils.castView(view, R.id.btmMSpouseblood, "field 'btmMSpouseblood'", LinearLayout.class);
    btmMSpousebloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMain(v);
      }
    });
    target.textMemClubname = Utils.findRequiredViewAsType(source, R.id.textMemClubname, "field 'textMemClubname'", XTextView.class);
    target.textMemCityname = Utils.findRequiredViewAsType(source, R.id.textMemCityname, "field 'textMemCityname'", XTextView.class);
    target.textMemSalution = Utils.findRequiredViewAsType(source, R.id.textMemSalution, "field 'textMemSalution'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.btmMSalution, "field 'btmMSalution' and method 'onViewClickedMain'");
    target.btmMSalution = Utils.castView(view, R.id.btmMSalution, "field 'btmMSalution'", LinearLayout.class);
    btmMSalutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMain(v);
      }
    });
    target.textMemMarriagedate = Utils.findRequiredViewAsType(source, R.id.textMemMarriagedate, "field 'textMemMarriagedate'", XTextView.class);
    // The id and target field are btmMMarraigedate, while the view kept here is
    // btmMMarriageDateView; unbind removes the listener through the latter.
    view = Utils.findRequiredView(source, R.id.btmMMarraigedate, "field 'btmMMarraigedate' and method 'onViewClickedMain'");
    target.btmMMarraigedate = Utils.castView(view, R.id.btmMMarraigedate, "field 'btmMMarraigedate'", LinearLayout.class);
    btmMMarriageDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMain(v);
      }
    });
    target.editMOccupationAddress = Utils.findRequiredViewAsType(source, R.id.editMOccupationAddress, "field 'editMOccupationAddress'", XEditText.class);
    target.editMWorkno = Utils.findRequiredViewAsType(source, R.id.editMWorkno, "field 'editMWorkno'", XEditText.class);
    // btmMCitySelect is the last of the twelve clickable views; every later lookup only fills a
    // field.
    view = Utils.findRequiredView(source, R.id.btmMCitySelect, "field 'btmMCitySelect' and method 'onViewClickedMain'");
    target.btmMCitySelect = Utils.castView(view, R.id.btmMCitySelect, "field 'btmMCitySelect'", LinearLayout.class);
    btmMCitySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedMain(v);
      }
    });
    target.editMPin = Utils.findRequiredViewAsType(source, R.id.editMPin, "field 'editMPin'", XEditText.class);
    target.editMWeb = Utils.findRequiredViewAsType(source, R.id.editMWeb, "field 'editMWeb'", XEditText.class);
    // Every lookup is required, so a layout missing any of these ids throws before the constructor
    // ends. The target is then left with the fields set before the failure, and no Unbinder is
    // returned to clear them.
    target.llselectimg = Utils.findRequiredViewAsType(source, R.id.llselectimg, "field 'llselectimg'", LinearLayout.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgUserProfile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Edit target = this.target;
    // Throws on a second unbind, because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every target field filled by the constructor is cleared here; a binding added above needs
    // its matching null assignment here too, or the activity keeps that view.
    target.btnBack = null;
    target.btnSave = null;
    target.userImage = null;
    target.userBG = null;
    target.textBasic = null;
    target.layBasic = null;
    target.textContact = null;
    target.layContact = null;
    target.layConMain = null;
    target.layBasicMain = null;
    target.textMemNo = null;
    target.editMName = null;
    target.radioYes = null;
    target.radioNo = null;
    target.groupR = null;
    target.radioM = null;
    target.radioF = null;
    target.groupG = null;
    target.editMAdd = null;
    target.editMEmail = null;
    target.textMemMoNo = null;
    target.editMHomePhone = null;
    target.editMOccupation = null;
    target.textMemBlood = null;
    target.btmMblood = null;
    target.textMemBirthdate = null;
    target.btmMbdate = null;
    target.textMemJoindate = null;
    target.editMSpousename = null;
    target.textMemSpouseBirthdate = null;
    target.btmMSpousebdate = null;
    target.textMemSpouseBlood = null;
    target.btmMSpouseblood = null;
    target.textMemClubname = null;
    target.textMemCityname = null;
    target.textMemSalution = null;
    target.btmMSalution = null;
    target.textMemMarriagedate = null;
    target.btmMMarraigedate = null;
    target.editMOccupationAddress = null;
    target.editMWorkno = null;
    target.btmMCitySelect = null;
    target.editMPin = null;
    target.editMWeb = null;
    target.llselectimg = null;
    target.imgUserProfile = null;

    // Setting each listener to null detaches the anonymous listener, which holds the activity,
    // from its view. The field is then dropped so this object no longer holds the view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    userBGView.setOnClickListener(null);
    userBGView = null;
    layBasicView.setOnClickListener(null);
    layBasicView = null;
    layContactView.setOnClickListener(null);
    layContactView = null;
    btmMbloodView.setOnClickListener(null);
    btmMbloodView = null;
    btmMbdateView.setOnClickListener(null);
    btmMbdateView = null;
    btmMSpousebdateView.setOnClickListener(null);
    btmMSpousebdateView = null;
    btmMSpousebloodView.setOnClickListener(null);
    btmMSpousebloodView = null;
    btmMSalutionView.setOnClickListener(null);
    btmMSalutionView = null;
    btmMMarriageDateView.setOnClickListener(null);
    btmMMarriageDateView = null;
    btmMCitySelectView.setOnClickListener(null);
    btmMCitySelectView = null;
  }
}
