/*
 * Shows newsletter cards in a RecyclerView and lets the user expand a description, download the
 * attached file and, unless the role is "1", edit or delete an entry. The adapter renders the list
 * passed to its constructor directly. The filter and the delete callback therefore both change
 * that same list in place and then call notifyDataSetChanged. The filter, created on the first
 * getFilter call, keeps its own copy of the items as they were then and rebuilds the adapter's
 * list from that copy on every query. A delete goes through a confirmation dialog and then a
 * Retrofit call, and only a response with status "true" removes the item from both lists.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomImageView;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.DownloadFileFromURL;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.NewslettersAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.NewsLetters;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditNewsLetter;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DGNewsLettersAdapter extends RecyclerView.Adapter<DGNewsLettersAdapter.NewsLettersViewHolder> implements Filterable {
    /**
     * Null until the first getFilter call, which is why the delete callback checks it before
     * touching the filter's copy.
     */
    private Filter filter;
    /**
     * This is the caller's list, not a copy, so filtering clears and refills the caller's list as
     * well.
     */
    private ArrayList<NewsLetters> newsLetters = null;
    private Activity activity;
    /**
     * Compared only against "1", which hides the edit and delete buttons; any other value, null
     * included, shows them.
     */
    private String role;

    public DGNewsLettersAdapter(Activity activity, ArrayList<NewsLetters> newsLetters, String role) {
        this.newsLetters = newsLetters;
        this.activity = activity;
        this.role=role;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new NewsLettersFilter(this, newsLetters);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return newsLetters.size();
    }

    /**
     * Fills a card from the item at position and attaches click listeners that close over this
     * item and this holder.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final NewsLettersViewHolder holder, int position) {
        final NewsLetters newsLetter = newsLetters.get(position);

            String news_file = newsLetter.getNews_file();
            // A null or empty file name goes straight to the placeholder pin without building a
            // preview URL.
            if (news_file!=null && !news_file.equals("")){
                // JPEG and PDF files both go through the server preview endpoint, which gets the
                // raw file name as a query parameter. Any other non-empty name shows the
                // placeholder pin.
                if (news_file.endsWith(".jpg") || news_file.endsWith(".jpeg")) {

                    // The base URL is the lions.server system property when it is set, otherwise
                    // the built-in default. For a file "report.pdf" the request ends with
                    // activities/pdf_image?file=report.pdf, with the name appended as is.
                    CustomGlide.loadCustomImageView(activity, System.getProperty("lions.server", "https://backend.example/portal/") + "activities/pdf_image?file="+newsLetter.getNews_file(), holder.image, holder.progressBar);
                } else if (news_file.endsWith(".pdf")){
                    CustomGlide.loadCustomImageView(activity, System.getProperty("lions.server", "https://backend.example/portal/") + "activities/pdf_image?file="+newsLetter.getNews_file(), holder.image, holder.progressBar);

                } else {
                    holder.image.setImageResource(R.drawable.district_pin);
                }
            } else {
                holder.image.setImageResource(R.drawable.district_pin);
            }
            holder.title.setText(newsLetter.getNews_title());
            holder.description.setText(newsLetter.getNews_desc());
            holder.memberDesignation.setText(newsLetter.getPort_name());
            holder.memberName.setText(newsLetter.getMem_name());
            holder.date.setText(Utils.dateFormat(newsLetter.getNews_date()));
            // The expanded state is read from the model rather than the holder, so a recycled card
            // shows the state its current item last had.
            if (newsLetter.isReadMore()) {
                holder.description.setVisibility(View.VISIBLE);
                holder.descTitle.setVisibility(View.VISIBLE);
                holder.readMoreIcon.setImageResource(R.drawable.ic_readless);
                holder.readMoreText.setText("Read Less");
            } else {
                holder.description.setVisibility(View.GONE);
                holder.descTitle.setVisibility(View.GONE);
                holder.readMoreIcon.setImageResource(R.drawable.ic_readmore);
                holder.readMoreText.setText("Read More");
            }


            // Both branches set visibility because the holder may be reused from an item that had
            // the other state.
            if ("1".equals(role)){
                holder.editButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.editButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }

        // Toggles the description and stores the new state on the model, so the next bind of this
        // item repeats it.
        holder.readMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!newsLetter.isReadMore()){
                    holder.description.setVisibility(View.VISIBLE);
                    holder.descTitle.setVisibility(View.VISIBLE);
                    holder.readMoreIcon.setImageResource(R.drawable.ic_readless);
                    holder.readMoreText.setText("Read Less");
                    newsLetter.setReadMore(true);
                } else {
                    holder.description.setVisibility(View.GONE);
                    holder.descTitle.setVisibility(View.GONE);
                    holder.readMoreIcon.setImageResource(R.drawable.ic_readmore);
                    holder.readMoreText.setText("Read More");
                    newsLetter.setReadMore(false);
                }
            }
        });

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // Without both storage permissions the click only asks for them; the download
                // starts on a later click once they are granted.
                if (!hasStoragePermission()) {
                    requestStoragePermission();
                } else
                if (Utils.isNetworkConnected(activity)) {

                    // The task receives the raw file name, not the preview URL built during
                    // binding.
                    new DownloadFileFromURL(activity).execute(newsLetter.getNews_file());

                } else {
                    Utils.showDialog(activity, "Check Internet Connection", "warning");
                }
            }
        });

            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AddEditNewsLetter.class);
                    intent.putExtra("newsId", newsLetter.getNews_id());
                    // The editor's result comes back to the hosting activity's onActivityResult
                    // under request code 24.
                    activity.startActivityForResult(intent, 24);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item at the position captured at bind time is removed from the list
                    // after the server confirms the delete.
                    showConfirmDialog(activity, "Are you sure you want Delete?", newsLetter.getNews_id(), position);
                }
            });
    }

    @NonNull
    @Override
    public NewsLettersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same card layout, so viewType is not used.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dg_cardview_circular, parent, false);
        return new DGNewsLettersAdapter.NewsLettersViewHolder(view);
    }

    /**
     * Looks up the card's views once per inflated row; onBindViewHolder only fills them.
     */
    public class NewsLettersViewHolder extends RecyclerView.ViewHolder {
        LinearLayout downloadButton, editButton, deleteButton, readMoreButton, editDeleteLayout;
        CircleProgressBar progressBar;
        TextView title, description, date, memberName, memberDesignation, descTitle, readMoreText;
        ImageView readMoreIcon;
        CustomImageView image;

        NewsLettersViewHolder(View view) {
            super(view);
            image =   view.findViewById(R.id.imgCircular);
            editButton = view.findViewById(R.id.llEdit);
            deleteButton = view.findViewById(R.id. llDelete);
            editDeleteLayout = view.findViewById(R.id.llEditDelete);
            downloadButton = view.findViewById(R.id.llBtnDownload);
            readMoreButton = view.findViewById(R.id.llBtnReadMore);
            descTitle = view.findViewById(R.id.tvDescTitle);
            memberName = view.findViewById(R.id.tvCirMemName);
            date = view.findViewById(R.id.tvCirDate);
            memberDesignation = view.findViewById(R.id.tvCirMemDesig);
            title = view.findViewById(R.id.tvCircularTitle);
            description = view.findViewById(R.id.tvCircularDesc);
            readMoreText =  view.findViewById(R.id.tvCirReadmore);
            readMoreIcon =  view.findViewById(R.id.imgReadmore);
            progressBar =  view.findViewById(R.id.progressBar);
            // The edit/delete container is always shown; onBindViewHolder decides per item whether
            // the two buttons inside it are visible.
            editDeleteLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Case-insensitive title search over a snapshot of the items taken when the filter was
     * created.
     */
    class NewsLettersFilter extends Filter {
        private final DGNewsLettersAdapter adapter;

        private final List<NewsLetters> originalList;

        private final List<NewsLetters> filteredList;

        NewsLettersFilter(DGNewsLettersAdapter adapter, List<NewsLetters> originalList) {
            this.adapter = adapter;
            // Every query searches this copy. Once a query has shrunk the adapter's list, only
            // this copy lets a broader query bring items back. For example, "meet" may leave 2
            // items, and an empty query then restores all of them from here. Deletes remove from
            // it too.
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Each run builds its own result list, so a list being published is never changed.
            final ArrayList<NewsLetters> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query restores every item from the snapshot, in snapshot order.
            if (charSequence.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // Both sides are lowercased with the default locale, so the query "Meet" matches a
                // title "Monthly meeting".
                final String filterPattern = charSequence.toString().toLowerCase();


                for (final NewsLetters letters : originalList) {
                    if (letters.getNews_title().toLowerCase().contains(filterPattern)) {
                        filteredList.add(letters);
                    }
                }
            }
            // count is set to satisfy Filter's contract; publishResults reads only values.
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        /**
         * Filter calls this on the UI thread after performFiltering has finished on a worker
         * thread, so the adapter's list is changed only here.
         */
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The list is cleared and refilled instead of having its reference swapped, because
            // the adapter and the caller share this list object.
            newsLetters.clear();
            newsLetters.addAll((ArrayList<NewsLetters>) filterResults.values);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Asks for confirmation; OK starts the delete, and Cancel only dismisses the dialog.
     */
    private void showConfirmDialog(Activity activity, String msg, final String id, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);

        builder.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                deleteNewsLetter(id, position);
            }
        });
        builder.setNegativeButton(activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows a progress dialog while the delete request runs and dismisses it on both the response
     * and the failure path.
     */
    private void deleteNewsLetter(String id, final int position) {
        final Dialog progressDialog = Utils.dialogProgress(activity);
        progressDialog.show();
        // The item is fetched now and later removed by object, not by index, so the removal still
        // finds it if the list was refiltered before the response arrives.
        final NewsLetters removed = newsLetters.get(position);
        // Uses the token-carrying Retrofit client; enqueue runs the call off the main thread and,
        // on Android, delivers the callbacks on the main thread.
        NewslettersAPI apiService = WebServiceHelper.getRetrofitWithToken().create(NewslettersAPI.class);
        Call<ResponseModel> call = apiService.removeNewsLetters(id);
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {

                progressDialog.dismiss();
                // Only a body whose status is the string "true" counts as success; a missing body
                // or any other status shows an error dialog.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    newsLetters.remove(removed);
                    // The filter's snapshot is cleaned as well, otherwise the next search would
                    // bring the deleted item back.
                    if (filter != null) {
                        ((NewsLettersFilter) filter).originalList.remove(removed);
                    }
                    notifyDataSetChanged();
                    Utils.showDialog(activity, response.body().getMessage(), "success");
                } else {
                    // With no body, the HTTP reason phrase from response.message() is shown
                    // instead.
                    Utils.showDialog(activity, response.body() != null ? response.body().getMessage() : response.message(), "error");
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                // Any exception raised while reporting the failure is discarded, so the callback
                // returns normally.
                try {
                    Utils.retroError(activity, t);
                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Check if the user has enabled the required permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private boolean hasStoragePermission() {
        // Both read and write must be granted; if either is missing, the download click requests
        // permissions instead.
        final int writePermissionCheck = ContextCompat.checkSelfPermission(
                activity, WRITE_EXTERNAL_STORAGE);
        final int readPermissionCheck = ContextCompat.checkSelfPermission(
                activity, READ_EXTERNAL_STORAGE);
        return writePermissionCheck == PackageManager.PERMISSION_GRANTED
                && readPermissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request the required permission from the user.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(activity,
                READ_EXTERNAL_STORAGE);
        ActivityCompat.shouldShowRequestPermissionRationale(activity,
                WRITE_EXTERNAL_STORAGE);
        // The user's answer arrives in the activity's onRequestPermissionsResult under request
        // code 23; this adapter does not wait for it.
        ActivityCompat.requestPermissions(activity, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 23);
    }

}
