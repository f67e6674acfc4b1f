/*
 * Lists schedule entries. onCreateView inflates the shared list layout and binds the list and
 * empty-state views. onViewCreated attaches a ScheduleAdapter and starts loadSchedules, which
 * shows a progress dialog and enqueues the schedule request. The callback dismisses the dialog
 * first. It then either replaces the adapter contents with the returned entries, or shows the
 * empty-state button with the schedule-not-found text. The empty state covers an empty list, a
 * false status, an HTTP error and a transport failure.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.ScheduleResponse;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.ScheduleAdapter;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.weltevex.liondistrict3233c.districtconnect.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class F_DGSchedule extends Fragment {

    public View rootView;
    public Unbinder unbinder;
    /**
     * Replaced by the list from each successful response before that list is handed to the
     * adapter.
     */
    public ArrayList<DataItem> dataList = new ArrayList<>();
    public ScheduleAdapter scheduleAdapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.text_no_data)
    public XTextView textNoData;

    @BindView(R.id.btnNoData)
    public LinearLayout btnNoData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.district_f_list_all, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before loadSchedules runs, because onResponse uses it without a
        // null check.
        scheduleAdapter = new ScheduleAdapter(getActivity());
        recyclerView.setAdapter(scheduleAdapter);

        loadSchedules();

    }

    public final void loadSchedules() {
        // The dialog comes from the districtconnect Utils helper, which is a different class from
        // the ButterKnife Utils used in the binding classes.
        Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();

        Callback<ScheduleResponse> callback = new Callback<ScheduleResponse>() {
            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                // The dialog is dismissed before any branching, so it closes on every response.
                dialog.dismiss();
                if (response.isSuccessful()) {

                    if (response.body().isStatus()) {
                        // This cast requires getData to return an ArrayList instance. Any other
                        // List implementation throws ClassCastException.
                        dataList = (ArrayList<DataItem>) response.body().getData();

                        // Example: three entries clear the adapter and add those three, so
                        // repeated loads do not duplicate rows. Zero entries take the empty-state
                        // branch.
                        if (dataList.size() > 0) {
                            scheduleAdapter.clear();
                            scheduleAdapter.addAll(dataList);
                            if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
                        } else if (recyclerView != null) {
                            recyclerView.setVisibility(View.GONE);
                            btnNoData.setVisibility(View.VISIBLE);
                            textNoData.setText(getResources().getString(R.string.schedule_not_found));
                        }
                    } else {
                        // A false status flag shows the same empty-state text as an empty list.
                        if (btnNoData != null) {
                            btnNoData.setVisibility(View.VISIBLE);
                            textNoData.setText(getResources().getString(R.string.schedule_not_found));
                        }
                    }
                } else if (btnNoData != null) {
                    btnNoData.setVisibility(View.VISIBLE);
                    textNoData.setText(getResources().getString(R.string.schedule_not_found));
                }

            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                dialog.dismiss();
                // The try block absorbs exceptions from views nulled by unbind, or from
                // getResources on a fragment that is no longer attached.
                try {
                    recyclerView.setVisibility(View.GONE);
                    btnNoData.setVisibility(View.VISIBLE);
                    textNoData.setText(getResources().getString(R.string.schedule_not_found));
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {

                }
            }
        };

        // Enqueue runs the request off the main thread. On Android, Retrofit delivers both
        // callbacks on the main thread, which is why they can touch views directly.
        WebServiceHelper.getDgSchedules().enqueue(callback);
    }
}
