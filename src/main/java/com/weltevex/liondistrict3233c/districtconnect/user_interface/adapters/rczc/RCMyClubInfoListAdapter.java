/*
 * Shows club members as cards with a photo, post, name, email and mobile number, each card
 * carrying five action buttons wired to ContactsAction helpers. onBindViewHolder fills the views
 * from the member at that position. It then attaches listeners that pass the adapter's activity,
 * the member's number, email or name, and the clicked view to those helpers. The members list is
 * kept as given and read directly for each bind and for the item count.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.utils.ContactsAction;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubInfoListModel;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RCMyClubInfoListAdapter extends RecyclerView.Adapter<RCMyClubInfoListAdapter.MemberInfoViewHolder> {

    /**
     * The caller's list, not a copy; it must be non-null before the RecyclerView asks for its
     * size.
     */
    public ArrayList<RCMyClubInfoListModel.MyClubInfo> members = null;
    /**
     * Passed, through getActivity, as the first argument to every ContactsAction call.
     */
    public Activity activity;

    public RCMyClubInfoListAdapter(Activity activity, ArrayList<RCMyClubInfoListModel.MyClubInfo> members){
        this.members = members;
        this.activity = activity;
    }

    @Override
    public MemberInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_cardview_myclub_info_list,parent,false);
        return new MemberInfoViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MemberInfoViewHolder holder, int position) {

        final RCMyClubInfoListModel.MyClubInfo member = members.get(position);

        // A missing or empty photo falls back to the district pin at half opacity; the photo
        // branch sets alpha back to 1.0 because recycled holders may keep the dimmed state.
        if (member.getMem_photo() == null || member.getMem_photo().equals("")){
            holder.memberImage.setAlpha(0.5f);
            holder.memberImage.setImageResource(R.drawable.district_pin);
        } else {
            holder.memberImage.setAlpha(1.0f);
            // The photo URL joins the lions.server system property (or its default) with the
            // member images path and the file name from the record.
            String memberImageUrl = System.getProperty("lions.server", "https://districtconnect.example/") + "lion_ass/images/member/" + member.getMem_photo();
            CustomGlide.loadCircleImageView(activity, memberImageUrl, holder.memberImage, holder.progressBar);
        }
        // Each text field is trimmed before display; a null from any of these getters throws here.
        holder.emailView.setText(member.getMem_email().trim());
        holder.postNameView.setText(member.getPort_name().trim());
        holder.memberNameView.setText(member.getMem_name().trim());
        holder.mobileView.setText(member.getMem_mobile().trim());

        // Listeners are attached again on each bind and capture this row's member, so a recycled
        // card acts on the member it currently shows.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw mobile value from the record, not the trimmed text shown on the
                // card.
                ContactsAction.actionCall(getActivity(RCMyClubInfoListAdapter.this), member.getMem_mobile(),v);
            }
        });

        holder.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsAction.sendSms(getActivity(RCMyClubInfoListAdapter.this), member.getMem_mobile(),v);
            }
        });

        holder.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsAction.sendWhatsApp(getActivity(RCMyClubInfoListAdapter.this), member.getMem_mobile(),v);
            }
        });

        holder.emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email button uses the member's email, while call, SMS and WhatsApp use the
                // mobile number.
                ContactsAction.sendEmail(getActivity(RCMyClubInfoListAdapter.this), member.getMem_email(),v);
            }
        });

        holder.addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this action also sends the member's name, together with the mobile number.
                ContactsAction.addContact(getActivity(RCMyClubInfoListAdapter.this), member.getMem_name(), member.getMem_mobile(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Looks up the five action buttons and the display views once per inflated card, so each bind
     * only sets values and listeners.
     */
    public class MemberInfoViewHolder extends RecyclerView.ViewHolder{
        public ImageView callButton;
        public ImageView smsButton;
        public ImageView whatsAppButton;
        public ImageView emailButton;
        public ImageView addContactButton;

        public CircleImageView memberImage;
        public TextView postNameView;
        public TextView memberNameView;
        public TextView emailView;
        public TextView mobileView;
        public CircleProgressBar progressBar;

        public MemberInfoViewHolder(View itemView) {
            super(itemView);
            callButton = (ImageView) itemView.findViewById(R.id.imgCall);
            smsButton = (ImageView) itemView.findViewById(R.id.imgSms);
            whatsAppButton = (ImageView) itemView.findViewById(R.id.imgWhatsapp);
            emailButton = (ImageView) itemView.findViewById(R.id.imgMail);
            addContactButton = (ImageView) itemView.findViewById(R.id.imgAddContact);

            memberImage = (CircleImageView) itemView.findViewById(R.id.imgMember);
            postNameView = (TextView) itemView.findViewById(R.id.tvPostName);
            memberNameView = (TextView) itemView.findViewById(R.id.tvMemberName);
            emailView = (TextView) itemView.findViewById(R.id.tvEmail);
            mobileView = (TextView) itemView.findViewById(R.id.tvMobileNo);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Static accessor the click listeners use to reach the adapter's activity.
     */
    public static Activity getActivity(RCMyClubInfoListAdapter adapter){
        return adapter.activity;
    }
}
