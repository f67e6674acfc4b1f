/*
 * Shows one service activity and fetches it without a session token. onCreate sets the content
 * view, looks up the views, wires the back and read-more controls, then passes the id from the
 * intent to loadActivityDetails. That method shows a preloader and enqueues the guest request. A
 * body with a true status goes to showActivity, which fills the text views. When the activity has
 * photos, showActivity also builds a horizontal, snapping image list with a page indicator.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.activites;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.api.Guest_User_API;
import com.weltevex.liondistrict3233c.club.models.Activity_Details.ActivityDetailsResponse;
import com.weltevex.liondistrict3233c.club.models.Activity_Details.Data;
import com.weltevex.liondistrict3233c.club.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.club.user_interfaces.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.club.utils.Helper;
import com.weltevex.liondistrict3233c.club.utils.LionsConstants;
import com.weltevex.liondistrict3233c.club.utils.LionsDialogs;
import com.weltevex.liondistrict3233c.club.utils.Utils;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.Activity_Details_Imgs_Adapter;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one service activity, fetched by the id passed in the int extra "ACTIVITYID", with its
 * photos in a swipeable horizontal list.
 */
public class Service_Activity_DetailsActivity extends BaseAppCompatActivity {

    /**
     * Gets a layout manager and adapter only in showActivity, and only when the activity has
     * photos.
     */
    public RecyclerView rv_SAD_Imgs;
    /**
     * Attached and made visible only when there are photos to page through.
     */
    public IndefinitePagerIndicator pagerIndicator;
    public TextView tv_SAD_SERClub;
    public TextView tv_SAD_SERTitle;
    public TextView tv_SAD_SERDate;
    /**
     * Its expanded state decides which label the read-status view shows.
     */
    public ExpandableTextView tv_SAD_SERDetailShort;
    public TextView tv_SAD_SERReadStatus;
    public TextView tv_SAD_Members_Involved;
    public TextView tv_SAD_Lions_Hours;
    public TextView tv_SAD_Benefits_People;
    public TextView tv_SAD_Fund_Raised;
    public TextView tv_SAD_Fund_Donated;
    public TextView tv_SAD_Project_Add;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first and replaces the shared
        // BaseAppCompatActivity.lionsSharedPref with one built on this screen.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Must come before the findViewById calls below, which return null without a content view.
        setContentView(R.layout.activity_detail);

        rv_SAD_Imgs = findViewById(R.id.rv_SAD_Imgs);
        pagerIndicator = findViewById(R.id.recyclerview_pager_indicator_horizontal);
        tv_SAD_SERClub = findViewById(R.id.tv_SAD_SERClub);
        tv_SAD_SERTitle = findViewById(R.id.tv_SAD_SERTitle);
        tv_SAD_SERDate = findViewById(R.id.tv_SAD_SERDate);
        tv_SAD_SERDetailShort = findViewById(R.id.tv_SAD_SERDetailShort);
        tv_SAD_SERReadStatus = findViewById(R.id.tv_SAD_SERReadStatus);
        tv_SAD_Members_Involved = findViewById(R.id.tv_SAD_Members_Involved);
        tv_SAD_Lions_Hours = findViewById(R.id.tv_SAD_Lions_Hours);
        tv_SAD_Benefits_People = findViewById(R.id.tv_SAD_Benefits_People);
        tv_SAD_Fund_Raised = findViewById(R.id.tv_SAD_Fund_Raised);
        tv_SAD_Fund_Donated = findViewById(R.id.tv_SAD_Fund_Donated);
        tv_SAD_Project_Add = findViewById(R.id.tv_SAD_Project_Add);

        ImageView iv_SAD_Back = findViewById(R.id.iv_SAD_Back);
        // Closes the screen without setting a result.
        iv_SAD_Back.setOnClickListener(view -> finish());

        // The label follows the description's state: "Read More" while collapsed.
        tv_SAD_SERReadStatus.setOnClickListener(view -> {
            // The state is read at click time, so each click flips it: collapsed expands, expanded
            // collapses.
            if (tv_SAD_SERDetailShort.isExpanded()) {
                tv_SAD_SERDetailShort.collapse();
                tv_SAD_SERReadStatus.setText(R.string.activity_detail_read_more);
            } else {
                tv_SAD_SERDetailShort.expand();
                tv_SAD_SERReadStatus.setText(R.string.district_adpt_activity_read_less);
            }
        });

        // A missing extra gives 0, and 0 is still sent as the id.
        loadActivityDetails(getIntent().getIntExtra("ACTIVITYID", 0));
    }

    /**
     * Fetches the activity as a guest. A false status leaves the screen empty.
     */
    public final void loadActivityDetails(int activityId) {
        // Shown before the request starts and dismissed in both callbacks.
        final Dialog progressDialog = new LionsDialogs().preLoader(this);
        progressDialog.show();

        // Built with getRetrofit, so no era-token header is sent. A new client is built for each
        // call.
        Guest_User_API guestUserApi = WebServiceHelper.getRetrofit().create(Guest_User_API.class);
        // Retrofit runs the request off the main thread and delivers these callbacks on Android's
        // main thread, so they can touch views directly.
        guestUserApi.getActivity_Details(activityId).enqueue(new Callback<ActivityDetailsResponse>() {
            @Override
            public void onResponse(Call<ActivityDetailsResponse> call, Response<ActivityDetailsResponse> response) {
                progressDialog.dismiss();
                // body() is null for a non-2xx reply, and a status missing from the JSON reads as
                // false. In both cases the dialog closes with no message and the fields stay
                // empty.
                if (response.body() != null && response.body().isStatus()) {
                    showActivity(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ActivityDetailsResponse> call, Throwable t) {
                progressDialog.dismiss();
                // retroError picks the message from the current connectivity: offline shows no
                // internet, otherwise it reports a server failure.
                Helper.retroError(Service_Activity_DetailsActivity.this, t);
            }
        });
    }

    /**
     * data must not be null. Each getter's value goes straight into its view.
     */
    public final void showActivity(Data data) {
        tv_SAD_SERClub.setText(data.getClubName());
        tv_SAD_SERTitle.setText(data.getActivityTitle());
        // "2019-08-15" is shown as "15 Aug 2019". Text that is not yyyy-MM-dd is shown as
        // received.
        tv_SAD_SERDate.setText(Utils.dateFormat(data.getActivityDate()));
        tv_SAD_SERDetailShort.setText(data.getActivityDescription());
        tv_SAD_Members_Involved.setText(data.getActivityNomem());
        tv_SAD_Lions_Hours.setText(data.getActivityHours());
        tv_SAD_Benefits_People.setText(data.getActivityNobenefited());
        tv_SAD_Fund_Raised.setText(data.getActivityFundraised());
        tv_SAD_Fund_Donated.setText(data.getActivityFunddonated());
        tv_SAD_Project_Add.setText(data.getCityName());

        // A null or empty photo list skips the whole gallery setup. The list then has no layout
        // manager and the indicator is left untouched.
        if (data.getPhoto() != null && !data.getPhoto().isEmpty()) {
            // Only file names are collected, in server order, so three photos give three names.
            // The adapter gets LionsConstants.IMAGEACTIVITY_URL separately to build the full
            // address.
            List<String> imagePaths = new ArrayList<>();
            for (int i = 0; i < data.getPhoto().size(); i++) {
                imagePaths.add(data.getPhoto().get(i).getImagePath());
            }
            // Each swipe settles on one photo, and the indicator follows the same list.
            rv_SAD_Imgs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_SAD_Imgs.setAdapter(new Activity_Details_Imgs_Adapter(imagePaths, this, LionsConstants.IMAGEACTIVITY_URL));
            // Makes each fling stop on a single photo instead of scrolling freely.
            new PagerSnapHelper().attachToRecyclerView(rv_SAD_Imgs);
            // Attached after the adapter is set, so it counts pages from that adapter's items.
            pagerIndicator.attachToRecyclerView(rv_SAD_Imgs);
            pagerIndicator.setVisibility(View.VISIBLE);
        }
    }
}
