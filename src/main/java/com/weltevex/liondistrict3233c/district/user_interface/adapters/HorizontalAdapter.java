/*
 * Shows members as cards in a RecyclerView, one card per DataItem. Each card has a heading chosen
 * by postType, Basic and Contact tabs, and buttons that start call, SMS, WhatsApp, email and
 * add-contact actions. The adapter supplies its layout, its holder and per-position binding
 * through three overrides of BaseRecyclerViewAdapter, and setData hands each item to
 * CustomViewHolder.bindData. A holder's views are bound once in its constructor, while bindData
 * rewrites every text, tab state, listener and image on each call because holders are reused
 * across positions. postType, activity, baseActivity and the Picasso instance are shared by all
 * holders of one adapter.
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
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalAdapter
        extends BaseRecyclerViewAdapter {
    /**
     * Selects the heading format in bindData and is also passed to Helper.memberName. It is
     * matched with switch and equals, so the match is case sensitive.
     */
    public String postType = "";
    /**
     * Passed to every ContactsAction call as the context that starts the action.
     */
    public Activity activity;
    public Picasso picasso;
    /**
     * Supplies date formatting to bindData through getDate and receiveDateDDMMYYYY. bindData calls
     * these methods directly, so this field must be non-null before any item is bound.
     */
    public BaseAppCompatActivity baseActivity;

    public HorizontalAdapter(Context context, String postType, Activity activity) {
        super(context);

        // Picasso.with returns a shared instance, so every adapter loads images through one cache.
        picasso = Picasso.with(context);
        int width = UiHelper.getDeviceWidthInPercentage(30);
        this.postType = postType;
        this.activity = activity;
        // baseActivity is set only when activity is itself a BaseAppCompatActivity; otherwise it
        // stays null. The four-argument constructor is the way to supply one separately.
        if (activity instanceof BaseAppCompatActivity)
            baseActivity = (BaseAppCompatActivity) activity;
    }

    /**
     * Lets the caller pass the date-formatting activity separately from the activity used for
     * contact actions.
     */
    public HorizontalAdapter(Context context, String postType, Activity activity, BaseAppCompatActivity baseAppCompatActivity) {
        super(context);

        picasso = Picasso.with(context);
        int width = UiHelper.getDeviceWidthInPercentage(30);
        this.postType = postType;
        this.activity = activity;
        baseActivity = baseAppCompatActivity;
    }

    /**
     * The layout inflated for each card. Its ids must include every id bound in CustomViewHolder.
     */
    @Override
    public int getView() {
        return R.layout.district_adapter_member_card;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * Casts without checks, so the item list must hold only DataItem objects and holders must come
     * from getViewHolder. Anything else raises ClassCastException.
     */
    @Override
    public void setData(RecyclerView.ViewHolder holder, Object obj, int position) {
        ((CustomViewHolder) holder).bindData((DataItem) obj, position);
    }

    /**
     * A non-static inner class, so bindData can read the adapter's postType, activity, picasso and
     * baseActivity, plus the inherited mContext.
     */
    public class CustomViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.userImage)
        public CircleImageView userImage;
        @BindView(R.id.textRegionName)
        public XTextView textRegionName;
        @BindView(R.id.textMemName)
        public XTextView textMemName;
        @BindView(R.id.textClubName)
        public XTextView textClubName;
        @BindView(R.id.btnCALL)
        public LinearLayout btnCALL;
        @BindView(R.id.btnSMS)
        public LinearLayout btnSMS;
        @BindView(R.id.btnWP)
        public LinearLayout btnWP;
        @BindView(R.id.btnMAIL)
        public LinearLayout btnMAIL;
        @BindView(R.id.btnAdd)
        public LinearLayout btnAdd;
        @BindView(R.id.textBasic)
        public XTextView textBasic;
        @BindView(R.id.layBasic)
        public LinearLayout layBasic;
        @BindView(R.id.textContact)
        public XTextView textContact;
        @BindView(R.id.layContact)
        public LinearLayout layContact;
        @BindView(R.id.textMemNo)
        public XTextView textMemNo;
        @BindView(R.id.textSince)
        public XTextView textSince;
        @BindView(R.id.textOccupation)
        public XTextView textOccupation;
        @BindView(R.id.textBirthDate)
        public XTextView textBirthDate;
        @BindView(R.id.textJoinLion)
        public XTextView textJoinLion;
        @BindView(R.id.textCardHome)
        public XTextView textCardHome;
        @BindView(R.id.textBloodGroup)
        public XTextView textBloodGroup;
        @BindView(R.id.textMarriageDate)
        public XTextView textMarriageDate;
        @BindView(R.id.textSpouseName)
        public XTextView textSpouseName;
        @BindView(R.id.textSpouseBdate)
        public XTextView textSpouseBdate;
        @BindView(R.id.textSpouseBlood)
        public XTextView textSpouseBlood;
        @BindView(R.id.layBasicMain)
        public LinearLayout layBasicMain;
        @BindView(R.id.textHomeAdd)
        public XTextView textHomeAdd;
        @BindView(R.id.textMoNo)
        public XTextView textMoNo;
        @BindView(R.id.textHomeNo)
        public XTextView textHomeNo;
        @BindView(R.id.textEmail)
        public XTextView textEmail;
        @BindView(R.id.textWebsite)
        public XTextView textWebsite;
        @BindView(R.id.layConMain)
        public LinearLayout layConMain;
        @BindView(R.id.lay_guest)
        public LinearLayout layGuest;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(DataItem dataItem, int position) {
            String post_name = "";

            // Builds the heading from the post name and a place. For example, "zc" gives
            // Helper.getPostName("zc") + " - " + the zone name. "micro" and "core" use the port
            // name alone, and any other value uses the post name alone.
            switch (postType) {
                case "rc":
                    post_name = Helper.getPostName(postType) + " - " + dataItem.getRegionName();
                    break;
                case "zc":
                    post_name = Helper.getPostName(postType) + " - " + dataItem.getZoneName();
                    break;
                case "dc":
                    post_name = Helper.getPostName(postType) + " - " + dataItem.getPortName();
                    break;
                case "micro":
                    post_name = dataItem.getPortName();
                    break;
                case "core":
                    post_name = dataItem.getPortName();
                    break;
                default:
                    post_name = Helper.getPostName(postType);
                    break;
            }

            // Two postTypes override the heading. "district_leodistrict" shows the Leo portfolio
            // name and "Guiding Lion" shows the member type, so for these the post_name from the
            // default branch is never displayed.
            if(postType.equals("district_leodistrict")){
                textRegionName.setText(dataItem.getLeoport_portfolioname());
            }else if(postType.equals("Guiding Lion")){
                textRegionName.setText(dataItem.getMemType());
            }else {
                textRegionName.setText(post_name);
            }
            textClubName.setText(dataItem.getClubName());

            textMemName.setText(Helper.memberName(dataItem.getMemName(), dataItem.getMemIsmjf(), postType, dataItem.getClubName()));

            loadImage(userImage, dataItem.getMemPhoto());

            // The listeners below read from this captured item, so a click acts on the member most
            // recently bound to this holder. Each bind replaces all listeners.
            final DataItem data = dataItem;

            // The two tabs are exclusive. Each listener shows its own panel, hides the other, and
            // swaps the background and text colour of both tab headers.
            layBasic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "bas :: ");

                    layBasicMain.setVisibility(View.VISIBLE);
                    layConMain.setVisibility(View.GONE);

                    layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    layContact.setBackgroundResource(R.drawable.district_app_card_drawable_white);

                    textBasic.setTextColor(mContext.getResources().getColor(R.color.white));
                    textContact.setTextColor(mContext.getResources().getColor(R.color.text_color));
                }
            });

            layContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "con :: ");

                    layBasicMain.setVisibility(View.GONE);
                    layConMain.setVisibility(View.VISIBLE);

                    layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textBasic.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    layContact.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textContact.setTextColor(mContext.getResources().getColor(R.color.white));

                }
            });
            // Runs the Basic listener directly so every bind starts on the Basic tab, even when
            // this reused holder was last left on Contact.
            layBasic.callOnClick();


            textMemNo.setText(dataItem.getMemNo());

            // Null or empty dates are written as "" rather than skipped, so a reused holder never
            // keeps the previous member's date. The anniversary and spouse birth date follow the
            // same pattern.
            if (dataItem.getMemDob() != null && !dataItem.getMemDob().equals(""))
                textBirthDate.setText(baseActivity.getDate(dataItem.getMemDob()));
            else
                textBirthDate.setText("");
            textBloodGroup.setText(dataItem.getMemBloodgroup());
            textOccupation.setText(dataItem.getMemOccupation());

            // Both the Since and the Join Lion fields show the join date, formatted by
            // receiveDateDDMMYYYY.
            textSince.setText(baseActivity.receiveDateDDMMYYYY(dataItem.getMemJoindate()));
            textJoinLion.setText(baseActivity.receiveDateDDMMYYYY(dataItem.getMemJoindate()));
            textSpouseName.setText(dataItem.getMemSpouseName());

            if (dataItem.getMemAnniversary() != null && !dataItem.getMemAnniversary().equals(""))
                textMarriageDate.setText(baseActivity.getDate(dataItem.getMemAnniversary()));
            else
                textMarriageDate.setText("");

            if (dataItem.getMemSpouseDob() != null && !dataItem.getMemSpouseDob().equals(""))
                textSpouseBdate.setText(baseActivity.getDate(dataItem.getMemSpouseDob()));
            else
                textSpouseBdate.setText("");

            textSpouseBlood.setText(dataItem.getMemSpouseBloodgroup());
            // The home-club line repeats the club name already shown in the header.
            textCardHome.setText(dataItem.getClubName());

            textHomeAdd.setText(dataItem.getMemAddress());
            textEmail.setText(dataItem.getMemEmail());
            textHomeNo.setText(dataItem.getMemHomephone());
            textMoNo.setText(dataItem.getMemMobile());
            textWebsite.setText(dataItem.getMemWebsite());


            // Call, SMS, WhatsApp and add-contact all use the mobile number, and each also passes
            // the tapped button to ContactsAction.
            btnCALL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "call");
                    ContactsAction.actionCall(activity, data.getMemMobile(), btnCALL);
                }
            });

            btnSMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("tag", "sms");
                    ContactsAction.sendSms(activity, data.getMemMobile(), btnSMS);
                }
            });

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("tag", "add");
                    ContactsAction.addContact(activity, data.getMemName(), data.getMemMobile(), btnAdd);
                }
            });

            btnMAIL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Email uses the member's email address instead of the mobile number.
                    ContactsAction.sendEmail(activity, data.getMemEmail(), btnMAIL);
                }
            });

            btnWP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "wp");
                    ContactsAction.sendWhatsApp(activity, data.getMemMobile(), btnWP);
                }
            });
        }

        /**
         * The URL is the fixed member-image path with member_image appended unchanged. Picasso's
         * into cancels any earlier request for the same view, so a recycled holder does not
         * receive the previous member's photo. The placeholder shows while the load runs.
         */
        public void loadImage(CircleImageView circleImageView, String member_image) {
            String img_url = "https://images.example/lion_ass/images/member/" + member_image;
            Log.d("tag", "img_url : " + img_url);
            picasso.load(img_url)
                    .placeholder(R.drawable.district_pin)
                    .into(circleImageView, new Callback() {
                        // Both callbacks do nothing, so the outcome of a load has no effect beyond
                        // the image itself.
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }


    }

}
