/*
 * Shows the charter club screen. It inflates the shared list layout, binds its recycler view and,
 * once the view exists, requests the charter club list when a network is available.
 * loadCharterClubs starts a progress indicator and enqueues the request. Both callbacks stop that
 * progress before anything else. An unsuccessful HTTP reply or a reply with a false status flag
 * raises an alert. A transport failure shows the exception text as a toast.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.cClub.CClubResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class F_CharterClub extends BaseFragment {

    public View rootView;
    public Unbinder unbinder;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.district_f_list_all, container, false);

        // The Unbinder is kept so that onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the recycler view reference when the view is torn down, since the fragment can
        // outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // With no network the request is never made, and only a toast is shown.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }

        loadCharterClubs();

    }

    public final void loadCharterClubs() {
        Callback<CClubResponse> callback = new Callback<CClubResponse>() {
            @Override
            public void onResponse(Call<CClubResponse> call, Response<CClubResponse> response) {
                stopProgress();
                // Once the user has left the screen, its resources and alerts are gone.
                if (!isAdded()) return;

                if (response.isSuccessful()) {

                    // body() is read only after isSuccessful. A false status flag shows the
                    // server's own message in an alert.
                    if (!response.body().isStatus()) {
                        error_alert(response.body().getMessage());
                    }
                } else {
                    error_alert(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<CClubResponse> call, Throwable t) {
                stopProgress();
                // This is the same guard as in onResponse. It comes after stopProgress so the
                // progress stops even when the screen is gone.
                if (!isAdded()) return;
                toast(t.toString());
            }
        };

        // Progress starts before enqueue, so each of the two callbacks, which both call
        // stopProgress, has a running indicator to stop.
        startProgress(false);
        WebServiceHelper.getClubsCharter().enqueue(callback);
    }

}
