/*
 * Lists the programs from the server, with a search box and an add button. onCreateView binds the
 * views, sets the toolbar title and calls getDgProgram. That call either installs a fresh
 * DgProgramAdapter or shows the "No Program Found" layout. The add button opens AddEditProgram
 * with request code 22, and onActivityResult reloads the list when that screen returns RESULT_OK.
 * The SearchView added in onCreateOptionsMenu passes each text change to the adapter's filter, so
 * search works only on the most recently loaded list.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.weltevex.liondistrict3233c.districtconnect.interfaces.DGAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.DGProgramModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditProgram;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG.DgProgramAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DGProgramListFragment extends Fragment implements SearchView.OnQueryTextListener {
    public RecyclerView recyclerView;
    public LinearLayout notFoundLayout;
    public FloatingActionButton addButton;
    public TextView notFoundMessage;
    /**
     * Null until the first successful load and replaced on each reload; onQueryTextChange checks
     * for null before filtering.
     */
    public DgProgramAdapter adapter;

    /**
     * Shows a progress dialog and fetches the full program list through the token-carrying
     * Retrofit instance.
     */
    public void getDgProgram() {
        Dialog progress = Utils.dialogProgress(getActivity());
        progress.show();
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        DGAPI api = retrofit.create(DGAPI.class);
        Call<DGProgramModel> call = api.getDgProgram();
        call.enqueue(new Callback<DGProgramModel>() {
            @Override
            public void onResponse(Call<DGProgramModel> call, Response<DGProgramModel> response) {
                progress.dismiss();
                // A body with status "true" hides the empty-state layout before the list is shown.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    notFoundLayout.setVisibility(View.GONE);
                    adapter = new DgProgramAdapter(getActivity(), response.body().getData());
                    // A new adapter is built and set on every successful load instead of updating
                    // the old one, so any active search text is not reapplied.
                    Utils.recyclerview(getActivity(), recyclerView).setAdapter(adapter);
                } else {
                    // A missing body or a status other than "true" shows the empty-state message.
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundMessage.setText("No Program Found");
                }
            }

            @Override
            public void onFailure(Call<DGProgramModel> call, Throwable t) {
                progress.dismiss();
                // A network failure shows the same empty-state message as an unsuccessful
                // response, then reports the error.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundMessage.setText("No Program Found");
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
        // 22 matches the request code used by the add button; only RESULT_OK reloads, so
        // cancelling the form keeps the current list.
        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            getDgProgram();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This runs only after setHasOptionsMenu(true), which onResume calls.
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // This fragment receives the text events and forwards them to the adapter's filter.
        searchView.setOnQueryTextListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_floating, null);
        MainActivityDG activity = (MainActivityDG) getActivity();
        MainActivityDG.tvToolbarTitle.setText("DG Program");
        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundMessage = view.findViewById(R.id.tvNotFoundMsg);
        new ArrayList<>();
        getDgProgram();

        addButton = view.findViewById(R.id.fab);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddEditProgram.class);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with code 22.
                startActivityForResult(intent, 22);
            }
        });

        return view;
    }

    // Hides the logout menu item on this screen
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Wrapped in try because findItem returns null when the menu has no logout item.
            menu.findItem(R.id.action_logout).setVisible(false);

        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    // Filters the list as the search text changes
    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing before the first successful load does nothing, because there is no adapter yet.
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }
        // Returning false leaves the SearchView to its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting is not handled here, since filtering already runs on every text change.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning the options menu on here triggers onCreateOptionsMenu, which adds the search
        // item.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }
}
