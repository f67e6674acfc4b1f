/*
 * Fetches the club ranking with a token-carrying Retrofit call and shows it, in reversed order, in
 * a RecyclerView. The request is made once, from onCreateView, and only when Utils reports a
 * network connection. A progress dialog stays up until either callback fires. On resume the
 * fragment turns its options menu back on so the logout item can be hidden, and calls
 * InterNet.startStep1.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubRanking.ClubRankingResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.ClubRankingAdapter;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClubRanking extends Fragment {

    public RecyclerView rankingList;
    public ClubRankingAdapter rankingAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_ranking, null);
        rankingList = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayout llNotRan = (LinearLayout) view.findViewById(R.id.llNotFound);

        setHasOptionsMenu(true);

        // With no connection nothing is requested and the list stays empty, and no retry follows.
        if (Utils.isNetworkConnected(getActivity())) {
            loadClubRanking();
        }

        return view;
    }

    /**
     * The dialog is dismissed first in both callbacks, so it closes on success, on an unsuccessful
     * body and on failure alike.
     */
    public final void loadClubRanking() {
        Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();

        ClubAPI api = WebServiceHelper.getRetrofitWithToken().create(ClubAPI.class);
        Call<ClubRankingResponse> call = api.getClubRanking();
        call.enqueue(new Callback<ClubRankingResponse>() {
            @Override
            public void onResponse(Call<ClubRankingResponse> call, Response<ClubRankingResponse> response) {
                dialog.dismiss();
                // A null body or a false status leaves the list unfilled and shows no message.
                if (response.body() != null && response.body().isStatus()) {
                    // Reverses the server list in place before the adapter sees it: data [A, B, C]
                    // is shown as C, B, A.
                    Collections.reverse(response.body().getData());
                    rankingAdapter = new ClubRankingAdapter(getActivity(), response.body().getData());
                    // A new adapter is built for each response and set on the RecyclerView
                    // returned by Utils.recyclerview.
                    Utils.recyclerview(getActivity(), rankingList)
                            .setAdapter(rankingAdapter);
                }
            }

            @Override
            public void onFailure(Call<ClubRankingResponse> call, Throwable t) {
                dialog.dismiss();
                // Any exception thrown while reporting the failure is swallowed.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem returns null when no logout item exists, and the catch absorbs the
            // resulting exception.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception ex) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);

        new InterNet().startStep1(getActivity());
    }
}
