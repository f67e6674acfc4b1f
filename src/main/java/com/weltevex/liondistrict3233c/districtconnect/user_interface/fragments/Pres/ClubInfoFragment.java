/*
 * Lets a user view and edit a club's email, website, establishment date, slogan, social links and
 * logo, then sends them to the server as one multipart update. onCreateView creates the calendar
 * and an empty ClubInfo, binds the views and wires the click handlers, then starts loadClubInfo;
 * its reply fills the form and replaces clubInfo. Picking a logo runs through a storage permission
 * check, the system image picker and onActivityResult, which compresses the image and records its
 * path in logoPath. The Next button copies the form into the string fields through validateForm.
 * If a date is set, uploadClubUpdate posts those strings with the remaining clubInfo values and
 * the logo file when one exists.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.districtconnect.Utilities.RealPathUtils;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubsInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form views and the string copies that the upload reads. The copies are refreshed only
 * by validateForm, so uploadClubUpdate sends whatever the last validation captured.
 */
@SuppressLint("ValidFragment")
public class ClubInfoFragment extends Fragment {

    public EditText emailEdit;
    public EditText websiteEdit;
    public EditText estDateEdit;
    public EditText sloganEdit;
    public EditText facebookEdit;
    public EditText twitterEdit;
    public EditText linkedinEdit;

    public FloatingActionButton pickImageButton;
    public TextView nextButton;
    public CircleProgressBar loadingBar;
    public CircleImageView logoImage;

    /**
     * Created in onCreateView. The date listener writes the picked day into it, and the date
     * dialog opens at its current value, so reopening the dialog starts at the last picked date.
     */
    public Calendar calendar;
    /**
     * Starts as an empty model in onCreateView and is replaced by the server's data once
     * loadClubInfo succeeds. The upload takes id, name, type, sponsors, Flickr, Instagram and
     * WhatsApp from this object, not from the form.
     */
    public ClubsInfoModel.ClubInfo clubInfo;
    public DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Set to ESTDATE just before the date dialog opens. updateEstDateField writes the date only
     * for that value and clears the flag in every case.
     */
    public String pendingAction = "";

    /**
     * Form snapshots filled by validateForm; they keep their empty start values until the first
     * Next press.
     */
    public String email = "";
    public String website = "";
    public String establishDate = "";
    public String slogan = "";
    public String facebook = "";
    public String twitter = "";
    public String linkedin = "";

    /**
     * Absolute path of the compressed logo, set by onActivityResult. uploadClubUpdate attaches a
     * logo part only when a file exists at this path.
     */
    public String logoPath = "";

    public ClubInfoFragment() {
        // The listener is built in the constructor but reads calendar, which exists only after
        // onCreateView. It fires only from a dialog opened from the bound view, so calendar is
        // always set by then.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                // monthOfYear from the picker is zero-based like Calendar.MONTH, so it is stored
                // unchanged.
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateEstDateField();
            }
        };
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean hasStoragePermission() {
        int readExternalPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return readExternalPermission == PackageManager.PERMISSION_GRANTED;
    }

    public final void setupClickListeners() {
        estDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the date field as the target before the dialog opens, so the shared
                // listener knows where the result goes.
                pendingAction = "ESTDATE";
                new DatePickerDialog(getActivity(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        pickImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before Android 6.0 (M) permissions are granted at install time, so the picker
                // opens at once. From M onward the runtime grant is checked first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasStoragePermission()) {
                        // After a request, the picker is opened from onRequestPermissionsResult,
                        // and only if the permission is granted.
                        requestStoragePermission();
                    } else {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 12 must match the check in onActivityResult; results with
                        // any other code are ignored there.
                        startActivityForResult(pickPhoto , 12);
                    }
                } else {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto , 12);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard only when some view holds focus.
                if(getActivity().getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                // validateForm must run first, because it copies the fields into the strings the
                // upload sends. A missing date shows a Snackbar and sends nothing.
                if(validateForm(v)) {
                    uploadClubUpdate();
                }
            }
        });
    }

    public final void loadClubInfo() {
        // The progress dialog is dismissed in both callbacks, so it closes after either a reply or
        // a failure.
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        ClubAPI api = WebServiceHelper.getRetrofitWithToken().create(ClubAPI.class);

        // The call is asynchronous, so the callbacks arrive after onCreateView has bound the views
        // they write to.
        api.getClubListWithToken().enqueue(new Callback<ClubsInfoModel>() {
            @Override
            public void onResponse(Call<ClubsInfoModel> call, Response<ClubsInfoModel> response) {
                dialog.dismiss();

                // Only a non-null body whose status string is "true" fills the form. Any other
                // reply leaves the fields empty and clubInfo as the empty model from onCreateView.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    fillClubInfo(response.body().data);
                    // The upload relies on this object for club id, name and type.
                    clubInfo = response.body().data;
                }
            }

            @Override
            public void onFailure(Call<ClubsInfoModel> call, Throwable t) {
                dialog.dismiss();
                // Any exception raised while reporting the failure is swallowed, so the report
                // never crashes the callback.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception ex) {}
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        // Fragment.requestPermissions routes the answer to this fragment's
        // onRequestPermissionsResult with code 23.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                23);
    }

    public final void updateEstDateField() {
        String myFormat = "yyyy-MM-dd";
        // Year-month-day with an English locale keeps the digits and order fixed whatever the
        // device locale is. For example, the picker values 2010, 2, 5 become 2010-03-05.
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.ENGLISH);

        switch (pendingAction) {
            case "ESTDATE":
                estDateEdit.setText(dateFormat.format(calendar.getTime()));
                pendingAction = "";
                break;
            // Any other value writes nothing but still clears the flag, so the next pick starts
            // fresh.
            default:
                pendingAction = "";
                break;
        }
    }

    public final void uploadClubUpdate() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        ClubAPI api = WebServiceHelper.getRetrofitWithToken().create(ClubAPI.class);
        // A null image means no logo part is sent; the call is still made with all the text
        // fields.
        MultipartBody.Part image = null;
        File file = new File(logoPath);

        if(file.exists()) {
            // The whole file is the part body, sent under the name logo with the file's own name.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part is used to send also the actual file name
            if (requestFile != null) {
                image = MultipartBody.Part.createFormData("logo", file.getName(), requestFile);
            } else {
                image = MultipartBody.Part.createFormData("logo", file.getName(),
                        RequestBody.create(MediaType.parse("*/*"), file));
            }
        }

        // Each argument becomes a text part, and their order follows clubUpdate's parameters.
        // Sponsors, Flickr, Instagram and WhatsApp come from clubInfo, with null replaced by an
        // empty string. Email, website, date, Facebook, Twitter, LinkedIn and slogan come from
        // validateForm.
        api.clubUpdate(RequestBody.create(MediaType.parse("multipart/form-data"), clubInfo.getClub_id()),
                RequestBody.create(MediaType.parse("multipart/form-data"), clubInfo.getClub_name()),
                RequestBody.create(MediaType.parse("multipart/form-data"), clubInfo.getClub_type()),
                RequestBody.create(MediaType.parse("multipart/form-data"), email),
                RequestBody.create(MediaType.parse("multipart/form-data"), website),
                RequestBody.create(MediaType.parse("multipart/form-data"), establishDate),
                RequestBody.create(MediaType.parse("multipart/form-data"), facebook),
                RequestBody.create(MediaType.parse("multipart/form-data"), twitter),
                RequestBody.create(MediaType.parse("multipart/form-data"), linkedin),
                RequestBody.create(MediaType.parse("multipart/form-data"), clubInfo.getClub_sponsor1() != null ? clubInfo.getClub_sponsor1() : ""),
                RequestBody.create(MediaType.parse("multipart/form-data"), clubInfo.getClub_sponsor2()  != null ? clubInfo.getClub_sponsor2() : ""),
                RequestBody.create(MediaType.parse("multipart/form-data"), slogan),
                RequestBody.create(MediaType.parse("multipart/form-data"), clubInfo.getClub_flickr() != null ? clubInfo.getClub_flickr() : ""),
                RequestBody.create(MediaType.parse("multipart/form-data"), clubInfo.getClub_instagram() != null ? clubInfo.getClub_instagram() : ""),
                RequestBody.create(MediaType.parse("multipart/form-data"), clubInfo.getClub_whatsapp() != null ? clubInfo.getClub_whatsapp() : ""),
                image).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                dialog.dismiss();
                // For a successful HTTP status, a body status of "true" shows the server message
                // as success; any other status shows it as an error.
                if (response.isSuccessful()) {
                    if(response.body().getStatus().toString().equals("true")) {
                        Utils.showDialog(getActivity(), response.body().getMessage(), "success");
                    } else {
                        Utils.showDialog(getActivity(), response.body().getMessage(), "error");
                    }
                } else {
                    // an unsuccessful response carries no parsed body
                    Utils.showDialog(getActivity(), response.message(), "error");
                }
            }
            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                dialog.dismiss();

                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception ex) {}
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only confirmed results for request code 12. A cancelled pick leaves logoPath and
        // the shown image unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 12) {
            try {
                Uri selectedImage = data.getData();
                String picturePath = RealPathUtils.getRealPathFromURI_BelowAPI11(getActivity(), selectedImage);
                // A null path means no local file was resolved, so the user sees an error and
                // nothing changes.
                if (picturePath == null) {
                    Utils.showDialog(getActivity(), "Unable to read the selected image", "error");
                    return;
                }

                File actualImage = new File(picturePath);
                // Compresses into a JPEG bounded to 180 by 240 pixels at quality 75. The
                // compressed copy, not the picked original, is what gets uploaded.
                File compressedImage = new Compressor.Builder(getActivity())
                        .setMaxWidth(180)
                        .setMaxHeight(240)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .build()
                        .compressToFile(actualImage);

                // Stored for uploadClubUpdate; the preview below is decoded from the same
                // compressed file.
                logoPath = compressedImage.getAbsolutePath();

                Bitmap bitmap = BitmapFactory.decodeFile(compressedImage.getAbsolutePath());
                logoImage.setAlpha(1f);
                logoImage.setImageBitmap(bitmap);
            } catch (Exception ex) {
                Utils.showDialog(getActivity(), "Unable to read the selected image", "error");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_clubinfo, null);

        // calendar and clubInfo must exist before bindViews wires the listeners and loadClubInfo
        // runs, since the date dialog and the upload read them.
        calendar = Calendar.getInstance();
        clubInfo = new ClubsInfoModel.ClubInfo();

        bindViews(view);
        loadClubInfo();

        // Needed for onPrepareOptionsMenu to be called, which is where the logout item is hidden.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // The try-catch covers a menu without the logout item, where findItem returns null.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e){}
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 23 is the request sent by requestStoragePermission. On a grant the picker opens
            // with code 12; an empty or denied result does nothing.
            case 23:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto , 12);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setHasOptionsMenu(true);

        InterNet internet = new InterNet();
        // Runs the InterNet step on every resume, not only the first, with the current activity.
        internet.startStep1(getActivity());
    }

    /**
     * The alert can close only through OK, because both the builder and the dialog are
     * non-cancelable. When goBackOnOk is true, OK also triggers the activity's back navigation.
     */
    public void showDialog(final boolean goBackOnOk, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        String okText = this.getActivity().getString(android.R.string.ok);
        builder.setCancelable(false);
        builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                if (goBackOnOk) {
                    ClubInfoFragment.this.getActivity().onBackPressed();
                }

            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Listeners attach to these views, so setupClickListeners runs as the last step, after every
     * view is found.
     */
    public final void bindViews(View view) {
        emailEdit = (EditText)view.findViewById(R.id.edtClubEmail);
        websiteEdit = (EditText)view.findViewById(R.id.edtClubWebsite);
        estDateEdit = (EditText)view.findViewById(R.id.edtEstDate);
        sloganEdit = (EditText)view.findViewById(R.id.edtClubSlogan);
        facebookEdit = (EditText)view.findViewById(R.id.edtClubFbUrl);
        twitterEdit = (EditText)view.findViewById(R.id.edtClubTwitterUrl);
        linkedinEdit = (EditText)view.findViewById(R.id.edtClubLinkedUrl);

        pickImageButton = (FloatingActionButton)view.findViewById(R.id.fabSelectimage);
        nextButton = (TextView)view.findViewById(R.id.btnNext);
        loadingBar = (CircleProgressBar)view.findViewById(R.id.progressBar);
        logoImage = (CircleImageView)view.findViewById(R.id.imgLionsClub);

        setupClickListeners();
    }

    /**
     * Copies every field into its string before checking, so the values are stored even when
     * validation fails. Only the establishment date is required.
     */
    public final boolean validateForm(View view) {
        boolean status = true;

        email = emailEdit.getText().toString();
        website = websiteEdit.getText().toString();
        establishDate = estDateEdit.getText().toString();
        slogan = sloganEdit.getText().toString();
        facebook = facebookEdit.getText().toString();
        twitter = twitterEdit.getText().toString();
        linkedin = linkedinEdit.getText().toString();

        if (establishDate.equals("")) {
            Snackbar.make(view, "Please Select Club Establish Date", Snackbar.LENGTH_LONG).show();
            status = false;
        }

        return status;
    }

    /**
     * Fills only the fields whose server value is non-null; a null entry leaves the field as it
     * is.
     */
    public final void fillClubInfo(ClubsInfoModel.ClubInfo clubInfo) {
        if (clubInfo.getClub_logo() != null && !clubInfo.getClub_logo().equals("")) {
            // The URL joins a base from the lions.server system property (or a built-in default),
            // a fixed image directory and the logo file name. loadingBar is passed to the loader
            // together with the image view.
            CustomGlide.loadCircleImageView(getActivity(), System.getProperty("lions.server", "https://clubs.example/") + "lion_ass/images/member/" + clubInfo.getClub_logo(), logoImage, loadingBar);
        } else {
            // A null or empty logo name shows the district pin drawable.
            logoImage.setImageResource(R.drawable.district_pin);
        }

        if (clubInfo.getClub_email() != null)
            emailEdit.setText(clubInfo.getClub_email());

        if (clubInfo.getClub_est_date() != null)
            estDateEdit.setText(clubInfo.getClub_est_date());

        if (clubInfo.getClub_website() != null)
            websiteEdit.setText(clubInfo.getClub_website());

        if (clubInfo.getClub_slogan() != null)
            sloganEdit.setText(clubInfo.getClub_slogan());

        if (clubInfo.getClub_facebook() != null)
            facebookEdit.setText(clubInfo.getClub_facebook());

        if (clubInfo.getClub_twitter() != null)
            twitterEdit.setText(clubInfo.getClub_twitter());

        if (clubInfo.getClub_linkedin() != null)
            linkedinEdit.setText(clubInfo.getClub_linkedin());
    }
}
