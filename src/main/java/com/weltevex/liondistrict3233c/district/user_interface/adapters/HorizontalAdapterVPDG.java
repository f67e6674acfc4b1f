/*
 * Shows one member card per list item in a RecyclerView through BaseRecyclerViewAdapter. getView
 * names the card layout, getViewHolder wraps each inflated view in CustomViewHolder, and setData
 * casts each item to GovItem and hands it to bindMember. Every holder reads the same adapter state
 * set by the constructors: postName for the heading and name, picasso for photos, activity for the
 * contact actions, and baseActivity for date formatting. Each card has a Basic and a Contact
 * section, with one shown at a time, plus buttons that pass the member's mobile number or email to
 * ContactsAction.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.govResponse.GovItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalAdapterVPDG extends BaseRecyclerViewAdapter {
    /**
     * Defaults to the empty string. It is passed to Helper.getPostName and Helper.memberName for
     * every row, so all cards in one adapter share the same post.
     */
    public String postName = "";
    /**
     * One Picasso instance per adapter, obtained from Picasso.with(context) in both constructors
     * and used by loadImage for every row.
     */
    public Picasso picasso;
    /**
     * The activity handed to each ContactsAction call made from the card's buttons.
     */
    public Activity activity;
    /**
     * Used by bindMember to format dates. Only the four-argument constructor sets it, so the date
     * lines need an adapter built that way.
     */
    public BaseAppCompatActivity baseActivity;
    
    /**
     * Inner, non-static class: its listeners reach the adapter's mContext, activity and
     * baseActivity through HorizontalAdapterVPDG.this.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnAdd)
        public LinearLayout btnAdd;
        @BindView(R.id.btnCALL)
        public LinearLayout btnCALL;
        @BindView(R.id.btnMAIL)
        public LinearLayout btnMAIL;
        @BindView(R.id.btnSMS)
        public LinearLayout btnSMS;
        @BindView(R.id.btnWP)
        public LinearLayout btnWP;
        @BindView(R.id.layBasic)
        public LinearLayout layBasic;
        @BindView(R.id.layBasicMain)
        public LinearLayout layBasicMain;
        @BindView(R.id.layConMain)
        public LinearLayout layConMain;
        @BindView(R.id.layContact)
        public LinearLayout layContact;
        @BindView(R.id.lay_guest)
        public LinearLayout layGuest;
        @BindView(R.id.textBasic)
        public XTextView textBasic;
        @BindView(R.id.textBirthDate)
        public XTextView textBirthDate;
        @BindView(R.id.textBloodGroup)
        public XTextView textBloodGroup;
        @BindView(R.id.textCardHome)
        public XTextView textCardHome;
        @BindView(R.id.textClubName)
        public XTextView textClubName;
        @BindView(R.id.textContact)
        public XTextView textContact;
        @BindView(R.id.textEmail)
        public XTextView textEmail;
        @BindView(R.id.textHomeAdd)
        public XTextView textHomeAdd;
        @BindView(R.id.textHomeNo)
        public XTextView textHomeNo;
        @BindView(R.id.textJoinLion)
        public XTextView textJoinLion;
        @BindView(R.id.textMarriageDate)
        public XTextView textMarriageDate;
        @BindView(R.id.textMemName)
        public XTextView textMemName;
        @BindView(R.id.textMemNo)
        public XTextView textMemNo;
        @BindView(R.id.textMoNo)
        public XTextView textMoNo;
        @BindView(R.id.textOccupation)
        public XTextView textOccupation;
        @BindView(R.id.textRegionName)
        public XTextView textRegionName;
        @BindView(R.id.textSince)
        public XTextView textSince;
        @BindView(R.id.textSpouseBdate)
        public XTextView textSpouseBdate;
        @BindView(R.id.textSpouseBlood)
        public XTextView textSpouseBlood;
        @BindView(R.id.textSpouseName)
        public XTextView textSpouseName;
        @BindView(R.id.textWebsite)
        public XTextView textWebsite;
        @BindView(R.id.userImage)
        public CircleImageView userImage;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Holders are recycled, so every listener is attached again on each bind. Each anonymous
         * listener captures item, so a click always acts on the member last bound to this holder.
         */
        public void bindMember(GovItem item, int i) {
            // The region line comes from the adapter's postName, not from the item, so it reads
            // the same on every card.
            this.textRegionName.setText(Helper.getPostName(postName));
            this.textClubName.setText(item.getClubName());
            // The displayed name is built from four inputs: the member's name, the getMemIsmjf
            // value, the adapter's postName and the club name.
            this.textMemName.setText(Helper.memberName(item.getMemName(), item.getMemIsmjf(), postName, item.getClubName()));
            loadImage(this.userImage, item.getGovPhoto());
            // The Basic and Contact tabs swap layBasicMain and layConMain. Bind resets to the Basic
            // tab, so a recycled holder does not keep the tab last chosen for another member.
            this.layBasic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("tag", "bas :: ");
                    CustomViewHolder.this.layBasicMain.setVisibility(View.VISIBLE);
                    CustomViewHolder.this.layConMain.setVisibility(View.GONE);
                    CustomViewHolder.this.layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    CustomViewHolder.this.layContact.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    // Colours are read from the adapter's mContext, while the contact buttons
                    // below use the separate activity field.
                    CustomViewHolder.this.textBasic.setTextColor(HorizontalAdapterVPDG.this.mContext.getResources().getColor(R.color.white));
                    CustomViewHolder.this.textContact.setTextColor(HorizontalAdapterVPDG.this.mContext.getResources().getColor(R.color.text_color));
                }
            });
            this.layContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("tag", "con :: ");
                    CustomViewHolder.this.layBasicMain.setVisibility(View.GONE);
                    CustomViewHolder.this.layConMain.setVisibility(View.VISIBLE);
                    CustomViewHolder.this.layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    CustomViewHolder.this.textBasic.setTextColor(HorizontalAdapterVPDG.this.mContext.getResources().getColor(R.color.text_color));
                    CustomViewHolder.this.layContact.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    CustomViewHolder.this.textContact.setTextColor(HorizontalAdapterVPDG.this.mContext.getResources().getColor(R.color.white));
                }
            });
            // Runs the Basic listener just attached, so the reset to the Basic section uses this
            // bind's listener. Moving this line above the setOnClickListener call would run the
            // previous bind's listener.
            this.layBasic.callOnClick();
            this.textMemNo.setText(item.getMemNo());
            // Each date is formatted only when it is neither null nor empty. Otherwise the view is
            // cleared so it does not show the previous member
            // shown in this holder.
            if (!(item.getMemDob() == null || item.getMemDob().equals(""))) {
                this.textBirthDate.setText(HorizontalAdapterVPDG.this.baseActivity.getDate(item.getMemDob()));
            } else {
                this.textBirthDate.setText("");
            }
            this.textBloodGroup.setText(item.getMemBloodgroup());
            this.textOccupation.setText(item.getMemOccupation());
            // Both textSince and textJoinLion show the same join date. Unlike the three dates
            // around it, this one is passed to receiveDateDDMMYYYY without a null or empty check.
            this.textSince.setText(HorizontalAdapterVPDG.this.baseActivity.receiveDateDDMMYYYY(item.getMemJoindate()));
            this.textJoinLion.setText(HorizontalAdapterVPDG.this.baseActivity.receiveDateDDMMYYYY(item.getMemJoindate()));
            this.textSpouseName.setText(item.getMemSpouseName());
            if (!(item.getMemAnniversary() == null || item.getMemAnniversary().equals(""))) {
                this.textMarriageDate.setText(HorizontalAdapterVPDG.this.baseActivity.getDate(item.getMemAnniversary()));
            } else {
                this.textMarriageDate.setText("");
            }
            if (!(item.getMemSpouseDob() == null || item.getMemSpouseDob().equals(""))) {
                this.textSpouseBdate.setText(HorizontalAdapterVPDG.this.baseActivity.getDate(item.getMemSpouseDob()));
            } else {
                this.textSpouseBdate.setText("");
            }
            this.textSpouseBlood.setText(item.getMemSpouseBloodgroup());
            // textCardHome repeats the club name already shown in textClubName.
            this.textCardHome.setText(item.getClubName());
            this.textHomeAdd.setText(item.getMemAddress());
            this.textEmail.setText(item.getMemEmail());
            this.textHomeNo.setText(item.getMemHomephone());
            this.textMoNo.setText(item.getMemMobile());
            this.textWebsite.setText(item.getMemWebsite());
            // Call, SMS, WhatsApp and add-contact all use getMemMobile. Each action also receives
            // its own button view along with activity.
            this.btnCALL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("tag", "call");
                    ContactsAction.actionCall(HorizontalAdapterVPDG.this.activity, item.getMemMobile(), CustomViewHolder.this.btnCALL);
                }
            });
            this.btnSMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("tag", "sms");
                    ContactsAction.sendSms(HorizontalAdapterVPDG.this.activity, item.getMemMobile(), CustomViewHolder.this.btnSMS);
                }
            });
            this.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("tag", "add");
                    ContactsAction.addContact(HorizontalAdapterVPDG.this.activity, item.getMemName(), item.getMemMobile(), CustomViewHolder.this.btnAdd);
                }
            });
            // Mail takes getMemEmail rather than the mobile number, and unlike the other buttons
            // it logs nothing.
            this.btnMAIL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactsAction.sendEmail(HorizontalAdapterVPDG.this.activity, item.getMemEmail(), CustomViewHolder.this.btnMAIL);
                }
            });
            this.btnWP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("tag", "wp");
                    ContactsAction.sendWhatsApp(HorizontalAdapterVPDG.this.activity, item.getMemMobile(), CustomViewHolder.this.btnWP);
                }
            });
        }

        /**
         * photo is appended to a fixed base path. The placeholder shows until Picasso finishes, and
         * both callbacks are empty, so nothing here reacts to the outcome.
         */
        public void loadImage(CircleImageView imageView, String photo) {
            // The logged string is built the same way as the one loaded on the next line. A photo
            // of "a.jpg" yields the base path followed by a.jpg, and a null photo appends the text
            // "null" through string concatenation.
            Log.d("tag", "img_url : https://media.example/lion_ass/images/member/" + photo);
            HorizontalAdapterVPDG.this.picasso.load("https://media.example/lion_ass/images/member/" + photo).placeholder(R.drawable.district_pin).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    @Override
    public int getView() {
        // The layout that supplies every id bound by the holder's ViewBinding class.
        return R.layout.district_adapter_member_card;
    }

    /**
     * Leaves baseActivity null, so the date formatting in bindMember depends on the four-argument
     * constructor below.
     */
    public HorizontalAdapterVPDG(Context context, String postName, Activity activity) {
        super(context);
        picasso = Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);
        this.postName = postName;
        this.activity = activity;
    }

    /**
     * Same setup as the three-argument constructor, and additionally stores baseActivity for date
     * formatting.
     */
    public HorizontalAdapterVPDG(Context context, String postName, Activity activity, BaseAppCompatActivity baseAppCompatActivity) {
        super(context);
        picasso = Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);
        this.postName = postName;
        this.activity = activity;
        this.baseActivity = baseAppCompatActivity;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // The view arrives from the base adapter, and the holder binds its fields at once in its
        // constructor.
        return new CustomViewHolder(view);
    }

    /**
     * Assumes every item in the list is a GovItem and every holder came from getViewHolder. Either
     * cast throws ClassCastException otherwise.
     */
    @Override
    public void setData(RecyclerView.ViewHolder viewHolder, Object item, int i) {
        ((CustomViewHolder) viewHolder).bindMember((GovItem) item, i);
    }
}
