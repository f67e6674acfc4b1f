/*
 * Shows the newsletters returned by the newsletters API in a searchable list, with an add button.
 * It follows the same flow as the circular list: onCreateView binds the views, makes the button
 * visible and calls getNewsLetters, and an OK result for request code 24 from AddEditNewsLetter
 * reloads. After a non-empty load it also clears the "FCM_NEWS" preferences. When the fragment is
 * destroyed, it resets a set of static Constant fields. Search text is passed to the adapter's
 * filter once an adapter exists.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.NewslettersAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.NewsLettersListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditNewsLetter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG.DGNewsLettersAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsLetterListFragment extends Fragment implements SearchView.OnQueryTextListener {


    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public DGNewsLettersAdapter newsLetterAdapter;
    public LinearLayout notFoundLayout;
    public TextView notFoundMessage;

    /**
     * Empties the private "FCM_NEWS" preferences file and writes the change synchronously with
     * commit. It is called only after a non-empty successful load, so its contents survive a
     * failed or empty fetch. It needs an attached activity, which the check in onResponse ensures.
     */
    public final void clearFcmNewsPrefs() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("FCM_NEWS", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.clear();
        prefsEditor.commit();
    }

    public NewsLetterListFragment() {
    }

    public void getNewsLetters() {

        Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(NewslettersAPI.class).getNewsLetters().enqueue(new Callback<NewsLettersListModel>() {
            @Override
            public void onFailure(Call<NewsLettersListModel> call, Throwable t) {
                dialog.dismiss();
                // Unlike the circular list, a failure here leaves the list and the not-found panel
                // as they were and only reports the error.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) { }
            }

            @Override
            public void onResponse(Call<NewsLettersListModel> call, Response<NewsLettersListModel> response) {
                dialog.dismiss();
                // The dialog is dismissed before this check. If the fragment has been detached by
                // the time the response arrives, getActivity() is null and the method stops before
                // it touches the adapter or the preferences.
                if (getActivity() == null) {
                    return;
                }
                // A missing body, a status other than "true", and a "true" status with an empty
                // list all end in the same hidden list and "Not Found!" panel. The list becomes
                // visible again on the next non-empty load.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    if (response.body().getData().size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        notFoundLayout.setVisibility(View.GONE);
                        // The adapter is rebuilt on each load with the full data list, so any
                        // earlier search filter is dropped.
                        newsLetterAdapter = new DGNewsLettersAdapter(getActivity(), response.body().getData(), "0");
                        RecyclerView r = Utils.recyclerview(getActivity(), recyclerView);
                        r.setAdapter(newsLetterAdapter);
                        clearFcmNewsPrefs();
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        notFoundLayout.setVisibility(View.VISIBLE);
                        notFoundMessage.setText("Not Found!");
                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundMessage.setText("Not Found!");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 24 matches the request code used by the add button; other codes and cancelled results do
        // nothing.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            Log.d("onActivityResult", "SUCCESS");
            getNewsLetters();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search, menu);
        MenuItem mSearch = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(mSearch);
        mSearchView.setOnQueryTextListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_floating, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        fab = view.findViewById(R.id.fab);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundMessage = view.findViewById(R.id.tvNotFoundMsg);
        MyPrefs prefs = new MyPrefs(getActivity());
        // The button's visibility is set here in code, whatever the layout sets.
        fab.setVisibility(View.VISIBLE);
        getNewsLetters();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddEditNewsLetter.class);
                startActivityForResult(intent, 24);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These shared static fields are reset to empty strings, and From_NOTIF to 0, when this
        // fragment is destroyed, so any code that reads them afterwards sees the reset values.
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
            // If the menu has no logout item, the exception from the null result is caught and the
            // menu is left unchanged.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newsLetterAdapter != null) {
            // Filtering is skipped until the first successful load has made an adapter.
            newsLetterAdapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options menu is enabled on each resume, and InterNet.startStep1 runs with the
        // current activity.
        setHasOptionsMenu(true);
        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
