/*
 * Shows notifications read from the local database through `LionsConnectActivity.myAppDatabase`,
 * with the last stored row first. `onViewCreated` looks up the list and not-found views and then
 * loads the rows at once. When rows exist, it also clears the "FCM_NEWS" preferences. The search
 * action added to the options menu reports to this fragment, but both listener methods return
 * false and filter nothing. `onDestroy` resets several static fields on `Constant`.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;

public class Notification_fragment extends Fragment implements SearchView.OnQueryTextListener {
    public NotificationAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout notFoundLayout;
    public TextView notFoundMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notification_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this the host never calls `onCreateOptionsMenu`, and the search action would not
        // appear.
        setHasOptionsMenu(true);
        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundMessage = view.findViewById(R.id.tvNotFoundMsg);

        // Must come after the `findViewById` calls, since `getNotifications` uses `recyclerView`,
        // `notFoundLayout` and `notFoundMessage`.
        getNotifications();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e){

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // The fragment itself receives the query events through its `OnQueryTextListener` methods.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves the event to the `SearchView` default handling; the list is not
        // filtered.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    public void getNotifications() {
        Log.d("getNotifiRoom", "getNotifications: -->" + LionsConnectActivity.myAppDatabase.myDaoPledge().getData().size());
        // newest entries first
        List arrayList = new ArrayList<>();
        // Walks indices from size−1 down to 0; for three rows [a, b, c] the list becomes [c, b,
        // a]. `getData()` is called again on every pass.
        for (int i = LionsConnectActivity.myAppDatabase.myDaoPledge().getData().size() - 1; i >= 0; i--) {
            arrayList.add(LionsConnectActivity.myAppDatabase.myDaoPledge().getData().get(i));
        }
        Log.d("getNotifications", "getNotifications: -->" + arrayList.toString());
        // Tests a fresh `getData()` result, not `arrayList`, though both hold the same rows.
        if (!LionsConnectActivity.myAppDatabase.myDaoPledge().getData().isEmpty()) {
            adapter = new NotificationAdapter(getActivity(), arrayList, "1");
            // The adapter goes onto whatever `Utils.recyclerview` returns for `recyclerView`.
            Utils.recyclerview(getActivity(), recyclerView).setAdapter(adapter);
            // Runs only when rows exist; with an empty table the "FCM_NEWS" preferences are left
            // as they are.
            clearFcmNews();
        } else {
            notFoundLayout.setVisibility(View.VISIBLE);
            // Only the not-found layout is made visible; `recyclerView` keeps its own visibility.
            notFoundMessage.setText("Not Found!");
        }
    }

    public final void clearFcmNews(){
        // Needs an attached activity; here it is reached from `onViewCreated`, when one is
        // present.
        SharedPreferences preferences = getActivity().getSharedPreferences("FCM_NEWS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // `commit` writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets these static `Constant` fields to empty strings and `From_NOTIF` to 0. Any code
        // that reads them after this fragment is destroyed sees these cleared values.
        Constant.mem_photo = "";
        Constant.mem_name = "";
        Constant.mem_no = "";
        Constant.fcmService = "";
        Constant.activity_id = "";
        Constant.activity_clubNO = "";
        Constant.activity_clubName = "";
        Constant.From_NOTIF = 0;
    }
}
