/*
 * Loads every member from the member API into a searchable list shown under the "Members" toolbar
 * title. onCreateView sets the host's title, hides the add button, enables the options menu and
 * calls loadMembers. On a "true" status, loadMembers stores the returned list and attaches a new
 * Member_Member_Adapter. There is no empty-state panel, so any other outcome leaves the previous
 * list on screen. An OK result for request code 27 reloads the list, and search text is sent to
 * the adapter's filter.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Member;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Member.Member_Member_Adapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Member_MemberFragment extends Fragment implements SearchView.OnQueryTextListener {


    public RecyclerView recyclerView;
    /**
     * Holds the same list that was given to the adapter on the latest successful load; it is null
     * before that.
     */
    public ArrayList<MemberInfoModel> members;
    public FloatingActionButton fab;
    public Member_Member_Adapter memberAdapter;

    public Member_MemberFragment() {
    }
    public final void loadMembers() {

        Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(MemberAPI.class).getAllMembers().enqueue(new Callback<MemberListModel>() {
            @Override
            public void onFailure(Call<MemberListModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<MemberListModel> call, Response<MemberListModel> response) {
                dialog.dismiss();
                // "true".equals also accepts a null status without throwing. A missing body or any
                // other status keeps the earlier list and adapter.
                if (response.body() != null && "true".equals(response.body().getStatus())) {
                    members = response.body().data;
                    memberAdapter = new Member_Member_Adapter(getActivity(), response.body().data);
                    RecyclerView r = Utils.recyclerview(getActivity(), recyclerView);
                    r.setAdapter(memberAdapter);
                }
            }
        });


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
            loadMembers();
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
        View v = inflater.inflate(R.layout.fragment_member__member, null);
        ((MainActivityMember) getActivity()).toolbar.setTitle("Members");
        recyclerView = v.findViewById(R.id.recyclerView);
        ArrayList<MemberInfoModel> members = new ArrayList<>();
        loadMembers();
        fab = v.findViewById(R.id.fab);
        // The button is hidden and no click listener is set on it.
        fab.setVisibility(View.GONE);
        // Enabling the menu here and again in onResume makes the search item available once the
        // view exists.
        setHasOptionsMenu(true);
        return v;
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
        if (memberAdapter != null) {
            // Filters the adapter's current data. A list reloaded through loadMembers gets a fresh
            // adapter with no filter applied.
            memberAdapter.getFilter().filter(newText);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        InterNet interNet = new InterNet();
        // Runs on every resume with the current activity, after the options menu has been enabled.
        interNet.startStep1(getActivity());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
