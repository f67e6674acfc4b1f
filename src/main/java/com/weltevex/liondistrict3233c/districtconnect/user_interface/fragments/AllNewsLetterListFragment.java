/*
 * Requests newsletters from NewslettersAPI behind a progress dialog and shows them in a
 * RecyclerView through a DGNewsLettersAdapter. When the reply lacks status "true", it shows a "Not
 * Found!" panel instead. Unlike the other list screens, the view is inflated in onCreateView, then
 * bound and loaded in onViewCreated. A successful load clears the FCM_NEWS preference file, and
 * search text filters the adapter. A result OK for request code 24 reloads, and on destroy the
 * shared static Constant fields are reset.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.NewslettersAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.NewsLettersListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG.DGNewsLettersAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllNewsLetterListFragment extends Fragment implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    /**
     * Null until a successful reply arrives; each reload builds a fresh adapter that the search
     * filter then uses.
     */
    public DGNewsLettersAdapter adapter;

    public LinearLayout notFoundLayout;
    public TextView notFoundText;

    /**
     * Empties every key in FCM_NEWS synchronously via commit; the event list clears the same file.
     */
    public final void clearFcmPrefs() {
        SharedPreferences preferences = getActivity().getSharedPreferences("FCM_NEWS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Removes every entry stored in this preference file
        editor.clear();
        editor.commit();
    }

    public void getNewsLetters() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithDist()
                .create(NewslettersAPI.class)
                .getNewsLetters()
                .enqueue(new Callback<NewsLettersListModel>() {
                    @Override
                    public void onResponse(Call<NewsLettersListModel> call, Response<NewsLettersListModel> response) {
                        dialog.dismiss();
                        // A null activity means the fragment has detached, so the reply is dropped
                        // after the dialog is closed.
                        if (getActivity() == null) {
                            return;
                        }
                        // A null status is treated as not found rather than throwing. Empty data
                        // is not checked, so an empty list with status "true" shows an empty
                        // RecyclerView.
                        if (response.body() != null && "true".equals(response.body().getStatus())) {
                            // Hiding the panel first lets a successful reload after an earlier
                            // miss show the list again; the RecyclerView's own visibility is never
                            // changed here.
                            notFoundLayout.setVisibility(View.GONE);
                            adapter = new DGNewsLettersAdapter(getActivity(), response.body()
                                    .getData(), "1");
                            Utils.recyclerview(
                                    getActivity(), recyclerView).setAdapter(adapter);
                            // Cleared only on the success path, so a failed request leaves the
                            // preference entries untouched.
                            clearFcmPrefs();
                        } else {
                            notFoundLayout.setVisibility(View.VISIBLE);
                            notFoundText.setText("Not Found!");
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsLettersListModel> call, Throwable t) {
                        dialog.dismiss();
                        // The list and panel keep their previous state; only the error is
                        // reported, and any exception from reporting it is swallowed.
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
        // Reloads only for request code 24 with RESULT_OK, the same code the event list answers
        // to.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            getNewsLetters();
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
        // Each text change in the menu's search box is passed to onQueryTextChange below.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the container supplying layout parameters but not attached, because the
        // fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_news_letter_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These static fields are shared process-wide; after destroy they read as empty strings
        // and From_NOTIF as 0.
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
            // If the menu has no action_logout item, the null from findItem throws and is
            // swallowed.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            // Typing before the first successful load is ignored, because adapter is still null.
            // Returning false keeps SearchView's default behaviour.
            adapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so this fragment's menu callbacks run.
        setHasOptionsMenu(true);
        // Repeated on every resume, not just the first.
        new InterNet().startStep1(getActivity());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs right after onCreateView returns, so the views are bound here before
        // getNewsLetters, whose callbacks need them.
        recyclerView = view.findViewById(R.id.recyclerView);

        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundText = view.findViewById(R.id.tvNotFoundMsg);

        getNewsLetters();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; filtering already
        // follows each keystroke.
        return false;
    }
}
