/*
 * Loads events from EventAPI behind a progress dialog and shows them in a RecyclerView through an
 * EventAdapter. When the reply lacks status "true", it hides the list and shows a "No Events"
 * panel instead. A successful load clears the FCM_NEWS preference file, the same file the
 * newsletter list clears. Search text typed in the options menu filters the adapter, and a result
 * OK for request code 24 reloads. Destroying the fragment resets the shared static Constant
 * fields.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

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
import com.weltevex.liondistrict3233c.districtconnect.interfaces.EventAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.EventResponce.EventResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.EventAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllEventListFragment extends Fragment implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    public LinearLayout notFoundLayout;
    public TextView notFoundText;
    /**
     * Null until the first successful reply, and rebuilt on each successful reload; the search
     * filter uses whichever adapter is current.
     */
    public EventAdapter adapter;

    /**
     * Clears every key in FCM_NEWS synchronously via commit, called on the main thread from the
     * Retrofit callback.
     */
    public final void clearFcmPrefs() {
        SharedPreferences preferences = getActivity().getSharedPreferences("FCM_NEWS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Removes every entry stored in this preference file
        editor.clear();
        editor.commit();
    }

    public void getEvents() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithDist().create(EventAPI.class).getEvent()
                .enqueue(new Callback<EventResponse>() {
                    @Override
                    public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                        dialog.dismiss();
                        // Once the fragment has left its activity, getActivity returns null and
                        // nothing is drawn; the dialog was already dismissed above.
                        if (getActivity() == null) {
                            return;
                        }
                        // "true".equals keeps a null status from throwing and sends it to the
                        // no-events branch. Data is not checked for emptiness, so an empty list
                        // still takes this branch and shows an empty RecyclerView.
                        if (response.body() != null && "true".equals(response.body().getStatus())) {
                            adapter = new EventAdapter(getActivity(),
                                    (ArrayList) response.body().getData());
                            Utils.recyclerview(getActivity(), recyclerView).setAdapter(adapter);
                            // Both visibilities are set in each branch, so a reload after an
                            // earlier miss switches the panel back to the list.
                            recyclerView.setVisibility(View.VISIBLE);
                            notFoundLayout.setVisibility(View.GONE);
                            clearFcmPrefs();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            notFoundLayout.setVisibility(View.VISIBLE);
                            notFoundText.setText("No Events");
                        }
                    }

                    @Override
                    public void onFailure(Call<EventResponse> call, Throwable t) {
                        // On failure the current list and panel stay as they were; only the error
                        // is reported, and any exception from reporting it is swallowed.
                        dialog.dismiss();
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
        // Request code 24 with RESULT_OK triggers a reload; the newsletter list answers to the
        // same code.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            getEvents();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_search, menu);
        // Route search queries to this fragment
        SearchView searchView = (SearchView)
                MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_event_list, null);
        // The views are bound before getEvents starts, because its callbacks write to all three.
        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundText = view.findViewById(R.id.tvNotFoundMsg);
        // Requested before and after starting the load, and again in onResume; repeated calls only
        // set the same flag.
        setHasOptionsMenu(true);
        getEvents();
        setHasOptionsMenu(true);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static fields shared across screens: after destroy they read as empty strings and
        // From_NOTIF as 0.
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
            // A menu without action_logout makes findItem return null; the exception is swallowed
            // and preparation continues.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            // Input typed before the first successful load is dropped, since adapter is still
            // null. Returning false leaves SearchView's default handling in place.
            adapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so the search and logout menu callbacks run for this fragment.
        setHasOptionsMenu(true);
        // Runs every time the fragment comes back to the foreground.
        new InterNet().startStep1(getActivity());

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView handle submit by default; filtering already happens as
        // the text changes.
        return false;
    }
}
