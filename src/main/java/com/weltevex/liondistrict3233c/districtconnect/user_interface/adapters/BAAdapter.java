/*
 * Shows members for either a birthday or an anniversary event in a RecyclerView, with one row per
 * Item. The eventType string given at construction picks each row's icons, texts and tint: "bday"
 * gives the birthday look and card, and any other value gives the anniversary one. Each row shows
 * the member's name, club and photo. Tapping the row opens a member detail fragment in the host
 * activity. The send-card button starts WpBirthday or WpAnniversary with the recipient name,
 * sender name and the member's mobile number. Both actions skip members whose number starts with
 * "#", and both depend on the login state held in MyPrefs.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.utils.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.model.bdayAniResponse.Item;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.WpAnniversary;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.WpBirthday;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.MemberInformationFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BAAdapter extends RecyclerView.Adapter<BAAdapter.MyViewHolder> {

    public FragmentActivity activity;
    /**
     * Row positions index straight into this list and getItemCount returns its size, so the list
     * must not change without the adapter being notified.
     */
    public ArrayList<Item> items;
    public MyPrefs prefs;
    /**
     * Compared with "bday" both when binding and in the send-card click. Any other value,
     * including the empty default, takes the anniversary branch.
     */
    public String eventType = "";

    public BAAdapter(FragmentActivity activity, ArrayList<Item> list, String eventType, MyPrefs prefs) {
        this.activity = activity;
        items = list;
        this.eventType = eventType;
        this.prefs = prefs;
    }

    /**
     * Holds the views of one adapter_birthday row. The fields are filled by ButterKnife.bind
     * through the matching view binding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_main_birthday)
        public RelativeLayout rl_main_birthday;

        @BindView(R.id.userImages)
        public CircleImageView userImage;
        @BindView(R.id.textRegionName)
        public TextView textRegionName;
        @BindView(R.id.textMemName)
        public TextView textMemName;
        @BindView(R.id.textClubName)
        public TextView textClubName;
        @BindView(R.id.btnView)
        public LinearLayout btnView;
        @BindView(R.id.btnSendCard)
        public LinearLayout btnSendCard;
        @BindView(R.id.imageWhat)
        public ImageView imageWhat;
        @BindView(R.id.imgLeft)
        public ImageView imageLeft;
        @BindView(R.id.imgRight)
        public ImageView imageRight;
        @BindView(R.id.textCenter)
        public TextView textCenterName;
        @BindView(R.id.btnIconDraw)
        public LinearLayout btnIconLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds every @BindView field at construction, so the fields are set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row is not attached here and its root layout
        // attributes are not resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_birthday, null);
        return new MyViewHolder(view);
    }
    /**
     * Scratch values written by the send-card click just before they go into the intent; they keep
     * the values of the last card sent.
     */
    public String toName = "";
    public String fromName = "";
    public String wpNumber = "";

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Both branches set the same views, so a recycled row never keeps icons, text or tint from
        // the other event type.
        if (eventType.equals("bday")) {
            holder.btnIconLayout.setBackgroundResource(R.drawable.app_dudhiya_drawable);
            holder.imageWhat.setImageResource(R.drawable.ic_birthday);

            holder.imageLeft.setImageResource(R.drawable.ic_birthday_card);
            holder.imageRight.setImageResource(R.drawable.ic_send_white_36dp);
            holder.textCenterName.setText(R.string.send_birthday_card_on_whatsapp);
            holder.btnSendCard.setBackgroundResource(R.drawable.app_birthday_drawable_squere);
            holder.textCenterName.setTextColor(Color.WHITE);
            holder.rl_main_birthday.setBackgroundResource(R.drawable.edittext_shape_black_border);
            holder.rl_main_birthday.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.dudhiya_color)));
        } else {
            holder.btnIconLayout.setBackgroundResource(R.drawable.app_pinkicon_drawable_squere);

            holder.imageWhat.setImageResource(R.drawable.ic_anniversary);
            holder.imageLeft.setImageResource(R.drawable.ic_anniversary_card);
            holder.imageRight.setImageResource(R.drawable.ic_send_white_36dp);

            holder.textCenterName.setText(R.string.send_anniversary_card_on_whatsApp);
            holder.btnSendCard.setBackgroundResource(R.drawable.app_anniversary_drawable_squere);
            holder.textCenterName.setTextColor(Color.WHITE);
            holder.rl_main_birthday.setBackgroundResource(R.drawable.edittext_shape_black_border);
            holder.rl_main_birthday.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.pink_color)));
        }
        // Reads the item through getAdapterPosition, not the position parameter. Helper.memberName
        // builds the shown name from the member name, the getMemIsmjf value, the event type and
        // the club name.
        holder.textMemName.setText(Helper.memberName(items.get(holder.getAdapterPosition()).getMemName(), items.get(holder.getAdapterPosition()).getMemIsmjf(), eventType, items.get(holder.getAdapterPosition()).getClubName()));

        holder.textClubName.setText(items.get(holder.getAdapterPosition()).getClubName());
        // The URL is built before the photo check, so for a null photo it ends in "null" and is
        // then not used.
        String url = "https://media.example/lion_ass/images/member/" + items.get(holder.getAdapterPosition()).getMemPhoto();

        // A null or empty photo name shows the district_pin drawable; any other name is loaded
        // from the URL by CustomGlide into the circular view.
        if (items.get(holder.getAdapterPosition()).getMemPhoto() == null || items.get(holder.getAdapterPosition()).getMemPhoto().equals("")) {

            holder.userImage.setImageResource(R.drawable.district_pin);
        } else {
            CustomGlide.loadCircleImageView(activity, url, holder.userImage);
        }
        // The item is looked up again at click time, so the listener acts on the row's current
        // position rather than its position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("itemView", ": -- > " + items.get(holder.getAdapterPosition()).getMemNo());
                // Members whose number starts with "#" open nothing. For other members
                // Utils.checLogin runs first, and the fragment opens only if prefs exists and
                // reports a login.
                if (!items.get(holder.getAdapterPosition()).getMemNo().startsWith("#")) {
                    Utils.checLogin(activity);
                    if (prefs != null && prefs.getIsLogin()) {
                        MemberInformationFragment fragment = new MemberInformationFragment(items.get(holder.getAdapterPosition()).getMemNo());
                        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                        // Using add rather than replace keeps the current screen under the new
                        // fragment in frameLayoutMain, and the back stack entry lets Back remove
                        // it.
                        ft.add(R.id.frameLayoutMain, fragment);
                        ft.addToBackStack("BAAdapter");
                        ft.commit();

                    }
                }
            }
        });

        holder.btnSendCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in gets the guest dialog. A logged-in user gets nothing
                // for a member whose number starts with "#".
                if (prefs.getIsLogin()) {
                    if (!items.get(holder.getAdapterPosition()).getMemNo().startsWith("#")) {
                        if (prefs != null && prefs.getIsLogin()) {
                            if (eventType.equals("bday")) {

                                toName = items.get(holder.getAdapterPosition()).getMemName();
                                // A sender name that already contains "Lion" is used as it is,
                                // with the port name in brackets; for example "Lion A" and port
                                // "P" give "Lion A(P)". Other names are formatted by
                                // Helper.memberName with the club name, and the port name goes on
                                // a new line.
                                if (prefs.getMemberName().contains("Lion")) {
                                    fromName = prefs.getMemberName() + "(" + prefs.getPortName() + ")";

                                } else {
                                    fromName = Helper.memberName(prefs.getMemberName(),"","",prefs.getClubName()) + "\n(" + prefs.getPortName() + ")";

                                }

                                wpNumber = items.get(holder.getAdapterPosition()).getMemMobile();
                                Intent intent = new Intent(activity, WpBirthday.class);
                                intent.putExtra("toName", toName);
                                intent.putExtra("fromName", fromName);
                                intent.putExtra("wpNumber", wpNumber);
                                // Both card types use request code 502, so a result handler cannot
                                // tell them apart by the code alone.
                                activity.startActivityForResult(intent, 502);

                            } else {
                                // Same steps as the birthday branch; only the started activity is
                                // WpAnniversary.
                                toName = items.get(holder.getAdapterPosition()).getMemName();
                                if (prefs.getMemberName().contains("Lion")) {
                                    fromName = prefs.getMemberName() + "(" + prefs.getPortName() + ")";

                                } else {
                                    fromName = Helper.memberName(prefs.getMemberName(),"","",prefs.getClubName()) + "\n(" + prefs.getPortName() + ")";

                                }
                                wpNumber = items.get(holder.getAdapterPosition()).getMemMobile();
                                Intent intent = new Intent(activity, WpAnniversary.class);
                                intent.putExtra("toName", toName);
                                intent.putExtra("fromName", fromName);
                                intent.putExtra("wpNumber", wpNumber);
                                activity.startActivityForResult(intent, 502);

                            }
                        }
                    }
                } else {
                    ContactsAction.showGuestDialog(activity);
                }
            }
        });

    }


    /**
     * Callback contract that receives the position of a clicked row or of its card.
     */
    public interface onMainClick { // create an interface
        void onMainClick(int position);

        void onMainCardClick(int position);
    }

    @Override
    public int getItemCount() {
        // The row count always follows the list size, so items has to be non-null once the adapter
        // is attached.
        return items.size();
    }

}
