/*
 * Shows ranking goals grouped by activity category: a spinner picks the category, and a two-column
 * grid lists that category's goals. onCreate starts two independent requests, one for every goal
 * and one for the categories, and either may answer first. The category reply fills the spinner
 * and selects its first entry, whose listener calls showGoalsForCategory. The goal reply also
 * calls it when a category is already selected, so the grid fills whichever order the replies
 * arrive in. Missing bodies, false statuses and failures show the not-found message.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ActivityAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityCategory.ActivityCategoryResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ActivityCategory.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.AllGoal.GoalAllResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.RankingGoalAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditActivitiesMainActivity extends LionsConnectActivity {
    public ArrayAdapter<String> categoryAdapter;
    /**
     * Kept in the same order as categoryNames, so spinner position i names categories.get(i).
     */
    public List<DataItem> categories = new ArrayList<>();
    /**
     * Every goal across all categories as last received; it is filtered again on each selection.
     */
    public List<com.weltevex.liondistrict3233c.districtconnect.model.AllGoal.DataItem> allGoals = new ArrayList<>();
    public List<String> categoryNames = new ArrayList<>();

    public RecyclerView goalsRecycler;
    public RankingGoalAdapter goalsAdapter;

    public LinearLayout notFoundLayout;
    public TextView notFoundMessage;
    public Spinner categorySpinner;
    /**
     * Shown when the goal request starts. It is dismissed by showGoalsForCategory or by the error
     * paths of either request.
     */
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_add_edit_activities_main);
        Toolbar toolbar = findViewById(R.id.toolbar);

        goalsRecycler = findViewById(R.id.recyclerView);
        notFoundLayout = findViewById(R.id.llNotFound);
        notFoundMessage = findViewById(R.id.tvNotFoundMsg);
        categorySpinner = findViewById(R.id.spn_act_cat);
        progressDialog = Utils.dialogProgress(this);

        Utils.setToolbar(this, "Activities");

        // Both requests run at the same time; neither waits for the other.
        getRankinggGoal();
        loadCategories();

        // select category from spinner
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the spinner position, which indexes categories directly because the two
                // lists share their order.
                showGoalsForCategory(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // Show all goals for selected category
    public final void showGoalsForCategory(int index) {
        // index must be a valid position in categories. Goals are matched on equal category id:
        // with category ids 1 and 2 and goals tagged 1, 2, 1, index 0 yields the two goals tagged
        // 1.
        String categoryId = categories.get(index).getCatId();
        List<com.weltevex.liondistrict3233c.districtconnect.model.AllGoal.DataItem> dataItemList = new ArrayList<>();

        for (int i = 0; i < allGoals.size(); i++) {
            if (categoryId.equals(allGoals.get(i).getCatId())) {
                dataItemList.add(allGoals.get(i));
            }
        }

        // A new adapter replaces the old one on each selection. An empty list gives an empty grid,
        // which is what happens when categories arrive before goals.
        goalsAdapter = new RankingGoalAdapter(AddEditActivitiesMainActivity.this, dataItemList);
        Utils.gridLayout(this, 2, goalsRecycler).setAdapter(goalsAdapter); // Grid View
        // Ends the loading state begun in getRankinggGoal, whichever callback triggered this
        // display.
        progressDialog.dismiss();
    }

    // Get all ranking goals
    @SuppressLint("SetTextI18n")
    public void getRankinggGoal() {
        progressDialog.show();

        ActivityAPI activityAPI = WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class);
        Call<GoalAllResponse> allGoalResponseCall = activityAPI.getRankingGoalAll();

        allGoalResponseCall.enqueue(new Callback<GoalAllResponse>() {
            @Override
            public void onResponse(Call<GoalAllResponse> call, Response<GoalAllResponse> response) {
                // A null body, as on an HTTP error status, is treated as no goals.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundMessage.setText("No Goals Found");
                    return;
                }
                if (response.body().isStatus()) {
                    allGoals.clear();
                    // The list is replaced rather than appended, so a repeated call does not
                    // duplicate goals.
                    allGoals.addAll(response.body().getData());
                    // getSelectedItemPosition returns -1 until the spinner has items. If
                    // categories have not arrived yet, the grid is left for the spinner listener
                    // to fill.
                    int selected = categorySpinner.getSelectedItemPosition();
                    if (selected >= 0 && selected < categories.size()) {
                        showGoalsForCategory(selected);
                    }
                } else {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundMessage.setText(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<GoalAllResponse> call, Throwable t) {
                progressDialog.dismiss();
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundMessage.setText("No Goals Found");

                try {
                    Utils.retroError(AddEditActivitiesMainActivity.this, t);
                } catch (Exception ignore) {
                }
            }
        });
    }


    // Load Activity Categories
    public final void loadCategories() {
        ActivityAPI activityAPI = WebServiceHelper.getRetrofitWithToken().create(ActivityAPI.class);
        Call<ActivityCategoryResponse> categoryResponseCall = activityAPI.getActivityCategory();

        categoryResponseCall.enqueue(new Callback<ActivityCategoryResponse>() {
            @Override
            public void onResponse(Call<ActivityCategoryResponse> call, Response<ActivityCategoryResponse> response) {
                if (response.body() == null) {
                    progressDialog.dismiss();
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundMessage.setText("No Activities Found");
                    return;
                }
                if (response.body().isStatus()) {
                    categories.clear();
                    categoryNames.clear();
                    // Cleared and refilled together so names and items keep matching positions.
                    categories.addAll(response.body().getData());

                    for (int i = 0; i < categories.size(); i++) {
                        categoryNames.add(categories.get(i).getCatName());
                    }

                    // set category list in drop down spinner
                    categoryAdapter = new ArrayAdapter<String>(AddEditActivitiesMainActivity.this, android.R.layout.simple_list_item_1, categoryNames);
                    categorySpinner.setAdapter(categoryAdapter);
                    // Selecting position 0 makes the spinner report a selection, which runs
                    // showGoalsForCategory for the first category with whatever goals are loaded
                    // by then.
                    categorySpinner.setSelection(0);
                } else {
                    progressDialog.dismiss();
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundMessage.setText(response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<ActivityCategoryResponse> call, Throwable t) {
                // Both requests share one not-found area, so whichever fails last sets the message
                // shown.
                progressDialog.dismiss();
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundMessage.setText("No Activities Found");

                try {
                    Utils.retroError(AddEditActivitiesMainActivity.this, t);
                } catch (Exception ignore) {
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        new InterNet().startStep1(this);
    }
}
