/*
 * Shows a paged list of service activities fetched with Retrofit, with a right-hand drawer of
 * filters and a bottom tab row that opens other screens. onCreate binds the views, builds the
 * drawer, checks connectivity, builds the adapter and requests the first page. The filter values
 * (filterTitle, month, clubNo, popular) and the paging state (requestPage, loadedPages, lastPage,
 * loading) live in fields shared by the drawer handlers, the scroll listener and the response
 * callbacks. Every reload path resets the paging fields before calling loadServiceActivities, and
 * the static methods at the end read or write those same fields on a given instance.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.api.Club_Member_API;
import com.weltevex.liondistrict3233c.club.api.Guest_User_API;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.DataItem;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.ServiceActivityResponse;
import com.weltevex.liondistrict3233c.club.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.club.user_interfaces.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.club.user_interfaces.adapters.PaginationListener;
import com.weltevex.liondistrict3233c.club.user_interfaces.adapters.Service_Activity_Adapter;
import com.weltevex.liondistrict3233c.club.utils.Lions_Shared_Pref;
import com.weltevex.liondistrict3233c.club.utils.NetworkUtil;
import com.weltevex.liondistrict3233c.club.utils.Utils;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Landing;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubsModel;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.mainApp.ui.Activity_District_youtube;
import com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrict;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnRefreshListener so that a pull on the swipe layout lands in onRefresh; the listener
 * is registered in onCreate.
 */
public class Lions_Club_OfActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public Service_Activity_Adapter serviceAdapter;
    /**
     * The first back press on an empty back stack sets this, and a runnable posted 2000 ms later
     * clears it; a second press while it is true leaves the screen.
     */
    public boolean backPressedOnce = false;
    /**
     * Created in onCreate and used for every service activity request, whether or not a user is
     * signed in.
     */
    public com.weltevex.liondistrict3233c.club.api.Guest_User_API guestUserApi;


    /**
     * Index order in these three lists follows the id lists: 0 service activity, 1 district, 2
     * connect, 3 today, 4 youtube. onCreate, updateConnectionViews and highlightTab all address
     * tabs by these indices.
     */
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;
    @BindViews({R.id.ll_service_activity, R.id.ll_district, R.id.ll_connect, R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;
    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;

    @BindView(R.id.rv_DB_SER_ActivityF)
    public RecyclerView rv_DB_SER_ActivityF;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;

    /**
     * text_no_data and btnNoData form the empty state. It is shown instead of the list when the
     * first page is empty or the server answers with a false status.
     */
    @BindView(R.id.text_no_data)
    public TextView text_no_data;
    @BindView(R.id.btnNoData)
    public LinearLayout btnNoData;
    @BindView(R.id.btn_refresh)
    public Button btn_refresh;
    /**
     * img_cancel_filter is the clear control wired in onCreate. card_remove_fitler is made visible
     * after Apply and hidden by either clear path.
     */
    @BindView(R.id.img_cancel_filter)
    public ImageView img_cancel_filter;

    @BindView(R.id.card_remove_fitler)
    public CardView card_remove_fitler;


    /**
     * updateConnectionViews swaps ll_main_rv and rl_Lc_Of_noInternetView, so exactly one of them
     * is visible after each check.
     */
    @BindView(R.id.ll_main_rv)
    public LinearLayout ll_main_rv;

    @BindView(R.id.rl_Lc_Of_noInternetView)
    public RelativeLayout rl_Lc_Of_noInternetView;


    /**
     * These are found by id in onCreate and initNavigationDrawer rather than bound by ButterKnife.
     * drawerLayout stays null until initNavigationDrawer runs, so onBackPressed and the menu
     * handler depend on that call in onCreate.
     */
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;

    /**
     * These filter controls sit inside the drawer and are looked up from the NavigationView. Apply
     * copies the title box and club spinner into fields, while the switch and month spinner
     * listeners write popular and month as soon as they change.
     */
    public Spinner clubSpinner;
    public Spinner monthSpinner;
    public Switch likeSwitch;
    public EditText titleInput;
    public ShimmerFrameLayout shimmerContainer;

    /**
     * Holds only the most recent non-empty page; the adapter keeps the accumulated rows.
     */
    public List<DataItem> activityList;
    /**
     * Club entries behind the club spinner; loadClubList replaces this with the server list.
     * Because of the leading placeholder entry, spinner position p maps to index p - 1 here.
     */
    public List<ClubsModel.ClubsList> clubList;
    /**
     * initialPage is the value that loadedPages returns to on every reset.
     */
    public int initialPage = 1;
    /**
     * loadedPages counts the pages shown so far, starting at 1 for the first page. loadMoreItems
     * increments it before the next request is sent.
     */
    public int loadedPages = initialPage;
    public boolean lastPage = false;
    /**
     * pageSize is compared with loadedPages, not with a row count. Once a response arrives with
     * loadedPages at 10, lastPage is set and the list takes no more pages.
     */
    public int pageSize = 10;
    /**
     * While true, loading blocks further scroll loads because a page request is still pending.
     */
    public boolean loading = false;
    public LinearLayoutManager layoutManager;
    /**
     * requestPage is the page number sent to the server. It starts at 1 and grows by one after
     * each non-empty response.
     */
    public int requestPage = 1;
    /**
     * Month filter as a string: "" for none, "0" after the placeholder is picked, otherwise "1" to
     * "12" as written by the month spinner listener.
     */
    public String month = "";

    /**
     * These filter values go with each request, and "" means no filter for title and club. popular
     * is "1" while the like switch is on and "0" after the switch is turned off or after the
     * drawer's Remove.
     */
    public String filterTitle = "";
    public String clubNo = "";
    public String popular = "";

    @Override
    public void onBackPressed() {

        Log.d("back stack count ", getSupportFragmentManager().getBackStackEntryCount() + "");
        // A press while the drawer is open only closes the drawer. Otherwise back first pops a
        // fragment if one is stacked; only with an empty back stack does the double-press rule
        // apply.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {

            // Example: a press at 0 s shows the toast and sets the flag, and a second press at 1.5
            // s reaches super and leaves. A second press at 2.5 s instead shows the toast again,
            // because the runnable has already cleared the flag.
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();
                backPressedOnce = true;
                // The Handler takes the current looper, so the reset runs on the main thread, the
                // same thread that delivers back presses.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.activity_lions_club_of_drawer);
        // Binding has to follow setContentView so that the annotated fields find their views.
        ButterKnife.bind(this);
        Lions_Shared_Pref pref = new Lions_Shared_Pref(this);
        toolbar = findViewById(R.id.toolbar);


        shimmerContainer = findViewById(R.id.shimmer_view_container);
        setSupportActionBar(toolbar);
        // initNavigationDrawer sets drawerLayout and the filter controls and schedules the club
        // list load 1000 ms later. So the clubList assignment below runs first, and the server
        // list replaces it when it arrives.
        initNavigationDrawer();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name);
        }

        // This shows either the list area or the offline view, depending on connectivity. The
        // first page is still requested below in both cases.
        updateConnectionViews();
        Club_Member_API api = WebServiceHelper.getRetrofit().create(Club_Member_API.class);
        guestUserApi = WebServiceHelper.getRetrofit().create(Guest_User_API.class);

        swipeRefresh.setOnRefreshListener(this);
        rv_DB_SER_ActivityF.setHasFixedSize(true);


        clubList = new ArrayList<>();
        new ArrayList<>();
        // setupRecyclerView must come before the first load, because both response callbacks use
        // serviceAdapter.
        setupRecyclerView();

        loadServiceActivities(1);

        // The refresh button only re-runs the connectivity check and toggles the views; it does
        // not fetch the list.
        btn_refresh.setOnClickListener(view -> {
            updateConnectionViews();
        });

        // Tab 1 stores the guest flag as the opposite of the stored login flag, then opens Landing
        // and finishes this screen. Tab 0 gets no listener here.
        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = null;
                if (Helper.getBoolValue("IS_LOGIN")) {
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);

                } else {
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }
                intent = new Intent(Lions_Club_OfActivity.this, Landing.class);
                startActivity(intent);
                finish();
            }
        });

        // Tabs 2 to 4 each open their own screen and finish this one, so this activity is not left
        // beneath them.
        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Lions_Club_OfActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Lions_Club_OfActivity.this, TodayInDistrict.class));
                finish();

            }
        });

        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Lions_Club_OfActivity.this, Activity_District_youtube.class));
                finish();

            }
        });

        // Clearing from the card resets the filter and paging fields, then resets the drawer
        // controls. Resetting the controls can fire their listeners: unchecking a checked switch
        // writes popular = "0", and a change of month selection writes month through setMonth.
        img_cancel_filter.setOnClickListener(view -> {
            filterTitle = "";
            month = "";
            clubNo = "";
            popular = "";
            requestPage = 1;
            loadedPages = initialPage;
            lastPage = false;
            loading = false;
            likeSwitch.setChecked(false);
            shimmerContainer.startShimmerAnimation();
            shimmerContainer.setVisibility(View.VISIBLE);


            if (clubSpinner != null) {
                clubSpinner.setSelection(0);
            }
            if (monthSpinner != null) {
                monthSpinner.setSelection(0);
            }
            if (titleInput != null) {
                titleInput.setText("");
            }

            // A fresh empty adapter drops the rows of the filtered list before page 1 is
            // requested.
            setupRecyclerView();
            loadServiceActivities(1);
            card_remove_fitler.setVisibility(View.GONE);

        });


    }

    /**
     * Any status above 0 from NetworkUtil counts as connected. When connected, this also resets
     * the tab highlight through showServiceTab.
     */
    public final void updateConnectionViews() {
        if (NetworkUtil.getConnectivityStatus(this) > 0) {
            System.out.println("Connect");
            lcOfA_llList.get(0).setVisibility(View.VISIBLE);
            lcOfA_llList.get(1).setVisibility(View.VISIBLE);
            lcOfA_llList.get(2).setVisibility(View.VISIBLE);
            lcOfA_llList.get(3).setVisibility(View.VISIBLE);
            ll_main_rv.setVisibility(View.VISIBLE);
            rl_Lc_Of_noInternetView.setVisibility(View.GONE);
            showServiceTab();


        } else {
            System.out.println("No connection");

            ll_main_rv.setVisibility(View.GONE);
            rl_Lc_Of_noInternetView.setVisibility(View.VISIBLE);

            // Only tabs 0 to 3 are hidden here; tab 4 keeps its visibility.
            lcOfA_llList.get(0).setVisibility(View.GONE);
            lcOfA_llList.get(1).setVisibility(View.GONE);
            lcOfA_llList.get(2).setVisibility(View.GONE);
            lcOfA_llList.get(3).setVisibility(View.GONE);

        }
    }

    public final void showServiceTab() {
        highlightTab(0);
    }


    /**
     * Shows the action bar and puts the tab row into its service-activity state: label 0 in
     * colorPrimary and labels 1 to 4 in gray, each icon set to the drawable listed for it.
     */
    public final void highlightTab(int selectedTabIndex) {
        getSupportActionBar().show();

        lcOfA_ivList.get(0).setImageDrawable(getResources().getDrawable(R.drawable.serviceactivity));
        lcOfA_ivList.get(1).setImageDrawable(getResources().getDrawable(R.drawable.exploredistrict_grayscla));
        lcOfA_ivList.get(2).setImageDrawable(getResources().getDrawable(R.drawable.report_grayscale));
        lcOfA_ivList.get(3).setImageDrawable(getResources().getDrawable(R.drawable.fellowship_grayscale));
        lcOfA_ivList.get(4).setImageDrawable(getResources().getDrawable(R.drawable.youtubechannel));


        lcOfA_tvList.get(0).setTextColor(getResources().getColor(R.color.colorPrimary));
        lcOfA_tvList.get(1).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(2).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(3).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(4).setTextColor(getResources().getColor(R.color.gray));
    }


    /**
     * Must run after setSupportActionBar(toolbar) and before any use of drawerLayout or the filter
     * controls. The toolbar's navigation icon and the search menu item both toggle the same
     * right-hand drawer.
     */
    public void initNavigationDrawer() {
        NavigationView nvDrawer = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawer);

        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        // This runs once during setup, not on each drawer toggle.
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            UiHelper.hideKeyboard(mActivity);
        }


        TextView tvRemove = nvDrawer.findViewById(R.id.tv_remove);
        TextView tvApply = nvDrawer.findViewById(R.id.tv_apply);

        clubSpinner = nvDrawer.findViewById(R.id.spn_club); // Spinner for service activity
        monthSpinner = nvDrawer.findViewById(R.id.spn_month); // Spinner for service activity
        likeSwitch = nvDrawer.findViewById(R.id.switch_like);
        titleInput = nvDrawer.findViewById(R.id.edt_activityTitle); // EditText for service activity

        ImageView imgClose = nvDrawer.findViewById(R.id.img_close);


        //----------set existing selection into filter------------
        restoreFilterSelections(clubSpinner, monthSpinner, titleInput);


        // In onCreate the filter fields are still empty at this point, so the restore call above
        // only clears the title box; the month spinner gets its adapter here.
        setupMonthSpinner(monthSpinner);

        // The club list request is posted 1000 ms later. loadClubListFor forwards it to
        // loadClubList on this instance, which fills the club spinner when the answer comes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadClubListFor(Lions_Club_OfActivity.this, clubSpinner);
            }
        }, 1000);


        // This fires on user taps and on setChecked calls that change the state, so both clear
        // paths can write popular through here.
        likeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {

                if (status) {
                    popular = "1";
                } else {
                    popular = "0";
                }
            }
        });
        // The drawer's Remove sets popular to "0" directly. It then resets the controls, reloads
        // page 1 into a fresh adapter, closes the drawer and hides the card.
        tvRemove.setOnClickListener(view -> {
            filterTitle = "";
            month = "";
            clubNo = "";
            requestPage = 1;
            loadedPages = initialPage;
            lastPage = false;
            loading = false;
            popular = "0";

            likeSwitch.setChecked(false);
            shimmerContainer.startShimmerAnimation();
            shimmerContainer.setVisibility(View.VISIBLE);
            if (clubSpinner != null) {
                clubSpinner.setSelection(0);
            }
            if (monthSpinner != null) {
                monthSpinner.setSelection(0);
            }
            if (titleInput != null) {
                titleInput.setText("");
            }

            setupRecyclerView();
            loadServiceActivities(1);

            drawerLayout.closeDrawer(Gravity.RIGHT);
            card_remove_fitler.setVisibility(View.GONE);
        });

        // Apply copies the title box and the club spinner into the fields. month and popular
        // already hold the values their listeners wrote.
        tvApply.setOnClickListener(v -> {
            UiHelper.hideKeyboard(Lions_Club_OfActivity.this);
            shimmerContainer.startShimmerAnimation();
            shimmerContainer.setVisibility(View.VISIBLE);

            filterTitle = titleInput.getText().toString();

            // Position 0 is the "Select Club" entry added in loadClubList, so spinner positions
            // run one ahead of clubList. For example, position 3 reads clubList.get(2). Before the
            // club list has loaded the spinner has no adapter and answers -1: no club either.
            if (clubSpinner.getSelectedItemPosition() <= 0) {
                clubNo = "";
            } else {

                // loadClubList sets clubList at the same time as the spinner adapter, with one
                // spinner entry per club plus the placeholder, so any position above 0 has a
                // matching entry.
                clubNo = clubList.get(clubSpinner.getSelectedItemPosition() - 1).getClub_no();


                Log.d("getClub_name ", ": ----> " + clubList.get(clubSpinner.getSelectedItemPosition() - 1).getClub_name());
            }
            Log.d("Apply ", ": ----> title : " + filterTitle + "\nmonth : " + month + " \n club no : " + clubNo + " \n popular  : " + popular);
            // The month listener maps position 0 to "0", which means no month, so it goes to the
            // server as an empty string.
            if (month.equals("0")) {
                month = "";
            }

            // Paging restarts for the new filter: the next request is for page 1, into a fresh
            // adapter.
            requestPage = 1;
            loadedPages = initialPage;
            lastPage = false;
            loading = false;
            setupRecyclerView();
            loadServiceActivities(1);
            drawerLayout.closeDrawer(Gravity.RIGHT);
            card_remove_fitler.setVisibility(View.VISIBLE);
        });

        imgClose.setOnClickListener(view -> drawerLayout.closeDrawer(Gravity.RIGHT));
    }

    /**
     * Fetches clubs through the district Retrofit helper, not the one used in onCreate. It fills
     * the spinner with "Select Club" followed by the club names in server order. Only a non-null
     * body with status "true" and a non-empty list changes anything; any other answer leaves
     * clubList and the spinner untouched. Example: 3 clubs give 4 entries, and position 2 reads
     * clubList.get(1).
     */
    public final void loadClubList(Spinner spinner) {

        ClubAPI clubAPI = com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper.getRetrofitWithDist().create(ClubAPI.class);
        Call<ClubsModel> call = clubAPI.getClubList();
        call.enqueue(new Callback<ClubsModel>() {
            @Override
            public void onResponse(Call<ClubsModel> call, Response<ClubsModel> response) {
                if (response.body() != null) {

                    if (response.body().getStatus().equals("true")) {
                        if (!response.body().data.isEmpty()) {
                            clubList = response.body().data;

                            List<String> clubNameList = new ArrayList<>();
                            clubNameList.add("Select Club");
                            for (int i = 0; i < response.body().data.size(); i++) {
                                clubNameList.add(response.body().data.get(i).getClub_name());
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(Lions_Club_OfActivity.this,
                                    R.layout.spin_month,
                                    R.id.txtRole,
                                    clubNameList);
                            spinner.setAdapter(adapter);
                        }
                    }
                }

            }

            // Failures go to the shared error helper, and any exception the helper throws is
            // swallowed.
            @Override
            public void onFailure(Call<ClubsModel> call, Throwable t) {
                try {
                    com.weltevex.liondistrict3233c.districtconnect.Utils.retroError(Lions_Club_OfActivity.this, t);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Fills the spinner from the months_array_select resource and turns each chosen position into
     * a calendar month number, which setMonth stores in month.
     */
    public final void setupMonthSpinner(Spinner monthSpinner) {

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this, R.layout.spin_month,
                R.id.txtRole, getResources().getStringArray(R.array.months_array_select));


        // Apply the adapter to the spinner
        monthSpinner.setAdapter(adapter);


        // A one-element array, so the anonymous listener below can write to it.
        final int[] pos = {0};
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        monthSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                        // The month list starts at July: position 1 is month 7, position 7 is month 1
                        switch (position) {
                            case 0:
                                pos[0] = 0;
                                break;
                            case 1:
                                pos[0] = 7;
                                break;
                            case 2:
                                pos[0] = 8;
                                break;
                            case 3:
                                pos[0] = 9;
                                break;
                            case 4:
                                pos[0] = 10;
                                break;
                            case 5:
                                pos[0] = 11;
                                break;

                            case 6:
                                pos[0] = 12;
                                break;

                            case 7:
                                pos[0] = 1;
                                break;

                            case 8:
                                pos[0] = 2;
                                break;
                            case 9:
                                pos[0] = 3;
                                break;
                            case 10:
                                pos[0] = 4;
                                break;
                            case 11:
                                pos[0] = 5;
                                break;
                            case 12:
                                pos[0] = 6;
                                break;
                        }

                        // Example: position 3 stores "9", position 7 stores "1" and position 0
                        // stores "0".
                        setMonth(Lions_Club_OfActivity.this, pos[0] + "");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                }
        );
    }

    /**
     * Stops the shimmer while the screen is paused. onResume restarts it without changing its
     * visibility, so a hidden shimmer stays hidden.
     */
    @Override
    public void onPause() {
        shimmerContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerContainer.startShimmerAnimation();
    }

    /**
     * Pull-to-refresh keeps the current filter fields and reuses the adapter, clearing its rows
     * before requesting page 1. The swipe spinner stops when either callback of
     * loadServiceActivities calls setRefreshing(false).
     */
    @Override
    public void onRefresh() {
        requestPage = 1;
        loadedPages = initialPage;
        lastPage = false;
        serviceAdapter.clear();
        loadServiceActivities(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.service_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The serviceSearch item toggles the same drawer as the toolbar icon. Every item, handled or
     * not, is then passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {


        if (menuItem.getItemId() == R.id.serviceSearch) {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }


        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Each call builds a new layout manager and an empty adapter. It attaches a pagination scroll
     * listener that reads lastPage and loading from this activity through the overrides below.
     * Every reset path calls this before requesting page 1.
     */
    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        rv_DB_SER_ActivityF.setLayoutManager(layoutManager);
        rv_DB_SER_ActivityF.setItemAnimator(new DefaultItemAnimator());
        serviceAdapter = new Service_Activity_Adapter(new ArrayList<DataItem>(), this);
        rv_DB_SER_ActivityF.setAdapter(serviceAdapter);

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
                loading = true;
                // loading goes true at once so the listener does not fire again during the 1500 ms
                // delay. The callbacks set it back to false after a non-empty page or a failure.
                loadedPages++;

                // After 1500 ms the next page is requested. Its number comes from requestPage,
                // which the previous response already advanced.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadServiceActivities(1);
                    }
                }, 1500);
            }

        });
    }

    /**
     * Requests page requestPage with the current filter fields and appends the result. A signed-in
     * user's uid goes with the request; otherwise an empty string goes. Both branches handle the
     * answer the same way. Non-empty data is appended and advances paging. Empty data either drops
     * the footer or, on page 1, shows the no-data view. A false status shows a message in place of
     * the list.
     */
    public final void loadServiceActivities(int year) {

        FirebaseUser user = Utils.isFcmLogin();
        if (user != null) {
            Call<ServiceActivityResponse> call = guestUserApi.getServiceProject_Year_Wise_login(user.getUid(), requestPage, filterTitle, month,clubNo,popular);


            call.enqueue(new Callback<ServiceActivityResponse>() {
                @Override
                public void onResponse(Call<ServiceActivityResponse> call, Response<ServiceActivityResponse> response) {

                    // The swipe spinner stops on every response, whatever its content.
                    swipeRefresh.setRefreshing(false);

                    if (response.body() != null && response.body().isStatus()) {

                        if (response.body().getData().size() != 0) {
                            btnNoData.setVisibility(View.GONE);
                            rv_DB_SER_ActivityF.setVisibility(View.VISIBLE);
                            activityList = response.body().getData();

                            // The footer is removed only where one was added, so no row is lost.
                            if (serviceAdapter.isLoading) {
                                serviceAdapter.removeLoading();
                            }
                            //Add the data into the adapter
                            serviceAdapter.addItems(activityList);


                            // Worked case: the first response has loadedPages 1 and requestPage 1,
                            // so no footer is added and requestPage becomes 2. A scroll raises
                            // loadedPages to 2, that response adds a footer, and requestPage
                            // becomes 3. When a response arrives with loadedPages at 10, lastPage
                            // is set, no footer is added and scrolling stops.
                            if (loadedPages < pageSize) {
                                if (requestPage > 1) {
                                    serviceAdapter.addLoading();
                                }

                            } else {
                                lastPage = true;
                            }
                            loading = false;
                            // requestPage advances only after a successful non-empty page. An
                            // empty data list leaves it unchanged and drops the loading footer;
                            // on the first page it shows the no-data view instead.
                            requestPage = requestPage + 1;

                            shimmerContainer.stopShimmerAnimation();
                            shimmerContainer.setVisibility(View.GONE);
                        } else if (serviceAdapter.isLoading) {
                            serviceAdapter.removeLoading();
                        } else if (requestPage == 1) {
                            btnNoData.setVisibility(View.VISIBLE);
                            rv_DB_SER_ActivityF.setVisibility(View.GONE);
                            text_no_data.setText(R.string.no_data_available);
                            shimmerContainer.stopShimmerAnimation();
                            shimmerContainer.setVisibility(View.GONE);
                        }

                    } else {
                        // A null body or a false status replaces the list with a message. That is
                        // the server's own message if a body came back, otherwise the HTTP status
                        // message.
                        btnNoData.setVisibility(View.VISIBLE);
                        rv_DB_SER_ActivityF.setVisibility(View.GONE);

                        text_no_data.setText(response.body() != null ? response.body().getMessage() : response.message());
                        shimmerContainer.stopShimmerAnimation();
                        shimmerContainer.setVisibility(View.GONE);
                    }


                }

                // requestPage was not advanced, so clearing loading lets a later scroll ask for
                // the same page again.
                @Override
                public void onFailure(Call<ServiceActivityResponse> call, Throwable t) {
                    loading = false;
                    try {
                        swipeRefresh.setRefreshing(false);
                        shimmerContainer.stopShimmerAnimation();
                        shimmerContainer.setVisibility(View.GONE);
                        com.weltevex.liondistrict3233c.club.utils.Helper.retroError(Lions_Club_OfActivity.this, t);
                    } catch (Exception ex) {

                    }
                }
            });
        } else {

            // The signed-out request differs only in sending an empty uid.
            Call<ServiceActivityResponse> call = guestUserApi.getServiceProject_Year_Wise_login("",requestPage, filterTitle, month,clubNo,popular);


            call.enqueue(new Callback<ServiceActivityResponse>() {
                @Override
                public void onResponse(Call<ServiceActivityResponse> call, Response<ServiceActivityResponse> response) {
                    swipeRefresh.setRefreshing(false);


                    // Here the body is used without a null check. A null body throws inside this
                    // try, and the catch only prints it, leaving the shimmer and the list views as
                    // they were.
                    try {


                        if (response.body().isStatus()) {

                            if (response.body().getData().size() != 0) {
                                btnNoData.setVisibility(View.GONE);
                                rv_DB_SER_ActivityF.setVisibility(View.VISIBLE);

                                activityList = response.body().getData();

                                if (serviceAdapter.isLoading) {
                                    serviceAdapter.removeLoading();
                                }
                                //Add the data into the adapter
                                serviceAdapter.addItems(activityList);


                                if (loadedPages < pageSize) {
                                    if (requestPage > 1) {
                                        serviceAdapter.addLoading();
                                    }

                                } else {
                                    lastPage = true;
                                }
                                loading = false;
                                requestPage = requestPage + 1;
                                shimmerContainer.stopShimmerAnimation();
                                shimmerContainer.setVisibility(View.GONE);
                            } else if (serviceAdapter.isLoading) {
                                serviceAdapter.removeLoading();
                            } else if (requestPage == 1) {
                                btnNoData.setVisibility(View.VISIBLE);
                                rv_DB_SER_ActivityF.setVisibility(View.GONE);
                                text_no_data.setText(R.string.no_data_available);
                                shimmerContainer.stopShimmerAnimation();
                                shimmerContainer.setVisibility(View.GONE);
                            }

                        } else {
                            btnNoData.setVisibility(View.VISIBLE);
                            rv_DB_SER_ActivityF.setVisibility(View.GONE);
                            text_no_data.setText(response.body().getMessage());
                            shimmerContainer.stopShimmerAnimation();
                            shimmerContainer.setVisibility(View.GONE);
                            rv_DB_SER_ActivityF.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                // Like the signed-in failure path, this clears loading so scrolling can retry, and
                // swallows any error the helper throws.
                @Override
                public void onFailure(Call<ServiceActivityResponse> call, Throwable t) {
                    swipeRefresh.setRefreshing(false);
                    loading = false;
                    try {
                        shimmerContainer.stopShimmerAnimation();
                        shimmerContainer.setVisibility(View.GONE);
                        com.weltevex.liondistrict3233c.club.utils.Helper.retroError(Lions_Club_OfActivity.this, t);
                    } catch (Exception ex) {

                    }
                }
            });
        }

    }

    /**
     * Pushes the saved filter fields back into the drawer controls. The month switch is the
     * inverse of the one in setupMonthSpinner: month "9" selects position 3 and month "1" selects
     * position 7. month must be "" or a number string; "0" matches no case and leaves the spinner
     * alone.
     */
    public final void restoreFilterSelections(Spinner clubSpinner, Spinner monthSpinner, EditText titleInput) {

        titleInput.setText(filterTitle);
        if (!clubNo.equals("")) {

            // When several entries share clubNo, the last match decides the selection.
            for (int i = 0; i < clubList.size(); i++) {
                if (clubList.get(i).getClub_no().equals(clubNo)) {
                    clubSpinner.setSelection(i);
                }
            }
        }
        if (!month.equals("")) {

            switch (Integer.parseInt(month)) {
                case 1:
                    monthSpinner.setSelection(7);
                    break;
                case 2:
                    monthSpinner.setSelection(8);
                    break;
                case 3:
                    monthSpinner.setSelection(9);
                    break;
                case 4:
                    monthSpinner.setSelection(10);
                    break;
                case 5:
                    monthSpinner.setSelection(11);
                    break;
                case 6:
                    monthSpinner.setSelection(12);
                    break;

                case 7:
                    monthSpinner.setSelection(1);
                    break;
                case 8:
                    monthSpinner.setSelection(2);
                    break;
                case 9:
                    monthSpinner.setSelection(3);
                    break;
                case 10:
                    monthSpinner.setSelection(4);
                    break;
                case 11:
                    monthSpinner.setSelection(5);
                    break;
                case 12:
                    monthSpinner.setSelection(6);
                    break;
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * These static accessors take the activity as their first argument and read or write its
     * fields directly. Each setter returns the value it stored.
     */
    public static Switch getLikeSwitch(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.likeSwitch;
    }

    public static int setRequestPage(Lions_Club_OfActivity lions_club_ofActivity, int requestPage) {
        return lions_club_ofActivity.requestPage = requestPage;
    }

    public static int getRequestPage(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.requestPage;
    }

    public static Service_Activity_Adapter getServiceAdapter(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.serviceAdapter;
    }

    public static String setPopular(Lions_Club_OfActivity lions_club_ofActivity, String value) {
        return lions_club_ofActivity.popular = value;
    }

    public static String getPopular(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.popular;
    }

    public static String setClubNo(Lions_Club_OfActivity lions_club_ofActivity, String clubNo) {
        return lions_club_ofActivity.clubNo = clubNo;
    }

    public static String getClubNo(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.clubNo;
    }

    public static Spinner getClubSpinner(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.clubSpinner;
    }

    public static String setMonth(Lions_Club_OfActivity lions_club_ofActivity, String value) {
        return lions_club_ofActivity.month = value;
    }

    public static String getMonth(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.month;
    }

    public static Spinner getMonthSpinner(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.monthSpinner;
    }

    /**
     * isLastPage2 and isLoading2 read the same flags that the pagination listener's overrides
     * return.
     */
    public static boolean isLastPage2(Lions_Club_OfActivity lions_club_ofActivity) {
        return lions_club_ofActivity.lastPage;
    }

    public static boolean setLastPage(Lions_Club_OfActivity lions_club_ofActivity, boolean lastPage) {
        return lions_club_ofActivity.lastPage = lastPage;
    }

    /**
     * The delayed runnable in initNavigationDrawer uses this to start the club request on this
     * instance.
     */
    public static void loadClubListFor(Lions_Club_OfActivity activity, Spinner spinner) {
        activity.loadClubList(spinner);
    }

    public static int getPageSize(Lions_Club_OfActivity activity) {
        return activity.pageSize;
    }

    public static boolean isLoading2(Lions_Club_OfActivity activity) {
        return activity.loading;
    }

    public static boolean setLoading(Lions_Club_OfActivity activity, boolean loading) {
        return activity.loading = loading;
    }

    public static ShimmerFrameLayout getShimmerContainer(Lions_Club_OfActivity activity) {
        return activity.shimmerContainer;
    }

    /**
     * Returns the last non-empty page, not the rows shown in the adapter.
     */
    public static List getActivityList(Lions_Club_OfActivity activity) {
        return activity.activityList;
    }

    public static List setActivityList(Lions_Club_OfActivity activity, List dataItemList) {
        return activity.activityList = dataItemList;
    }

    public static int getInitialPage(Lions_Club_OfActivity activity) {
        return activity.initialPage;
    }

    public static int getLoadedPages(Lions_Club_OfActivity activity) {
        return activity.loadedPages;
    }

    /**
     * Post-increment, so it returns the old count: with loadedPages at 3 it returns 3 and leaves
     * 4.
     */
    public static int incrementLoadedPages(Lions_Club_OfActivity activity) {
        return activity.loadedPages++;
    }

    /**
     * Same post-increment rule: with requestPage at 2 it returns 2, and the next request asks for
     * page 3.
     */
    public static int incrementRequestPage(Lions_Club_OfActivity activity) {
        return activity.requestPage++;
    }

    /**
     * Starts a request with the current requestPage and filter fields, without resetting paging.
     */
    public static void reloadPage(Lions_Club_OfActivity activity, int page) {
        activity.loadServiceActivities(page);
    }

    /**
     * Gives the activity a fresh empty adapter and scroll listener; the paging fields are left as
     * they are.
     */
    public static void setupRecyclerView(Lions_Club_OfActivity activity) {
        activity.setupRecyclerView();
    }

    public static String setFilterTitle(Lions_Club_OfActivity activity, String value) {
        return activity.filterTitle = value;
    }

    public static String getFilterTitle(Lions_Club_OfActivity activity) {
        return activity.filterTitle;
    }

    public static EditText getTitleInput(Lions_Club_OfActivity activity) {
        return activity.titleInput;
    }

    public static DrawerLayout getDrawerLayout(Lions_Club_OfActivity activity) {
        return activity.drawerLayout;
    }

    /**
     * Re-runs the connectivity check, which also re-highlights the first tab when online.
     */
    public static void refreshConnectionViews(Lions_Club_OfActivity activity) {
        activity.updateConnectionViews();
    }
}
