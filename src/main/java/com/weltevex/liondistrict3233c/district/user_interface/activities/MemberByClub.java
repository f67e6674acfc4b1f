/*
 * Shows the members of one club, given as the clubNo extra, in a RecyclerView backed by
 * GListAdapter, with a toolbar search that filters by member name or club name. loadMembers
 * fetches the list from the web service, keeps the displayed rows in members and a separate copy
 * in allMembers. filterMembers and the empty-query branch both rebuild members from allMembers and
 * push the result into the adapter. onMainClick maps a tapped row back to members, so the
 * adapter's rows and members must stay in the same order and size.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.RCResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.GListAdapter;

import java.util.ArrayList;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberByClub extends BaseAppCompatActivity implements GListAdapter.onMainClick {

    @BindView(R.id.btnNoData)
    public LinearLayout textNoData;
    @BindView(R.id.recyclerMemberByCluc)
    public RecyclerView recyclerMemberByCluc;
    @BindView(R.id.text_no_data)
    public TextView text_no_data;

    public LinearLayout toolbarBack;
    /**
     * Read from the intent extras in onCreate; an empty value means no fetch is made and a "No
     * Data Found" alert is shown.
     */
    public String clubNo;
    /**
     * Passed straight to GListAdapter; the detail screen opened from a row always receives "club"
     * as its from extra, whatever this value is.
     */
    public String fromScreen;

    public GListAdapter adapter;
    public SearchView searchView = null;
    /**
     * Rows currently displayed and indexed by onMainClick; replaced by the response list on load
     * and refilled in place by each search.
     */
    public ArrayList<DataItem> members = new ArrayList<>();
    /**
     * Full result set that every search starts from, so narrowing and then widening a query never
     * loses members.
     */
    public ArrayList<DataItem> allMembers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_member_by_club);
        ButterKnife.bind(this);
        setUpToolbar();
        // getString with a default returns the empty string when either key is missing.
        clubNo = getIntent().getExtras().getString("clubNo", "");
        fromScreen = getIntent().getExtras().getString("from", "");
        updateToolbar(getResources().getString(R.string.members));
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without a connection the adapter is never created, and the search listener's null check
        // on adapter keeps typing from reaching it.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
        } else {
            adapter = new GListAdapter(MemberByClub.this,fromScreen,this,MemberByClub.this,mActivity);
            recyclerMemberByCluc.setAdapter(adapter);
            if (!clubNo.equals("")) {
                loadMembers(clubNo);
            } else {
                error_alert("No Data Found");
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);

        // Associate searchable configuration with the SearchView
        final MenuItem searchItem = menu.findItem(R.id.search);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting only collapses the search view; the filter has already been applied
                // on each keystroke through onQueryTextChange.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                searchItem.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (adapter == null) {
                    return false;
                }
                // An empty query restores the full list: members is refilled from a copy of
                // allMembers and then handed to the adapter.
                if (s != null && s.length() > 0) {
                    Log.d("tag", "if");
                    filterMembers(s);
                } else {
                    members.clear();
                    adapter.clear();
                    members.addAll(new ArrayList<DataItem>(allMembers));
                    adapter.addAll(members);
                    Log.d("tag", "else");
                }
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * i is a position in the currently shown, possibly filtered, list; for example, if a search
     * leaves two rows, i = 1 picks the second match, not the club's second member.
     */
    @Override
    public void onMainClick(int i) {
        String memNo = members.get(i).getMemNo();
        Intent intent = new Intent(MemberByClub.this, SingleMemDetail.class);
        intent.putExtra("from", "club");
        intent.putExtra("mem_no", "" + memNo);
        startActivity(intent);
    }

    public final void loadMembers(String clubNo) {
        Callback<RCResponse> rcResponseCallback = new Callback<RCResponse>() {
            @Override
            public void onResponse(Call<RCResponse> call, Response<RCResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // members becomes the response's own list, while allMembers receives a
                        // separate copy below, so later in-place filtering of members leaves
                        // allMembers intact.
                        members = (ArrayList<DataItem>) response.body().getData();
                        adapter.clear();
                        adapter.addAll(members);
                        allMembers.addAll(new ArrayList<DataItem>(response.body().getData()));
                        // The no-data panel is shown for an empty list, for status false, for an
                        // HTTP error and for a failure; only the status-false branch replaces its
                        // text with the server message.
                        if (members.size() <= 0) {
                            textNoData.setVisibility(View.VISIBLE);
                        } else {
                            textNoData.setVisibility(View.GONE);
                        }
                    } else {
                        textNoData.setVisibility(View.VISIBLE);
                        text_no_data.setText(response.body().getMessage());
                    }
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                    error_alert(getString(R.string.ws_failure));
                }

            }

            @Override
            public void onFailure(Call<RCResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                textNoData.setVisibility(View.VISIBLE);
                error_alert(getString(R.string.ws_failure));
            }
        };
        startProgress(false);
        Call<RCResponse> call = WebServiceHelper.getMemByClub(clubNo);
        call.enqueue(rcResponseCallback);
    }

    /**
     * Orders members by name with String.compareTo, which is case-sensitive: "Zara" sorts before
     * "anil" because uppercase letters have lower code points.
     */
    public class CustomComparator implements Comparator<DataItem> {
        @Override
        public int compare(DataItem dataItem1, DataItem dataItem2) {
            return dataItem1.getMemName().compareTo(dataItem2.getMemName());
        }
    }

    /**
     * Case-insensitive substring match on member name or club name, keeping allMembers order; for
     * example, the query "RA" lowercases to "ra" and matches a member named "Ravi" or any member
     * whose club name contains "Central".
     */
    public final void filterMembers(String query){
        members.clear();
        for (int i = 0; i < allMembers.size(); i++) {
            if (allMembers.get(i).getMemName().toLowerCase().contains(query.toLowerCase()) || allMembers.get(i).getClubName().toLowerCase().contains(query.toLowerCase()) ) {
                members.add(allMembers.get(i));
            }
        }
        adapter.clear();
        adapter.addAll(members);
    }
}
