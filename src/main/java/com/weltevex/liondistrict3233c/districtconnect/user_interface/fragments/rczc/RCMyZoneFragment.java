/*
 * Lists the entries returned by getMyZone with an empty argument in RCMyZoneAdapter and filters
 * them from a search box in the options menu. onCreateView starts loadMyZone, and the callback
 * builds the adapter only for non-empty data. Once the adapter exists, onQueryTextChange forwards
 * typed text to its filter. Empty, rejected or failed loads show "No Members Found", while a
 * successful load also hides the not-found layout.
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
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyZoneListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.RCMyZoneAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RCMyZoneFragment extends Fragment implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    public TextView notFoundText;
    public LinearLayout notFoundLayout;
    public RCMyZoneAdapter myZoneAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rc_fragment_myzone, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundText = notFoundLayout.findViewById(R.id.tvNotFoundMsg);

        loadMyZone();

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            menu.findItem(R.id.action_logout).setVisible(false);

        } catch (Exception e) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is not cleared, so the search item is added to the items already present.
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
        // Returning false leaves submit to the SearchView's default handling, since the list is
        // filtered on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter is null until a load returns at least one entry, so earlier queries are
        // ignored.
        if (myZoneAdapter != null) {
            myZoneAdapter.getFilter().filter(newText);
        }
        return false;
    }


    /**
     * Shows a blocking dialog and queues the request. The callback runs on the main thread and
     * dismisses the dialog on every outcome.
     */
    public final void loadMyZone() {

        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();

        RCAPI api = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);

        Call<RCMyZoneListModel> call = api.getMyZone("");
        call.enqueue(new Callback<RCMyZoneListModel>() {
            @Override
            public void onResponse(Call<RCMyZoneListModel> call, Response<RCMyZoneListModel> response) {
                progressDialog.dismiss();
                // body() is null for a non-2xx response, and only the status string "true" counts
                // as success.
                if (response.body() != null && response.body().getStatus().equals("true")) {

                    if (!response.body().data.isEmpty()) {

                        // Hiding the layout first means a not-found message left visible by an
                        // earlier call to this public method does not stay over the new list.
                        notFoundLayout.setVisibility(View.GONE);
                        myZoneAdapter = new RCMyZoneAdapter(getActivity(), response.body().data);
                        Utils.recyclerview(getActivity(), recyclerView).setAdapter(myZoneAdapter);

                    }
                    else {

                        notFoundLayout.setVisibility(View.VISIBLE);
                        notFoundText.setText("No Members Found");

                    }
                }
                else {

                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("No Members Found");

                }

            }

            @Override
            public void onFailure(Call<RCMyZoneListModel> call, Throwable t) {

                // A failed call shows the same message as an empty result. Exceptions thrown while
                // reporting the failure are swallowed.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("No Members Found");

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
        // every resume, not only on first creation.
        setHasOptionsMenu(true);

        InterNet internet = new InterNet();
        internet.startStep1(getActivity());
    }

}
