/*
 * Lists message conversations fetched from the server, filters them from the action bar search
 * box, and opens AddSMSInbox to write a new one. onViewCreated binds views with ButterKnife, reads
 * the "sms" argument and calls getChatList. That argument only decides whether the compose screen
 * is told "sms" or "email". getChatList replaces the adapter with the fetched list,
 * onQueryTextChange filters that adapter, and a RESULT_OK return from the compose screen under
 * request code 29 reloads the list. The bindings made in onViewCreated are released in onDestroy.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.SMSAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.AllSmsRetrive.AllSmsResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.AllSmsRetrive.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.AddSMSInbox;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.SmsConvoAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSConvoFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Holds the ButterKnife binding so onDestroy can clear the bound view fields.
     */
    public Unbinder binder;
    public SmsConvoAdapter smsAdapter;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.recyclerViewSMS)
    public RecyclerView recyclerViewSMS;
    @BindView(R.id.tvNotFoundMsg)
    public TextView tvNotFoundMsg;
    @BindView(R.id.llNotFound)
    public LinearLayout llNotFound;

    /**
     * Replaced on each successful load and passed to a new adapter.
     */
    public List<DataItem> smsList;

    /**
     * "sms" makes the compose screen open in SMS mode; any other value, including the "" default
     * when the argument is absent, opens it in email mode.
     */
    public String sourceType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sms_convo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any @BindView field such as fab is used.
        binder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // Only warns; the list is still requested below.
        if (!(Utils.isNetworkConnected(getActivity()))) {
            Toast.makeText(getActivity(), "Internet Connection lost", Toast.LENGTH_SHORT).show();
        }

        sourceType = getArguments().getString("sms", "");

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!(Utils.isNetworkConnected(getActivity()))) {
                    Toast.makeText(getActivity(), "Internet Connection lost", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), AddSMSInbox.class);
                    if (sourceType.equals("sms")) {
                        intent.putExtra("from", "sms");
                    } else {
                        intent.putExtra("from", "email");
                    }
                    // Request code 29 is matched in onActivityResult to reload the list after a
                    // new message is added.
                    startActivityForResult(intent, 29);
                }
            }
        });

        getChatList();
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception ex) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        // Route search queries to this fragment
        SearchView searchView = (SearchView)
                MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // The cast assumes the menu's search item uses the androidx SearchView as its action view.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens as
        // the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter is null until the first successful load, so typing before then does nothing.
        if (smsAdapter != null) {
            smsAdapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views; a response that arrives later sees llNotFound as null
        // and returns early.
        binder.unbind();
    }

    public void getChatList() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        SMSAPI service = WebServiceHelper.getRetrofitWithToken().create(SMSAPI.class);
        Call<AllSmsResponse> allSmsCall = service.getAllSms();

        allSmsCall.enqueue(new Callback<AllSmsResponse>() {
            @Override
            public void onResponse(Call<AllSmsResponse> call, Response<AllSmsResponse> response) {
                Log.d("ResponsesModel", String.valueOf(response.body()));
                dialog.dismiss();
                // Stops here when the views have been unbound before the response arrived.
                if (llNotFound == null) {
                    return;
                }

                // Success needs a body whose status is the string "true"; a null body or any other
                // status shows "No Records!".
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    llNotFound.setVisibility(View.GONE);
                    smsList = response.body().getData();

                    smsAdapter = new SmsConvoAdapter(getActivity(), smsList);
                    // Utils.recyclerview returns the recycler it is given back, and the returned
                    // value is stored before the adapter is set.
                    recyclerViewSMS = Utils.recyclerview(getActivity(), recyclerViewSMS);
                    recyclerViewSMS.setAdapter(smsAdapter);
                } else {
                    llNotFound.setVisibility(View.VISIBLE);
                    tvNotFoundMsg.setText("No Records!");
                }
            }

            @Override
            public void onFailure(Call<AllSmsResponse> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the compose screen opened by the fab returns RESULT_OK.
        if (requestCode == 29 && resultCode == Activity.RESULT_OK) {
            getChatList();
        }
    }
}
