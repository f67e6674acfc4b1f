/*
 * Shows a list of governor entries for the member type passed in the "type" extra, with search.
 * onCreate sets up the toolbar and adapter, then loadGovernors fetches the list in the background.
 * The callback stores the rows in reverse order in two lists: allItems is the full copy and
 * filteredList is what the adapter shows. The search box refills filteredList from allItems on
 * each change. A row tap passes filteredList to App and opens ListDetail with the tapped position,
 * so positions index the list as currently filtered.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.app.SearchManager;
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

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.govResponse.GovItem;
import com.weltevex.liondistrict3233c.district.retroresponse.govResponse.GovResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.PDGAdapter;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PDGAdapter reports row taps back through onMainClick, so this activity is passed to the adapter
 * as the click listener.
 */
public class PDG extends BaseAppCompatActivity implements PDGAdapter.onMainClick {

    @BindView(R.id.btnNoData)
    LinearLayout textNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_no_data)
    TextView text_no_data;
    /**
     * Not bound by ButterKnife: it is looked up in the toolbar after setUpToolbar has run.
     */
    LinearLayout backButton;
    private PDGAdapter adapter;
    private SearchView searchView = null;
    /**
     * Read once in onCreate, then used for the toolbar title, the adapter, the web request and the
     * extras sent to ListDetail.
     */
    String memberType = "";
    /**
     * The adapter shows this list and onMainClick hands it on, so it must match the rows on
     * screen.
     */
    private ArrayList<GovItem> filteredList = new ArrayList<>();
    /**
     * The full fetched list: search reads from it and never changes it.
     */
    private ArrayList<GovItem> allItems = new ArrayList<>();
    /**
     * Filled in onResponse in reverse server order, then copied into filteredList and allItems.
     */
    private ArrayList<GovItem> reversedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_gov_program);
        ButterKnife.bind(this);
        setUpToolbar();
        // getExtras() must return a bundle, so callers have to start this activity with extras; a
        // missing "type" gives "".
        memberType = getIntent().getExtras().getString("type", "");
        updateToolbar(Helper.getPostNameToolbar(memberType));
        backButton = getToolbar().findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Returns before the adapter is made, so adapter stays null; onQueryTextChange checks for
        // this.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        adapter = new PDGAdapter(this, memberType, this, this);
        recyclerView.setAdapter(adapter);
        loadGovernors(memberType);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);

        final MenuItem myActionMenuItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(this.SEARCH_SERVICE);
        if (null != myActionMenuItem) {
            searchView = (SearchView) myActionMenuItem.getActionView();
        }
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        }

        // onQueryTextChange runs on each edit of the query text, not only on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only collapses the search view; returning false leaves the rest of
                // the submit handling to SearchView.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                myActionMenuItem.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (adapter == null) {
                    return false;
                }
                // A non-empty query filters. An empty one restores the full list, for example
                // after "ab" is erased.
                if (null != s && s.length() > 0) {
                    Log.d("tag", "if");
                    filterList(s);
                } else {
                    filteredList.clear();
                    adapter.clear();
                    // A copy is added, so filteredList and allItems stay separate and the later
                    // clear() calls on filteredList leave allItems alone.
                    filteredList.addAll(new ArrayList<GovItem>(allItems));
                    adapter.addAll(filteredList);
                    Log.d("tag", "else");
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMainClick(int position) {
        App.getAppInstance();
        // The filtered list is stored so the position matches the tapped row. After filtering to
        // [B], position 0 means B.
        App.setGovListMain(filteredList);
        Intent i = new Intent(PDG.this, ListDetail.class);
        i.putExtra("from", "pdg");
        i.putExtra("memberType", memberType);
        i.putExtra("pos", position);
        startActivity(i);
    }

    private void loadGovernors(final String member_type) {
        Callback<GovResponse> responseCallback = new Callback<GovResponse>() {
            @Override
            public void onResponse(Call<GovResponse> call, Response<GovResponse> response) {
                stopProgress();
                Log.d("tag", "response :: " + response.isSuccessful());
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // filteredList briefly points to the server's list. It must be read in
                        // reverse before the clear() below empties it.
                        filteredList = response.body().getData();
                        for (int i = filteredList.size() - 1; i >= 0; i--) {
                            reversedItems.add(filteredList.get(i));
                        }
                        filteredList.clear();
                        allItems.clear();
                        filteredList.addAll(reversedItems);
                        allItems.addAll(reversedItems);

                        // An empty body list shows the no-data view; the removal below is skipped,
                        // so remove(-1) never runs.
                        if (filteredList.size() <= 0) {
                            textNoData.setVisibility(View.VISIBLE);
                        }
                        else {
                            textNoData.setVisibility(View.GONE);
                            // The last item after reversal, the first one the server sent (the
                            // serving DG), is dropped from both lists. For example, [A, B, C]
                            // becomes [C, B, A] and is shown as [C, B]. A one-item response
                            // therefore leaves an empty list and shows the no-data view.
                            filteredList.remove(filteredList.size() - 1);
                            allItems.remove(allItems.size() - 1);
                            if (filteredList.isEmpty()) textNoData.setVisibility(View.VISIBLE);
                        }
                        // In both branches the adapter is reloaded from filteredList after the
                        // trimming.
                        adapter.clear();
                        adapter.addAll(filteredList);
                    } else {
                        // A status of false shows the server's own message in the no-data text.
                        textNoData.setVisibility(View.VISIBLE);
                        text_no_data.setText(response.body().getMessage());
                    }
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                    // A non-2xx reply shows the no-data view and a general failure alert.
                    error_alert(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<GovResponse> call, Throwable t) {
                stopProgress();
                // A transport failure only shows the exception text; the no-data view is left as
                // it was.
                toast(t.toString());
            }
        };
        // The spinner starts before the request, and both callbacks stop it.
        startProgress(false);
        WebServiceHelper.getGovernerInfo(member_type).enqueue(responseCallback);
    }

    /**
     * Matches case-insensitively as a substring on name, club, slogan or year; any match keeps the
     * item. The order follows allItems. For example, "lion" keeps an item whose club name is
     * "Lions Club". Each getter must return non-null.
     */
    private void filterList(String query) {
        filteredList.clear();
        for (int i = 0, n = allItems.size(); i < n; i++) {
            if (allItems.get(i).getMemName().toLowerCase().contains(query.toLowerCase())
                    || allItems.get(i).getClubName().toLowerCase().contains(query.toLowerCase())
                    || allItems.get(i).getGovSlogan().toLowerCase().contains(query.toLowerCase())
                    || allItems.get(i).getYearName().toLowerCase().contains(query.toLowerCase())
            ) {
                filteredList.add(allItems.get(i));
            }
        }
        adapter.clear();
        adapter.addAll(filteredList);
    }

    /**
     * Orders DataItem objects by member name with String.compareTo, which is case-sensitive, so
     * "Zed" comes before "amy".
     */
    public class CustomComparator implements Comparator<DataItem> {
        @Override
        public int compare(DataItem o1, DataItem o2) {
            return o1.getMemName().compareTo(o2.getMemName());
        }
    }
}
