/*
 * Shows one SMS either as its message text or as the member list the server returns for its id.
 * The three-argument constructor stores display mode, id and message in the arguments.
 * onViewCreated reads them back: mode 1 shows the text and hides the list, while any other mode
 * calls loadSms and hides the message card. loadSms fetches the record and fills the recycler with
 * an SMSMemberAdapter on a "true" status; otherwise it shows the not-found panel with the server's
 * or HTTP message. Each resume hides the logout menu item and starts an InterNet step.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.SMSAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.SingleSmsRetrive.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.SingleSmsRetrive.SingleSmsResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.SMSMemberAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SMSDetail_ViewPages extends Fragment {


    public LinearLayout notFoundLayout;
    public TextView notFoundText;
    public RecyclerView recyclerView;
    public TextView messageView;
    public List<DataItem> smsData;
    public SMSMemberAdapter adapter;
    public CardView cardMsg;
    /**
     * 1 means show the message text only; any other value loads the member list for smsId.
     */
    public int displayMode;
    public String smsId;
    public String message;

    public SMSDetail_ViewPages() {
        // Required empty public constructor
    }

    /**
     * The values also go into the arguments, which the system hands back to the instance that it
     * builds with the empty constructor when it recreates this fragment.
     */
    public SMSDetail_ViewPages(int displayMode, String smsId, String message) {
        this.displayMode = displayMode;
        this.smsId = smsId;
        this.message = message;
        Bundle arguments = new Bundle();
        arguments.putInt("displayMode", displayMode);
        arguments.putString("smsId", smsId);
        arguments.putString("message", message);
        setArguments(arguments);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_smsdetail__view_pages, container, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e)
        {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);

        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }


    public final void loadSms(String smsId) {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();

        WebServiceHelper.getRetrofitWithToken().create(SMSAPI.class).getSingleSms(smsId).enqueue(new Callback<SingleSmsResponse>() {

            @Override
            public void onResponse(Call<SingleSmsResponse> call, Response<SingleSmsResponse> response) {
                // Success needs a body whose status is exactly "true"; then the not-found panel is
                // hidden and a new adapter replaces any earlier one.
                if(response.body() != null && response.body().getStatus().equals("true")){
                    notFoundLayout.setVisibility(View.GONE);
                    smsData = response.body().getData();
                    adapter = new SMSMemberAdapter(getActivity(), smsData);
                    // The recycler is prepared through Utils.recyclerview before the adapter is
                    // set, and the field takes the view it returns.
                    recyclerView = Utils.recyclerview(getActivity(), recyclerView);
                    recyclerView.setAdapter(adapter);

                }else{
                        notFoundLayout.setVisibility(View.VISIBLE);
                        // With no body, for example on an HTTP error, the response's own status
                        // message is shown instead.
                        notFoundText.setText(response.body() != null ? response.body().getMessage() : response.message());
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<SingleSmsResponse> call, Throwable t) {
                dialog.dismiss();
                // Any exception thrown while reporting the error is ignored, so the callback ends
                // normally after the dialog is closed.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerViewSMS);
        cardMsg = view.findViewById(R.id.card_msg);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundText = view.findViewById(R.id.tvNotFoundMsg);
        messageView = view.findViewById(R.id.tv_msg);
        smsData = new ArrayList<>();
        // Values come from the arguments rather than the constructor fields because a recreated
        // instance has only the arguments; they must be set, as the three-argument constructor
        // does, or getArguments returns null.
        displayMode = getArguments().getInt("displayMode");
        smsId = getArguments().getString("smsId");
        message = getArguments().getString("message");
        if(displayMode == 1){
            messageView.setText(message);
            recyclerView.setVisibility(View.GONE);
        }else{
            loadSms(smsId);
            cardMsg.setVisibility(View.GONE);
        }
    }

}
