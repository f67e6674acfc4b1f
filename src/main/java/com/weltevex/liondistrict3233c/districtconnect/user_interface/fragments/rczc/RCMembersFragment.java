/*
 * Fetches the getMyClub result for one club name and shows it through RCMembersAdapter.
 * onCreateView binds the views, reads the name back from the arguments and starts loadMembers. The
 * callback sets the adapter only when data is non-empty and otherwise shows "No Clubs Found".
 * Unlike the other rczc lists, it adds no search menu, and it sets the options flag only in
 * onResume.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.RCMembersAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists what getMyClub returns for one club name. The name is kept in the arguments, so the
 * no-argument constructor that the system uses to recreate the fragment finds it there.
 */
public class RCMembersFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView notFoundText;
    public LinearLayout notFoundLayout;
    public RCMembersAdapter membersAdapter;
    public String clubName = "";


    public RCMembersFragment(String clubName) {
        // Both the field and the arguments hold the name. onCreateView overwrites the field from
        // the arguments, so the arguments are the value that counts.
        this.clubName = clubName;
        Bundle arguments = new Bundle();
        arguments.putString("clubName", clubName);
        setArguments(arguments);
    }

    /**
     * With this constructor, clubName stays empty until onCreateView reads it from whatever
     * arguments the fragment holds.
     */
    public RCMembersFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rc_fragment_members, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundText = notFoundLayout.findViewById(R.id.tvNotFoundMsg);
        // Requires arguments to be set, as the one-argument constructor does. getString returns
        // null when the key is absent, and that null would then be passed to getMyClub.
        clubName = getArguments().getString("clubName");

        loadMembers();

        return view;
    }

    @SuppressLint("SetTextI18n")
    public final void loadMembers() {

        // The blocking dialog is dismissed on every outcome. The not-found message appears for an
        // empty list, a null body, a status other than "true", or a network failure.
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();

        RCAPI api = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);

        Call<RCMyClubListModel> call = api.getMyClub(clubName);
        call.enqueue(new Callback<RCMyClubListModel>() {
            @Override
            public void onResponse(Call<RCMyClubListModel> call, Response<RCMyClubListModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {

                    if (!response.body().data.isEmpty()) {

                        membersAdapter = new RCMembersAdapter(response.body().data);
                        Utils.recyclerview(getActivity(), recyclerView).setAdapter(membersAdapter);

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

                // Exceptions thrown while reporting the error are swallowed, so the callback
                // always finishes.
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
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when no logout item is present; the empty catch absorbs the
        // resulting exception.
        try {
            menu.findItem(R.id.action_logout).setVisible(false);

        } catch (Exception e) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the flag is first set here, the options-menu callbacks start only after the
        // first resume.
        setHasOptionsMenu(true);

        InterNet internet = new InterNet();
        internet.startStep1(getActivity());
    }

}
