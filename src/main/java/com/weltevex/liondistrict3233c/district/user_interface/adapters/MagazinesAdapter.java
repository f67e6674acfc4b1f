/*
 * Lists magazines with one title per row and opens a magazine's link when its row is tapped.
 * getView names the row layout and getViewHolder wraps a row view in a holder. setData casts each
 * item to a magazine DataItem and passes it to the holder's bindData, which sets the title and
 * installs the click listener. The link is opened through the Activity passed to the constructor.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.magazines.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class MagazinesAdapter extends BaseRecyclerViewAdapter {

    /**
     * Starts the link viewer from the row click listeners, so it must be non-null before any row
     * is tapped.
     */
    public Activity activity;

    public MagazinesAdapter(Context context, String label, Activity activity, BaseAppCompatActivity baseActivity) {
        super(context);
        UiHelper.getDeviceWidthInPercentage(30);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * Items must be magazine DataItem objects; any other type throws ClassCastException at this
     * cast.
     */
    @Override
    public void setData(RecyclerView.ViewHolder holder, Object item, int position) {
        ((CustomViewHolder) holder).bindData((DataItem) item, position);
    }

    @Override
    public int getView() {
        return R.layout.district_adapter_magazines_layout;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textName)
        public XTextView textName;


        @BindView(R.id.ll_magazine_click)
        public LinearLayout ll_magazine_click;

        /**
         * Holds the item from the latest bind, so the click listener reads the current link even
         * after the holder is reused for another row.
         */
        public DataItem dataItem;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindData(DataItem dataItem, int position) {

            this.dataItem = dataItem;

            textName.setText(this.dataItem.getMagTitle());


            // Each bind replaces the previous listener, so a recycled row never opens the link of
            // an earlier item.
            ll_magazine_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The link string is parsed without any checks, and only a failure to find a
                    // handling app is caught.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(CustomViewHolder.this.dataItem.getMagMagLink())));
                    } catch (ActivityNotFoundException e) {
                        // No app can open this link.
                    }
                }
            });

        }


    }

    public interface onMainClick {
        void onMainClick(int position);
    }

}
