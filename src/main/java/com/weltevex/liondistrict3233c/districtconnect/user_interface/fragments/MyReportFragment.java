/*
 * Lists reports fetched with `getMyReport` on a token-bearing Retrofit client and repeats the
 * fetch every 30 seconds while the fragment is resumed. `onCreateView` inflates the layout and
 * binds the view fields. `onResume` starts a fresh `Timer` whose task calls `getMyReports`, and
 * `onPause` and `onDestroy` cancel it. Each response either shows the list with a new adapter or
 * hides it and shows the no-data panel and message.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.AllMyReport.AllMyReportResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.MyReportAdapter;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReportFragment extends Fragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.text_no_data)
    public TextView textNoData;
    @BindView(R.id.btnNoData)
    public LinearLayout btnNoData;
    @BindView(R.id.img)
    public ImageView img;
    /**
     * Holds the result of `ButterKnife.bind`; `onDestroyView` calls `unbind`, which sets the bound
     * view fields to null, and the check in `onResponse` relies on that.
     */
    public Unbinder unbinder;
    public View rootView;
    public MyReportAdapter adapter;
    /**
     * Replaced on every `onResume`, because a cancelled `Timer` cannot schedule new tasks.
     */
    public Timer timer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_report, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        new MyPrefs(getActivity());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null until the next `onCreateView` binds them again.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the periodic refresh while the fragment is not in the foreground; the next
        // `onResume` creates a new timer.
        timer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // `findItem` returns null when the menu has no logout item, and the empty catch
            // absorbs the resulting exception.
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e){

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the host call this fragment's `onPrepareOptionsMenu` so the logout item gets
        // hidden.
        setHasOptionsMenu(true);

        timer = new Timer();//At this line a new Thread will be created
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                getMyReports();
            }
        };
        // First run after 1 ms, then every 30000 ms (30 s), on the timer's own thread; `enqueue`
        // in `getMyReports` is asynchronous, so that thread only starts the request.
        timer.schedule(timerTask, 1, 30000);
        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }

    public void getMyReports() {
        // A new API client is built on every refresh.
        ClubAPI clubAPI = WebServiceHelper.getRetrofitWithToken().create(ClubAPI.class);
        clubAPI.getMyReport().enqueue(new Callback<AllMyReportResponse>() {
            @Override
            public void onResponse(Call<AllMyReportResponse> call, Response<AllMyReportResponse> response) {
                // The reply can arrive after the fragment is detached or its views are unbound, so
                // the method returns early instead of touching null views.
                if (getActivity() == null || recyclerView == null) return;
                // A missing body and a false status both lead to the empty state.
                if (response.body() != null && response.body().isStatus()) {
                    // Each successful refresh replaces the whole list with a new adapter instead
                    // of updating the old one.
                    adapter = new MyReportAdapter(getActivity(),response.body().getData());
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    btnNoData.setVisibility(View.GONE);
                    textNoData.setText("");
                } else {
                    recyclerView.setVisibility(View.GONE);
                    btnNoData.setVisibility(View.VISIBLE);
                    textNoData.setText(getActivity().getResources().getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(Call<AllMyReportResponse> call, Throwable t) {
                // This branch has no detach check, so the try block absorbs exceptions such as a
                // null activity or unbound views when a failure arrives late.
                try {
                    recyclerView.setVisibility(View.GONE);
                    btnNoData.setVisibility(View.VISIBLE);
                    textNoData.setText(getActivity().getResources().getString(R.string.no_data_available));
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {

                }
            }
        });

    }
}
