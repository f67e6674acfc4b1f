/*
 * Lists the languages returned by a web service. onCreate builds the layout and toolbar, warns
 * when there is no network, then calls loadLanguages. That method shows a progress indicator and
 * enqueues the request. Its callback hides the indicator and either fills the RecyclerView through
 * a LanguageListAdapter or shows a failure alert. The request is still sent when offline, since
 * the warning is only a toast.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.AllPledge.DataItem;
import com.weltevex.liondistrict3233c.district.retroresponse.LanguageResponse.LanguageResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.LanguageListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Language2 extends BaseAppCompatActivity {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Back area inside the toolbar; clicking it finishes the activity.
     */
    public LinearLayout toolbarBack;
    public List<DataItem> pledgeItems;
    public List<com.weltevex.liondistrict3233c.district.retroresponse.AllResources.DataItem> resourceItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_help);
        ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.flag_Salutation));
        toolbarBack = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only warns; loading continues, and an offline request ends in onFailure and its alert.
        if (!isNetworkAvailable()) toast(getString(R.string.no_internet));

        loadLanguages();
    }

    public final void loadLanguages() {
        Callback<LanguageResponse> callbackLang = new Callback<LanguageResponse>() {
            @Override
            public void onResponse(Call<LanguageResponse> call, Response<LanguageResponse> response) {
                // Progress is stopped first on every path, so the indicator never stays up after a
                // reply.
                stopProgress();
                if (response.isSuccessful()) {
                    // A 2xx reply whose status flag is false leaves the list empty and shows no
                    // alert. Only non-2xx replies and network failures reach error_alert.
                    if (response.body().isStatus()) {
                        // The layout manager, animator and adapter are set up only once data has
                        // arrived, so the list has no adapter before then.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Language2.this);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        // The "1" argument and the two item lists are handed to the adapter
                        // unchanged; their meaning is decided there.
                        LanguageListAdapter lAdapter = new LanguageListAdapter("1", response.body().getData(),pledgeItems,resourceItems);
                        recyclerView.setAdapter(lAdapter);
                    }
                } else error_alert(getString(R.string.ws_failure));
            }

            @Override
            public void onFailure(Call<LanguageResponse> call, Throwable t) {
                // Network failures are logged and show the generic failure alert.
                stopProgress();
                Log.d("tag", "response :: " + t.toString());
                error_alert(getString(R.string.ws_failure));
            }
        };

        // Retrofit's enqueue runs the call in the background and, on Android, delivers the
        // callback on the main thread, so the callback can touch views directly.
        startProgress(false);
        WebServiceHelper.getLanguage().enqueue(callbackLang);
    }


}
