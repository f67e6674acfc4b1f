/*
 * Lists the user's clubs as cards with logo, name, founding date and member count, opens a club's
 * detail screen on tap, and supports search by club name. RecyclerView calls onCreateViewHolder
 * and onBindViewHolder against the shared clubs list. getFilter lazily builds one ClubFilter that
 * keeps a copy of that list, filters the copy by name on the filter's worker thread, and then
 * rewrites clubs in place before notifying the adapter. Because each result refills the same list
 * object, the caller's list changes with every search.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.RCMyClubsDetailActivity;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RCMyClubAdapter extends RecyclerView.Adapter<RCMyClubAdapter.ClubViewHolder> implements Filterable{

    /**
     * Shared with the caller and with ClubFilter, which clears and refills it each time a search
     * result is published.
     */
    public ArrayList<RCMyClubListModel.MyClub> clubs = null;
    public Activity activity;
    /**
     * Created on the first getFilter call and reused for every later search.
     */
    public Filter filter;

    public RCMyClubAdapter(Activity activity, ArrayList<RCMyClubListModel.MyClub> clubs){
        this.clubs = clubs;
        this.activity = activity;
    }

    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_cardview_myclub_list,parent,false);
        return new ClubViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ClubViewHolder holder, int position) {

        final RCMyClubListModel.MyClub club = clubs.get(position);

        // Rows without a logo show the district pin at half opacity; the else branch sets opacity
        // back to 1.0 because a recycled holder may still carry the 0.5 alpha from an earlier row.
        if (club.getClub_logo() == null || club.getClub_logo().equals("")){
            holder.logoImage.setAlpha(0.5f);
            holder.logoImage.setImageResource(R.drawable.district_pin);
        } else {
            holder.logoImage.setAlpha(1.0f);
            // The logo URL is the base from the lions.server system property, or its built-in
            // default when that property is unset, followed by the member images path and the
            // stored file name.
            String clubLogoUrl = System.getProperty("lions.server", "https://districtconnect.example/") + "lion_ass/images/member/" + club.getClub_logo();
            CustomGlide.loadCircleImageView(activity, clubLogoUrl, holder.logoImage, holder.progressBar);
        }
        holder.nameView.setText(club.getClub_name().trim());
        holder.estDateView.setText(Utils.dateFormat(club.getClub_est_date()));
        holder.totalMembersView.setText("Total Members : " + club.getTotal_member().trim());

        // A fresh listener is set on every bind and captures this row's club, so a recycled card
        // never opens the club it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(RCMyClubAdapter.this), RCMyClubsDetailActivity.class);
                // The detail screen receives the club number under the "clubNo" key.
                intent.putExtra("clubNo",club.getClub_no());
                getActivity(RCMyClubAdapter.this).startActivity(intent);
            }
        });
    }

    @Override
    public Filter getFilter() {
        // Because the filter is built once, its copy of clubs is taken at this first call; entries
        // added to the list later are not searched.
        if(filter == null) {
            filter = new ClubFilter(this,clubs);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return clubs.size();
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder{

        public CircleImageView logoImage;
        public TextView nameView;
        public TextView estDateView;
        public TextView totalMembersView;
        public CircleProgressBar progressBar;

        public ClubViewHolder(View itemView) {
            super(itemView);
            logoImage = (CircleImageView) itemView.findViewById(R.id.imgClub);
            nameView = (TextView) itemView.findViewById(R.id.tvClubName);
            estDateView = (TextView) itemView.findViewById(R.id.tvClubDate);
            totalMembersView = (TextView) itemView.findViewById(R.id.tvTotalMembers);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    public class ClubFilter extends Filter {
        public final RCMyClubAdapter adapter;
        public final List<RCMyClubListModel.MyClub> originalClubs;
        public final List<RCMyClubListModel.MyClub> filteredClubs;

        public ClubFilter(RCMyClubAdapter adapter, List<RCMyClubListModel.MyClub> originalClubs) {
            super();
            this.adapter = adapter;
            // The copy keeps the full set while publishResults clears and refills the adapter's
            // list; filtering the adapter's own list instead would make each query search only the
            // previous result.
            this.originalClubs = new LinkedList<>(originalClubs);
            this.filteredClubs = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // A fresh result list is built on every run, so results still being published are
            // never changed underneath.
            final List<RCMyClubListModel.MyClub> filteredClubs = new ArrayList<>();
            final FilterResults filterResults = new FilterResults();
            // An empty query returns the whole saved copy, which restores the full list when the
            // search text is cleared.
            if (charSequence.length() == 0) {
                filteredClubs.addAll(originalClubs);
            } else {
                // Matching is a case-insensitive substring test: query "Nor" becomes "nor" and
                // keeps a club named "North Lions", because "north lions" contains it.
                final String filterPattern = charSequence.toString().toLowerCase();

                for (final RCMyClubListModel.MyClub club : originalClubs) {
                    if (club.getClub_name().toLowerCase().contains(filterPattern)) {
                        filteredClubs.add(club);
                    }
                }
            }
            filterResults.values = filteredClubs;
            filterResults.count = filteredClubs.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread after performFiltering; the cast holds because
            // performFiltering always stores an ArrayList. The list is rewritten in place, so the
            // adapter and the caller see the same result.
            clubs.clear();
            clubs.addAll((ArrayList<RCMyClubListModel.MyClub>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used by the click listener to reach the activity that starts the detail screen.
     */
    public static Activity getActivity(RCMyClubAdapter adapter){
        return adapter.activity;
    }
}
