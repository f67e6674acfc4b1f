/*
 * Shows circulars as cards, with a search by title, a description that opens and closes, a file
 * download and, when enabled, edit and delete buttons. The adapter and its filter share the
 * circulars list. Filtering empties and refills that list from the filter's own copy. A successful
 * delete removes the item from both the list and that copy. Card previews are loaded through
 * CustomGlide from a base address set by the lions.server system property. Delete runs from a
 * confirm dialog, through removeCircularFromServer, to an asynchronous Retrofit callback that
 * updates the list.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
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
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomImageView;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.DownloadFileFromURL;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CircularsAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.CircularListModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditCircular;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the list it is given by reference, so filtering and deletes also change the caller's list.
 */
public class DGCircularAdapter extends RecyclerView.Adapter<DGCircularAdapter.CircularViewHolder> implements Filterable {

    public ArrayList<CircularListModel.Circular> circulars = null;
    public Activity activity;
    public Filter filter;
    /**
     * Read only when a view holder is created, so changing it later affects only holders built
     * after the change.
     */
    public boolean showEditDelete = false;

    public DGCircularAdapter(Activity _activity, ArrayList<CircularListModel.Circular> circularList, boolean showEditDelete) {
        circulars = circularList;
        activity = _activity;
        this.showEditDelete = showEditDelete;
    }

    @Override
    public Filter getFilter() {
        // The filter is created once, and its copy of the list is taken at that moment. Items
        // added afterwards are not part of what later searches match against; deleted items are
        // dropped from it.
        if (filter == null) {
            filter = new CircularFilter(this, circulars);
        }
        return filter;
    }

    /**
     * Matches on the title only, and publishes by emptying and refilling the adapter's live list
     * instead of replacing it.
     */
    public class CircularFilter extends Filter {
        public final DGCircularAdapter adapter;
        public final List<CircularListModel.Circular> originalList;
        public final List<CircularListModel.Circular> filteredList;

        public CircularFilter(DGCircularAdapter adapter, List<CircularListModel.Circular> originalList) {
            this.adapter = adapter;
            // A separate copy is needed because publishResults clears circulars; filtering
            // straight from that list would lose the items an earlier search hid.
            this.originalList = new LinkedList<>(originalList);
            // Each filtering run builds its own list for results.values, so a new run never
            // touches a list that is still being published.
            filteredList = new ArrayList<>();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // This must stay an ArrayList, because publishResults casts results.values to that
            // type.
            final List<CircularListModel.Circular> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query brings back every item of the copy.
            if (constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // The match ignores case and looks for the query anywhere in the title: the query
                // "meet" matches a circular titled "Zone Meeting", since that title lowercases to
                // "zone meeting".
                final String filterPattern = constraint.toString().toLowerCase();
                for (final CircularListModel.Circular item : originalList) {
                    if (item.getCir_title().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The list is emptied and refilled in place, so every holder of this reference sees
            // the filtered items.
            circulars.clear();
            circulars.addAll((ArrayList<CircularListModel.Circular>) results.values);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * This is an inner class, so its constructor can read showEditDelete from the enclosing
     * adapter.
     */
    public class CircularViewHolder extends RecyclerView.ViewHolder {

        public CustomImageView circularImage;
        public TextView titleText, dateText, descText, descTitle, designationText, memberName;
        public LinearLayout downloadButton, readMoreButton, editButton, deleteButton, editDeleteLayout;
        public TextView readMoreText;
        public ImageView readMoreIcon;
        public CircleProgressBar progressBar;

        public CircularViewHolder(View item) {
            super(item);
            circularImage = item.findViewById(R.id.imgCircular);
            editButton = item.findViewById(R.id.llEdit);
            deleteButton = item.findViewById(R.id.llDelete);
            editDeleteLayout = item.findViewById(R.id.llEditDelete);
            downloadButton = item.findViewById(R.id.llBtnDownload);
            readMoreButton = item.findViewById(R.id.llBtnReadMore);
            descTitle = item.findViewById(R.id.tvDescTitle);
            memberName = item.findViewById(R.id.tvCirMemName);
            dateText = item.findViewById(R.id.tvCirDate);
            designationText = item.findViewById(R.id.tvCirMemDesig);
            titleText = item.findViewById(R.id.tvCircularTitle);
            descText = item.findViewById(R.id.tvCircularDesc);
            readMoreText = item.findViewById(R.id.tvCirReadmore);
            readMoreIcon = item.findViewById(R.id.imgReadmore);
            progressBar = item.findViewById(R.id.progressBar);

            // The edit and delete buttons are shown or hidden here, once per holder, not on each
            // bind.
            if (showEditDelete)
                editDeleteLayout.setVisibility(View.VISIBLE);
            else
                editDeleteLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CircularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dg_cardview_circular, parent, false);
        return new CircularViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final CircularViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The image depends on the file extension. Files ending in .jpg, .jpeg or .pdf get a
        // preview from the server's pdf_image path. Any other name, or a null or empty one, shows
        // the district pin.
        final CircularListModel.Circular circular = circulars.get(position);
        String imgName = circular.getCir_file();
        Log.d("CircluarListFragment","-----------> https://portal.example/era/activities/pdf_image?file="+imgName);
        if(imgName !=  null && !imgName.equals("")){
            if (imgName.endsWith(".jpg") || imgName.endsWith(".jpeg")) {
                // The base address comes from the lions.server system property, with a built-in
                // default when that property is unset.
                CustomGlide.loadCustomImageView(activity,System.getProperty("lions.server", "https://portal.example/") + "era/activities/pdf_image?file="+ circular.getCir_file(), holder.circularImage, holder.progressBar);
            } else if (imgName.endsWith(".pdf")) {
                CustomGlide.loadCustomImageView(activity,System.getProperty("lions.server", "https://portal.example/") + "era/activities/pdf_image?file="+circular.getCir_file(), holder.circularImage, holder.progressBar);
            } else {
                holder.circularImage.setImageResource(R.drawable.district_pin);//set default image
            }
        }else{
            holder.circularImage.setImageResource(R.drawable.district_pin);//set default image
        }

        new MyPrefs(activity);
        holder.titleText.setText(circular.getCir_title());
        holder.descText.setText(circular.getCir_desc());
        holder.designationText.setText(circular.getPort_name());
        holder.memberName.setText(circular.getMem_name());
        holder.dateText.setText(Utils.dateFormat(circular.getCir_date()));

        // Whether a card is expanded is stored on the model item, not on the holder, so a recycled
        // holder shows each card as the user last left it.
        boolean expanded = circular.isReadMore();
        holder.descText.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.descTitle.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.readMoreIcon.setImageResource(expanded ? R.drawable.ic_readless : R.drawable.ic_readmore);
        holder.readMoreText.setText(expanded ? "Read Less" : "Read More");

        // Flips both the views and the model flag; the next bind reads the flag.
        holder.readMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!circular.isReadMore()) {
                    holder.descText.setVisibility(View.VISIBLE);
                    holder.descTitle.setVisibility(View.VISIBLE);
                    holder.readMoreIcon.setImageResource(R.drawable.ic_readless);
                    holder.readMoreText.setText("Read Less");
                    circular.setReadMore(true);
                } else {
                    holder.descText.setVisibility(View.GONE);
                    holder.descTitle.setVisibility(View.GONE);
                    holder.readMoreIcon.setImageResource(R.drawable.ic_readmore);
                    holder.readMoreText.setText("Read More");
                    circular.setReadMore(false);
                }
            }
        });

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {

                // Read and write storage must both be granted. Otherwise this tap only asks for
                // them, and the user has to tap download again once they are granted.
                if (!checkStoragePermission()) {
                    requestStoragePermissions();
                } else {
                    // Even with permission, the download starts only when Utils reports a network
                    // connection.
                    if (Utils.isNetworkConnected(activity)) {
                        new DownloadFileFromURL(activity).execute(circular.getCir_file());
                    } else {
                        Utils.showDialog(activity, "Check Internet Connection", "warning");
                    }
                }

            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen gets only the circular id. The activity gets the result under
                // request code 23, which is also the code used for the storage permission request.
                Intent intent = new Intent(activity, AddEditCircular.class);
                intent.putExtra("cirId", circular.getCir_id());
                activity.startActivityForResult(intent, 23);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time, and the item at that index is removed
                // on success.
                showConfirmDialog(activity, "Are you sure you want Delete?", circular.getCir_id(), position);
            }
        });
    }

    /**
     * Cancel does nothing; OK passes the id and the position from bind time to
     * removeCircularFromServer.
     */
    public final void showConfirmDialog(Activity activity, String msg, String circularId, int position) {

        AlertDialog.Builder popDialog = new AlertDialog.Builder(activity);

        popDialog.setMessage(msg);

        popDialog.setPositiveButton(activity.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        removeCircularFromServer(circularId, position);
                    }

                });

        popDialog.setNegativeButton(activity.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });

        popDialog.create().show();

    }

    /**
     * Shows a blocking progress dialog and sends the delete request asynchronously. On success it
     * removes the item locally instead of reloading the list.
     */
    public final void removeCircularFromServer(String circularId, int position) {
        final Dialog progressDialog = Utils.dialogProgress(activity);
        progressDialog.show();
        // Read before the request is sent, because by the time the response arrives the position
        // may point at a different item.
        final CircularListModel.Circular removed = circulars.get(position);

        CircularsAPI circularsAPI = WebServiceHelper.getRetrofitWithToken().create(CircularsAPI.class);
        retrofit2.Call<ResponseModel> call = circularsAPI.removeCircular(circularId);

        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                // Success needs a body whose status is the string "true". A body with any other
                // status goes to the error dialog with the server's message.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    // Removes the item itself, wherever it now sits in the list.
                    circulars.remove(removed);
                    // The filter's copy is trimmed too; otherwise a later search would bring the
                    // deleted circular back.
                    if (filter instanceof CircularFilter) {
                        ((CircularFilter) filter).originalList.remove(removed);
                    }
                    notifyDataSetChanged();
                    Utils.showDialog(activity, response.body().getMessage(), "success");
                } else {
                    // When there is no body, for example on an HTTP error status, the HTTP status
                    // message is shown instead.
                    Utils.showDialog(activity, response.body() != null ? response.body().getMessage() : response.message(), "error");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                // Any exception thrown while reporting the failure is caught here, so this
                // callback does not crash the activity.
                try {
                    Utils.retroError(activity, t);
                } catch (Exception e) {
                    // ignored
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts what circulars holds now, which may be a filtered subset.
        return circulars.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void requestStoragePermissions() {
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 23 is passed to the activity's permission result callback.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final boolean checkStoragePermission() {
        // Returns true only when write and read external storage are both granted.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }
}
