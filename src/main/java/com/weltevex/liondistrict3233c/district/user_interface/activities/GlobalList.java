/*
 * Shows a searchable list fetched from the web service, either member records or magazines,
 * depending on the "type" intent extra. onCreate reads the extras and sets the toolbar title. When
 * online, it creates the matching adapter and starts loadList or loadMagazines. The response
 * callbacks fill a master list (allItems or allMagazines) and a filtered list that feeds the
 * adapter. The search box in onCreateOptionsMenu either restores the master list or calls
 * filterItems to rebuild the filtered one, and tapping a member row hands the current filtered
 * list and the row position to ListDetail.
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

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.magazines.MagazinesResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.RCResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.GListAdapter;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.MagazinesAdapter;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives row taps from GListAdapter through onMainClick; onCreate passes this activity to the
 * adapter as its click listener.
 */
public class GlobalList extends BaseAppCompatActivity implements GListAdapter.onMainClick {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnNoData)
    LinearLayout textNoData;
    LinearLayout toolbarBack;
    SearchView searchView = null;
    @BindView(R.id.text_no_data)
    TextView text_no_data;
    private GListAdapter listAdapter;
    /**
     * Members currently shown, rebuilt on every search change; the positions onMainClick receives
     * index into this list, not into allItems.
     */
    private ArrayList<DataItem> filteredItems = new ArrayList<>();
    /**
     * Every member from the response; searches read from it and never modify it, so an empty query
     * can restore the full list.
     */
    private ArrayList<DataItem> allItems = new ArrayList<>();

    private MagazinesAdapter magazinesAdapter;
    /**
     * Magazine counterparts of filteredItems and allItems, used only when type is "magazines".
     */
    private List<com.weltevex.liondistrict3233c.district.retroresponse.magazines.DataItem> filteredMagazines = new ArrayList<>();
    private List<com.weltevex.liondistrict3233c.district.retroresponse.magazines.DataItem> allMagazines = new ArrayList<>();


    /**
     * Values from the launching intent, defaulting to "" when an extra is absent. type picks the
     * toolbar title, adapter and endpoint. from equal to "viewZone" makes loadList fetch zones for
     * region_id, and region_id also selects the magazines. region_title only affects the "fromGAT"
     * title.
     */
    private String type = "";
    private String from = "";
    private String region_id = "";
    private String region_title = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_rc);
        ButterKnife.bind(this);
        setUpToolbar();
        // getExtras() is called without a null check, so the launching intent must carry extras.
        type = getIntent().getExtras().getString("type", "");
        region_title = getIntent().getExtras().getString("region_title", "");
        from = getIntent().getExtras().getString("from", "");
        region_id = getIntent().getExtras().getString("region_id", "");

        // Known type strings get fixed titles, and any other type is passed to
        // Helper.getPostNameToolbar. For "fromGAT" with region_title "North", the title becomes
        // "Team GAT - North"; an empty region_title falls back to the plain string resource.
        if(type.equals("fromGAT")){
            if (region_title != null && !region_title.equals("")) {
                updateToolbar("Team GAT - " + region_title);
            } else {
                updateToolbar(getResources().getString(R.string.global_action_team));
            }
        }else if(type.equals("magazines")){
            updateToolbar(mActivity.getString(R.string.lions_imprints));
        }else if(type.equals("district_leodistrict")){
            updateToolbar(getResources().getString(R.string.leo_district));
        }else if(type.equals("Guiding Lion")){
            updateToolbar(getResources().getString(R.string.landing_box24));
        }else if(type.equals("ded")){
            updateToolbar(getResources().getString(R.string.district_executive_director));
        }else if(type.equals("gat")){
            updateToolbar(getResources().getString(R.string.global_action_team));
        }else if(type.equals("ras")){
            updateToolbar(getResources().getString(R.string.region_advisior_and_secretaries));
        }else{
            updateToolbar(Helper.getPostNameToolbar(type));
        }
        // The back button is wired before the network check, so the user can still leave the
        // screen when offline.
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Offline, onCreate stops here, so no adapter is created, no request is sent and the list
        // stays empty.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }

        // Only the adapter matching type is created and the other stays null; the search code
        // branches on type in the same way, so it touches only the adapter that exists.
        if(type.equals("magazines")){
            magazinesAdapter = new MagazinesAdapter(this, type, this, mActivity);
            recyclerView.setAdapter(magazinesAdapter);
            loadMagazines(type);
        }else{
            listAdapter = new GListAdapter(this, type, this, this, mActivity);
            recyclerView.setAdapter(listAdapter);
            loadList(type);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);

        // Associate searchable configuration with the SearchView
        final MenuItem menuItem;
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        menuItem = menu.findItem(R.id.search);
        if (menuItem != null) {
            searchView = (SearchView) menuItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));
        }

        // Runs on each keystroke, not only on submit. Both callbacks return false, so SearchView
        // also runs its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Offline, onCreate created no adapter, so there is nothing to filter.
                if (listAdapter == null && magazinesAdapter == null) return false;

                // An empty query refills the filtered list with a fresh copy of the master list
                // and reloads the adapter, undoing any earlier filter.
                if (newText == null || newText.length() <= 0) {
                    if(type.equals("magazines")){
                        filteredMagazines.clear();
                        magazinesAdapter.clear();
                        filteredMagazines.addAll(new ArrayList<>(allMagazines));
                        magazinesAdapter.addAll(filteredMagazines);
                        Log.d("tag", "else");
                    }else{
                        filteredItems.clear();
                        listAdapter.clear();
                        filteredItems.addAll(new ArrayList<>(allItems));
                        listAdapter.addAll(filteredItems);
                        Log.d("tag", "else");
                    }

                } else {
                    Log.d("tag", "if");
                    filterItems(newText);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting closes the field and collapses the menu item; the filter that
                // onQueryTextChange already applied stays in place.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                menuItem.collapseActionView();
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onMainClick(int pos) {
        // The detail screen gets the filtered list through the App instance, so after a search pos
        // 2 means the third matching member, not the third entry of allItems.
        App.getAppInstance().setgListMain(filteredItems);
        Intent intent = new Intent(GlobalList.this, ListDetail.class);
        intent.putExtra("from", "gList");
        intent.putExtra("memberType", type);
        intent.putExtra("pos", pos);
        startActivity(intent);
    }



    /**
     * Chooses an endpoint from type and enqueues one request, with the same RCResponse callback
     * for every endpoint. "fromGAT", "district_leodistrict" and "Guiding Lion" are checked before
     * from, so from="viewZone" applies only to other types, and everything else goes to
     * getList(type).
     */
    private void loadList(String type) {

        Callback<RCResponse> callback = new Callback<RCResponse>() {
            @Override
            public void onResponse(Call<RCResponse> call, Response<RCResponse> response) {
                // Every callback path calls stopProgress first, pairing with the
                // startProgress(false) issued before the request.
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {

                        // filteredItems takes the response list itself, while allItems gets a
                        // separate copy. The clear() in filterItems therefore empties only the
                        // shown list. allItems is appended to rather than replaced.
                        filteredItems = (ArrayList<DataItem>) response.body().getData();
                        listAdapter.clear();
                        listAdapter.addAll(filteredItems);
                        allItems.addAll(new ArrayList<DataItem>(response.body().getData()));

                        if (filteredItems.size() <= 0) {
                            textNoData.setVisibility(View.VISIBLE);
                        } else {
                            textNoData.setVisibility(View.GONE);
                        }
                    } else {
                        // A false status shows the server's message in the no-data view; an
                        // unsuccessful HTTP response shows that view with its existing text.
                        textNoData.setVisibility(View.VISIBLE);
                        text_no_data.setText(response.body().getMessage());
                    }

                } else {
                    textNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RCResponse> call, Throwable t) {
                stopProgress();
                // A network failure shows the no-data view and the generic failure alert.
                Log.d("tag", "response :: " + t.toString());
                textNoData.setVisibility(View.VISIBLE);
                error_alert(getString(R.string.ws_failure));
            }
        };

        startProgress(false);
        if (type.equals("fromGAT")) {
            WebServiceHelper.getGatByNoRegion().enqueue(callback);
        }  else if (type.equals("district_leodistrict")) {
            WebServiceHelper.getAllLeoPortfolioMem().enqueue(callback);
        }else if (type.equals("Guiding Lion")) {
            WebServiceHelper.getClubguid().enqueue(callback);
        } else if(from.equals("viewZone")){
            WebServiceHelper.getZoneByRC(region_id).enqueue(callback);
        }else{
            WebServiceHelper.getList(type).enqueue(callback);
        }

    }

    /**
     * Fetches magazines for region_id. The request is sent only when type is "magazines", which is
     * the only case in which onCreate calls this method.
     */
    private void loadMagazines(String type) {

        Callback<MagazinesResponse> callback = new Callback<MagazinesResponse>() {
            @Override
            public void onResponse(Call<MagazinesResponse> call, Response<MagazinesResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {

                        // Same split as in loadList: the shown list is the response list and the
                        // master list is a copy, so filtering cannot empty allMagazines.
                        filteredMagazines = response.body().getData();
                        magazinesAdapter.clear();
                        magazinesAdapter.addAll(filteredMagazines);
                        allMagazines.addAll(response.body().getData());

                        if (filteredMagazines.size() <= 0) {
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
                }
            }

            @Override
            public void onFailure(Call<MagazinesResponse> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                textNoData.setVisibility(View.VISIBLE);
                error_alert(getString(R.string.ws_failure));
            }
        };

        startProgress(false);
        if (type.equals("magazines")) {
            WebServiceHelper.getMagazines(region_id).enqueue(callback);
        }

    }

    /**
     * Rebuilds the filtered list from the master list with a case-insensitive substring match,
     * then reloads the adapter. Magazines match on title only. Members match on name or club name,
     * else on any non-null field among GAT title, member type, portfolio name, region name, zone
     * name, Leo portfolio name and getMemIsmjf. The else chain adds an item at most once even when
     * several fields match. For example, query "City" is lowered to "city" and matches a club
     * named "Lake City".
     */
    private void filterItems(String query) {

        if(type.equals("magazines")){
            filteredMagazines.clear();
            for (int i = 0; i < allMagazines.size(); i++) {
                final String text = allMagazines.get(i).getMagTitle().toLowerCase();
                if (text.contains(query.toLowerCase())) {
                    filteredMagazines.add(allMagazines.get(i));
                }
            }
            magazinesAdapter.clear();
            magazinesAdapter.addAll(filteredMagazines);
        }else{
            filteredItems.clear();
            for (int i = 0; i < allItems.size(); i++) {
                final String text = allItems.get(i).getMemName().toLowerCase();
                if (text.contains(query.toLowerCase())) {
                    filteredItems.add(allItems.get(i));
                } else {
                    if (allItems.get(i).getClubName().toLowerCase().contains(query.toLowerCase())) {
                        filteredItems.add(allItems.get(i));
                    } else {
                        if (allItems.get(i).getGatTitle() != null
                                && allItems.get(i).getGatTitle().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(allItems.get(i));
                        } else if (allItems.get(i).getMemType() != null
                                && allItems.get(i).getMemType().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(allItems.get(i));
                        } else if (allItems.get(i).getPortName() != null
                                && allItems.get(i).getPortName().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(allItems.get(i));
                        } else if (allItems.get(i).getRegionName() != null
                                && allItems.get(i).getRegionName().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(allItems.get(i));
                        } else if (allItems.get(i).getZoneName() != null
                                && allItems.get(i).getZoneName().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(allItems.get(i));
                        } else if (allItems.get(i).getLeoport_portfolioname() != null
                                && allItems.get(i).getLeoport_portfolioname().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(allItems.get(i));
                        } else if (allItems.get(i).getMemIsmjf() != null
                                && allItems.get(i).getMemIsmjf().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(allItems.get(i));
                        }
                    }
                }
            }
            listAdapter.clear();
            listAdapter.addAll(filteredItems);
        }


    }

    /**
     * Orders members by getMemName with String.compareTo, which is case-sensitive: "Zed" sorts
     * before "abe" because uppercase letters have lower code points.
     */
    public class CustomComparator implements Comparator<DataItem> {
        @Override
        public int compare(DataItem o1, DataItem o2) {
            return o1.getMemName().compareTo(o2.getMemName());
        }
    }
}
