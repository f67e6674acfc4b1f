/*
 * Lists the schedules from the server and lets the user add, edit and delete them. getSchedules
 * loads the list into the inner DGSchedulesAdapter. The add button opens AddEditSchedules with
 * request code 21, and onActivityResult reloads the list on RESULT_OK. Each row binds its two
 * dates and its description. The row's edit button opens AddEditSchedules with the schedule id,
 * and its delete button asks for confirmation before requestRemoval calls the server. On success,
 * requestRemoval drops the row from the adapter's list. The adapter is an inner class, so it can
 * use the fragment's getActivity.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.SchedulesAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DGSchedulesModel;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditSchedules;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DgSchedulesListFragment extends Fragment
{
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;
    /**
     * Null until the first successful load and replaced by each reload.
     */
    public DGSchedulesAdapter adapter;

    /**
     * Shows a progress dialog and fetches all schedules through the token-carrying Retrofit
     * instance.
     */
    public void getSchedules() {
        Dialog progress = Utils.dialogProgress(getActivity());
        progress.show();
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        SchedulesAPI api = retrofit.create(SchedulesAPI.class);
        Call<DGSchedulesModel> call = api.getSchedules();
        call.enqueue(new Callback<DGSchedulesModel>() {
            @Override
            public void onResponse(Call<DGSchedulesModel> call, Response<DGSchedulesModel> response) {
                progress.dismiss();
                // A missing body or a status other than "true" changes nothing, so any earlier
                // list stays on screen and no empty-state message is shown.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    adapter = new DGSchedulesAdapter(getActivity(), response.body().getData());
                    // A new adapter is built on every successful load, so removals work on the
                    // list from the latest response.
                    Utils.recyclerview(getActivity(), recyclerView).setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<DGSchedulesModel> call, Throwable t) {
                progress.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {

                }
            }
        });
    }

    // Reloads the schedules when AddEditSchedules returns successfully
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 matches the request code the add button uses below; any other result leaves the list
        // as it is.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            getSchedules();
        }
    }

    // on Screen Create
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params come from the container.
        View view = inflater.inflate(R.layout.fragment_recycler_floating, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        addButton = view.findViewById(R.id.fab);

        // Started right after the RecyclerView is found, because the callback needs it.
        getSchedules();
        // This Add-Button is use to Open AddEdit Class
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddEditSchedules.class);
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult with code 21.
                startActivityForResult(intent, 21);
            }
        });
        return view;
    }

    // Hides the logout menu item on this screen
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Wrapped in try because findItem returns null when the menu has no logout item.
            menu.findItem(R.id.action_logout).setVisible(false);

        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Turning the options menu on here makes onPrepareOptionsMenu run for this screen.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    //  Schedule Adapter  is Start here
    public class DGSchedulesAdapter extends RecyclerView.Adapter<DGSchedulesAdapter.MyViewHolder> {

        /**
         * The host activity; it builds the dialogs and starts the edit screen for each row.
         */
        public Activity activity;
        /**
         * The list passed in is kept, not copied, and requestRemoval removes items from it in
         * place.
         */
        public ArrayList<DGSchedulesModel.DgSchedules> schedules;

        // Schedules Constructor
        public DGSchedulesAdapter(Activity activity, ArrayList<DGSchedulesModel.DgSchedules> schedules) {
            this.activity = activity;
            this.schedules = schedules;
        }

        @Override
        public DGSchedulesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent with attach set to false, because
            // RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dg_cardview_schedule,
                    parent, false);
            return new MyViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(DGSchedulesAdapter.MyViewHolder holder, final int position) {
            // model and position are captured by the click listeners below, so they refer to this
            // row as it was when bound.
            final DGSchedulesModel.DgSchedules model = schedules.get(position);

            holder.fromDateView.setText(Utils.dateFormat(model.getSch_from()));
            holder.toDateView.setText(Utils.dateFormat(model.getSch_to()));
            holder.descView.setText(model.getSch_desc());
            // This Edit-Button is open AddEdit Class
            holder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, AddEditSchedules.class);
                    // The "schId" extra tells AddEditSchedules which schedule to edit; the add
                    // button sends no extra.
                    intent.putExtra("schId", model.getSch_id());
                    // Started from the activity rather than the fragment, so the result is
                    // delivered to the activity's onActivityResult.
                    activity.startActivityForResult(intent, 21);
                }
            });

            // Delete schedule
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The delete runs only after the user confirms, and it carries the schedule id
                    // and the bound position.
                    showConfirmDialog(activity, "Are you sure you want Delete?", model.getSch_id(), position);
                }


            });
        }

        @Override
        public int getItemCount() {
            // The count is the size of the list, so schedules must be non-null.
            return schedules.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView fromDateView, toDateView, descView;
            public LinearLayout editLayout, deleteLayout;

            public MyViewHolder(View view) {
                super(view);
                fromDateView = view.findViewById(R.id.tvFromDate);
                toDateView = view.findViewById(R.id.tvToDate);
                descView = view.findViewById(R.id.tvDesc);
                editLayout = view.findViewById(R.id.llEdit);
                deleteLayout = view.findViewById(R.id.llDelete);
            }
        }

// ConfirmDialog
        public final void showConfirmDialog(Activity activity, String message, final String schId, final int position) {
            // OK calls requestRemoval; Cancel runs an empty listener, so the button only closes
            // the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestRemoval(schId, position);
                }
            });
            builder.setNegativeButton(activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }

        // RemoveSchedule Api method
        public final void requestRemoval(String schId, final int position) {
            // Uses the enclosing fragment's getActivity, not the adapter's activity field.
            Dialog progress = Utils.dialogProgress(getActivity());
            progress.show();
            // The item is looked up from position before the request is sent, so position must
            // still be in range of schedules at this point.
            final DGSchedulesModel.DgSchedules removed = schedules.get(position);
            Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
            SchedulesAPI api = retrofit.create(SchedulesAPI.class);
            Call<ResponseModel> call = api.removeSchedules(schId);
            call.enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    progress.dismiss();
                    // Retrofit gives a null body for a non-success HTTP status; the HTTP status
                    // message is then shown as an error dialog.
                    if (response.body() == null) {
                        Utils.showDialog(activity, response.message(), "error");
                        return;
                    }
                    if (response.body().getStatus().equals("true")) {
                        // Removes the schedule itself, wherever it now sits in the list.
                        schedules.remove(removed);
                        // Redraws every row, so the remaining rows rebind with their new positions
                        // for later edit and delete clicks.
                        notifyDataSetChanged();
                        Utils.showDialog(activity, response.body().getMessage(), "success");
                    } else {
                        // The server refused the delete; its message is shown and the list is left
                        // unchanged.
                        Utils.showDialog(activity, response.body().getMessage(), "error");
                    }
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    progress.dismiss();
                    try {
                        // Any exception from retroError is caught, so the failure callback itself
                        // never throws.
                        Utils.retroError(getActivity(), t);
                    } catch (Exception e) {

                    }
                }
            });
        }
    }
}
