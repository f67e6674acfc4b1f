/*
 * Shows the activities of one club or one project type, chosen by the listType, origin, id and
 * title arguments. A ClubInfo list arrives in a single request. A ProjInfo list is paged, and the
 * scroll listener asks for the next page when the last row comes into view. Every response passes
 * through responseCallback, which appends to activities, rebuilds the adapter, restores the scroll
 * position and advances currentPage. The loading flag keeps the listener from starting a second
 * request while one is in flight. When origin is DG, the host's toolbar shows the title on attach
 * and a section heading on detach.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Activity_detail;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.RCActivitiesAdapter;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RCActivitiesFragment extends Fragment implements SearchView.OnQueryTextListener {

    public Dialog progressDialog;
    public RecyclerView recyclerView;
    public RCActivitiesAdapter adapter;
    public CircleProgressBar progressBar;
    /**
     * The next page to request. It starts at 1 and is raised by responseCallback after each
     * non-empty page.
     */
    public int currentPage = 1;
    public LinearLayout notFoundLayout;
    public TextView notFoundText;
    public LinearLayoutManager layoutManager;
    /**
     * totalPages is read from the total in each response. lastPosition is the row to scroll back
     * to after a later page is added.
     */
    public int totalPages, lastPosition = 0;
    /**
     * True from loadActivities until the callback finishes. While true, the scroll listener starts
     * no further load.
     */
    public boolean loading = false;
    public String itemId = "";
    public String listType = "";
    public String origin = "";
    public String title = "";
    public ArrayList<ActivitiesListModel.ActivityList> activities;
    public View rootView;

    /**
     * The framework uses this constructor when it recreates the fragment, and hands back the
     * arguments from which onAttach reads the list type, origin, id and title.
     */
    public RCActivitiesFragment() {}

    /**
     * Valid only while the fragment is attached to a MainActivityDG; the cast throws for any other
     * host.
     */
    public final MainActivityDG getMainActivity() {
        return (MainActivityDG) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        // The arguments must hold non-null origin and listType, since equals is called on both.
        // The four-argument constructor stores them, and the framework restores them when it
        // recreates the fragment.
        listType = getArguments().getString("listType");
        origin = getArguments().getString("origin");
        itemId = getArguments().getString("id");
        title = getArguments().getString("title");
        // Only the DG origin touches the toolbar, and both list types show the passed title.
        if (origin.equals("DG")) {
            if (listType.equals("ClubInfo")) {
                getMainActivity().tvToolbarTitle.setText(title);
            } else if (listType.equals("ProjInfo")) {
                getMainActivity().tvToolbarTitle.setText(title);
            }
        } else if (origin.equals("RCZC")) {
            if (listType.equals("ClubInfo")) {

            } else if (listType.equals("ProjInfo")) {

            }
        }
        super.onAttach(context);
    }

    @SuppressLint("ValidFragment")
    public RCActivitiesFragment(String listType, String origin, String id, String title) {
        this.listType = listType;
        this.origin = origin;
        this.title = title;
        itemId = id;
        Bundle arguments = new Bundle();
        arguments.putString("listType", listType);
        arguments.putString("origin", origin);
        arguments.putString("id", id);
        arguments.putString("title", title);
        setArguments(arguments);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so items added by the host do not appear beside this
        // fragment's search menu.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search_fag_without_activity, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rc_activities, null);
        // Constant.From_NOTIF and Constant.activity_id are shared static values. When the flag is
        // 1, the detail screen for that activity opens on top while this list still loads below
        // it.
        if (Constant.From_NOTIF == 1) {
            Log.d("RCActivitiesFragment", "From Notification -------------------> : " + Constant.activity_id);
            Intent intent = new Intent(getActivity(), Activity_detail.class);
            intent.putExtra("ACT_ID", Constant.activity_id);
            getActivity().startActivity(intent);
        }


        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        progressBar = (CircleProgressBar) rootView.findViewById(R.id.progressBar);
        notFoundLayout = (LinearLayout) rootView.findViewById(R.id.llNotFound);
        notFoundText = (TextView) notFoundLayout.findViewById(R.id.tvNotFoundMsg);

        // Hidden at first. loadActivities shows it only for pages after the first.
        progressBar.setVisibility(View.GONE);

        // The list is emptied on each view creation, and loading starts again from page 1.
        activities = new ArrayList<>();
        currentPage = 1;
        loadActivities(itemId);
        setHasOptionsMenu(true);

        // Added each time the view is created, on the newly inflated RecyclerView.
        recyclerView.addOnScrollListener(scrollListener);

        return rootView;
    }

    /**
     * One callback serves both the ClubInfo and the ProjInfo requests.
     */
    public Callback responseCallback = new Callback<ActivitiesListModel>() {
        @Override
        public void onResponse(Call<ActivitiesListModel> call, Response<ActivitiesListModel> response) {
            // Once the user has left the screen there is nothing to show the answer in.
            if (!isAdded()) return;
            // An empty data list is handled like a failed status and shows the not-found message.
            if (response.body() != null && response.body().getStatus().equals("true") && !response.body().data.isEmpty()) {
                // Parsed as an integer page count on every response. A non-numeric total throws
                // NumberFormatException here.
                totalPages = Integer.parseInt(response.body().getTotal());

                if (currentPage != 1) {
                    // Example: 10 rows are shown and page 2 returns 10 more. lastPosition becomes
                    // 10, the first new row, and the list scrolls there after the adapter is
                    // replaced.
                    lastPosition = activities.size();
                }

                activities.addAll(response.body().data);
                // A new adapter and layout manager are set for every page, which resets scrolling.
                // The scrollToPosition below brings the view back to the new rows.
                adapter = new RCActivitiesAdapter(getActivity(), activities);
                layoutManager = new GridLayoutManager(getActivity(), 1);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);

                if (currentPage != 1) {
                    layoutManager.scrollToPosition(lastPosition);
                }

                // Example: with totalPages 3, currentPage becomes 4 after page 3. The scroll
                // listener's currentPage <= totalPages test then stops further loads.
                if (currentPage <= totalPages)
                    currentPage++;
            } else {
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("No Activities Found");
            }
            // Cleared on every outcome so later scrolling can request again.
            loading = false;

            // Dismisses the dialog made by the latest loadActivities call, which was shown only
            // for page 1. Dismissing a dialog that was not shown has no effect.
            progressDialog.dismiss();
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(Call<ActivitiesListModel> call, Throwable t) {
            // Same detached-fragment guard as in onResponse.
            if (!isAdded()) return;
            notFoundLayout.setVisibility(View.VISIBLE);
            notFoundText.setText("No Activities Found");
            loading = false;

            progressBar.setVisibility(View.GONE);
            progressDialog.dismiss();
            try {
                Utils.retroError(getActivity(), t);
            } catch (Exception e) {

            }
        }
    };

    public final void loadActivities(String id) {
        // Each call makes a new non-cancelable dialog and stores it in the field that the callback
        // later dismisses.
        progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.setCancelable(false);
        loading = true;
        // Page 1 blocks the screen with the dialog. Later pages show only the inline progress bar.
        if (currentPage == 1)
            progressDialog.show();
        else progressBar.setVisibility(View.VISIBLE);
        RCAPI api = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);
        // ClubInfo sends only the id. ProjInfo also sends the current page number as text. Any
        // other list type makes no request.
        if (listType.equals("ClubInfo")) {
            api.getClubListActivity(id).enqueue(responseCallback);
        } else if (listType.equals("ProjInfo")) {
            api.getActByType(id, String.valueOf(currentPage)).enqueue(responseCallback);
        }
    }

    // Loads the next page once the end of the list is reached
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Relies on the layout manager that the first successful response installs.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItemCount = layoutManager.findFirstVisibleItemPosition();

            if (!loading) {
                // Fires when the last row is visible. For example, with 10 rows, 4 visible and the
                // first at 6, 4 + 6 = 10 triggers a load. It also needs at least 4 rows, pages
                // remaining, a visible row (position is -1 when none is visible), and the paged
                // ProjInfo list: ClubInfo's request has no page, so it would only repeat the list.
                if ((visibleItemCount + pastVisibleItemCount) >= totalItemCount) {
                    if (pastVisibleItemCount >= 0 && totalItemCount >= 4 && currentPage <= totalPages && listType.equals("ProjInfo"))
                        loadActivities(itemId);
                }
            }
        }
    };

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            MenuItem logoutItem = menu.findItem(R.id.action_logout);
            logoutItem.setVisible(false);
        } catch (Exception e) {

        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Null until the first page arrives, so text typed before then is ignored.
        if (adapter != null) {
            adapter.getFilter().filter(query);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    @Override
    public void onDetach() {
        // For the DG origin, leaving resets the host toolbar to the heading for the list type.
        // This runs before super.onDetach, while getActivity still returns the host.
        if (origin.equals("DG")) {
            if (listType.equals("ClubInfo")) {
                getMainActivity().tvToolbarTitle.setText("Club Informative");
            } else if (listType.equals("ProjInfo")) {
                getMainActivity().tvToolbarTitle.setText("Project Informative");
            }
        } else if (origin.equals("RCZC")) {
            if (listType.equals("ClubInfo")) {

            } else if (listType.equals("ProjInfo")) {

            }
        }
        super.onDetach();
    }
}
