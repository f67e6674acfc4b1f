/*
 * Lists chat conversations from ChatLionsAPI, with a search box that filters the list and a button
 * that opens the screen for starting a new chat. Creating the view clears the FCM_MESSAGE
 * preferences, reads the optional from and chat arguments and fetches the list. A return from the
 * new-chat screen with request code 25 and RESULT_OK fetches the list again. Each successful fetch
 * creates a new InboxAdapter, and search text goes to the filter of whichever adapter is current,
 * so typing before the first successful load has no effect.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ChatLionsAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.Inbox;
import com.weltevex.liondistrict3233c.districtconnect.model.InboxListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.AddMemberInbox;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.InboxAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxFragment extends Fragment implements SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;
    public ArrayList<Inbox> inboxList;
    public FloatingActionButton addButton;
    public InboxAdapter adapter;
    public LinearLayout notFoundLayout;
    public TextView notFoundText;
    /**
     * from and chat are read from the fragment arguments and passed unchanged to the new-chat
     * screen. Without arguments they keep their defaults of 0 and null.
     */
    public int from;
    public String chat;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_recycler_floating, null);
        recyclerView = v.findViewById(R.id.recyclerView);
        notFoundLayout = v.findViewById(R.id.llNotFound);
        notFoundText = v.findViewById(R.id.tvNotFoundMsg);
        inboxList = new ArrayList<>();

        if (getArguments() != null) {
            from = getArguments().getInt("from");
            chat = getArguments().getString("chat");
        }

        // opening the inbox clears the stored push messages
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("FCM_MESSAGE", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();

        getChatList();

        addButton = v.findViewById(R.id.fab);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddMemberInbox.class);
                intent.putExtra("from", from);
                intent.putExtra("chat", chat);
                startActivityForResult(intent, 25);
            }
        });

        return v;
    }

    /**
     * Shows a progress dialog and requests the chat list. A status of "true" hides the empty-state
     * view and installs a new adapter over the returned data. Any other response, including one
     * with no body, shows the empty-state text instead. The dialog is closed in every outcome,
     * including failure.
     */
    public void getChatList() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        Call<InboxListModel> chatListCall = WebServiceHelper.getRetrofitWithToken().create(ChatLionsAPI.class).chatList();
        chatListCall.enqueue(new Callback<InboxListModel>() {
            @Override
            public void onResponse(Call<InboxListModel> call, Response<InboxListModel> response) {
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    notFoundLayout.setVisibility(View.GONE);
                    inboxList = response.body().data;
                    adapter = new InboxAdapter(getActivity(), inboxList);
                    // The recycler returned by the helper replaces the field before the adapter is
                    // set on it.
                    recyclerView = Utils.recyclerview(getActivity(), recyclerView);
                    recyclerView.setAdapter(adapter);
                } else {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("Not Messages Found");
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<InboxListModel> call, Throwable t) {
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
        // 25 matches the request code used by the add button.
        if (requestCode == 25 && resultCode == Activity.RESULT_OK) {
            getChatList();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search item comes from menu_search, which is inflated into this fragment's menu
        // here.
        inflater.inflate(R.menu.menu_search, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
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
    public boolean onQueryTextChange(String newText) {
        // Null until the first successful fetch; until then typed text is ignored.
        if (adapter != null) {
            adapter.getFilter().filter(newText);
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit adds nothing, because filtering already happens as the text changes.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setHasOptionsMenu is called only here, so onCreateOptionsMenu and its search setup
        // depend on this call.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }
}
