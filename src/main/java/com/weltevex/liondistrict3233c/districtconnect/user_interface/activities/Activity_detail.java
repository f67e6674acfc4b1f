/*
 * Shows one service activity, fetched from the server by the id passed in the ACT_ID intent extra.
 * onCreate looks up the views, builds the image base URL and starts loadActivityDetail. The
 * asynchronous callback of that request fills the text fields, and when photos come back it fills
 * imageUrls and calls setupImageList to build a horizontal gallery that swipes one image at a
 * time. A Read More/Read Less toggle expands and collapses the description. Leaving the screen
 * blanks several shared Constant fields, and each resume clears the FCM_ACT preferences.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import at.blogc.android.views.ExpandableTextView;

import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.Activity_Details_Imgs_Adapter;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_detail extends AppCompatActivity {

    /**
     * Taken from the ACT_ID extra; if the intent lacks that extra it is null and is still passed
     * to the request.
     */
    public String activityId;

    public RecyclerView imagesRecycler;
    public IndefinitePagerIndicator pagerIndicator;
    public ImageView backButton;

    public TextView clubName;

    public TextView title;
    public TextView date;
    public TextView readToggle;
    public TextView membersInvolved;
    public TextView lionsHours;
    public TextView benefitedPeople;
    public TextView fundRaised;
    public TextView fundDonated;

    public TextView cityName;

    /**
     * Starts collapsed. The collapsed flag below mirrors that state so the toggle knows which way
     * to switch.
     */
    public ExpandableTextView description;

    public boolean collapsed = true;
    public SnapHelper snapHelper = new PagerSnapHelper();
    public Activity_Details_Imgs_Adapter imagesAdapter;
    public String imageBaseUrl;
    /**
     * Image paths from the response in server order; the gallery adapter is given this same list
     * together with imageBaseUrl.
     */
    public List<String> imageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_detail);

        activityId = getIntent().getStringExtra("ACT_ID");
        Log.d("ACT_ID","---------------> " + activityId);

        // Views must be found after setContentView and before loadActivityDetail, because the
        // response callback writes into them.
        findViews();
        ButterKnife.bind(this);
        // The server root comes from the lions.server system property, with the built-in default
        // as fallback. The resize endpoint asks for 700x450 images, and the URL ends with file= so
        // that a path added to it becomes that parameter's value.
        imageBaseUrl = System.getProperty("lions.server", "https://app-server.example/") + "era/activities/activity_resize_image?width=700&height=450&file=";
        // Created before the request starts because the response callback appends to it.
        imageUrls = new ArrayList<>();
        loadActivityDetail(activityId);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        readToggle.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and the view together, so the label, the flag and the
                // description state stay in step.
                if (collapsed) {
                    collapsed = false;
                    description.expand();
                    readToggle.setText("Read Less");
                } else {
                    collapsed = true;
                    description.collapse();
                    readToggle.setText("Read More");
                }
            }
        });
    }

    /**
     * Call only after imageUrls holds the photos. It wires a horizontal LinearLayoutManager, the
     * adapter, the page indicator and a PagerSnapHelper so each swipe settles on exactly one
     * image.
     */
    public final void setupImageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imagesRecycler.setLayoutManager(layoutManager);
        imagesAdapter = new Activity_Details_Imgs_Adapter(imageUrls, this, imageBaseUrl);
        imagesRecycler.setAdapter(imagesAdapter);
        pagerIndicator.attachToRecyclerView(imagesRecycler);
        pagerIndicator.setHovered(false);
        pagerIndicator.setVisibility(View.VISIBLE);
        snapHelper.attachToRecyclerView(imagesRecycler);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These static fields are shared with other screens; blanking them here keeps later
        // readers from seeing this visit's member, club and notification values.
        Constant.mem_photo = "";
        Constant.mem_name = "";
        Constant.mem_no = "";
        Constant.fcmService = "";
        Constant.activity_id = "";
        Constant.activity_clubNO = "";
        Constant.activity_clubName = "";
        Constant.From_NOTIF = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences("FCM_ACT", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit writes synchronously, so the FCM_ACT store is already empty when the next step
        // runs.
        editor.clear().commit();
        new InterNet().startStep1(this);
    }

    // Load data from activity detail API
    public final void loadActivityDetail(String activityId) {
        // The dialog is dismissed first in both callbacks, so an exception while parsing the reply
        // still leaves the screen usable.
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        // Retrofit runs the enqueued call off the main thread and, on Android, delivers the
        // callbacks on the main thread, so the view updates inside them are allowed.
        ActivityAPI activityAPI = WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class);
        Call<ActivitiesDetailModel> detailsCall = activityAPI.getActivitDetail(activityId);

        detailsCall.enqueue(new Callback<ActivitiesDetailModel>() {
            @Override
            public void onResponse(Call<ActivitiesDetailModel> call, Response<ActivitiesDetailModel> response) {
                progressDialog.dismiss();

                // Any exception here, such as a null body on an HTTP error status, is printed and
                // reported to the user; fields set before it keep their values.
                try {
                    // The status is compared as the string "true". Any other value, including
                    // null, leaves every field unchanged and shows no message.
                    if ("true".equals(response.body().getStatus())) { // If "status": "true"
                        // club name
                        clubName.setText(response.body().data.getClub_name());
                        // title
                        title.setText(response.body().data.getActivity_title());
                        // date & time
                        date.setText(Utils.dateFormat(response.body().data.getActivity_date()));
                        // members involved
                        membersInvolved.setText(response.body().data.getActivity_nomem());
                        // hours
                        lionsHours.setText(response.body().data.getActivity_hours());
                        // benefits to no of people
                        benefitedPeople.setText(response.body().data.getActivity_nobenefited());
                        // fund raised
                        fundRaised.setText(response.body().data.getActivity_fundraised());
                        // fund donated
                        fundDonated.setText(response.body().data.getActivity_funddonated());
                        // activity city name
                        cityName.setText(response.body().data.getCity_name());
                        // description
                        description.setText(response.body().data.getActivity_description() == null ? "" : response.body().data.getActivity_description().trim());

                        // load images
                        if (response.body().data.photo != null && !response.body().data.photo.equals("")) {
                            // Each photo adds its image_path in order, so three photos give three
                            // gallery entries. Entries are appended, so running this method again
                            // on the same screen adds to the existing list.
                            for (int i = 0; i < response.body().data.photo.size(); i++) {
                                imageUrls.add(response.body().data.photo.get(i).getImage_path());
                            }
                            // setup image list
                            setupImageList();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // Exceptions thrown while reporting are swallowed, so the callback itself
                        // always returns normally.
                        Utils.retroError(Activity_detail.this, e);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivitiesDetailModel> call, Throwable t) {
                // Network or conversion failures end up here. The dialog is closed first, then the
                // error goes to Utils.retroError, and any exception from that call is ignored.
                progressDialog.dismiss();

                try {
                    Utils.retroError(Activity_detail.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Each id must exist in the activity_detail layout; a missing one leaves its field null, and
     * later calls on that field would throw.
     */
    public final void findViews() {
        LinearLayout layoutSer = findViewById(R.id.ll_SAD_forActivity);
        imagesRecycler = findViewById(R.id.rv_SAD_Imgs);
        pagerIndicator = findViewById(R.id.recyclerview_pager_indicator_horizontal);
        backButton = findViewById(R.id.iv_SAD_Back);

        clubName = findViewById(R.id.tv_SAD_SERClub);

        title = findViewById(R.id.tv_SAD_SERTitle);
        date = findViewById(R.id.tv_SAD_SERDate);
        TextView id = findViewById(R.id.tv_SAD_SERId);
        readToggle = findViewById(R.id.tv_SAD_SERReadStatus);

        membersInvolved = findViewById(R.id.tv_SAD_Members_Involved);
        lionsHours = findViewById(R.id.tv_SAD_Lions_Hours);
        benefitedPeople = findViewById(R.id.tv_SAD_Benefits_People);
        fundRaised = findViewById(R.id.tv_SAD_Fund_Raised);
        fundDonated = findViewById(R.id.tv_SAD_Fund_Donated);

        LinearLayout layoutPrj = findViewById(R.id.ll_SAD_forProject);
        cityName = findViewById(R.id.tv_SAD_Project_Add);
        description = findViewById(R.id.tv_SAD_SERDetailShort);
    }
}
