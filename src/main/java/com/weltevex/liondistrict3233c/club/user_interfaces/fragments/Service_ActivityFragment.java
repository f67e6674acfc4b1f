/*
 * Shows a paged list of service activities that can be refreshed by pulling down, fetched with
 * Retrofit and shown in a RecyclerView through Service_Activity_Adapter. onCreateView binds the
 * views and builds the API and the list, onViewCreated requests the first page, and a
 * PaginationListener requests further pages after a 1.5 s delay when the user scrolls.
 * Pull-to-refresh resets the paging fields and clears the adapter before loading again. The fields
 * pageNumber, currentPage, lastPage and loading are shared between the scroll listener, the
 * refresh handler and the response callbacks, and they decide which page is requested and whether
 * a loading footer is added or removed.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.api.Club_Member_API;
import com.weltevex.liondistrict3233c.club.api.Guest_User_API;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.DataItem;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.ServiceActivityResponse;
import com.weltevex.liondistrict3233c.club.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.club.user_interfaces.BaseFragment;
import com.weltevex.liondistrict3233c.club.user_interfaces.adapters.PaginationListener;
import com.weltevex.liondistrict3233c.club.user_interfaces.adapters.Service_Activity_Adapter;
import com.weltevex.liondistrict3233c.club.utils.Helper;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.club.utils.SetActionIconSize;
import com.weltevex.liondistrict3233c.club.utils.Utils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh listener, so a pull on swipeRefresh calls onRefresh.
 */
public class Service_ActivityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_DB_SER_ActivityF)
    RecyclerView rv_DB_SER_ActivityF;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;


    /**
     * Kept as a field because the same instance is handed to the PaginationListener, which needs
     * it to track the scroll position.
     */
    private LinearLayoutManager layoutManager;

    Service_Activity_Adapter adapter;
    Guest_User_API guestUserApi;
    List<DataItem> items;
    /**
     * currentPage counts the pages the scroll listener has asked for and is raised before the
     * fetch. pageNumber is the page actually sent to the server and is raised only after a
     * non-empty page arrives. Comparing currentPage with firstPage tells the callbacks whether a
     * loading footer is present and must be removed.
     */
    int firstPage = 1, currentPage = firstPage;
    /**
     * The PaginationListener reads both flags through isLastPage and isLoading.
     */
    boolean lastPage = false, loading = false;
    /**
     * The cap on currentPage. If currentPage is 9 when data arrives, a footer is added. If it is
     * 10, lastPage becomes true and no footer is added.
     */
    private int pageLimit = 10;
    private int pageNumber = 1;

    ShimmerFrameLayout shimmerContainer;

    public Service_ActivityFragment() {
        new SetActionIconSize();
    }


    /**
     * Filter values sent with every request. Nothing in this class assigns them, so each call
     * sends empty strings.
     */
    private String year = "", project = "", category = "";
    boolean chngView = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service__activity, container, false);
        // Fills the @BindView fields through the generated binding. It must run before
        // swipeRefresh and rv_DB_SER_ActivityF are used below.
        ButterKnife.bind(this, view);

        // A shimmer placeholder that stays visible until the first non-empty page or a failed
        // request hides it.
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);

        Club_Member_API club_member_api = WebServiceHelper.getRetrofit().create(Club_Member_API.class);
        // This single API instance serves both logged-in and guest requests in loadData.
        guestUserApi = WebServiceHelper.getRetrofit().create(Guest_User_API.class);

        swipeRefresh.setOnRefreshListener(this);

        rv_DB_SER_ActivityF.setHasFixedSize(true);

        setupRecyclerView();

        return view;
    }

    private void setupRecyclerView() {

        layoutManager = new LinearLayoutManager(getActivity());
        rv_DB_SER_ActivityF.setLayoutManager(layoutManager);
        rv_DB_SER_ActivityF.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty. Pages are appended with addItems and are removed only by
        // adapter.clear in onRefresh.
        adapter = new Service_Activity_Adapter(new ArrayList<>(), getActivity());
        rv_DB_SER_ActivityF.setAdapter(adapter);

        // The listener asks isLastPage and isLoading, which read this fragment's flags, and calls
        // loadMoreItems to fetch the next page.
        rv_DB_SER_ActivityF.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void loadMoreItems() {
                // Set before the delayed fetch so further scrolling does not queue extra loads. It
                // is cleared when a non-empty page arrives or the request fails.
                loading = true;
                // This is raised before the request, so the callback sees currentPage != firstPage
                // and removes the footer added after the previous page.
                currentPage++;

                // A Handler built on the current (UI) thread's looper runs the fetch 1500 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(1);
                    }
                }, 1500);
            }
        });

        if (getArguments() != null) {

            String received = getArguments().getString("from", "");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result reloads without resetting the paging fields, so the response is
        // appended as the next pageNumber.
        if (resultCode == getActivity().RESULT_OK) {

            loadData(1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getActivity().setTitle(getString(R.string.activities));
        // Needed so that onCreateOptionsMenu is called and service_menu appears.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.service_menu, menu);
    }

    @Override
    public void onPause() {
        // The shimmer animation stops while paused and restarts in onResume.
        shimmerContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // All three paging fields go back to the start so the request asks for page 1. The
        // callback then treats it as the first page, removing no footer and allowing more pages.
        pageNumber = 1;
        currentPage = firstPage;
        lastPage = false;

        // Clears the old rows so the reloaded first page is not appended after them.
        adapter.clear();

        loadData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerContainer.startShimmerAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<String> listYear = new ArrayList<>();
        ListDialog listDialog = new ListDialog(getActivity());
        ArrayList<String> arrayList = new ArrayList<>();

        // The first load happens here, after onCreateView has created guestUserApi and the adapter
        // that the callbacks use.
        loadData(1);
    }


    private void loadData(int isPullDown) {

        // A logged-in user's uid is sent with the request. Otherwise an empty uid is sent in the
        // else branch.
        FirebaseUser user = Utils.isFcmLogin();
        if(user != null) {

            guestUserApi.getServiceProject_Year_Wise_login(user.getUid(), pageNumber, project, year, category, "")
                    .enqueue(new Callback<ServiceActivityResponse>() {
                        @Override
                        public void onResponse(Call<ServiceActivityResponse> call, Response<ServiceActivityResponse> response) {
                            // Stops the refresh spinner for every response, whether or not it has
                            // data.
                            swipeRefresh.setRefreshing(false);

                            // A null body or a false status leaves the list and the paging fields
                            // unchanged.
                            if (response.body() != null && response.body().isStatus()) {

                                if (response.body().getData().size() != 0) {

                                    items = response.body().getData();

                                    // The first page never follows a footer, so a footer is
                                    // removed only for later pages.
                                    if (currentPage != firstPage)
                                        adapter.removeLoading();
                                    adapter.addItems(items);

                                    // check weather is last page or not
                                    if (currentPage < pageLimit) {
                                        // A trailing loading row that is shown while more pages
                                        // may follow. The next page's callback removes it.
                                        adapter.addLoading();
                                    } else {
                                        lastPage = true;
                                    }
                                    // Clearing loading lets the listener request again. pageNumber
                                    // is advanced only here, so an empty or failed page is asked
                                    // for again next time.
                                    loading = false;
                                    pageNumber++;

                                    shimmerContainer.stopShimmerAnimation();
                                    // Hidden after the first non-empty page. Later pages repeat
                                    // the call with no effect.
                                    shimmerContainer.setVisibility(View.GONE);
                                } else if (currentPage != firstPage) {
                                    // An empty page that follows a scroll load only removes its
                                    // footer. lastPage and pageNumber stay as they were.
                                    adapter.removeLoading();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ServiceActivityResponse> call, Throwable t) {
                            swipeRefresh.setRefreshing(false);
                            // Clearing loading after a failure lets the next scroll retry the same
                            // pageNumber.
                            loading = false;
                            shimmerContainer.stopShimmerAnimation();
                            shimmerContainer.setVisibility(View.GONE);
                            // Any exception thrown while reporting the error is caught and
                            // ignored.
                            try {
                                Helper.retroError(getActivity(), t);
                            } catch (Exception e) {

                            }
                        }
                    });
        }else {
            // The guest request, with the same paging and filters but an empty uid. Its callbacks
            // match the logged-in ones.
            guestUserApi.getServiceProject_Year_Wise_login("", pageNumber, project, year, category, "")
                    .enqueue(new Callback<ServiceActivityResponse>() {
                        @Override
                        public void onResponse(Call<ServiceActivityResponse> call, Response<ServiceActivityResponse> response) {
                            swipeRefresh.setRefreshing(false);

                            if (response.body() != null && response.body().isStatus()) {

                                if (response.body().getData().size() != 0) {

                                    items = response.body().getData();

                                    if (currentPage != firstPage)
                                        adapter.removeLoading();
                                    adapter.addItems(items);

                                    // check weather is last page or not
                                    if (currentPage < pageLimit) {
                                        adapter.addLoading();
                                    } else {
                                        lastPage = true;
                                    }
                                    loading = false;
                                    pageNumber++;

                                    shimmerContainer.stopShimmerAnimation();
                                    shimmerContainer.setVisibility(View.GONE);
                                } else if (currentPage != firstPage) {
                                    adapter.removeLoading();
                                }
                            }else {
                                swipeRefresh.setRefreshing(false);

                            }
                        }

                        @Override
                        public void onFailure(Call<ServiceActivityResponse> call, Throwable t) {
                            swipeRefresh.setRefreshing(false);
                            loading = false;
                            shimmerContainer.stopShimmerAnimation();
                            shimmerContainer.setVisibility(View.GONE);
                            try {
                                Helper.retroError(getActivity(), t);
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }
}
