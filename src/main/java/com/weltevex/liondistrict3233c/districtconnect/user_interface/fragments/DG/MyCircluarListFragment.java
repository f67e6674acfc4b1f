/*
 * Shows the circulars returned by the circulars API in a searchable list and lets the user add a
 * new one. onCreateView binds the views and calls getCircular. getCircular shows a progress
 * dialog, fetches the list through the token-carrying Retrofit client, and either fills the
 * RecyclerView with a DGCircularAdapter or shows the not-found panel. The add button opens
 * AddEditCircular with request code 23, and an OK result for that code reloads the list. Each text
 * change in the menu's search view goes to the current adapter's filter.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.CircularsAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.CircularListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditCircular;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG.DGCircularAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCircluarListFragment extends Fragment implements SearchView.OnQueryTextListener {


    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public LinearLayout notFoundLayout;
    public TextView notFoundMessage;

    /**
     * A new adapter is made on each successful load and stays null until then, so search text
     * typed before the first load is ignored.
     */
    public DGCircularAdapter circularAdapter;

    public MyCircluarListFragment() {
    }


    public void getCircular() {
Log.d("MyCircluarListFragment","---------------------------------------> call  My Circluar");
        // The callback captures this dialog and dismisses it first in both outcomes, so it closes
        // whether the request succeeds or fails.
        Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(CircularsAPI.class).getCircular().enqueue(new Callback<CircularListModel>() {
            @Override
            public void onFailure(Call<CircularListModel> call, Throwable t) {
                dialog.dismiss();
                // A failed request shows the same panel and message as an empty result; any
                // exception thrown by Utils.retroError is ignored.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundMessage.setText("You have not uploaded any circular");
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) { }

            }

            @Override
            public void onResponse(Call<CircularListModel> call, Response<CircularListModel> response) {
                dialog.dismiss();
                // All three checks must pass: a body is present, its status is exactly the string
                // "true", and the data list is non-empty. For example, a status of "false" or an
                // empty list both take the else branch.
                if (response.body() != null && response.body().getStatus().equals("true") && !response.body().getData().isEmpty()) {
                    notFoundLayout.setVisibility(View.GONE);
                    circularAdapter = new DGCircularAdapter(getActivity(), response.body().getData(),true);
                    // The adapter is set on the RecyclerView returned by Utils.recyclerview, not
                    // directly on the field.
                    RecyclerView r = Utils.recyclerview(getActivity(), recyclerView);
                    r.setAdapter(circularAdapter);

                } else {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundMessage.setText("You have not uploaded any circular");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 23 is the request code used by the add button. A cancelled result or any other code
        // leaves the list unchanged.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            Log.d("onActivityResult", "SUCCESS");
            getCircular();

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_search, menu);
        MenuItem mSearch = menu.findItem(R.id.action_search);
        // The cast requires the action_search item's action view to be an androidx SearchView.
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

        // The load runs every time the view is created, so a recreated view fetches the list
        // again.
        getCircular();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddEditCircular.class);
                startActivityForResult(intent, 23);
            }
        });

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Hides logout on this screen. If the menu has no such item, findItem returns null,
            // the call throws, the exception is caught, and the menu is left as it is.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (circularAdapter != null) {
            circularAdapter.getFilter().filter(newText);
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options menu is enabled here rather than in onCreateView, so the search item is
        // added from the first resume on; the activity is then passed to InterNet.startStep1 on
        // every resume.
        setHasOptionsMenu(true);
        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already follows each text change.
        return false;
    }
}
