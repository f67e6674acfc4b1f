/*
 * A multi-step form that collects one goal or ranking activity and uploads it with up to five
 * images. onViewCreated loads cities, and that callback then loads goal types. Picking a type sets
 * which sections show and clears the old entries. Next walks a step counter from the type section
 * through the city section to the image section, and the button text becomes "Save" at the last
 * step. Save copies every field into activityDetail through collectForm, and submitActivity posts
 * it as a multipart request; on success the host activity is closed. The images list is shared
 * with the adapter, and goalTypes must stay in step with activityTypeItems.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.RealPathUtils;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CitiesAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityDetail;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityInsertSuccessModel;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGoalType.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGoalType.GoalTypeResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.CitiesModel;
import com.weltevex.liondistrict3233c.districtconnect.model.PhotoImgModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.AddEditActivitiesMainActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.google.android.material.snackbar.Snackbar;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_goal_ranking extends Fragment {
/**
 * Rebuilt from cities on each tap of the city field, so position i in this list matches position i
 * in cities.
 */
public ArrayList<SearchModel> cityItems;
/**
 * Rebuilt from goalTypes on each tap of the type field, in the same order, so a clicked position
 * indexes both lists alike.
 */
public ArrayList<SearchModel> activityTypeItems;
/**
 * Key of the chosen goal type; empty until one is picked. collectForm copies it into
 * activityDetail as atype_id.
 */
public  String activTypeId = "";
public  String cityId = "";
/**
 * Filled by loadGoalTypes with addAll, so a second load would append rather than replace.
 */
public ArrayList<DataItem> goalTypes;
/**
 * Null until loadCities stores the server list.
 */
public ArrayList<CitiesModel.Cities> cities;
/**
 * The request payload: collectForm writes into it, submitActivity reads from it, and resetForm
 * replaces it with a fresh instance.
 */
public ActivityDetail activityDetail = new ActivityDetail();
/**
 * Form position: 0 shows the type and title section, 1 the city section, 2 the image section,
 * where Next reads "Save".
 */
public int step = 0;
/**
 * Used only by loadCities; loadGoalTypes and submitActivity make their own dialogs.
 */
public Dialog progressDialog;
public EditText titleEdit, descriptionEdit, dateEdit, activityTypeEdit, cityEdit, memberCountEdit,
        hoursEdit, beneficiariesEdit, fundRaisedEdit, fundDonatedEdit, scoreEdit,labelEdit,remarkEdit;
public ListDialog listDialog;
/**
 * Keeps the last picked date so the picker reopens on it; it starts at the current time.
 */
public Calendar calendar;

    public  String strTitle="";
    /**
     * Points of the chosen goal type, sent as points; it is separate from strScore.
     */
    public  String strPoints="";
    public  String strPerMemberLabel="";
    /**
     * Text of scoreEdit, which collectForm stores as activity_points; the Save checks read it
     * under that name.
     */
    public  String strScore="";
    public  String strRemark="";
    public  String strDesc="";
    /**
     * Set only by dateSetListener, in yyyy-MM-dd form; collectForm reads this, not dateEdit's
     * display text.
     */
    public  String strDate="";

    public  String activityDescription;
    public  String strNumofMem="";
    public  String strHours="";
    public  String strNumOfPeoBenifited="";

    public  String strFundRaised="";

    public RelativeLayout imageLayout;
    public  String strFundDonated="";
    /**
     * Taken from the chosen goal type. "0" makes Next go from step 0 straight to the image step,
     * skipping the city section.
     */
    public  String isDisplay="";
    public LinearLayout typeLayout, titleLayout, cityLayout,pointsLayout,labelLayout, searchLayout,rankingLayout;
    public int rankingId;
    public TextView btnNext;
    public TextView tvLabel;
    public RecyclerView recyclerView;
    public ScrollView scDetail;
    public TextView tvPoints;
    public TextView btnBack;
    public TextView tvIntro;
    /**
     * Must be the same list object the adapter holds, because onActivityResult adds here and then
     * notifies imageAdapter; resetForm replaces both together.
     */
    public ArrayList<PhotoImgModel> images;
    public ImageAdapter imageAdapter;
    /**
     * Server ids of images the user removed; resetForm creates it.
     */
    public ArrayList<String> removedImageIds;
    public AddEditActivitiesMainActivity mainActivity;
    public ImageView btnAddImage;
public Fragment_goal_ranking(){

}
    /**
     * rankingId selects which goal types loadGoalTypes fetches; the arguments keep it for a
     * recreated fragment. mainActivity is used only to reset the toolbar in onDestroy.
     */
    public Fragment_goal_ranking(int rankingId,AddEditActivitiesMainActivity mainActivity) {
        this.rankingId = rankingId;
        this.mainActivity = mainActivity;
        Bundle arguments = new Bundle();
        arguments.putInt("rankingId", rankingId);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_goal_ranking, container, false);
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
            // unchanged.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The English locale keeps the digits ASCII whatever the device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            strDate = sdf.format(calendar.getTime());
            // The field shows the Utils.dateFormat rendering, while strDate keeps the yyyy-MM-dd
            // form that is sent.
            dateEdit.setText(Utils.dateFormat(strDate));
        }

    };


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem returns null when the menu has no logout item; the catch absorbs the
            // resulting exception, so the menu is left as it is.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Declaring an options menu on each resume makes the host re-prepare the menu, which runs
        // onPrepareOptionsMenu to hide logout.
        setHasOptionsMenu(true);

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the arguments rather than the constructor field, so a fragment rebuilt through
        // the no-arg constructor still has its ranking id.
        rankingId = getArguments().getInt("rankingId");
        // Reassigned from the host because the no-arg constructor leaves mainActivity unset; the
        // cast expects an AddEditActivitiesMainActivity host.
        mainActivity = (AddEditActivitiesMainActivity) getActivity();
        goalTypes = new ArrayList<>();
        images = new ArrayList<>();
        // Must be created before loadCities, which shows this dialog straight away.
        progressDialog = Utils.dialogProgress(getActivity());
        // Starts the cities-then-goal-types chain; Retrofit delivers the callbacks later on the
        // main thread, after the views below are bound.
        loadCities();
        calendar  = Calendar.getInstance();
        bindViews(view);
        btnBack.setVisibility(View.VISIBLE);
        // The adapter wraps the images list itself, not a copy, so later adds show up after
        // notifyDataSetChanged.
        imageAdapter = new ImageAdapter(getActivity(), images);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(imageAdapter);
        }
    public final void bindViews(View view) {
        typeLayout = view.findViewById(R.id.ll_type_main);
        rankingLayout = view.findViewById(R.id.ll_ranking);
        titleLayout = view.findViewById(R.id.detail_sub_title);
        cityLayout = view.findViewById(R.id.detail_sub_city);
        pointsLayout = view.findViewById(R.id.ll_point);
        labelLayout = view.findViewById(R.id.ll_label);
        searchLayout = view.findViewById(R.id.ll_lsr);
        activityTypeEdit = view.findViewById(R.id.edtActivityType);
        labelEdit = view.findViewById(R.id.edtLabel);
        scoreEdit = view.findViewById(R.id.edtScore);
        remarkEdit = view.findViewById(R.id.edtRemark);
        TextView btnSend = view.findViewById(R.id.btnSendImages);
        scDetail = view.findViewById(R.id.sc_detail);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayout linearLayoutButton = view.findViewById(R.id.ll_details_button);
        imageLayout = view.findViewById(R.id.rr_image);
        btnAddImage = view.findViewById(R.id.btnAddImage);
        tvPoints = view.findViewById(R.id.tv_points);
        tvLabel = view.findViewById(R.id.txt_label);
        tvIntro = view.findViewById(R.id.tv_intro);
        btnNext = view.findViewById(R.id.btnNext);
        btnBack = view.findViewById(R.id.btnBack);
        cityEdit = view.findViewById(R.id.edtCity);
        memberCountEdit = view.findViewById(R.id.edtNumOfMem);
        hoursEdit = view.findViewById(R.id.edtHours);
        beneficiariesEdit = view.findViewById(R.id.edtNumOfBenefied);
        fundRaisedEdit = view.findViewById(R.id.edtFundRaisd);
        fundDonatedEdit = view.findViewById(R.id.edtFundDonated);

        titleEdit = view.findViewById(R.id.edtTitle);
        descriptionEdit = view.findViewById(R.id.edtDescription);
        dateEdit = view.findViewById(R.id.edtDate);

        activityTypeEdit = view.findViewById(R.id.edtActivityType);
        cityEdit = view.findViewById(R.id.edtCity);
        memberCountEdit = view.findViewById(R.id.edtNumOfMem);
        hoursEdit = view.findViewById(R.id.edtHours);
        beneficiariesEdit = view.findViewById(R.id.edtNumOfBenefied);
        fundRaisedEdit = view.findViewById(R.id.edtFundRaisd);
        fundDonatedEdit = view.findViewById(R.id.edtFundDonated);
        btnNext = view.findViewById(R.id.btnNext);
        btnNext.setText("Next");
        // listDialog has to exist before setupListeners, whose click handlers open it.
        listDialog = new ListDialog(getActivity());
        setupListeners();
    }


    public final void setupListeners() {

        // Builds the picker items from whatever goalTypes holds right now; before loadGoalTypes
        // succeeds the list is empty.
        activityTypeEdit.setOnClickListener(v -> {
            activityTypeItems = new ArrayList<>();
            for (int i = 0; i < goalTypes.size(); i++) {
                SearchModel targetModel = new SearchModel(goalTypes.get(i).getAtypeId(), goalTypes.get(i).getAtypeName());
                activityTypeItems.add(targetModel);
            }
            listDialog.searchList("Select Activity Type", activityTypeItems,false);
            // The item listener is attached after searchList, which makes listSearchData available
            // for this dialog.
            listDialog.listSearchData.setOnItemClickListener((adapterView, view1, i, l) -> {
                searchLayout.setVisibility(View.VISIBLE);
                //if activity type changed clear all the fields
                    if (activTypeId != activityTypeItems.get(i).getKey()) {
                        // resetForm runs before the new type's values are written, because it
                        // clears activityTypeEdit and hides the title, points and label rows,
                        // which the lines below set and show again.
                        resetForm();
                    }

                listDialog.dialogList.dismiss();
                SearchModel model = activityTypeItems.get(i);
                activityTypeEdit.setText(model.getValue());
                // Indexes goalTypes with the position clicked in activityTypeItems; both were
                // built in the same order, so i names the same type in each.
                activityDescription = goalTypes.get(i).getDescription();
                activTypeId = activityTypeItems.get(i).getKey();
                isDisplay = goalTypes.get(i).getIsDisplay();
                Log.d("getAtype_id",activityTypeItems.get(i).getKey());
                // The ranking section shows only when the stored ranking-goal flag is "1"; the
                // same flag decides whether Save checks score, date and title.
                if (LionsConnectActivity.myPrefs.getRankingGoal().equals("1")) {
                    rankingLayout.setVisibility(View.VISIBLE);
                }else
                    rankingLayout.setVisibility(View.GONE);
                typeLayout.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                    cityLayout.setVisibility(View.GONE);
                    // strPoints is assigned only here. An empty points value hides the row and
                    // clears strPoints, so an earlier type's points are not sent.
                    if (goalTypes.get(i).getPoints() != null && !goalTypes.get(i).getPoints().equals("")) {
                        pointsLayout.setVisibility(View.VISIBLE);
                        tvPoints.setText(goalTypes.get(i).getPoints());
                        strPoints = goalTypes.get(i).getPoints();
                    } else {
                        pointsLayout.setVisibility(View.GONE);
                        tvPoints.setText("");
                        strPoints = "";
                    }
                    // A blank or null label hides the row and empties its text, so the previous
                    // type's label does not linger.
                    if (goalTypes.get(i).getAtypeLabel() != null && !goalTypes.get(i).getAtypeLabel().equals("")) {
                        labelLayout.setVisibility(View.VISIBLE);
                        tvLabel.setText(goalTypes.get(i).getAtypeLabel());
                    } else {
                        labelLayout.setVisibility(View.GONE);
                        tvLabel.setText("");
                    }
            });
        });
        tvIntro.setOnClickListener(v -> {
            // Shows the description of the type chosen last; before any choice activityDescription
            // is still null.
            showMessageDialog("",activityDescription);
        }
        );
        cityEdit.setOnClickListener(v -> {
            cityItems = new ArrayList<>();
            // Iterates cities as loaded by loadCities.
            for (int i = 0; i < cities.size(); i++) {
                SearchModel targetModel = new SearchModel(cities.get(i).getCity_id(), cities.get(i).getCity_name());
                cityItems.add(targetModel);
            }
            listDialog.searchList("Select City", cityItems,true);
            listDialog.listSearchData.setOnItemClickListener((adapterView, view1, i, l) -> {
                listDialog.dialogList.dismiss();
                SearchModel model = cityItems.get(i);
                cityEdit.setText(model.getValue());
                // The key, not the shown name, becomes cityId and is sent as city_id.
                cityId=model.getKey();
                Log.d("CITYID",model.getKey());

            });

        });
        // The picker opens on the calendar's value: the current date at first, then the date
        // picked last.
        dateEdit.setOnClickListener(v -> new DatePickerDialog(getActivity(), dateSetListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show());

        btnBack.setOnClickListener(v -> {
            // For types whose isDisplay is not "0", Back undoes one step at a time: 2 to 1, 1 to
            // 0, and from 0 it pops this fragment. Before a type is picked isDisplay is "", so
            // this branch is taken and step 0 pops.
            if (!isDisplay.equals("0")) {
                if (step == 0) {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    btnNext.setText("Next");
                } else if (step == 1) {
                    scDetail.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                    cityLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    btnNext.setText("Next");
                    hideKeyboard(getActivity());
                    step = 0;
                } else if (step == 2) {
                    scDetail.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                    btnNext.setText("Next");
                    hideKeyboard(getActivity());
                    step = 1;
                }

            }else{
                // Types with isDisplay "0" have only steps 0 and 2, so Back from step 2 returns to
                // 0 and any other step pops the fragment.
                if (step == 2) {
                    scDetail.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.GONE);
                    cityLayout.setVisibility(View.GONE);
                    typeLayout.setVisibility(View.VISIBLE);
                    btnNext.setText("Next");
                    hideKeyboard(getActivity());
                    step = 0;
                }else{
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    btnNext.setText("Next");
                }
            }

        });
        btnNext.setOnClickListener(v -> {

            Log.d("sub : ", "onClick: ----" + step);
            // collectForm copies the current fields into activityDetail before every step change,
            // so the payload follows what is on screen.
            if (collectForm(v)) {
                if (activityTypeEdit != null && !activityTypeEdit.getText().toString().equals("")) {
                    // Save is chosen by the button text, which becomes "Save" only when the form
                    // reaches step 2.
                    if (btnNext.getText().toString().equals("Save")) {
                        if (LionsConnectActivity.myPrefs.getRankingGoal().equals("1")) {
                             if (activityDetail != null) {
                                 // Checks run in order: score, then date, then title, and the
                                 // first empty one shows its message. For example, score "12" with
                                 // no date picked shows "Please Enter Date".
                                 if (activityDetail.getActivity_points() != null && !activityDetail.getActivity_points().trim().equals("")) {
                                     if (activityDetail.getActivity_date() != null && !activityDetail.getActivity_date().trim().equals("")) {
                                         if (activityDetail.getActivity_title() != null && !activityDetail.getActivity_title().trim().equals("")) {
                                             submitActivity(activityDetail, v);
                                         } else {
                                             Snackbar.make(v, "Please Enter Activity Title", Snackbar.LENGTH_LONG).show();
                                         }
                                     } else {
                                         Snackbar.make(v, "Please Enter Date", Snackbar.LENGTH_LONG).show();
                                     }
                                 } else {
                                     Snackbar.make(v, "Please Enter Score", Snackbar.LENGTH_LONG).show();
                                 }
                             }
                        }else
                            submitActivity(activityDetail, v);
                    }else if (step == 0) {
                        // isDisplay "0" jumps from step 0 straight to the image step and shows
                        // "Save".
                        if (isDisplay.equals("0")) {
                            typeLayout.setVisibility(View.GONE);
                            titleLayout.setVisibility(View.GONE);
                            cityLayout.setVisibility(View.GONE);
                            scDetail.setVisibility(View.GONE);
                            imageLayout.setVisibility(View.VISIBLE);
                            step = 2;
                            btnNext.setText("Save");
                            hideKeyboard(getActivity());

                        } else {
                            // Otherwise step 0 moves on to the city section; the button keeps
                            // "Next".
                            scDetail.setVisibility(View.VISIBLE);
                            typeLayout.setVisibility(View.GONE);
                            titleLayout.setVisibility(View.GONE);
                            cityLayout.setVisibility(View.VISIBLE);
                            imageLayout.setVisibility(View.GONE);
                            step = 1;
                            hideKeyboard(getActivity());
                        }


                    } else if (step == 1) {
                        // Step 1 moves to the image section, and the button changes to "Save" for
                        // the final tap.
                        btnNext.setText("Next");
                        hideKeyboard(getActivity());
                        scDetail.setVisibility(View.GONE);
                        titleLayout.setVisibility(View.GONE);
                        cityLayout.setVisibility(View.GONE);
                        typeLayout.setVisibility(View.GONE);
                        imageLayout.setVisibility(View.VISIBLE);
                        btnNext.setText("Save");
                        step = 2;
                    }
                } else {
                    Snackbar.make(v, "Please Select Type", Snackbar.LENGTH_LONG).show();
                }
            }

        });

        btnAddImage.setOnClickListener(v -> {
            try {
                Log.d("SIZEARRAY", String.valueOf(images.size()));
                // One pick adds one image, so checking for exactly 5 stops the list at five.
                if (images.size() == 5) {
                    Snackbar.make(v, "Add Maximum 5 images", Snackbar.LENGTH_LONG).show();
                } else {
                    // Without the storage permission the picker is not opened here;
                    // onRequestPermissionsResult opens it once access is granted.
                    if (!hasStoragePermission()) {
                        requestStoragePermission();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 11 is what onActivityResult matches to handle the picked
                        // image.
                        startActivityForResult(intent, 11);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Reads every text field into the str fields and copies them, with strDate, strPoints,
     * activTypeId and cityId, into activityDetail. It returns true whenever activityDetail is
     * non-null, and it does no checking itself.
     */
    public final boolean collectForm(View v) {
        boolean isDataValid = false;
        strPerMemberLabel = labelEdit.getText().toString();
        strScore = scoreEdit.getText().toString();
        strRemark = remarkEdit.getText().toString();
        strTitle = titleEdit.getText().toString();
        strDesc = descriptionEdit.getText().toString();
        strNumofMem = memberCountEdit.getText().toString();
        strHours = hoursEdit.getText().toString();
        strNumOfPeoBenifited = beneficiariesEdit.getText().toString();
        strFundRaised = fundRaisedEdit.getText().toString();
        strFundDonated = fundDonatedEdit.getText().toString();
            if (activityDetail!=null) {
                isDataValid = true;
                activityDetail.setActivity_title(strTitle);
                activityDetail.setActivity_description(strDesc);
                activityDetail.setActivity_date(strDate);
                activityDetail.setAtype_id(activTypeId);
                activityDetail.setCity_id(cityId);
                activityDetail.setActivity_nomem(strNumofMem);
                activityDetail.setActivity_hours(strHours);
                activityDetail.setActivity_nobenefited(strNumOfPeoBenifited);
                activityDetail.setActivity_fundraised(strFundRaised);
                activityDetail.setActivity_funddonated(strFundDonated);
                activityDetail.setPoints(strPoints);
                activityDetail.setPerMember_label(strPerMemberLabel);
                activityDetail.setActivity_points(strScore);
                activityDetail.setRemarks(strRemark);
            }
        return isDataValid;
    }
    /**
     * Only activityDescription is shown, with an OK button that dismisses the dialog; title is not
     * applied.
     */
    public final void showMessageDialog(String title, String activityDescription) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(activityDescription);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public final void loadGoalTypes() {
        // A separate dialog from progressDialog, so it is dismissed on its own.
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        ActivityAPI activityAPI = WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class);
        // The ranking id is sent as a string, for example 3 becomes "3".
        Call<GoalTypeResponse> call = activityAPI.getRankingType(rankingId+"");
        call.enqueue(new Callback<GoalTypeResponse>() {
            @Override
            public void onResponse(Call<GoalTypeResponse> call, Response<GoalTypeResponse> response) {
                dialog.dismiss();
                // A null body or a false status leaves goalTypes as it was, which is empty on the
                // first load, so the type picker would list nothing.
                if (response.body() != null && response.body().isStatus()){
                    goalTypes.addAll(response.body().getData());
                }
            }
            @Override
            public void onFailure(Call<GoalTypeResponse> call, Throwable t) {
                dialog.dismiss();
                try {
                    // Any exception raised while reporting the error is swallowed, so a failure
                    // only dismisses the dialog.
                    Utils.retroError(getActivity(),t);
                } catch (Exception e) {
                }
            }
        });

    }

    public final void loadCities() {
        progressDialog.show();
        CitiesAPI citiesAPI = WebServiceHelper.getRetrofitWithDist().create(CitiesAPI.class);
        Call<CitiesModel> call = citiesAPI.getCities();
        call.enqueue(new Callback<CitiesModel>() {
            @Override
            public void onResponse(Call<CitiesModel> call, Response<CitiesModel> response) {
                progressDialog.dismiss();
                // Once the user has left the form, there is nothing to load goal types into.
                if (!isAdded()) return;
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    cities = response.body().data;
                } else {
                    // On a non-"true" status the fragment is popped, and goal types are not loaded.
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    return;
                }
                // Goal types are requested only after cities load successfully, so the type list
                // stays empty while cities are pending or have failed.
                loadGoalTypes();
            }
            @Override
            public void onFailure(Call<CitiesModel> call, Throwable t) {
                // On a network failure cities stay null and goal types are not requested, but the
                // fragment remains open.
                progressDialog.dismiss();
                try {
                    Utils.retroError(getActivity(),t);
                } catch (Exception e) {
                }
            }
        });
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // Requesting through the fragment sends the answer to this fragment's
        // onRequestPermissionsResult with code 23.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 23) {
            // A denial or an empty result does nothing; the next tap of the add button asks again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 11);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns a non-OK result and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                Uri selectedImage = data.getData();
                // Turns the content Uri into a file path; null means no readable path, and the
                // user sees an error instead.
                String f = RealPathUtils.getRealPathFromURI_BelowAPI11(getActivity(), selectedImage);
                if (f == null) {
                    Utils.showDialog(getActivity(), "Unable to read the selected image", "error");
                    return;
                }
                File actualImage = new File(f);

                final BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the width and height without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(actualImage.getAbsolutePath(), options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                // Both sides must be large. For example, 4000 wide by 3000 tall is compressed to
                // fit 1280 by 720 as JPEG at quality 75, while 1000 wide by 2000 tall is kept as
                // it is because its width does not exceed 1280.
                if (imageHeight > 720 && imageWidth > 1280) {
                    Bitmap.CompressFormat firstCompressFormat = Bitmap.CompressFormat.JPEG;
                    actualImage = new Compressor.Builder(getActivity())
                            .setMaxWidth(1280)
                            .setMaxHeight(720)
                            .setQuality(75)
                            .setCompressFormat(firstCompressFormat)
                            .build()
                            .compressToFile(actualImage);

                    PhotoImgModel model = new PhotoImgModel();
                    // The compressed copy's path is stored; the original file is not listed.
                    model.setImage_path(actualImage.getAbsolutePath());
                    images.add(model);
                    imageAdapter.notifyDataSetChanged();

                } else {
                    PhotoImgModel model = new PhotoImgModel();
                    // Small images keep their original path.
                    model.setImage_path(f);
                    images.add(model);
                    imageAdapter.notifyDataSetChanged();

                }
            }
        }
    }
    /**
     * Clears all entries and images for a new activity type. It builds a fresh images list and
     * adapter together so the two still share one list. removedImageIds and activityDetail are
     * replaced too, and the title, points and label rows are hidden.
     */
    public final void resetForm(){
        images = new ArrayList<>();
        removedImageIds = new ArrayList<>();
        activityDetail = new ActivityDetail();
        imageAdapter = new ImageAdapter(getActivity(), images);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(imageAdapter);
        // Only the type section stays visible; the type selection handler shows the title section
        // again right after.
        typeLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
        cityLayout.setVisibility(View.GONE);
        pointsLayout.setVisibility(View.GONE);
        labelLayout.setVisibility(View.GONE);

        labelEdit.setText("");
        scoreEdit.setText("");
        remarkEdit.setText("");
        cityEdit.setText("");
        memberCountEdit.setText("");
        hoursEdit.setText("");
        beneficiariesEdit.setText("");
        fundRaisedEdit.setText("");
        fundDonatedEdit.setText("");

        titleEdit.setText("");
        descriptionEdit.setText("");
        dateEdit.setText("");

        activityTypeEdit.setText("");
        cityEdit.setText("");
        memberCountEdit.setText("");
        hoursEdit.setText("");
        beneficiariesEdit.setText("");
        fundRaisedEdit.setText("");
        fundDonatedEdit.setText("");

    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        public Activity context;
        public List<PhotoImgModel> images;


        public ImageAdapter(Activity context, List<PhotoImgModel> images) {
            this.images = images;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Counts the list it was given, which must be the fragment's current images list.
            return images.size();
        }

        @Override
        public void onBindViewHolder(final ImageViewHolder holder, final int position) {
            final PhotoImgModel photo = images.get(position);
            File file = new File(photo.getImage_path());
            // A path that exists on the device is a newly picked local image; anything else is
            // treated as a server-side file name.
            if (file.exists()) {
                Glide.with(context) //passing context
                        .load(file)//passing the image file
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //caching image
                        .into(holder.imageView);
                holder.removeButton.setVisibility(View.VISIBLE);
                holder.imageView.setAlpha(1.0f);
            } else {
                 holder.removeButton.setVisibility(View.VISIBLE);
                // Loads the server copy through the resize endpoint at 700 by 450, with
                // progressBar shown during the load.
                CustomGlide.loadImageView(context,
                        "https://app.example/activities/activity_resize_image?width=700&height=450&file="+
                        photo.getImage_path(), holder.imageView, holder.progressBar);
            }
            holder.removeButton.setOnClickListener(v -> {
                // Only images that carry a server id are recorded for removal; new local picks
                // have an empty id and are just dropped.
                if (!photo.getImage_id().equals("")) {
                    removedImageIds.add(photo.getImage_id());
                }
                // position was captured when this row was bound; notifyDataSetChanged then rebinds
                // every row, so each listener gets its current position.
                images.remove(position);
                notifyDataSetChanged();
                Snackbar.make(v, "Remove Image", Snackbar.LENGTH_LONG).show();

                images.isEmpty();
            });
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.adpt_activities_images, parent, false);

            return new ImageViewHolder(itemView);

        }


        // ViewHolder class
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageButton removeButton;
            public ImageView imageView;
            public CircleProgressBar progressBar;


            public ImageViewHolder(View itemView) {
                super(itemView);

                removeButton = itemView.findViewById(R.id.ibRemove);
                // Hidden until onBindViewHolder shows it for each bound image.
                removeButton.setVisibility(View.GONE);
                imageView = itemView.findViewById(R.id.imgChoose);

                progressBar = itemView.findViewById(R.id.progressBar);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts the host toolbar title back to "Activities" when this fragment is destroyed.
        Utils.setToolbar(mainActivity, "Activities");

    }
    public final void submitActivity(ActivityDetail model, View v) {
        if (model != null) {
            //create list of file parts
            MultipartBody.Part[] parts = new MultipartBody.Part[images.size()];
            for (int j = 0; j < images.size(); j++) {
                //create file part from list images url
                File file = new File(images.get(j).getImage_path());
                Log.d("insertImage", ": -- > " + images.get(j).getImage_path());
                if (file.exists()) {
                    RequestBody req = null;
                    // The type comes from the file extension. For example "photo.png" gives
                    // image/png, "a.jpg" gives image/jpeg, and anything else falls back to
                    // application/octet-stream.
                    String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                    //create requestbody file from the file part
                    if (ext.equals("jpeg") || ext.equals("jpg")) {
                        req = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    } else if (ext.equals("png") || ext.equals("gif")) {
                        req = RequestBody.create(MediaType.parse("image/" + ext), file);
                    }
                    if (req != null) {
                        parts[j] = MultipartBody.Part.createFormData("image[]", file.getName(), req);
                    } else {
                        parts[j] = MultipartBody.Part.createFormData("image[]", file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    }

                }
            }
            //create requestbody from given parameters
            RequestBody act_display = RequestBody.create(MediaType.parse("multipart/form-data"), model.getIsDisplay());
            // Each text value from activityDetail becomes its own plain part, so the values are
            // exactly what collectForm stored on the last Next or Save.
            RequestBody reqPerMemLable = RequestBody.create(MediaType.parse("multipart/form-data"), model.getPerMember_label());
            RequestBody req_Points = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_points());
            RequestBody req_remarks = RequestBody.create(MediaType.parse("multipart/form-data"), model.getRemarks());
            RequestBody req_title = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_title());
            RequestBody req_activity_description = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_description());
            RequestBody req_activity_date = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_date());
            RequestBody req_activity_nomem = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_nomem());
            RequestBody req_activity_hours = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_hours());
            RequestBody req_atype_id = RequestBody.create(MediaType.parse("multipart/form-data"), model.getAtype_id());
            RequestBody req_activity_nobenefited = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_nobenefited());
            RequestBody req_activity_fundraised = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_fundraised());
            RequestBody req_activity_funddonated = RequestBody.create(MediaType.parse("multipart/form-data"), model.getActivity_funddonated());
            RequestBody req_city_id = RequestBody.create(MediaType.parse("multipart/form-data"), model.getCity_id());

            final Dialog dialog = Utils.dialogProgress(getActivity());
            dialog.show();
            Callback<ActivityInsertSuccessModel> callback = new Callback<ActivityInsertSuccessModel>() {
                @Override
                public void onResponse(Call<ActivityInsertSuccessModel> call, Response<ActivityInsertSuccessModel> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        // On a "true" status the host activity gets RESULT_OK and finishes,
                        // closing the whole screen rather than just this fragment.
                        if (response.body().getStatus().equals("true")) {
                            Intent intent = new Intent();
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            // Other statuses show the server's message and keep the form, so the
                            // user can retry.
                            Utils.showDialog(getActivity(), response.body().getMessage(), "error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ActivityInsertSuccessModel> call, Throwable t) {
                    dialog.dismiss();
                    try {
                        Utils.retroError(getActivity(), t);
                    } catch (Exception e) {
                    }
                }
            };

            ActivityAPI activityAPI = WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class);
            // The parts are passed by position, so this order must match the parameter order of
            // ActivityAPI.activityInsert; swapping two would send each value under the other's
            // field name.
            Call<ActivityInsertSuccessModel> call = activityAPI.activityInsert(
                    act_display,reqPerMemLable,req_Points,req_remarks,
                    req_title, req_activity_description, req_activity_date, req_activity_nomem,
                    req_activity_hours, req_atype_id, req_activity_nobenefited,
                    req_activity_fundraised, req_activity_funddonated, req_city_id,
                    parts);
            call.enqueue(callback);
        }
    }
}
