/*
 * Lists team members in a RecyclerView, and each row shows a photo, a title, the club and the
 * formatted member name. The base adapter is given the row layout id, a holder factory and a
 * setData hook that casts each model to a teamGAT DataItem. Each holder sets up its call, SMS,
 * add-contact, mail and WhatsApp buttons, which pass the stored Activity and the row's member
 * details to ContactsAction. The shared Picasso instance and the type string come from the
 * constructor and are used by every holder.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.teamGAT.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamGAT extends BaseRecyclerViewAdapter {


    public Picasso picasso;

    public Activity activity;
    /**
     * Passed to Helper.memberName for every row, so it changes how names are formatted across the
     * whole list.
     */
    public String type ="";


    public TeamGAT(Context context, String type, Activity activity, BaseAppCompatActivity viewByIdActivity) {
        super(context);
        picasso = Picasso.with(context);

        UiHelper.getDeviceWidthInPercentage(30);
        this.type = type;
        // ContactsAction receives this activity when a button is tapped, so it has to stay valid
        // while the list is shown.
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    public void setData(RecyclerView.ViewHolder vh, Object modal, int pos) {

        ((CustomViewHolder) vh).bind((DataItem) modal, pos);
    }

    @Override
    public int getView() {
        return R.layout.district_adapter_region_chairperson;
    }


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
        @BindView(R.id.btnUSER)
        public LinearLayout btnUSER;
        @BindView(R.id.btnProfile)
        public LinearLayout btnProfile;
        @BindView(R.id.lay_guest)
        public LinearLayout layGuest;
        @BindView(R.id.dummyView)
        public LinearLayout dummyView;
        @BindView(R.id.btn_viewzone)
        public AppCompatButton btn_viewzone;
        @BindView(R.id.btn_viewclub)
        public AppCompatButton btn_viewclub;
        @BindView(R.id.btn_viewgat)
        public AppCompatButton btn_viewgat;

        /**
         * The listeners read this field when they are tapped, so after a recycled holder is
         * rebound they act on the newly bound member.
         */
        public DataItem item;

        public CustomViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        public void bind(DataItem item, int pos) {

            this.item = item;

            // All three view buttons are hidden again on every bind, so a recycled row cannot keep
            // a visible button from earlier use.
            btn_viewzone.setVisibility(View.GONE);
            btn_viewclub.setVisibility(View.GONE);
            btn_viewgat.setVisibility(View.GONE);

            // The listeners are replaced on every bind instead of being added, so each button
            // keeps exactly one handler.
            btnCALL.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Log.d("tag","call");
                    // The button view is passed along with the number, as the call signature of
                    // every ContactsAction call here requires.
                    ContactsAction.actionCall(activity, item.getMemMobile(), btnCALL);

                }
            });

            btnSMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("tag","sms");
                    ContactsAction.sendSms(activity, item.getMemMobile(), btnSMS);

                }
            });

            btnUSER.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("tag","add");
                    ContactsAction.addContact(activity, item.getMemName(), item.getMemMobile(), btnUSER);
                }
            });


            btnMAIL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("tag","mail");
                    ContactsAction.sendEmail(activity, item.getMemEmail(), btnMAIL);

                }
            });


            btnWP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.d("tag","wp");
                    ContactsAction.sendWhatsApp(activity, item.getMemMobile(), btnWP);


                }
            });

            btnProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            textRegionName.setText(this.item.getGatTitle());

            textClubName.setText(this.item.getClubName());

            // The same formatting helper as PageAdapter, with the type passed to this adapter used
            // as the post type.
            textMemName.setText(Helper.memberName(this.item.getMemName(),this.item.getMemIsmjf(),type, this.item.getClubName()));
            // The cast throws a ClassCastException if getMemPhoto returns a non-String object.
            loadImage(userImage, (String) this.item.getMemPhoto());

        }

        /**
         * Loads the photo name appended to a fixed base path into the row's image, with
         * district_pin shown while loading; the empty callbacks do nothing on either outcome.
         */
        public void loadImage(CircleImageView userImage, String photo){

            picasso.load("https://members.example/images/member/"+photo)
                    .placeholder(R.drawable.district_pin).into(userImage, new Callback() {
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
     * A callback that receives the position of a clicked row.
     */
    public interface onMainClick {

        void onMainClick(int position);

    }
}
