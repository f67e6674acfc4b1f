/*
 * Lets a member view and edit their own profile. On creation it fetches the profile for the member
 * number that Helper supplies and fills the form, and a save sends the edited form back as a
 * multipart update. Small dialogs offer fixed choices (salutation and blood group) or a freshly
 * fetched city list, and date pickers fill the date labels; all of them write into the same views
 * that the save step reads later. A photo is picked from the gallery after a storage permission
 * check, compressed to a local file, and attached to the next save only while photoPicked is 1.
 * Identifier fields such as member_id and city_id come from the fetched profile, and a save made
 * before they are set sends them as empty strings.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.cityPackage.CityData;
import com.weltevex.liondistrict3233c.district.retroresponse.cityPackage.CityResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.profileResponse.ProfileData;
import com.weltevex.liondistrict3233c.district.retroresponse.profileResponse.ProfileResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.updateprofileresponse.UpdateProfileResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.CityAdapter;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XEditText;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.RealPathUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements four listener interfaces: EasyPermissions results and rationale, dialog button clicks
 * through View.OnClickListener, and DatePickerDialog.OnDateSetListener, whose own onDateSet only
 * logs because the real date pickers use anonymous listeners.
 */
public class Edit extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, DatePickerDialog.OnDateSetListener, View.OnClickListener {

    @BindView(R.id.btnSave)
    public XTextView btnSave;
    @BindView(R.id.editMName)
    public XEditText editMName;
    @BindView(R.id.editMAdd)
    public XEditText editMAdd;
    @BindView(R.id.editMPin)
    public XEditText editMPin;
    @BindView(R.id.editMEmail)
    public XEditText editMEmail;
    @BindView(R.id.editMHomePhone)
    public XEditText editMHomePhone;
    /**
     * Gender radio group; on save, the label of its checked button decides the gender value sent.
     */
    @BindView(R.id.groupG)
    public RadioGroup groupG;
    @BindView(R.id.radioM)
    public RadioButton radioM;
    @BindView(R.id.radioF)
    public RadioButton radioF;
    /**
     * Yes/No group whose state becomes the ismjf part on save; only a checked radioNo yields 0.
     */
    @BindView(R.id.groupR)
    public RadioGroup groupR;
    @BindView(R.id.radioYes)
    public RadioButton radioYes;
    @BindView(R.id.radioNo)
    public RadioButton radioNo;
    @BindView(R.id.btmMSalution)
    public LinearLayout btmMSalution;
    /**
     * The mobile number is shown in a text view rather than an edit field, so the value sent on
     * save is the one loaded from the profile.
     */
    @BindView(R.id.textMemMoNo)
    public XTextView textMemMoNo;
    @BindView(R.id.editMWorkno)
    public XEditText editMWorkno;
    @BindView(R.id.editMWeb)
    public XEditText editMWeb;
    @BindView(R.id.editMOccupation)
    public XEditText editMOccupation;
    @BindView(R.id.editMOccupationAddress)
    public XEditText editMOccupationAddress;
    @BindView(R.id.editMSpousename)
    public XEditText editMSpousename;
    /**
     * Filled from the fetched profile and never sent back; the member value sent on save comes
     * from member_id instead.
     */
    @BindView(R.id.textMemNo)
    public XTextView textMemNo;
    @BindView(R.id.textMemSalution)
    public XTextView textMemSalution;
    @BindView(R.id.textMemBirthdate)
    public XTextView textMemBirthdate;
    @BindView(R.id.textMemJoindate)
    public XTextView textMemJoindate;
    @BindView(R.id.textMemSpouseBirthdate)
    public XTextView textMemSpouseBirthdate;
    @BindView(R.id.textMemMarriagedate)
    public XTextView textMemMarriagedate;
    @BindView(R.id.btmMbdate)
    public LinearLayout btmMbdate;
    @BindView(R.id.btmMMarraigedate)
    public LinearLayout btmMMarraigedate;
    @BindView(R.id.btmMSpousebdate)
    public LinearLayout btmMSpousebdate;
    @BindView(R.id.textMemBlood)
    public XTextView textMemBlood;
    @BindView(R.id.btmMblood)
    public LinearLayout btmMblood;
    @BindView(R.id.textMemSpouseBlood)
    public XTextView textMemSpouseBlood;
    @BindView(R.id.btmMSpouseblood)
    public LinearLayout btmMSpouseblood;
    /**
     * Display only: filled from the profile and not part of the update request.
     */
    @BindView(R.id.textMemClubname)
    public XTextView textMemClubname;
    /**
     * Shows the city name, while city_id holds the id that is actually sent; the two are changed
     * together by the profile load and the city chooser.
     */
    @BindView(R.id.textMemCityname)
    public XTextView textMemCityname;
    @BindView(R.id.btmMCitySelect)
    public LinearLayout btmMCitySelect;
    // For pick photo
    @BindView(R.id.userImage)
    public CircleImageView userImage;
    /**
     * Tapping this opens the gallery at once when read access is held and otherwise requests it;
     * its listener is attached in onCreate only when the network is available.
     */
    @BindView(R.id.llselectimg)
    public LinearLayout llselectimg;
    /**
     * Second entry point for picking a photo, handled in onViewClicked, which checks the full
     * three-permission set instead of read access alone.
     */
    @BindView(R.id.userBG)
    public LinearLayout userBG;

    /**
     * Tab headers: tapping one shows its pane and hides the other, and swaps the highlighted
     * background and text colour.
     */
    @BindView(R.id.layBasic)
    public LinearLayout layBasic;
    @BindView(R.id.layContact)
    public LinearLayout layContact;
    @BindView(R.id.textBasic)
    public XTextView textBasic;
    @BindView(R.id.textContact)
    public XTextView textContact;
    @BindView(R.id.btnBack)
    public LinearLayout btnBack;
    /**
     * The two content panes, of which the tab handlers keep exactly one visible.
     */
    @BindView(R.id.layConMain)
    public LinearLayout layConMain;
    @BindView(R.id.layBasicMain)
    public LinearLayout layBasicMain;
    @BindView(R.id.imgUserProfile)
    public ImageView imgUserProfile;


    /**
     * Created once in onCreate and reused by every city dialog; fetchCities clears and refills it,
     * so the list shown is always the latest response.
     */
    public CityAdapter cityAdapter;
    /**
     * Picasso instance for this activity, used only by Load_Image.
     */
    public Picasso pic;


    /**
     * Held in fields so that dismissDialogs can close whichever one is showing; each show method
     * replaces its field with a new Dialog.
     */
    public Dialog bloodGroupDialog, salutationDialog, cityDialog;

    //For permission
    public String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    /**
     * Tell setBloodGroup which label a blood-group button writes to; onViewClickedMain sets
     * exactly one of them true before it opens the dialog.
     */
    public boolean bloodForMember = false, bloodForSpouse = false;

    /**
     * Index order matches the salutation cases in onClick, from btnMr at 0 to btnProf at 6.
     */
    public String[] salutations = {"Mr.", "Mrs.", "Dr.", "Ms.", "CA", "Er.", "Prof."};
    /**
     * Index order matches the setBloodGroup calls in onClick: btnO1 is 0 for O+, btnO2 is 1 for
     * O-, and so on up to btnAB2 at 7 for AB-.
     */
    public String[] bloodGroups = {"O+", "O-", "A+", "A-", "B+", "B-", "AB+", "AB-"};

    //For profile
    public ProfileData profileData;
    /**
     * Default to empty strings and are filled only from a profile response that has a non-empty
     * member number; until then a save sends empty parts for them.
     */
    public String member_id = "", member_v_id = "", member_type = "";

    //For City
    public String city_id = "";
    /**
     * Replaced by setCities on each city response; the city dialog reads the chosen position from
     * the list it was given.
     */
    public List<CityData> cities = new ArrayList<>();

    //For date picker
    public static int pickerYear;
    /**
     * Static, so shared by every instance and by SelectDateFragment; each showDatePicker method
     * resets all three to today before it opens a picker, so earlier values never reach a dialog.
     */
    public static int pickerMonth;
    public static int pickerDay;
    // Set to 1 once a new photo has been picked and compressed
    public int photoPicked = 0;

    /**
     * Static pass-throughs used by the anonymous photo listener in onCreate; both act on the
     * instance passed in.
     */
    public static boolean isStoragePermissionGranted(Edit edit) {
        return edit.hasStoragePermission();
    }

    public static void requestStoragePermission(Edit edit) {
        edit.requestAllPermission();
    }

    /**
     * Each setter stores its value in the shared static field and returns it unchanged.
     */
    public static int setPickerYear(int pickerYear) {
        Edit.pickerYear = pickerYear;
        return pickerYear;
    }

    public static int setPickerMonth(int pickerMonth) {
        Edit.pickerMonth = pickerMonth;
        return pickerMonth;
    }

    public static int setPickerDay(int pickerDay) {
        Edit.pickerDay = pickerDay;
        return pickerDay;
    }

    /**
     * Appends imgId to a fixed media path and loads the image asynchronously into imageView,
     * showing the district_pin drawable until it arrives; the empty callbacks mean a failed load
     * keeps the placeholder and reports nothing.
     */
    public void Load_Image(CircleImageView imageView, String imgId) {
        pic.load("https://media.example/images/member/" + imgId).placeholder(com.weltevex.liondistrict3233c.R.drawable.district_pin).into(imageView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result with request code 12, the code used by every gallery
        // launch in this class; a cancelled pick leaves the photo and the flag unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                try {

                    // The DATA column gives a file system path, which Compressor needs as a File.
                    // A null Intent or Uri, or a pick without a path, throws inside this try and
                    // ends in the catch below.
                    Uri selectedImage = data.getData();
                    String picturePath = RealPathUtils.getRealPathFromURI_BelowAPI11(this, selectedImage);

                    File actualImage = new File(picturePath);
                    // Compressor scales the picked image to fit within 180 by 240 pixels and
                    // re-encodes it as JPEG at quality 75 into a new file, leaving the original
                    // untouched.
                    File compressedImage = new Compressor.Builder(this)
                            .setMaxWidth(180)
                            .setMaxHeight(240)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .build()
                            .compressToFile(actualImage);

                    // The local compressed path replaces whatever memPhoto held, including the
                    // remote address set by fetchProfile; updateProfile opens this path as a File
                    // when photoPicked is 1.
                    profileData.setMemPhoto(compressedImage.getAbsolutePath());
                    Bitmap bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());
                    userImage.setAlpha(1.0f);

                    // Shows the compressed file itself as the preview, so the user sees what will
                    // be uploaded; the flag set next makes the following save attach it.
                    userImage.setImageBitmap(bitmap);
                    photoPicked = 1;
                } catch (Exception e) {
                    // A failed pick or compression leaves the current photo unchanged
                    toast("Unable to use the selected image");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons of the blood group and salutation dialogs
        switch (view.getId()) {
            // Eight blood-group buttons map to indices 0 to 7 of bloodGroups and seven salutation
            // buttons to indices 0 to 6 of salutations. Each case then closes any open dialog, and
            // any id not listed does nothing.
            case R.id.btnO1:
                setBloodGroup(0);
                dismissDialogs();
                break;
            case R.id.btnO2:
                setBloodGroup(1);
                dismissDialogs();
                break;
            case R.id.btnA1:
                setBloodGroup(2);
                dismissDialogs();
                break;
            case R.id.btnA2:
                setBloodGroup(3);
                dismissDialogs();
                break;
            case R.id.btnB1:
                setBloodGroup(4);
                dismissDialogs();
                break;
            case R.id.btnB2:
                setBloodGroup(5);
                dismissDialogs();
                break;
            case R.id.btnAB1:
                setBloodGroup(6);
                dismissDialogs();
                break;
            case R.id.btnAB2:
                setBloodGroup(7);
                dismissDialogs();
                break;
            case R.id.btnMr:
                // Salutation buttons write straight into the label, which the save step trims
                // before sending.
                textMemSalution.setText(salutations[0]);
                dismissDialogs();
                break;
            case R.id.btnMrs:
                textMemSalution.setText(salutations[1]);
                dismissDialogs();
                break;

            case R.id.btnDr:
                textMemSalution.setText(salutations[2]);
                dismissDialogs();
                break;

            case R.id.btnMs:
                textMemSalution.setText(salutations[3]);
                dismissDialogs();
                break;

            case R.id.btnCA:
                textMemSalution.setText(salutations[4]);
                dismissDialogs();
                break;

            case R.id.btnEr:
                textMemSalution.setText(salutations[5]);
                dismissDialogs();
                break;

            case R.id.btnProf:
                textMemSalution.setText(salutations[6]);
                dismissDialogs();
                break;
        }

    }

    /**
     * Used by the llselectimg path in onCreate; the userBG path instead goes through
     * requestCameraAndGalleryPermission with all three permissions and request code 1.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestAllPermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Asks for read access only, with request code 23. The result goes through
        // onRequestPermissionsResult and EasyPermissions to onPermissionsGranted, which opens the
        // gallery for code 23 once read access is held.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                23);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades this screen in and the previous one out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_edit);
        // Must follow setContentView because it looks up the bound ids in the inflated layout; it
        // also attaches the two @OnClick handlers.
        ButterKnife.bind(this);
        // The adapter and Picasso are created before any network call, because the profile
        // callback uses Load_Image and the city callback uses the adapter.
        cityAdapter = new CityAdapter(this);
        pic = Picasso.with(this);

        //For profile layout
        profileData = new ProfileData();
        // Without a connection only a toast is shown. The photo listener is never attached and the
        // profile is never fetched, so the form stays empty and llselectimg does nothing until the
        // activity is created again.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
        } else {
            llselectimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From API 23 on, storage access is a runtime permission, so it is checked
                    // first; below that level the picker opens at once.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!isStoragePermissionGranted(Edit.this)) {
                            requestStoragePermission(Edit.this);

                        } else {
                            Intent Photo = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(Photo, 12);
                        }
                    } else {

                        Intent Photo = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(Photo, 12);
                    }
                }
            });

            // Fetches the profile for the value Helper returns under the key mem_no; the form
            // fills in asynchronously when the response arrives.
            fetchProfile(Helper.getStringValue("mem_no"));
        }


    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Log.d("tag", "year :: " + year);
        Log.d("tag", "month :: " + month);
        Log.d("tag", "dayOfMonth :: " + dayOfMonth);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The picker opens when all three entries of permissions are held, or when the read-only
        // request with code 23 has granted read access.
        if (EasyPermissions.hasPermissions(this, permissions) || (requestCode == 23 && hasStoragePermission())) {
            Intent Photo = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Photo, 12);

        }
        // Some permissions have been granted
    }

    /**
     * The denial and rationale callbacks are empty, so refusing a permission simply leaves the
     * picker closed, with no message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Some permissions have been denied
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        // Rationale accepted
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Rationale denied
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Handles the pickers and choosers on the form. Both blood-group cases set the target flags
     * before they show the shared dialog, and the city case fetches a fresh list on every tap
     * instead of reusing cities.
     */
    @OnClick({R.id.btmMCitySelect, R.id.btmMSpousebdate, R.id.btmMMarraigedate, R.id.btmMbdate, R.id.btmMSpouseblood, R.id.btmMblood, R.id.btmMSalution, R.id.btnSave})
    public void onViewClickedMain(View view) {
        switch (view.getId()) {
            case R.id.btmMbdate:
                showDatePickermembdate(view);
                break;
            case R.id.btmMMarraigedate:
                showDatePickerMarriagedate(view);
                break;
            case R.id.btmMSpousebdate:
                showDatePickersponsbdate(view);
                break;
            case R.id.btmMblood:
                bloodForMember = true;
                bloodForSpouse = false;
                showBloodGDialog();
                break;
            case R.id.btmMSpouseblood:
                bloodForMember = false;
                bloodForSpouse = true;
                showBloodGDialog();
                break;
            case R.id.btmMSalution:
                showSalutationDialog();
                break;

            // In this handler the save button only reports a missing connection; the request
            // itself is built in onViewClicked.
            case R.id.btnSave:
                if (!isNetworkAvailable()) {
                    toast(getString(R.string.no_internet));
                }
                break;

            case R.id.btmMCitySelect:
                if (!isNetworkAvailable()) {
                    toast(getString(R.string.no_internet));
                } else {
                    fetchCities();
                }
                break;
        }
    }

    /**
     * Handles the back button, switching tabs, the photo area and saving.
     */
    @OnClick({R.id.btnSave, R.id.layBasic, R.id.layContact, R.id.userBG, R.id.btnBack})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // The two tab cases swap pane visibility and swap the highlighted and plain card
            // backgrounds and text colours, so one pane and one highlighted tab show at a time.
            case R.id.layBasic:
                layBasicMain.setVisibility(View.VISIBLE);
                layConMain.setVisibility(View.GONE);
                layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                layContact.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textBasic.setTextColor(getResources().getColor(R.color.white));
                textContact.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case R.id.layContact:
                layBasicMain.setVisibility(View.GONE);
                layConMain.setVisibility(View.VISIBLE);
                layBasic.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textBasic.setTextColor(getResources().getColor(R.color.text_color));
                layContact.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textContact.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.userBG:

                Log.d("tag", "" + isCameraAndGalleryPermissionGranted());


                // Both the check and the request come from the base class contract;
                // requestCameraAndGalleryPermission is overridden below to use EasyPermissions.
                if (isCameraAndGalleryPermissionGranted()) {
                    Intent Photo = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(Photo, 12);
                } else {

                    requestCameraAndGalleryPermission(userBG);
                }
                break;
            // Builds one text part per form field and passes them to updateProfile in the order
            // its parameters expect; reordering anything here must match that signature.
            case R.id.btnSave: {
                String genderSet;

                // The checked gender button's label decides the value: text exactly "Male" sends
                // "male", and any other label sends "female".
                if (((RadioButton) findViewById(groupG.getCheckedRadioButtonId())).getText().toString().equals("Male")) {
                    genderSet = "male";
                } else {
                    genderSet = "female";
                }
                // Only a checked No sends 0; a checked Yes, or neither button checked, sends 1.
                int isMjf = radioNo.isChecked() ? 0 : 1;
                Log.d("tag", "ismjf--" + isMjf);
                Log.d("tag", "cityid--" + city_id);
                Log.d("tag", "update data--" + member_id + "--" + editMName.getText().toString() + "--" + genderSet + "--" + editMAdd.getText().toString() + "--" + city_id + "--" + editMPin.getText().toString() + "--"
                        + textMemBlood.getText().toString() + "--" + mActivity.sendDateYYYYMMDD(textMemBirthdate.getText().toString()) + "--" + mActivity.sendDateYYYYMMDD(textMemJoindate.getText().toString()) + "--" + editMEmail.getText().toString() + "--"
                        + editMHomePhone.getText().toString() + "--"
                        + textMemMoNo.getText().toString() + "--" + editMWorkno.getText().toString() + "--" + editMWeb.getText().toString() + "--"
                        + editMOccupation.getText().toString() + "--" + editMOccupationAddress.getText().toString() + "--" + editMSpousename.getText().toString() +
                        "--" + mActivity.sendDateYYYYMMDD(textMemSpouseBirthdate.getText().toString()) + "--" + textMemSpouseBlood.getText().toString() + "--" + member_v_id + "--" + isMjf + "--" + member_type);

                // Every field goes as a plain text part with the multipart/form-data media type.
                // Edit-field text is sent untrimmed, so leading or trailing spaces reach the
                // server.
                RequestBody member_n = RequestBody.create(MediaType.parse("multipart/form-data"), member_id);
                RequestBody member_name = RequestBody.create(MediaType.parse("multipart/form-data"), editMName.getText().toString());
                RequestBody gender = RequestBody.create(MediaType.parse("multipart/form-data"), genderSet);
                RequestBody address = RequestBody.create(MediaType.parse("multipart/form-data"), editMAdd.getText().toString());
                RequestBody city = RequestBody.create(MediaType.parse("multipart/form-data"), city_id);
                RequestBody pin = RequestBody.create(MediaType.parse("multipart/form-data"), editMPin.getText().toString());
                RequestBody bloodGroup = RequestBody.create(MediaType.parse("multipart/form-data"), textMemBlood.getText().toString());
                // Date labels hold the display form produced by receiveDateDDMMYYYY and are passed
                // through sendDateYYYYMMDD before sending.
                RequestBody marriageDate = RequestBody.create(MediaType.parse("multipart/form-data"), mActivity.sendDateYYYYMMDD(textMemMarriagedate.getText().toString()));
                RequestBody dob = RequestBody.create(MediaType.parse("multipart/form-data"), mActivity.sendDateYYYYMMDD(textMemBirthdate.getText().toString()));
                RequestBody joinDate = RequestBody.create(MediaType.parse("multipart/form-data"), mActivity.sendDateYYYYMMDD(textMemJoindate.getText().toString()));
                RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), editMEmail.getText().toString());
                RequestBody phoneNoResidence = RequestBody.create(MediaType.parse("multipart/form-data"), editMHomePhone.getText().toString());
                RequestBody mobile = RequestBody.create(MediaType.parse("multipart/form-data"), textMemMoNo.getText().toString());
                RequestBody workPhone = RequestBody.create(MediaType.parse("multipart/form-data"), editMWorkno.getText().toString());
                RequestBody website = RequestBody.create(MediaType.parse("multipart/form-data"), editMWeb.getText().toString());
                RequestBody occupation = RequestBody.create(MediaType.parse("multipart/form-data"), editMOccupation.getText().toString());
                RequestBody occupationAddress = RequestBody.create(MediaType.parse("multipart/form-data"), editMOccupationAddress.getText().toString());
                // The salutation is the only field trimmed before it is sent.
                RequestBody salutation = RequestBody.create(MediaType.parse("multipart/form-data"), textMemSalution.getText().toString().trim());
                // The sponsor id loaded from the profile is sent under the introduceBy parameter.
                RequestBody introduceBy = RequestBody.create(MediaType.parse("multipart/form-data"), member_v_id);
                RequestBody ismjf = RequestBody.create(MediaType.parse("multipart/form-data"), "" + isMjf);

                //For spouse
                RequestBody spouseName = RequestBody.create(MediaType.parse("multipart/form-data"), editMSpousename.getText().toString());
                RequestBody spouseDob = RequestBody.create(MediaType.parse("multipart/form-data"), mActivity.sendDateYYYYMMDD(textMemSpouseBirthdate.getText().toString()));
                RequestBody spouseBloodGroup = RequestBody.create(MediaType.parse("multipart/form-data"), textMemSpouseBlood.getText().toString());
                RequestBody memType = RequestBody.create(MediaType.parse("multipart/form-data"), member_type);

                // updateProfile checks photoPicked to decide whether a photo part is added to
                // these fields.
                updateProfile(member_n, member_name, gender, address, city, pin, bloodGroup, marriageDate, dob, joinDate,
                        email, phoneNoResidence, mobile, workPhone, website, occupation, occupationAddress, salutation,
                        spouseName, spouseDob, spouseBloodGroup, introduceBy, ismjf, memType);
                break;
            }

        }
    }


    @Override
    public void requestCameraAndGalleryPermission(View view) {
        // With all three permissions held the gallery opens at once. Otherwise EasyPermissions
        // shows the rationale string and requests them with code 1, and onPermissionsGranted opens
        // the picker once all three are held.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Intent Photo = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Photo, 12);
        } else {
            EasyPermissions.requestPermissions(this, getString(com.weltevex.liondistrict3233c.R.string.permission_storage_camera_rationale), 1,
                    permissions);
        }

    }

    /**
     * Builds a new non-cancelable dialog on each call, so back or an outside tap does not close
     * it; only one of its eight buttons does, through onClick and dismissDialogs.
     */
    public void showBloodGDialog() {
        bloodGroupDialog = new Dialog(this);
        bloodGroupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bloodGroupDialog.setCancelable(false);
        bloodGroupDialog.setContentView(R.layout.district_bloodgroup_dialog);
        //Link dialog views
        bloodGroupDialog.findViewById(R.id.btnO1).setOnClickListener(this);
        bloodGroupDialog.findViewById(R.id.btnO2).setOnClickListener(this);
        bloodGroupDialog.findViewById(R.id.btnA1).setOnClickListener(this);
        bloodGroupDialog.findViewById(R.id.btnA2).setOnClickListener(this);
        bloodGroupDialog.findViewById(R.id.btnB1).setOnClickListener(this);
        bloodGroupDialog.findViewById(R.id.btnB2).setOnClickListener(this);
        bloodGroupDialog.findViewById(R.id.btnAB1).setOnClickListener(this);
        bloodGroupDialog.findViewById(R.id.btnAB2).setOnClickListener(this);
        // A transparent window background lets the layout's own shape show; the width fills the
        // screen and the height wraps the buttons.
        bloodGroupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = bloodGroupDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bloodGroupDialog.show();
    }

    /**
     * Opens a picker preset to today and writes the chosen date into the marriage-date label; the
     * date already shown is not used as the starting value.
     */
    public void showDatePickerMarriagedate(View view) {
        Calendar mcurrentDate = Calendar.getInstance();
        pickerYear = mcurrentDate.get(Calendar.YEAR);
        pickerMonth = mcurrentDate.get(Calendar.MONTH);
        pickerDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker;
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // The picker reports months from 0, so one is added, and month index 0 becomes
                // "1". The parts are joined without zero padding, so day 5 gives "5", and
                // receiveDateDDMMYYYY converts this string into the display form.
                String pretime = selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday;
                textMemMarriagedate.setText(mActivity.receiveDateDDMMYYYY(pretime));
                Log.d("tag", "pretime ---" + pretime);
            }
        }, pickerYear, pickerMonth, pickerDay);
        mDatePicker.show();


    }


    /**
     * Same flow as showDatePickerMarriagedate, writing the member's birth-date label.
     */
    public void showDatePickermembdate(View view) {
        Calendar mcurrentDate = Calendar.getInstance();
        pickerYear = mcurrentDate.get(Calendar.YEAR);
        pickerMonth = mcurrentDate.get(Calendar.MONTH);
        pickerDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker;
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                String pretime = selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday;
                textMemBirthdate.setText(mActivity.receiveDateDDMMYYYY(pretime));
                Log.d("tag", "pretime ---" + pretime);
            }
        }, pickerYear, pickerMonth, pickerDay);
        mDatePicker.show();
    }

    /**
     * Same flow, writing the join-date label.
     */
    public void showDatePickermemsince(View view) {
        Calendar mcurrentDate = Calendar.getInstance();
        pickerYear = mcurrentDate.get(Calendar.YEAR);
        pickerMonth = mcurrentDate.get(Calendar.MONTH);
        pickerDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker;
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                String pretime = selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday;
                textMemJoindate.setText(mActivity.receiveDateDDMMYYYY(pretime));
                Log.d("tag", "pretime ---" + pretime);
            }
        }, pickerYear, pickerMonth, pickerDay);
        mDatePicker.show();
    }

    /**
     * Same flow, writing the spouse's birth-date label.
     */
    public void showDatePickersponsbdate(View view) {
        Calendar mcurrentDate = Calendar.getInstance();
        pickerYear = mcurrentDate.get(Calendar.YEAR);
        pickerMonth = mcurrentDate.get(Calendar.MONTH);
        pickerDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker;
        mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                String pretime = selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday;
                textMemSpouseBirthdate.setText(mActivity.receiveDateDDMMYYYY(pretime));
                Log.d("tag", "pretime ---" + pretime);
            }
        }, pickerYear, pickerMonth, pickerDay);
        mDatePicker.show();
    }

    /**
     * Dialog fragment whose picker opens on today and, when a date is set, stores it in the
     * activity's static picker fields through the static setters, so it needs no Edit instance.
     */
    public static class SelectDateFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {


        public final void logDate(int nYear, int nMonth, int nDay) {
            Log.d("tag", "year=" + nYear + "day=" + nMonth + "month=" + nDay);

        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);


            // Create a new instance of DatePickerDialog and return it
            System.out.println("entrering on create dialog");
            // The fragment is its own listener, so a chosen date arrives in its onDateSet below.
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Log.d("tag", "year=" + year + "day=" + day + "month=" + month);
            // The month is stored zero-based, as the picker reports it; only the logged value gets
            // one added.
            setPickerYear(year);
            setPickerMonth(month);
            setPickerDay(day);

            logDate(year, month + 1, day);
        }
    }

    /**
     * Static setters that write a field of the given instance and return the value; the anonymous
     * Retrofit and adapter callbacks pass Edit.this.
     */
    public static String setMemberId(Edit edit, String member_id) {
        edit.member_id = member_id;
        return member_id;
    }

    public static String setSponsorId(Edit edit, String member_v_id) {
        edit.member_v_id = member_v_id;
        return member_v_id;
    }

    public static String setMemberType(Edit edit, String member_type) {
        edit.member_type = member_type;
        return member_type;
    }

    public static String setCityId(Edit edit, String city_id) {
        edit.city_id = city_id;
        return city_id;
    }

    /**
     * Returns the raw list held by the instance, not a copy.
     */
    public static List getCities(Edit edit) {
        return edit.cities;
    }

    public static List setCities(Edit edit, List cities) {
        edit.cities = cities;
        return cities;
    }

    /**
     * Static wrapper so the city click listener can close every open dialog.
     */
    public static void dismissAllDialogs(Edit edit) {
        edit.dismissDialogs();
    }

    public static CityAdapter getCityAdapter(Edit edit) {
        return edit.cityAdapter;
    }

    /**
     * Writes bloodGroups[index] to the member label only when bloodForMember is set and
     * bloodForSpouse is not; every other combination, including both false, writes to the spouse
     * label. For example, after tapping btmMblood, index 6 puts "AB+" in textMemBlood.
     */
    public final void setBloodGroup(int index) {
        if (bloodForMember && !bloodForSpouse) {
            textMemBlood.setText(bloodGroups[index]);
        } else {
            textMemSpouseBlood.setText(bloodGroups[index]);
        }
    }

    /**
     * Built like the blood-group dialog: a new non-cancelable dialog on each call, closed only by
     * one of its seven salutation buttons.
     */
    public final void showSalutationDialog() {
        salutationDialog = new Dialog(this);
        salutationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        salutationDialog.setCancelable(false);
        salutationDialog.setContentView(R.layout.district_salution_dialog);
        //Link dialog views
        salutationDialog.findViewById(R.id.btnMr).setOnClickListener(this);
        salutationDialog.findViewById(R.id.btnMrs).setOnClickListener(this);
        salutationDialog.findViewById(R.id.btnDr).setOnClickListener(this);
        salutationDialog.findViewById(R.id.btnMs).setOnClickListener(this);
        salutationDialog.findViewById(R.id.btnCA).setOnClickListener(this);
        salutationDialog.findViewById(R.id.btnEr).setOnClickListener(this);
        salutationDialog.findViewById(R.id.btnProf).setOnClickListener(this);
        salutationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = salutationDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        salutationDialog.show();
    }

    /**
     * Static pass-through to the instance overload, called from the city response callback.
     */
    public static void showCityDialog(Edit edit, CityAdapter adapter, List cities) {
        edit.showCityDialog(adapter, cities);
    }

    //For city
    public final void fetchCities() {
        // On a successful response with a true status, the adapter is cleared and refilled, and
        // the same list becomes cities before the dialog opens. A false status shows the server's
        // message, and an HTTP error or a transport failure shows a toast.
        Callback<CityResponse> callback = new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        getCityAdapter(Edit.this).clear();
                        getCityAdapter(Edit.this).addAll(response.body().getData());

                        setCities(Edit.this, response.body().getData());
                        showCityDialog(Edit.this, getCityAdapter(Edit.this), getCities(Edit.this));
                    } else {
                        toast(response.body().getMessage());
                    }
                } else {
                    toast("Error in api !!!");
                }
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                stopProgress();
                toast(t.toString());
            }
        };
        // The progress indicator starts before the call is queued, and each callback branch stops
        // it before it reads the response.
        startProgress(false);

        WebServiceHelper.getCityData().enqueue(callback);
    }


    /**
     * Requests the profile for member_n and copies each non-empty field of the response into its
     * view; a null or empty field leaves its view as it was.
     */
    public final void fetchProfile(String member_n) {
        Callback<ProfileResponse> callback = new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        stopProgress();
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                if (response.body().getData().getMemNo() != null && response.body().getData().getMemNo().length() > 0) {
                                    Log.d("tag", "mem no. " + response.body().getData().getMemNo());
                                }
                                // The member number is shown even when it is null or empty, unlike
                                // the fields below.
                                textMemNo.setText(response.body().getData().getMemNo());
                                // The ids kept for the save step are stored only when the response
                                // has a non-empty member number, so a profile without one leaves
                                // member_id, member_v_id, member_type and city_id empty.
                                if (response.body().getData().getMemId() != null && response.body().getData().getMemNo() != null && response.body().getData().getMemNo().length() > 0) {
                                    setMemberId(Edit.this,response.body().getData().getMemId());

                                }
                                if (response.body().getData().getMemSponsorid() != null && response.body().getData().getMemNo() != null && response.body().getData().getMemNo().length() > 0) {
                                    setSponsorId(Edit.this,response.body().getData().getMemSponsorid());

                                }
                                if (response.body().getData().getMemSalutation() != null && response.body().getData().getMemSalutation().length() > 0) {
                                    textMemSalution.setText(response.body().getData().getMemSalutation());
                                }
                                if (response.body().getData().getMemType() != null && response.body().getData().getMemNo() != null && response.body().getData().getMemNo().length() > 0) {
                                   setMemberType(Edit.this,response.body().getData().getMemType());
                                }
                                if (response.body().getData().getMemCityid() != null && response.body().getData().getMemNo() != null && response.body().getData().getMemNo().length() > 0) {
                                    setCityId(Edit.this,response.body().getData().getMemCityid());
                                }
                                if (response.body().getData().getMemName() != null && response.body().getData().getMemName().length() > 0) {
                                    editMName.setText(response.body().getData().getMemName());
                                }

                                if (response.body().getData().getMemIsmjf() != null && response.body().getData().getMemIsmjf().length() > 0) {
                                    // Only the exact string "0" checks No, and any other non-empty
                                    // value checks Yes; each branch unchecks the other button so
                                    // the pair stays exclusive.
                                    if (response.body().getData().getMemIsmjf().equals("0")) {
                                        radioNo.setChecked(true);
                                        radioYes.setChecked(false);
                                    } else {
                                        radioYes.setChecked(true);
                                        radioNo.setChecked(false);
                                    }
                                }
                                if (response.body().getData().getMemGender() != null && response.body().getData().getMemGender().length() > 0) {
                                    // Gender is compared case-insensitively: "MALE" or "Male"
                                    // checks radioM, and any other non-empty value checks radioF.
                                    if (response.body().getData().getMemGender().toLowerCase().equals("male")) {
                                        radioM.setChecked(true);
                                        radioF.setChecked(false);
                                    } else {
                                        radioF.setChecked(true);
                                        radioM.setChecked(false);
                                    }
                                }
                                if (response.body().getData().getMemAddress() != null && response.body().getData().getMemAddress().length() > 0) {
                                    editMAdd.setText(response.body().getData().getMemAddress());
                                }

                                if (response.body().getData().getMemEmail() != null && response.body().getData().getMemEmail().length() > 0) {
                                    editMEmail.setText(response.body().getData().getMemEmail());
                                }
                                if (response.body().getData().getMemMobile() != null && response.body().getData().getMemMobile().length() > 0) {
                                    textMemMoNo.setText(response.body().getData().getMemMobile());
                                }
                                if (response.body().getData().getMemHomephone() != null && response.body().getData().getMemHomephone().length() > 0) {
                                    editMHomePhone.setText(response.body().getData().getMemHomephone());
                                }
                                if (response.body().getData().getMemOccupation() != null && response.body().getData().getMemOccupation().length() > 0) {
                                    editMOccupation.setText(response.body().getData().getMemOccupation());
                                }
                                if (response.body().getData().getMemBloodgroup() != null && response.body().getData().getMemBloodgroup().length() > 0) {
                                    textMemBlood.setText(response.body().getData().getMemBloodgroup());
                                }

                                if (response.body().getData().getMemDob() != null && response.body().getData().getMemDob().length() > 0) {
                                    Log.d("tag", "bdate--" + response.body().getData().getMemDob());
                                    // Server dates are converted by receiveDateDDMMYYYY, the same
                                    // helper the pickers use, so every date label holds one format
                                    // for sendDateYYYYMMDD at save time.
                                    textMemBirthdate.setText(mActivity.receiveDateDDMMYYYY(response.body().getData().getMemDob()));
                                }
                                if (response.body().getData().getMemJoindate() != null && response.body().getData().getMemJoindate().length() > 0) {
                                    textMemJoindate.setText(mActivity.receiveDateDDMMYYYY(response.body().getData().getMemJoindate()));
                                }
                                if (response.body().getData().getMemSpouseName() != null && response.body().getData().getMemSpouseName().length() > 0) {
                                    editMSpousename.setText(response.body().getData().getMemSpouseName());
                                }
                                if (response.body().getData().getMemSpouseDob() != null && response.body().getData().getMemSpouseDob().length() > 0) {
                                    textMemSpouseBirthdate.setText(mActivity.receiveDateDDMMYYYY(response.body().getData().getMemSpouseDob()));
                                }
                                if (response.body().getData().getMemAnniversary() != null && response.body().getData().getMemAnniversary().length() > 0) {
                                    textMemMarriagedate.setText(mActivity.receiveDateDDMMYYYY(response.body().getData().getMemAnniversary()));
                                }
                                if (response.body().getData().getMemOaddress() != null && response.body().getData().getMemOaddress().length() > 0) {
                                    editMOccupationAddress.setText(response.body().getData().getMemOaddress());
                                }
                                if (response.body().getData().getMemWorkphone() != null && response.body().getData().getMemWorkphone().length() > 0) {
                                    editMWorkno.setText(response.body().getData().getMemWorkphone());
                                }
                                if (response.body().getData().getMemSpouseBloodgroup() != null && response.body().getData().getMemSpouseBloodgroup().length() > 0) {
                                    textMemSpouseBlood.setText(response.body().getData().getMemSpouseBloodgroup());
                                }
                                if (response.body().getData().getClubName() != null && response.body().getData().getClubName().length() > 0) {
                                    textMemClubname.setText(response.body().getData().getClubName());
                                }
                                if (response.body().getData().getCityName() != null && response.body().getData().getCityName().length() > 0) {
                                    textMemCityname.setText(response.body().getData().getCityName());
                                }
                                if (response.body().getData().getMemWebsite() != null && response.body().getData().getMemWebsite().length() > 0) {
                                    editMWeb.setText(response.body().getData().getMemWebsite());
                                }
                                if (response.body().getData().getMemPincode() != null && response.body().getData().getMemPincode().length() > 0) {
                                    editMPin.setText(response.body().getData().getMemPincode());
                                }
                                if (response.body().getData().getMemPhoto()!=null&&response.body().getData().getMemPhoto().length()>0){
                                    // memPhoto gets the full remote address here, but
                                    // updateProfile reads it as a local file only when photoPicked
                                    // is 1, which only a new pick sets.
                                    profileData.setMemPhoto("https://media.example/images/member/"+response.body().getData().getMemPhoto());
                                }


                                // Runs whatever the photo value is, so the view always shows the
                                // placeholder while the image loads.
                                Load_Image(userImage, response.body().getData().getMemPhoto());
                            } else {
                                // A false status shows the server's message in an error alert, and
                                // an HTTP error shows the generic failure string.
                                error_alert(response.body().getMessage());
                            }
                        } else {
                            error_alert(getString(R.string.ws_failure));
                        }
                    }


            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " +t.toString());
            }
        };
        startProgress(false);


        WebServiceHelper.getData(member_n).enqueue(callback);
    }

    /**
     * Closes each of the three dialogs that exists and is showing; a field that is still null, for
     * a dialog never opened, is skipped.
     */
    public final void dismissDialogs() {
        if (bloodGroupDialog != null && bloodGroupDialog.isShowing()) {
            bloodGroupDialog.dismiss();
        }
        if (salutationDialog != null && salutationDialog.isShowing()) {
            salutationDialog.dismiss();
        }
        if (cityDialog != null && cityDialog.isShowing()) {
            cityDialog.dismiss();
        }
    }


    // For updating user data
    public final void updateProfile(RequestBody member_n, RequestBody member_name, RequestBody gender, RequestBody address,
            RequestBody city, RequestBody pin, RequestBody bloodGroup, RequestBody marriageDate, RequestBody dob,
            RequestBody joinDate, RequestBody email, RequestBody phoneNoResidence, RequestBody mobile,
            RequestBody workPhone, RequestBody website, RequestBody occupation, RequestBody occupationAddress,
            RequestBody salutation, RequestBody spouseName, RequestBody spouseDob, RequestBody spouseBloodGroup,
            RequestBody introduceBy, RequestBody ismjf, RequestBody memType) {
        // The flag is captured before the request so that onFailure can restore it after the reset
        // at the end of this method has run.
        final int photoSent = photoPicked;
        Callback<UpdateProfileResponse> callback = new Callback<UpdateProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    // On a true status the activity closes and a success toast is shown; a false
                    // status keeps the form open and shows the server's message.
                    if (response.body().isStatus()) {
                        Log.d("tag", "respons--" + response.body().getMessage());
                        finish();
                        toast("Profile Update Successfuly..");
                    } else {
                        error_alert(response.body().getMessage());
                    }
                } else {
                    error_alert(getString(R.string.ws_failure));
                }

            }


            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: failure" + t.toString());
                // Restores the flag so the next save tries the same photo again, because this
                // request never completed.
                photoPicked = photoSent;
                error_alert(getString(R.string.ws_failure));
            }
        };
        MultipartBody.Part attachment_a = null;

        // photoPicked is 1 only after onActivityResult has stored a compressed local path in
        // memPhoto, which this branch opens as a File.
        if (photoPicked == 1) {
            startProgress(false);
            File file = new File(profileData.getMemPhoto());
            // If the file no longer exists, attachment_a stays null and the update still goes out
            // without a photo part.
            if (file.exists()) {
                // Only the file extensions "jpeg", "jpg", "png"
                // and "gif" are matched, and the match is case-sensitive. Any other extension
                // leaves requestFile null, and the update is then sent without a photo part.
                String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                RequestBody requestFile = null;
                if (extension.equals("jpeg") || extension.equals("jpg")) {
                    requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                } else if (extension.equals("png") || extension.equals("gif")) {
                    requestFile = RequestBody.create(MediaType.parse("image/" + extension), file);
                }
                if (requestFile != null) {
                    // The part is named photo and carries the compressed file's own name.
                    attachment_a = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
                }
            }
            WebServiceHelper.updateUserData(member_n, member_name, gender, address, city, pin, bloodGroup,
                    marriageDate, dob, joinDate,
                    email, phoneNoResidence, mobile, workPhone, website, occupation, occupationAddress,
                    salutation,
                    spouseName, spouseDob, spouseBloodGroup, introduceBy, ismjf, memType, attachment_a).enqueue(callback);
        } else {

            // With no new photo, the update is sent with null in place of the photo part.
            WebServiceHelper.updateUserData(member_n, member_name, gender, address, city, pin, bloodGroup,
                    marriageDate, dob, joinDate,
                    email, phoneNoResidence, mobile, workPhone, website, occupation, occupationAddress,
                    salutation,
                    spouseName, spouseDob, spouseBloodGroup, introduceBy, ismjf, memType, null).enqueue(callback);
        }
        // The flag is cleared as soon as the request is queued, not when it succeeds. After a
        // rejected save, a later save sends no photo unless a new one is picked; a request that
        // fails to complete restores the flag.
        photoPicked = 0;

    }

    //For city dialog
    public final void showCityDialog(CityAdapter adapter, List<CityData> cities) {
        // Unlike the other two dialogs, this one is cancelable, so back or an outside tap closes
        // it without changing the city.
        cityDialog = new Dialog(this);
        cityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cityDialog.setCancelable(true);
        cityDialog.setContentView(R.layout.district_city_dialog);
        cityDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyclerView = cityDialog.findViewById(R.id.recyclerViewCity);
        recyclerView.setAdapter(adapter);
        // The listener is replaced on each call and captures the list passed in, so a position
        // indexes the same list the adapter was filled from in fetchCities.
        adapter.setClickListener(new CityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closes the dialog, stores the chosen city's id for the save and shows its name,
                // so the label and city_id change together and what is shown matches what is sent.
                dismissAllDialogs(Edit.this);
                setCityId(Edit.this,cities.get(position).getCityId());
                textMemCityname.setText(cities.get(position).getCityName());
            }
        });

        Window window = cityDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        cityDialog.show();
    }
}
