/*
 * Lists activities as cards with title, club name, formatted date and an image, using either a
 * full or a compact row layout chosen at construction. Edit and delete buttons appear only for
 * activities whose approval flag is "0". Edit is passed to an optional ItemClickListener. Delete
 * goes through a confirmation dialog and the removeActivity web service, and a card tap opens
 * Activity_detail with the activity id. Title search runs through ActivityFilter, which copies the
 * list on the first getFilter call and rewrites the shown list in place; deletion keeps both lists
 * in step.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Pres;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Activity_detail;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ActivityViewHolder> implements Filterable {

    /**
     * Holds the caller's list by reference, so filtering and deletion change it.
     */
    public List<ActivitiesListModel.ActivityList> activities = null;
    public FragmentActivity activity;
    public ItemClickListener clickListener;
    public Filter filter;
    /**
     * Set once in the constructor: true inflates adpt_activities, false inflates
     * adpt_activities_changelayout.
     */
    public boolean showFullLayout;

    /**
     * Callback for the edit button. It receives the row view, the row's adapter position at click
     * time and the activity id.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, String activityId);
    }

    public ActivitiesAdapter(FragmentActivity activity, ArrayList<ActivitiesListModel.ActivityList> activities, boolean showFullLayout) {
        this.activities = activities;
        this.activity = activity;
        this.showFullLayout = showFullLayout;
    }

    @Override
    public Filter getFilter() {
        // Created on the first call only, so the filter snapshots the activities list as it is at
        // that moment. Later additions to the list are not seen by filtering.
        if (filter == null)
            filter = new ActivityFilter(this, activities);
        return filter;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, clubNameText, dateText;
        public ImageView imageView;
        public LinearLayout editLayout, deleteLayout;
        public CircleProgressBar progressBar;

        public ActivityViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tvActTitle);
            clubNameText = view.findViewById(R.id.tvClubName);
            dateText = view.findViewById(R.id.tvActDate);
            imageView = view.findViewById(R.id.imgActivity);
            progressBar = view.findViewById(R.id.progressBar);
            editLayout = view.findViewById(R.id.llEdit);
            deleteLayout = view.findViewById(R.id.llDelete);
        }
    }

    /**
     * Until a listener is set, edit taps do nothing.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public class ActivityFilter extends Filter {

        public final List<ActivitiesListModel.ActivityList> originalActivities;
        public final List<ActivitiesListModel.ActivityList> filteredActivities;
        public final ActivitiesAdapter adapter;

        public ActivityFilter(ActivitiesAdapter adapter, List<ActivitiesListModel.ActivityList> originalActivities) {
            super();
            this.adapter = adapter;
            // A separate LinkedList copy, so clearing activities in publishResults leaves the
            // search source intact.
            this.originalActivities = new LinkedList<>(originalActivities);
            this.filteredActivities = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Each pass builds its own list, so a later pass never alters results that are still
            // being published. publishResults copies it rather than keeping the reference.
            final ArrayList<ActivitiesListModel.ActivityList> filteredActivities = new ArrayList<>();
            final FilterResults filterResults = new FilterResults();
            // An empty query returns every activity in the snapshot.
            if (charSequence.length() == 0) {
                filteredActivities.addAll(originalActivities);
            } else {
                // Lower-cases both sides for a case-insensitive substring test: query "camp"
                // matches "Eye Camp" and "Blood Donation CAMP".
                final String filterPattern = charSequence.toString().toLowerCase();
                Log.d("filterPattern", "performFiltering: --->" + filterPattern);
                for (ActivitiesListModel.ActivityList activity : originalActivities) {
                    if (activity.getActivity_title().toLowerCase().contains(filterPattern)) {
                        filteredActivities.add(activity);
                    }
                }
            }
            filterResults.values = filteredActivities;
            filterResults.count = filteredActivities.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clears and refills the same list object the adapter reads, instead of swapping in
            // the results list.
            getActivities(ActivitiesAdapter.this).clear();
            getActivities(ActivitiesAdapter.this).addAll((ArrayList<ActivitiesListModel.ActivityList>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (showFullLayout) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adpt_activities, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adpt_activities_changelayout, parent, false);
        }
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        final ActivitiesListModel.ActivityList item = activities.get(position);
        holder.titleText.setText(item.getActivity_title());
        holder.clubNameText.setText(item.getClub_name());
        holder.dateText.setText(Utils.dateFormat(item.getActivity_date()));
        // Only an approval flag of "0" shows edit and delete. Any other value, such as "1", hides
        // both.
        if (item.getIsApproved().equals("0")) {
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
            holder.deleteLayout.setVisibility(View.GONE);
        }
        if (item.getImage_path() != null && !item.getImage_path().equals("")) {
            // The host comes from the lions.server system property, falling back to a built-in
            // default. The image path goes in the file query parameter, together with width and
            // height values.
            String imgURL = System.getProperty("lions.server", "https://district-connect.example/") + "era/activities/activity_resize_image?width=700&height=450&file=" + item.getImage_path();
            holder.imageView.setAlpha(1f);
            CustomGlide.loadImageView(activity, imgURL, holder.imageView, holder.progressBar);
        } else {
            holder.imageView.setImageResource(R.drawable.district_pin);
            // The placeholder is drawn at half opacity. The image branch sets alpha back to 1
            // because rows are recycled.
            holder.imageView.setAlpha(0.5f);
        }
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("onClick", "onClick: -->");
                if (clickListener != null) {
                    Log.d("ibEdit", "onClick: -->");
                    // Reads the adapter position at click time rather than the bound position.
                    clickListener.onItemClick(holder.itemView, holder.getAdapterPosition(), item.getActivity_id());
                }
            }
        });
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. deleteActivity looks the item up at
                // that index.
                showConfirmDialog(item.getActivity_id(), position, "Are you sure you want Delete?");
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(ActivitiesAdapter.this), Activity_detail.class);
                // getActivities returns a raw List, so the element is cast back before its id is
                // read.
                intent.putExtra("ACT_ID", ((ActivitiesListModel.ActivityList) getActivities(ActivitiesAdapter.this).get(position)).getActivity_id());
                getActivity(ActivitiesAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Builds a title-less dialog from the dlg_message layout with a warning icon. Back can cancel
     * it, and only the OK button triggers deletion.
     */
    public final void showConfirmDialog(final String activityId, final int position, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dlg_message);

        final TextView txtMsg = dialog.findViewById(R.id.txtMessage);
        final TextView btnOk = dialog.findViewById(R.id.btnOk);
        ImageView img = dialog.findViewById(R.id.imgDialog);
        img.setBackground( activity.getResources().getDrawable(R.drawable.ic_warning));
        txtMsg.setText(message);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request and its progress dialog start before this confirmation dialog
                // closes.
                deleteActivity(activityId, position);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void deleteActivity(final String activityId, final int position) {
        final Dialog dialog = Utils.dialogProgress(activity);
        dialog.show();
        // Captured as an Object before the call, so the later removal matches by equality rather
        // than by an index that may have changed.
        final Object removed = getActivities(ActivitiesAdapter.this).get(position);
        ActivityAPI webService = WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class);
        Call<ResponseModel> call = webService.removeActivity(activityId);
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                dialog.dismiss();
                ResponseModel res = response.body();
                // A null body shows the HTTP status message and keeps the list as it is.
                if (res == null) {
                    Utils.showDialog(getActivity(ActivitiesAdapter.this), response.message(), "error");
                    return;
                }
                // Success is the string "true". Anything else shows the server's message as an
                // error.
                if (res.getStatus().equals("true")) {
                    Utils.showDialog(getActivity(ActivitiesAdapter.this), res.getMessage(), "success");
                    getActivities(ActivitiesAdapter.this).remove(removed);
                    // Also drops the item from the filter's snapshot, when a filter exists, so
                    // clearing the search does not bring it back.
                    if (filter != null)
                        ((ActivityFilter) filter).originalActivities.remove(removed);
                    notifyDataSetChanged();
                } else {
                    Utils.showDialog(getActivity(ActivitiesAdapter.this), res.getMessage(), "error");
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                // A network failure only closes the progress dialog. No message is shown and the
                // list is unchanged.
                dialog.dismiss();
            }
        });
    }

    private static FragmentActivity getActivity(ActivitiesAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Raw-typed accessor, so callers cast elements when they need ActivityList methods.
     */
    private static List getActivities(ActivitiesAdapter adapter) {
        return adapter.activities;
    }
}
