/*
 * Collects the basic details of an activity on the first page of the AddEditActivitiesActivity
 * flow: title, description, date, type, city, member and beneficiary counts, hours and funds. The
 * constructor receives the type and city lists and whether an existing detail should be edited.
 * bindViews binds the fields, creates the shared ListDialog and wires the listeners, and in edit
 * mode fills the fields from the host's basicActDetail. The type and city fields open a searchable
 * list and store the chosen key in activTypeId or cityId. The date field opens a picker that keeps
 * the date as yyyy-MM-dd in strDate, and Next moves the host pager to its second page.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityDetail;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityTypeModel;
import com.weltevex.liondistrict3233c.districtconnect.model.CitiesModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class ActivitiesBasicDetailFragment extends Fragment {

    /**
     * Keys of the chosen activity type and city; they stay empty until the user picks one or
     * fillFromDetail copies them from the existing detail.
     */
    public String activTypeId = "", cityId = "";
    public EditText edtTitle, edtDescription, edtDate, edtActivityType, edtCity,
            edtNumOfMem, edtHours, edtNumOfBenefied, edtFundRaisd, edtFundDonated;
    public TextView btnNext;
    /**
     * strDate holds the raw date string (yyyy-MM-dd when set by the picker), while edtDate shows
     * its Utils.dateFormat form.
     */
    public String strTitle = "", strDesc = "", strDate = "", strNumofMem = "", strHours = "",
            strNumOfPeoBenifited = "",
            strFundRaised = "", strFundDonated = "";

    /**
     * Created in bindViews and shared by both pickers; each time a picker opens it sets a new
     * item-click listener on listSearchData, replacing the other picker's listener.
     */
    public ListDialog listDialog;
    /**
     * When true, bindViews ends by calling fillFromDetail, which needs the host's basicActDetail
     * to be set.
     */
    public boolean hasExistingDetail = false;
    /**
     * Start as empty lists so that, with the no-argument constructor, both pickers open with no
     * entries instead of failing on a null list.
     */
    public ArrayList<ActivityTypeModel.ActivityType> activityTypes = new ArrayList<>();
    public ArrayList<CitiesModel.Cities> cities = new ArrayList<>();
    /**
     * Rebuilt each time a picker opens; the click handler uses the tapped position as an index
     * into the list built by that same open.
     */
    public ArrayList<SearchModel> activityTypeResults, cityResults;
    /**
     * Created in onCreateView at the current date; it remembers the last picked date so the picker
     * reopens on it.
     */
    public Calendar activityCalendar;

    public ActivitiesBasicDetailFragment() {
    }

    /**
     * The lists are kept by reference, not copied, so later changes the caller makes to them show
     * up the next time a picker opens.
     */
    public ActivitiesBasicDetailFragment(boolean hasExistingDetail, ArrayList<ActivityTypeModel.ActivityType> activityTypes, ArrayList<CitiesModel.Cities> cities) {
        this.activityTypes = activityTypes;
        this.cities = cities;
        this.hasExistingDetail = hasExistingDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragment_activities_basicdetail, null );
        activityCalendar = Calendar.getInstance();
        bindViews( view );
        return view;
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

    /**
     * Casts the host, so the fragment works only inside AddEditActivitiesActivity; the result is
     * null while the fragment is detached.
     */
    public final AddEditActivitiesActivity getAddEditActivity() {
        return (AddEditActivitiesActivity) getActivity();
    }

    public final void setupListeners() {
        edtActivityType.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityTypeResults = new ArrayList<>();

                // Example: with two activity types the list gets two entries, each keyed by
                // atype_id and labelled by atype_name; tapping position 1 puts the second name in
                // the field and its id in activTypeId.
                for (int i = 0; i < activityTypes.size(); i++) {
                    SearchModel model =
                            new SearchModel( activityTypes.get( i ).getAtype_id(), activityTypes.get( i ).getAtype_name() );
                    activityTypeResults.add( model );
                }
                listDialog.searchList( "Select Activity Type", activityTypeResults, false );
                // Set after searchList, so the listener attaches to the list this call has just
                // shown.
                listDialog.listSearchData.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();
                        SearchModel model = activityTypeResults.get( position );
                        edtActivityType.setText( model.getValue() );
                        activTypeId = activityTypeResults.get( position ).getKey();
                        Log.d( "getAtype_id", activityTypeResults.get( position ).getKey() );
                    }
                } );
            }
        } );

        edtCity.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cityResults = new ArrayList<>();

                for (int i = 0; i < cities.size(); i++) {
                    SearchModel model = new SearchModel( cities.get( i ).getCity_id(), cities.get( i ).getCity_name() );
                    cityResults.add( model );
                }
                listDialog.searchList( "Select City", cityResults, true );
                listDialog.listSearchData.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dialogList.dismiss();
                        SearchModel model = cityResults.get( position );
                        edtCity.setText( model.getValue() );
                        cityId = model.getKey();
                        Log.d( "CITYID", model.getKey() );
                    }
                } );
            }
        } );

        edtDate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from activityCalendar's fields; Calendar and DatePickerDialog both count
                // months from zero, so no conversion is needed.
                new DatePickerDialog( getActivity(), dateSetListener, activityCalendar.get( Calendar.YEAR ),
                        activityCalendar.get( Calendar.MONTH ), activityCalendar.get( Calendar.DAY_OF_MONTH ) )
                        .show();
            }
        } );
        btnNext.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the second page of the host's pager; nothing here checks the entered
                // fields before the page changes.
                getAddEditActivity().viewPager.setCurrentItem( 1 );
            }
        } );
    }

    /**
     * Runs when the user confirms a date; the date goes into activityCalendar first so the next
     * opening starts from it.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Example: monthOfYear 0 is stored as Calendar month 0 and is written as "01" by the
            // MM pattern below.
            activityCalendar.set( Calendar.YEAR, year );
            activityCalendar.set( Calendar.MONTH, monthOfYear );
            activityCalendar.set( Calendar.DAY_OF_MONTH, dayOfMonth );

            // Locale.ENGLISH keeps the digits in ASCII whatever the device locale is, so strDate
            // always has the yyyy-MM-dd form.
            SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd", Locale.ENGLISH );
            strDate = sdf.format( activityCalendar.getTime() );
            edtDate.setText( Utils.dateFormat( strDate ) );
        }

    };

    //fill views
    public final void fillFromDetail() {
        // Expects the host's basicActDetail to be non-null, and getAtype_name() too, since it is
        // trimmed.
        ActivityDetail basicActDetail = getAddEditActivity().basicActDetail;
        edtTitle.setText( basicActDetail.getActivity_title() );
        edtDescription.setText( basicActDetail.getActivity_description() );
        // strDate is copied in whatever form the detail holds, while the field shows the
        // Utils.dateFormat version.
        strDate = basicActDetail.getActivity_date();
        edtDate.setText( Utils.dateFormat( basicActDetail.getActivity_date() ) );
        edtActivityType.setText( basicActDetail.getAtype_name().trim() );
        activTypeId = basicActDetail.getAtype_id();
        edtCity.setText( basicActDetail.getCity_name() );
        cityId = basicActDetail.getCity_id();
        edtNumOfMem.setText( basicActDetail.getActivity_nomem() );
        edtHours.setText( basicActDetail.getActivity_hours() );
        edtNumOfBenefied.setText( basicActDetail.getActivity_nobenefited() );
        edtFundRaisd.setText( basicActDetail.getActivity_fundraised() );
        edtFundDonated.setText( basicActDetail.getActivity_funddonated() );
    }

    /**
     * Views are bound before setupListeners, because the listeners use them, and listDialog is
     * created before any picker can open; filling from the detail comes last so it writes into
     * bound views.
     */
    public final void bindViews(View view) {
        edtTitle = view.findViewById( R.id.edtTitle );
        edtDescription = view.findViewById( R.id.edtDescription );
        edtDate = view.findViewById( R.id.edtDate );
        edtActivityType = view.findViewById( R.id.edtActivityType );
        edtCity = view.findViewById( R.id.edtCity );
        edtNumOfMem = view.findViewById( R.id.edtNumOfMem );
        edtHours = view.findViewById( R.id.edtHours );
        edtNumOfBenefied = view.findViewById( R.id.edtNumOfBenefied );
        edtFundRaisd = view.findViewById( R.id.edtFundRaisd );
        edtFundDonated = view.findViewById( R.id.edtFundDonated );
        btnNext = view.findViewById( R.id.btnNext );
        // The label is set in code, so it replaces any text the layout gives it.
        btnNext.setText( "Next" );

        listDialog = new ListDialog( getActivity() );

        setupListeners();
        if (hasExistingDetail) fillFromDetail();
    }

    /**
     * Static form of getAddEditActivity for callers that hold a reference to this fragment.
     */
    public static AddEditActivitiesActivity getAddEditActivityOf(ActivitiesBasicDetailFragment activitiesBasicDetailFragment) {
        return activitiesBasicDetailFragment.getAddEditActivity();
    }

}
