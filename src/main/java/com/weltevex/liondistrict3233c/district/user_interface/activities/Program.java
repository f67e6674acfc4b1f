/*
 * Shows one of two program lists, chosen by the "type" extra. "DG" sets the dp_title toolbar and
 * any other value sets ip_title. onCreate checks the network, starts loadPrograms and sets a
 * PAdapter on the list. The callback fills the adapter, or shows the no-data view with the
 * server's message or a general failure text.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.programResponse.ProgramResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.PAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Program extends BaseAppCompatActivity {

    @BindView(R.id.btnNoData)
    LinearLayout textNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_no_data)
    TextView text_no_data;
    LinearLayout backButton;
    private PAdapter adapter;
    String type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_program);
        ButterKnife.bind(this);
        setUpToolbar();
        // The "type" extra must be present; it sets both the title and the request.
        type = getIntent().getStringExtra("type");
        if(type.equals("DG")) {
            updateToolbar(getString(R.string.dp_title));
        }else {
            updateToolbar(getString(R.string.ip_title));
        }
        backButton = getToolbar().findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no network, neither the request nor the adapter is created.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        // The request is sent before the adapter exists. This works because Retrofit delivers
        // Android callbacks later on the main thread, after onCreate has set the adapter.
        loadPrograms(type);
        adapter = new PAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    private void loadPrograms(String pgType) {
        Callback<ProgramResponse> responseCallback = new Callback<ProgramResponse>() {
            @Override
            public void onResponse(Call<ProgramResponse> call, Response<ProgramResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // The no-data view is hidden whenever status is true, even if the data
                        // list is empty.
                        textNoData.setVisibility(View.GONE);
                        adapter.clear();
                        adapter.addAll(response.body().getData());
                    } else {
                        // A status of false puts the server's message in the no-data text.
                        textNoData.setVisibility(View.VISIBLE);
                        text_no_data.setText(response.body().getMessage());
                    }
                } else {
                    textNoData.setVisibility(View.VISIBLE);
                    // an unsuccessful response carries no body
                    text_no_data.setText(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<ProgramResponse> call, Throwable t) {
                stopProgress();
                // A transport failure only shows the exception text and leaves the list as it was.
                toast(t.toString());
            }
        };
        startProgress(false);
        WebServiceHelper.getDgProgram(pgType).enqueue(responseCallback);
    }
}
