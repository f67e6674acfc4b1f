/*
 * Shows one club's activities for a chosen month in a list fetched from a web service, with live
 * search filtering, a layout toggle, add and edit screens and a report screen. onCreateView builds
 * the views, points the month spinner at the current month and calls getActivities, which sends a
 * Retrofit request with the stored club number and appends the results to the shared activities
 * list that every adapter wraps. Picking a month, or coming back with RESULT_OK from the add
 * screen (request 1) or edit screen (request 2), resets page to 1 and fetches again. Spinner
 * selections made before the first response or failure arrives are ignored through the loaded
 * flag.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivitiesListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.AddEditActivitiesMainActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ClubReportingActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.EditActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Pres.ActivitiesAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitiesFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Replaced on each page-1 fetch and on each layout toggle, so code must read this field rather
     * than keep an older reference.
     */
    ActivitiesAdapter adapter;
    RecyclerView recyclerView;
    CircleProgressBar progressBar;
    LinearLayout notFoundLayout;
    TextView notFoundText;
    FloatingActionButton fab;
    public Spinner monthSpinner;
    /**
     * Calendar month 1–12 as a string, null until the user picks a month from the spinner;
     * onActivityResult prefers it over the current month.
     */
    public String selectedMonth;
    /**
     * Every adapter is built over this same list instance, so clearing or appending here and
     * notifying the current adapter changes what is shown.
     */
    ArrayList<ActivitiesListModel.ActivityList> activities;
    MyPrefs prefs;
    private View rootView;
    private SearchView searchView;
    private LinearLayoutManager layoutManager;
    /**
     * page 1 means a fresh load (clear, new adapter, blocking dialog); higher values append with
     * the small progress bar instead. totalCount comes from the response's total, and
     * scrollPosition is the list size before an append.
     */
    private int page = 1, totalCount, scrollPosition = 0;
    /**
     * gridMode starts true and is passed to every new adapter; isLoading is only ever reset to
     * false in the callbacks.
     */
    private boolean gridMode = true,isLoading;
    /**
     * A new dialog is created on every fetch, and this field holds only the latest one for the
     * callbacks to dismiss.
     */
    Dialog progressDialog;
    /**
     * Stays 0 until the first fetch returns or fails, which is what lets spinner selections start
     * triggering fetches.
     */
    private int loaded = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("REQUESTCODE", String.valueOf(requestCode));
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3.
        int month = (calendar.get(Calendar.MONTH) + 1);
        if (selectedMonth != null) month = Integer.parseInt(selectedMonth);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            Snackbar.make(rootView, "Successfully Inserted Activity", Snackbar.LENGTH_LONG).show();

            page = 1;
            getActivities(month + "");
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            Snackbar.make(rootView, "Successfully Updated Activity", Snackbar.LENGTH_LONG).show();
            page = 1;
            getActivities(month + "");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_frag, menu);
        // Kept in a field so onOptionsItemSelected can register the listener again.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, which is why the InflateParams lint warning is suppressed.
        rootView = inflater.inflate(R.layout.fragment_activities, null);
        prefs = new MyPrefs(getActivity());
        activities = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.recyclerView);
        progressBar = rootView.findViewById(R.id.progressBar);
        notFoundLayout = rootView.findViewById(R.id.llNotFound);
        notFoundText = rootView.findViewById(R.id.tvNotFoundMsg);
        monthSpinner = rootView.findViewById(R.id.spinner_month);
        // Hidden at first; getActivities shows it only for fetches past page 1.
        progressBar.setVisibility(View.GONE);
       fab = rootView.findViewById(R.id.fab);

        adapter = new ActivitiesAdapter(getActivity(), activities, gridMode);
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spin_month, R.id.txtRole, getResources().getStringArray(R.array.months_array));
        monthSpinner.setAdapter(monthAdapter);
        //Calender current month
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The chain below maps calendar month m to spinner position (m + 5) % 12, e.g. October
        // (10) goes to 3 and January (1) goes to 6.
        int month = (calendar.get(Calendar.MONTH) + 1);
        // A one-element array so the anonymous listener below can write to it, since a captured
        // local must be effectively final.
        final int[] monthValue = new int[1];
        // the spinner's months start at July
        if (month == 1) {
            monthSpinner.setSelection(6);

        } else if (month == 2) {
            monthSpinner.setSelection(7);
        } else if (month == 3) {
            monthSpinner.setSelection(8);
        } else if (month == 4) {
            monthSpinner.setSelection(9);
        } else if (month == 5) {
            monthSpinner.setSelection(10);
        } else if (month == 6) {
            monthSpinner.setSelection(11);
        } else if (month == 7) {
            monthSpinner.setSelection(0);
        } else if (month == 8) {
            monthSpinner.setSelection(1);
        } else if (month == 9) {
            monthSpinner.setSelection(2);
        } else if (month == 10) {
            monthSpinner.setSelection(3);
        } else if (month == 11) {
            monthSpinner.setSelection(4);
        } else if (month == 12) {
            monthSpinner.setSelection(5);
        }


        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Ignores selections until a fetch has answered, so the selection made by
                // setSelection above does not start a second request alongside the one made at the
                // end of onCreateView.
                if (loaded == 1){
                    // The inverse of the mapping above: position p becomes month ((p + 6) % 12) +
                    // 1, e.g. p = 0 gives 7 and p = 6 gives 1.
                    switch (position) {
                        case 0:
                            monthValue[0] = 7;
                            break;
                        case 1:
                            monthValue[0] = 8;
                            break;
                        case 2:
                            monthValue[0] = 9;
                            break;
                        case 3:
                            monthValue[0] = 10;
                            break;
                        case 4:
                            monthValue[0] = 11;
                            break;
                        case 5:
                            monthValue[0] = 12;
                            break;
                        case 6:
                            monthValue[0] = 1;
                            break;
                        case 7:
                            monthValue[0] = 2;
                            break;
                        case 8:
                            monthValue[0] = 3;
                            break;
                        case 9:
                            monthValue[0] = 4;
                            break;
                        case 10:
                            monthValue[0] = 5;
                            break;
                        case 11:
                            monthValue[0] = 6;
                            break;
                    }
                    // Recorded so that reloads after add or edit stay on the month the user
                    // picked.
                    selectedMonth = monthValue[0] + "";
                    page = 1;
                    activities.clear();
                    getActivities(String.valueOf(monthValue[0]));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Log.d("onCreate", "onCreate: --->" + year + ":" + month);
        // The first fetch uses the calendar month directly, because no spinner selection has been
        // processed yet.
        getActivities(String.valueOf(month));

        // One span makes this a single-column list; gridMode changes only the adapter, not the
        // layout manager.
        layoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        setHasOptionsMenu(true);

        try {
            // MEMBER users cannot add activities; if reading the user type throws, the trace is
            // printed and the button stays visible.
            if (LionsConnectActivity.myPrefs.getUserType().equals("MEMBER")) {
                fab.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The type is checked again on click, so the add screen only opens for users
                    // who are not MEMBER.
                    if (!LionsConnectActivity.myPrefs.getUserType().equals("MEMBER")){
                        // on below line we are calling a new activity for result
                        // by using start activity for result method.
                        Intent intent = new Intent(getActivity(), AddEditActivitiesMainActivity.class);
                        // Request code 1 is what onActivityResult treats as an insert.
                        startActivityForResult(intent, 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Set on the adapter created above; getActivities sets the same listener on each adapter
        // it creates.
        adapter.setClickListener(new ActivitiesAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id) {
                Intent intent = new Intent(getActivity(), EditActivity.class);
                intent.putExtra("activityId", id);

                startActivityForResult(intent, 2);
            }
        });

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_search:
                searchView.setOnQueryTextListener(this);
                return true;
            case R.id.action_changelayout:
                // Flips gridMode and swaps the menu icon to match.
                if (!gridMode) {
                    gridMode = true;
                    item.setIcon(R.drawable.icon_minimize);
                } else {
                    gridMode = false;
                    item.setIcon(R.drawable.icon_maximize);
                }
                // The adapter is rebuilt with the new gridMode over the same activities list, so
                // loaded items stay and no fetch is needed. The click listener has to be set again
                // on the new instance.
                recyclerView.setAdapter(null);
                adapter = null;
                adapter = new ActivitiesAdapter(getActivity(), activities, gridMode);
                layoutManager = new GridLayoutManager(getActivity(), 1);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                adapter.setClickListener(new ActivitiesAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String id) {
                        Intent intent = new Intent(getActivity(), EditActivity.class);
                        intent.putExtra("activityId", id);
                        startActivityForResult(intent, 2);
                    }
                });
                recyclerView.setAdapter(adapter);

                return true;

            case R.id.action_generate_report:
                Intent reportIntent = new Intent(getActivity(), ClubReportingActivity.class);
                // Opens the report screen with the extra from set to pst; no result is expected
                // back.
                reportIntent.putExtra("from","pst");
                startActivity(reportIntent);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {


        try {

                // Hides the logout item; Menu.findItem returns null when the item is absent, and
                // the resulting exception is ignored.
                menu.findItem(R.id.action_logout).setVisible(false);


        } catch (Exception ignored) {

        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String query) {

        Log.d("onQueryTextChange", "onQueryTextChange: -->"+query);
        if (adapter != null) {
            // Filtering is handed to the current adapter's Filter; returning false lets the
            // SearchView carry on with its default handling.
            adapter.getFilter().filter(query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String queryText) {

        // Nothing extra is done on submit, because filtering already runs on every change.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options menu is requested again each time the fragment resumes.
        setHasOptionsMenu(true);
        InterNet internet = new InterNet();
        internet.startStep1(getActivity());



    }
    private void getActivities(String month) {
        // The dialog cannot be cancelled by the user and is shown only for page 1; the callbacks
        // dismiss it in every case.
        progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.setCancelable(false);
        // A page-1 load empties the shared list and binds a fresh adapter to it, so the new
        // results start from an empty list.
        if (page == 1) {
            activities.clear();
            adapter = new ActivitiesAdapter(getActivity(), activities, gridMode);
            recyclerView.setAdapter(adapter);
            progressDialog.show();
        }else {
            progressBar.setVisibility(View.VISIBLE);
        }

        ActivityAPI api = WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class);

        // The request carries the month as a string and the member's club number from the stored
        // preferences.
        Call<ActivitiesListModel> call = api.getActivityList(month,prefs.getMemberClubNo());
        call.enqueue(new Callback<ActivitiesListModel>() {
            @Override
            public void onResponse(Call<ActivitiesListModel> call, Response<ActivitiesListModel> response) {
                // Set before the body is checked, so even an empty or error response turns on
                // spinner-driven fetches.
                loaded = 1;

                // Status arrives as the string "true". An HTTP error has no body and takes the
                // not-found branch.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    // Any total that is not an integer throws NumberFormatException here. For
                    // later pages, scrollPosition is the size before the append, so with 10 items
                    // shown the list scrolls to index 10, the first new item.
                    totalCount = Integer.parseInt(response.body().getTotal());
                    if (page != 1) {
                        scrollPosition = activities.size();
                    }
                    activities.addAll(response.body().data);
                    adapter.notifyDataSetChanged();
                    if (page != 1) {
                        layoutManager.scrollToPosition(scrollPosition);
                    }
                    // page only advances while it is at most totalCount; with total 3, page 1
                    // becomes 2.
                    if (page <= totalCount) {
                        page++;
                    }
                    notFoundLayout.setVisibility(View.GONE);

                } else {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    // Uses the server's message when there is a body; otherwise it falls back to
                    // the fixed text.
                    notFoundText.setText(response.body() != null ? response.body().getMessage() : "No Activities Found");
                }

                isLoading = false;
                progressDialog.dismiss();
                // The bar is hidden here even on page-1 loads, where it was never shown.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ActivitiesListModel> call, Throwable t) {
                // Also sets loaded, so the spinner starts working even after a failed first fetch.
                loaded = 1;
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                progressDialog.dismiss();
                // Exceptions from updating the views or reporting the error are swallowed, so a
                // late failure cannot crash the screen.
                try {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("No Activities Found");
                    Utils.retroError(getActivity(), t);
                } catch (Exception ignored) {

                }
            }
        });
        // Attached to whichever adapter is current at call time, which on page 1 is the one
        // created above; tapping an item opens the edit screen with request code 2.
        adapter.setClickListener(new ActivitiesAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id) {
                Intent intent = new Intent(getActivity(), EditActivity.class);
                intent.putExtra("activityId", id);
                startActivityForResult(intent, 2);
            }
        });

    }
}
