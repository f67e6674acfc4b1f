/*
 * Fetches the FAQ list from the server and shows it in a vertical RecyclerView. onCreate sets the
 * layout, the toolbar title and a back button that finishes the activity, then calls loadFaq only
 * when a network is available. loadFaq starts the progress, enqueues WebServiceHelper.getFaq and,
 * in the callback, either attaches a FaqListAdapter built from the response data or shows an
 * error. No adapter is set until a successful answer arrives, so the list stays empty when offline
 * or on error.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.helpResponse.HelpResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.FaqListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Help screen: the questions and answers from the server's FAQ list, each answer opening under its
 * question when tapped.
 */
public class Help extends BaseAppCompatActivity {

    /**
     * Set in onCreate before loadFaq runs, since the callback assigns the adapter to it.
     */
    public RecyclerView recyclerView;
    public LinearLayout toolbarBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades this screen in as it opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_help);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.menu_box25));
        // Looked up inside the toolbar view rather than in the content layout.
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        // Without a layout manager the RecyclerView lays out no rows; this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Offline, the no-internet dialog is shown and nothing is requested.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        loadFaq();
    }

    /**
     * Both callbacks stop the progress started here. A false status, which comes without a
     * message, shows the no-data text.
     */
    public final void loadFaq() {
        Callback<HelpResponse> callback = new Callback<HelpResponse>() {
            @Override
            public void onResponse(Call<HelpResponse> call, Response<HelpResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        recyclerView.setAdapter(new FaqListAdapter(response.body().getData()));
                    } else {
                        errorDialog(getString(R.string.no_data_available));
                    }
                } else {
                    // Reached for any HTTP status outside 200 to 299.
                    errorDialog(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<HelpResponse> call, Throwable t) {
                stopProgress();
                // Network and conversion errors land here; the toast shows the throwable's class
                // and message.
                toast(t.toString());
            }
        };
        startProgress(false);
        WebServiceHelper.getFaq().enqueue(callback);
    }
}
