/*
 * Lists GovItem entries as rows showing a photo, a year range, a slogan, a formatted member name
 * and a club name. Row buttons call, text, WhatsApp, email or save the member as a contact, and a
 * profile button reports the row to the caller. setData casts each item to GovItem, and bindData
 * fills the views, loads the photo through Picasso and replaces every click listener. The contact
 * buttons pass the item's mobile, email or name to ContactsAction along with the constructor's
 * Activity. The profile button calls the onMainClick listener with the holder's current adapter
 * position.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.govResponse.GovItem;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PDGAdapter extends BaseRecyclerViewAdapter {
    public Picasso picasso;
    /**
     * Passed to Helper.memberName for every member name; the constructor stores whatever the
     * caller supplies.
     */
    public String label = "";
    /**
     * Receives profile taps, so it must be non-null before any profile button is clicked.
     */
    public onMainClick listener;
    /**
     * The Activity handed to every ContactsAction call started from a row button.
     */
    public Activity activity;

    public PDGAdapter(Context context, String label, onMainClick mainClick, Activity activity) {
        super(context);
        picasso = Picasso.with(context);

        UiHelper.getDeviceWidthInPercentage(30);

        this.label = label;
        this.listener = mainClick;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * Items must be GovItem objects; any other type throws ClassCastException here.
     */
    @Override
    public void setData(RecyclerView.ViewHolder holder, Object item, int position) {
        ((CustomViewHolder) holder).bindData((GovItem) item, position);
    }

    @Override
    public int getView() {
        return R.layout.district_adapter_past_district_dummy;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userImage)
        public ImageView userImage;

        @BindView(R.id.textYear)
        public XTextView textYear;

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

        @BindView(R.id.btnUSER)
        public LinearLayout btnUSER;

        @BindView(R.id.btnProfile)
        public LinearLayout btnProfile;

        @BindView(R.id.lay_guest)
        public LinearLayout layGuest;

        @BindView(R.id.dummyView)
        public LinearLayout dummyView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


        public void bindData(GovItem item, final int position) {

            // A year n is shown as a range "n - n+1", so "10" becomes "10 - 11". A null or empty
            // value gives blank text. A non-numeric value makes parseInt throw
            // NumberFormatException, which stops the rest of the bind.
            if (item.getYearName() != null && !item.getYearName().equals("")) {
                int year = Integer.parseInt(item.getYearName());
                textYear.setText(String.valueOf(year) + " - " + String.valueOf(year + 1));
            } else {
                textYear.setText("");
            }

            {
                // Holders are reused, so every branch sets the text, including the empty string,
                // so that no value from a previous row stays on screen.
                if (item.getGovSlogan() != null && !item.getGovSlogan().equals("")) {
                    String slogan = item.getGovSlogan();
                    textRegionName.setText(slogan);
                } else {
                    textRegionName.setText("");
                }
            }
            {
                if (item.getMemName() != null && !item.getMemName().equals("")) {
                    // The shown name is built by Helper.memberName from the raw name, the
                    // getMemIsmjf value, the adapter label and the club name.
                    String memName = Helper.memberName(item.getMemName(), item.getMemIsmjf(), label, item.getClubName());
                    textMemName.setText(memName);
                } else {
                    textMemName.setText("");
                }
            }
            {
                // Only null clears the text here, so an empty club name is still set as the text.
                if (item.getClubName() != null) {
                    textClubName.setText(item.getClubName());
                } else {
                    textClubName.setText("");
                }
            }

            {
                // The photo name is appended to the member image path; a null name becomes the
                // literal text "null" in that path.
                loadImage(userImage, item.getGovPhoto());

            }

            {
                btnProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getAdapterPosition is read at tap time rather than using the bound
                        // position, so the callback gets the row's current index after insertions
                        // or removals. It can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed.
                        listener.onMainClick(getAdapterPosition());

                    }
                });
            }
            { // CALL
                // Each contact listener reads from the item captured in this bind and passes its
                // own button as the last argument to ContactsAction.
                btnCALL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("tag", "call");
                        ContactsAction.actionCall(activity, item.getMemMobile(), btnCALL);

                    }
                });
            }

            { // SMS
                btnSMS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d("tag", "sms");
                        ContactsAction.sendSms(activity, item.getMemMobile(), btnSMS);

                    }
                });
            }
            { // USER
                btnUSER.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d("tag", "add");
                        // The contact is saved with the raw member name, not the formatted name
                        // shown in textMemName.
                        ContactsAction.addContact(activity, item.getMemName(), item.getMemMobile(), btnUSER);

                    }
                });
            }

            { // MAIL
                btnMAIL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Log.d("tag", "mail");
                        ContactsAction.sendEmail(activity, item.getMemEmail(), btnMAIL);
                    }
                });
            }
            { // WP
                btnWP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("tag", "wp");
                        ContactsAction.sendWhatsApp(activity, item.getMemMobile(), btnWP);
                    }
                });
            }


        }

        public void loadImage(ImageView imageView, String name) {
            // Same loading pattern as the program rows, but from the member image path; the
            // placeholder shows while loading and both callbacks do nothing.
            picasso.load("https://media.example/lion_ass/images/member/" + name).placeholder(R.drawable.district_pin).into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }


            });
        }
    }

    public interface onMainClick {
        void onMainClick(int position);
    }

}
