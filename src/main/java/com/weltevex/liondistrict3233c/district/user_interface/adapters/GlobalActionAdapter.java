/*
 * Shows a list of members, where the adapter's type string decides which cards, captions and
 * buttons each row shows. The base adapter asks for the row layout and holder, then calls setData,
 * which passes each DataItem to CustomViewHolder.bind. bind fills the texts and photo and attaches
 * handlers for calling, messaging, mailing, saving a contact, opening another GlobalList screen or
 * opening a club dialog. The club path runs showClubDialog, which stores the dialog's views in
 * adapter fields, then loadClubs, whose network callback fills them and shows the dialog.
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

public class GlobalActionAdapter extends BaseRecyclerViewAdapter {

    /**
     * Selects the row variant; it is compared with fixed strings such as "rc", "zc", "club" or
     * "blood" in bind, onClick and loadClubs.
     */
    private String type = "";
    private Picasso picasso;
    /**
     * Each constructor sets only one of these two listeners; the other stays null, and onClick
     * skips whichever is null.
     */
    private onMainClick mainClickListener;
    private onMainClick2 mainClickListener2;
    /**
     * Used to launch screens, host dialogs and run contact actions.
     */
    private Activity activity;
    /**
     * Used for the progress indicator, toasts and date formatting.
     */
    private BaseAppCompatActivity baseActivity;


    public GlobalActionAdapter(Context context, String type, onMainClick mainClickListener, Activity activity, BaseAppCompatActivity baseActivity) {
        super(context);
        this.picasso = Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);
        this.type = type;
        this.mainClickListener = mainClickListener;
        this.activity = activity;
        this.baseActivity = baseActivity;
    }

    /**
     * Same as the first constructor except that the profile callback also receives the member
     * number of the tapped row.
     */
    public GlobalActionAdapter(Context context, String type, onMainClick2 mainClickListener, Activity activity, BaseAppCompatActivity baseActivity) {
        super(context);
        this.picasso = Picasso.with(context);
        UiHelper.getDeviceWidthInPercentage(30);
        this.type = type;
        this.mainClickListener2 = mainClickListener;
        this.activity = activity;
        this.baseActivity = baseActivity;
    }


    @Override
    public int getView() {
        return R.layout.district_adapter_region_chairperson;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * Every item in the adapter's data must be a DataItem, or this cast throws.
     */
    @Override
    public void setData(RecyclerView.ViewHolder viewHolder, Object data, int position) {
        ((CustomViewHolder) viewHolder).bind((DataItem) data, position);
    }

    /**
     * Set by showClubDialog and read by the loadClubs callback when the response arrives, so they
     * refer to the most recently opened club dialog.
     */
    ClubAdapter clubAdapter;
    RecyclerView recyclerView;
    LinearLayout noDataLayout;

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.userImage)
        CircleImageView userImage;
        @BindView(R.id.textRegionName)
        XTextView textRegionName;
        @BindView(R.id.textMemName)
        XTextView textMemName;
        @BindView(R.id.textClubName)
        XTextView textClubName;
        @BindView(R.id.btnCALL)
        LinearLayout btnCALL;
        @BindView(R.id.btnSMS)
        LinearLayout btnSMS;
        @BindView(R.id.btnWP)
        LinearLayout btnWP;
        @BindView(R.id.btnMAIL)
        LinearLayout btnMAIL;
        @BindView(R.id.btnUSER)
        LinearLayout btnUSER;
        @BindView(R.id.btnProfile)
        LinearLayout btnProfile;
        @BindView(R.id.lay_guest)
        LinearLayout layGuest;
        @BindView(R.id.dummyView)
        LinearLayout dummyView;

        @BindView(R.id.btn_viewzone)
        AppCompatButton btn_viewzone;

        @BindView(R.id.btn_viewclub)
        AppCompatButton btn_viewclub;

        @BindView(R.id.btn_viewgat)
        AppCompatButton btn_viewgat;

        @BindView(R.id.cardzone)
        CardView cardzone;
        @BindView(R.id.cardclub)
        CardView cardclub;
        @BindView(R.id.cardgat)
        CardView cardgat;

        @BindView(R.id.ll_guide_under)
        LinearLayout ll_guide_under;
        @BindView(R.id.tv_club_under1)
        TextView tv_club_under1;
        @BindView(R.id.tv_club_under2)
        TextView tv_club_under2;
        @BindView(R.id.textcon_sublevel)
        TextView textcon_sublevel;
        @BindView(R.id.textcon_date)
        TextView textcon_date;


        /**
         * Set at the start of bind. The click handlers read it through getDataItem when tapped, so
         * a reused holder acts on the item it currently shows.
         */
        DataItem dataItem;

        public CustomViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class, which throws if any
            // id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }

        /**
         * bind registers this listener only on the profile button. Rows of type "blood" ignore the
         * tap. getAdapterPosition is read at click time, so it gives the row's current position
         * rather than the one passed to bind.
         */
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btnProfile) {
                if (!type.equals("blood")) {
                    if (mainClickListener != null) {
                        mainClickListener.onMainClick(getAdapterPosition());
                    }
                    if (mainClickListener2 != null) {
                        mainClickListener2.onMainClick(getAdapterPosition(), dataItem.getMemNo());
                    }
                }
            }

        }


        public void bind(DataItem data, int i) {

            this.dataItem = data;
            // First pass sets card visibility by type. "zc" makes the zone card INVISIBLE, so it
            // keeps its space in the layout, whereas GONE in the other cases removes it. Only the
            // "Guiding Lion" case touches ll_guide_under.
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




            // Second pass builds the caption. rc, zc and dc put the post name for the type before
            // a region, zone or portfolio name; for example, type "zc" with zone name "Zone 4"
            // gives that post name followed by " - Zone 4". core and micro use the portfolio name
            // alone, and other types use only the post name.
            String post = "";
            switch (type) {
                case "rc":
                    post = Helper.getPostName(type) + " - " + data.getRegionName();
                    break;
                case "zc":
                    post = Helper.getPostName(type) + " - " + data.getZoneName();
                    break;
                case "dc":
                    post = Helper.getPostName(type) + " - " + data.getPortName();
                    break;
                case "core":
                    post = data.getPortName();
                    break;
                case "micro":
                    post = data.getPortName();
                    break;
                default:
                    post = Helper.getPostName(type);
                    break;
            }

            // An empty caption hides the caption view instead of showing a blank line.
            if (post.equals("")) {
                textRegionName.setVisibility(View.GONE);
            } else {
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(post);
            }


            // Third pass fills the per-type fields. Several branches below re-show the caption
            // view and overwrite its text, so for those types the caption from the second pass is
            // replaced.
            if (type.equals("fromGAT")) {
                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(data.getGatTitle());
                textClubName.setText(data.getClubName());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());
            } else if (type.equals(Helper.getMemType(13))) {
                if (data.getMemIsmjf().equals("PMJF")) {
                    textRegionName.setVisibility(View.GONE);
                    textcon_sublevel.setVisibility(View.VISIBLE);
                    textcon_date.setVisibility(View.VISIBLE);

                    // The sublevel value is placed between the fixed words "PMJF" and "Diamond",
                    // each separated by two spaces.
                    textcon_sublevel.setText("PMJF  " + data.getCon_sublevel() + "  Diamond");
                    // An empty date string hides the date line instead of passing it to the date
                    // formatter.
                    if (data.getCon_date().equals("")) {
                        textcon_date.setVisibility(View.GONE);
                    } else {
                        textcon_date.setVisibility(View.VISIBLE);
                        textcon_date.setText(baseActivity.receiveDateDDMMYYYY(data.getCon_date()));
                    }

                } else {
                    textRegionName.setVisibility(View.VISIBLE);
                    textcon_sublevel.setVisibility(View.GONE);
                    textcon_date.setVisibility(View.GONE);
                }
                // Written in both cases; in the PMJF case the caption is hidden, so this text is
                // not seen.
                textRegionName.setText(data.getMemIsmjf());

                textClubName.setText(data.getClubName());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());

            } else if (type.equals("club")) {

                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(data.getMemType());

                textClubName.setText(data.getClubName());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());

            } else if (type.equals("district_leodistrict")) {

                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(data.getLeoport_portfolioname());

                textClubName.setText(data.getClubName());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());


            } else if (type.equals("blood")) {

                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(data.getMemType());

                textClubName.setText(data.getClubName());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());

            } else if (type.equals("Guiding Lion")) {

                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(data.getMemType());

                textClubName.setText(data.getClubName());
                tv_club_under1.setText(data.getClub1());
                tv_club_under2.setText(data.getClub2());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());

            } else if (type.equals("ded")) {

                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(data.getPortName());

                textClubName.setText(data.getClubName());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());

            } else if (type.equals("gat")) {

                textRegionName.setVisibility(View.VISIBLE);
                textRegionName.setText(data.getPortName());

                textClubName.setText(data.getClubName());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());

            } else {
                textClubName.setText(data.getClubName());
                textMemName.setText(Helper.memberName(data.getMemName(), data.getMemIsmjf(), type, data.getClubName()));
                loadPhoto(userImage, data.getMemPhoto());
            }


            // Listeners are attached again on each bind. The handlers read the item through
            // getDataItem when tapped instead of capturing data, so they follow the holder's
            // current item.
            btnProfile.setOnClickListener(this);
            btnCALL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "call");
                    // The button view is passed along with the number to the contact action.
                    ContactsAction.actionCall(activity, getDataItem().getMemMobile(), btnCALL);
                }
            });
            btnSMS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "sms");
                    ContactsAction.sendSms(activity, getDataItem().getMemMobile(), btnSMS);
                }
            });
            btnUSER.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "add");
                    ContactsAction.addContact(activity, getDataItem().getMemName(), getDataItem().getMemMobile(), btnUSER);
                }
            });
            btnMAIL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "mail");
                    ContactsAction.sendEmail(activity, getDataItem().getMemEmail(), btnMAIL);
                }
            });
            btnWP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("tag", "wp");
                    ContactsAction.sendWhatsApp(activity, getDataItem().getMemMobile(), btnWP);
                }
            });

            // Opens another GlobalList screen listing "zc" rows for this item's region.
            btn_viewzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("click", "view zone");

                    Intent intent = new Intent(activity, GlobalList.class);
                    intent.putExtra("type", "zc");
                    intent.putExtra("from", "viewZone");
                    intent.putExtra("region_id", getDataItem().getRegionId());

                    activity.startActivity(intent);
                }
            });

            // Opens GlobalList in "fromGAT" mode for this item's region and passes the region name
            // as the title. The "" + prefix turns a null name into the text "null" instead of
            // passing null.
            btn_viewgat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("click", "TEAM GAT");

                    Intent intent = new Intent(activity, GlobalList.class);
                    intent.putExtra("type", "fromGAT");
                    intent.putExtra("region_title", "" + getDataItem().getRegionName());
                    intent.putExtra("from", "GAT");
                    intent.putExtra("region_id", getDataItem().getRegionId());
                    activity.startActivity(intent);
                }
            });

            // The club dialog is built here but shown only after its network response arrives.
            btn_viewclub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("click", "view club");

                    showClubDialog(getDataItem());
                }
            });


        }

        /**
         * Loads the member photo from a fixed base path joined with memPhoto and shows
         * district_pin until it arrives. Both callback methods are empty, so success and failure
         * are not reported anywhere.
         */
        public void loadPhoto(CircleImageView userImage, String memPhoto) {

            picasso.load("https://members.example/lion_ass/images/member/" + memPhoto)
                    .placeholder(R.drawable.district_pin)
                    .into(userImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
        }

        /**
         * Used by the click handlers so they read the item bound most recently rather than one
         * captured earlier.
         */
        public DataItem getDataItem() {
            return dataItem;
        }
    }


    /**
     * Profile tap callback that receives only the adapter position.
     */
    public interface onMainClick {
        void onMainClick(int i);
    }

    /**
     * Profile tap callback that receives the adapter position and the member number.
     */
    public interface onMainClick2 {
        void onMainClick(int i, String memNo);
    }

    /**
     * Builds the club dialog without showing it; loadClubs shows it once a response arrives. The
     * cast requires the adapter's activity to be a BaseAppCompatActivity, or a ClassCastException
     * is thrown.
     */
    private void showClubDialog(DataItem dataItem) {

        View view = LayoutInflater.from(activity).inflate(R.layout.district_dialog_club_display, null);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);


        // Stored in adapter fields so that the response callback can switch between the list and
        // the empty state.
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noDataLayout = (LinearLayout) view.findViewById(R.id.ll_no_data_found);

        // A fresh ClubAdapter is created for each dialog and replaces the one held by the previous
        // dialog.
        clubAdapter = new ClubAdapter(activity, (BaseAppCompatActivity) activity);
        if (recyclerView != null)
            recyclerView.setAdapter(clubAdapter);

        // Both ids are passed; loadClubs uses the region id for "rc" and the zone id for "zc".
        loadClubs(dataItem.getRegionId(), dataItem.getZoneId(), dialog);
    }

    // Loads clubs by region for "rc" and by zone for "zc"; the dialog is shown once a response arrives
    private void loadClubs(String regionId, String zoneId, Dialog dialog) {
        Callback<ClubResponse> callback = new Callback<ClubResponse>() {
            @Override
            public void onResponse(Call<ClubResponse> call, Response<ClubResponse> response) {

                // The dialog is shown for any HTTP response, successful or not; the branches below
                // only decide whether it shows clubs or the no-data layout.
                baseActivity.stopProgress();

                dialog.show();

                if (response.isSuccessful()) {

                    // A successful HTTP response can still carry a false status, which is handled
                    // like an HTTP error.
                    if (response.body().isStatus()) {
                        ArrayList<ClubItem> data = response.body().getData();
                        if (clubAdapter != null) {
                            // Clearing first makes the new list replace the adapter's contents
                            // instead of adding to them.
                            clubAdapter.clear();
                            clubAdapter.addAll(data);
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

            // On a transport failure the dialog is never shown; only a toast with the throwable's
            // text appears.
            @Override
            public void onFailure(Call<ClubResponse> call, Throwable t) {
                baseActivity.stopProgress();
                baseActivity.toast(t.toString());
            }
        };
        // Progress starts before the request is queued, and each callback path stops it.
        baseActivity.startProgress(true);
        Log.d("getDetail", "--------------------" + regionId + " : zone id" + zoneId);
        // Only "rc" and "zc" issue a request, matching the types for which bind shows the club
        // card.
        if (type.equals("rc"))
            WebServiceHelper.getClubByRegion(regionId).enqueue(callback);
        else if (type.equals("zc"))
            WebServiceHelper.getClubByZone(zoneId).enqueue(callback);

    }
}
