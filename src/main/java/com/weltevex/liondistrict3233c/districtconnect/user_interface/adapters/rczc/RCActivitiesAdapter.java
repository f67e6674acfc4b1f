/*
 * Lists activity cards with title, club name, date and image. Tapping a card opens Activity_detail
 * with that activity's id as "ACT_ID". ActivityFilter snapshots the list on its first use and
 * rebuilds the displayed list from that snapshot on each search, using a case-insensitive
 * substring match on the title. Images come from a resize endpoint on the server named by the
 * "lions.server" system property, or from a fixed default when that property is unset.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesListModel;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Activity_detail;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity list filtered by title. The activities field is the displayed list, and filtering
 * rewrites it in place.
 */
public class RCActivitiesAdapter extends RecyclerView.Adapter<RCActivitiesAdapter.ActivityViewHolder> implements Filterable {

    private Activity activity;
    /**
     * The caller's list held by reference; filtering clears and refills it in place.
     */
    private List<ActivitiesListModel.ActivityList> activities;
    private Filter filter;

    public RCActivitiesAdapter(Activity activity, ArrayList<ActivitiesListModel.ActivityList> activityLists) {
        this.activities=activityLists;
        this.activity=activity;
    }

    @Override
    public Filter getFilter() {
        // The snapshot is taken at this first call, so activities added later are not in the
        // filter's copy.
        if (filter == null) {
            filter = new ActivityFilter(this,activities);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    private class ActivityFilter extends Filter {
        /**
         * A LinkedList copy, so clearing activities in publishResults does not empty it.
         */
        private final List<ActivitiesListModel.ActivityList> originalList;
        private final List<ActivitiesListModel.ActivityList> filteredList;
        private final RCActivitiesAdapter adapter;

        private ActivityFilter(RCActivitiesAdapter adapter, List<ActivitiesListModel.ActivityList> originalList) {
            super();
            this.adapter = adapter;
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Each call fills a new result list of its own.
            final ArrayList<ActivitiesListModel.ActivityList> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty query restores every activity. Otherwise, for example, "camp" matches any
            // title that contains "Camp" or "CAMP".
            if (constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                final String filterPattern = constraint.toString().toLowerCase();
                for (final ActivitiesListModel.ActivityList activity : originalList) {
                    if (activity.getActivity_title().toLowerCase().contains(filterPattern)) {
                        filteredList.add(activity);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and swaps the contents while keeping the same list object.
            activities.clear();
            activities.addAll((ArrayList<ActivitiesListModel.ActivityList>) results.values);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpt_activities, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ActivityViewHolder holder, final int position) {

        final ActivitiesListModel.ActivityList item=activities.get(position);

        holder.titleText.setText(item.getActivity_title());
        holder.clubNameText.setText(item.getClub_name());
        holder.dateText.setText(Utils.dateFormat(item.getActivity_date()));


        // A null or empty image path shows the pin drawable instead.
        if (item.getImage_path() != null && !item.getImage_path().equals("")) {

            // Requests a 700 by 450 resized copy, with the image path appended to the file
            // parameter as it is. An image path of "a.jpg" gives the server base, then
            // "era/activities/activity_resize_image?width=700&height=450&file=a.jpg".
            CustomGlide.loadImageView(activity, System.getProperty("lions.server", "https://backend.example/") + "era/activities/activity_resize_image?width=700&height=450&file=" + item.getImage_path(), holder.activityImage, holder.progressBar);

        } else {
            holder.activityImage.setImageResource(R.drawable.district_pin);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Activity_detail.class);
                // The id is read at tap time from whatever item is at the bound position in the
                // current, possibly filtered, list.
                i.putExtra("ACT_ID",activities.get(position).getActivity_id());
                 getActivity().startActivity(i);
            }
        });
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder  {

        ImageView activityImage;
        TextView titleText;
        TextView dateText;
        TextView clubNameText;
        CircleProgressBar progressBar;
        LinearLayout editButton;
        LinearLayout deleteButton;

        ActivityViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tvActTitle);
            dateText = (TextView) itemView.findViewById(R.id.tvActDate);
            clubNameText = (TextView)itemView.findViewById(R.id.tvClubName);
            activityImage = itemView.findViewById(R.id.imgActivity);
            progressBar =itemView.findViewById(R.id.progressBar);
            editButton = (LinearLayout)itemView.findViewById(R.id.llEdit);
            deleteButton = (LinearLayout)itemView.findViewById(R.id.llDelete);
            // The shared card layout has edit and delete buttons; this list hides both so it
            // offers neither action.
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    public Activity getActivity() {
        return activity;
    }
}
