/*
 * Supplies ViewPager pages for a list of photos, one page per PhotoImgModel. Each page is inflated
 * from viewpager_imageview. Its image is loaded through CustomGlide, behind a progress spinner,
 * from a URL built from a fixed base and the photo's image path. The page view itself is returned
 * as the page key, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Pres;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.model.PhotoImgModel;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {
    public ArrayList<PhotoImgModel> photos;
    public LayoutInflater inflater;
    public Activity activity;

    public CustomPagerAdapter(Activity activity, ArrayList<PhotoImgModel> photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // The count follows the list size, so list changes reach the pager only after
        // notifyDataSetChanged.
        return photos.size();
    }

    /**
     * The container must be a ViewPager, because the new page is added to it after a cast to that
     * type.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoImgModel photo = photos.get(position);

        // The inflater is fetched again for every page. The field only keeps the latest one.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.viewpager_imageview, container, false);

        ImageView imgViewPagerImage = view.findViewById(R.id.imgViewPagerImage);
        CircleProgressBar progressBar = view.findViewById(R.id.progressBar);

        String imgURL = "https://district-connect.example/era/activities/activity_resize_image?width=700&height=450&file=" + photo.getImage_path();
        CustomGlide.loadImageView(activity, imgURL, imgViewPagerImage, progressBar);

        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
