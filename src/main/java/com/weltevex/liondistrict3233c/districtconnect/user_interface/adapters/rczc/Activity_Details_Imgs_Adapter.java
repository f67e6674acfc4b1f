/*
 * Shows a list of images, each loaded with Glide from baseUrl followed by the item string. Each
 * row's progress bar is hidden when the load ends, whether it succeeds or fails. On failure the
 * pin drawable is put in the row instead. The row views are attached by ButterKnife in the
 * holder's constructor.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.weltevex.liondistrict3233c.R;

import java.util.List;

public class Activity_Details_Imgs_Adapter extends RecyclerView.Adapter<Activity_Details_Imgs_Adapter.MyViewHolder> {
    private List<String> items;
    private Activity activity;
    /**
     * Joined to each item with no separator added. For example, "base/" plus "pic.jpg" gives
     * "base/pic.jpg", but "base" plus "pic.jpg" gives "basepic.jpg".
     */
    private String baseUrl;

    public void imgPosition(){

    }

    public Activity_Details_Imgs_Adapter(List<String> items, Activity activity, String baseUrl) {
        this.items = items;
        this.activity = activity;
        this.baseUrl = baseUrl;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_activity_details_images, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The index comes from the holder's adapter position, which matches position while the row
        // is being bound.
        Glide.with(activity).load(baseUrl+items.get(holder.getAdapterPosition()))
                .error(R.drawable.district_pin)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String o, Target<GlideDrawable> target, boolean b) {
                        holder.pgb_SAD_SERImage.setVisibility(View.GONE);
                        holder.iv_SAD_SERImage.setImageResource(R.drawable.district_pin);
                        // Returning false lets Glide carry on with its own handling, including the
                        // .error drawable.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String o, Target<GlideDrawable> target, boolean b, boolean b1) {
                        holder.pgb_SAD_SERImage.setVisibility(View.GONE);
                        // Returning false lets Glide put the loaded drawable into the image view.
                        return false;
                    }
                }).into(holder.iv_SAD_SERImage);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.iv_SAD_SERImage)
       ImageView iv_SAD_SERImage;
        @BindView(R.id.pgb_SAD_SERImage)
       ProgressBar pgb_SAD_SERImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // Activity_Details_Imgs_Adapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
