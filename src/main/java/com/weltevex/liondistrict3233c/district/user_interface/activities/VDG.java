/*
 * Lists the holders of one post by fetching them from the web service into a RecyclerView adapter;
 * the post key arrives in the "type" intent extra. With no network, only a toast is shown, and no
 * toolbar title, back button, adapter or request is set up. The response decides between showing
 * the list and showing the no-data panel, whose text can carry the server's message. Tapping a row
 * stores the whole fetched list in the App singleton and opens ListDetail with the row's position,
 * so that position must index the same list.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.govResponse.GovItem;
import com.weltevex.liondistrict3233c.district.retroresponse.govResponse.GovResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.VDGListAdapter;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VDG extends BaseAppCompatActivity implements VDGListAdapter.onMainClick {

    /**
     * Post key from the intent. It stays empty until onCreate reads it, and it is forwarded to
     * ListDetail as "memberType".
     */
    String type = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnNoData)
    LinearLayout textNoData;
    @BindView(R.id.text_no_data)
    TextView text_no_data;
    LinearLayout backButton;
    private ArrayList<GovItem> govItems = new ArrayList<>();
    private VDGListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_vdg);
        ButterKnife.bind(this);
        setUpToolbar();
        // taking network status
        if (isNetworkAvailable()) {
            // Falls back to an empty key when the extra is missing.
            type = getIntent().getExtras().getString("type", "");
            updateToolbar(Helper.getPostNameToolbar(type));
            backButton = getToolbar().findViewById(R.id.toolbar_back);
            backButton.setOnClickListener(listener -> finish());
            this.listAdapter = new VDGListAdapter(this, type, VDG.this, this);
            recyclerView.setAdapter(this.listAdapter);
            loadGovernorInfo(type);
        } else {
            toast(getString(R.string.no_internet));
        }
    }

    /**
     * position refers to govItems as last loaded. ListDetail receives the list through App rather
     * than the intent, tagged with "from" = "vdg".
     */
    @Override
    public void onMainClick(int position) {
        App.getAppInstance().setGovListMain(govItems);
        Intent intent = new Intent(this, ListDetail.class);
        intent.putExtra("from","vdg");
        intent.putExtra("memberType", type);
        intent.putExtra("pos", position);
        startActivity(intent);
    }

    /*
     * WEB-SERVICE CALL - loading governor data from server to show in list
     * @param String postName
     */
    private void loadGovernorInfo(String postName) {
        Callback<GovResponse> callback = new Callback<GovResponse>() {
            @Override
            public void onResponse(@NonNull Call<GovResponse> call, @NonNull Response<GovResponse> response) {
                // Runs first on every outcome, so the progress shown before the request is always
                // dismissed.
                stopProgress();
                if (response.isSuccessful()) {
                    // A reply with status false leaves the list as it was and shows the server's
                    // message in the no-data panel.
                    if (response.body().isStatus()) {
                        govItems = response.body().getData();
                        listAdapter.clear();
                        listAdapter.addAll(govItems);
                        // An empty data list shows the panel; one or more items hide it.
                        if (govItems.size() <= 0) {
                            textNoData.setVisibility(View.VISIBLE);
                        } else
                            textNoData.setVisibility(View.GONE);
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
            public void onFailure(@NonNull Call<GovResponse> call, @NonNull Throwable t) {
                stopProgress();
                toast(t.toString());
            }
        };
        startProgress(false);
        WebServiceHelper.getGovernerInfo(postName).enqueue(callback);
    }
}
