/*
 * Shows a ranked list of clubs in a RecyclerView, inflating club_ranking_group for each row and
 * filling in a rank number, the club name and its total points from the matching DataItem.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubRankingGroup.DataItem;

import java.util.List;

public class ClubRankingGroupAdapter extends RecyclerView.Adapter<ClubRankingGroupAdapter.ViewHolder> {

    /**
     * The adapter holds the caller's own list object, so edits the caller makes to it appear only
     * after the adapter is notified.
     */
    public List<DataItem> items = null;


    public ClubRankingGroupAdapter(FragmentActivity activity, List<DataItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The rank is the row index plus one, so the first item shows 1 and the list order alone
        // decides each club's rank. Concatenating with "" passes text to setText rather than an
        // int, which would be read as a resource id.
        holder.clubNo.setText(""+(position+1));
        holder.clubName.setText(items.get(position).getClubName());
        holder.clubPoints.setText(items.get(position).getTotalPoints());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_ranking_group, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Finds the three text views once per inflated row, so binding only has to set their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView clubNo, clubName, clubPoints;

        public ViewHolder(View itemView) {
            super(itemView);
            clubNo = (TextView) itemView.findViewById(R.id.tv_club_no);
            clubName = (TextView) itemView.findViewById(R.id.tv_club_name);
            clubPoints = (TextView) itemView.findViewById(R.id.tv_club_point);
        }
    }


}
