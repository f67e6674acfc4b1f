/*
 * Binds the views of one member card to the public fields of a HorizontalAdapter.CustomViewHolder,
 * and later releases them. The constructor looks up each view by id under the card's root view and
 * writes it into the matching holder field. unbind reverses this by nulling those same fields. The
 * binding keeps the holder in target, so unbind can only follow construction, and it may run only
 * once per binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so unbind is the single point where the holder's view references are
 * released.
 */
public class HorizontalAdapter$CustomViewHolder_ViewBinding
        implements Unbinder {
    /**
     * The holder whose fields are filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    public HorizontalAdapter.CustomViewHolder target;

    /**
     * Must run on the UI thread because it touches views. Each findRequiredViewAsType finds the
     * view by id under source and casts it to the given class. If the id is absent or the view has
     * another type, it throws IllegalStateException quoting the field description. So a layout
     * missing any of these ids fails here, not later in bindData.
     */
    @UiThread
    public HorizontalAdapter$CustomViewHolder_ViewBinding(HorizontalAdapter.CustomViewHolder target, View source) {
        // Stored first so that unbind can later reach the same holder.
        this.target = target;
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
        target.textRegionName = Utils.findRequiredViewAsType(source, R.id.textRegionName, "field 'textRegionName'", XTextView.class);
        target.textMemName = Utils.findRequiredViewAsType(source, R.id.textMemName, "field 'textMemName'", XTextView.class);
        target.textClubName = Utils.findRequiredViewAsType(source, R.id.textClubName, "field 'textClubName'", XTextView.class);
        target.btnCALL = Utils.findRequiredViewAsType(source, R.id.btnCALL, "field 'btnCALL'", LinearLayout.class);
        target.btnSMS = Utils.findRequiredViewAsType(source, R.id.btnSMS, "field 'btnSMS'", LinearLayout.class);
        target.btnWP = Utils.findRequiredViewAsType(source, R.id.btnWP, "field 'btnWP'", LinearLayout.class);
        target.btnMAIL = Utils.findRequiredViewAsType(source, R.id.btnMAIL, "field 'btnMAIL'", LinearLayout.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", LinearLayout.class);
        target.textBasic = Utils.findRequiredViewAsType(source, R.id.textBasic, "field 'textBasic'", XTextView.class);
        target.layBasic = Utils.findRequiredViewAsType(source, R.id.layBasic, "field 'layBasic'", LinearLayout.class);
        target.textContact = Utils.findRequiredViewAsType(source, R.id.textContact, "field 'textContact'", XTextView.class);
        target.layContact = Utils.findRequiredViewAsType(source, R.id.layContact, "field 'layContact'", LinearLayout.class);
        target.textMemNo = Utils.findRequiredViewAsType(source, R.id.textMemNo, "field 'textMemNo'", XTextView.class);
        target.textSince = Utils.findRequiredViewAsType(source, R.id.textSince, "field 'textSince'", XTextView.class);
        target.textOccupation = Utils.findRequiredViewAsType(source, R.id.textOccupation, "field 'textOccupation'", XTextView.class);
        target.textBirthDate = Utils.findRequiredViewAsType(source, R.id.textBirthDate, "field 'textBirthDate'", XTextView.class);
        target.textJoinLion = Utils.findRequiredViewAsType(source, R.id.textJoinLion, "field 'textJoinLion'", XTextView.class);
        target.textCardHome = Utils.findRequiredViewAsType(source, R.id.textCardHome, "field 'textCardHome'", XTextView.class);
        target.textBloodGroup = Utils.findRequiredViewAsType(source, R.id.textBloodGroup, "field 'textBloodGroup'", XTextView.class);
        target.textMarriageDate = Utils.findRequiredViewAsType(source, R.id.textMarriageDate, "field 'textMarriageDate'", XTextView.class);
        target.textSpouseName = Utils.findRequiredViewAsType(source, R.id.textSpouseName, "field 'textSpouseName'", XTextView.class);
        target.textSpouseBdate = Utils.findRequiredViewAsType(source, R.id.textSpouseBdate, "field 'textSpouseBdate'", XTextView.class);
        target.textSpouseBlood = Utils.findRequiredViewAsType(source, R.id.textSpouseBlood, "field 'textSpouseBlood'", XTextView.class);
        target.layBasicMain = Utils.findRequiredViewAsType(source, R.id.layBasicMain, "field 'layBasicMain'", LinearLayout.class);
        target.textHomeAdd = Utils.findRequiredViewAsType(source, R.id.textHomeAdd, "field 'textHomeAdd'", XTextView.class);
        target.textMoNo = Utils.findRequiredViewAsType(source, R.id.textMoNo, "field 'textMoNo'", XTextView.class);
        target.textHomeNo = Utils.findRequiredViewAsType(source, R.id.textHomeNo, "field 'textHomeNo'", XTextView.class);
        target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", XTextView.class);
        target.textWebsite = Utils.findRequiredViewAsType(source, R.id.textWebsite, "field 'textWebsite'", XTextView.class);
        target.layConMain = Utils.findRequiredViewAsType(source, R.id.layConMain, "field 'layConMain'", LinearLayout.class);
        // The layout id is lay_guest while the field is layGuest. The description string names the
        // Java field, so an error message points to the field rather than the id.
        target.layGuest = Utils.findRequiredViewAsType(source, R.id.lay_guest, "field 'layGuest'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalAdapter.CustomViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding no longer holds the holder. The local copy is
        // then used for the nulling below.
        this.target = null;
        // Nulling every field the constructor set drops the holder's references to the card views,
        // so they can be collected even if the holder lives on. This list mirrors the
        // constructor's, so a field added there needs a matching line here.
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
        target.textMemNo = null;
        target.textSince = null;
        target.textOccupation = null;
        target.textBirthDate = null;
        target.textJoinLion = null;
        target.textCardHome = null;
        target.textBloodGroup = null;
        target.textMarriageDate = null;
        target.textSpouseName = null;
        target.textSpouseBdate = null;
        target.textSpouseBlood = null;
        target.layBasicMain = null;
        target.textHomeAdd = null;
        target.textMoNo = null;
        target.textHomeNo = null;
        target.textEmail = null;
        target.textWebsite = null;
        target.layConMain = null;
        target.layGuest = null;
    }
}
