/*
 * Shows the detail of one service activity. onViewCreated reads the activity id from the
 * arguments, finds every view through bindViews, then calls loadActivityDetail, which fetches the
 * record asynchronously with Retrofit while a progress dialog is shown. When the response status
 * is "true", the callback fills the text views and appends each photo path to imagePaths, and only
 * then calls setupImageRecycler, so the horizontal image carousel is built over a filled list. The
 * action bar is hidden in onResume and shown again in onStop. Clicking the read-status text
 * toggles the description between collapsed and expanded, with the collapsed field tracking which
 * state it is in.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import at.blogc.android.views.ExpandableTextView;

import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.textviewtext.OpensansRegular;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.Activity_Details_Imgs_Adapter;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RCActivityWiseFragment extends Fragment {

    public RecyclerView imageRecyclerView;
    public IndefinitePagerIndicator pagerIndicator;
    public ImageView backButton;
    public OpensansRegular titleText, dateText, readStatusText, membersInvolvedText;
    public OpensansRegular lionsHoursText, benefitsText,fundRaisedText, fundDonatedText;
    public OpensansRegular projectText;
    public ExpandableTextView descriptionText;
    /**
     * Set from the ACT_ID argument in onViewCreated and sent as the only parameter of the detail
     * request.
     */
    public String activityId;
    /**
     * Handed to the images adapter along with the photo paths; it is assigned in onViewCreated
     * before the request starts, so it is ready when the callback builds the adapter.
     */
    public String imageBaseUrl;
    /**
     * Created empty in onViewCreated; the success callback appends one entry per received photo
     * before the adapter is created over this same list.
     */
    public List<String> imagePaths;
    public Activity_Details_Imgs_Adapter imagesAdapter;
    // true while the description is collapsed
    public boolean collapsed = true;
    // To Display like page view
    public SnapHelper snapHelper = new PagerSnapHelper();

    /**
     * Builds the image carousel: a horizontal LinearLayoutManager, a new adapter over imagePaths,
     * the page indicator tied to the same RecyclerView, and the PagerSnapHelper so a fling stops
     * on one whole image. It needs imageRecyclerView and pagerIndicator from bindViews, and it is
     * reached only from the success branch of the detail response.
     */
    public final void setupImageRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        imageRecyclerView.setLayoutManager(layoutManager);
        imagesAdapter = new Activity_Details_Imgs_Adapter(imagePaths, getActivity(), imageBaseUrl);
        imageRecyclerView.setAdapter(imagesAdapter);
        pagerIndicator.attachToRecyclerView(imageRecyclerView);
        pagerIndicator.setHovered(false);
        pagerIndicator.setVisibility(View.VISIBLE);
        snapHelper.attachToRecyclerView(imageRecyclerView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rcactivity_wise, container, false);
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the menu has no logout item; the catch keeps that case from
        // crashing menu preparation.
        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {   }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needed so the host calls onPrepareOptionsMenu for this fragment, which hides the logout
        // action.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        new InterNet().startStep1(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry the id under the ACT_ID key.
        activityId = getArguments().getString("ACT_ID");
        // Must run before the click listeners are set below and before the response callback
        // writes into the views.
        bindViews(view);
        ButterKnife.bind(getActivity(), view);
        imageBaseUrl = "https://server.example/app/activities/activity_resize_image?width=700&height=450&file=";
        imagePaths = new ArrayList<>();
        // The request is asynchronous, so the views keep their layout text until the callback
        // fills them.
        loadActivityDetail(activityId);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the back stack at once, returning to the previous screen.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });

        readStatusText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // collapsed starts true, so the first click expands the text and relabels it "Read
                // Less"; the second click collapses it and restores "Read More".
                if(collapsed){
                    collapsed = false;
                    descriptionText.expand();
                    readStatusText.setText("Read Less");
                }else {
                    collapsed = true;
                    descriptionText.collapse();
                    readStatusText.setText("Read More");
                }
            }
        });

    }

    public final void bindViews(View v) {
        LinearLayout detailLayout = v.findViewById(R.id.ll_SAD_forActivity);
        imageRecyclerView = v.findViewById(R.id.rv_SAD_Imgs);
        pagerIndicator = v.findViewById(R.id.recyclerview_pager_indicator_horizontal);
        backButton = v.findViewById(R.id.iv_SAD_Back);

        titleText = v.findViewById(R.id.tv_SAD_SERTitle);
        dateText = v.findViewById(R.id.tv_SAD_SERDate);
        OpensansRegular actIdText = v.findViewById(R.id.tv_SAD_SERId);
        readStatusText = v.findViewById(R.id.tv_SAD_SERReadStatus);
        membersInvolvedText = v.findViewById(R.id.tv_SAD_Members_Involved);
        lionsHoursText = v.findViewById(R.id.tv_SAD_Lions_Hours);
        benefitsText = v.findViewById(R.id.tv_SAD_Benefits_People);
        fundRaisedText = v.findViewById(R.id.tv_SAD_Fund_Raised);
        fundDonatedText = v.findViewById(R.id.tv_SAD_Fund_Donated);

        LinearLayout projLayout = v.findViewById(R.id.ll_SAD_forProject);
        projectText = v.findViewById(R.id.tv_SAD_Project_Add);

        descriptionText = v.findViewById(R.id.tv_SAD_SERDetailShort);
    }

    public final void loadActivityDetail(String activityId){
        // Shown before the call is enqueued; both onResponse and onFailure dismiss it, so it
        // closes whatever the outcome.
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        ActivityAPI activityAPI = retrofit.create(ActivityAPI.class);
        activityAPI.getActivitDetail(activityId).enqueue(new Callback<ActivitiesDetailModel>() {
            @Override
            public void onResponse(Call<ActivitiesDetailModel> call, Response<ActivitiesDetailModel> response) {
                progressDialog.dismiss();
                // The status is compared as the string "true". With a null body or any other
                // status, nothing is filled in and no carousel is built.
                if(response.body() != null && response.body().getStatus().equals("true")){
                    titleText.setText(response.body().data.getActivity_title());
                    dateText.setText(Utils.dateFormat(response.body().data.getActivity_date()));
                    membersInvolvedText.setText(response.body().data.getActivity_nomem());
                    lionsHoursText.setText(response.body().data.getActivity_hours());
                    benefitsText.setText(response.body().data.getActivity_nobenefited());
                    fundRaisedText.setText(response.body().data.getActivity_fundraised());
                    fundDonatedText.setText(response.body().data.getActivity_funddonated());

                    projectText.setText(response.body().data.getCity_name());
                    // trim removes leading and trailing whitespace so the expandable text starts
                    // and ends on content.
                    descriptionText.setText(response.body().data.getActivity_description().trim());

                    // Copies the paths in the received order; for example, three photos append
                    // three paths at indices 0 to 2 before the carousel is set up.
                    for(int i=0; i<response.body().data.photo.size(); i++){
                        imagePaths.add(response.body().data.photo.get(i).getImage_path());
                    }
                    setupImageRecycler();
                }
            }

            @Override
            public void onFailure(Call<ActivitiesDetailModel> call, Throwable t) {
                progressDialog.dismiss();
                // Any exception thrown while reporting the network error is caught and ignored, so
                // the failure path cannot crash the fragment.
                try { Utils.retroError(getActivity(), t);
                } catch (Exception e) { }
            }
        });
    }






}
