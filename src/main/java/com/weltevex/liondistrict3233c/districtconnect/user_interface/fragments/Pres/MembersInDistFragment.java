/*
 * Fetches the district's members from the web service once the view is created and merges the
 * three returned groups, rc, zc and dc, in that order, into one list shown in a RecyclerView. The
 * options menu adds a search box, and each text change goes to the adapter's filter, which matches
 * member names and rewrites the adapter's list in place. The adapter and the fragment share that
 * list, so after a search the fragment's members field holds only the matching rows. The filter
 * keeps its own copy of the full list so it can restore it.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInDistModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembersInDistFragment extends Fragment implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    public MemberInDistAdapter adapter;
    /**
     * Filled by loadMembers and handed to the adapter as its items list, so filter results
     * overwrite it.
     */
    public ArrayList<MemberInDistModel.MemIndist.RcZcDc> members;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

        // Each change to the typed text reaches onQueryTextChange, which acts only once a
        // successful load has built the adapter.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rc_fragment_myzone, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        LinearLayout layNotFound = (LinearLayout) rootView.findViewById(R.id.llNotFound);
        // The request is asynchronous, so the list stays empty until the callback sets an adapter.
        loadMembers();
        setHasOptionsMenu(true);
        return rootView;
    }

    public final void loadMembers() {
        // A fresh list for each call, so a second load does not append to the rows of the first.
        members = new ArrayList<>();
        // Both onResponse and onFailure dismiss the dialog, so it stays up for just this one
        // request.
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();
        MemberAPI api = WebServiceHelper.getRetrofitWithToken().create(MemberAPI.class);
        api.getMemberinDist().enqueue(new Callback<MemberInDistModel>() {
            @Override
            public void onResponse(Call<MemberInDistModel> call, Response<MemberInDistModel> response) {
                progressDialog.dismiss();
                // A missing body, or any status other than the string "true", leaves the screen
                // empty with no message.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    // rc, zc and dc must be non-null here. An empty group is skipped and the
                    // others keep their order: rc rows first, then zc, then dc.
                    if (!response.body().data.rc.isEmpty())

                        members.addAll(response.body().data.rc);



                    if (!response.body().data.zc.isEmpty())
                        members.addAll(response.body().data.zc);


                    if (!response.body().data.dc.isEmpty())
                        members.addAll(response.body().data.dc);

                    // The adapter gets the members list itself, not a copy, so filtering changes
                    // the list the fragment holds.
                    adapter = new MemberInDistAdapter(getActivity(), members);
                    Utils.recyclerview(getActivity(), recyclerView).setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<MemberInDistModel> call, Throwable t) {
                progressDialog.dismiss();
                // Any exception thrown while reporting the failure is caught and dropped.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem returns null when this menu has no logout item, and the resulting exception
            // is caught and ignored.
            MenuItem logoutItem = menu.findItem(R.id.action_logout);
            logoutItem.setVisible(false);
        } catch (Exception e) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView. Filtering happens only as the
        // text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The adapter is null until the first successful load, so text typed before then is
        // ignored.
        if (adapter != null)
            adapter.getFilter().filter(query);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    public class MemberInDistAdapter extends RecyclerView.Adapter<MemberInDistAdapter.MemberViewHolder> implements Filterable {

        /**
         * The same list the fragment passed in. publishResults clears and refills it.
         */
        public ArrayList<MemberInDistModel.MemIndist.RcZcDc> items;
        public Activity activity;
        public Filter filter;

        public MemberInDistAdapter(Activity activity, ArrayList<MemberInDistModel.MemIndist.RcZcDc> items) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_memberindist, parent, false);
            return new MemberViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(MemberViewHolder holder, int position) {
            MemberInDistModel.MemIndist.RcZcDc member = items.get(position);

            try {
                // The label is chosen by the first non-null field: region, then zone, then port.
                // If all three are null, the post text is cleared.
                if (member.getRegion_name() != null) {
                    holder.post.setText("Region Chairperson " + member.getRegion_name());
                } else if (member.getZone_name() != null) {
                    holder.post.setText("Zone Chairperson " + member.getZone_name());
                } else if (member.getPort_name() != null) {
                    holder.post.setText(member.getPort_name());
                } else {
                    holder.post.setText("");
                }

            } catch (Exception e) {

            }
            if (member.getMem_name() != null)
                holder.name.setText(member.getMem_name());
            else
                holder.name.setText("");

            // A null or empty photo name shows the placeholder. Otherwise the URL is the base from
            // the lions.server system property (or a built-in default), then
            // lion_ass/images/member/, then the file name. For a photo p.jpg the URL ends in
            // lion_ass/images/member/p.jpg.
            if (member.getMem_photo() == null || member.getMem_photo().equals(""))
                holder.photo.setImageResource(R.drawable.district_pin);
            else
                CustomGlide.loadCircleImageView(activity, System.getProperty("lions.server", "https://app.example/") + "lion_ass/images/member/" + member.getMem_photo(), holder.photo, holder.progressBar);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public Filter getFilter() {
            // Built once, on the first search, so its snapshot of the full list is taken at that
            // moment. A later load creates a new adapter and therefore a new filter.
            if (filter == null) {
                filter = new MemberFilter(this, items);
            }
            return filter;
        }

        public class MemberViewHolder extends RecyclerView.ViewHolder {

            public CircleImageView photo;
            public TextView name;
            public TextView post;
            public CircleProgressBar progressBar;

            public MemberViewHolder(View view) {
                super(view);
                this.photo = (CircleImageView) view.findViewById(R.id.imgMember);
                this.name = (TextView) view.findViewById(R.id.tvMemberName);
                this.post = (TextView) view.findViewById(R.id.tvMemberPost);
                this.progressBar = (CircleProgressBar) view.findViewById(R.id.progressBar);
            }
        }


        public class MemberFilter extends Filter {

            public final MemberInDistAdapter adapter;
            public final List<MemberInDistModel.MemIndist.RcZcDc> originalList;
            public final List<MemberInDistModel.MemIndist.RcZcDc> filteredList;

            public MemberFilter(MemberInDistAdapter adapter, List<MemberInDistModel.MemIndist.RcZcDc> originalList) {
                this.adapter = adapter;
                // Copied so that clearing items in publishResults does not empty the source that
                // the next search matches against.
                this.originalList = new LinkedList<>(originalList);
                this.filteredList = new ArrayList<>();
            }


            @Override
            public FilterResults performFiltering(CharSequence query) {
                // Each call fills a new result list, so a pass still being published is never
                // changed by the next one.
                final List<MemberInDistModel.MemIndist.RcZcDc> filteredList = new ArrayList<>();
                final FilterResults results = new FilterResults();

                // An empty query restores every member from the snapshot.
                if (query.length() == 0) {
                    filteredList.addAll(originalList);
                } else {
                    // Matching is a case-insensitive substring test on the member name only, using
                    // the default locale. The query "ann" keeps "Joanna" and "ANNE" and drops
                    // "Mary".
                    final String filterPattern = query.toString().toLowerCase();
                    for (final MemberInDistModel.MemIndist.RcZcDc am : originalList) {
                        // Members with no name never match a non-empty query.
                        if (am.getMem_name() != null && am.getMem_name().toLowerCase().contains(filterPattern)) {
                            filteredList.add(am);
                        }

                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
                return results;
            }

            @Override
            public void publishResults(CharSequence query, FilterResults results) {
                // Runs on the main thread. Because items is also the fragment's members list, both
                // now hold just the results.
                items.clear();
                items.addAll((ArrayList<MemberInDistModel.MemIndist.RcZcDc>) results.values);
                // The whole list is rebound, since rows may have been added or removed anywhere.
                adapter.notifyDataSetChanged();
            }

        }
    }
}
