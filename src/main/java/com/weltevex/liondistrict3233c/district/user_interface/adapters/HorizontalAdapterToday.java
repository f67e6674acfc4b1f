/*
 * Shows members as cards in a RecyclerView, each with a photo, a basic-details panel, a contact
 * panel, and buttons for call, SMS, WhatsApp, mail and add-contact. getView names the card layout,
 * getViewHolder wraps a card view in a CustomViewHolder, and setData casts each entry to Item and
 * passes it to bind. The holder is an inner class, so it reads the adapter's picasso, memberType,
 * activity and baseActivity directly. Bind sets the displayed text, resets the panel and replaces
 * every click listener on each call, so a recycled card shows the new item's values and acts on
 * the new item.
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
import com.weltevex.liondistrict3233c.district.retroresponse.bdayAniResponse.Item;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class HorizontalAdapterToday extends BaseRecyclerViewAdapter {

    public Activity activity;
    public BaseAppCompatActivity baseActivity;
    /**
     * Created once from the constructor's context and shared by every holder of this adapter to
     * load member photos.
     */
    public Picasso picasso;
    /**
     * Filled from the constructor's tag argument and forwarded to Helper.memberName for each
     * displayed name. It starts as an empty string rather than null.
     */
    public String memberType = "";

    public HorizontalAdapterToday(Context context, String tag, Activity activity) {
        super(context);
        picasso = Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);
        memberType = tag;
        this.activity = activity;
    }

    /**
     * Only this constructor sets baseActivity, which bind uses to format all of its date fields.
     */
    public HorizontalAdapterToday(Context context, String tag, Activity activity, BaseAppCompatActivity baseActivity) {
        super(context);
        picasso = Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);
        memberType = tag;
        this.activity = activity;
        this.baseActivity = baseActivity;
    }

    @Override
    public int getView() {
        return R.layout.district_adapter_member_card;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * Both casts are unchecked, so the data must hold only Item objects and the holder must come
     * from getViewHolder. Anything else throws ClassCastException.
     */
    @Override
    public void setData(RecyclerView.ViewHolder holder, Object data, int position) {
        ((CustomViewHolder) holder).bind((Item) data, position);
    }

    /**
     * The class is non-static so that bind, loadImage and the listeners can reach the enclosing
     * adapter's fields.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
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
            // Fills the @BindView fields from itemView. Bind dereferences those fields, so it
            // depends on this having run.
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Item data, int position) {

            // The region name is hidden for every item, and this code never fills its text.
            textRegionName.setVisibility(View.GONE);
            textClubName.setText(data.getClubName());
            // The shown name comes from Helper.memberName, which also receives the mjf flag,
            // memberType and the club name, rather than from getMemName alone.
            String memberName = Helper.memberName(data.getMemName(), data.getMemIsmjf(), memberType, data.getClubName());
            textMemName.setText(memberName);
            loadImage(userImage, data.getMemPhoto());

            // Listeners are replaced on every bind. Each anonymous listener acts on this holder's
            // views, and the button listeners below capture this call's data item.
            layBasic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "bas :: ");
                    // Choosing the basic tab shows layBasicMain, hides layConMain, and swaps the
                    // two tabs' backgrounds and text colours so the chosen tab looks filled. The
                    // contact listener does the mirror image.
                    layBasicMain.setVisibility(View.VISIBLE);
                    layConMain.setVisibility(View.GONE);
                    layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    layContact.setBackgroundResource(R.drawable.district_app_card_drawable_white);

                    textBasic.setTextColor(getOuterAdapter().mContext.getResources().getColor(R.color.white));
                    textContact.setTextColor(getOuterAdapter().mContext.getResources().getColor(R.color.text_color));
                }
            });

            layContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "con :: ");
                    layBasicMain.setVisibility(View.GONE);
                    layConMain.setVisibility(View.VISIBLE);
                    layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textBasic.setTextColor(getOuterAdapter().mContext.getResources().getColor(R.color.text_color));
                    layContact.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textContact.setTextColor(getOuterAdapter().mContext.getResources().getColor(R.color.white));
                }
            });
            // Resets the card to the basic panel on each bind, so a recycled holder left on the
            // contact panel by its previous item opens on basic details again.
            layBasic.callOnClick();

            textMemNo.setText(data.getMemNo());
            // getDate is called only for a non-null, non-empty value. Otherwise this view's text
            // is cleared.
            if (data.getMemDob() != null && !data.getMemDob().equals("")) {
                String date = baseActivity.getDate(data.getMemDob());
                textBirthDate.setText(date);
            } else {
                textBirthDate.setText("");
            }
            textBloodGroup.setText(data.getMemBloodgroup());
            textOccupation.setText(data.getMemOccupation());
            // Both textSince and textJoinLion show the join date passed through
            // receiveDateDDMMYYYY.
            String since = baseActivity.receiveDateDDMMYYYY(data.getMemJoindate());
            textSince.setText(since);
            textJoinLion.setText(baseActivity.receiveDateDDMMYYYY(data.getMemJoindate()));
            textSpouseName.setText(data.getMemSpouseName());
            // This uses the same guard as the birth date. An anniversary of "" skips getDate and
            // clears textMarriageDate, so a recycled card does not keep the previous member's
            // date.
            if (data.getMemAnniversary() != null && !data.getMemAnniversary().equals("")) {
                String date = baseActivity.getDate(data.getMemAnniversary());
                textMarriageDate.setText(date);
            } else {
                textMarriageDate.setText("");
            }
            if (data.getMemSpouseDob() != null && !data.getMemSpouseDob().equals("")) {
                String date = baseActivity.getDate(data.getMemSpouseDob());
                textSpouseBdate.setText(date);
            } else {
                textSpouseBdate.setText("");
            }
            textSpouseBlood.setText(data.getMemSpouseBloodgroup());
            // textCardHome shows the same club name as textClubName.
            textCardHome.setText(data.getClubName());
            textHomeAdd.setText(data.getMemAddress());
            textEmail.setText(data.getMemEmail());
            textHomeNo.setText(data.getMemHomephone());
            textMoNo.setText(data.getMemMobile());
            textWebsite.setText(data.getMemWebsite());


            // The call, SMS, add-contact and WhatsApp actions all use getMemMobile, while mail
            // uses getMemEmail. Each passes its own button view as the last ContactsAction
            // argument.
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
                    // Add-contact also passes getMemName, the raw name rather than the formatted
                    // text shown in textMemName.
                    ContactsAction.addContact(activity, data.getMemName(), data.getMemMobile(), btnAdd);
                }
            });
            btnMAIL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
         * The image argument is appended as-is to a fixed base path, so for example "42.jpg"
         * becomes the final path segment.
         */
        public void loadImage(final CircleImageView imageView, String image) {
            String img_url = "https://media.example/lion_ass/images/member/" + image;

            Log.d("tag", "img_url : " + img_url);
            // The district pin is shown until the member photo has loaded.
            picasso.load(img_url)
                    .placeholder(R.drawable.district_pin)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {


                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

        /**
         * Returns the enclosing adapter so the anonymous listeners can reach its mContext, because
         * a bare this inside a listener would refer to the listener itself.
         */
        final HorizontalAdapterToday getOuterAdapter() {
            return HorizontalAdapterToday.this;
        }

    }
}
