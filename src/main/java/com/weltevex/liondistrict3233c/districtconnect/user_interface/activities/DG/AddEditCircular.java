/*
 * Screen for creating a new circular or editing an existing one, with the mode chosen by whether a
 * "cirId" extra arrives. onCreate binds the views, which sets the mode (fetching the record
 * through getCircular when editing) and wires the listeners. Picking a date, a gallery image or a
 * PDF from a local list fills the shared fields date and filePath. Save runs isFormValid, which
 * copies the title and description into fields, then addCircular or updateCircular sends
 * everything as a multipart request through a Retrofit client built with a token. The server's
 * reply is shown in a dialog, and only a "Success" reply closes the screen with RESULT_OK.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weltevex.liondistrict3233c.districtconnect.Utilities.RealPathUtils;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.GetFile;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CircularsAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.CircularDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.FileList;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.FileListAdapter;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddEditCircular extends LionsConnectActivity {

    public EditText titleInput,dateInput,descriptionInput;
    public TextView addImageLabel,addPdfLabel,saveButton;
    public LinearLayout addImageLayout,addPdfLayout;
    public ImageView circularImage,thumbImage;
    public CircleProgressBar progressBar;
    public TextView pathLabel;

    /**
     * Stays empty in add mode; initEditMode fills it from the "cirId" extra, and updateCircular
     * sends it as the record id.
     */
    public String circularId = "";
    /**
     * Derived once in initEditMode from circularId. It selects submitUpdate over submitAdd and
     * changes which fields isFormValid requires.
     */
    public boolean editMode = false;

    /**
     * title and description are only refreshed from the inputs inside isFormValid, so they hold
     * the typed text only after a save attempt.
     */
    public String title = "";
    /**
     * Holds the date that is sent to the server. The picker writes it as yyyy-MM-dd; in edit mode
     * it holds the raw value loaded from the server. The input box shows only the Utils.dateFormat
     * rendering of it.
     */
    public String date = "";
    public String description = "";
    /**
     * Path of the file to upload. It stays empty until a PDF is chosen from the list or a
     * compressed image is produced, and new File("") does not exist, so no file part is built.
     */
    public String filePath = "";

    /**
     * PDF files found on the device. It is loaded in onCreate when permission is already granted;
     * otherwise showFileSelectDialog loads it lazily on first use.
     */
    public ArrayList<FileList> fileList;
    public FileListAdapter fileListAdapter;
    public Calendar calendar;

    /**
     * DatePicker and Calendar both count months from zero, so the month is stored unchanged. For
     * example, picking the third day of the first month yields a stored value ending "-01-03".
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            String dateFormat = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);

            // Updating the shared calendar makes the next picker dialog open on the last chosen
            // day.
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,month);
            calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
            date = simpleDateFormat.format(calendar.getTime());

            dateInput.setText(Utils.dateFormat(date));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before bindViews, because bindViews looks up every view by id
        // and then starts the edit-mode fetch and the listeners.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        setContentView(R.layout.activity_add_edit_dgcircular);
        Utils.fcmAnalytics(mFirebaseAnalytics,this);

        calendar = Calendar.getInstance();
        bindViews();

        // With permission already granted, the PDF list is prepared up front. Otherwise the
        // request result arrives in onRequestPermissionsResult with code 23.
        if (!hasStoragePermission()) {
            requestAllPermission();
        } else {
            fileList = new GetFile(this).getPdfFileList();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on first creation.
        new InterNet().startStep1(this);
    }

    /**
     * Loads one circular into the form for editing. The title, description and date inputs are
     * filled, and a preview is loaded into circularImage. When the record has no file, a
     * placeholder drawable is shown instead.
     */
    public void getCircular(String id) {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        CircularsAPI circularsAPI = retrofit.create(CircularsAPI.class);
        Call<CircularDetailModel> call = circularsAPI.getSingleCircular(id);

        call.enqueue(new Callback<CircularDetailModel>() {
            @Override
            public void onResponse(Call<CircularDetailModel> call, Response<CircularDetailModel> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // The status is compared as the string "true". Any exception while reading
                        // the body, such as a null body or null data, is caught and only printed,
                        // which leaves the form unfilled.
                        if ("true".equals(response.body().getStatus())) {
                            titleInput.setText(response.body().getData().getCir_title());
                            descriptionInput.setText(response.body().getData().getCir_desc());
                            // The raw server date is kept for resubmission, while the input shows
                            // the formatted version. The shared calendar is not changed, so the
                            // picker still opens on its own current value.
                            date = response.body().getData().getCir_date();
                            dateInput.setText(Utils.dateFormat(response.body().getData().getCir_date()));

                            String file = response.body().getData().getCir_file();
                            Log.d("success", "success: " + "--------------->" + "https://files.example/lion_ass/files/" + response.body().getData().getCir_file());
                            if (file != null && !file.equals("")) {
                                // Both the image and PDF branches build the same preview URL. It
                                // is the lions.server system property (or its default) followed by
                                // the file name, and the loading spinner is handed to CustomGlide.
                                if (file.endsWith(".jpg") || file.endsWith(".jpeg") || file.endsWith(".png")) {
                                    CustomGlide.loadImageView(AddEditCircular.this,
                                            System.getProperty("lions.server", "https://files.example/") + "era/activities/pdf_image?file=" + response.body().getData().getCir_file(),circularImage,progressBar);
                                } else if (file.endsWith(".pdf")) {
                                    CustomGlide.loadImageView(AddEditCircular.this,
                                            System.getProperty("lions.server", "https://files.example/") + "era/activities/pdf_image?file=" + response.body().getData().getCir_file(),circularImage,progressBar);
                                }
                            } else {
                                circularImage.setImageResource(R.drawable.district_pin);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CircularDetailModel> call, Throwable t) {
                // The dialog is dismissed first, so a failure inside Utils.retroError cannot leave
                // it on screen; that failure is caught and ignored.
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditCircular.this,t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends a new circular. The title, description and date always go as text parts, and the file
     * part is built only when filePath names an existing file. The progress dialog cannot be
     * cancelled, which blocks a second tap on save until a reply or failure arrives.
     */
    public final void addCircular() {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.setCancelable(false);
        progressDialog.show();

        File circularFile= new File(filePath);

        MultipartBody.Part  uploadFile = null;
        if (circularFile.exists()) {
            RequestBody reqFile;
            String extension = MimeTypeMap.getFileExtensionFromUrl(circularFile.getName());
            Log.d("addCircular", ": ---------------> "+extension);

            String fileName   = circularFile.getAbsolutePath();
            // Takes the text after the last '.' in the full path. For example, "/docs/a.pdf" gives
            // "pdf". "/docs/a.PDF" gives "PDF", which matches no lowercase case and is sent as
            // octet-stream.
            String subfileName = fileName.substring(circularFile.getAbsolutePath().lastIndexOf("."));
            String ret = subfileName.substring(1, subfileName.length());
            Log.d("addCircular", ": ---------------> "+ret);

            switch (ret) {
                case "pdf":
                    reqFile = RequestBody.create(MediaType.parse("application/pdf"),circularFile);
                    break;
                case "mp3":
                    reqFile = RequestBody.create(MediaType.parse("audio/mpeg"),circularFile);
                    break;
                case "mp4":
                    reqFile = RequestBody.create(MediaType.parse("video/mp4"),circularFile);
                    break;
                case "jpeg":
                case "jpg":
                    reqFile = RequestBody.create(MediaType.parse("image/jpeg"),circularFile);
                    break;
                case "png":
                case "gif":
                    reqFile = RequestBody.create(MediaType.parse("image/"+ret),circularFile);
                    break;
                // An extension that is not listed leaves reqFile null, and the fallback below
                // still uploads the file. So any existing file is sent under the "photo" part
                // name, only with a generic type.
                default:
                    reqFile = null;
                    break;
            }

            if (reqFile != null) {
                uploadFile = MultipartBody.Part.createFormData("photo", circularFile.getName(), reqFile);
            } else {
                reqFile = RequestBody.create(MediaType.parse("application/octet-stream"),circularFile);
                uploadFile = MultipartBody.Part.createFormData("photo", circularFile.getName(), reqFile);
            }
        }

        // Plain fields are sent as separate multipart bodies. An empty string still produces a
        // part, with empty content.
        RequestBody reqTitle   = RequestBody.create(MediaType.parse("multipart/form-data"),title);
        RequestBody reqDesc   = RequestBody.create(MediaType.parse("multipart/form-data"),description);
        RequestBody reqDate   = RequestBody.create(MediaType.parse("multipart/form-data"),date);

        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        CircularsAPI circularsAPI = retrofit.create(CircularsAPI.class);

        Call<ResponseModel> call = circularsAPI.insertCircular(reqTitle,reqDesc,reqDate,uploadFile);

        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                // A failed HTTP status or an empty body shows the HTTP reason phrase under
                // "Error", which keeps the form open for another try.
                if (!response.isSuccessful() || response.body() == null) {
                    showResultMessage(AddEditCircular.this,"Error",response.message());
                    return;
                }
                // Success is the literal status "true". Both branches show the server's own
                // message, and only the "Success" label makes the dialog close the screen.
                if (response.body().getStatus().equals("true")) {
                    showResultMessage(AddEditCircular.this,"Success",response.body().getMessage());
                } else {
                    showResultMessage(AddEditCircular.this,"Error",response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditCircular.this,t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE. Both the gallery and PDF buttons rely on this single
     * permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("SetTextI18n")
    public final void initEditMode() {
        // The toolbar title is set to the add-mode text first and replaced only when a non-empty
        // id arrives.
        Utils.setToolbar(this,"Add Circular");
        if (getIntent().getExtras() != null) {
            circularId = getIntent().getExtras().getString("cirId");
        }

        // An empty or missing "cirId" extra means add mode, because circularId keeps its initial
        // empty string.
        editMode = !circularId.equals("");
        if (editMode) {
            addImageLabel.setText("EDIT IMAGE");
            addPdfLabel.setText("EDIT PDF");
            // The fetch starts from inside bindViews, before the listeners exist. The form is
            // filled asynchronously when the reply arrives.
            getCircular(circularId);
            Utils.setToolbar(this,"Edit Circular");
        }
    }

    public final void setListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFormValid must run first, because it copies the input text into title and
                // description, which the submit methods read.
                if (validateForm(AddEditCircular.this)) {
                    if (!editMode) {
                        submitAdd(AddEditCircular.this);
                    } else {
                        submitUpdate(AddEditCircular.this);
                    }
                }
            }
        });

        addImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permission checks apply only from Android 6.0 up. Older versions grant
                // it at install, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checkStoragePermission(AddEditCircular.this)) {
                        requestStoragePermission(AddEditCircular.this);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 11 is the one onActivityResult handles for a picked gallery
                        // image.
                        startActivityForResult(intent, 11);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 11);
                }
            }
        });

        addPdfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checkStoragePermission(AddEditCircular.this)) {
                        requestStoragePermission(AddEditCircular.this);
                    } else {
                        showFilePicker(AddEditCircular.this);
                    }
                } else {
                    showFilePicker(AddEditCircular.this);
                }
            }
        });

        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the shared calendar, which is today until a date has been
                // picked on this screen.
                new DatePickerDialog(AddEditCircular.this,dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Shows the device's PDFs in a list dialog, or a "No files found" panel when none exist.
     * Choosing one makes it the file to upload, replacing any earlier image.
     */
    public final void showFileSelectDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Select File");
        View view = getLayoutInflater().inflate(R.layout.dlg_filelist, null);
        dialog.setView(view);

        final AlertDialog selectDialog = dialog.create();

        ListView lstFile = (ListView) view.findViewById(R.id.lstFile);
        LinearLayout llNotFound = (LinearLayout) view.findViewById(R.id.llNotFound);
        TextView tvNotFoundMsg = (TextView) view.findViewById(R.id.tvNotFoundMsg);

        // A null list means permission was missing at onCreate, so the list is built here on first
        // use. A non-null list is reused unchanged, so files added later do not appear.
        if (fileList != null) {
            if (!fileList.isEmpty()) {
                fileListAdapter = new FileListAdapter(this, fileList);
                lstFile.setAdapter(fileListAdapter);
            } else {
                // List is Empty
                llNotFound.setVisibility(View.VISIBLE);
                tvNotFoundMsg.setText("No files found");
            }
        } else {
            fileList = new GetFile(this).getPdfFileList();
            if (!fileList.isEmpty()) {
                fileListAdapter = new FileListAdapter(this, fileList);
                lstFile.setAdapter(fileListAdapter);
            } else {
                // List is Empty
                llNotFound.setVisibility(View.VISIBLE);
                tvNotFoundMsg.setText("No files found");
            }
        }

        lstFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectDialog.dismiss();
                // The adapter was built from this same list, so the clicked position indexes it
                // directly.
                FileList mFile = fileList.get(i);
                filePath = mFile.getFilePath();
                // Clearing the preview and showing the PDF icon reflects that the chosen upload is
                // now a document rather than an image.
                circularImage.setImageBitmap(null);
                thumbImage.setImageResource(R.drawable.ic_pdf);
                pathLabel.setText(mFile.getFileName());
                addImageLabel.setText("CHANGE IMAGE");
                addPdfLabel.setText("CHANGE PDF");
            }
        });

        selectDialog.show();
    }

    /**
     * Besides finding the views, this sets the mode and attaches the listeners, so it must run
     * after setContentView. The edit-mode fetch starts here.
     */
    public final void bindViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (CircleProgressBar) findViewById(R.id.progressBar);
        titleInput = (EditText) findViewById(R.id.edtCircTitle);
        dateInput = (EditText) findViewById(R.id.edtCircDate);
        descriptionInput = (EditText) findViewById(R.id.edtCircDesc);
        addImageLayout = (LinearLayout) findViewById(R.id.llbtnAddImage);
        addPdfLayout = (LinearLayout) findViewById(R.id.llbtnAddPdf);
        addImageLabel = (TextView) findViewById(R.id.tvAddImage);
        addPdfLabel = (TextView) findViewById(R.id.tvAddPdf);
        pathLabel = (TextView) findViewById(R.id.tvPathUrl);
        saveButton = (TextView) findViewById(R.id.btnSaveProgram);
        circularImage = (ImageView) findViewById(R.id.imgCircImage);
        thumbImage = (ImageView) findViewById(R.id.imgThumb);

        initEditMode();
        setListeners();
    }

    /**
     * Mirrors addCircular but also sends circularId. Here the file part is optional: with no new
     * file chosen, filePath stays empty and uploadFile stays null, so only the text fields change.
     * The progress dialog is left cancellable.
     */
    public final void updateCircular() {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        File circularFile= new File(filePath);

        MultipartBody.Part  uploadFile = null;
        if (circularFile.exists()) {
            RequestBody reqFile;
            // The extension comes from MimeTypeMap rather than from slicing the path. Anything not
            // listed, including mp3 and mp4, which this method does not map, falls back to
            // octet-stream below.
            String extension = MimeTypeMap.getFileExtensionFromUrl(circularFile.getName());
            switch (extension) {
                case "pdf":
                    Log.d("updateCircular", ": ---------------> "+extension);
                    reqFile = RequestBody.create(MediaType.parse("application/pdf"),circularFile);
                    break;
                case "jpeg":
                case "jpg":
                    Log.d("updateCircular", ": ---------------> "+extension);
                    reqFile = RequestBody.create(MediaType.parse("image/jpeg"),circularFile);
                    break;
                case "png":
                case "gif":
                    Log.d("updateCircular", ": ---------------> "+extension);
                    reqFile = RequestBody.create(MediaType.parse("image/"+extension),circularFile);
                    break;
                default:
                    reqFile = null;
                    break;
            }

            if (reqFile != null) {
                uploadFile = MultipartBody.Part.createFormData("photo", circularFile.getName(), reqFile);
            } else {
                reqFile = RequestBody.create(MediaType.parse("application/octet-stream"),circularFile);
                uploadFile = MultipartBody.Part.createFormData("photo", circularFile.getName(), reqFile);
            }
        }

        // The id part lets the server pick the record to change. It comes from the "cirId" extra
        // read in initEditMode.
        RequestBody reqCid   = RequestBody.create(MediaType.parse("multipart/form-data"),circularId);
        RequestBody reqTitle   = RequestBody.create(MediaType.parse("multipart/form-data"),title);
        RequestBody reqDesc   = RequestBody.create(MediaType.parse("multipart/form-data"),description);
        RequestBody reqDate   = RequestBody.create(MediaType.parse("multipart/form-data"),date);


        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        CircularsAPI circularsAPI = retrofit.create(CircularsAPI.class);

        Call<ResponseModel> call = circularsAPI.updateCircular(reqCid,reqTitle,reqDesc,reqDate,uploadFile);

        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                // The reply is handled the same way as in addCircular: only a "true" status with a
                // body leads to the closing "Success" dialog.
                if (!response.isSuccessful() || response.body() == null) {
                    showResultMessage(AddEditCircular.this,"Error",response.message());
                    return;
                }
                if (response.body().getStatus().equals("true")) {
                    showResultMessage(AddEditCircular.this,"Success",response.body().getMessage());
                } else {
                    showResultMessage(AddEditCircular.this,"Error",response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditCircular.this,t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Also copies the title and description inputs into the fields that addCircular and
     * updateCircular send. The date is checked only when the title is present. A file is required
     * only when adding and a description only when editing, and each failed check shows its own
     * toast.
     */
    public final boolean isFormValid() {
        boolean valid = true;
        title = titleInput.getText().toString();
        description = descriptionInput.getText().toString();
        if (title.equals("")) {
            valid = false;
            Toast.makeText(this, "Please enter Circular Title", Toast.LENGTH_SHORT).show();
        } else if (date.equals("")) {
            valid = false;
            Toast.makeText(this, "Please select Circular Date", Toast.LENGTH_SHORT).show();
        }
        // Unlike the title and date checks, this check runs even after an earlier failure. For
        // example, in add mode with no title and no file, two toasts appear and false is returned.
        if (!editMode) {
            if (filePath.equals("")) {
                Toast.makeText(this, "Please select Image or Pdf", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        } else {
            if (description.equals("")) {
                Toast.makeText(this, "Please enter Description", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and change nothing. Under RESULT_OK,
        // request 11 expects data to carry the chosen image's Uri.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    Uri selectImage = data.getData();
                    String picturePath = RealPathUtils.getRealPathFromURI_BelowAPI11(this, selectImage);
                    // When the Uri cannot be turned into a file path, an error dialog is shown and
                    // filePath keeps its previous value.
                    if (picturePath == null) {
                        Utils.showDialog(this, "Unable to read the selected image", "error");
                        break;
                    }

                    final Bitmap mBitmap;

                    File imageFile = new File(picturePath);
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    // Only the image's dimensions are read here, without decoding its pixels, so
                    // the size can be checked cheaply.
                    bitmapOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bitmapOptions);
                    int height = bitmapOptions.outHeight;
                    int width = bitmapOptions.outWidth;

                    // Only images larger than 1280x720 are accepted; they are compressed down to that size
                    if (height > 720 || width > 1280) {

                        // The compressed JPEG becomes the upload, so the original gallery file is
                        // never sent.
                        File compressedFile = new Compressor.Builder(this)
                                .setMaxWidth(1280)
                                .setMaxHeight(720)
                                .setQuality(75)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG).build().compressToFile(imageFile);
                        mBitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath());
                        filePath = compressedFile.getAbsolutePath();
                        // The thumbnail drawable and the cleared path label indicate that an
                        // image, not a PDF, is now selected.
                        thumbImage.setImageResource(R.drawable.district_pin);
                        circularImage.setImageBitmap(mBitmap);
                        addImageLabel.setText("CHANGE IMAGE");
                        pathLabel.setText("");
                        addPdfLabel.setText("CHANGE PDF");
                    } else {
                        Utils.showDialog(this, "Not allowed lower size image", "error");
                    }
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 23 is the only one requestAllPermission uses. A grant always opens the image
        // picker, even when the request came from onCreate or the PDF button; a denial does
        // nothing.
        switch (requestCode) {
            case 23:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 11);
                }
                return;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestAllPermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The result arrives in onRequestPermissionsResult under request code 23.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                23);
    }

    /**
     * These static helpers only forward to the instance methods. The listeners call them with the
     * activity itself.
     */
    public static boolean validateForm(AddEditCircular act) {
        return act.isFormValid();
    }

    public static void submitAdd(AddEditCircular act) {
        act.addCircular();
    }

    public static void submitUpdate(AddEditCircular act) {
        act.updateCircular();
    }

    public static boolean checkStoragePermission(AddEditCircular act) {
        return act.hasStoragePermission();
    }

    public static void requestStoragePermission(AddEditCircular act) {
        act.requestAllPermission();
    }

    public static void showFilePicker(AddEditCircular act) {
        act.showFileSelectDialog();
    }

    /**
     * Returns the activity's own list reference, which is null until the PDF list has been loaded.
     */
    public static ArrayList getFileList(AddEditCircular act) {
        return act.fileList;
    }

    public static void showResultMessage(AddEditCircular act, String status, String message) {
        act.showMessageDialog(status,message);
    }

    /**
     * Only the "Success" status closes the screen with RESULT_OK once OK is tapped. Any other
     * status just dismisses the dialog and leaves the form as it was.
     */
    public final void showMessageDialog(final String status, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (status.equals("Success")) {
                    Intent iMessage = new Intent();
                    setResult(Activity.RESULT_OK, iMessage);
                    finish();
                }
            }
        });
        builder.create().show();
    }
}
