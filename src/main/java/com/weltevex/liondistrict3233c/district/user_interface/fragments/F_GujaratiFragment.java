/*
 * Shows a list of resources through LanguageListAdapter, with "3" as its first argument.
 * onViewCreated first reads languageCode back from the arguments. If the network check fails, the
 * list is filled from the resource table on the device. Otherwise, getAllResources(languageCode)
 * runs asynchronously behind a progress indicator. A transport failure falls back to the stored
 * rows, while an HTTP error or a false status leaves the list without an adapter and raises no
 * alert. languageItems and pledgeItems are passed to the adapter exactly as they stand, since
 * nothing here assigns them.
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
import com.weltevex.liondistrict3233c.district.retroresponse.AllResources.AllResourcesResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.LanguageListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class F_GujaratiFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public List<DataItem> languageItems;
    public List<com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem> pledgeItems;
    /**
     * Only the one-argument constructor sets this, also in the arguments, from which a recreated
     * fragment reads it back. After the no-argument constructor alone it stays null, and
     * loadResources still sends it.
     */
    public String languageCode;

    public F_GujaratiFragment() {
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
        // Reading from the arguments rather than trusting the field matters after recreation,
        // because the system rebuilds the fragment through the no-argument constructor and only
        // the Bundle survives.
        if (getArguments() != null) {
            languageCode = getArguments().getString("languageCode");
        }
        // The check shows no dialog, so going offline silently switches to stored data instead of
        // prompting the user.
        if (!isNetworkAvailableWithoutDialog()) {
            showStoredResources();
        } else {
            loadResources();
        }
    }

    /** Shows the rows stored on the device. */
    public final void showStoredResources() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The stored rows take the last adapter slot, which is the same slot the network path
        // fills with response data, so both paths build an identical adapter apart from where the
        // rows come from.
        LanguageListAdapter adapter = new LanguageListAdapter("3", languageItems, pledgeItems, BaseAppCompatActivity.myAppDatabase.myDaoResource().getData());
        recyclerView.setAdapter(adapter);
    }

    public final void loadResources() {
        Callback<AllResourcesResponse> ResourcesCallback = new Callback<AllResourcesResponse>() {
            @Override
            public void onResponse(Call<AllResourcesResponse> call, Response<AllResourcesResponse> response) {
                stopProgress();
                // For a non-2xx response nothing is set and no message appears, so the list stays
                // blank.
                if (response.isSuccessful()) {
                    // A reply with a false status also returns before any adapter is attached.
                    if (!response.body().isStatus())
                        return;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    LanguageListAdapter adapter = new LanguageListAdapter("3", languageItems, pledgeItems, response.body().getData());
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<AllResourcesResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                // Any transport error, such as a timeout or no route, ends up showing whatever is
                // stored on the device.
                showStoredResources();
            }
        };
        // The progress indicator starts before the call is queued, and both callback branches stop
        // it first.
        startProgress(false);
        WebServiceHelper.getAllResources(languageCode).enqueue(ResourcesCallback);
    }

    /**
     * The code is copied into the arguments so that it outlives recreation, which calls the
     * no-argument constructor instead of this one.
     */
    public F_GujaratiFragment(String languageCode) {
        this.languageCode = languageCode;
        Bundle arguments = new Bundle();
        arguments.putString("languageCode", languageCode);
        setArguments(arguments);
    }
}
