/*
 * Lists programs as rows, each with a photo, a name and a description the user can expand and
 * collapse. setData casts each item to PItem. bindData fills the row, loads the photo into pImage
 * through Picasso and installs a click listener on the read-more container. The expanded state is
 * kept in the item's viewmore string, where "0" means collapsed and "1" means expanded. bindData
 * resets it to "0", so every rebind shows the short text again.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.programResponse.PItem;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PAdapter extends BaseRecyclerViewAdapter {

    /**
     * One Picasso instance, created from the adapter's context and shared by all holders for image
     * loads.
     */
    public Picasso picasso;
    public String label = "";


    public PAdapter(Context context) {
        super(context);
        picasso = Picasso.with(context);


        UiHelper.getDeviceWidthInPercentage(30);

        label = label;

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    /**
     * Items must be PItem objects; any other type throws ClassCastException here.
     */
    @Override
    public void setData(RecyclerView.ViewHolder holder, Object item, int position) {
        ((CustomViewHolder) holder).bindData((PItem) item, position);
    }

    @Override
    public int getView() {
        return R.layout.district_adapter_gov_program;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textName)
        public XTextView textName;

        @BindView(R.id.textDesc)
        public XTextView textDesc;

        @BindView(R.id.textDescFull)
        public XTextView textDescFull;

        @BindView(R.id.textDescReadMore)
        public XTextView textDescReadMore;

        @BindView(R.id.pImage)
        public ImageView pImage;

        @BindView(R.id.img_read)
        public ImageView img_read;

        @BindView(R.id.ll_main_read)
        public LinearLayout ll_main_read;


        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindData(PItem item, int position) {

            // Resetting to "0" keeps the flag matched to the collapsed views set below. Without
            // it, a row rebound after being expanded would show collapsed but hold "1", and the
            // first tap would only collapse it again.
            item.setViewmore("0");

            textName.setText(item.getProgName());
            textDesc.setText(item.getProgDesc());
            // Both text views get the same text; only which one is visible tells the collapsed
            // state from the expanded one.
            textDescFull.setText(item.getProgDesc());


            loadImage(pImage, item.getProgPhoto());

            textDescReadMore.setText("Read More");
            textDesc.setVisibility(View.VISIBLE);
            textDescFull.setVisibility(View.GONE);
            img_read.setImageResource(R.drawable.district_ic_arrow_down);

            // The listener captures this bind's item and replaces any earlier listener, so taps
            // always toggle the item currently shown.
            ll_main_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Example: the first tap on a freshly bound row sees "0", shows the full text
                    // with the up arrow and "Read Less", and stores "1". The next tap takes the
                    // else branch back to the short text. bindData sets the flag before this
                    // listener exists, so it is not null here.
                    if (item.getViewmore().equals("0")) {
                        textDescReadMore.setText("Read Less");

                        textDesc.setVisibility(View.GONE);
                        textDescFull.setVisibility(View.VISIBLE);

                        item.setViewmore("1");
                        img_read.setImageResource(R.drawable.district_ic_arrow_up);

                    } else {
                        item.setViewmore("0");

                        textDescReadMore.setText("Read More");

                        textDesc.setVisibility(View.VISIBLE);
                        textDescFull.setVisibility(View.GONE);

                        img_read.setImageResource(R.drawable.district_ic_arrow_down);


                    }

                }
            });

        }


        public void loadImage(ImageView imageView, String name) {
            // The photo name is appended to a fixed base path. The placeholder shows while the
            // image loads, and neither callback does anything.
            picasso.load("https://media.example/lion_ass/images/event/" + name).placeholder(R.drawable.district_pin).into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }


            });
        }
    }

}
