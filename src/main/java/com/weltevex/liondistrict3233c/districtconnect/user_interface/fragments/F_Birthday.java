/*
 * Shows today's member birthdays in a RecyclerView, or a no-data state. onCreateView only inflates
 * the layout and finds the three views; onViewCreated then makes the prefs and starts the request,
 * so both views and prefs exist before any callback runs. getMemberBirthday shows a progress
 * dialog and enqueues a token-bearing Retrofit call. In either callback it dismisses the dialog
 * first, then fills the list through BAAdapter or calls showNoData. Each resume also runs
 * InterNet's startStep1 with the host activity.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.UserAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.bdayAniResponse.BdayAniResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.BAAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the members whose birthday is today, the birthday twin of F_Anniversary on the same
 * layout.
 */
public class F_Birthday extends Fragment {

    public BAAdapter baAdapter;

    public RecyclerView recyclerView;
    public TextView textNoData;
    public LinearLayout btnNoData;
    public View rootView;
    public MyPrefs prefs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.f_birthday, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        textNoData = rootView.findViewById(R.id.text_no_data);
        btnNoData = rootView.findViewById(R.id.btnNoData);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        prefs = new MyPrefs(getActivity());
        // Runs each time the view is created, so returning to this fragment fetches the list
        // again.
        getMemberBirthday();
    }

    @Override
    public void onResume() {
        super.onResume();
        InterNet interNet = new InterNet();
        // Runs on every resume, not only on the first display.
        interNet.startStep1(getActivity());
    }

    /**
     * A status other than "true", a bad body or a failed call hides the list and shows the no-data
     * text.
     */
    public void getMemberBirthday() {
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();

        Call<BdayAniResponse> call = WebServiceHelper.getRetrofitWithToken().create(UserAPI.class).getMemberBirthday();
        call.enqueue(new Callback<BdayAniResponse>() {
            @Override
            public void onResponse(Call<BdayAniResponse> call, Response<BdayAniResponse> response) {
                progressDialog.dismiss();
                try {
                    // A null body throws here, and the catch below turns that into the no-data
                    // state.
                    if ("true".equals(response.body().getStatus())) {
                        // "bday" gives the adapter its birthday look and birthday card screen.
                        baAdapter = new BAAdapter(getActivity(), response.body().getData(), "bday", prefs);
                        recyclerView.setAdapter(baAdapter);

                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNoData();
                }
            }

            @Override
            public void onFailure(Call<BdayAniResponse> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    showNoData();
                    // Both steps sit in one try, so an exception from either is dropped instead of
                    // leaving the callback; if showNoData throws, the error report is skipped.
                    Utils.retroError(getActivity(), t);

                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Nothing in this fragment makes the list visible again, so the no-data state stays until the
     * view is rebuilt.
     */
    public final void showNoData() {
        recyclerView.setVisibility(View.GONE);
        btnNoData.setVisibility(View.VISIBLE);
        textNoData.setText(R.string.no_data_available);
    }
}
