/*
 * Loads a list of language rows and shows it in a RecyclerView, reading the stored language table
 * when the device is offline at view creation and requesting it from the server otherwise. Every
 * path ends in showLanguages, which builds a new layout manager and adapter on each call, so a
 * later call replaces the list shown before. A request that fails outright falls back to the
 * stored table. An HTTP error only shows an alert and leaves the list as it was.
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

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.LanguageResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.LanguageListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the flag salutations through LanguageListAdapter in mode "1", from the server when online
 * and from the stored language table when offline.
 */
public class F_EnglishFragment extends BaseFragment {
    public RecyclerView recyclerView;

    public F_EnglishFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // With a null parent, the layout_width and layout_height attributes of the layout's root
        // element are not applied.
        View view = inflater.inflate(R.layout.district_frg_flag_english, null);
        // showLanguages uses this field, so it must be set before onViewCreated runs.
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Connectivity is checked once, when the view is created. Nothing reloads the list when
        // the network comes back later.
        if (!isNetworkAvailableWithoutDialog()) {
            showLanguages(BaseAppCompatActivity.myAppDatabase.myDaoLanguage().getData());
        } else {
            loadLanguages();
        }
    }

    /**
     * The adapter also stores each row it shows in the language table, for offline use.
     */
    public final void showLanguages(List<DataItem> languageItems) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A fresh adapter is built on every call, so the rows are replaced, not appended.
        recyclerView.setAdapter(new LanguageListAdapter("1", languageItems, null, null));
    }

    /**
     * Opens the progress view, then queues the request. Retrofit runs the callback later, after
     * the request ends.
     */
    public final void loadLanguages() {
        Callback<LanguageResponse> languageCallback = new Callback<LanguageResponse>() {
            @Override
            public void onResponse(Call<LanguageResponse> call, Response<LanguageResponse> response) {
                // Each callback closes the progress view first, pairing it with the startProgress
                // call below.
                stopProgress();
                if (response.isSuccessful()) {
                    // A false status keeps the current list and shows no message.
                    if (response.body().isStatus()) {
                        showLanguages(response.body().getData());
                    }
                } else {
                    // On an HTTP error the stored table is not used, unlike a network failure in
                    // onFailure.
                    error_alert(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<LanguageResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                // A network failure shows the stored table, the same source used when offline.
                showLanguages(BaseAppCompatActivity.myAppDatabase.myDaoLanguage().getData());
            }
        };
        startProgress(false);
        WebServiceHelper.getLanguage().enqueue(languageCallback);
    }
}
