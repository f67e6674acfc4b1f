/*
 * Lists the user's clubs from getMyClub with an empty name and filters them from a search box in
 * the options menu. onCreateView binds the views, starts loadMyClubs and enables the menu. The
 * callback creates RCMyClubAdapter only for non-empty data, so text from onQueryTextChange reaches
 * the adapter's filter only after a successful load. Empty, failed or rejected responses show "No
 * Clubs Found" instead.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import android.app.Dialog;
import android.os.Bundle;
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
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.RCMyClubAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RCMyClubsFragment extends Fragment implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    public TextView notFoundText;
    public LinearLayout notFoundLayout;
    public RCMyClubAdapter myClubAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rc_fragment_myzone, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundText = notFoundLayout.findViewById(R.id.tvNotFoundMsg);

        loadMyClubs();

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem returns null when the menu has no logout item; the empty catch absorbs the
            // resulting exception so super is still called.
            menu.findItem(R.id.action_logout).setVisible(false);

        } catch (Exception e) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is not cleared first, so the inflated search item is added alongside the items
        // already in the menu.
        super.onCreateOptionsMenu(menu, inflater);

        // Inflate the menu against this fragment
        inflater.inflate(R.menu.menu_search, menu);
        // Locate the MenuItem that represents the Action View and get a reference to the SearchView
        final MenuItem mSearchAction = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchAction);
        mSearchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter stays null until a load returns at least one club, so queries before that,
        // or after an empty or failed load, are ignored.
        if (myClubAdapter != null) {
            myClubAdapter.getFilter().filter(newText);
        }
        return false;
    }

    public final void loadMyClubs() {

        // Shows a blocking progress dialog, then queues the request. Retrofit on Android runs the
        // callback on the main thread, so the callback updates views directly and dismisses the
        // dialog on each outcome.
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();

        RCAPI api = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);

        Call<RCMyClubListModel> call = api.getMyClub("");
        call.enqueue(new Callback<RCMyClubListModel>() {
            @Override
            public void onResponse(Call<RCMyClubListModel> call, Response<RCMyClubListModel> response) {
                progressDialog.dismiss();
                // body() is null for a non-2xx response. status must equal the string "true", and
                // any other value shows the not-found message.
                if (response.body() != null && response.body().getStatus().equals("true")) {

                    if (!response.body().data.isEmpty()) {

                        // The adapter receives the host activity as its context. How search text
                        // narrows the list is decided by RCMyClubAdapter's filter.
                        myClubAdapter = new RCMyClubAdapter(getActivity(), response.body().data);
                        Utils.recyclerview(getActivity(), recyclerView).setAdapter(myClubAdapter);

                    }
                    else {

                        notFoundLayout.setVisibility(View.VISIBLE);
                        notFoundText.setText("No Clubs Found");

                    }
                }
                else {

                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("No Clubs Found");

                }

            }

            @Override
            public void onFailure(Call<RCMyClubListModel> call, Throwable t) {

                // A failed call shows the not-found message and dismisses the dialog. Any
                // exception thrown while reporting the failure is swallowed.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("No Clubs Found");

                progressDialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options flag is set again, and InterNet.startStep1 runs with the host activity, on
        // every resume.
        setHasOptionsMenu(true);

        InterNet internet = new InterNet();
        internet.startStep1(getActivity());
    }

}
