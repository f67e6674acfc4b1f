/*
 * Lists zone entries as cards with a member photo, zone, club and member name and mobile number.
 * Each card has five action buttons wired to ContactsAction helpers, and the list can be searched
 * by member name. Binding reads the shared zones list by position. getFilter builds a single
 * ZoneFilter that keeps a copy of that list and matches member names against the query off the UI
 * thread. The filter then clears and refills zones before notifying the adapter, so search results
 * replace the contents of the very list the caller passed in.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.utils.ContactsAction;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyZoneListModel;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RCMyZoneAdapter extends RecyclerView.Adapter<RCMyZoneAdapter.ZoneViewHolder> implements Filterable {

    /**
     * The same object as the caller's list; ZoneFilter rewrites its contents on every published
     * result.
     */
    public ArrayList<RCMyZoneListModel.MyZone> zones = null;
    public Activity activity;
    /**
     * Built on the first getFilter call and reused for every later search.
     */
    public Filter filter;

    public RCMyZoneAdapter(Activity activity, ArrayList<RCMyZoneListModel.MyZone> zones){
        this.zones = zones;
        this.activity = activity;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_cardview_myzone_list,parent,false);
        return new ZoneViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {

        final RCMyZoneListModel.MyZone zone = zones.get(position);

        // A missing or empty photo shows the district pin; otherwise the image is loaded from the
        // server into the card.
        if (zone.getMem_photo() == null || zone.getMem_photo().equals("")){
            holder.memberImage.setImageResource(R.drawable.district_pin);
        } else {
            // The URL is the lions.server system property, falling back to its default, plus the
            // member images path and the stored photo file name.
            String memberImageUrl = System.getProperty("lions.server", "https://districtconnect.example/") + "lion_ass/images/member/" + zone.getMem_photo();
            CustomGlide.loadCircleImageView(activity, memberImageUrl, holder.memberImage, holder.progressBar);
        }
        // Texts are trimmed; a null in any of these four fields throws before the listeners below
        // are set.
        holder.zoneNameView.setText(zone.getZone_name().trim());
        holder.clubNameView.setText(zone.getClub_name().trim());
        holder.memberNameView.setText(zone.getMem_name().trim());
        holder.mobileView.setText(zone.getMem_mobile().trim());

        // Each bind replaces the listeners with ones that capture this row's zone, so recycled
        // cards act on the entry they currently show.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsAction.actionCall(getActivity(RCMyZoneAdapter.this), zone.getMem_mobile(),v);
            }
        });

        holder.smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsAction.sendSms(getActivity(RCMyZoneAdapter.this), zone.getMem_mobile(),v);
            }
        });

        holder.whatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsAction.sendWhatsApp(getActivity(RCMyZoneAdapter.this), zone.getMem_mobile(),v);
            }
        });

        holder.emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the email field, while call, SMS and WhatsApp use the mobile number.
                ContactsAction.sendEmail(getActivity(RCMyZoneAdapter.this), zone.getMem_email(),v);
            }
        });

        holder.addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the member name together with the mobile number.
                ContactsAction.addContact(getActivity(RCMyZoneAdapter.this), zone.getMem_name(), zone.getMem_mobile(), v);
            }
        });
    }

    @Override
    public Filter getFilter() {
        // Because the filter is created once, its copy of zones is taken at this first call;
        // entries added afterwards are not searched.
        if(filter == null) {
            filter = new ZoneFilter(this,zones);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    public class ZoneViewHolder extends RecyclerView.ViewHolder{
        public ImageView callButton;
        public ImageView smsButton;
        public ImageView whatsAppButton;
        public ImageView emailButton;
        public ImageView addContactButton;

        public CircleImageView memberImage;
        public TextView zoneNameView;
        public TextView memberNameView;
        public TextView clubNameView;
        public TextView mobileView;
        public CircleProgressBar progressBar;

        public ZoneViewHolder(View itemView) {
            super(itemView);
            callButton = (ImageView) itemView.findViewById(R.id.imgCall);
            smsButton = (ImageView) itemView.findViewById(R.id.imgSms);
            whatsAppButton = (ImageView) itemView.findViewById(R.id.imgWhatsapp);
            emailButton = (ImageView) itemView.findViewById(R.id.imgMail);
            addContactButton = (ImageView) itemView.findViewById(R.id.imgAddContact);

            memberImage = (CircleImageView) itemView.findViewById(R.id.imgMember);
            zoneNameView = (TextView) itemView.findViewById(R.id.tvZoneName);
            memberNameView = (TextView) itemView.findViewById(R.id.tvMemberName);
            clubNameView = (TextView) itemView.findViewById(R.id.tvClubName);
            mobileView = (TextView) itemView.findViewById(R.id.tvMobileNo);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    public class ZoneFilter extends Filter {
        public final RCMyZoneAdapter adapter;
        public final List<RCMyZoneListModel.MyZone> originalZones;
        public final List<RCMyZoneListModel.MyZone> filteredZones;

        public ZoneFilter(RCMyZoneAdapter adapter, List<RCMyZoneListModel.MyZone> originalZones) {
            super();
            this.adapter = adapter;
            // The copy keeps the full set when publishResults clears zones; without it each query
            // would only narrow the previous result.
            this.originalZones = new LinkedList<>(originalZones);
            this.filteredZones = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Each run fills a new result list of its own.
            final List<RCMyZoneListModel.MyZone> filteredZones = new ArrayList<>();
            final FilterResults filterResults = new FilterResults();
            // An empty query copies every saved entry back, which restores the full list when the
            // search text is cleared.
            if (charSequence.length() == 0) {
                filteredZones.addAll(originalZones);
            } else {
                // Case-insensitive substring match on the member name, not the zone name: query
                // "ALP" becomes "alp" and keeps an entry whose member is "Member Alpha", even when
                // its zone name has no "alp".
                final String filterPattern = charSequence.toString().toLowerCase();

                for (final RCMyZoneListModel.MyZone zone : originalZones) {
                    if (zone.getMem_name().toLowerCase().contains(filterPattern)) {
                        filteredZones.add(zone);
                    }
                }
            }
            filterResults.values = filteredZones;
            filterResults.count = filteredZones.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; the cast holds because performFiltering always returns an
            // ArrayList. Refilling in place keeps the adapter's reference to the list valid.
            zones.clear();
            zones.addAll((ArrayList<RCMyZoneListModel.MyZone>) filterResults.values);
            // Rebinds all rows, since any number of entries may have been added or removed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Static accessor the click listeners use to reach the hosting activity.
     */
    public static Activity getActivity(RCMyZoneAdapter adapter){
        return adapter.activity;
    }
}
