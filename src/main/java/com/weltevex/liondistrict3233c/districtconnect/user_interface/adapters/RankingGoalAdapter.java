/*
 * Shows goal items as rows with a name and a round logo, and opens a goal ranking screen when a
 * row is tapped. onCreateViewHolder inflates each row, the ViewHolder caches its two views, and
 * onBindViewHolder fills them from the item at the given position and attaches the tap handler.
 * The activity passed in is used both for image loading and for the fragment transaction, so it
 * must host the container the fragment is placed into.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGoal.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.AddEditActivitiesMainActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Fragment_goal_ranking;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankingGoalAdapter extends RecyclerView.Adapter<RankingGoalAdapter.ViewHolder> {
    public List<DataItem> items;
    public AddEditActivitiesMainActivity activity;

    public RankingGoalAdapter(AddEditActivitiesMainActivity activity, List<DataItem> items) {
        this.items = items;
        this.activity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;
        public CircleImageView logoImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tv_main_ranking_name);
            this.logoImage = itemView.findViewById(R.id.img_ranking);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return (items == null) ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).getLcaName());

        String imagestring = items.get(position).getLcaImage();

        // Null and empty image names both fall back to the bundled pin drawable. Only a non-empty
        // name is appended to the base image path and loaded.
        if( imagestring==null || imagestring.equals("") ) {
            holder.logoImage.setImageResource(R.drawable.district_pin);
        } else {
            CustomGlide.loadCircleImageView(activity, "https://images.example/lion_ass/images/goalicon/"+imagestring, holder.logoImage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toolbar title is set before the fragment swap, so the new screen shows under
                // the new title.
                Utils.setToolbar(activity, "New Service Activity");

                // The id is stored as a string and parsed here, so a value that is not a whole
                // number throws NumberFormatException on tap. The listener captures the position
                // from bind time, and the item read is whatever sits at that position when the row
                // is clicked.
                Fragment_goal_ranking fragment = new Fragment_goal_ranking(Integer.parseInt(items.get(position).getLcaId()), activity);

                // Adding the transaction to the back stack lets the back button return to this
                // list.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.fram, fragment).addToBackStack("fragment_goal_ranking").commit();
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adpt_layout_ranking_goal, viewGroup, false);
        return new ViewHolder(v);
    }
}
