/*
 * Shows DataItem records as RecyclerView rows. The type string given to the constructor decides
 * which cards, labels and buttons each row shows and which DataItem field fills its title line.
 * BaseRecyclerViewAdapter calls getView for the row layout, getViewHolder to wrap each inflated
 * row and setData to hand an item to CustomViewHolder.bindItem. Each row's contact buttons pass
 * the member's mobile or email to ContactsAction, the zone and GAT buttons open GlobalList with
 * extras, and the club button opens a dialog whose list loadClubs fetches through
 * WebServiceHelper. The dialog's list, empty-state layout and ClubAdapter sit in adapter fields
 * that the network callback reads when the response arrives.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.clubResponse.ClubItem;
import com.weltevex.liondistrict3233c.district.retroresponse.clubResponse.ClubResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.activities.GlobalList;
import com.weltevex.liondistrict3233c.district.utills.ContactsAction;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Created once per adapter from the constructor's context and reused to load every row photo.
     */
    public Picasso picasso;
    /**
     * Only one of these two listeners is set, depending on which constructor ran. The other stays
     * null, and onClick checks each one for null.
     */
    public onMainClick mainClickListener;
    public onMainClick2 mainClickListener2;
    /**
     * Used for contact actions, for starting GlobalList and for building the club dialog.
     * showClubDialog casts it to BaseAppCompatActivity, so it must be one.
     */
    public Activity activity;
    /**
     * Replaced by each showClubDialog call and read later by the loadClubs callback.
     */
    public ClubAdapter clubAdapter;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    /**
     * Provides the progress indicator, toasts and date formatting.
     */
    public BaseAppCompatActivity baseActivity;
    /**
     * Row mode, compared by equals and switch in bindItem, onClick and loadClubs, so it must not
     * be null.
     */
    public String type = "";

    public GListAdapter(Context context, String type, onMainClick mainClickListener, Activity activity, BaseAppCompatActivity baseActivity) {
        super(context);
        picasso = Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);
        this.type = type;
        this.mainClickListener = mainClickListener;
        this.activity = activity;
        this.baseActivity = baseActivity;
    }

    /**
     * Same setup as the first constructor, but taps report the member number as well as the
     * position.
     */
    public GListAdapter(Context context, String type, onMainClick2 mainClickListener2, Activity activity, BaseAppCompatActivity baseActivity) {
        super(context);
        picasso = Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);
        this.type = type;
        this.mainClickListener2 = mainClickListener2;
        this.activity = activity;
        this.baseActivity = baseActivity;
    }

    @Override
    public int getView() {
        // Every row inflates this one layout whatever the type; bindItem then shows or hides parts
        // of it.
        return R.layout.district_adapter_region_chairperson;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * The casts assume the base adapter only passes DataItem objects and holders made by
     * getViewHolder; anything else throws ClassCastException.
     */
    @Override
    public void setData(RecyclerView.ViewHolder viewHolder, Object item, int position) {
        ((CustomViewHolder) viewHolder).bindItem((DataItem) item, position);
    }

    /**
     * Holds one row's views and the DataItem they currently show. RecyclerView reuses holders
     * across positions, so bindItem sets visibility, text and listeners again on every call.
     */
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

        @BindView(R.id.btn_viewzone)
        public AppCompatButton btn_viewzone;

        @BindView(R.id.btn_viewclub)
        public AppCompatButton btn_viewclub;

        @BindView(R.id.btn_viewgat)
        public AppCompatButton btn_viewgat;

        @BindView(R.id.cardzone)
        public CardView cardzone;

        @BindView(R.id.cardclub)
        public CardView cardclub;

        @BindView(R.id.cardgat)
        public CardView cardgat;

        @BindView(R.id.ll_guide_under)
        public LinearLayout ll_guide_under;

        @BindView(R.id.tv_club_under1)
        public TextView tv_club_under1;

        @BindView(R.id.tv_club_under2)
        public TextView tv_club_under2;

        @BindView(R.id.textcon_sublevel)
        public TextView textcon_sublevel;

        @BindView(R.id.textcon_date)
        public TextView textcon_date;

        /**
         * The item last bound. Click listeners read this field when clicked, so they act on
         * whatever item the holder shows at that moment.
         */
        public DataItem item;

        public CustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindItem(DataItem item, int position) {
            this.item = item;

            // Card choice by type: "rc" shows the zone and club cards; "zc" keeps the zone card's
            // space but hides it with INVISIBLE; "Guiding Lion" hides all three cards and shows
            // the under-clubs block; any other type hides all three. The GAT card is GONE in every
            // branch.
            if (type.equals("rc")) {
                cardzone.setVisibility(View.VISIBLE);
                cardclub.setVisibility(View.VISIBLE);
                cardgat.setVisibility(View.GONE);
            } else if (type.equals("zc")) {
                cardzone.setVisibility(View.INVISIBLE);
                cardclub.setVisibility(View.VISIBLE);
                cardgat.setVisibility(View.GONE);
            } else if (type.equals("Guiding Lion")) {
                cardzone.setVisibility(View.GONE);
                cardclub.setVisibility(View.GONE);
                cardgat.setVisibility(View.GONE);
                ll_guide_under.setVisibility(View.VISIBLE);
            } else {
                cardzone.setVisibility(View.GONE);
                cardclub.setVisibility(View.GONE);
                cardgat.setVisibility(View.GONE);
            }

            // Builds the title text. For "rc" a post name P and region R give "P - R"; "zc" uses
            // the zone name and "dc" the port name in the same form; "micro" and "core" use the
            // port name alone; any other type uses the post name alone.
            String posName = "";
            switch (type) {
                case "rc":
                    posName = Helper.getPostName(type) + " - " + this.item.getRegionName();
                    break;
                case "zc":
                    posName = Helper.getPostName(type) + " - " + this.item.getZoneName();
                    break;
                case "dc":
                    posName = Helper.getPostName(type) + " - " + this.item.getPortName();
                    break;
                case "micro":
                case "core":
                    posName = this.item.getPortName();
                    break;
                default:
                    posName = Helper.getPostName(type);
                    break;
            }

            // An empty title hides the label instead of showing a blank line.
            if (posName.equals("")) {
                textRegionName.setVisibility(View.GONE);
            } else {
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(posName);
            }

            // This second chain runs per type and in most branches forces the title visible and
            // overwrites its text with another field. The posName set above survives only for
            // types that reach the final else.
            if (type.equals("fromGAT")) {
                textRegionName.setVisibility(View.VISIBLE);
                //set GAT
                textRegionName.setText(item.getGatTitle());
                textClubName.setText(item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else if (type.equals(Helper.getMemType(13))) {
                if (this.item.getMemIsmjf().equals("PMJF")) {
                    textRegionName.setVisibility(View.GONE);
                    textcon_sublevel.setVisibility(View.VISIBLE);
                    textcon_date.setVisibility(View.VISIBLE);
                    // For example, a sublevel of "3" displays as "PMJF  3  Diamond".
                    textcon_sublevel.setText("PMJF" + "  " + item.getCon_sublevel() + "  Diamond");
                    if (item.getCon_date().equals(""))
                        textcon_date.setVisibility(View.GONE);
                    else {
                        textcon_date.setVisibility(View.VISIBLE);
                        textcon_date.setText(baseActivity.receiveDateDDMMYYYY(item.getCon_date()));
                    }
                } else {
                    textRegionName.setVisibility(View.VISIBLE);
                    textcon_sublevel.setVisibility(View.GONE);
                    textcon_date.setVisibility(View.GONE);
                }

                textRegionName.setText(item.getMemIsmjf());
                textClubName.setText(item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else if (type.equals("club")) {
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(item.getMemType());
                textClubName.setText(item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else if (type.equals("district_leodistrict")) {
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(item.getLeoport_portfolioname());
                textClubName.setText(item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else if (type.equals("blood")) {
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(item.getMemType());
                textClubName.setText(item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else if (type.equals("Guiding Lion")) {
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(item.getMemType());
                textClubName.setText(item.getClubName());
                tv_club_under1.setText(item.getClub1());
                tv_club_under2.setText(item.getClub2());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else if (type.equals("ded")) {
                //set DED
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(item.getPortName());
                textClubName.setText(item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else if (type.equals("gat")) {
                //set GAT
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(item.getPortName());
                textClubName.setText(item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else if (type.equals("ras")) {
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(item.getPortName());
                textClubName.setText(item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            } else {
                textClubName.setText(this.item.getClubName());
                textMemName.setText(Helper.memberName(this.item.getMemName(), this.item.getMemIsmjf(), type, this.item.getClubName()));
                loadPhoto(userImage, item.getMemPhoto());
            }

            // Profile taps go to this holder's onClick. The other buttons get new listeners on
            // each bind, which replace the ones set for the previous item.
            btnProfile.setOnClickListener(this);

            //for call click
            btnCALL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "call");
                    ContactsAction.actionCall(activity, CustomViewHolder.this.item.getMemMobile(), btnCALL);
                }
            });

            //for sms click
            btnSMS.setOnClickListener(view -> {
                Log.d("tag", "sms");
                ContactsAction.sendSms(activity, this.item.getMemMobile(), btnSMS);
            });

            //for add user click
            btnUSER.setOnClickListener(view -> {
                Log.d("tag", "add");
                ContactsAction.addContact(activity, this.item.getMemName(), this.item.getMemMobile(), btnUSER);
            });

            //for email click
            btnMAIL.setOnClickListener(view -> {
                Log.d("tag", "mail");
                ContactsAction.sendEmail(activity, this.item.getMemEmail(), btnMAIL);
            });

            //for whatsApp click
            btnWP.setOnClickListener(view -> {
                Log.d("tag", "wp");
                ContactsAction.sendWhatsApp(activity, this.item.getMemMobile(), btnWP);
            });

            // Opens GlobalList with type "zc", from "viewZone" and this item's region id.
            btn_viewzone.setOnClickListener(view -> {
                Log.d("click", "view zone");
                Intent intent = new Intent(activity, GlobalList.class);
                intent.putExtra("type", "zc");
                intent.putExtra("from", "viewZone");
                intent.putExtra("region_id", this.item.getRegionId());
                activity.startActivity(intent);
            });


            btn_viewgat.setOnClickListener(view -> {
                Log.d("click", "TEAM GAT");
                Intent intent = new Intent(activity, GlobalList.class);
                intent.putExtra("type", "fromGAT");
                // Appending "" turns a null region name into the text "null", so the extra is
                // never null.
                intent.putExtra("region_title", this.item.getRegionName() + "");
                intent.putExtra("from", "GAT");
                intent.putExtra("region_id", this.item.getRegionId());
                activity.startActivity(intent);
            });

            // Passes the item bound at click time; the dialog and its request are built only then.
            btn_viewclub.setOnClickListener(view -> {
                Log.d("click", "view club");
                showClubDialog(this.item);
            });

        }

        /**
         * Builds the photo address from a fixed base path plus the item's file name and shows the
         * pin drawable while it loads. The callback does nothing on either success or error.
         */
        public void loadPhoto(CircleImageView imageView, String profilePicture) {
            picasso.load("https://photos.example/lion_ass/images/member/" + profilePicture)
                    .placeholder(R.drawable.district_pin)
                    .into(imageView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

        /**
         * Profile taps on "blood" rows do nothing. Otherwise whichever listener is set receives
         * getAdapterPosition(), which is -1 (NO_POSITION) while the row is being removed. The
         * second listener also receives the bound member's number.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnProfile:
                    if (!type.equals("blood")) {
                        if (mainClickListener != null) {
                            mainClickListener.onMainClick(getAdapterPosition());
                        }
                        if (mainClickListener2 != null) {
                            mainClickListener2.onMainClick(getAdapterPosition(), item.getMemNo());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives a profile tap with only the row position.
     */
    public interface onMainClick {
        void onMainClick(int position);
    }

    /**
     * Receives a profile tap with the row position and the member number.
     */
    public interface onMainClick2 {
        void onMainClick(int position, String memNo);
    }


    /**
     * Builds an untitled dialog around the club list layout but does not show it. Only the
     * loadClubs response callback shows it, so it never appears when the request fails.
     */
    public final void showClubDialog(DataItem item) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.district_dialog_club_display, null);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataLayout = view.findViewById(R.id.ll_no_data_found);
        // Throws ClassCastException if the adapter was built with an activity that is not a
        // BaseAppCompatActivity.
        clubAdapter = new ClubAdapter(activity, (BaseAppCompatActivity) activity);

        // If the layout has no recyclerView, the clubs are still fetched, but there is no list to
        // show them in.
        if (recyclerView != null)
            recyclerView.setAdapter(clubAdapter);

        loadClubs(item.getRegionId(), item.getZoneId(), dialog);
    }

    /**
     * Chooses the request by type: "rc" fetches the region's clubs using regionId, and "zc"
     * fetches the zone's clubs using zoneId. Both requests share one callback.
     */
    public final void loadClubs(String regionId, String zoneId, Dialog dialog) {
        Callback<ClubResponse> callback = new Callback<ClubResponse>() {
            @Override
            public void onResponse(Call<ClubResponse> call, Response<ClubResponse> response) {
                // Every HTTP response stops the progress indicator and shows the dialog. A
                // non-success status, or a body whose status is false, hides the list and shows
                // the no-data layout.
                baseActivity.stopProgress();
                dialog.show();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        ArrayList<ClubItem> clubItems = response.body().getData();
                        if (clubAdapter != null) {
                            // Clears the adapter before adding, so the list holds only the clubs
                            // from this response.
                            clubAdapter.clear();
                            clubAdapter.addAll(clubItems);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClubResponse> call, Throwable t) {
                // On a network or parsing failure the only feedback is a toast with the exception
                // text; the dialog stays hidden.
                baseActivity.stopProgress();
                baseActivity.toast(t.toString());
            }
        };

        // Starts the progress indicator before the call is queued; the callback stops it when the
        // call ends.
        baseActivity.startProgress(true);
        Log.d("getDetail", "--------------------" + regionId + " : zone id" + zoneId);
        if (type.equals("rc")) {
            WebServiceHelper.getClubByRegion(regionId).enqueue(callback);
        } else if (type.equals("zc")) {
            WebServiceHelper.getClubByZone(zoneId).enqueue(callback);
        }
    }
}
