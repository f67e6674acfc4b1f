/*
 * Activity form that creates a new program record or edits an existing one: title, description,
 * date, a DG or IP type and an image. onCreate binds the views, and setupHeader then reads the
 * "prodId" extra; a non-empty id turns on edit mode and starts an asynchronous fetch that fills
 * the form. The save button runs validateFields, which copies the widget values into the shared
 * String fields, then calls uploadNewProgram or uploadUpdatedProgram, which send those fields and
 * imagePath as a multipart request. programDate and imagePath are set only by the date picker, the
 * loaded detail or the image picker, never read back from the widgets. A "Success" reply closes
 * the form with RESULT_OK.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.DGAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DGProgramDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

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
 * Screen shared by the add flow and the edit flow; isEditMode decides which request Save sends and
 * whether an image is required.
 */
public class AddEditProgram extends LionsConnectActivity {

    private TextView addImageText;
    private EditText titleEditText, dateEditText, descEditText;
    private ImageView programImage;
    private LinearLayout addImageLayout;
    private TextView saveButton;
    /**
     * Program id taken from the "prodId" extra; empty means add mode, and in edit mode it is sent
     * as the id part of the update request.
     */
    private String prodId = "";
    /**
     * Set once in setupHeader from prodId; it selects insert or update on Save and skips the image
     * requirement when editing.
     */
    private boolean isEditMode = false;
    private CircleProgressBar progressBar;
    /**
     * Starts at the current date and keeps the last picked date, so the date picker reopens on the
     * previous choice.
     */
    private Calendar calendar;
    /**
     * Values sent by the upload methods: title, desc and type are filled in validateFields, date
     * by the picker or the loaded detail as yyyy-MM-dd, imagePath by onActivityResult; type stays
     * "" until a radio button is checked.
     */
    private String programTitle = "",
            programDate = "",
            programDesc = "",
            programType = "",
            imagePath = "";
    private AppCompatRadioButton dgRadioButton, ipRadioButton;

    @Override
    public void onCreate(Bundle saveInstanceBundle) {
        super.onCreate(saveInstanceBundle);
        // Replaces the default entry animation with the fade pair.
        overridePendingTransition(com.weltevex.liondistrict3233c.R.anim.fade_in, com.weltevex.liondistrict3233c.R.anim.fade_out);
        setContentView(com.weltevex.liondistrict3233c.R.layout.activity_add_edit_program);
        Utils.fcmAnalytics(mFirebaseAnalytics, this);
        calendar = Calendar.getInstance();
        // bindViews also runs setupHeader and setListeners, so every view exists before any
        // listener or detail callback touches it.
        bindViews();
    }
    /**
     * Shows a blocking progress dialog, builds an optional "photo" file part plus four text parts
     * from the shared fields, and sends them through insertProgram; the dialog is dismissed in
     * both callbacks.
     */
    private void uploadNewProgram() {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        MultipartBody.Part filePart = null;
        File file = new File(imagePath);
        // With imagePath "" the file does not exist and filePart stays null, though validateFields
        // normally blocks that case in add mode.
        if (file.exists()) {
            // Returns the text after the last dot, so "pic.jpg" gives "jpg"; a name with no
            // matching extension, such as "" or an upper-case "JPG", matches none of the branches
            // below.
            String exten = MimeTypeMap.getFileExtensionFromUrl(file.getName());

            RequestBody requestBodyImage = null;
            if (exten.equals("pdf")) {//pdf file
                Log.d("addProgram", ": ---------------> " + exten);

                requestBodyImage = RequestBody.create(MediaType.parse("application/pdf"), file);
            } else if (exten.equals("jpeg") || exten.equals("jpg")) {
                Log.d("addProgram", ": ---------------> " + exten);

                requestBodyImage = RequestBody.create(MediaType.parse("image/jpeg"), file);
            } else if (exten.equals("png") || exten.equals("gif")) {
                Log.d("addProgram", ": ---------------> " + exten);

                // Builds image/png or image/gif straight from the extension.
                requestBodyImage = RequestBody.create(MediaType.parse("image/" + exten), file);
            }

            // Any existing file is still sent under "photo"; unmatched extensions fall back to
            // application/octet-stream.
            if (requestBodyImage != null) {
                filePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBodyImage);
            } else {
                requestBodyImage = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                filePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBodyImage);
            }
        }

        // Each text value goes as its own part; an empty field such as programDate "" is sent as
        // an empty part.
        RequestBody pTitle = RequestBody.create(MediaType.parse("multipart/form-data"), programTitle);
        RequestBody pDesc = RequestBody.create(MediaType.parse("multipart/form-data"), programDesc);
        RequestBody pDate = RequestBody.create(MediaType.parse("multipart/form-data"), programDate);
        RequestBody pType = RequestBody.create(MediaType.parse("multipart/form-data"), programType);

        DGAPI dgapi = WebServiceHelper.getRetrofitWithToken().create(DGAPI.class);
        Call<ResponseModel> call = dgapi.insertProgram(pTitle, pDesc, pDate, pType, filePart);
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // views and dialogs can be used directly.
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                // A body is null for non-2xx replies, so the HTTP status message is shown instead.
                if (response.body() == null) {
                    showMessageDialog("Error", response.message());
                } else if (response.body().getStatus().equals("true")) {
                    showMessageDialog("Success", response.body().getMessage());
                } else {
                    showMessageDialog("Error", response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                // Any exception thrown while reporting the failure is caught so the callback
                // cannot crash the activity.
                try {
                    Utils.retroError(AddEditProgram.this, t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Read-storage check used before opening the gallery on Android M and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private boolean hasReadStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("SetTextI18n")
    private void setupHeader() {
        // The title defaults to "Add Program" and is replaced below in edit mode.
        Utils.setToolbar(this, "Add Program");

        if (getIntent().getExtras() != null)
            prodId = getIntent().getExtras().getString("prodId");

        // An id of "" keeps add mode; any other value, such as "42", turns on edit mode.
        isEditMode = !prodId.equals("");

        if (isEditMode) {
            // The fetch is asynchronous, so the form is filled only when the reply arrives, after
            // this method returns.
            loadProgramDetail();
            Utils.setToolbar(this, "Edit Program");
            addImageText.setText("Edit Image");
        }
    }

    private void setListeners() {
        // Nothing is sent unless validateFields passes; it also refreshes the shared fields the
        // upload methods read.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateFields()) {
                    if (!isEditMode)
                        uploadNewProgram();
                    else
                        uploadUpdatedProgram();
                }
            }
        });

        addImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permissions exist only from M; older versions grant storage at install,
                // so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasReadStoragePermission()) {
                        // On a grant, onRequestPermissionsResult opens the picker itself, so the
                        // user does not tap again.
                        requestAllPermission();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 11 is the value onActivityResult checks before it treats
                        // the result as a picked image.
                        startActivityForResult(intent, 11);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 11);
                }
            }
        });

        dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the stored calendar date; Calendar.MONTH is 0-based, the same as
                // DatePickerDialog expects.
                new DatePickerDialog(AddEditProgram.this,
                        dateSetListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });
    }

    /**
     * Finds every view first, because setupHeader writes addImageText and the detail callback
     * writes the form fields.
     */
    private void bindViews() {
        Toolbar toolbar = findViewById(com.weltevex.liondistrict3233c.R.id.toolbar);
        progressBar = findViewById(com.weltevex.liondistrict3233c.R.id.progressBar);
        titleEditText = findViewById(com.weltevex.liondistrict3233c.R.id.edtProgTitle);
        dateEditText = findViewById(com.weltevex.liondistrict3233c.R.id.edtProgDate);
        descEditText = findViewById(com.weltevex.liondistrict3233c.R.id.edtProgDesc);
        addImageText = findViewById(com.weltevex.liondistrict3233c.R.id.tvAddImage);
        addImageLayout = findViewById(com.weltevex.liondistrict3233c.R.id.llbtnAddImage);
        saveButton = findViewById(com.weltevex.liondistrict3233c.R.id.btnSaveProgram);
        programImage = findViewById(com.weltevex.liondistrict3233c.R.id.imgProgramImage);
        dgRadioButton = findViewById(com.weltevex.liondistrict3233c.R.id.rbDG);
        ipRadioButton = findViewById(com.weltevex.liondistrict3233c.R.id.rbIP);

        setupHeader();
        setListeners();
    }

    /**
     * Fetches one program by prodId and, on a "true" status, copies its name, description, date,
     * type and photo into the form.
     */
    private void loadProgramDetail() {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        DGAPI dgapi = WebServiceHelper.getRetrofitWithToken().create(DGAPI.class);
        Call<DGProgramDetailModel> call = dgapi.getDgProgramDetail(prodId);
        call.enqueue(new Callback<DGProgramDetailModel>() {
            @Override
            public void onResponse(Call<DGProgramDetailModel> call, Response<DGProgramDetailModel> response) {
                progressDialog.dismiss();

                // A null body or any other status leaves the form empty without a message.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    titleEditText.setText(response.body().getData().getProg_name());
                    descEditText.setText(response.body().getData().getProg_desc());

                    // The raw server date is kept so an update resends it unchanged unless a new
                    // date is picked; only the field shows the Utils.dateFormat version.
                    programDate = response.body().getData().getProg_date();
                    dateEditText.setText(Utils.dateFormat(response.body().getData().getProg_date()));

                    // A type other than "DG" or "IP" leaves both buttons unchecked, and
                    // validateFields then asks for a type.
                    if (response.body().getData().getProg_type().equals("DG"))
                        dgRadioButton.setChecked(true);
                    else if (response.body().getData().getProg_type().equals("IP"))
                        ipRadioButton.setChecked(true);

                    // The existing photo is only displayed; imagePath stays "", so an update sends
                    // no file part unless a new image is picked. The base URL comes from the
                    // "lions.server" system property with the given fallback.
                    if (response.body().getData().getProg_photo() != null &&
                            !response.body().getData().getProg_photo().equals(""))
                        CustomGlide.loadImageView(AddEditProgram.this,
                                System.getProperty("lions.server", "https://server.example/") + "lion_ass/images/event/" + response.body().getData().getProg_photo(),
                                programImage, progressBar);

                }
            }

            @Override
            public void onFailure(Call<DGProgramDetailModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditProgram.this, t);
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Same request building as uploadNewProgram, plus the program id as the first part, sent
     * through updateProgram; filePart is null when no new image was picked.
     */
    private void uploadUpdatedProgram() {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        MultipartBody.Part filePart = null;
        File file = new File(imagePath);
        if (file.exists()) {
            String exten = MimeTypeMap.getFileExtensionFromUrl(file.getName());

            RequestBody requestBodyImage = null;
            if (exten.equals("pdf")) {//pdf file
                Log.d("updateProgram", ": ---------------> " + exten);

                requestBodyImage = RequestBody.create(MediaType.parse("application/pdf"), file);
            } else if (exten.equals("jpeg") || exten.equals("jpg")) {
                Log.d("updateProgram", ": ---------------> " + exten);

                requestBodyImage = RequestBody.create(MediaType.parse("image/jpeg"), file);
            } else if (exten.equals("png") || exten.equals("gif")) {
                Log.d("updateProgram", ": ---------------> " + exten);

                requestBodyImage = RequestBody.create(MediaType.parse("image/" + exten), file);
            }

            if (requestBodyImage != null) {
                filePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBodyImage);
            } else {
                requestBodyImage = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                filePart = MultipartBody.Part.createFormData("photo", file.getName(), requestBodyImage);
            }
        }

        // The local name shadows the field, so this.prodId is needed to read the id string.
        RequestBody prodId = RequestBody.create(MediaType.parse("multipart/form-data"), this.prodId);
        RequestBody pTitle = RequestBody.create(MediaType.parse("multipart/form-data"), programTitle);
        RequestBody pDesc = RequestBody.create(MediaType.parse("multipart/form-data"), programDesc);
        RequestBody pDate = RequestBody.create(MediaType.parse("multipart/form-data"), programDate);
        RequestBody pType = RequestBody.create(MediaType.parse("multipart/form-data"), programType);

        DGAPI dgapi = WebServiceHelper.getRetrofitWithToken().create(DGAPI.class);
        Call<ResponseModel> call = dgapi.updateProgram(prodId, pTitle, pDesc, pDate, pType, filePart);
        call.enqueue(new Callback<ResponseModel>() {
                         @Override
                         public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                             progressDialog.dismiss();
                             if (response.body() == null) {
                                 showMessageDialog("Error", response.message());
                             } else if (response.body().getStatus().equals("true")) {
                                 showMessageDialog("Success", response.body().getMessage());
                             } else {
                                 showMessageDialog("Error", response.body().getMessage());
                             }
                         }

                         @Override
                         public void onFailure(Call<ResponseModel> call, Throwable t) {
                             progressDialog.dismiss();
                             try {
                                 Utils.retroError(AddEditProgram.this, t);
                             } catch (Exception e) {
                             }
                         }
                     }
        );
    }
    /**
     * Stores the picked date as yyyy-MM-dd in programDate and shows the formatted version;
     * monthOfYear is 0-based, so index 2 with day 5 gives "-03-05".
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so the server gets
            // a stable format.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

            // Writing into the shared calendar makes the next picker open on this date.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            programDate = sdf.format(calendar.getTime());
            dateEditText.setText(Utils.dateFormat(programDate));

        }
    };

    /**
     * Reads the title, description and type, then checks title, type and, in add mode, image; date
     * and description are not checked, so programDate can be "" on insert.
     */
    private boolean validateFields() {
        boolean isValid = true;

        programTitle = titleEditText.getText().toString();
        programDesc = descEditText.getText().toString();

        if (dgRadioButton.isChecked())
            programType = "DG";
        else if (ipRadioButton.isChecked())
            programType = "IP";

        // The else-if shows only one of the title and type messages per tap, though the image
        // toast can follow either.
        if (programTitle.equals("")) {
            Toast.makeText(this, "Please enter Program Title", Toast.LENGTH_SHORT).show();
            isValid = false;
        } else if (programType.equals("")) {
            Toast.makeText(this, "Please select Programtype", Toast.LENGTH_SHORT).show();
            isValid = false;
        }

        // Edit mode may keep the server photo, so no new image is required.
        if (!isEditMode) {
            if (imagePath.equals("")) {
                Toast.makeText(this, "Please select Program Image", Toast.LENGTH_SHORT).show();
                isValid = false;
            }
        }

        return isValid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK excludes a cancelled picker; 11 matches the code used to launch it.
        if (resultCode == RESULT_OK &&
                requestCode == 11) {

            String picturePath = "";
            // The DATA column holds a file-system path, which can be null for some sources and is
            // handled below.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            cursor.close();

            if (picturePath == null) {
                Utils.showDialog(this, "Could not open the selected image", "error");
                return;
            }
            File beforeFile = new File(picturePath);

            long fileSizeInBytes = beforeFile.length();
            //convert the byte in Kb
            long fileSizeInKB = fileSizeInBytes / 1024;
            // inJustDecodeBounds reads only the dimensions, without allocating the pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(beforeFile.getAbsolutePath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            // Rejects only when both sides fit in 1280x720: 1000x700 is refused, while 1920x700 or
            // 800x1000 pass because one side exceeds the bound.
            if (imageHeight <= 720 && imageWidth <= 1280) {
                Utils.showDialog(this, "Not allowed lower size image", "error");
            } else {

                // Writes a JPEG copy scaled to at most 1280x720 at quality 75; the source file is
                // left as it was.
                File file = new Compressor.Builder(this)
                        .setMaxWidth(1280)
                        .setMaxHeight(720)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .build()
                        .compressToFile(beforeFile);

                // The preview and imagePath both use the compressed copy, so that copy is the file
                // the upload sends.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                imagePath = file.getAbsolutePath();
                programImage.setImageBitmap(bitmap);
                addImageText.setText("Change Image");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //check internet connection
        InterNet interNet = new InterNet();
        // Runs on every resume, including the return from the gallery or the permission dialog.
        interNet.startStep1(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void requestAllPermission() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Request code 23 is the value onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // A grant opens the gallery at once with code 11; a denial or an empty result does
        // nothing.
        if (requestCode == 23) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 11);
            }
        }
    }

    /**
     * The title is never displayed; it only decides whether OK closes the screen.
     */
    private void showMessageDialog(final String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // On "Success", RESULT_OK with an empty intent goes back to the starting activity
                // and this form finishes; an "Error" only closes the dialog so the user can retry.
                if (title.equals("Success")) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
