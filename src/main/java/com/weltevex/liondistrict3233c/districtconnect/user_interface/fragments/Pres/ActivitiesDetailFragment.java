/*
 * Shows one activity in read-only form: club, title, date, counts, hours, funds, an expandable
 * description and a pager of photos. onCreateView binds the views, wires the Read More toggle and,
 * when an activity id was given, loads the detail behind a progress dialog. On a "true" status the
 * callback fills the text views and shows either the photo pager with its indicator or an empty
 * placeholder. The options menu is cleared when it is created, and the logout item is hidden
 * whenever the menu is prepared.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import at.blogc.android.views.ExpandableTextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Pres.CustomPagerAdapter;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class ActivitiesDetailFragment extends Fragment {

    /**
     * Set only by the one-argument constructor; a null or empty id skips loading, leaving the
     * views as the layout defines them.
     */
    public String activityId;
    public ViewPager viewPager;
    public CircleIndicator pageIndicator;
    /**
     * photoLayout and emptyLayout are switched together, so exactly one of them is visible after a
     * successful load.
     */
    public RelativeLayout photoLayout;
    public LinearLayout emptyLayout;
    public TextView activityTitle, clubName, activityDate, numMembers, hours, numBenefited, fundRaised,
            fundDonated,
            readMoreButton;
    public ExpandableTextView activityDescription;
    /**
     * True means the description is collapsed; setupReadMoreToggle resets it, which assumes the
     * ExpandableTextView starts collapsed.
     */
    public boolean descriptionCollapsed = true;

    public ActivitiesDetailFragment() {
    }

    @SuppressLint("ValidFragment")
    public ActivitiesDetailFragment(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate( R.layout.fragment_activities_details, null );
        bindViews( v );
        // The load starts after bindViews because the callback writes straight into the bound
        // views.
        if (activityId != null && !activityId.equals( "" )) loadActivityDetail( activityId );

        setHasOptionsMenu( true );
        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            MenuItem item = menu.findItem( R.id.action_logout );
            item.setVisible( false );
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu( menu );
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu( true );
        new InterNet().startStep1( getActivity() );
    }

    public final void loadActivityDetail(String activityId) {
        final Dialog dialog = Utils.dialogProgress( getActivity() );
        dialog.show();
        final ActivityAPI activityAPI = WebServiceHelper.getRetrofitWithToken().create( ActivityAPI.class );
        Call<ActivitiesDetailModel> call = activityAPI.getActivitDetail( activityId );
        call.enqueue( new Callback<ActivitiesDetailModel>() {
            @Override
            public void onFailure(Call<ActivitiesDetailModel> call, Throwable t) {
                dialog.dismiss();
                // Any exception from Utils.retroError is swallowed, so reporting a failure never
                // escapes the callback.
                try {
                    Utils.retroError( getActivity(), t );
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<ActivitiesDetailModel> call, Response<ActivitiesDetailModel> response) {
                dialog.dismiss();
                // The views are filled only when there is a body whose status is "true"; otherwise
                // only the dialog is dismissed.
                if (response.body() != null && response.body().getStatus().equals( "true" )) {

                    clubName.setText( response.body().data.getClub_name() );
                    activityTitle.setText( response.body().data.getActivity_title() );
                    activityDate.setText( Utils.dateFormat( response.body().data.getActivity_date() ) );
                    numMembers.setText( response.body().data.getActivity_nomem() );
                    hours.setText( response.body().data.getActivity_hours() );
                    numBenefited.setText( response.body().data.getActivity_nobenefited() );
                    fundRaised.setText( response.body().data.getActivity_fundraised() );
                    fundDonated.setText( response.body().data.getActivity_funddonated() );
                    activityDescription.setText( response.body().data.getActivity_description().trim() );

                    // Example: a photo list with three entries gets a three-page adapter and the
                    // photo area; a null or empty list shows the empty placeholder instead.
                    if (response.body().data.photo != null && !response.body().data.photo.isEmpty()) {
                        photoLayout.setVisibility( View.VISIBLE );
                        emptyLayout.setVisibility( View.GONE );

                        CustomPagerAdapter customPagerAdapter =
                                new CustomPagerAdapter( getActivity(), response.body().data.photo );
                        getViewPagerOf( ActivitiesDetailFragment.this ).setAdapter( customPagerAdapter );
                        // The indicator is attached after setAdapter so it picks up the new
                        // adapter's pages.
                        pageIndicator.setViewPager( getViewPagerOf( ActivitiesDetailFragment.this ) );

                    } else {
                        photoLayout.setVisibility( View.GONE );
                        emptyLayout.setVisibility( View.VISIBLE );
                    }
                }
            }
        } );
    }

    /**
     * Static accessor used by the response callback to reach this fragment's pager.
     */
    public static ViewPager getViewPagerOf(ActivitiesDetailFragment activitiesDetailFragment) {
        return activitiesDetailFragment.viewPager;
    }

    /**
     * Each tap flips descriptionCollapsed, expands or collapses the description, and swaps the
     * button label to match the new state.
     */
    public final void setupReadMoreToggle() {
        descriptionCollapsed = true;
        readMoreButton.setOnClickListener( new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (descriptionCollapsed) {
                    descriptionCollapsed = false;
                    activityDescription.expand();
                    readMoreButton.setText( "Read Less" );
                } else {
                    descriptionCollapsed = true;
                    activityDescription.collapse();
                    readMoreButton.setText( "Read More" );
                }
            }
        } );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item, including any the host added, so when onPrepareOptionsMenu runs
        // findItem finds nothing and its catch leaves the empty menu unchanged.
        menu.clear();
        super.onCreateOptionsMenu( menu, inflater );
    }

    /**
     * readMoreButton and activityDescription must be bound before setupReadMoreToggle, which is
     * why it is the last step.
     */
    public final void bindViews(View view) {
        viewPager = view.findViewById( R.id.viewpager );
        pageIndicator = view.findViewById( R.id.indicator );
        photoLayout = view.findViewById( R.id.linearViewpager );
        emptyLayout = view.findViewById( R.id.linearViewEmpty );
        activityTitle = view.findViewById( R.id.tvActivityTitle );
        clubName = view.findViewById( R.id.tvClubName );
        activityDate = view.findViewById( R.id.tvActivityDate );
        numMembers = view.findViewById( R.id.tvActNumMember );
        hours = view.findViewById( R.id.tvActHours );
        numBenefited = view.findViewById( R.id.tvActNoBenefited );
        fundRaised = view.findViewById( R.id.tvActFundraised );
        fundDonated = view.findViewById( R.id.tvActFundDonated );
        readMoreButton = view.findViewById( R.id.tvReadmore );
        activityDescription = view.findViewById( R.id.expActDescription );

        setupReadMoreToggle();
    }
}
