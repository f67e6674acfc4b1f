/*
 * Shows one card per entry of clubNames, each holding a nested list of the donors whose club name
 * equals it. On every bind the full donors list is filtered for the card's club, the holder's own
 * GListAdapter is cleared and refilled, and the open state is read from openClubs. A tap toggles
 * the club's name in openClubs and applies showOpen to that holder only, without notifying the
 * adapter. Because the state is keyed by name rather than by view, a recycled card shows the state
 * of the club it now holds.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Blood donors grouped by club: one card per club name, which opens to list that club's donors in
 * "blood" member rows.
 */
public class BloodGroupAdapter extends RecyclerView.Adapter<BloodGroupAdapter.ClubViewHolder> {

    public Context context;
    /**
     * The full list; each bind scans all of it, so binding one card costs a pass over every donor.
     */
    public List<DataItem> donors;
    public BaseAppCompatActivity baseActivity;
    public ArrayList<String> clubNames;
    /**
     * Names of the clubs whose cards are open, so a recycled card shows its own state.
     */
    public Set<String> openClubs = new HashSet<>();

    /**
     * clubNames are the distinct club names of donors, in the order the cards show them.
     */
    public BloodGroupAdapter(Context context, List<DataItem> donors, BaseAppCompatActivity baseActivity, ArrayList<String> clubNames) {
        this.context = context;
        this.donors = donors;
        this.baseActivity = baseActivity;
        this.clubNames = clubNames;
    }

    @Override
    public int getItemCount() {
        // Two equal names in clubNames give two cards that share one open state.
        return clubNames.size();
    }

    @NonNull
    @Override
    public ClubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.district_adpt_blood_club_list, parent, false);
        return new ClubViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ClubViewHolder holder, int position) {
        final String clubName = clubNames.get(position);
        holder.clubNameView.setText(clubName);

        // The club's donors, matched exactly on the club name.
        ArrayList<DataItem> clubDonors = new ArrayList<>();
        for (DataItem donor : donors) {
            // Equality is tested from the club side, so a donor with a null club name matches no
            // card.
            if (clubName.equals(donor.getClubName())) {
                clubDonors.add(donor);
            }
        }
        // Cleared first because a recycled holder still has the previous club's donors; addAll
        // alone would append to them.
        holder.donorsAdapter.clear();
        holder.donorsAdapter.addAll(clubDonors);
        showOpen(holder, openClubs.contains(clubName));

        holder.viewMoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openClubs.contains(clubName)) {
                    openClubs.remove(clubName);
                } else {
                    openClubs.add(clubName);
                }
                // Only this holder is redrawn; no notify call is made.
                showOpen(holder, openClubs.contains(clubName));
            }
        });
    }

    public final void showOpen(ClubViewHolder holder, boolean open) {
        // GONE frees the list's space, so a closed card shrinks to its header.
        holder.donorList.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.viewMoreIcon.setImageResource(open ? R.drawable.ic_keyboard_arrow_up_help : R.drawable.ic_keyboard_arrow_down_help);
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView clubNameView;
        public CardView viewMoreCard;
        public ImageView viewMoreIcon;
        public RecyclerView donorList;
        /**
         * Made once per holder in its constructor and refilled on each bind.
         */
        public GListAdapter donorsAdapter;

        public ClubViewHolder(@NonNull View itemView) {
            super(itemView);
            clubNameView = itemView.findViewById(R.id.tvFaqQue);
            viewMoreCard = itemView.findViewById(R.id.llViewMore);
            viewMoreIcon = itemView.findViewById(R.id.imgViewMore);
            donorList = itemView.findViewById(R.id.recyclerView);
            // "blood" rows offer the contact buttons only; their profile taps reach no listener.
            donorsAdapter = new GListAdapter(context, "blood", (GListAdapter.onMainClick) null, baseActivity, baseActivity);
            donorList.setAdapter(donorsAdapter);
        }
    }
}
