/*
 * Fetches the circular list from CircularsAPI behind a progress dialog. It fills the RecyclerView
 * with a DGCircularAdapter when the reply has status "true" and a non-empty data list, and
 * otherwise shows the not-found panel. A successful load also empties the FCM_CIRCULER preference
 * file. The search box in the options menu feeds each change of query text into the adapter's
 * filter. A result OK for request code 23 loads the list again, and on destroy the static Constant
 * fields shared with other screens are reset.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CircularsAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.CircularListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG.DGCircularAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCircluarListFragment extends Fragment implements SearchView.OnQueryTextListener {
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    /**
     * Null until the first successful reply, and replaced by a new adapter on every successful
     * reload, so the search filter always acts on the latest data.
     */
    public DGCircularAdapter adapter;
    public LinearLayout notFoundLayout;
    public TextView notFoundText;

    /**
     * Wipes every key in the FCM_CIRCULER file with commit, which writes synchronously before
     * returning; here it runs on the main thread, where Retrofit's enqueue delivers callbacks on
     * Android.
     */
    public final void clearFcmPrefs() {
        SharedPreferences preferences = getActivity().getSharedPreferences("FCM_CIRCULER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Removes every entry stored in this preference file
        editor.clear();
        editor.commit();
    }

    @SuppressLint("SetTextI18n")
    public void getCircular() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithDist().create(CircularsAPI.class)
                .getCircular().enqueue(new Callback<CircularListModel>() {
            @Override
            public void onResponse(Call<CircularListModel> call, Response<CircularListModel> response) {
                // The dialog is dismissed before the isAdded check, so it is closed even when the
                // fragment has already gone.
                dialog.dismiss();
                // Once the user has left the screen there is no activity to show the list in.
                if (!isAdded()) return;
                // All three conditions must hold: a parsed body, status equal to "true" and at
                // least one item. An empty list with status "true" therefore shows "No Circular
                // Found" rather than an empty list.
                if (response.body() != null && response.body().getStatus().equals("true") && !response.body().getData().isEmpty()) {
                    adapter = new DGCircularAdapter(getActivity(),
                            response.body().getData(), false);
                    Utils.recyclerview(getActivity(), recyclerView).setAdapter(adapter);

                    // The preference file is cleared only after a list is displayed, so a failed
                    // or empty load leaves its entries in place.
                    clearFcmPrefs();
                } else {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("No Circular Found");
                }
            }

            @Override
            public void onFailure(Call<CircularListModel> call, Throwable t) {
                dialog.dismiss();
                if (!isAdded()) return;
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("No Circular Found");
                // Any exception thrown while reporting the network error is swallowed; the
                // not-found panel has already been shown above.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 paired with RESULT_OK reloads; other codes or a cancelled result
        // leave the list as it is.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            getCircular();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        // Route search queries to this fragment
        SearchView searchView = (SearchView)
                MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // Registering this fragment makes onQueryTextChange receive every edit typed into the
        // menu's search box.
        searchView.setOnQueryTextListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_floating, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        fab = view.findViewById(R.id.fab);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundText = view.findViewById(R.id.tvNotFoundMsg);

        fab.setVisibility(View.GONE);

        // The views must be bound before this call, because both callbacks write to notFoundLayout
        // and notFoundText.
        getCircular();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are static fields, so every other reader in the process sees the reset: after this
        // fragment is destroyed they read as empty strings and From_NOTIF reads as 0.
        Constant.mem_photo = "";
        Constant.mem_name = "";
        Constant.mem_no = "";
        Constant.fcmService = "";
        Constant.activity_id = "";
        Constant.activity_clubNO = "";
        Constant.activity_clubName = "";
        Constant.From_NOTIF = 0;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // If the current menu has no action_logout item, findItem returns null and the
            // resulting exception is swallowed, so preparing the menu still completes.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            // Filtering acts on the adapter from the last successful load; text typed before any
            // load finishes is ignored because adapter is still null. Returning false keeps
            // SearchView's default handling.
            adapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView apply its default submit handling; the list already
        // follows the text through onQueryTextChange.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the menu callbacks, which wire the search box and hide logout,
        // run for this fragment.
        setHasOptionsMenu(true);
        // Runs each time the fragment returns to the foreground, not only on first display.
        new InterNet().startStep1(getActivity());
    }
}
