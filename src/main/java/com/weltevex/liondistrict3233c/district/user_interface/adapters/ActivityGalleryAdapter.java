/*
 * Shows one row per gallery activity, with its title, club name, formatted date, a horizontally
 * paged strip of its images with a pager indicator, and a description that can be expanded and
 * collapsed. The overrides supply the row layout, create a CustomViewHolder for each inflated row,
 * and pass each item, cast to DataItem, to the holder's bind method. bind rebuilds the image strip
 * and puts the description back into its collapsed state every time it runs. Expand state lives on
 * the item as the string "0" (collapsed) or "1" (expanded), and the click listener flips it.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Activity_Gallery;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class ActivityGalleryAdapter extends BaseRecyclerViewAdapter {

    /**
     * Passed to every nested images adapter created in bind.
     */
    public Activity_Gallery galleryActivity;
    /**
     * Used as the context for the nested layout manager and to format the activity date.
     */
    public BaseAppCompatActivity baseActivity;

    public ActivityGalleryAdapter(Activity_Gallery galleryActivity,
                                  BaseAppCompatActivity activity) {
        super(activity);
        this.galleryActivity = galleryActivity;
        this.baseActivity = activity;
    }

    @Override
    public int getView() {
        return R.layout.district_adpt_activity;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * Any item that is not a DataItem makes the cast throw a ClassCastException.
     */
    @Override
    public void setData(RecyclerView.ViewHolder holder, Object item, int position) {
        ((CustomViewHolder)holder).bind((DataItem) item, position);
    }

    /**
     * Inner class, so bind can reach the enclosing adapter's activities.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_SAD_Imgs) public RecyclerView rv_SAD_Imgs;
        @BindView(R.id.recyclerview_pager_indicator_horizontal) public IndefinitePagerIndicator recyclerview_pager_indicator_horizontal;
        @BindView(R.id.tvActTitle) public XTextView tvActTitle;
        @BindView(R.id.tvActClubName) public XTextView tvActClubName;
        @BindView(R.id.tvActDate) public XTextView tvActDate;
        @BindView(R.id.tv_desc_title) public XTextView tv_desc_title;
        @BindView(R.id.tv_desc) public XTextView tv_desc;
        @BindView(R.id.tv_read_more) public XTextView tv_read_more;
        @BindView(R.id.tv_read_less) public XTextView tv_read_less;

        /**
         * Replaced by a fresh adapter on every bind, so it always reflects the item bound last.
         */
        public Activity_Details_Imgs_Adapter imagesAdapter;

        /**
         * Created once per holder; bind attaches it to the same image list each time.
         */
        public SnapHelper snapHelper = new PagerSnapHelper();

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(DataItem item, int pos) {
            // A new horizontal layout manager is built for each bind, before the adapter is set.
            LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false);
            rv_SAD_Imgs.setLayoutManager(layoutManager);
            imagesAdapter = new Activity_Details_Imgs_Adapter(item.getImages(), getGalleryActivity());
            rv_SAD_Imgs.setAdapter(imagesAdapter);
            // Attached after the images adapter is set, so the indicator tracks this item's image
            // list.
            recyclerview_pager_indicator_horizontal.attachToRecyclerView(rv_SAD_Imgs);
            recyclerview_pager_indicator_horizontal.setHovered(false);
            recyclerview_pager_indicator_horizontal.setVisibility(View.VISIBLE);
            // Snapping makes a swipe settle on a single image, page by page.
            snapHelper.attachToRecyclerView(rv_SAD_Imgs);

            // Forces the collapsed state on every bind, so a recycled row never shows an expanded
            // description left over from an earlier item or an earlier bind.
            item.setViewmore("0");
            tv_read_more.setText("Read More");
            tv_desc.setVisibility(View.GONE);
            tv_desc_title.setVisibility(View.GONE);

            tvActTitle.setText(item.getActivityTitle());
            tvActClubName.setText(item.getClubName());
            tvActDate.setText(baseActivity.receiveDateDDMMYYYY(item.getActivityDate()));
            // The text is set even while hidden, so expanding only needs a visibility change.
            tv_desc.setText(item.getActivityDescription());

            tv_read_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag was set to "0" in bind, so it is non-null when the row is first
                    // clicked; "0" expands and any other value collapses. Example: the first tap
                    // sets "1" and shows the description, the second sets "0" and hides it again.
                    if(item.getViewmore().equals("0")){
                        tv_read_more.setText("Read Less");
                        tv_desc.setVisibility(View.VISIBLE);
                        tv_desc_title.setVisibility(View.VISIBLE);
                        item.setViewmore("1");
                    }else {
                        tv_read_more.setText("Read More");
                        tv_desc.setVisibility(View.GONE);
                        tv_desc_title.setVisibility(View.GONE);
                        item.setViewmore("0");
                    }
                }
            });
        }
    }

    /**
     * Gives bind the gallery activity it passes to each images adapter.
     */
    private Activity_Gallery getGalleryActivity(){
        return galleryActivity;
    }
}
