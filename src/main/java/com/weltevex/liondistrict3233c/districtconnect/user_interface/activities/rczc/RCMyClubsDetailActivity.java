/*
 * Shows the members of one club. onCreate binds the list and the not-found panel, and when the
 * launching intent carries extras, loadClubMembers fetches the club by its clubNo extra through an
 * authenticated Retrofit call. The asynchronous callbacks either hand the returned data to an
 * RCMyClubInfoListAdapter on the RecyclerView or show the not-found panel with a fixed message.
 * The callbacks read the view fields, so the views must be looked up before a load starts.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubInfoListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc.RCMyClubInfoListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RCMyClubsDetailActivity extends LionsConnectActivity {
    public RecyclerView recyclerView;
    public LinearLayout notFoundLayout;
    public TextView notFoundMessage;

    public RCMyClubInfoListAdapter adapter;

    public final void loadClubMembers(String clubNumber) {
        // The dialog stays up until one of the two callbacks dismisses it.
        final Dialog progressDialog = Utils.dialogProgress(this);
        progressDialog.show();
        RCAPI api = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);
        Call<RCMyClubInfoListModel> call = api.getMyClubByNumber(clubNumber);

        // On Android, Retrofit runs the request off the main thread and delivers onResponse or
        // onFailure on the main thread, so the callbacks may change the views directly.
        call.enqueue(new Callback<RCMyClubInfoListModel>() {
            @Override
            public void onResponse(Call<RCMyClubInfoListModel> call, Response<RCMyClubInfoListModel> response) {
                progressDialog.dismiss();

                // the body is null on an unsuccessful HTTP response
                if (response.body() != null && "true".equals(response.body().getStatus())) {
                    notFoundLayout.setVisibility(View.GONE);
                    // A new adapter is built on each successful load, replacing any earlier one on
                    // the list.
                    adapter = new RCMyClubInfoListAdapter(RCMyClubsDetailActivity.this, response.body().data);
                    Utils.recyclerview(RCMyClubsDetailActivity.this, recyclerView).setAdapter(adapter);

                } else {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundMessage.setText("No Members Found");

                }
            }

            @Override
            public void onFailure(Call<RCMyClubInfoListModel> call, Throwable t) {
                // A network or parsing failure shows the same panel and message as an unsuccessful
                // status.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundMessage.setText("No Members Found");
                progressDialog.dismiss();

                // An exception thrown while reporting the error is caught so the callback still
                // completes.
                try {
                    Utils.retroError(RCMyClubsDetailActivity.this , t);
                }catch (Exception e){

                }


            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.rc_activity_my_clubs_detail);
        Utils.fcmAnalytics(mFirebaseAnalytics, this);

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.notFoundLayout = (LinearLayout) findViewById(R.id.llNotFound);
        this.notFoundMessage = (TextView) notFoundLayout.findViewById(R.id.tvNotFoundMsg);
        Utils.setToolbar(this, "Club PST");

        // Without extras no request is made and the list stays empty.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            loadClubMembers(bundle.getString("clubNo"));

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        InterNet interNet = new InterNet();
        // Runs on every return to the foreground, not only after the first creation.
        interNet.startStep1(this);
    }


}
