/*
 * Fetches the guiding lions from the server into a GListAdapter, and on a tap hands the whole list
 * over to ListDetail. onViewCreated creates and attaches the adapter before any request, so the
 * callback always has one to fill. The items field holds the list that onMainClick passes on. It
 * is replaced on each successful load, together with the adapter's contents, so the tapped
 * position and the passed list stay in step.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.RCResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.user_interface.activities.ListDetail;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.GListAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First page of GuidingLion: the guiding lions with the two clubs each one guides. A tap on a
 * profile opens the member cards at that lion.
 */
public class Fragment_GuidingLion extends BaseFragment implements GListAdapter.onMainClick {

    /**
     * The same label goes to the adapter and, as memberType, to ListDetail.
     */
    private static final String TYPE = "Guiding Lion";

    public RecyclerView recyclerView;
    public LinearLayout btnNoData;
    public TextView textNoData;
    public GListAdapter listAdapter;
    /**
     * Replaced as a whole, never changed in place, by each successful load.
     */
    public ArrayList<DataItem> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.district_f_list_all, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        btnNoData = rootView.findViewById(R.id.btnNoData);
        textNoData = rootView.findViewById(R.id.text_no_data);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing this makes the fragment the receiver of onMainClick for every row.
        listAdapter = new GListAdapter(getActivity(), TYPE, this, mActivity, mActivity);
        recyclerView.setAdapter(listAdapter);

        // Offline, the no-internet dialog is shown and nothing is requested.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        loadGuidingLions();
    }

    /**
     * The list is handed over through App, so pos on the detail screen points into the list the
     * user tapped.
     */
    @Override
    public void onMainClick(int pos) {
        // The list is stored before the activity is started, so it is already in place when the
        // new screen opens.
        App.getAppInstance().setgListMain(items);
        Intent intent = new Intent(getActivity(), ListDetail.class);
        // The intent carries only these three extras. The list itself travels through App.
        intent.putExtra("from", "gList");
        intent.putExtra("memberType", TYPE);
        intent.putExtra("pos", pos);
        startActivity(intent);
    }

    /**
     * Empty data, a false status or an HTTP error shows the no-data view; a false status also
     * shows the server message.
     */
    public final void loadGuidingLions() {
        Callback<RCResponse> callback = new Callback<RCResponse>() {
            @Override
            public void onResponse(Call<RCResponse> call, Response<RCResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // Copying into a new ArrayList keeps items apart from the response body's
                        // list object.
                        items = new ArrayList<>(response.body().getData());
                        // Clearing first makes a reload replace the rows instead of adding to
                        // them.
                        listAdapter.clear();
                        listAdapter.addAll(items);
                        // For example, 0 rows shows the no-data view and 5 rows hides it, which
                        // also hides a no-data view left from an earlier empty result.
                        btnNoData.setVisibility(items.size() <= 0 ? View.VISIBLE : View.GONE);
                    } else {
                        btnNoData.setVisibility(View.VISIBLE);
                        // This text stays after it is set, so a later HTTP error shows the no-data
                        // view with the last server message.
                        textNoData.setText(response.body().getMessage());
                    }
                } else {
                    btnNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RCResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                // A network failure only alerts. btnNoData and the list keep their previous state.
                error_alert(getString(R.string.ws_failure));
            }
        };
        // Progress is started before the request is queued, so either callback can close it.
        startProgress(false);
        WebServiceHelper.getClubguid().enqueue(callback);
    }
}
