/*
 * Lists every member returned by the server in a RecyclerView, filters the list from a toolbar
 * search box, and opens AddEditMemberActivity from the floating button. loadMembers runs when the
 * view is created and again when that activity returns RESULT_OK for request code 27. Each
 * successful load builds a new MembersAdapter, which the search listener then filters. The host
 * must be MainActivityPres, whose toolbar title is set here.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.AddEditMemberActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Pres.MembersAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MembersFragment extends Fragment implements SearchView.OnQueryTextListener {

    RecyclerView recyclerView;
    /**
     * Holds the latest list from the server; the same list is handed to the adapter.
     */
    ArrayList<MemberInfoModel> members;
    FloatingActionButton addButton ;
    /**
     * Null until the first successful load, and replaced on every later load.
     */
    MembersAdapter membersAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_floating, null);
        ((MainActivityPres) getActivity()).toolbar.setTitle("Members");
        recyclerView = view.findViewById(R.id.recyclerView);
        new ArrayList<>();
        // The request is asynchronous, so the list stays empty until the response attaches an
        // adapter.
        loadMembers();
        addButton = view.findViewById(R.id.fab);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddEditMemberActivity.class);
                // Request code 27 is the value onActivityResult checks before reloading.
                startActivityForResult(intent, 27);
            }
        });
            setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        // The cast assumes the action_search item in menu_search uses the androidx SearchView;
        // this fragment then receives its text changes.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submission to the default handling, since filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each change filters the current adapter. Typing before the first load does nothing, and
        // an adapter built by a reload gets no filter call until the query changes again.
        if (membersAdapter!=null) membersAdapter.getFilter().filter(s);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as RESULT_CANCELED, skips the reload.
        if (requestCode == 27 && resultCode == Activity.RESULT_OK){
            loadMembers();
        }
    }

    /**
     * Shows a progress dialog and fetches all members with the token client; on success it
     * replaces both the list and the adapter. Both callbacks dismiss the dialog.
     */
    private void loadMembers(){
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        MemberAPI memberAPI = retrofit.create(MemberAPI.class);
        Call<MemberListModel> memberListModelCall = memberAPI.getAllMembers();
        memberListModelCall.enqueue(new Callback<MemberListModel>() {
            @Override
            public void onResponse(Call<MemberListModel> call, Response<MemberListModel> response) {
                progressDialog.dismiss();
                // Only a status of "true" replaces the data; any other status keeps the previous
                // list and adapter on screen.
                if (response.body() != null && response.body().getStatus().equals("true")){
                    members = response.body().data;
                    membersAdapter = new MembersAdapter(getActivity(), response.body().data);
                    // The new adapter replaces the old one on the RecyclerView, so each reload
                    // rebuilds the whole list.
                    Utils.recyclerview(getActivity(), recyclerView).setAdapter(membersAdapter);
                }
            }

            @Override
            public void onFailure(Call<MemberListModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    // Exceptions thrown by the error report itself are caught and ignored.
                    Utils.retroError(getActivity(), t);
                }catch (Exception e){}
            }
        });
    }




    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Hides logout when the menu has it; a menu without it throws inside the try, and the
            // exception is ignored.
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e){}
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This repeats on every resume, so the search menu is requested again whenever the user
        // returns to this screen.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }
}
