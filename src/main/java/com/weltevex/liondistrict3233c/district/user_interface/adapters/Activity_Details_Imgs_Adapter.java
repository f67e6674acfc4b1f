/*
 * Shows one image per row for a list of ImagesItem. Each bind builds a request URL for a resize
 * endpoint with a fixed 700 by 450 size and the item's file path, logs that URL, and loads it with
 * Picasso into the row's ImageView, with a placeholder drawable shown until loading finishes. The
 * row count is the size of the list passed to the constructor, so a null list fails in
 * getItemCount.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.ImagesItem;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Activity_Gallery;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Activity_Details_Imgs_Adapter extends RecyclerView.Adapter<Activity_Details_Imgs_Adapter.MyViewHolder> {

    /**
     * Stored as the reference given by the caller; the row count and the image bound to each row
     * both come from it.
     */
    public List<ImagesItem> images;
    /**
     * Context for Picasso; it is declared as a plain Activity although the constructor takes the
     * gallery activity.
     */
    public Activity activity;
    public Picasso picasso;

    public Activity_Details_Imgs_Adapter(List<ImagesItem> images, Activity_Gallery mActivity) {
        this.activity = mActivity;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Picasso.with returns the library's shared instance for the application, so fetching it
        // on every bind does not create a new loader.
        picasso = Picasso.with(activity);

        // The list index comes from getAdapterPosition rather than from the position argument,
        // matching the load call below.
        Log.d("tag", "img_url : https://media.example/app/activities/" +
                "activity_resize_image?width=700&height=450&file=" + images.get(holder.getAdapterPosition()).getImagePath());

        // The file path is appended after the query parameters; only the path varies between rows.
        picasso.load("https://media.example/app/activities/" +
                "activity_resize_image?width=700&height=450&file=" + images.get(holder.getAdapterPosition()).getImagePath())
                .placeholder(R.drawable.image_not_found)
                .into(holder.iv_SAD_SERImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError() {

                    }
                });
    }

    public void imgPosition() {

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so layout params apply, but not attached, because
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.district_rowlayout_activity_details_images, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_SAD_SERImage)
        public ImageView iv_SAD_SERImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
