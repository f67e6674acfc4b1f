/*
 * Shows a list of clubs, one card per club with its name and member count, from a list the caller
 * supplies. The adapter keeps that list object itself rather than a copy, so changes the caller
 * makes to it appear once the adapter is notified.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;

import java.util.ArrayList;

public class RCMembersAdapter extends RecyclerView.Adapter<RCMembersAdapter.MemberViewHolder> {

    /**
     * The same list object given to the constructor; getItemCount and onBindViewHolder read it
     * directly, so it must not be null once the RecyclerView asks for items.
     */
    public ArrayList<RCMyClubListModel.MyClub> clubs = null;

    public RCMembersAdapter(ArrayList<RCMyClubListModel.MyClub> clubs){
        this.clubs = clubs;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_cardview_memberlist,parent,false);
        return new MemberViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {

        RCMyClubListModel.MyClub club = clubs.get(position);

        // Both values are trimmed strings; a null from either getter throws here before the row is
        // shown.
        holder.clubNameView.setText(club.getClub_name().trim());
        holder.memberCountView.setText(club.getTotal_member().trim());
    }

    @Override
    public int getItemCount() {
        return clubs.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder{

        public TextView memberCountView;
        public TextView clubNameView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            memberCountView = (TextView) itemView.findViewById(R.id.tvMemberCount);
            clubNameView = (TextView) itemView.findViewById(R.id.tvClubName);
        }
    }
}
