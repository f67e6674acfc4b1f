/*
 * Shows gift card images in a list, each card sized to half the list's height. Each bind loads the
 * card's image with Glide from Constant.IMAGE_CARD_URL plus the item's file name. The image stays
 * hidden and the card disabled until the load finishes. Only a successful load enables the card,
 * so the optional ItemClickListener hears only from cards whose image has loaded. A failed load
 * shows the district pin and leaves the card disabled.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomImageView;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGiftCards.DataItem;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;

public class WpCardsAdapter extends RecyclerView.Adapter<WpCardsAdapter.MyViewHolder> {

    public Activity activity;
    public ArrayList<DataItem> items;
    public ItemClickListener itemClickListener;

    public WpCardsAdapter(Activity activity, ArrayList<DataItem> items) {
        this.items = items;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomImageView cardImage;
        public CircleProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            cardImage = itemView.findViewById(R.id.img_gift_card);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Static, so it needs no adapter instance; view is the card that stays disabled while loading.
     * Alpha starts at 0 and goes to 1 in both callbacks, so the image shows only once the load has
     * finished.
     */
    public static void loadCustomImageView(Activity activity, String url, CustomImageView imgView, CircleProgressBar progressBar, View view)
    {
        progressBar.setVisibility(View.VISIBLE);
        view.setEnabled(false);
        view.setClickable(false);

        imgView.setAlpha(0.0f);
        Glide.with( activity )
                .load(url)
                .error(R.drawable.district_pin)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // On failure the district pin is set and the card stays disabled; returning
                    // false lets Glide go on with its own error handling.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        imgView.setAlpha(1.0f);
                        view.setEnabled(false);
                        view.setClickable(false);
                        imgView.setImageResource(R.drawable.district_pin);
                        return false;
                    }

                    // Returning false lets Glide put the drawable into imgView with the
                    // cross-fade.
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        imgView.setAlpha(1.0f);
                        view.setEnabled(true);
                        view.setClickable(true);
                        Log.d("onResourceReady","images load");
                        return false;
                    }
                })
                .into(imgView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // receives item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Disabled before the load starts, so a card reused from a loaded row cannot be clicked
        // while its new image is still loading.
        holder.itemView.setEnabled(false);
        // holder.getAdapterPosition() is used here and in the click, so the click reports the
        // item's position at the moment of the click.
        loadCustomImageView(activity, Constant.IMAGE_CARD_URL+items.get(holder.getAdapterPosition()).getCardimage(), holder.cardImage, holder.progressBar, holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setClickListener gives a listener.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_card_gift_single, parent, false);

        // The cast works because inflating with the parent gives the RecyclerView's layout params,
        // which extend MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Height is half the parent's height minus the top and bottom margins. For a 1000 px list
        // with 16 px margins, each card is 500 − 16 − 16 = 468 px.
        int screenHeight = parent.getHeight();
        layoutParams.height = (screenHeight / 2) - layoutParams.topMargin - layoutParams.bottomMargin;
        view.setLayoutParams(layoutParams);
        return new MyViewHolder(view);
    }
}
