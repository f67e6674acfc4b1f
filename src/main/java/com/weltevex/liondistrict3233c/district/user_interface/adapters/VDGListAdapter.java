/*
 * Shows a list of GovItem entries as rows with a photo, a post heading, the member's name, the
 * club name and contact buttons. The base adapter gets three things from here: the row layout, a
 * CustomViewHolder factory and setData. setData casts each row object to GovItem and passes it to
 * the holder's bindItem. bindItem fills the texts, starts the Picasso photo load and attaches
 * click listeners. The call, SMS, add-contact, mail and WhatsApp buttons go to ContactsAction with
 * the Activity passed in. The profile button reports the row's adapter position to the caller's
 * onMainClick listener.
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
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class VDGListAdapter extends BaseRecyclerViewAdapter {

    /**
     * A single Picasso instance is created from the constructor's context and shared by every
     * row's image load.
     */
    public Picasso picasso;
    public onMainClick listener;
    /**
     * The post name is given once for the whole list, so every row shows the same heading and
     * passes the same value into the member-name formatting.
     */
    public String postName = "";
    /**
     * The Activity handed to every ContactsAction call, kept apart from the context given to the
     * base adapter.
     */
    public Activity activity;

    public VDGListAdapter(Context mContext, String postName, onMainClick listener, Activity activity) {
        super(mContext);
        this.picasso = Picasso.with(mContext);
        UiHelper.getDeviceWidthInPercentage(30);
        this.postName = postName;
        this.listener = listener;
        this.activity = activity;
    }


    @Override
    public int getView() {
        return R.layout.district_adapter_region_chairperson;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new VDGListAdapter.CustomViewHolder(v);
    }


    @Override
    public void setData(RecyclerView.ViewHolder vholder, Object object, int position) {
        // Both casts assume every holder came from getViewHolder and every row object is a
        // GovItem. Anything else throws ClassCastException.
        VDGListAdapter.CustomViewHolder holder = (VDGListAdapter.CustomViewHolder) vholder;

        GovItem item = (GovItem) object;
        holder.bindItem(item, position);
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.btnUSER)
        public LinearLayout btnUSER;
        @BindView(R.id.btnProfile)
        public LinearLayout btnProfile;

        @BindView(R.id.lay_guest)
        public LinearLayout layGuest;
        @BindView(R.id.dummyView)
        public LinearLayout dummyView;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bindItem(final GovItem item, int position) {

            // This records the position of the most recently bound row, which need not be the row
            // a user later taps. Profile clicks use getAdapterPosition instead.
            VDGListAdapter.this.position = position;

            textRegionName.setText(Helper.getPostName(postName));
            // The shown name is built by Helper.memberName from four values: the member name, the
            // getMemIsmjf value, the shared post name and the club name.
            textMemName.setText(Helper.memberName(
                    item.getMemName(),
                    item.getMemIsmjf(),
                    postName,
                    item.getClubName()));

            textClubName.setText(item.getClubName());

            loadImage(userImage, item.getGovPhoto());

            //Listeners

            btnProfile.setOnClickListener(this);

            // Each contact listener is a new anonymous object that captures this row's item. A
            // recycled holder therefore gets fresh listeners for the newly bound item on every
            // bind.
            btnCALL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "call");
                    ContactsAction.actionCall(activity, item.getMemMobile(), btnCALL);
                }
            });

            btnSMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "sms");
                    ContactsAction.sendSms(activity, item.getMemMobile(), btnSMS);
                }
            });

            btnUSER.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "add");
                    // Adding a contact is the only action that passes the member name as well as
                    // the mobile number.
                    ContactsAction.addContact(activity, item.getMemName(), item.getMemMobile(), btnUSER);
                }
            });

            btnMAIL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "mail");
                    // Mail is the only action that uses the email address. The call, SMS,
                    // add-contact and WhatsApp actions all use the mobile number.
                    ContactsAction.sendEmail(activity, item.getMemEmail(), btnMAIL);
                }
            });

            btnWP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "wp");
                    ContactsAction.sendWhatsApp(activity, item.getMemMobile(), btnWP);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Only btnProfile registers this holder as its listener, so this id check is the
            // single case handled here.
            int id = view.getId();
            if (id == R.id.btnProfile) {
                // getAdapterPosition gives the row's position at click time, which stays correct
                // after items shift. It returns RecyclerView.NO_POSITION while the row is being
                // removed.
                listener.onMainClick(getAdapterPosition());

            }
        }

        public void loadImage(CircleImageView img, String url) {
            // The given value is only appended to a fixed image folder path. A null value becomes
            // the text "null" in the resulting path.
            String img_url = "https://media.example/lion_ass/images/member/" + url;
            Log.d("tag", "img_url : " + img_url);
            // The district pin drawable is shown while the photo downloads. The success and error
            // callbacks take no action.
            picasso.load(img_url).placeholder(R.drawable.district_pin).into(img, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        }
    }


    /**
     * Callback for profile taps. It receives the adapter position of the tapped row.
     */
    public interface onMainClick {
        void onMainClick(int position);

    }

    /**
     * Overwritten by bindItem each time a row is bound.
     */
    public int position;


}
