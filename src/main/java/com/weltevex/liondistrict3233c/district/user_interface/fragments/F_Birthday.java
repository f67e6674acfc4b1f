/*
 * Loads the members of the day from the server and shows them in a RecyclerView, or a no-data
 * panel when there are none. onCreateView inflates and binds the views; onViewCreated calls
 * showDay, attaches the adapter it made and, if a network is available, starts loadMembers.
 * loadMembers enqueues the call returned by membersOfTheDay and switches between list and panel
 * through showNoData. A subclass changes picture, text, adapter and request by overriding showDay
 * and membersOfTheDay, while the loading and switching stay final.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.bdayAniResponse.BdayAniResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.HorizontalAdapterToday;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First tab of Today: the member cards of those whose birthday is today. With none, the birthday
 * card picture and the no-data text show instead.
 */
public class F_Birthday extends BaseFragment {

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    public Unbinder unbinder;
    public HorizontalAdapterToday adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.text_no_data)
    public XTextView textNoData;
    @BindView(R.id.btnNoData)
    public LinearLayout btnNoData;
    @BindView(R.id.img)
    public ImageView img;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.district_f_birthday, container, false);
        // Binding here sets the @BindView fields before onViewCreated reads them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls the bound fields, which is how the callbacks below detect a destroyed
        // view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setAdapter, since it creates the adapter; the adapter is attached even
        // when offline.
        showDay();
        recyclerView.setAdapter(adapter);

        // Offline, the no-internet dialog is shown and nothing is requested.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        loadMembers();
    }

    /** The card picture and the adapter of the day; F_Anniversary shows its own. */
    public void showDay() {
        img.setImageResource(R.drawable.ic_birthday_card);
        adapter = new HorizontalAdapterToday(getActivity(), "Birthday", mActivity, mActivity);
    }

    public Call<BdayAniResponse> membersOfTheDay() {
        return WebServiceHelper.getMemberBirthday();
    }

    /**
     * An empty list, a false status or an HTTP error shows the no-data view; a false status also
     * shows the server message. A response arriving after the view is gone is dropped.
     */
    public final void loadMembers() {
        Callback<BdayAniResponse> callback = new Callback<BdayAniResponse>() {
            @Override
            public void onResponse(Call<BdayAniResponse> call, Response<BdayAniResponse> response) {
                stopProgress();
                // recyclerView is null once the view is unbound, so a late response only stops the
                // progress.
                if (recyclerView == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // Cleared before adding so a repeated load does not append the same
                        // members twice.
                        adapter.clear();
                        adapter.addAll(response.body().getData());
                        // With 0 members the panel shows; with 3 the list shows and the panel
                        // hides.
                        showNoData(response.body().getData().size() <= 0);
                    } else {
                        showNoData(true);
                        // The server message replaces the text set by showDay.
                        textNoData.setText(response.body().getMessage());
                    }
                } else {
                    // An HTTP error keeps whatever no-data text is already on screen.
                    showNoData(true);
                }
            }

            @Override
            public void onFailure(Call<BdayAniResponse> call, Throwable t) {
                stopProgress();
                // The failure only goes to the log; the user sees the no-data panel.
                Log.d("tag", "response :: " + t.toString());
                if (recyclerView != null) {
                    showNoData(true);
                }
            }
        };
        startProgress(false);
        membersOfTheDay().enqueue(callback);
    }

    public final void showNoData(boolean noData) {
        // List and panel are always set opposite, so exactly one of them is visible.
        recyclerView.setVisibility(noData ? View.GONE : View.VISIBLE);
        btnNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
    }
}
