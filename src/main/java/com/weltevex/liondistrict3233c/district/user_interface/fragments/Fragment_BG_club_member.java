/*
 * Lists blood donors for the group given under the "group" argument. onViewCreated binds the
 * views, titles the toolbar and wires back navigation. It then stops with a toast if there is no
 * network, or else requests donors only for one of eight lowercase group strings. The callback
 * stores the donors, collects their distinct club names in first-seen order, and passes both to
 * BloodGroupAdapter. It also toggles a no-data panel. onDestroy unbinds the views, and both
 * callbacks test textNoData for null so that a late reply touches nothing.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.RCResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.BloodGroupAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_BG_club_member extends BaseFragment {
    public ArrayList<String> clubNames = new ArrayList<>();

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.btnNoData)
    public LinearLayout textNoData;

    @BindView(R.id.text_no_data)
    public TextView text_no_data;

    public Unbinder binding;
    /**
     * This annotation applies to txt_header below the blank line, while backButton is not bound
     * and is looked up by hand in onViewCreated.
     */
    @BindView(R.id.txt_header)

    public TextView txt_header;
    public LinearLayout backButton;

    public String bloodGroup;
    public BloodGroupAdapter adapter;

    public ArrayList<DataItem> donors = new ArrayList<>();

    public Fragment_BG_club_member() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.district_fragment_bg_club_member, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is only set in onViewCreated, and unbinding nulls the four bound views that the
        // callbacks check.
        binding.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = ButterKnife.bind(this, view);

        // The fragment must be created with arguments, because getArguments() is not checked for
        // null. A missing "group" key yields "", which passes none of the group checks.
        bloodGroup = getArguments().getString("group", "");


        mActivity.setUpToolbar();
        // The header uppercases with the default locale, so "ab+" becomes "AB+ Donor".
        txt_header.setText(bloodGroup.toUpperCase() + " Donor");
        backButton = view.findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mActivity.getSupportFragmentManager().popBackStackImmediate();

            }
        });

        // With no network, the method returns before any request is made, so the no-data panel and
        // the list keep their layout defaults.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }

        // Matching is exact and case-sensitive, and each branch passes the same string it matched.
        // "AB+" or "" starts no request and shows no progress.
        if (bloodGroup.equals("ab+")) {
            loadDonors("ab+");
        } else if (bloodGroup.equals("ab-")) {
            loadDonors("ab-");
        } else if (bloodGroup.equals("a+")) {
            loadDonors("a+");
        } else if (bloodGroup.equals("a-")) {
            loadDonors("a-");
        } else if (bloodGroup.equals("b+")) {
            loadDonors("b+");
        } else if (bloodGroup.equals("b-")) {
            loadDonors("b-");
        } else if (bloodGroup.equals("o+")) {
            loadDonors("o+");
        } else if (bloodGroup.equals("o-")) {
            loadDonors("o-");
        }


    }

    /**
     * The list is rebuilt from scratch on each call, keeping every club name once in the order it
     * first appears. For clubs [X, Y, X] it returns [X, Y], and it returns the clubNames field
     * itself rather than a copy. The first donor is added without a lookup because the list is
     * still empty. After that, a null club name reaches query.equals in containsClubName and
     * throws NullPointerException.
     */
    public final List<String> collectClubNames() {
        clubNames.clear();
        int listSize = donors.size();
        for (int i = 0; i <= listSize - 1; i++) {
            if (clubNames != null && clubNames.size() > 0) {
                if (!containsClubName(clubNames, donors.get(i).getClubName())) {
                    clubNames.add(donors.get(i).getClubName());
                }
            } else {
                clubNames.add(donors.get(i).getClubName());
            }
        }
        return clubNames;
    }

    /**
     * A linear scan, so collectClubNames costs time proportional to donors times distinct clubs.
     * It writes two log lines on every call.
     */
    public final boolean containsClubName(ArrayList<String> items, String query) {
        int size = items.size();
        Log.d("tag", " "+query);
        Log.d("tag", "size"+size);
        for (int index = 0; index < size; index++) {
            if (query.equals(items.get(index))) {
                return true;
            }
        }
        return false;
    }

    public final void loadDonors(String group) {
        Callback<RCResponse> donersCallback = new Callback<RCResponse>() {
            @Override
            public void onResponse(Call<RCResponse> call, Response<RCResponse> response) {
                stopProgress();
                // unbind sets the bound views to null, so a response arriving after onDestroy
                // updates nothing.
                if (textNoData == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // The cast requires the response list to be an ArrayList at runtime, or it
                        // throws ClassCastException.
                        donors = (ArrayList<DataItem>) response.body().getData();

                        // This call has to come after donors is replaced, because it reads that
                        // field rather than the response.
                        collectClubNames();

                        Log.d(TAG, "onResponse: --->"+clubNames);

                        // The adapter gets the same response list that donors now refers to,
                        // together with the rebuilt clubNames.
                        adapter = new BloodGroupAdapter(
                                getActivity(),
                                response.body().getData(),
                                mActivity,
                                clubNames
                        );
                        if (recyclerView != null) {
                            recyclerView.setAdapter(adapter);
                        }
                        // An empty donor list shows the no-data panel, and the panel keeps
                        // whatever text it already had.
                        if (donors.size() <= 0) {
                            textNoData.setVisibility(View.VISIBLE);
                        } else {
                            textNoData.setVisibility(View.GONE);
                        }
                    } else {
                        // A false status shows the panel with the server's message in place of the
                        // default text.
                        textNoData.setVisibility(View.VISIBLE);
                        text_no_data.setText(response.body().getMessage());
                    }
                } else {
                    // A non-2xx reply shows the panel without changing its text and raises no
                    // alert.
                    textNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RCResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                // Once the views are unbound, the failure alert is skipped, which keeps it from
                // appearing after the fragment is destroyed.
                if (textNoData == null) {
                    return;
                }
                error_alert(getString(R.string.ws_failure));
            }
        };
        startProgress(false);
        WebServiceHelper.bloodGroup(group).enqueue(donersCallback);
    }
}
