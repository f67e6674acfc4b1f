/*
 * Lists gallery activities for one month of a July-to-June year and lets the user narrow them by
 * club. onCreate works out the current month, loads that month's items and the club names, and
 * wires up a month spinner and a club search box. fetchGallery replaces the item lists from the
 * server, and filterByText rebuilds the shown list from allItems using the search text and
 * selectedMonth. fetchClubs supplies the search box suggestions. The dataLoaded flag keeps spinner
 * events from fetching before the first gallery reply arrives.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.AllClubsName.ClubsModel;
import com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.ActivityGalleryResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.ActivityGalleryAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Gallery extends BaseAppCompatActivity {

    @BindView(R.id.autocomplete_club_search)
    public AutoCompleteTextView autocomplete_club_search;
    @BindView(R.id.spinner_month)
    public Spinner spinner_month;
    @BindView(R.id.btnNoData)
    public LinearLayout textNoData;
    @BindView(R.id.text_no_data)
    public TextView text_no_data;
    public ActivityGalleryAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public LinearLayout toolbarBack;
    /**
     * Year and two-digit month joined by a dash, such as Y-03. It is both the request parameter
     * and the value compared with the first seven characters of each item's activity date.
     */
    public String selectedMonth;
    /**
     * Set to 1 by any gallery reply or failure and never reset, so after the first load every
     * spinner change triggers a fetch.
     */
    public int dataLoaded = 0;

    /**
     * filteredItems holds what the adapter shows. allItems keeps the month's full reply so a
     * search can be widened again by editing the text.
     */
    public ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.DataItem> filteredItems = new ArrayList<>();
    public ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.DataItem> allItems = new ArrayList<>();
    public ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.AllClubsName.DataItem> clubs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_gallery);
        ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar("Photo Gallery");
        toolbarBack = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
        } else {
            Calendar calendar = Calendar.getInstance();
            // A one-element array lets the anonymous listener write the chosen month, which a
            // plain local variable would not allow.
            final int[] monthValue = new int[1];
            // The year is fixed when the screen opens; the July to June list starts in the July
            // on or before the opening month.
            final int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            // For example, opening in March of year Y gives month 3 and startYear Y-1, because
            // that July-to-June year began the previous July.
            final int startYear = month >= 7 ? year : year - 1;
            spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (dataLoaded == 1) {
                        // Spinner positions run from July to June
                        switch (i) {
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
                            default:
                                break;
                        }
                        // July to December belong to startYear and January to June to the next
                        // year. Picking August after opening in March of Y gives pickYear Y-1, so
                        // selectedMonth reads (Y-1)-08.
                        int pickYear = monthValue[0] >= 7 ? startYear : startYear + 1;
                        // Months 1 to 9 get a leading zero so the value has the same
                        // seven-character form as the dates it is compared with.
                        if (monthValue[0] > 9) {
                            selectedMonth = pickYear + "-" + monthValue[0];
                        } else {
                            selectedMonth = pickYear + "-0" + monthValue[0];
                        }

                        Log.d(TAG, "onCreate: --->" + year + "-" + monthValue[0]);
                        // Clearing the text fires afterTextChanged, so filterByText runs on the
                        // old items against the already changed selectedMonth until the new fetch
                        // replies.
                        autocomplete_club_search.setText("");
                        fetchGallery(selectedMonth);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Shows the opening month in the spinner; the callback it fires is ignored until data loads.
            spinner_month.setSelection((month + 5) % 12);
            Log.d(TAG, "onCreate: --->" + year + ":" + month);
            // The opening month always lies in the current calendar year, so year is used
            // directly: month 3 becomes Y-03. The spinner position (3+5)%12 = 8 maps back to 3
            // through the switch above.
            if (month > 9) {
                selectedMonth = year + "-" + month;
            } else {
                selectedMonth = year + "-0" + month;
            }
            // The adapter must exist before fetchGallery fills it and before any text change
            // reaches filterByText.
            adapter = new ActivityGalleryAdapter(Activity_Gallery.this, mActivity);
            recyclerView.setAdapter(adapter);
            fetchGallery(selectedMonth);
            fetchClubs();
            // The watcher is added after the adapter and lists exist. Every edit, including the
            // clear done on a month change, reruns filterByText.
            autocomplete_club_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String text = String.valueOf(editable);
                    filterByText(text);
                }
            });
        }
    }

    public final void fetchClubs() {
        Callback<ClubsModel> responseCallback = new Callback<ClubsModel>() {
            @Override
            public void onResponse(Call<ClubsModel> call, Response<ClubsModel> response) {
                // The search box is re-enabled on any reply and disabled again only for an error
                // or a false status. A network failure leaves its state unchanged.
                autocomplete_club_search.setEnabled(true);
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        getClubs().clear();
                        getClubs().addAll(response.body().getData());
                        // This local array shadows the clubs field, which is why the list is
                        // reached through getClubs().
                        String[] clubs = new String[getClubs().size()];
                        for (int i = 0; i < getClubs().size(); i++)
                            clubs[i] = getClubs().get(i).getClubName();
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Activity_Gallery.this, android.R.layout.simple_spinner_dropdown_item, clubs);
                        // Suggestions appear after one typed character.
                        autocomplete_club_search.setThreshold(1);
                        autocomplete_club_search.setAdapter(adapter);
                    } else {
                        autocomplete_club_search.setEnabled(false);
                    }
                } else {
                    autocomplete_club_search.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<ClubsModel> call, Throwable t) {
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
            }
        };
        startProgress(false);
        Call<ClubsModel> call = WebServiceHelper.getAllClubs();
        call.enqueue(responseCallback);
    }

    public ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.AllClubsName.DataItem>
    getClubs() {
        return clubs;
    }

    public final void filterByText(String text) {
        filteredItems.clear();
        for (int i = 0; i < allItems.size(); i++) {
            // Matching is case-insensitive on either club name or club number, so empty text
            // matches every item.
            if (allItems.get(i).getClubName().toLowerCase().contains(text.toLowerCase()) ||
                    allItems.get(i).getClubNo().toLowerCase().contains(text.toLowerCase())
            ) {
                // The activity date must have at least seven characters, and its year-month prefix
                // must equal selectedMonth for the item to be kept.
                if (allItems.get(i).getActivityDate().substring(0, 7).equals(selectedMonth))
                    filteredItems.add(allItems.get(i));
                Log.d("---->", "filterData: --->" + allItems.get(i).getActivityDate().substring(0, 7));

            }
        }
        adapter.clear();
        adapter.addAll(filteredItems);
        if (getFilteredItems().size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            textNoData.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            textNoData.setVisibility(View.GONE);
        }
    }

    public ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.DataItem>
    getFilteredItems() {
        return filteredItems;
    }

    public ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.DataItem> setFilteredItems(ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.DataItem>  item) {
        filteredItems=item;
        return filteredItems;
    }

    public ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.DataItem> getAllItems() {
        return allItems;
    }

    public final void fetchGallery(String date) {
        Callback<ActivityGalleryResponse> callback = new Callback<ActivityGalleryResponse>() {
            @Override
            public void onResponse(Call<ActivityGalleryResponse> call, Response<ActivityGalleryResponse> response) {
                // Set first so that spinner changes start working even when this reply is an
                // error.
                dataLoaded = 1;
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        // filteredItems becomes the reply's own list, while allItems gets a copy
                        // of its elements. A later filterByText can then clear filteredItems
                        // without losing the month's data.
                        setFilteredItems((ArrayList<com.weltevex.liondistrict3233c.district.retroresponse.activity_gallery.DataItem>) response.body().getData());
                        adapter.clear();
                        adapter.addAll(getFilteredItems());
                        getAllItems().clear();
                        getAllItems().addAll(response.body().getData());
                        if (getFilteredItems().size() <= 0) {
                            textNoData.setVisibility(View.VISIBLE);
                        } else {
                            textNoData.setVisibility(View.GONE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        textNoData.setVisibility(View.VISIBLE);
                        // The server's message replaces the no-data text only for a false status;
                        // other errors keep the existing text.
                        text_no_data.setText(response.body().getMessage());
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    textNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ActivityGalleryResponse> call, Throwable t) {
                dataLoaded = 1;
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                recyclerView.setVisibility(View.GONE);
                textNoData.setVisibility(View.VISIBLE);
                // A failure also shows an error alert, unlike the unsuccessful-reply branch, which
                // only shows the no-data view.
                error_alert(getString(R.string.ws_failure));
            }
        };
        startProgress(false);
        Call<ActivityGalleryResponse> call = WebServiceHelper.activityGallary(date);
        call.enqueue(callback);
    }
}
