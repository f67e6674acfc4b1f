/*
 * Collects a member's basic profile (number, name, gender, address, city, pincode, birth and join
 * dates, blood group and photo) as the first page of the pager in AddEditMemberActivity.
 * onCreateView calls bindViews, which finds the views, shows the current photo, wires the
 * listeners and, when loadExisting is set, fills the fields from the activity's shared
 * memberInfoModel. Both date fields share one Calendar and one listener, and pickerTarget tells
 * the listener which field to update. Picking a photo goes through the storage permission request
 * (code 23) and then a gallery intent (code 12), whose result is compressed and its path stored in
 * the model. The next button runs validateAndSave, which copies the fields into the same model and
 * moves the pager to page 1 only on success.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.RealPathUtils;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.model.CitiesModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.SearchModel;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.AddEditMemberActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * When the system re-creates the fragment it uses the empty constructor, which leaves cities null
 * and loadExisting false; the city click handler accepts a null list and shows an empty one.
 */
@SuppressLint("ValidFragment")
public class MemberBasicProfileFragment extends Fragment {

    /**
     * When true, bindViews copies the activity's memberInfoModel into the form after the listeners
     * are set.
     */
    public boolean loadExisting = false;
    public EditText edtDob, edtJoinDate, edtCity, edtMemNumber, edtMemName,
            edtMemAddress, edtPincode, edtBloodGroup;
    public AppCompatRadioButton rbMale, rbFemale;
    public CircleImageView memberImage;
    public FloatingActionButton selectImageButton;
    public TextView nextButton;
    public CircleProgressBar progressBar;

    /**
     * Working values that validateAndSave checks and copies into the model; dob and joinDate keep
     * the yyyy-MM-dd form while the text fields show Utils.dateFormat output, and cityId keeps the
     * city key rather than the name shown.
     */
    public String gender = "", memberNumber = "", memberName = "", address = "",
            cityId = "", pincode = "", dob = "", joinDate = "", bloodGroup = "";

    /**
     * Turned into SearchModel key/value pairs each time the city field is clicked.
     */
    public ArrayList<CitiesModel.Cities> cities;
    public ListDialog listDialog;

    public Calendar calendar;
    /**
     * Holds "DOB" or "JOINDATE" while a date dialog is open and is reset to empty once
     * updateDateField runs.
     */
    public String pickerTarget = "";

    public MemberBasicProfileFragment() {}

    public MemberBasicProfileFragment(boolean loadExisting, ArrayList<CitiesModel.Cities> cities ) {

        this.cities = cities;
        this.loadExisting = loadExisting;

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.fragment_member_basicprofile, null);

        // A single Calendar backs both pickers, so each dialog opens on the last date chosen in
        // either field, starting from today.
        calendar = Calendar.getInstance();

        bindViews(root);

        return root;

    }

    public final void bindViews(View root) {

        edtDob = root.findViewById(R.id.edtDob);
        edtJoinDate = root.findViewById(R.id.edtJoinDate);
        edtCity = root.findViewById(R.id.edtCity);
        edtMemNumber = root.findViewById(R.id.edtMemNumber);
        edtMemName = root.findViewById(R.id.edtMemName);
        edtMemAddress = root.findViewById(R.id.edtMemAddress);
        edtPincode = root.findViewById(R.id.edtPincode);
        edtBloodGroup = root.findViewById(R.id.edtBloodGroup);
        rbMale = root.findViewById(R.id.rbMale);
        rbFemale = root.findViewById(R.id.rbFemale);
        memberImage = root.findViewById(R.id.imgLionsMemImage);
        selectImageButton = root.findViewById(R.id.fabSelectimage);
        nextButton = root.findViewById(R.id.btnNext);
        progressBar = root.findViewById(R.id.progressBar);

        listDialog = new ListDialog(getActivity());

        File file;

        // Mem_photo is either an absolute local path written by onActivityResult after
        // compression, or a file name on the server; the existence test below decides which of the
        // two it is.
        if(getMemberActivity().memberInfoModel.getMem_photo() != null &&
                !getMemberActivity().memberInfoModel.getMem_photo().equals(""))
            file = new File(getMemberActivity().memberInfoModel.getMem_photo());
        else file = new File("");

        if (file.exists()) {

            memberImage.setAlpha(1.0f);

            Glide.with(getActivity()).load(file)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(memberImage);

        }
        else if(getMemberActivity().memberInfoModel.getMem_photo() != null
                && !getMemberActivity().memberInfoModel.getMem_photo().equals("")){

            memberImage.setAlpha(1.0f);

            // A non-empty path that is not a local file is appended to Constant.IMAGEMEMBER_URL
            // and loaded from the server, with progressBar shown while it loads.
            CustomGlide.loadCircleImageView(getActivity(), Constant.IMAGEMEMBER_URL +
                    getMemberActivity().memberInfoModel.getMem_photo(), memberImage, progressBar);

        }
        else {

            // With no photo the image is dimmed to half opacity, and the other two branches
            // restore full opacity.
            memberImage.setAlpha(0.5f);

        }

        bindClickListeners();

        // Runs after the listeners are bound, so the loaded values are in place before the user
        // can interact with the form.
        if(loadExisting)populateFields();

    }


    /**
     * Rebuilt on each city click; the item click handler looks up the chosen entry by position in
     * this list.
     */
    public ArrayList<SearchModel> searchModels;

    public final void bindClickListeners() {

        edtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the dialog opens, because dateSetListener is shared and reads this
                // value to pick the field it updates.
                pickerTarget = "DOB";

                new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        edtJoinDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pickerTarget = "JOINDATE";

                new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        edtCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                searchModels = new ArrayList<>();

                // A null cities list skips the loop, leaving an empty selection list.
                for (int i = 0; cities != null && i < cities.size(); i++) {

                    SearchModel searchModel = new SearchModel(cities.get(i).getCity_id(), cities.get(i).getCity_name());

                    searchModels.add(searchModel);

                }

                listDialog.searchList("Select City", searchModels, true);

                // listSearchData is the same list view used by the blood group dialog, so the item
                // listener has to be set again each time the dialog opens.
                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        listDialog.dialogList.dismiss();

                        SearchModel model = searchModels.get(position);

                        edtCity.setText(model.getValue());
                        // Validation checks cityId, not the text, so a city counts as chosen only
                        // when it comes from this dialog or from populateFields.
                        cityId = model.getKey();

                    }
                });

            }
        });


        // The blood group array is read once, when the listeners are bound, and the click handlers
        // below capture it.
        final List<String> bloodGroups = Arrays.asList(getResources().getStringArray(R.array.blood_group));

        edtBloodGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listDialog.listDialog("Select Bloodgroup", bloodGroups, false);

                listDialog.listSearchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        listDialog.dialogList.dismiss();

                        String bloodGroup = bloodGroups.get(position);

                        // Only the text field is updated; validateAndSave reads the blood group
                        // back from edtBloodGroup.
                        edtBloodGroup.setText(bloodGroup);


                    }
                });

            }
        });

        selectImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runtime permission checks apply only from Android M; on older versions the
                // gallery opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isStoragePermissionGranted()) {
                        requestStoragePermission();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 12 is the one onActivityResult handles.
                        startActivityForResult(intent, 12);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 12);
                }

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pager moves to page 1 only after all checks pass and the model has been
                // updated.
                if(validateAndSave(v))
                    getMemberActivity().viewPager.setCurrentItem(1);

            }
        });

    }

    /**
     * Casts the host activity, so the fragment must be hosted by AddEditMemberActivity or a
     * ClassCastException follows.
     */
    public final AddEditMemberActivity getMemberActivity(){
        return (AddEditMemberActivity)getActivity();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean isStoragePermissionGranted() {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // Request code 23 is matched in onRequestPermissionsResult, which opens the gallery once
        // the permission is granted.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
    }

    /**
     * Copies the activity's memberInfoModel into the form; a thrown exception, such as a null
     * blood group or gender reaching equals, ends the method and leaves the later fields unfilled.
     */
    public final void populateFields(){

        try {

            // The raw stored dates go into dob and joinDate so validation passes without
            // re-picking, while the text fields show the formatted form.
            dob = getMemberActivity().memberInfoModel.getMem_dob();
            edtDob.setText(Utils.dateFormat(getMemberActivity().memberInfoModel.getMem_dob()));

            joinDate = getMemberActivity().memberInfoModel.getMem_joindate();
            edtJoinDate.setText(Utils.dateFormat(getMemberActivity().memberInfoModel.getMem_joindate()));

            edtCity.setText(getMemberActivity().memberInfoModel.getCity_name());
            cityId = getMemberActivity().memberInfoModel.getMem_cityid();

            edtMemNumber.setText(getMemberActivity().memberInfoModel.getMem_no());

            // The member number cannot be changed when an existing member is loaded.
            edtMemNumber.setEnabled(false);

            edtMemName.setText(getMemberActivity().memberInfoModel.mem_name);
            edtMemAddress.setText(getMemberActivity().memberInfoModel.getMem_address());
            edtPincode.setText(getMemberActivity().memberInfoModel.getMem_pincode());

            String[] bloodGroups = getResources().getStringArray(R.array.blood_group );

            // The stored blood group is shown only if it matches an entry of R.array.blood_group;
            // otherwise the field stays empty and validation asks for one.
            for(String bloodGroup : bloodGroups)
                {
                if(getMemberActivity().memberInfoModel.getMem_bloodgroup().equals(bloodGroup))
                    edtBloodGroup.setText(getMemberActivity().memberInfoModel.getMem_bloodgroup());
            }

            // Any gender value other than "male" checks the female button.
            if(getMemberActivity().memberInfoModel.getMem_gender().equals("male"))
                rbMale.setChecked(true);
            else rbFemale.setChecked(true);

        }
        catch (Exception e){ e.printStackTrace();}

    }

    /*------------------------------------------------------------
    -------------------- Date Picker Dialog ---------------------
    -----------------------------------------------------------*/


    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based like Calendar's, so choosing 5 March 1990 passes 2
            // as monthOfYear and updateDateField formats it as "1990-03-05".
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateField();

        }

    };


    public final void updateDateField() {

        // Locale.ENGLISH keeps the digits and format steady whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        switch (pickerTarget) {

            case "DOB":
                dob = sdf.format(calendar.getTime());
                edtDob.setText(Utils.dateFormat(dob));
                pickerTarget = "";
                break;

            case "JOINDATE":
                joinDate = sdf.format(calendar.getTime());
                edtJoinDate.setText(Utils.dateFormat(joinDate));
                pickerTarget = "";
                break;

            // An unknown or empty target changes no field and only clears pickerTarget.
            default:
                pickerTarget = "";
                break;

        }

    }

    /*---------------------------------------------------------
    -----------------------  Image Selection -----------------
    ------------------------------------------------------- */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results for the gallery request code 12 are handled; a cancelled pick
        // changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            try {
                Uri imageUri = data.getData();
                String attatchmentPath = RealPathUtils.getRealPathFromURI_BelowAPI11(getActivity(), imageUri);
                // If no file path can be resolved from the returned Uri, the current photo stays
                // as it is.
                if (attatchmentPath == null) {
                    return;
                }

                File actualImage = new File(attatchmentPath);

                // The picked image is scaled to fit within 180 by 240 pixels and saved as JPEG at
                // quality 75, producing a new file and leaving the original untouched.
                File compressedImage = new Compressor.Builder(getActivity())
                        .setMaxWidth(180)
                        .setMaxHeight(240)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .build()
                        .compressToFile(actualImage);

                // Storing the local path makes a later bindViews take the local-file branch and
                // load this file instead of the server image.
                getMemberActivity().memberInfoModel.setMem_photo( compressedImage.getAbsolutePath() );

                // The compressed file is decoded directly to display the new photo straight away.
                Bitmap bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());

                memberImage.setAlpha(1.0f);

                memberImage.setImageBitmap(bitmap);

            } catch (Exception e) {

            }

        }

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Hides the logout item while this page is shown; if the menu has no such item, the
            // resulting exception is caught and ignored.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    /*---------------------------------------------------------
    ----------------  Request Storage Permission ------------
    ------------------------------------------------------- */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case 23:
                // The gallery opens only when the first result is a grant; a denial leaves the
                // screen unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(intent, 12);

                }
        }

    }

    /*--------------------------------------------------
    ---------------  Validate And Store In Model -------
    ----------------------------------------------- */


    public final boolean validateAndSave(View view){

        // Text fields are read at the time of the click, while dob, joinDate and cityId come only
        // from the pickers, the city dialog or populateFields.
        memberNumber = edtMemNumber.getText().toString();
        memberName = edtMemName.getText().toString();
        address = edtMemAddress.getText().toString();
        pincode = edtPincode.getText().toString();
        bloodGroup = edtBloodGroup.getText().toString();

        // If neither button is checked, gender keeps its previous value, which starts empty and so
        // fails the gender check.
        if (rbMale.isChecked())
            gender = "male";
        else if (rbFemale.isChecked())
            gender = "female";

        // Checks run in a fixed order and only the first empty value is reported; for example,
        // with a name entered but no address, the user sees only "Please Enter Address" and the
        // method returns false.
        if (memberNumber.equals(""))
            Snackbar.make(view, "Please Enter MemberNumber", Snackbar.LENGTH_LONG).show();
        else if (memberName.equals(""))
            Snackbar.make(view, "Please Enter MemberName", Snackbar.LENGTH_LONG).show();
        else if (gender.equals(""))
            Snackbar.make(view, "Please Select Gender", Snackbar.LENGTH_LONG).show();
        else if (address.equals(""))
            Snackbar.make(view, "Please Enter Address", Snackbar.LENGTH_LONG).show();
        else if (cityId.equals(""))
            Snackbar.make(view, "Please Select City", Snackbar.LENGTH_LONG).show();
        else if (pincode.equals(""))
            Snackbar.make(view, "Please Enter Pincode", Snackbar.LENGTH_LONG).show();
        else if (dob.equals(""))
            Snackbar.make(view, "Please Select Birthdate", Snackbar.LENGTH_LONG).show();
        else if (joinDate.equals(""))
            Snackbar.make(view, "Please Select Joindate", Snackbar.LENGTH_LONG).show();
        else if (bloodGroup.equals(""))
            Snackbar.make(view, "Please Select Bloodgroup", Snackbar.LENGTH_LONG).show();
        else if(getMemberActivity().memberInfoModel != null){
            // All checked values are written into the activity's shared model, which the other
            // pages of the pager use as well; the photo path was already set by onActivityResult.
            // If the model is null, the method returns false without a message.
            MemberInfoModel memberInfoModel = getMemberActivity().memberInfoModel;
            memberInfoModel.setMem_no(memberNumber);
            memberInfoModel.setMem_name(memberName);
            memberInfoModel.setMem_gender(gender);
            memberInfoModel.setMem_address(address);
            memberInfoModel.setMem_cityid(cityId);
            memberInfoModel.setMem_pincode(pincode);
            memberInfoModel.setMem_bloodgroup(bloodGroup);
            memberInfoModel.setMem_dob(dob);
            memberInfoModel.setMem_joindate(joinDate);
            return true;
        }

        return false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Enabling the options menu on each resume makes onPrepareOptionsMenu run, so the logout
        // item is hidden again.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

}
