/*
 * Shows a paged, filterable list of service activities in a RecyclerView, with an optional loading
 * row at the end. items is what the list displays and allItems is the full set: addItems,
 * addLoading, removeLoading and clear change them, and ActivityFilter rebuilds items from
 * allItems. Each bind of a normal row creates the API client and the progress dialog.
 * activityLike, activityDisLike and ShareImageTask then read those shared fields, so they rely on
 * a row having been bound first. Sharing reads the row's title and club name, downloads the image
 * on a background thread, saves it as a PNG and opens a send chooser.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.adapters;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.api.Club_Member_API;
import com.weltevex.liondistrict3233c.club.models.ResponseModel;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.DataItem;
import com.weltevex.liondistrict3233c.club.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Service_Activity_DetailsActivity;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.SocialLoginActivity;
import com.weltevex.liondistrict3233c.club.utils.LionsConstants;
import com.weltevex.liondistrict3233c.club.utils.LionsDialogs;
import com.weltevex.liondistrict3233c.club.utils.Utils;
import com.weltevex.liondistrict3233c.club.views.GifImageView;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.google.firebase.auth.FirebaseUser;
import com.makeramen.roundedimageview.RoundedImageView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows come from items. While isLoading is true, the last element is an empty placeholder shown as
 * a loading row. Filtering replaces items with the result list; allItems keeps every row.
 */
public class Service_Activity_Adapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder to choose the row
     * layout.
     */
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    public boolean isLoading = false;
    public FragmentActivity activity;
    public List<DataItem> items;
    public List<DataItem> allItems;
    public ActivityFilter activityFilter;
    /**
     * Assigned on each normal row bind; null until one row has been bound.
     */
    public Club_Member_API memberApi;
    /**
     * Replaced by a new dialog on every bind, so callers keep their own reference to the dialog
     * they showed.
     */
    public Dialog progressDialog;

    public Service_Activity_Adapter(List<DataItem> items, FragmentActivity activity) {
        super();
        this.activityFilter = new ActivityFilter();
        this.activity = activity;

        this.items = items;
        // Both fields point to one list object at first, so adding to items also adds to allItems
        // until a filter assigns items a new list.
        this.allItems = items;

    }

    /**
     * Sends the dislike. On a successful HTTP reply the count drops by one, the buttons swap and
     * the row's item keeps both for its next bind. Otherwise only the dialog is dismissed, and count
     * and buttons stay. textView must hold an integer string, or parseInt throws
     * NumberFormatException.
     */
    public void activityDisLike(String activityid, String memberid, TextView textView, LinearLayout like, LinearLayout removelike) {

        // Kept locally because a later bind may replace progressDialog before the reply arrives;
        // dismissing this reference closes the dialog that was actually shown.
        final Dialog shownDialog = progressDialog;
        shownDialog.show();
        Call<ResponseModel> userLikeCall = memberApi.dislikeActivity(activityid, memberid);
        userLikeCall.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                shownDialog.dismiss();
                if (!response.isSuccessful()) return;
                textView.setText((Integer.parseInt(textView.getText().toString()) - 1) + "");
                // The filtered list holds the same DataItem objects as allItems, so this update is
                // also seen in the full list.
                for (DataItem item : items) {
                    if (activityid.equals(item.getActivityId())) {
                        item.setLikes(textView.getText().toString());
                        item.setIslike("0");
                    }
                }
                // The swap depends on which button is visible now, not on the reply body.
                if (removelike.getVisibility() == View.VISIBLE) {
                    like.setVisibility(View.VISIBLE);
                    removelike.setVisibility(View.GONE);
                } else {
                    like.setVisibility(View.GONE);
                    removelike.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                shownDialog.dismiss();
            }
        });
    }

    /**
     * Mirror of activityDisLike: the count rises by one ("12" becomes "13") and the buttons swap
     * on a successful HTTP reply.
     */
    public void activityLike(String activityid, String memberid, TextView textView, LinearLayout like, LinearLayout removelike) {
        final Dialog shownDialog = progressDialog;
        shownDialog.show();
        Call<ResponseModel> userLikeCall = memberApi.likeActivity(activityid, memberid);
        userLikeCall.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                shownDialog.dismiss();
                if (!response.isSuccessful()) return;

                textView.setText((Integer.parseInt(textView.getText().toString()) + 1) + "");
                // Changes the matching DataItem objects, so a rebind after scrolling shows the new
                // count and button state.
                for (DataItem item : items) {
                    if (activityid.equals(item.getActivityId())) {
                        item.setLikes(textView.getText().toString());
                        item.setIslike("1");
                    }
                }
                // Toggles on the current visibility: a visible like button is hidden and the
                // dislike button shown.
                if (like.getVisibility() == View.VISIBLE) {
                    like.setVisibility(View.GONE);
                    removelike.setVisibility(View.VISIBLE);
                } else {
                    like.setVisibility(View.VISIBLE);
                    removelike.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                shownDialog.dismiss();
            }
        });
    }


    public void addItems(List<DataItem> postItems) {
        // After a filter the two lists differ, so each needs the new rows; when they are the same
        // object, one addAll covers both. Example: 3 of 10 rows shown, adding 5 gives items 8 and
        // allItems 15; unfiltered, 10 plus 5 gives one list of 15.
        if (items != allItems) allItems.addAll(postItems);
        items.addAll(postItems);
        notifyDataSetChanged();
    }

    public void addLoading() {
        isLoading = true;
        // An empty DataItem is the loading placeholder; with 20 rows it becomes index 20, and the
        // insertion is reported there.
        items.add(new DataItem());
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        // When both fields are one list, the second clear has nothing left to remove.
        allItems.clear();
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return activityFilter;
    }

    public DataItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {

        // A null list is shown as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets the loading type while isLoading holds. Example: 21 rows
        // with loading on gives type 0 at position 20 and type 1 elsewhere.
        return isLoading ? (position == items.size() - 1 ?
                VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL) : VIEW_TYPE_NORMAL;
    }

    public void removeLoading() {
        try {
            // Cleared before the removal so getItemViewType no longer marks the new last row as
            // loading.
            isLoading = false;
            // On an empty list this is -1, and getItem throws IndexOutOfBoundsException, which the
            // catch below prints.
            int position = items.size() - 1;
            DataItem item = getItem(position);
            if (item != null) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //two methods for diffrent view based on view type
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        Log.d("onCreateViewHolder", ": -->" + viewType);
        switch (viewType) {


            case VIEW_TYPE_LOADING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressloading, parent, false);
                return new ProgressHolder(view);
            case VIEW_TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_activity_default_rowlayout_guest, parent, false);
                return new ViewHolder(view);
            default:

                // getItemViewType only returns the two constants above, so it never produces this
                // branch.
                return null;
        }


    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {

        // Dispatches to the holder type chosen in onCreateViewHolder, either a content row or the
        // loading row.
        viewHolder.onBind(position);
    }

    public final void shareImage(String imageURL) {

        // The download and file write run in the task's background step, off the UI thread.
        new ShareImageTask().execute(imageURL);
    }

    /**
     * Set by a row's share click just before shareImage and read in onPostExecute. A null title or
     * club name on the clicked item leaves the previous value in place.
     */
    public String shareTitle = "";
    public String shareClubName = "";

    public class ViewHolder extends BaseViewHolder {

        @BindViews({R.id.tv_DB_SER_ActivityF_Id, R.id.tv_DB_SER_ActivityF_Name, R.id.tv_DB_SER_ActivityF_Date})
        public List<LionsClub_TextView> muliRegularTvList;


        @BindView(R.id.ll_ad)
        public LinearLayout ll_ad;
        @BindView(R.id.iv_DB_SER_ActivityF_Image)
        public RoundedImageView iv_DB_SER_ActivityF_Image;
        @BindView(R.id.pgb_DB_SER_ActivityF_Image)
        public ProgressBar pgb_DB_SER_ActivityF_Image;
        @BindView(R.id.ll_DB_SER_ActivityF_like)
        public LinearLayout ll_DB_SER_ActivityF_like;
        @BindView(R.id.ll_DB_SER_ActivityF_dislike)
        public LinearLayout ll_DB_SER_ActivityF_dislike;
        @BindView(R.id.ll_DB_SER_ActivityF_share)
        public LinearLayout ll_DB_SER_ActivityF_share;
        @BindView(R.id.tv_DB_SER_ActivityF_like_count)
        public TextView tv_DB_SER_ActivityF_like_count;
        @BindView(R.id.tv_club_name)
        public TextView tv_club_name;
        @BindView(R.id.rr_like)
        public RelativeLayout rr_like;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


        @Override
        public void clear() {

        }

        @Override
        public void onBind(final int position) {
            super.onBind(position);
            // Builds a token-carrying API client on every bind and stores it in the adapter field
            // that activityLike and activityDisLike use.
            memberApi = WebServiceHelper.getRetrofitWithToken().create(Club_Member_API.class);
            LionsDialogs lionsDialogs = new LionsDialogs();
            progressDialog = lionsDialogs.preLoader(activity);
            // every third row shows the ad block
            if ((position + 1) % 3 == 0) {
                // (position + 1) % 3 == 0 holds at positions 2, 5 and 8, which are the 3rd, 6th
                // and 9th rows.
                ll_ad.setVisibility(View.VISIBLE);

            } else {
                ll_ad.setVisibility(View.GONE);

            }


            // The count is shown as stored; the like and dislike callbacks later parse this text
            // as an integer.
            tv_DB_SER_ActivityF_like_count.setText(items.get(position).getLikes());

            // "1" means the member already liked the item, so the dislike button is shown. Any
            // other value shows the like button.
            if (items.get(position).getIslike().equals("1")) {
                ll_DB_SER_ActivityF_like.setVisibility(View.GONE);
                ll_DB_SER_ActivityF_dislike.setVisibility(View.VISIBLE);
            } else {
                ll_DB_SER_ActivityF_like.setVisibility(View.VISIBLE);
                ll_DB_SER_ActivityF_dislike.setVisibility(View.GONE);
            }

            int cid = Integer.parseInt(items.get(position).getActivityId());

            muliRegularTvList.get(0).setText(items.get(getAdapterPosition()).getActivityId() + "");
            muliRegularTvList.get(1).setText(items.get(getAdapterPosition()).getActivityTitle());
            tv_club_name.setText(items.get(getAdapterPosition()).getClubName());

            String dateStr = Utils.dateFormat(items.get(getAdapterPosition()).getActivityDate());

            muliRegularTvList.get(2).setText(dateStr);

            // The base address comes from the "lions.server" system property, or a built-in
            // default. The image is then requested through the resize endpoint at 700 by 450 with
            // the item's image path, and district_pin is the error image.
            Glide.with(activity).
                    load(System.getProperty("lions.server", "https://media.example/") + "activities/activity_resize_image?width=700&height=450&file=" + items.get(position).getImagePath()).
                    error(R.drawable.district_pin).
                    listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFirstResource) {
                            // The spinner is hidden on failure as well as on success. Returning
                            // false lets Glide go on to apply the error drawable.
                            pgb_DB_SER_ActivityF_Image.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false lets Glide set the loaded image into the view
                            // itself.
                            pgb_DB_SER_ActivityF_Image.setVisibility(View.GONE);
                            return false;
                        }
                    }).
                    into(iv_DB_SER_ActivityF_Image);


            iv_DB_SER_ActivityF_Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(activity, Service_Activity_DetailsActivity.class);
                    // The activity id is passed as an int, so it must parse as one; the row is
                    // read from the adapter position at click time.
                    intent.putExtra("ACTIVITYID", Integer.parseInt(items.get(getAdapterPosition()).getActivityId()));
                    activity.startActivity(intent);
                }
            });


            // This handler reads the row through the position captured when the row was bound,
            // unlike the other click handlers.
            ll_DB_SER_ActivityF_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (items.get(position).getActivityTitle() != null) {
                        shareTitle = items.get(position).getActivityTitle();
                    }
                    if (items.get(position).getClubName() != null) {
                        shareClubName = items.get(position).getClubName();
                    }

                    // Sharing starts only for a non-null, non-empty image path. Otherwise the
                    // click only updates shareTitle and shareClubName.
                    if (items.get(position).getImagePath() != null) {
                        String imageFullPath = "";
                        if (!items.get(position).getImagePath().equals("")) {
                            // Same resize URL as the displayed image, so the shared picture
                            // matches what the row shows.
                            imageFullPath = System.getProperty("lions.server", "https://media.example/") + "activities/activity_resize_image?width=700&height=450&file=" + items.get(position).getImagePath();
                            shareImage(imageFullPath);
                        }
                    }

                }
            });

            ll_DB_SER_ActivityF_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null user opens the social login screen for a result with REQCODE_SOCIAL;
                    // otherwise the user's uid is sent as the member id.
                    FirebaseUser firebaseUser = Utils.isFcmLogin();
                    if (firebaseUser == null) {
                        activity.startActivityForResult(new Intent(activity, SocialLoginActivity.class), LionsConstants.REQCODE_SOCIAL);
                    } else {
                        // This row's count view and buttons are passed in so the async callback
                        // updates this row.
                        activityLike(items.get(getAdapterPosition()).getActivityId(), firebaseUser.getUid(), tv_DB_SER_ActivityF_like_count, ll_DB_SER_ActivityF_like, ll_DB_SER_ActivityF_dislike);
                    }
                }
            });
            ll_DB_SER_ActivityF_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FirebaseUser firebaseUser = Utils.isFcmLogin();
                    if (firebaseUser == null) {
                        activity.startActivityForResult(new Intent(activity, SocialLoginActivity.class), LionsConstants.REQCODE_SOCIAL);
                    } else {
                        activityDisLike(items.get(getAdapterPosition()).getActivityId(), firebaseUser.getUid(), tv_DB_SER_ActivityF_like_count, ll_DB_SER_ActivityF_like, ll_DB_SER_ActivityF_dislike);
                    }
                }
            });


        }
    }

    public final Uri saveBitmap(Bitmap bitmap) {
        Uri uri = null;
        try {

            // The file goes in the app's external pictures directory, and the timestamp in its
            // name keeps repeated shares from overwriting each other.
            File file = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this.activity, "com.weltevex.liondistrict3233c.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }

        } catch (IOException e) {
            // An IOException leaves uri null, and null is returned.
            e.printStackTrace();
        }
        return uri;

    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * The same dialog reference links the show and the dismiss.
     */
    public class ShareImageTask extends AsyncTask<String, Void, Uri> {
        public Bitmap bitmap;
        public URL imageUrl;
        public Uri resultUri;
        private Dialog shownDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            shownDialog = progressDialog;
            shownDialog.show();
        }

        @Override
        public Uri doInBackground(String... strings) {

            try {
                // Only the first argument is used, the full image URL.
                imageUrl = new URL(strings[0]);
                // try-with-resources closes the stream. decodeStream returns null for data it
                // cannot decode, and then no file is written.
                try (InputStream in = imageUrl.openConnection().getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap != null) {
                    resultUri = saveBitmap(bitmap);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }


            // Stays null when the download, decode or save fails; onPostExecute still builds the
            // share intent, with a null stream extra.
            return resultUri;
        }

        @Override
        public void onPostExecute(Uri uri) {
            super.onPostExecute(uri);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
            // The text is the title, then "By" with the club name, then a fixed store link; the
            // same text is the chooser title.
            String text = shareTitle + "\n \nBy " + shareClubName +
                    "\n \nKnow More" +
                    "\nhttps://play.google.com/store/apps/details?id=com.weltevex.liondistrict3233c&hl=en";
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            intent.setType("image/png");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app
            try {
                activity.startActivity(Intent.createChooser(intent, text));
            } catch (ActivityNotFoundException ignored) {
                // Shown when no installed app can handle the send intent.
                Toast.makeText(activity, "Whatsapp have not been installed. ", Toast.LENGTH_SHORT).show();
            }
            // Dismisses the dialog that onPreExecute showed, even if another bind has replaced
            // progressDialog since.
            shownDialog.dismiss();

        }
    }


    public class ActivityFilter extends Filter {

        // constraint format: "caption:clubName:date"
        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // The constraint must split on ":" into at least three elements, or reading q[1] or
            // q[2] throws ArrayIndexOutOfBoundsException. Example: "park:North:05" gives caption
            // "park", club "North" and date "05".
            String constrain = constraint.toString();

            String[] q = constrain.split(":");

            String activitycaption = q[0];
            String postedby = q[1];
            String activtydate = q[2];

            Log.d("Filter", ": -- > " + activitycaption + "\n" + postedby + "\n" + activtydate + "\n");
            FilterResults results = new FilterResults();

            // Filters every row, so a broader filter after a narrower one shows rows again.
            List<DataItem> list = allItems;
            // Sized to the full list, the largest possible result.
            ArrayList<DataItem> filterCaption = new ArrayList<>(list.size());

            for (int i = 0, l = list.size(); i < l; i++) {
                DataItem item = list.get(i);
                // An empty caption keeps every row whatever the club and date say. A caption with
                // an empty club matches on the title alone and ignores the date. All three parts
                // set requires all three to match.
                if (!activitycaption.equals("")) {
                    if (!postedby.equals("")) {
                        if (!activtydate.equals("")) {
                            // The title match ignores case and the club and date matches do not.
                            // Example: caption "Tree" matches the title "Street Cleanup", but club
                            // "north" does not match "North".
                            if (
                                    item.getActivityTitle().toLowerCase().contains(activitycaption.toLowerCase())
                                            &&
                                            item.getClubName().contains(postedby)
                                            &&
                                            item.getActivityDate().contains(activtydate)

                            ) {
                                filterCaption.add(item);
                            }
                        } else if (item.getActivityTitle().toLowerCase().contains(activitycaption.toLowerCase()) &&
                                item.getClubName().contains(postedby)) {
                            filterCaption.add(item);
                        }
                    } else if (item.getActivityTitle().toLowerCase().contains(activitycaption.toLowerCase())) {
                        filterCaption.add(item);
                    }
                } else {

                    filterCaption.add(item);
                }

            }
            results.values = filterCaption;
            results.count = filterCaption.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // items now holds the result; addItems and clear act on it and on allItems.
            items = (ArrayList<DataItem>) filterResults.values;
            // The result can drop or restore any rows, so the whole list is redrawn.
            notifyDataSetChanged();
        }
    }


    /**
     * Holder for the loading row, which shows an animated gif and a progress bar.
     */
    public class ProgressHolder extends BaseViewHolder {
        public GifImageView gifLoader;
        public SmoothProgressBar progressBar;

        public ProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These two views are looked up directly by id rather than through binding
            // annotations.
            gifLoader = itemView.findViewById(R.id.GifImageView);
            progressBar = itemView.findViewById(R.id.google_now);
        }

        @Override
        public void clear() {
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Both loaders are reset on every bind, since a recycled holder may be reused for the
            // loading row.
            progressBar.setVisibility(View.VISIBLE);

            gifLoader.setGifImageResource(R.drawable.lodingrocket);
        }
    }

}
