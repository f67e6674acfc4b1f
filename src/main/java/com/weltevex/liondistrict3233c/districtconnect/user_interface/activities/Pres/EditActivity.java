/*
 * Loads one saved service activity into a multi-step edit form and sends the edited record back to
 * the server as a multipart update. onCreate reads "activityId" from the intent extras. A chain of
 * asynchronous calls then fetches the detail, then cities, then activity types, and finally
 * preselects the saved type. The Next and Back buttons move between pages tracked in `step` (0 =
 * type/title, 1 = city and counts, 2 = images); a type whose isDisplay is "0" skips page 1.
 * collectForm copies the field values into editDetail, and uploadActivity sends that record with
 * newly picked images and the ids of removed stored images, closing with RESULT_OK on success.
 * Photos live in the shared `photos` list, which the inner PhotoAdapter renders and edits.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CitiesAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityDetail;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityInsertSuccessModel;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGoalType.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGoalType.GoalTypeResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.CitiesModel;
import com.weltevex.liondistrict3233c.districtconnect.model.PhotoImgModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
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
import retrofit2.Retrofit;

public class EditActivity extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * Types returned by fetchGoalTypes, in server order. A dialog position indexes this list and
     * activitySearchList at the same time, so both must be built in the same order.
     */
    public ArrayList<DataItem> activityTypes;
    /**
     * Rebuilt each time the type list is shown. Each entry's key is the type id and its value is
     * the type name.
     */
    public ArrayList<SearchModel> activitySearchList;
    public EditText activityTypeEdit, labelEdit, scoreEdit, remarkEdit;
    public EditText titleEdit, descriptionEdit, dateEdit;
    public EditText cityEdit, numOfMemberEdit, hoursEdit, numOfBenefitedEdit, fundRaisedEdit, fundDonatedEdit;
    /**
     * The same list instance is handed to PhotoAdapter, so additions in onActivityResult and
     * removals in the adapter both change what uploadActivity sends. Entries with an empty image
     * id are local picks; the rest are stored on the server.
     */
    public ArrayList<PhotoImgModel> photos;
    public PhotoAdapter photoAdapter;
    public RecyclerView imagesList;
    /**
     * Ids of server-stored photos the user removed. uploadActivity converts each one with
     * Integer.valueOf, so every entry must be a decimal number string.
     */
    public ArrayList<String> removedImageIds;
    public RelativeLayout imageLayout;
    public ScrollView detailScroll;
    public LinearLayout subTitleLayout,subCityLayout,pointsLayout,labelLayout,lsrLayout;
    public TextView nextButton,backButton,pointsText,labelText,introText;
    /**
     * Set only when fetchCities gets a "true" status; until then it is null, and the city click
     * handler iterates it.
     */
    public ArrayList<CitiesModel.Cities> cities;
    public ArrayList<SearchModel> citySearchList;
    public ListDialog listDialog;
    /**
     * Created at construction and refilled by collectForm before each Next or Save. It is the
     * record passed to submitActivity.
     */
    public ActivityDetail editDetail = new ActivityDetail();
    public LinearLayout typeLayout;
    public ImageView addImageButton;

    /**
     * The record as loaded. setupActivityTypes compares its type name against the fetched types to
     * preselect one.
     */
    public ActivityDetail basicActDetail;
    /**
     * Description of the currently chosen type; introText shows it in a dialog.
     */
    public String activityDescription;

    public Calendar calendar;
    public Dialog progressDialog;
    /**
     * Stays "" when the intent carries no extras. In that case nothing is loaded and this empty id
     * is what collectForm puts on the record.
     */
    public String activityId = "";

    /**
     * Sent to getRankingType as its decimal string; for example 3 is sent as "3".
     */
    public int goalTypeId;

    /**
     * strDate holds either the server's raw date or the picker's yyyy-MM-dd string; dateEdit only
     * shows a display form produced by Utils.dateFormat. strPoints and activTypeId come from the
     * chosen type, not from a text field.
     */
    public String strTitle = "", strPoints = "", strPerMemberLabel = "", strScore = "", strRemark = "", strDesc = "", strDate = "", activTypeId = "";
    /**
     * isDisplay "0" marks a type without the title sub-section and the city page; the initial ""
     * counts as "not 0". cityId starts from the loaded record and changes when a city is picked.
     */
    public String cityId = "", strNumofMem = "", strHours = "", strNumOfPeoBenifited = "", strFundRaised = "", strFundDonated = "", isDisplay = "";

    /**
     * Current page: 0 shows the type and title sections, 1 the city and count fields, 2 the image
     * list.
     */
    public int step = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the fade animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_edit);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView tvToolbarTitle = toolbar.findViewById(R.id.tvToolbarTitle);
        setSupportActionBar(toolbar);
        // Created once here, shown by loadActivityDetail and dismissed by the load chain.
        progressDialog = Utils.dialogProgress(this);

        tvToolbarTitle.setText("Edit Service Activity");

        // Handle click on back button of the toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled (true);
        // The toolbar arrow calls onBackPressed, so it leaves the screen directly rather than
        // stepping back through pages like backButton does.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The lists must exist before initViews wires listeners that read them and before the
        // network callbacks append to them.
        activityTypes = new ArrayList<>();
        photos = new ArrayList<>();
        removedImageIds = new ArrayList<>();
        calendar = Calendar.getInstance();
        // initViews must run before loadActivityDetail, because fillForm writes into the views
        // found there.
        initViews();

        if (getIntent().getExtras() != null) {
            activityId = getIntent().getExtras().getString("activityId");
            loadActivityDetail(activityId);
        }
        // Shown on the first page too, where a press closes the screen.
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the load chain: detail, then cities (fetchCities), then activity types
     * (fetchGoalTypes), then setupActivityTypes. The progress dialog shown here is dismissed in
     * setupActivityTypes, in an onFailure along the chain, or before a failed status closes the
     * screen. basicActDetail must be set before
     * setupActivityTypes runs, because that method matches the saved type by name.
     */
    public final void loadActivityDetail(String activityId) {
        progressDialog.show();
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        ActivityAPI apiInterface = retrofit.create(ActivityAPI.class);

        Call<ActivitiesDetailModel> serverCall = apiInterface.getActivitDetail(activityId);
        serverCall.enqueue(new Callback<ActivitiesDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<ActivitiesDetailModel> call, @NonNull Response<ActivitiesDetailModel> response) {
                // The detail status is a string compared with "true". On any other status, or with
                // no body, the screen closes.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    basicActDetail = response.body().data;

                    // Seeds cityId from the saved record, so an untouched city is resubmitted
                    // unchanged.
                    cityId = basicActDetail.getCity_id();
                    showDetail(EditActivity.this, basicActDetail);
                }  else {
                    progressDialog.dismiss();
                    finish();
                }
                // The next link in the chain runs after either branch above.
                runFetchCities(EditActivity.this);

            }
            @Override
            public void onFailure(@NonNull Call<ActivitiesDetailModel> call, @NonNull Throwable t) {
                // A network failure ends the chain here, so cities and types are not fetched.
                // Exceptions thrown while reporting the error are swallowed.
                progressDialog.dismiss();
                try {
                    Utils.retroError(EditActivity.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fills the form fields and photo list from a loaded record. The activity type is not set
     * here; setupActivityTypes selects it once the types arrive.
     */
    public final void fillForm(ActivityDetail basicActDetail) {

        // Appends to photos rather than replacing it. A null or empty photo list leaves photos
        // unchanged.
        if (basicActDetail.photo != null && basicActDetail.photo.size() > 0) {
            photos.addAll(basicActDetail.photo);
        }
        // The adapter keeps a reference to photos itself, so later changes to that list show up
        // after notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(this, photos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        imagesList.setHasFixedSize(true);
        imagesList.setLayoutManager(layoutManager);
        imagesList.setItemAnimator(new DefaultItemAnimator());
        imagesList.setAdapter(photoAdapter);



        String perMemberLabel = basicActDetail.getPerMember_label();
        String scores = basicActDetail.getActivity_points();
        String remarks = basicActDetail.getRemarks();

        String city = basicActDetail.getCity_name();
        String noOfMember = basicActDetail.getActivity_nomem();
        String hours = basicActDetail.getActivity_hours();
        String fundRaised = basicActDetail.getActivity_fundraised();
        String fundDonate = basicActDetail.getActivity_funddonated();
        String noOfBene = basicActDetail.getActivity_nobenefited();
        String goalTitle = basicActDetail.getActivity_title();
        String description = basicActDetail.getActivity_description();
        String date = basicActDetail.getActivity_date();

        labelEdit.setText(perMemberLabel);
        scoreEdit.setText(scores);
        remarkEdit.setText(remarks);

        cityEdit.setText(city);
        numOfMemberEdit.setText(noOfMember);
        hoursEdit.setText(hours);
        numOfBenefitedEdit.setText(noOfBene);
        fundRaisedEdit.setText(fundRaised);
        fundDonatedEdit.setText(fundDonate);

        titleEdit.setText(goalTitle);
        descriptionEdit.setText(description);
        // Keeps the raw server date for resubmission unless the picker overwrites it; only the
        // edit box gets the formatted text.
        strDate = date;
        dateEdit.setText(Utils.dateFormat(date));
    }

    /**
     * Static forwarder to fillForm, called from the detail callback.
     */
    public static void showDetail(EditActivity editActivity, ActivityDetail basicActDetail) {
        editActivity.fillForm(basicActDetail);
    }

    public final void fetchGoalTypes() {
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        ActivityAPI apiInterface = retrofit.create(ActivityAPI.class);
        // The current goalTypeId selects which set of activity types the server returns.
        String id = String.valueOf(goalTypeId);
        Call<GoalTypeResponse> serverCall = apiInterface.getRankingType(id);
        serverCall.enqueue(new Callback<GoalTypeResponse>() {
            @Override
            public void onResponse(@NonNull Call<GoalTypeResponse> call, @NonNull Response<GoalTypeResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // Appends to activityTypes, so calling this a second time would list every
                    // type twice.
                    activityTypes.addAll(response.body().getData());
                    setupActivityTypes(activityTypes);
                } else {
                    // A missing body or false status closes the screen, because there is nothing
                    // to choose a type from.
                    progressDialog.dismiss();
                    finish();
                }
            }
            @Override
            public void onFailure(@NonNull Call<GoalTypeResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(EditActivity.this, t);
                } catch (Exception e) {
                }
                // Unlike a failed city fetch, a failed type fetch also closes the screen.
                finish();
            }
        });
    }
    /**
     * Static forwarder to fetchGoalTypes, used as the last step of the city callback.
     */
    public static void runFetchGoalTypes(EditActivity editActivity) {
        editActivity.fetchGoalTypes();
    }
    public final void setupActivityTypes(ArrayList<DataItem> res) {
        // Dismisses the load spinner before any matching, so it closes even if the code below
        // throws.
        progressDialog.dismiss();

      try{

        // Builds the dialog entries from res. The name comes from activityTypes, which is the same
        // list that fetchGoalTypes passes in, so positions line up.
        activitySearchList = new ArrayList<>();
        for (int i = 0; i < res.size(); i++) {
            SearchModel singleItemType = new SearchModel(res.get(i).getAtypeId(), activityTypes.get(i).getAtypeName());
            activitySearchList.add(singleItemType);
        }
        // Opens the type dialog so the matching row can be scrolled to. The dialog is dismissed
        // only on a match; if no name matches, it is left open.
        listDialog.searchList("Select Activity Type", activitySearchList, false);

        for (int i = 0; i < res.size(); i++) {

            // Exact, case-sensitive name match against the loaded record. The first match wins
            // because of the break.
            if (basicActDetail.getAtype_name().equals(res.get(i).getAtypeName())) {
                Log.d("data", "setActivutyType: ---->"+res.get(i).getAtypeName());
                listDialog.listSearchData.smoothScrollToPosition(i);
                lsrLayout.setVisibility(View.VISIBLE);
                listDialog.dialogList.dismiss();
                SearchModel selectedType = activitySearchList.get(i);
                activityTypeEdit.setText(selectedType.getValue());
                activityDescription = res.get(i).getDescription();
                activTypeId = activitySearchList.get(i).getKey();
                isDisplay = res.get(i).getIsDisplay();
                Log.d("getAtype_id", activitySearchList.get(i).getKey());
                // isDisplay "0" hides the title sub-section; any other value, including null,
                // shows it. The city section stays hidden on this page in both cases.
                if (res.get(i).getIsDisplay() != null && res.get(i).getIsDisplay().equals("0")) {
                    typeLayout.setVisibility(View.VISIBLE);
                    subTitleLayout.setVisibility(View.GONE);
                    subCityLayout.setVisibility(View.GONE);
                } else {
                    typeLayout.setVisibility(View.VISIBLE);
                    subTitleLayout.setVisibility(View.VISIBLE);
                    subCityLayout.setVisibility(View.GONE);
                }

                // A non-empty points value is shown and copied to strPoints, which collectForm
                // stores on editDetail. When the value is empty, strPoints keeps its previous
                // value.
                if (res.get(i).getPoints() != null  && !res.get(i).getPoints().equals("") ) {
                    pointsLayout.setVisibility(View.VISIBLE);
                    pointsText.setText(res.get(i).getPoints());
                    strPoints = res.get(i).getPoints();
                }else {
                    pointsLayout.setVisibility(View.GONE);
                    pointsText.setText("");
                }

                // The per-member label row appears only when the type has a non-empty label.
                if (res.get(i).getAtypeLabel() != null  && !res.get(i).getAtypeLabel().equals("") ) {
                    labelLayout.setVisibility(View.VISIBLE);
                    labelText.setText(res.get(i).getAtypeLabel());
                }else {
                    labelLayout.setVisibility(View.GONE);
                    labelText.setText("");
                }
                break;
            }

        }
    }catch (Exception e){
                        // Any exception here, such as a null name on the loaded record, is only
                        // logged, leaving the form partly set up.
                        e.printStackTrace();
                    }
}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return a result code other than RESULT_OK and add nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 11 is the request code used by both gallery launches in this class.
                case 11:
                    Uri uri = data.getData();
                    // Resolves the picked content URI to a file path through the DATA column.
                    // Picks with no file path are skipped by the null check below.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    if (picturePath == null) {
                        break;
                    }

                    File actualFile = new File(picturePath);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight,
                    // without loading the pixels.
                    options.inJustDecodeBounds = true;

                    BitmapFactory.decodeFile(actualFile.getAbsolutePath(), options);
                    int imageHeight = options.outHeight;
                    int imageWidth = options.outWidth;
                    // Compresses only when both limits are exceeded. A 4000 by 3000 image (width
                    // 4000 > 1280, height 3000 > 720) is rewritten as JPEG at quality 75 within
                    // 1280 by 720. A 1000 by 2000 image fails the width test and is kept as is.
                    if(imageHeight > 720 && imageWidth > 1280){
                        File compressedImageFile = new Compressor.Builder(this)
                                .setMaxWidth(1280)
                                .setMaxHeight(720)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .build()
                                .compressToFile(actualFile);
                        picturePath = compressedImageFile.getAbsolutePath();
                        // The new entry gets only a path and no image id. The adapter loads it
                        // from disk because the file exists.
                        PhotoImgModel img = new PhotoImgModel();
                        img.setImage_path(picturePath);
                        photos.add(img);
                        photoAdapter.notifyDataSetChanged();
                    }
                    else{
                        PhotoImgModel img = new PhotoImgModel();
                        img.setImage_path(picturePath);
                        photos.add(img);
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 23 is the code used by requestAllPermission. On grant, the gallery opens
            // immediately; a denial does nothing.
            case 23:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pictureActionIntent, 11);
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InterNet interNet = new InterNet();
        // Runs on every resume, not only on first creation.
        interNet.startStep1(this);
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestAllPermission() {
        // We don't have permission so prompt the user
        ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        //callback onRequestPermissionsResult
        ActivityCompat.requestPermissions(EditActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                23);

    }

    /**
     * Checks only READ_EXTERNAL_STORAGE, the one permission requested in this class.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(EditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static forwarders used by the add-image click handler.
     */
    public static void requestStoragePermission(EditActivity editActivity) {
        editActivity.requestAllPermission();
    }

    public static boolean isStoragePermitted(EditActivity editActivity) {
        return editActivity.hasStoragePermission();
    }

    public final void setupListeners() {
        // Each tap rebuilds the type list from activityTypes and installs a new item listener on
        // the shared dialog list, replacing whichever listener was set before.
        activityTypeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activitySearchList = new ArrayList<SearchModel>();


                for (int i = 0; i < activityTypes.size(); i++) {
                    SearchModel singleItemType = new SearchModel(activityTypes.get(i).getAtypeId(), activityTypes.get(i).getAtypeName());
                    activitySearchList.add(singleItemType);
                }

                listDialog.searchList("Select Activity Type", activitySearchList, false);

                // The tapped position indexes both activitySearchList and activityTypes. That
                // holds because the list was just built from activityTypes in order.
                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        // Applies the same layout, points and label rules as the preselection in
                        // setupActivityTypes, but for a type the user chose.
                        lsrLayout.setVisibility(View.VISIBLE);
                        listDialog.dialogList.dismiss();
                        SearchModel selectedType = activitySearchList.get(position);
                        activityTypeEdit.setText(selectedType.getValue());
                        activityDescription = activityTypes.get(position).getDescription();
                        activTypeId = activitySearchList.get(position).getKey();
                        isDisplay = activityTypes.get(position).getIsDisplay();
                        Log.d("getAtype_id", activitySearchList.get(position).getKey());
                        if (activityTypes.get(position).getIsDisplay() != null && activityTypes.get(position).getIsDisplay().equals("0")) {
                            typeLayout.setVisibility(View.VISIBLE);
                            subTitleLayout.setVisibility(View.GONE);
                            subCityLayout.setVisibility(View.GONE);
                        }else {
                            typeLayout.setVisibility(View.VISIBLE);
                            subTitleLayout.setVisibility(View.VISIBLE);
                            subCityLayout.setVisibility(View.GONE);
                        }
                        if (activityTypes.get(position).getPoints() != null && !activityTypes.get(position).getPoints().equals("") ) {
                            pointsLayout.setVisibility(View.VISIBLE);
                            pointsText.setText(activityTypes.get(position).getPoints());
                            strPoints = activityTypes.get(position).getPoints();
                        }else {
                            pointsLayout.setVisibility(View.GONE);
                            pointsText.setText("");
                        }

                        if (activityTypes.get(position).getAtypeLabel() != null  && !activityTypes.get(position).getAtypeLabel().equals("") ) {
                            labelLayout.setVisibility(View.VISIBLE);
                            labelText.setText(activityTypes.get(position).getAtypeLabel());
                        }else {
                            labelLayout.setVisibility(View.GONE);
                            labelText.setText("");
                        }

                    }
                });
            }
        });

        introText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the description of the currently chosen type. Before any type is chosen,
                // activityDescription is still unset.
                showMessage(EditActivity.this,"",activityDescription);
            }
        });

        cityEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                citySearchList = new ArrayList<SearchModel>();
                // Requires cities to be loaded; it stays null until fetchCities returns a "true"
                // status.
                for (int i = 0; i < cities.size(); i++) {
                    SearchModel singleItemType = new SearchModel(cities.get(i).getCity_id(), cities.get(i).getCity_name());
                    citySearchList.add(singleItemType);
                }
                listDialog.searchList("Select City", citySearchList, true);

                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                        listDialog.dialogList.dismiss();
                        SearchModel item = citySearchList.get(position);
                        cityEdit.setText(item.getValue());
                        // The chosen id is what collectForm sends; cityEdit only shows the name.
                        cityId = item.getKey();
                        Log.d("CITYID", item.getKey());
                    }
                });
            }
        });





        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar's date, which is today until a date has been
                // picked here. It does not start from the loaded activity date.
                new DatePickerDialog(EditActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type with isDisplay "0" only uses pages 0 and 2, so Back from page 2 returns
                // straight to page 0.
                if (isDisplay.equals("0")){
                    if (step ==2){
                        detailScroll.setVisibility(View.VISIBLE);
                        imageLayout.setVisibility(View.GONE);
                        subTitleLayout.setVisibility(View.GONE);
                        subCityLayout.setVisibility(View.GONE);
                        typeLayout.setVisibility(View.VISIBLE);
                        nextButton.setText("Next");
                        hideKeyboard(EditActivity.this);
                        step=0;
                    }
                    else {
                        // Back on the first page closes the screen.
                        finish();
                        nextButton.setText("Next");
                    }
                }
                else if (step ==1){
                    detailScroll.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.VISIBLE);
                    subTitleLayout.setVisibility(View.VISIBLE);
                    subCityLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    nextButton.setText("Next");
                    hideKeyboard(EditActivity.this);
                    step=0;
                }else if (step ==2){
                    detailScroll.setVisibility(View.VISIBLE);
                    typeLayout.setVisibility(View.GONE);
                    subTitleLayout.setVisibility(View.GONE);
                    subCityLayout.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                    nextButton.setText("Next");
                    hideKeyboard(EditActivity.this);
                    step=1;
                }else {
                    finish();
                    nextButton.setText("Next");
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("sub : ", "onClick: ----"+step);
                // collectForm returns true whenever editDetail is non-null, so this call mainly
                // refreshes editDetail from the fields before each step or save.
                if (collectForm(view)) {
                    if (activityTypeEdit != null && !activityTypeEdit.getText().toString().equals("")) {
                        // The button label doubles as state: "Save" appears only on page 2, and
                        // there a press submits instead of advancing.
                        if (nextButton.getText().toString().equals("Save")) {

                            if (editDetail != null){
                                // Checked in order: score, then date, then title, and only the
                                // first missing value is reported. With both score and title
                                // empty, only "Please Enter Score" appears.
                                if (editDetail.getActivity_points() != null && !editDetail.getActivity_points().trim().equals("")) {
                                    if (editDetail.getActivity_date() != null && !editDetail.getActivity_date().trim().equals("")) {
                                        if (editDetail.getActivity_title() != null && !editDetail.getActivity_title().trim().equals("")) {
                                            submitActivity(EditActivity.this, editDetail, view);
                                        } else {
                                            Snackbar.make(view, "Please Enter Activity Title", Snackbar.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Snackbar.make(view, "Please Enter Date", Snackbar.LENGTH_LONG).show();
                                    }
                                }else {
                                    Snackbar.make(view, "Please Enter Score", Snackbar.LENGTH_LONG).show();
                                }
                            }

                        }
                        else  {
                            if ( step ==0){
                                // For an isDisplay "0" type, Next jumps from page 0 straight to
                                // the image page, skipping the city page.
                                if (isDisplay.equals("0")){
                                    typeLayout.setVisibility(View.GONE);
                                    subTitleLayout.setVisibility(View.GONE);
                                    subCityLayout.setVisibility(View.GONE);
                                    detailScroll.setVisibility(View.GONE);
                                    imageLayout.setVisibility(View.VISIBLE);
                                    step=2;
                                    nextButton.setText("Save");
                                    hideKeyboard(EditActivity.this);
                                }else {
                                    // For other types, page 0 leads to the city and count fields
                                    // on page 1.
                                    detailScroll.setVisibility(View.VISIBLE);
                                    typeLayout.setVisibility(View.GONE);
                                    subTitleLayout.setVisibility(View.GONE);
                                    subCityLayout.setVisibility(View.VISIBLE);
                                    imageLayout.setVisibility(View.GONE);
                                    step=1;
                                    hideKeyboard(EditActivity.this);
                                }

                            }
                            else if ( step ==1){

                                // From page 1 to the image page. The label ends as "Save", marking
                                // the final step.
                                nextButton.setText("Next");
                                hideKeyboard(EditActivity.this);
                                detailScroll.setVisibility(View.GONE);
                                subTitleLayout.setVisibility(View.GONE);
                                subCityLayout.setVisibility(View.GONE);
                                typeLayout.setVisibility(View.GONE);
                                imageLayout.setVisibility(View.VISIBLE);
                                nextButton.setText("Save");
                                step=2;
                            }
                        }

                    } else {
                        Snackbar.make(view, "Please Select Type", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        });

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Log.d("SIZEARRAY", String.valueOf(photos.size()));
                    // The cap counts both stored and newly picked photos, and blocks only at
                    // exactly five entries.
                    if (photos.size() == 5){
                        Snackbar.make(view, "Add Maximum 5 images", Snackbar.LENGTH_LONG).show();
                    }else {
                        // Without permission it only asks; onRequestPermissionsResult opens the
                        // gallery if access is granted.
                        if (!isStoragePermitted(EditActivity.this)) {
                            requestStoragePermission(EditActivity.this);
                        } else {
                            Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pictureActionIntent, 11);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }



    /**
     * Looks up every view and then wires the listeners. It must run before anything reads these
     * fields.
     */
    public final void initViews() {

        typeLayout= findViewById(R.id.ll_type_main);
        subTitleLayout =  findViewById(R.id.detail_sub_title);
        subCityLayout =  findViewById(R.id.detail_sub_city);
        pointsLayout =  findViewById(R.id.ll_point);
        labelLayout =  findViewById(R.id.ll_label);
        lsrLayout =  findViewById(R.id.ll_lsr);

        activityTypeEdit= findViewById(R.id.edtActivityType);
        labelEdit= findViewById(R.id.edtLabel);
        scoreEdit= findViewById(R.id.edtScore);
        remarkEdit= findViewById(R.id.edtRemark);

        TextView btnSendImages = findViewById(R.id.btnSendImages);

        detailScroll = findViewById(R.id.sc_detail);
        imagesList = findViewById(R.id.recyclerView);
        LinearLayout layout = findViewById(R.id.ll_details_button);
        imageLayout = findViewById(R.id.rr_image);
        addImageButton = findViewById(R.id.btnAddImage);
        pointsText = findViewById(R.id.tv_points);
        labelText = findViewById(R.id.txt_label);
        introText = findViewById(R.id.tv_intro);

        nextButton = findViewById(R.id.btnNext);
        backButton = findViewById(R.id.btnBack);

        cityEdit= findViewById(R.id.edtCity);
        numOfMemberEdit= findViewById(R.id.edtNumOfMem);
        hoursEdit= findViewById(R.id.edtHours);
        numOfBenefitedEdit= findViewById(R.id.edtNumOfBenefied);
        fundRaisedEdit= findViewById(R.id.edtFundRaisd);
        fundDonatedEdit= findViewById(R.id.edtFundDonated);

        titleEdit= findViewById(R.id.edtTitle);
        descriptionEdit= findViewById(R.id.edtDescription);
        dateEdit= findViewById(R.id.edtDate);

        activityTypeEdit= findViewById(R.id.edtActivityType);
        cityEdit= findViewById(R.id.edtCity);
        numOfMemberEdit= findViewById(R.id.edtNumOfMem);
        hoursEdit= findViewById(R.id.edtHours);
        numOfBenefitedEdit= findViewById(R.id.edtNumOfBenefied);
        fundRaisedEdit= findViewById(R.id.edtFundRaisd);
        fundDonatedEdit= findViewById(R.id.edtFundDonated);
        nextButton= findViewById(R.id.btnNext);
        // Starts on "Next"; the listeners switch the label to "Save" on page 2.
        nextButton.setText("Next");
        // One ListDialog serves both the type and city lists, so whichever list was opened last
        // owns the item click listener.
        listDialog = new ListDialog(this);

        // Listeners are attached only after every view they touch has been found.
        setupListeners();
    }



   /**
    * Stores the picked date as yyyy-MM-dd in Locale.ENGLISH, which keeps Latin digits for the
    * server. The picker's month is zero-based like Calendar.MONTH, so month 2 formats as "03".
    */
   public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.ENGLISH);
            strDate = dateFormat.format(calendar.getTime());
            dateEdit.setText(Utils.dateFormat(strDate));

        }
    };



    /**
     * Static helper called on each page change, so the keyboard does not stay open over the next
     * page.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showMessage(EditActivity activity, String title, String message) {
        activity.showMessageDialog(title, message);
    }

    /**
     * Shows the message in a dialog with a single OK button that only dismisses it.
     */
    public final void showMessageDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditActivity.this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //finally creating the alert dialog and displaying it
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Reads the text fields into the str* fields and copies them onto editDetail. Date, type id,
     * city id and points come from earlier picks, not from these text fields.
     */
    public final boolean collectForm(View v) {

        strPerMemberLabel = labelEdit.getText().toString();
        strScore = scoreEdit.getText().toString();
        strRemark = remarkEdit.getText().toString();

        strTitle = titleEdit.getText().toString();
        strDesc = descriptionEdit.getText().toString();

        strNumofMem = numOfMemberEdit.getText().toString();
        strHours = hoursEdit.getText().toString();
        strNumOfPeoBenifited = numOfBenefitedEdit.getText().toString();
        strFundRaised = fundRaisedEdit.getText().toString();
        strFundDonated = fundDonatedEdit.getText().toString();
        boolean isValid = false;

        // editDetail is created at declaration, so this branch runs and the method returns true
        // unless the field is set to null elsewhere.
        if ( editDetail!= null){
            editDetail.setActivity_id(activityId);
            editDetail.setActivity_title(strTitle);
            editDetail.setActivity_description(strDesc);
            // Uses strDate rather than dateEdit's text, because the edit box holds only the
            // display form.
            editDetail.setActivity_date(strDate);
            editDetail.setAtype_id(activTypeId);
            editDetail.setCity_id(cityId);
            editDetail.setActivity_nomem(strNumofMem);
            editDetail.setActivity_hours(strHours);
            editDetail.setActivity_nobenefited(strNumOfPeoBenifited);
            editDetail.setActivity_fundraised(strFundRaised);
            editDetail.setActivity_funddonated(strFundDonated);
            editDetail.setPoints(strPoints);
            editDetail.setPerMember_label(strPerMemberLabel);
            // The Score field becomes activity_points, which the Save check and uploadActivity
            // require to be non-empty. The type's points go in a separate field.
            editDetail.setActivity_points(strScore);
            editDetail.setRemarks(strRemark);
            isValid=true;
        }

        return isValid;
    }


    /**
     * Static overload that forwards to the instance collectForm.
     */
    public static boolean collectForm(EditActivity editActivity, View view) {
        return editActivity.collectForm(view);
    }


    /**
     * Static forwarder to uploadActivity.
     */
    public static void submitActivity(EditActivity editActivity, ActivityDetail detail, View view) {
        editActivity.uploadActivity( detail,view);
    }
    /**
     * Static forwarder used between the detail load and the type fetch.
     */
    public static void runFetchCities(EditActivity editActivity) {
        editActivity.fetchCities();
    }
    public final void fetchCities() {

        // Uses the getRetrofitWithDist client, not the token client used by the other calls here.
        Retrofit retrofit = WebServiceHelper.getRetrofitWithDist();
        CitiesAPI apiInterface = retrofit.create(CitiesAPI.class);

        Call<CitiesModel> serverCall = apiInterface.getCities();
        serverCall.enqueue(new Callback<CitiesModel>() {
            @Override
            public void onResponse(@NonNull Call<CitiesModel> call, @NonNull Response<CitiesModel> response) {
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    // On a false status or empty body, cities keeps its previous value, which is
                    // null on the first load.
                    cities = response.body().data;
                }
                // The type fetch runs whatever the city result was, so the form can still be set
                // up without cities.
                runFetchGoalTypes(EditActivity.this);
            }

            @Override
            public void onFailure(@NonNull Call<CitiesModel> call, @NonNull Throwable t) {
                // A network failure ends the chain here; types are not fetched and the screen
                // stays open.
                progressDialog.dismiss();
                try {
                    Utils.retroError(EditActivity.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    public final void uploadActivity(ActivityDetail activityDetail, View view) {


        if ( activityDetail!= null){
            if(  activityDetail.getActivity_points() != null && !activityDetail.getActivity_points().trim().equals("") )     {
                // One slot per photo. Slots for stored photos, or for local files that no longer
                // exist, are left null.
                MultipartBody.Part[] image = new MultipartBody.Part[photos.size()];
                for (int index = 0; index < photos.size(); index++) {

                    // Only photos with an empty id are new local files and get uploaded. Stored
                    // photos stay on the server unless their id is in removedImageIds.
                    if (photos.get(index).getImage_id().equals("")){
                        File file = new File(photos.get(index).getImage_path());
                        if (file.exists()) {
                            RequestBody requestBody = null;

                            // Chooses the part type from the file extension: jpeg or jpg give
                            // image/jpeg, png or gif give image/png or image/gif, and anything
                            // else falls back to application/octet-stream. Every file goes under
                            // "new_image[]".
                            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                            if (extension.equals("jpeg") || extension.equals("jpg")) {
                                requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                            } else if (extension.equals("png") || extension.equals("gif")) {
                                requestBody = RequestBody.create(MediaType.parse("image/" + extension), file);
                            }
                            if (requestBody != null) {
                                image[index] = MultipartBody.Part.createFormData("new_image[]", file.getName(), requestBody);
                            } else {
                                requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                                image[index] = MultipartBody.Part.createFormData("new_image[]", file.getName(), requestBody);
                            }
                        }

                    }


                }

                // Each record field is sent as its own text part; the order here matches the
                // activityUpdate arguments below.
                RequestBody disQty = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getIsDisplay());
                RequestBody peopleLabel = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getPerMember_label());
                RequestBody scoreLabel = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_points());
                RequestBody remarkLabel = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getRemarks());

                RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_title());
                RequestBody desc = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_description());
                RequestBody date = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_date());
                RequestBody numOfMem = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_nomem());
                RequestBody hour = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_hours());
                RequestBody typeId = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getAtype_id());
                RequestBody numOfPeo = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_nobenefited());
                RequestBody raisFund = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_fundraised());
                RequestBody donate = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_funddonated());
                RequestBody cityId = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getCity_id());
                RequestBody actId = RequestBody.create(MediaType.parse("multipart/form-data"), activityDetail.getActivity_id());
                // removed image ids
                ArrayList<Integer> removedIds = new ArrayList<>();
                if (!removedImageIds.isEmpty()) {
                    for (int index = 0; index < removedImageIds.size(); index++) {
                        RequestBody.create(MediaType.parse("multipart/form-data"), removedImageIds.get(index));
                        removedIds.add(Integer.valueOf(removedImageIds.get(index)));
                    }
                } else {
                    RequestBody.create(MediaType.parse("multipart/form-data"), "");
                }

                // A separate spinner from progressDialog, created per upload and dismissed in both
                // callbacks.
                Dialog progress = Utils.dialogProgress(EditActivity.this);
                progress.show();

                Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
                ActivityAPI apiInterface = retrofit.create(ActivityAPI.class);

                Call<ActivityInsertSuccessModel> serverCall = apiInterface.activityUpdate(disQty,peopleLabel,scoreLabel,remarkLabel ,title,desc, date, numOfMem, hour,
                        typeId, numOfPeo, raisFund, donate, cityId,actId, removedIds,image );
                serverCall.enqueue(new Callback<ActivityInsertSuccessModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ActivityInsertSuccessModel> call, @NonNull Response<ActivityInsertSuccessModel> response) {
                        // On success the caller receives RESULT_OK and the screen closes.
                        // Otherwise the server message, or the HTTP message when there is no body,
                        // is shown and the form stays open.
                        if (response.body() != null && response.body().getStatus().equals("true")) {
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else {
                            Utils.showDialog(EditActivity.this, response.body() != null ? response.body().getMessage() : response.message(), "error");
                        }
                        progress.dismiss();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ActivityInsertSuccessModel> call, @NonNull Throwable t) {
                        progress.dismiss();
                        try {
                            Utils.retroError(EditActivity.this, t);
                        } catch (Exception e) {
                        }
                    }
                });

            }else {
                // Reached only when the record's activity_points is empty.
                Snackbar.make(view, "Please Enter Score", Snackbar.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Lists the activity's photos using the same list object as photos, so its removals change
     * what uploadActivity sends.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ImageViewHolder> {
        public List<PhotoImgModel> photoList;
        public Activity hostActivity;

        public PhotoAdapter(Activity activity, List<PhotoImgModel> photoList) {
            this.photoList = photoList;
            this.hostActivity = activity;
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpt_activities_images, parent, false);
            return new ImageViewHolder(view);
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView photoView;
            public ImageButton removeButton;
            public CircleProgressBar loadingBar;

            public ImageViewHolder(View itemView) {
                super(itemView);
                removeButton = itemView.findViewById(R.id.ibRemove);
                // The remove button starts hidden and is shown again in both branches of
                // onBindViewHolder.
                removeButton.setVisibility(View.GONE);
                photoView = itemView.findViewById(R.id.imgChoose);
                loadingBar = itemView.findViewById(R.id.progressBar);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final ImageViewHolder holder, final int position) {
            final PhotoImgModel photo = photoList.get(position);
            // A path that exists on the device is a local pick and is loaded from disk. Any other
            // path is treated as a server file name.
            File sourcePath = new File(photo.getImage_path());
            if (sourcePath.exists()) {
                Glide.with(hostActivity)
                        .load(sourcePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.photoView);
                holder.removeButton.setVisibility(View.VISIBLE);
                holder.photoView.setAlpha(1f);
            } else {
                holder.removeButton.setVisibility(View.VISIBLE);
                // Server images go through a resize endpoint at 700 by 450. Its base address comes
                // from the lions.server system property, with a built-in default.
                CustomGlide.loadImageView(hostActivity,System.getProperty("lions.server", "https://api.districtconnect.example/") + "era/activities/activity_resize_image?width=700&height=450&file="+ photo.getImage_path(), holder.photoView, holder.loadingBar);
            }

            //remove image
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only stored photos, with a non-empty id, are recorded for deletion on the
                    // server; local picks are simply dropped.
                    if (!photo.getImage_id().equals("")) {
                        removedImageIds.add(photo.getImage_id());
                    }
                    // Removes by the position captured at bind time. notifyDataSetChanged rebinds
                    // every row, so each row captures its new position.
                    PhotoAdapter.this.photoList.remove(position);
                    notifyDataSetChanged();
                    Snackbar.make(view, "Remove Image", Snackbar.LENGTH_LONG).show();
                    photoList.isEmpty();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so it grows and shrinks with the activity's
            // photos.
            return photoList.size();
        }
    }
}
