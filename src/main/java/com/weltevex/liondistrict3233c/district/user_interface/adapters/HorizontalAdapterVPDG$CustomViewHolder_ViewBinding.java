/*
 * Binds the view fields of a HorizontalAdapterVPDG.CustomViewHolder to the children of one
 * inflated member card, and later releases them. ButterKnife.bind in the holder's constructor
 * leads to this constructor, which looks up each id in the card and stores the typed view on the
 * holder. unbind sets those same fields, and its own reference to the holder, back to null.
 * Binding therefore comes first, and a second unbind fails because the target is already gone.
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
 * Implements Unbinder so that code holding only the Unbinder can drop every view reference through
 * unbind.
 */
public class HorizontalAdapterVPDG$CustomViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this object filled. It stays set until unbind, and a null value is
     * how unbind detects that it already ran.
     */
    public HorizontalAdapterVPDG.CustomViewHolder target;

    @UiThread
    public HorizontalAdapterVPDG$CustomViewHolder_ViewBinding(HorizontalAdapterVPDG.CustomViewHolder customViewHolder, View view) {
        this.target = customViewHolder;
        customViewHolder.userImage = Utils.findRequiredViewAsType(view, R.id.userImage, "field 'userImage'", CircleImageView.class);
        customViewHolder.textRegionName = Utils.findRequiredViewAsType(view, R.id.textRegionName, "field 'textRegionName'", XTextView.class);
        customViewHolder.textMemName = Utils.findRequiredViewAsType(view, R.id.textMemName, "field 'textMemName'", XTextView.class);
        customViewHolder.textClubName = Utils.findRequiredViewAsType(view, R.id.textClubName, "field 'textClubName'", XTextView.class);
        customViewHolder.btnCALL = Utils.findRequiredViewAsType(view, R.id.btnCALL, "field 'btnCALL'", LinearLayout.class);
        customViewHolder.btnSMS = Utils.findRequiredViewAsType(view, R.id.btnSMS, "field 'btnSMS'", LinearLayout.class);
        customViewHolder.btnWP = Utils.findRequiredViewAsType(view, R.id.btnWP, "field 'btnWP'", LinearLayout.class);
        customViewHolder.btnMAIL = Utils.findRequiredViewAsType(view, R.id.btnMAIL, "field 'btnMAIL'", LinearLayout.class);
        customViewHolder.btnAdd = Utils.findRequiredViewAsType(view, R.id.btnAdd, "field 'btnAdd'", LinearLayout.class);
        customViewHolder.textBasic = Utils.findRequiredViewAsType(view, R.id.textBasic, "field 'textBasic'", XTextView.class);
        customViewHolder.layBasic = Utils.findRequiredViewAsType(view, R.id.layBasic, "field 'layBasic'", LinearLayout.class);
        customViewHolder.textContact = Utils.findRequiredViewAsType(view, R.id.textContact, "field 'textContact'", XTextView.class);
        customViewHolder.layContact = Utils.findRequiredViewAsType(view, R.id.layContact, "field 'layContact'", LinearLayout.class);
        customViewHolder.textMemNo = Utils.findRequiredViewAsType(view, R.id.textMemNo, "field 'textMemNo'", XTextView.class);
        customViewHolder.textSince = Utils.findRequiredViewAsType(view, R.id.textSince, "field 'textSince'", XTextView.class);
        customViewHolder.textOccupation = Utils.findRequiredViewAsType(view, R.id.textOccupation, "field 'textOccupation'", XTextView.class);
        customViewHolder.textBirthDate = Utils.findRequiredViewAsType(view, R.id.textBirthDate, "field 'textBirthDate'", XTextView.class);
        customViewHolder.textJoinLion = Utils.findRequiredViewAsType(view, R.id.textJoinLion, "field 'textJoinLion'", XTextView.class);
        customViewHolder.textCardHome = Utils.findRequiredViewAsType(view, R.id.textCardHome, "field 'textCardHome'", XTextView.class);
        customViewHolder.textBloodGroup = Utils.findRequiredViewAsType(view, R.id.textBloodGroup, "field 'textBloodGroup'", XTextView.class);
        customViewHolder.textMarriageDate = Utils.findRequiredViewAsType(view, R.id.textMarriageDate, "field 'textMarriageDate'", XTextView.class);
        customViewHolder.textSpouseName = Utils.findRequiredViewAsType(view, R.id.textSpouseName, "field 'textSpouseName'", XTextView.class);
        customViewHolder.textSpouseBdate = Utils.findRequiredViewAsType(view, R.id.textSpouseBdate, "field 'textSpouseBdate'", XTextView.class);
        customViewHolder.textSpouseBlood = Utils.findRequiredViewAsType(view, R.id.textSpouseBlood, "field 'textSpouseBlood'", XTextView.class);
        customViewHolder.layBasicMain = Utils.findRequiredViewAsType(view, R.id.layBasicMain, "field 'layBasicMain'", LinearLayout.class);
        customViewHolder.textHomeAdd = Utils.findRequiredViewAsType(view, R.id.textHomeAdd, "field 'textHomeAdd'", XTextView.class);
        customViewHolder.textMoNo = Utils.findRequiredViewAsType(view, R.id.textMoNo, "field 'textMoNo'", XTextView.class);
        customViewHolder.textHomeNo = Utils.findRequiredViewAsType(view, R.id.textHomeNo, "field 'textHomeNo'", XTextView.class);
        customViewHolder.textEmail = Utils.findRequiredViewAsType(view, R.id.textEmail, "field 'textEmail'", XTextView.class);
        customViewHolder.textWebsite = Utils.findRequiredViewAsType(view, R.id.textWebsite, "field 'textWebsite'", XTextView.class);
        customViewHolder.layConMain = Utils.findRequiredViewAsType(view, R.id.layConMain, "field 'layConMain'", LinearLayout.class);
        // The layout id is lay_guest while the holder field is layGuest. The description string
        // names the field, so an error message here points to layGuest rather than to the id.
        customViewHolder.layGuest = Utils.findRequiredViewAsType(view, R.id.lay_guest, "field 'layGuest'", LinearLayout.class);
    }

    /**
     * Clears every field set by the constructor so the holder no longer keeps the card's views
     * alive. A repeat call throws instead of silently doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        HorizontalAdapterVPDG.CustomViewHolder customViewHolder = this.target;
        if (customViewHolder != null) {
            // target is cleared before the fields, so even though the method returns normally, any
            // later call takes the throwing path below.
            this.target = null;
            customViewHolder.userImage = null;
            customViewHolder.textRegionName = null;
            customViewHolder.textMemName = null;
            customViewHolder.textClubName = null;
            customViewHolder.btnCALL = null;
            customViewHolder.btnSMS = null;
            customViewHolder.btnWP = null;
            customViewHolder.btnMAIL = null;
            customViewHolder.btnAdd = null;
            customViewHolder.textBasic = null;
            customViewHolder.layBasic = null;
            customViewHolder.textContact = null;
            customViewHolder.layContact = null;
            customViewHolder.textMemNo = null;
            customViewHolder.textSince = null;
            customViewHolder.textOccupation = null;
            customViewHolder.textBirthDate = null;
            customViewHolder.textJoinLion = null;
            customViewHolder.textCardHome = null;
            customViewHolder.textBloodGroup = null;
            customViewHolder.textMarriageDate = null;
            customViewHolder.textSpouseName = null;
            customViewHolder.textSpouseBdate = null;
            customViewHolder.textSpouseBlood = null;
            customViewHolder.layBasicMain = null;
            customViewHolder.textHomeAdd = null;
            customViewHolder.textMoNo = null;
            customViewHolder.textHomeNo = null;
            customViewHolder.textEmail = null;
            customViewHolder.textWebsite = null;
            customViewHolder.layConMain = null;
            customViewHolder.layGuest = null;
            return;
        }
        // Reached only when target is already null, meaning on a second or later unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
