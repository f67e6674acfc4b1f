/*
 * Shows a pledge list through LanguageListAdapter, with "2" as its first argument. When the
 * network check fails, the list comes from the pledge table on the device. Otherwise,
 * getAllPledges runs asynchronously behind a progress indicator and the response rows fill the
 * adapter. A transport failure falls back to the stored rows, an HTTP error raises an alert, and a
 * false status leaves the list without an adapter. languageItems and resourceItems are passed on
 * as they stand, because nothing here assigns them.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.AllPledgeResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.LanguageListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class F_HindiFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public List<DataItem> languageItems;
    public List<com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem> resourceItems;

    public F_HindiFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.district_frg_flag_english, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check shows no dialog, so an offline start quietly uses the stored pledges.
        if (!isNetworkAvailableWithoutDialog()) {
            showStoredPledges();
        } else {
            loadPledges();
        }

    }

    /** Shows the rows stored on the device. */
    public final void showStoredPledges() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pledge rows go in the third adapter slot, and resourceItems takes the fourth. This is
        // the reverse of the Gujarati fragment, where resource rows are the data and pledges are
        // passed through.
        LanguageListAdapter adapter = new LanguageListAdapter("2", languageItems, BaseAppCompatActivity.myAppDatabase.myDaoPledge().getData(), resourceItems);
        recyclerView.setAdapter(adapter);
    }

    public final void loadPledges() {
        Callback<AllPledgeResponse> pledgeCallback = new Callback<AllPledgeResponse>() {
            @Override
            public void onResponse(Call<AllPledgeResponse> call, Response<AllPledgeResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    // When the server replies with a false status, the method returns without an
                    // adapter or a message, so the list stays empty.
                    if (!response.body().isStatus()) {
                        return;
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // The pledge rows from the response go in the same slot the stored rows use,
                    // keeping the two paths interchangeable.
                    LanguageListAdapter adapter = new LanguageListAdapter("2", languageItems, response.body().getData(), resourceItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    // Only a non-2xx HTTP response raises an alert. Transport failures in
                    // onFailure fall back to the stored pledge table.
                    error_alert(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<AllPledgeResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                showStoredPledges();
            }
        };
        // The progress indicator is started before the call is queued, and both callbacks stop it
        // as their first step.
        startProgress(false);
        WebServiceHelper.getAllPledges().enqueue(pledgeCallback);


    }
}
