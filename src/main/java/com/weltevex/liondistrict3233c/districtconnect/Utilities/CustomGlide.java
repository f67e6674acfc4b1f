package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.weltevex.liondistrict3233c.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Glide loads of the Lions Connect images. A failed load shows the district pin. The variants with
 * a progress view (a CircleProgressBar or ProgressBar) show it until the load ends either way.
 */
public class CustomGlide {

    /**
     * CircleImageView cannot draw Glide's cross-fade, so the load is not animated.
     */
    public static void loadCircleImageView(Context context, String url, CircleImageView imageView) {
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.district_pin)
                .error(R.drawable.district_pin)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadCircleImageView(Context context, String url, CircleImageView imageView, final View progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .error(R.drawable.district_pin)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(hideWhenDone(progressBar))
                .into(imageView);
    }

    public static void loadImageView(Context context, String url, ImageView imageView, final View progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(url)
                .crossFade()
                .error(R.drawable.district_pin)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(hideWhenDone(progressBar))
                .into(imageView);
    }

    /**
     * For recycled rows: the view is transparent until the load ends, so it never shows the
     * picture of the row it was used for before.
     */
    public static void loadCustomImageView(Context context, String url, final CustomImageView imageView, final View progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        imageView.setAlpha(0.0f);
        Glide.with(context)
                .load(url)
                .crossFade()
                .error(R.drawable.district_pin)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setAlpha(1.0f);
                        // false lets Glide still apply the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setAlpha(1.0f);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Shows a copy scaled by thumbnail (e.g. 0.5 for half size) first, while the full image loads.
     */
    public static void loadCustomImageView(Context context, String url, CustomImageView imageView, float thumbnail) {
        Glide.with(context)
                .load(url)
                .thumbnail(thumbnail)
                .error(R.drawable.district_pin)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Hides the progress view when the load succeeds or fails. Returning false lets Glide set the
     * image or the error drawable as usual.
     */
    private static RequestListener<String, GlideDrawable> hideWhenDone(final View progressBar) {
        return new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        };
    }
}
