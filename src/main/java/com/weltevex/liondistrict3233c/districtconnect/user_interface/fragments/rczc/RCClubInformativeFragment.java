/*
 * Shows a searchable list of clubs from the getMyClub request with an empty name, and opens
 * RCActivitiesFragment for a club when its card is tapped, or at once when Constant.From_NOTIF is
 * 1. onCreateView binds the list and not-found views, starts the request and enables the options
 * menu. The callback creates ClubAdapter2 only when data is non-empty; otherwise it shows the
 * not-found message. Text typed in the menu's SearchView goes through onQueryTextChange to the
 * adapter's ClubFilter, which rewrites the adapter's list in place. With section "DG", onAttach
 * and onDetach set the host MainActivityDG's toolbar title.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RCClubInformativeFragment extends Fragment implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    public TextView notFoundText;
    public LinearLayout notFoundLayout;
    public String section = "";
    public ClubAdapter2 clubAdapter;

    /**
     * Only this constructor sets section, and the value is not stored in the arguments. An
     * instance rebuilt through the no-argument constructor keeps the empty string and matches
     * neither the "DG" nor the "RCZC" branch. The lint suppression covers the non-default
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public RCClubInformativeFragment(String section) {
        this.section = section;
    }


    public RCClubInformativeFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rc_fragment_myzone, null);

        // Notification to Activities Page
        if(Constant.From_NOTIF == 1)
        {
            Log.d("RCClubInformativeFrag","From Notification -------------------> : "+ Constant.activity_id);
            loadFragment(new RCActivitiesFragment("ClubInfo",section, Constant.activity_clubNO, Constant.activity_clubName));
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        // The message view is looked up inside the not-found layout, which the loadMyClubs
        // callbacks make visible on an empty list, a rejected status or a network failure.
        notFoundText = notFoundLayout.findViewById(R.id.tvNotFoundMsg);

        loadMyClubs();

        // Without this flag the fragment manager would not call onCreateOptionsMenu, so no search
        // box would appear.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the menu has no logout item; the empty catch absorbs the
        // resulting exception so preparation still reaches super.
        try {
            menu.findItem(R.id.action_logout).setVisible(false);

        } catch (Exception e) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops the items other screens put in the menu, so after inflation it
        // holds only this fragment's search menu.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);

        // Inflate the menu against this fragment
        inflater.inflate(R.menu.menu_search_fag_without_activity, menu);
        // Locate the MenuItem that represents the Action View and get a reference to the SearchView
        final MenuItem mSearchAction = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchAction);
        mSearchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since the list is
        // already filtered on each keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter stays null until a response with at least one club arrives, so typing before
        // that, or after an empty or failed load, does nothing.
        if (clubAdapter != null) {
            clubAdapter.getFilter().filter(newText);
        }
        return false;
    }


    /**
     * Binds each club to a card showing its logo and trimmed name. Tapping a card opens
     * RCActivitiesFragment with this adapter's section, the club number and the club name.
     */
    public class ClubAdapter2 extends RecyclerView.Adapter<ClubAdapter2.ClubViewHolder> implements Filterable {

        /**
         * This is the response's own data list, not a copy. publishResults clears and refills it,
         * so after a search it holds only the matching clubs.
         */
        public ArrayList<RCMyClubListModel.MyClub> clubs;
        public Filter filter;
        public String section;

        public ClubAdapter2(ArrayList<RCMyClubListModel.MyClub> clubs, String section) {
            this.clubs = clubs;
            this.section = section;
        }

        @Override
        public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_card_clubinformative, parent, false);
            return new ClubViewHolder(view);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(ClubViewHolder holder, int i) {
            final RCMyClubListModel.MyClub club = clubs.get(i);
            // Both branches set alpha because holders are recycled. A card that last showed the
            // placeholder at 0.5 would otherwise stay dimmed when it is reused for a club with a
            // logo. A null or empty logo name takes the placeholder path.
            if (club.getClub_logo() != null && !club.getClub_logo().equals("")) {
                holder.logo.setAlpha(1.0f);
                CustomGlide.loadCircleImageView(getActivity(), "https://media.example/lion_ass/images/member/" + club.getClub_logo(), holder.logo, holder.progressBar);
            }
            else {
                holder.logo.setAlpha(0.5f);
                holder.logo.setImageResource(R.drawable.district_pin);
            }
            holder.name.setText(club.getClub_name().trim());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadFragment(new RCActivitiesFragment("ClubInfo",section, club.getClub_no(), club.getClub_name()));
                }
            });
        }


        @Override
        public int getItemCount() {
            return clubs.size();
        }

        @Override
        public Filter getFilter() {
            // The filter is built once, on the first query, and it snapshots clubs at that moment.
            // Since clubs has not been filtered before then, the snapshot is the full list, and
            // every later search runs against it.
            if (filter == null)
                filter = new ClubFilter(this, clubs);
            return filter;
        }


        //View Holder
        public class ClubViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public CircleImageView logo;
            public CircleProgressBar progressBar;

            public ClubViewHolder(View v) {
                super(v);
                name = v.findViewById(R.id.tvClubName);
                logo = v.findViewById(R.id.imgClub);
                progressBar = v.findViewById(R.id.progressBar);
            }
        }

        //Clubs Filter
        public class ClubFilter extends Filter {

            public final ClubAdapter2 adapter;
            /**
             * original is a private copy, so clearing clubs in publishResults never loses the full
             * set. Each run builds its own new filtered list.
             */
            public final List<RCMyClubListModel.MyClub> original, filtered;


            public ClubFilter(ClubAdapter2 adapter, List<RCMyClubListModel.MyClub> original) {
                super();
                this.adapter = adapter;
                this.original = new LinkedList<>(original);
                this.filtered = new ArrayList<>();
            }


            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                final List<RCMyClubListModel.MyClub> filtered = new ArrayList<>();
                final FilterResults results = new FilterResults();
                if (constraint.length() == 0) {
                    filtered.addAll(original);
                } else {
                    final String filterPattern = constraint.toString().toLowerCase();
                    for (RCMyClubListModel.MyClub club : original) {
                        if (club.getClub_name().toLowerCase().contains(filterPattern)) {
                            filtered.add(club);
                        }
                    }
                }
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread. Clearing and refilling in place keeps the
                // adapter's list reference, and notifyDataSetChanged then redraws every row.
                clubs.clear();
                clubs.addAll((ArrayList<RCMyClubListModel.MyClub>) results.values);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Shows a blocking progress dialog, then queues the request asynchronously. Retrofit on
     * Android delivers the callback on the main thread, so the callback may touch views directly.
     * The dialog is dismissed on every outcome.
     */
    public final void loadMyClubs() {

        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();

        RCAPI api = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);

        Call<RCMyClubListModel> call = api.getMyClub("");
        call.enqueue(new Callback<RCMyClubListModel>() {
            @Override
            public void onResponse(Call<RCMyClubListModel> call, Response<RCMyClubListModel> response) {
                progressDialog.dismiss();
                // body() is null for a non-2xx response. status is compared as the string "true",
                // so any other value falls to the not-found branch.
                if (response.body() != null && response.body().getStatus().equals("true")) {

                    if (!response.body().data.isEmpty()) {

                        clubAdapter = new ClubAdapter2(response.body().data, section);
                        Utils.recyclerview(getActivity(), recyclerView).setAdapter(clubAdapter);

                    }
                    else {

                        notFoundLayout.setVisibility(View.VISIBLE);
                        notFoundText.setText("No Clubs Found");

                    }
                }
                else {

                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("No Clubs Found");

                }

            }

            @Override
            public void onFailure(Call<RCMyClubListModel> call, Throwable t) {

                // Exceptions thrown while Utils.retroError reports the failure are swallowed, so
                // the callback always finishes.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("No Clubs Found");

                progressDialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {

        // Section "DG" requires the host to be a MainActivityDG, because getActivity() is cast to
        // that type to set the toolbar title.
        if (section.equals("DG")) {
            MainActivityDG activityDG = (MainActivityDG) getActivity();
            activityDG.tvToolbarTitle.setText("Club Informative");
        }
        else if (section.equals("RCZC")) {
        }

        super.onAttach(context);
    }

    @Override
    public void onDetach() {

        // On detach, the DG toolbar title is set back to "Service Activity".
        if (section.equals("DG")) {
            MainActivityDG activityDG = (MainActivityDG) getActivity();
            activityDG.tvToolbarTitle.setText("Service Activity");
        }
        else if (section.equals("RCZC")) {
        }

        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options flag is set again, and InterNet.startStep1 runs with the host activity, on
        // every resume, not only on first creation.
        setHasOptionsMenu(true);

        InterNet internet = new InterNet();
        internet.startStep1(getActivity());
    }

    public void loadFragment(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment occupies frameMain, and the back-stack entry named
        // "BACK" lets the back button return to this list.
        transaction.replace(R.id.frameMain, fragment);
        transaction.addToBackStack("BACK");
        transaction.commit();
    }

}
