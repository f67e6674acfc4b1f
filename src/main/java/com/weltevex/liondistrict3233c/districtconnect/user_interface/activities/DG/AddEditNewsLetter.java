/*
 * Builds the screen for creating a newsletter or editing an existing one, with a title, a date, a
 * description and one optional image or PDF attachment. onCreate binds the views, and initData
 * chooses the mode: a non-empty "newsId" extra switches to edit mode and fetches the stored record
 * to prefill the form. The image picker (request code 11) and the PDF list dialog both write the
 * chosen file into the shared filePath field, and the save handler later turns it into a multipart
 * "photo" part. Saving first runs passesValidation, which copies the title and description into
 * fields, then sends either the insert or the update call. A reply labelled "Success" closes the
 * screen with RESULT_OK.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.weltevex.liondistrict3233c.districtconnect.interfaces.NewslettersAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.FileList;
import com.weltevex.liondistrict3233c.districtconnect.model.NewsLettersDetailModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.DecimalFormat;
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

public class AddEditNewsLetter extends LionsConnectActivity {

    public ImageView newsImage, thumbImage;
    public LinearLayout addImageLayout, addPdfLayout;
    public TextView filePathText, addPdfText, addImageText, saveButton;
    public EditText titleInput, dateInput, descriptionInput;
    public CircleProgressBar progressBar;
    /**
     * Holds the last date picked. The picker opens on its year, month and day, and onDateSet
     * writes the new day back, so reopening the picker starts at the previous choice rather than
     * today.
     */
    public Calendar calendar;

    /**
     * PDF files found on the device. It is loaded in onCreate only when read permission is already
     * held; otherwise it stays null until showFileListDialog loads it on first use. Dialog row
     * positions index straight into this list.
     */
    public ArrayList<FileList> fileList;

    /**
     * Form state shared by the listeners and the network calls. An empty string means "not set" to
     * passesValidation. Title and description are refreshed from the inputs only during
     * validation. Date is the value sent to the server, and filePath is the single attachment
     * chosen last.
     */
    public String
            newsId = "",
            title = "",
            date = "",
            description = "",
            filePath = "";

    /**
     * True when a newsId extra was supplied. It chooses the update call over insert and changes
     * which fields validation requires.
     */
    public boolean isEdit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_add_edit_dgnewsletter);
        Utils.fcmAnalytics(mFirebaseAnalytics, AddEditNewsLetter.this);
        // Must exist before the date field can be tapped, because the picker dialog reads its
        // year, month and day.
        calendar = Calendar.getInstance();
        bindViews();
        // On JELLY_BEAN and later the PDF list is loaded only when read permission is already
        // held. Otherwise the permission request is made and fileList stays null until the file
        // dialog fills it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            if (!hasReadStoragePermission()) {
                requestAllPermission();
            } else {
                fileList = new GetFile(this).getPdfFileList();
            }

        } else {
            fileList = new GetFile(this).getPdfFileList();
        }

    }

    public final void bindViews() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);

        titleInput = findViewById(R.id.edtnewsTitle);
        dateInput = findViewById(R.id.edtnewsDate);
        descriptionInput = findViewById(R.id.edtnewsDesc);

        addImageLayout = findViewById(R.id.llbtnAddImage);
        addPdfLayout = findViewById(R.id.llbtnAddPdf);

        addImageText = findViewById(R.id.tvAddImage);
        addPdfText = findViewById(R.id.tvAddPdf);
        filePathText = findViewById(R.id.tvPathUrl);

        saveButton = findViewById(R.id.btnSaveNewsletter);

        newsImage = findViewById(R.id.imgnewsImage);
        thumbImage = findViewById(R.id.imgThumb);

        // Runs only after every view is found, because edit mode writes to addImageText and
        // addPdfText and its fetch fills the inputs.
        initData();

        setListeners();
    }


    @SuppressLint("SetTextI18n")
    public final void initData()
    {
        Utils.setToolbar(this, "Add Newsletters");

        // Without extras, newsId keeps its empty default, which means add mode.
        if (getIntent().getExtras() != null) {
            newsId = getIntent().getExtras().getString("newsId");
        }

        isEdit = !(newsId.equals(""));

        if (isEdit) {

            addImageText.setText("EDIT IMAGE");
            addPdfText.setText("EDIT PDF");

            // The fetch is asynchronous, so the inputs are filled only when the response arrives,
            // after onCreate has returned.
            getNewsLetters(newsId);

            // Replaces the "Add" toolbar title set at the top of this method.
            Utils.setToolbar(this, "Edit Newsletters");
        }


    }

    public final void setListeners()
    {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless validation passes. passesValidation also refreshes title
                // and description from the inputs, and both senders read those fields.
                if (passesValidation()) {
                    if (!isEdit) {
                        addNewsLetter();
                    } else {
                        updateNewsLetter();
                    }


                }
            }
        });

        addImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From M onward storage access is checked at run time. When it is missing, only
                // the request is made; after a grant, onRequestPermissionsResult opens the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasReadStoragePermission()) {

                        requestAllPermission();

                    } else {
                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        // Request code 11 is the only code onActivityResult acts on.
                        startActivityForResult(i, 11);
                    }
                } else {
                    Intent i = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 11);
                }

            }
        });

        addPdfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without permission only the request is made. After a grant,
                // onRequestPermissionsResult launches the image picker rather than this dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!hasReadStoragePermission()) {
                        requestAllPermission();
                    } else {
                        showFileListDialog();
                    }
                } else {
                    showFileListDialog();
                }

            }
        });


        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens on the calendar's stored day: today at first, then whatever date was last
                // chosen.
                new DatePickerDialog(AddEditNewsLetter.this, dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // The date is kept as yyyy-MM-dd for the server, and the English locale keeps the
            // digits unlocalised; only the displayed text goes through Utils.dateFormat.
            // monthOfYear counts from 0, so month index 2 is stored as 03.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            date = dateFormat.format(calendar.getTime());

            dateInput.setText(Utils.dateFormat(date));

        }

    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean hasReadStoragePermission() {
        // Used both at start-up and before each picker is opened, so a permission revoked in
        // settings is noticed on the next tap.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestAllPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }

        // request to access all permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Code 23 matches requestAllPermission. Only the first result is checked because a single
        // permission is requested. On a grant, the image picker opens at once, whichever button
        // caused the request. fileList is not loaded here, so the file dialog fetches it on first
        // use.
        if (requestCode == 23 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, 11);
        }

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and any other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 11) {

            Uri selectedImage = data.getData();

            // Turns the content URI into a file path so the file can be measured and compressed. A
            // null path stops here with an error dialog, and the current attachment is kept.
            String imgDecodableString = RealPathUtils.getRealPathFromURI_BelowAPI11(this, selectedImage);
            if (imgDecodableString == null) {
                Utils.showDialog(this, "Unable to read the selected image", "error");
                return;
            }

            File file = new File(imgDecodableString);

            BitmapFactory.Options bmOptions = new BitmapFactory.Options();

            // Bounds-only decoding reads the width and height without allocating pixels.
            bmOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
            int imgHeight = bmOptions.outHeight;
            int imgWidth = bmOptions.outWidth;

            // Only images taller than 720 or wider than 1280 are accepted; they are compressed to
            // fit within 1280x720 as JPEG at quality 75. A 1920x1080 photo passes, while an
            // 800x600 one is refused by the dialog below and filePath keeps its previous value.
            if (imgHeight > 720 || imgWidth > 1280) {

                File compressedImageFile = new Compressor.Builder(this)
                        .setMaxWidth(1280)
                        .setMaxHeight(720)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .build()
                        .compressToFile(file);


                Bitmap bitmap = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath());
                // filePath now points at the compressed copy, which replaces any PDF chosen
                // earlier. The upload therefore sends this copy, not the picked file.
                filePath = compressedImageFile.getAbsolutePath();
                // The thumbnail switches to the pin drawable and the PDF name label is cleared,
                // since only one attachment is kept at a time.
                thumbImage.setImageResource(R.drawable.district_pin);
                newsImage.setImageBitmap(bitmap);
                addImageText.setText("CHANGE IMAGE");
                filePathText.setText("");
                addPdfText.setText("CHANGE PDF");

            } else {
                Utils.showDialog(this, "Not allowed lower size image", "error");
            }
        }
    }


    @SuppressLint("SetTextI18n")
    public final void showFileListDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Select File");

        View dialogView = getLayoutInflater().inflate(R.layout.dlg_filelist, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();


        ListView lsView = dialogView.findViewById(R.id.lstFile);
        LinearLayout noFound = dialogView.findViewById(R.id.llNotFound);
        TextView notFoundMessage = dialogView.findViewById(R.id.tvNotFoundMsg);

        // fileList is loaded here on first use and reused afterwards, so PDFs added to the device
        // later do not show until the screen is created again. An empty list shows the "No files
        // found" panel instead of rows.
        if (fileList != null) {
            if (!fileList.isEmpty()) {
                lsView.setAdapter(new FileListAdapter2(this, fileList));
            } else {
                noFound.setVisibility(View.VISIBLE);
                notFoundMessage.setText("No files found");
            }
        } else {
            fileList = new GetFile(this).getPdfFileList();
            if (!fileList.isEmpty()) {
                lsView.setAdapter(new FileListAdapter2(this, fileList));
            } else {
                noFound.setVisibility(View.VISIBLE);
                notFoundMessage.setText("No files found");
            }
        }

        // The row index i is used directly on fileList, the same list the adapter displays, so
        // positions always line up.
        lsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                alertDialog.dismiss();
                FileList mFileList = fileList.get(i);

                // Choosing a PDF overwrites filePath and discards any compressed image chosen
                // before. The preview is cleared and the PDF icon and file name are shown instead.
                filePath = mFileList.getFilePath();

                newsImage.setImageBitmap(null);
                thumbImage.setImageResource(R.drawable.ic_pdf);
                filePathText.setText(mFileList.getFileName());
                addImageText.setText("CHANGE IMAGE");
                addPdfText.setText("CHANGE PDF");

            }
        });

        alertDialog.show();
    }

    /**
     * Row adapter for the file dialog. getView inflates adpt_filelist itself, so the layout id 0
     * passed to the base class is not used for rows.
     */
    public class FileListAdapter2 extends ArrayAdapter<FileList> {

        public FileListAdapter2(Context context, ArrayList<FileList> files) {
            super(context, 0, files);
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Get the data item for this position
            FileList mFileList = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // Inflates only when no recycled row is offered; a recycled row is refilled below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adpt_filelist, parent, false);
            }

            // Lookup view for data population
            ImageView setImg = convertView.findViewById(R.id.imgFile);
            TextView setName = convertView.findViewById(R.id.fileName);
            TextView setSize = convertView.findViewById(R.id.fileSize);
            setName.setText(mFileList.getFileName());

            // Only names ending in ".pdf" get the PDF icon.
            if (mFileList.getFileName().endsWith(".pdf")) {
                setImg.setImageResource(R.drawable.ic_pdf);
            }
            // Populate the data into the template view using the data object
            Long fileSize = Long.parseLong(mFileList.getFileSize());
            // The size string is parsed as kilobytes, as the labels show. Values of 1024 or more
            // are divided by 1024 and shown as MB with at most two decimals, so 2560 shows "2.5
            // MB", while 500 shows "500 KB".
            if (fileSize >= 1024) {
                float size = (Float.parseFloat(mFileList.getFileSize())) / 1024;
                DecimalFormat df = new DecimalFormat("##.##");
                String fileSizeInMB = df.format(size);
                setSize.setText(fileSizeInMB + " MB");
            } else {
                final String fSize = mFileList.getFileSize() + " KB";
                setSize.setText(fSize);
            }


            // Return the completed view to render on screen
            return convertView;
        }

    }

    /**
     * Fetches one newsletter by id and prefills title, description and date. The attachment is
     * only previewed, and filePath stays empty, so an edit saved without a new pick sends no file
     * part.
     */
    public void getNewsLetters(String id) {
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();


        NewslettersAPI newsAPI = WebServiceHelper.getRetrofitWithToken().create(NewslettersAPI.class);

        final Call<NewsLettersDetailModel> call = newsAPI.getSingleNewsLetters(id);

        call.enqueue(new Callback<NewsLettersDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<NewsLettersDetailModel> call, @NonNull Response<NewsLettersDetailModel> response) {
                // Dismissed before parsing so the dialog closes even when the body is missing and
                // the try block catches the resulting exception.
                progressDialog.dismiss();
                try {
                    String status = response.body().getStatus();

                    // The server reports success with the string "true" in status; any other value
                    // leaves the form as it was.
                    if ("true".equals(status)) {
                        titleInput.setText(response.body().getData().getNews_title());

                        descriptionInput.setText(response.body().getData().getNews_desc());

                        // The date is taken as the server sends it, so passesValidation treats it
                        // as set even if the picker is never used.
                        date = response.body().getData().getNews_date();

                        dateInput.setText(Utils.dateFormat(date));

                        String photo = response.body().getData().getNews_file();

                        if (photo != null && !photo.equals("")) {

                            // Images and PDFs both load through the same pdf_image endpoint. The
                            // server base comes from the "lions.server" system property, with a
                            // built-in default. Other extensions leave the preview unchanged.
                            if (response.body().getData().getNews_file().endsWith(".jpg") || response.body().getData().getNews_file().endsWith(".jpeg") || response.body().getData().getNews_file().endsWith(".png")) {
                                CustomGlide.loadImageView(AddEditNewsLetter.this, System.getProperty("lions.server", "https://app-server.example/app/") + "activities/pdf_image?file=" + response.body().getData().getNews_file(), newsImage, progressBar);
                            } else if (response.body().getData().getNews_file().endsWith(".pdf")) {
                                CustomGlide.loadImageView(AddEditNewsLetter.this, System.getProperty("lions.server", "https://app-server.example/app/") + "activities/pdf_image?file=" + response.body().getData().getNews_file(), newsImage, progressBar);
                            }

                        } else {
                            // A record without an attachment shows the pin placeholder.
                            newsImage.setImageResource(R.drawable.district_pin);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewsLettersDetailModel> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                try {
                    // Exceptions raised while reporting the failure are dropped, so the callback
                    // ends quietly either way.
                    Utils.retroError(AddEditNewsLetter.this, t);
                } catch (Exception ignored) {
                }

            }
        });
    }


    /**
     * Builds a multipart insert request from the shared fields and the file at filePath. The
     * progress dialog cannot be cancelled, so the screen stays blocked until one of the callbacks
     * dismisses it.
     */
    public final void addNewsLetter() {

        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.setCancelable(false);
        progressDialog.show();

        MultipartBody.Part body = null;

        final File file = new File(filePath);
        // If filePath is empty or the file no longer exists, body stays null and the request goes
        // without a file part.
        if (file.exists()) {

            String type;
            RequestBody requestFile = null;
            // Used only for logging; the branch choice relies on fileTypeRemainder.
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            Log.d("addNewsLetters", ": ---------------> " + extension);

            // The extension is cut at the last dot of the full path, so "scan.final.pdf" gives
            // "pdf"; the comparisons below are case-sensitive.
            String fileType = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));
            String fileTypeRemainder = fileType.substring(1, fileType.length());
            Log.d("addNewsLetters", ": ---------------> " + fileTypeRemainder);

            // Picks the MIME type from that extension, so "gif" becomes image/gif. Anything
            // unmatched, including upper-case extensions, falls through to
            // application/octet-stream below.
            if (fileTypeRemainder.equals("pdf")) {
                type = "application/pdf";
                requestFile = RequestBody.create(MediaType.parse(type), file);
            } else if (fileTypeRemainder.equals("mp3")) {
                type = "audio/mpeg";
                requestFile = RequestBody.create(MediaType.parse(type), file);
            } else if (fileTypeRemainder.equals("mp4")) {
                type = "video/mp4";
                requestFile = RequestBody.create(MediaType.parse(type), file);
            } else if (fileTypeRemainder.equals("jpeg") || fileTypeRemainder.equals("jpg")) {
                type = "image/jpeg";
                requestFile = RequestBody.create(MediaType.parse(type), file);
            } else if (fileTypeRemainder.equals("png") || fileTypeRemainder.equals("gif")) {
                type = "image/" + fileTypeRemainder;
                requestFile = RequestBody.create(MediaType.parse(type), file);
            }

            if (requestFile != null) {
                // The part is named "photo" for every file type, PDFs included.
                body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
            } else {
                type = "application/octet-stream";
                requestFile = RequestBody.create(MediaType.parse(type), file);

                body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
            }


        }
        // Each text field goes as its own part typed multipart/form-data. Title and description
        // hold the values from the last passesValidation run.
        RequestBody reqTitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody reqDesc = RequestBody.create(MediaType.parse("multipart/form-data"), description);
        RequestBody reqDate = RequestBody.create(MediaType.parse("multipart/form-data"), date);

        NewslettersAPI newsAPI = WebServiceHelper.getRetrofitWithToken().create(NewslettersAPI.class);

        final Call<ResponseModel> call = newsAPI.insertNewsLetter(reqTitle, reqDesc, reqDate, body);

        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel> call, @NonNull Response<ResponseModel> response) {
                progressDialog.dismiss();

                // A missing body, such as on an HTTP error status, shows the HTTP message.
                // Otherwise the server message is shown, and only status "true" is labelled
                // Success, which is the label that makes showResult close the screen.
                if (response.body() == null) {
                    showResult("Error", response.message());
                } else if (response.body().getStatus().equals("true")) {
                    showResult("Success", response.body().getMessage());
                } else {
                    showResult("Error", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditNewsLetter.this, t);
                } catch (Exception ignored) {
                }

            }
        });
    }


    /**
     * Follows the same flow as addNewsLetter and adds the newsId part. Here the extension comes
     * from MimeTypeMap, and only pdf, jpeg/jpg, png and gif get a specific type, so mp3 and mp4
     * fall back to application/octet-stream. This progress dialog can be cancelled.
     */
    public final void updateNewsLetter() {

        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();

        MultipartBody.Part body = null;

        final File file = new File(filePath);
        // In edit mode filePath is empty unless a new file was picked. Without a new pick, body
        // stays null and only the text parts change.
        if (file.exists()) {

            String type;
            RequestBody requestFile = null;
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            Log.d("updateNewsLetters", ": ---------------> " + extension);

            if (extension.equals("pdf")) {
                type = "application/pdf";
                requestFile = RequestBody.create(MediaType.parse(type), file);
            } else if (extension.equals("jpeg") || extension.equals("jpg")) {
                type = "image/jpeg";
                requestFile = RequestBody.create(MediaType.parse(type), file);
            } else if (extension.equals("png") || extension.equals("gif")) {
                type = "image/" + extension;
                requestFile = RequestBody.create(MediaType.parse(type), file);
            }


            if (requestFile != null) {
                body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
            } else {
                type = "application/octet-stream";
                requestFile = RequestBody.create(MediaType.parse(type), file);

                body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
            }

        }

        // newsId is the value from the launching intent and tells the server which record to
        // overwrite.
        RequestBody reqNewsId = RequestBody.create(MediaType.parse("multipart/form-data"), newsId);
        RequestBody reqTitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody reqDesc = RequestBody.create(MediaType.parse("multipart/form-data"), description);
        RequestBody reqDate = RequestBody.create(MediaType.parse("multipart/form-data"), date);

        NewslettersAPI newsAPI = WebServiceHelper.getRetrofitWithToken().create(NewslettersAPI.class);

        final Call<ResponseModel> call = newsAPI.updateNewsLetters(reqNewsId, reqTitle, reqDesc, reqDate, body);

        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<ResponseModel> call, @NonNull Response<ResponseModel> response) {
                progressDialog.dismiss();

                if (response.body() == null) {
                    showResult("Error", response.message());
                } else if (response.body().getStatus().equals("true")) {
                    showResult("Success", response.body().getMessage());
                } else {
                    showResult("Error", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseModel> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                try {
                    Utils.retroError(AddEditNewsLetter.this, t);
                } catch (Exception ignored) {
                }

            }
        });
    }


    /**
     * Shows the message with an OK button; the title argument is compared but never displayed.
     * Only a title of exactly "Success" finishes the activity with RESULT_OK when OK is pressed.
     * Errors leave the form open with its values intact, ready for another save.
     */
    public final void showResult(final String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                if (title.equals("Success")) {

                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    AddEditNewsLetter.this.finish();

                }


            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, not only after creation.
        new InterNet().startStep1(this);
    }


    /**
     * Copies title and description from the inputs into the fields the senders read, then checks
     * them. The title is checked first, and the date only when a title exists, so at most one of
     * those two toasts shows. Add mode requires an attachment but not a description; edit mode
     * requires a description but no new file. An add with title and date but no file returns false
     * with one toast.
     */
    public final boolean passesValidation() {

        boolean titleValid = true, contentValid = true;

        boolean validate = true;

        this.title = titleInput.getText().toString();
        this.description = descriptionInput.getText().toString();

        // A title made only of spaces is not empty and passes.
        if (this.title.equals("")) {
            validate = false;
            titleValid = false;
            Toast.makeText(this, "Please enter Newsletter Title", Toast.LENGTH_SHORT).show();
        } else if (!date.equals("")) {
            titleValid = true;
        } else {
            validate = false;
            titleValid = false;
            Toast.makeText(this, "Please select Newsletter Date", Toast.LENGTH_SHORT).show();
        }
        if (!isEdit) {
            if (filePath.equals("")) {
                validate = false;
                contentValid = false;
                Toast.makeText(this, "Please select Image or Pdf", Toast.LENGTH_SHORT).show();
            }
        } else {
            // In add mode this check is skipped, so an empty description is sent as an empty part.
            if (description.equals("")) {
                validate = false;
                contentValid = false;
                Toast.makeText(this, "Please enter Description", Toast.LENGTH_SHORT).show();
            }
        }


        // Any failed check sets validate to false together with its own flag, so any single
        // failure makes the result false.
        return (titleValid && contentValid && validate);
    }
}
