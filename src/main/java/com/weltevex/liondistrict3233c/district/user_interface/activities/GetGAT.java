/*
 * Fetches a list of global action team entries from a web service, shows them in a RecyclerView,
 * and opens a detail screen when one is tapped. onCreate binds the views and, only when the
 * network is available, creates the adapter and starts loadGlobalActionTeam; otherwise it shows a
 * toast and loads nothing. The pending call is kept in gatCall so that onDestroy can cancel it
 * before the views are unbound. Results are copied into the adapter and into globalItems, which
 * onMainClick hands to App for ListDetail.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.RCResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.GlobalActionAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetGAT extends BaseAppCompatActivity implements GlobalActionAdapter.onMainClick {

    @BindView(R.id.btnNoData)
    public LinearLayout textNoData;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.txt_header)
    public TextView txt_header;
    /**
     * Holds the latest response data; here it is read only to decide whether the no-data view
     * shows.
     */
    public ArrayList<DataItem> responseItems = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    /**
     * The list given to App when an item is tapped; each successful load replaces it with the
     * response's list.
     */
    public ArrayList<DataItem> globalItems = new ArrayList<>();
    public GlobalActionAdapter adapter;
    public Unbinder binding;
    @BindView(R.id.text_no_data)
    public TextView text_no_data;
    public LinearLayout toolbarBack;
    /**
     * Kept so that onDestroy can cancel the request; it stays null until loadGlobalActionTeam
     * runs.
     */
    private Call<RCResponse> gatCall;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_get_gat);
        binding = ButterKnife.bind(this);
        ButterKnife.bind(this);


        setUpToolbar();
        updateToolbar(getResources().getString(R.string.global_action_team));
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (isNetworkAvailable()) {
            // The adapter is created only on this branch, and loadGlobalActionTeam's callback
            // calls adapter.clear, so the load must start only after this line.
            adapter = new GlobalActionAdapter(mActivity, "gat", this, mActivity, mActivity);
            recyclerView.setAdapter(adapter);
            loadGlobalActionTeam();
        } else {
            toast(getString(R.string.no_internet));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling routes a pending request to onFailure with isCanceled true, where the
        // callback returns early instead of updating the views.
        if (gatCall != null) {
            gatCall.cancel();
        }
        // Must come after the cancel, because unbind nulls the bound views that the callback
        // writes to.
        binding.unbind();
    }

    @Override
    public void onMainClick(int pos) {
        App.getAppInstance();
        // globalItems is stored in App before ListDetail starts, so the pos extra indexes into the
        // same list the user tapped.
        App.setgListMain(globalItems);
        Intent newIntent = new Intent(GetGAT.this, ListDetail.class);
        newIntent.putExtra("from", "gList");
        newIntent.putExtra("memberType", "type");
        newIntent.putExtra("pos", pos);
        startActivity(newIntent);
    }

    public final void loadGlobalActionTeam() {
        Callback<RCResponse> callback = new Callback<RCResponse>() {
            @Override
            public void onResponse(Call<RCResponse> call, Response<RCResponse> response) {
                stopProgress();
                // There are three outcomes. HTTP success with status true fills the list. Status
                // false puts the server's message into the no-data view. A non-2xx response shows
                // the no-data view with its existing text.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        responseItems = (ArrayList<DataItem>) response.body().getData();

                        Log.d(TAG, "onResponse: --->" + labels);

                        globalItems.clear();
                        globalItems = (ArrayList<DataItem>) response.body().getData();
                        adapter.clear();
                        adapter.addAll(response.body().getData());
                        // A data list of size 0 leaves the RecyclerView empty and shows the
                        // no-data view instead.
                        if (responseItems.size() > 0) {
                            textNoData.setVisibility(View.GONE);
                        } else {
                            textNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        text_no_data.setText(response.body().getMessage());
                        textNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    textNoData.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<RCResponse> call, Throwable t) {
                // A call cancelled in onDestroy lands here; returning skips stopProgress and the
                // error dialog on a screen that is closing.
                if (call.isCanceled()) {
                    return;
                }
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                error_alert(getString(R.string.ws_failure));

            }
        };
        // Progress is shown before the request is queued and is hidden by whichever callback runs,
        // except for a cancelled call.
        startProgress(false);
        Call<RCResponse> call = WebServiceHelper.getGlobalactionTeam("gat");
        gatCall = call;
        call.enqueue(callback);
    }

}
