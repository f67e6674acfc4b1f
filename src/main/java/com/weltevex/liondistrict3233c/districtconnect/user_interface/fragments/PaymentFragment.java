/*
 * Runs an event registration payment screen where the user pays either for themself alone or for
 * members picked from a list, then opens a Checkout payment form for the total. onViewCreated
 * reads the "from", "rupee" and "title" arguments, binds the views, fills the single-member card
 * from MyPrefs and calls loadMembers. loadMembers builds an EventMemberAdapter and hands it the
 * count and amount TextViews, the pay button and the per-member fee. The switch picks the mode and
 * resets those TextViews, and startPayment reads the amount back out of their text. That shown
 * text is the state the adapter, the switch handler and the payment step share, and payment
 * results are only logged.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.EventMemberAdapter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.ViewPayMemberAdapter;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PaymentResultListener so the two payment result methods below receive the outcome of
 * the form opened in startPayment.
 */
public class PaymentFragment extends Fragment implements PaymentResultListener{

    public static final String TAG = PaymentFragment.class.getSimpleName();
    public SwitchCompat switchSelect;
    public RecyclerView memberRecycler;
    public EventMemberAdapter eventMemberAdapter;
    public ViewPayMemberAdapter viewPayMemberAdapter;
    /**
     * Replaced with the server's list on each successful loadMembers response.
     */
    public ArrayList<MemberInfoModel> members = new ArrayList<>();
    public LinearLayout singleLayout,multiLayout,multiplePayLayout,multipleAmountLayout,toolbar;
    public Button payButton;
    public RelativeLayout singlePayLayout;
    public CircleImageView singleImage;
    public TextView multiViewText,memberNoText,memberNameText,feesText,multiMemberText,multiAmountText,eventNameText;
    public RecyclerView memberDialogRecycler;
    public ImageView backImage;
    public String eventTitle,fromScreen;
    public MyPrefs prefs;
    /**
     * rupees is the per-member fee from the "rupee" argument, payAmount is the whole-rupee total
     * worked out in startPayment, and paymentMode is set by the switch handler to 1 for single and
     * 0 for multiple.
     */
    public int rupees,payAmount,paymentMode;
    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment.
     */
    public PaymentFragment(){}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_payment, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // The fragment must be created with an arguments bundle, and "from" must be present
        // because it is compared with equals below.
        fromScreen = getArguments().getString("from");
        rupees = getArguments().getInt("rupee");
        eventTitle = getArguments().getString("title");
        // Preloads Checkout before the pay button is pressed, so opening the form later starts
        // faster.
        Checkout.preload(getActivity());

        prefs = new MyPrefs(getActivity());

        switchSelect = (SwitchCompat)view.findViewById(R.id.switch_select);

        memberRecycler = (RecyclerView) view.findViewById(R.id.recycle_memberList);

        toolbar = (LinearLayout)view.findViewById(R.id.toolbar);

        backImage = (ImageView)view.findViewById(R.id.img_pay_back);

        singleLayout = (LinearLayout)view.findViewById(R.id.ll_single);
        multiLayout = (LinearLayout)view.findViewById(R.id.ll_multi);
        multiplePayLayout = (LinearLayout)view.findViewById(R.id.ll_multiple_pay);
        multipleAmountLayout = (LinearLayout)view.findViewById(R.id.ll_multiple_amount_count);
        payButton = (Button)view.findViewById(R.id.btn_pay);
        singlePayLayout = (RelativeLayout)view.findViewById(R.id.rr_single_pay);
        singleImage = (CircleImageView)view.findViewById(R.id.img_single);

        multiViewText = (TextView)view.findViewById(R.id.tv_multi_view);
        eventNameText = (TextView)view.findViewById(R.id.eventname);
        memberNoText = (TextView)view.findViewById(R.id.tv_mem_no);
        memberNameText = (TextView)view.findViewById(R.id.tv_name);
        feesText = (TextView)view.findViewById(R.id.tv_fees);
        multiMemberText = (TextView)view.findViewById(R.id.tv_multi_member);
        multiAmountText = (TextView)view.findViewById(R.id.tv_multi_amount);

        // "event" hides the toolbar and "eventsingle" shows it with its back button; any other
        // value leaves the visibility the layout sets.
        if (fromScreen.equals("event"))
        {
            toolbar.setVisibility(View.GONE);
        }else if (fromScreen.equals("eventsingle"))
        {
            toolbar.setVisibility(View.VISIBLE);
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pops every back stack entry down to and including the one named "Event_Single";
                // if no entry has that name, nothing is popped.
                getActivity().getSupportFragmentManager().popBackStack("Event_Single", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

        // Fetches members as soon as the screen opens; switching to multiple mode fetches them
        // again.
        loadMembers();


        eventNameText.setText("Registration of "+eventTitle);
        memberNoText.setText(prefs.getMemberNo());
        memberNameText.setText(prefs.getMemberName());
        // Holds the fee as plain integer text, because startPayment parses this text back into a
        // number.
        feesText.setText(rupees+"");
        // Builds the photo address from the "lions.server" system property (or its default), a
        // fixed member image path and the stored image file name.
        CustomGlide.loadCircleImageView(getActivity(),System.getProperty("lions.server", "https://images.example/") + "lion_ass/images/member/"+prefs.getMemberImage(),singleImage);




        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPayment();
            }
        });
        // Both option layouts only flip the switch, so every mode change goes through the switch
        // listener below.
        singleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchSelect.setChecked(false);

            }
        });
        multiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchSelect.setChecked(true);

            }
        });

        switchSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // setBackgroundTintList on a view needs API 21, hence the annotation on this handler.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checked means multiple-member mode.
                if(b)
                {
                    singlePayLayout.setVisibility(View.GONE);
                    multiplePayLayout.setVisibility(View.VISIBLE);
                    multipleAmountLayout.setVisibility(View.VISIBLE);

                    // Reloads the list and builds a new adapter, so the selection and the dialog
                    // work from fresh data.
                    loadMembers();

                    // Resets count and amount to "0"; while the amount stays "0", startPayment
                    // falls back to the fee text.
                    multiMemberText.setText("0");
                    multiAmountText.setText("0");
                    paymentMode=0;
                    // The selected option is tinted yellow and the other primary colour; the
                    // single branch swaps them.
                    singleLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                    multiLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorYellow)));
                }else
                    {
                        // Single mode fixes the count at 1 and the amount at the fee, e.g. rupees
                        // 500 shows "500", which startPayment turns into 50000.
                        singlePayLayout.setVisibility(View.VISIBLE);
                        multiplePayLayout.setVisibility(View.GONE);
                        multipleAmountLayout.setVisibility(View.GONE);
                        multiMemberText.setText("1");
                        multiAmountText.setText(""+rupees);
                        paymentMode=1;
                        singleLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorYellow)));
                        multiLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                        // Enables the pay button here, because single mode always has a non-zero
                        // amount to pay.
                        payButton.setEnabled(true);
                    }

            }
        });

        multiViewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until loadMembers has created the adapter.
                if (eventMemberAdapter == null) return;
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                final View newView = inflater.inflate(R.layout.dialog_member_display, null);

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(newView);
                // Looks up the recycler inside the dialog's own layout, even though it uses the
                // same id as the main list.
                memberDialogRecycler = newView.findViewById(R.id.recycle_memberList);

                // Copies only id, name (raw, with its level, which getMem_name decorates), number
                // and photo of each entry into new models for the dialog's adapter.
                ArrayList<MemberInfoModel> memList = new ArrayList<>();
                for (int i=0;i<eventMemberAdapter.getMemList().size();i++)
                {
                    MemberInfoModel model = new MemberInfoModel();
                    model.setMem_id(eventMemberAdapter.getMemList().get(i).getMem_id());
                    model.setMem_name(eventMemberAdapter.getMemList().get(i).mem_name);
                    model.con_mainlevel = eventMemberAdapter.getMemList().get(i).getCon_mainlevel();
                    model.setMem_no(eventMemberAdapter.getMemList().get(i).getMem_no());
                    model.setMem_photo(eventMemberAdapter.getMemList().get(i).getMem_photo());
                    memList.add(model);
                }
                Log.d(TAG, "onClick: -> "+memList.toString());
                viewPayMemberAdapter = new ViewPayMemberAdapter(getActivity(),memList);
                if (memberDialogRecycler!=null)
                {
                    Utils.recyclerview(getActivity(), memberDialogRecycler)
                            .setAdapter(viewPayMemberAdapter);
                    // The dialog is only shown when the adapter's list has at least one entry;
                    // otherwise the tap has no visible effect.
                    if (eventMemberAdapter.getMemList().size()>0)
                    {
                        dialog.show();
                    }
                }




            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on each resume so onPrepareOptionsMenu runs and hides the logout item.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The try covers menus without a logout item, where findItem returns null.
        try{menu.findItem(R.id.action_logout).setVisible(false);}catch (Exception ex){}
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Only logs the result string; no server call or screen change follows a payment here.
        Log.d("onPaymentSuccess", "onPaymentSuccess: ------------->"+s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.d("onPaymentError", "onPaymentError: ----------->"+s);
    }

    /**
     * Shows a progress dialog that both callbacks dismiss, then fetches all members with the
     * token-bearing Retrofit client.
     */
    public final void loadMembers() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        MemberAPI service = WebServiceHelper.getRetrofitWithToken()
                .create(MemberAPI.class);

        Call<MemberListModel> memberListModelCall = service.getAllMembers();
        memberListModelCall.enqueue(new Callback<MemberListModel>() {
            @Override
            public void onResponse(Call<MemberListModel> call, Response<MemberListModel> response) {
                dialog.dismiss();

                // Needs a body whose status is the string "true"; any other response leaves the
                // current list and adapter unchanged and shows no message.
                if (response.body() != null && response.body().getStatus().equals("true"))
                {
                    members = response.body().data;
                    Log.d(TAG, "onClick: -> "+members.toString());

                    // The adapter receives the count and amount views, the pay button and the fee,
                    // so it can update them itself as members are picked.
                    eventMemberAdapter = new EventMemberAdapter(getActivity(),response.body().data,multiMemberText,multiAmountText,payButton,rupees);


                        Utils.recyclerview(getActivity(), memberRecycler)
                                .setAdapter(eventMemberAdapter);
                }


            }

            @Override
            public void onFailure(Call<MemberListModel> call, Throwable t) {
                dialog.dismiss();
                try {
                    // Any exception thrown while reporting the error is swallowed.
                    Utils.retroError(getActivity(), t);
                } catch (Exception ex) {
                }
            }
        });
    }

    public void startPayment() {
        final FragmentActivity activity = getActivity();

        final Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);
        co.setKeyID("");

        // Pays the amount shown when it is not "0", else the fee, and stops with a toast when both
        // are "0". For example, an amount text of "1500" gives payAmount 1500.
        if (multiAmountText.getText().toString().equals("0"))
        {
            if (feesText.getText().toString().equals("0"))
            {
                Toast.makeText(activity,"amount not valid", Toast.LENGTH_SHORT).show();
                return;
            }else
            {
                // The text must be plain integer digits for parseInt; this call sits before the
                // try below.
                payAmount = Integer.parseInt(feesText.getText().toString());
            }
        }else {
            payAmount = Integer.parseInt(multiAmountText.getText().toString());
        }


        try {
            JSONObject options = new JSONObject();
            options.put("name", ""+eventTitle);
            options.put("description", "Registration Charges of "+multiMemberText.getText().toString());
            // raw resource id of the checkout logo
            options.put("image", "android.resource://" + R.class.getPackage().getName() + "/2131623937");
            options.put("currency", "INR");
            // Checkout takes the amount in paise, the smallest INR unit, so 500 rupees is sent as
            // "50000".
            options.put("amount", ""+payAmount*100);

            JSONObject preFill = new JSONObject();
            preFill.put("email", ""+prefs.getMemberEmail());
            preFill.put("contact", ""+prefs.getMemberMobile());

            options.put("prefill", preFill);

            // Opens the payment form, and its outcome arrives through onPaymentSuccess or
            // onPaymentError.
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
