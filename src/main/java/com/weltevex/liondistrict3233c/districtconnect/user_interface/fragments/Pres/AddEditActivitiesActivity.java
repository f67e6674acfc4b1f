/*
 * Loads the data an activity form needs, then builds a two-page tabbed pager of basic-detail and
 * image fragments. Network calls are chained through callbacks: in edit mode the activity detail
 * is fetched first, then cities, then activity types; without extras the chain starts at cities.
 * Each step starts the next from its response handler, so the pager is built only after activity
 * types arrive with a "true" status. The fields hold the loaded lists and detail, and they are
 * read when the fragments are created. A network failure shows an error and ends the chain, so no
 * pager is attached.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CitiesAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityDetail;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityTypeModel;
import com.weltevex.liondistrict3233c.districtconnect.model.CitiesModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Host screen whose public fields are filled in stages by the loading chain and then handed to the
 * pager's fragments.
 */
public class AddEditActivitiesActivity extends LionsConnectActivity {

    public ViewPager viewPager;

    /**
     * True only when an activity id arrived in the intent extras; it is passed to both fragments.
     */
    public boolean editMode = false;
    public ArrayList<CitiesModel.Cities> cities;
    public ArrayList<ActivityTypeModel.ActivityType> activityTypes;
    /**
     * Starts as an empty object and is replaced by the server's detail only when the detail call
     * succeeds.
     */
    public ActivityDetail basicActDetail;
    public String activityId = "";
    public TabLayout  tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_addedit_activities);
        Utils.fcmAnalytics(mFirebaseAnalytics, this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        LinearLayout lltab = findViewById(R.id.lltab);
        // The lltab and toolbar lookups are not used further in this method; the toolbar title
        // comes from the helper call.
        Utils.setToolbar(this, "Activities");

        basicActDetail = new ActivityDetail();
        cities = new ArrayList<>();

        // Any extras bundle counts as edit mode, even one without "activityId", in which case
        // getString yields null and that null is sent as the id.
        if (getIntent().getExtras() != null) {
            activityId = getIntent().getExtras().getString("activityId");
            loadActivityDetail(activityId);
            // The detail request is asynchronous, so this flag is already true when its response
            // later builds the pager.
            editMode = true;
        } else {
            loadCities();
        }
    }

    /**
     * Fetches cities, then always moves on to activity types when a response arrives, even if the
     * body is null or its status is not "true"; cities then keeps its earlier value (the empty
     * list from onCreate).
     */
    public final void loadCities() {
        Dialog dialog = Utils.dialogProgress(this);
        dialog.show();
        WebServiceHelper.getRetrofitWithDist().create(CitiesAPI.class).getCities().enqueue(new Callback<CitiesModel>() {
            @Override
            public void onResponse(Call<CitiesModel> call, Response<CitiesModel> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    cities = response.body().data;
                }
                triggerLoadActivityTypes(AddEditActivitiesActivity.this);
            }

            @Override
            public void onFailure(Call<CitiesModel> call, Throwable t) {
                dialog.dismiss();
                // Error reporting is wrapped so that an exception thrown while showing it cannot
                // crash the callback.
                try {
                    Utils.retroError(AddEditActivitiesActivity.this, t);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Last step of the chain; the pager, tabs and tab backgrounds are set up only on a successful
     * response, and otherwise the screen stays without pages.
     */
    public final void loadActivityTypes() {
        Dialog dialog = Utils.dialogProgress(this);
        dialog.show();
        WebServiceHelper.getRetrofitWithDist().create(ActivityAPI.class).getActivityType().enqueue(new Callback<ActivityTypeModel>() {
            @Override
            public void onResponse(Call<ActivityTypeModel> call, Response<ActivityTypeModel> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {

                    activityTypes = response.body().data;
                    attachPager(AddEditActivitiesActivity.this, viewPager);
                    // Tabs are linked after the adapter is set so that one tab is created per
                    // page, titled from getPageTitle.
                    getTabs(AddEditActivitiesActivity.this).setupWithViewPager(viewPager);
                    viewPager.setCurrentItem(0);
                    // With two pages, a limit of 2 keeps both fragments alive while the user
                    // switches tabs.
                    viewPager.setOffscreenPageLimit(2);

                    // The tab strip is the first child of the TabLayout; its children are the tab views
                    ViewGroup vg = (ViewGroup) getTabs(AddEditActivitiesActivity.this).getChildAt(0);
                    // Indexes 0 and 1 match the two pages added in setupViewPager; adding or
                    // removing a page changes which views these are.
                    View tabOne = vg.getChildAt(0);
                    View tabTwo = vg.getChildAt(1);
                    // Starting state matches page 0 being selected, the same pair that case 0
                    // below applies.
                    tabOne.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
                    tabTwo.setBackground(getResources().getDrawable(R.drawable.signinbg_white));

                    getTabs(AddEditActivitiesActivity.this).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {

                            // Selecting a tab moves the pager to the page at that index.
                            viewPager.setCurrentItem(tab.getPosition());

                            // Each case repaints both tabs so that only the selected one carries
                            // the highlighted drawable; positions other than 0 and 1 are ignored.
                            switch (tab.getPosition()) {
                                case 0:
                                    tabOne.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
                                    tabTwo.setBackground(getResources().getDrawable(R.drawable.signinbg_white));
                                    break;
                                case 1:
                                    tabOne.setBackground(getResources().getDrawable(R.drawable.signupbg_white));
                                    tabTwo.setBackground(getResources().getDrawable(R.drawable.signupbg_blue));
                                    break;
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<ActivityTypeModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(AddEditActivitiesActivity.this, t);
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Fetches one activity with the token-bearing client; any response, successful or not,
     * continues to loadCities, while a network failure stops the chain.
     */
    public final void loadActivityDetail(String activityId) {
        Dialog dialog = Utils.dialogProgress(this);
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class).getActivitDetail(activityId).enqueue(new Callback<ActivitiesDetailModel>() {
            @Override
            public void onResponse(Call<ActivitiesDetailModel> call, Response<ActivitiesDetailModel> response) {
                dialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    basicActDetail = response.body().data;
                }
                triggerLoadCities(AddEditActivitiesActivity.this);
            }

            @Override
            public void onFailure(Call<ActivitiesDetailModel> call, Throwable t) {
                dialog.dismiss();

                try {
                    Utils.retroError(AddEditActivitiesActivity.this, t);
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void setupViewPager(ViewPager viewPager) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        // The images fragment receives this same basic-detail fragment instance, so both pages
        // share it.
        ActivitiesBasicDetailFragment basicDetailFragment = new ActivitiesBasicDetailFragment(editMode, activityTypes, cities);
        adapter.addFragment(basicDetailFragment, "Basic Detail");
        adapter.addFragment(new ActivitiesImagesFragment(editMode, basicDetailFragment), "Images");
        viewPager.setAdapter(adapter);
    }

    /**
     * Static helpers like this one only forward to the instance method or field for the given
     * activity.
     */
    public static void attachPager(AddEditActivitiesActivity activity, ViewPager viewPager) {
        activity.setupViewPager(viewPager);
    }

    public static void triggerLoadCities(AddEditActivitiesActivity activity) {
        activity.loadCities();
    }

    public static void triggerLoadActivityTypes(AddEditActivitiesActivity activity) {
        activity.loadActivityTypes();
    }

    public static TabLayout getTabs(AddEditActivitiesActivity activity) {
        return activity.tabLayout;
    }

    /**
     * Keeps fragments and titles as parallel lists: the nth call to addFragment defines both page
     * n and its tab label.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
