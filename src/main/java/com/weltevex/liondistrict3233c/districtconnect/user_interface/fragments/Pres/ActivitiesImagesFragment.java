/*
 * Keeps one photo list for an activity being added or edited, and sends it to the server together
 * with the basic detail fields. The list is shared with PhotoAdapter: a pick appends a local file,
 * and a row's remove button deletes its entry and, for a server photo, records the id in
 * removedImageIds. Adding runs through a permission check with request code 23, then the image
 * picker with request code 11, and ends in onActivityResult. Saving runs collectBasicDetail first
 * and calls saveActivity only when that returns true. The host must be an
 * AddEditActivitiesActivity, which supplies basicActDetail, activityId and the pager.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.RealPathUtils;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityInsertSuccessModel;
import com.weltevex.liondistrict3233c.districtconnect.model.PhotoImgModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.google.android.material.snackbar.Snackbar;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Images" tab of AddEditActivitiesActivity. It holds up to five photos and saves the whole
 * activity: the fields are read from the basic detail fragment, and the request is an insert, or
 * an update of the host's activityId in edit mode. It uses the image step of the goal ranking
 * layout, with the detail part and the back button hidden.
 */
@SuppressLint("ValidFragment")
public class ActivitiesImagesFragment extends Fragment {

    /**
     * The no-argument constructor leaves this false and basicDetailFragment null; only the
     * two-argument constructor sets both.
     */
    public boolean editMode = false;
    public ActivitiesBasicDetailFragment basicDetailFragment;

    public RecyclerView imagesList;
    public ImageView addImageButton;
    public TextView saveButton;
    public ArrayList<PhotoImgModel> photos;
    /**
     * Ids of server photos removed in this screen, sent with the update so the server drops them.
     */
    public ArrayList<String> removedImageIds;
    public PhotoAdapter photoAdapter;

    public ActivitiesImagesFragment() {
    }

    /**
     * In edit mode the photos of the host's basicActDetail are listed first.
     */
    public ActivitiesImagesFragment(boolean editMode, ActivitiesBasicDetailFragment basicDetailFragment) {
        this.editMode = editMode;
        this.basicDetailFragment = basicDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goal_ranking, null);
        bindViews(view);
        return view;
    }

    /**
     * Throws ClassCastException when the host is any other activity type, and gives null once the
     * fragment is detached.
     */
    public final AddEditActivitiesActivity getAddEditActivity() {
        return (AddEditActivitiesActivity) getActivity();
    }

    public final void bindViews(View view) {
        view.findViewById(R.id.sc_detail).setVisibility(View.GONE);
        view.findViewById(R.id.btnBack).setVisibility(View.GONE);
        view.findViewById(R.id.rr_image).setVisibility(View.VISIBLE);

        imagesList = view.findViewById(R.id.recyclerView);
        addImageButton = view.findViewById(R.id.btnAddImage);
        saveButton = view.findViewById(R.id.btnNext);
        // The layout's next button is reused as the save button.
        saveButton.setText("Save");

        // Both lists are made fresh each time the view is built. A rebuilt view therefore starts
        // again from the host's photos and has no recorded removals.
        photos = new ArrayList<>();
        removedImageIds = new ArrayList<>();
        // In add mode, or when the host's detail has no photo list, the list starts empty.
        if (editMode && getAddEditActivity().basicActDetail.photo != null) {
            photos.addAll(getAddEditActivity().basicActDetail.photo);
        }
        // The adapter gets this same list object, so removals in the adapter and additions in
        // onActivityResult change one shared list.
        photoAdapter = new PhotoAdapter(getActivity(), photos);
        imagesList.setAdapter(photoAdapter);

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count includes photos already on the server.
                if (photos.size() == 5) {
                    Snackbar.make(v, "Add Maximum 5 images", Snackbar.LENGTH_LONG).show();
                } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Asked through the fragment, so the answer comes back to
                    // onRequestPermissionsResult here.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 23);
                } else {
                    // Request code 11 is the one onActivityResult checks for.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 11);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is sent only after every required field is present.
                if (collectBasicDetail(v)) saveActivity();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant the picker opens at once; a denial does nothing.
        if (requestCode == 23 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Uses the same request code 11 as the button, so this pick also ends in
            // onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 11);
        }
    }

    /**
     * Adds the picked image as a new photo, that is one with an empty image_id. An image larger
     * than 1280x720 on both sides is first compressed to fit that size as JPEG at quality 75.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            // getData holds the content Uri of the picked image. RealPathUtils turns it into a
            // file path, and null means no path could be found.
            Uri uri = data.getData();
            String picturePath = RealPathUtils.getRealPathFromURI_BelowAPI11(getActivity(), uri);
            if (picturePath == null) {
                Utils.showDialog(getActivity(), "Unable to read the selected image", "error");
                return;
            }

            File actualFile = new File(picturePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the image size is decoded into outWidth and outHeight; no bitmap is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(actualFile.getAbsolutePath(), options);
            // Both sides must exceed the limit. A 1920x1080 photo is compressed, while a 1000x2000
            // portrait is not, because its width of 1000 is not over 1280.
            if (options.outHeight > 720 && options.outWidth > 1280) {
                File compressedImageFile = new Compressor.Builder(getActivity())
                        .setMaxWidth(1280)
                        .setMaxHeight(720)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .build()
                        .compressToFile(actualFile);
                // The compressed copy replaces the picked path, so that copy is what gets listed
                // and uploaded.
                picturePath = compressedImageFile.getAbsolutePath();
            }
            PhotoImgModel img = new PhotoImgModel();
            img.setImage_path(picturePath);
            photos.add(img);
            // Refreshes every row rather than only the added one.
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the basic detail inputs into that fragment's str fields. The type, title, date and
     * city are required: the first one missing is reported and the pager goes back to the basic
     * detail page.
     */
    public final boolean collectBasicDetail(View view) {
        ActivitiesBasicDetailFragment basic = basicDetailFragment;
        // All seven inputs are copied even when validation fails, so the str fields always hold
        // the latest text.
        basic.strTitle = basic.edtTitle.getText().toString();
        basic.strDesc = basic.edtDescription.getText().toString();
        basic.strNumofMem = basic.edtNumOfMem.getText().toString();
        basic.strHours = basic.edtHours.getText().toString();
        basic.strNumOfPeoBenifited = basic.edtNumOfBenefied.getText().toString();
        basic.strFundRaised = basic.edtFundRaisd.getText().toString();
        basic.strFundDonated = basic.edtFundDonated.getText().toString();

        String message = "";
        // activTypeId, strDate and cityId are set by the basic detail fragment and must be
        // non-null here. Only the title is trimmed, so a title of three spaces counts as missing,
        // while the other three fail only when exactly empty.
        if (basic.activTypeId.equals(""))
            message = "Please Select Type";
        else if (basic.strTitle.trim().equals(""))
            message = "Please Enter Activity Title";
        else if (basic.strDate.equals(""))
            message = "Please Enter Date";
        else if (basic.cityId.equals(""))
            message = "Please Select City";

        // An empty message means all four checks passed.
        if (message.equals("")) return true;

        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        // Page 0 of the host's pager is the basic detail page, so the user lands where the field
        // can be fixed.
        getAddEditActivity().viewPager.setCurrentItem(0);
        return false;
    }

    public static RequestBody textPart(String value) {
        // Wraps one text field as its own form part; saveActivity builds one of these per field.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Only new photos whose file still exists are sent, under "image[]" on insert and
     * "new_image[]" on update. On a "true" status the host finishes with RESULT_OK.
     */
    public final void saveActivity() {
        ActivitiesBasicDetailFragment basic = basicDetailFragment;
        // The part name is the only upload difference between the two modes. For example, an
        // update with two new photos sends two "new_image[]" parts.
        String imageField = editMode ? "new_image[]" : "image[]";

        List<MultipartBody.Part> imageParts = new ArrayList<>();
        for (PhotoImgModel photo : photos) {
            // A non-empty image_id marks a photo already on the server, which is not uploaded
            // again; getImage_id must be non-null.
            if (!photo.getImage_id().equals("")) continue;
            File file = new File(photo.getImage_path());
            // A file that has disappeared since it was picked is skipped without notice, and the
            // save goes ahead without it.
            if (file.exists()) {
                // The media type follows the file name's extension. "a.jpg" and "a.jpeg" go as
                // image/jpeg, "a.png" as image/png, and anything else, such as "a.webp", as
                // application/octet-stream.
                String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                RequestBody requestFile;
                if (extension.equals("jpeg") || extension.equals("jpg")) {
                    requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                } else if (extension.equals("png") || extension.equals("gif")) {
                    requestFile = RequestBody.create(MediaType.parse("image/" + extension), file);
                } else {
                    requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                }
                imageParts.add(MultipartBody.Part.createFormData(imageField, file.getName(), requestFile));
            }
        }
        // With no new photos this array is empty, and the request still carries the text fields.
        MultipartBody.Part[] images = imageParts.toArray(new MultipartBody.Part[0]);

        RequestBody title = textPart(basic.strTitle);
        RequestBody desc = textPart(basic.strDesc);
        RequestBody date = textPart(basic.strDate);
        RequestBody numOfMem = textPart(basic.strNumofMem);
        RequestBody hours = textPart(basic.strHours);
        RequestBody typeId = textPart(basic.activTypeId);
        RequestBody numOfBenefited = textPart(basic.strNumOfPeoBenifited);
        RequestBody fundRaised = textPart(basic.strFundRaised);
        RequestBody fundDonated = textPart(basic.strFundDonated);
        RequestBody cityId = textPart(basic.cityId);

        // Both calls come from the same token-bearing ActivityAPI; edit mode picks the update
        // call, otherwise the insert call.
        ActivityAPI activityAPI = WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class);
        Call<ActivityInsertSuccessModel> call;
        if (editMode) {
            // Ids are sent as integers, as the update call declares them.
            ArrayList<Integer> removedIds = new ArrayList<>();
            for (String id : removedImageIds) {
                // Each id must be a decimal integer. Otherwise Integer.valueOf throws
                // NumberFormatException before any request is sent.
                removedIds.add(Integer.valueOf(id));
            }
            call = activityAPI.activityUpdate(title, desc, date, numOfMem, hours, typeId, numOfBenefited,
                    fundRaised, fundDonated, cityId, textPart(getAddEditActivity().activityId), removedIds, images);
        } else {
            call = activityAPI.activityInsert(title, desc, date, numOfMem, hours, typeId, numOfBenefited,
                    fundRaised, fundDonated, cityId, images);
        }

        // The dialog opens only after the call is built, and each callback dismisses it first.
        final Dialog progress = Utils.dialogProgress(getActivity());
        progress.show();
        call.enqueue(new Callback<ActivityInsertSuccessModel>() {
            @Override
            public void onResponse(Call<ActivityInsertSuccessModel> call, Response<ActivityInsertSuccessModel> response) {
                progress.dismiss();
                // Once the fragment is detached there is no activity to report to, so the response
                // is ignored.
                if (getActivity() == null) return;
                // Retrofit leaves the body null for a response outside the 2xx range;
                // response.message() then holds the HTTP status text.
                if (response.body() == null) {
                    Utils.showDialog(getActivity(), response.message(), "error");
                } else if (response.body().getStatus().equals("true")) {
                    // RESULT_OK with an empty intent tells the caller that the save succeeded,
                    // just before this screen closes.
                    getActivity().setResult(Activity.RESULT_OK, new Intent());
                    getActivity().finish();
                } else {
                    // A status other than "true" shows the server's own message and keeps the
                    // screen open for another try.
                    Utils.showDialog(getActivity(), response.body().getMessage(), "error");
                }
            }

            @Override
            public void onFailure(Call<ActivityInsertSuccessModel> call, Throwable t) {
                progress.dismiss();
                try {
                    // Any exception while reporting the error is dropped.
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem gives null when the menu has no logout item; that exception is ignored.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needed for onPrepareOptionsMenu above to be called for this fragment.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    /**
     * Shows server photos and newly picked local files in one list, each with a remove button.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ImageViewHolder> {
        /**
         * The same list object as the fragment's photos, so every change here is seen by
         * saveActivity.
         */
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
                photoView = itemView.findViewById(R.id.imgChoose);
                loadingBar = itemView.findViewById(R.id.progressBar);
            }
        }

        /**
         * An image_path that exists as a local file was picked here; any other is a server file
         * name, loaded through the resize endpoint.
         */
        @Override
        public void onBindViewHolder(@NonNull final ImageViewHolder holder, final int position) {
            final PhotoImgModel photo = photoList.get(position);
            File sourcePath = new File(photo.getImage_path());
            // A path that was just picked on the device loads from disk. A bare server file name
            // has no such local file, so it goes to the endpoint instead.
            if (sourcePath.exists()) {
                Glide.with(hostActivity)
                        .load(sourcePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.photoView);
            } else {
                // Asks the server for a 700x450 copy; loadingBar is passed along with the target
                // view.
                CustomGlide.loadImageView(hostActivity, "https://api.districtconnect.example/era/activities/activity_resize_image?width=700&height=450&file=" + photo.getImage_path(), holder.photoView, holder.loadingBar);
            }

            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a server photo has an id to report; a new one is just dropped.
                    if (!photo.getImage_id().equals("")) {
                        // Kept until the view is rebuilt, and sent with the next update.
                        removedImageIds.add(photo.getImage_id());
                    }
                    // position was captured at bind time. notifyDataSetChanged rebinds the rows,
                    // so each listener is set again with its current position.
                    photoList.remove(position);
                    notifyDataSetChanged();
                    Snackbar.make(view, "Remove Image", Snackbar.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }
    }
}
