/*
 * Shows the clubs that owe district dues, lets the user filter them by club name, and opens a
 * Razorpay checkout for the due amount of the club that was tapped. onViewCreated binds the views,
 * creates both lists and calls loadDueClubs. Its network callback fills allClubs, the master copy,
 * and filteredClubs, the list on screen. The search box watcher either calls searchClubs or
 * refills filteredClubs from allClubs. Each path rebuilds the adapter with a click listener that
 * passes filteredClubs and the tapped position to startPayment. Payment results come back through
 * the PaymentResultListener methods, which only log them.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DuesPaymentAdapter;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuePaymentFragment extends Fragment implements PaymentResultListener {
    public Unbinder unbinder;
    @BindView(R.id.recycle_club_due)
    public RecyclerView recycle_club_due;
    @BindView(R.id.llNotFound)
    public LinearLayout llNotFound;
    @BindView(R.id.edit_search)
    public EditText edit_search;
    @BindView(R.id.tvNotFoundMsg)
    public TextView tvNotFoundMsg;
    /**
     * allClubs keeps the full server result, and filteredClubs holds what is displayed; click
     * positions index into filteredClubs, so it must hold the same items in the same order as the
     * adapter's list.
     */
    public ArrayList<RCMyClubListModel.MyClub> filteredClubs, allClubs;
    public DuesPaymentAdapter adapter;
    public MyPrefs prefs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_due_payment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the @BindView fields through DuePaymentFragment_ViewBinding, so it has to run
        // before loadDueClubs or the watcher touches any view.
        unbinder = ButterKnife.bind(this, view);

        prefs = new MyPrefs(getActivity());
        // Both lists are created before loadDueClubs because its callback and the search watcher
        // write into them.
        filteredClubs = new ArrayList<>();
        allClubs = new ArrayList<>();

        // Preloads Razorpay checkout resources so the later open in startPayment has less work to
        // do.
        Checkout.preload(getActivity());

        loadDueClubs();

        // Without this flag onPrepareOptionsMenu is not called, so the logout item would stay
        // visible.
        setHasOptionsMenu(true);
        edit_search.setHint("Search Club");
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text filters the list; cleared or null text restores every club
                // from allClubs.
                if (editable != null && editable.length() > 0) {
                    String s = String.valueOf(editable);

                    searchClubs(s);
                } else {
                    filteredClubs.clear();
                    // Copies allClubs into filteredClubs, so the two stay separate lists and a
                    // later clear of filteredClubs leaves the master copy intact.
                    filteredClubs.addAll(new ArrayList<>(allClubs));
                    // The adapter is rebuilt only if one already exists, which means a successful
                    // load or a search has run; clearing the box before then creates nothing.
                    if (adapter != null) {
                        adapter = new DuesPaymentAdapter(getActivity(), filteredClubs, prefs);
                        adapter.setClickListener((v, position) -> startPayment(filteredClubs, position));
                        Utils.recyclerview(getActivity(), recycle_club_due).setAdapter(adapter);
                    }
                    Log.d("tag", "else");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }

    /**
     * Shows a progress dialog, requests the dues clubs for the stored user type, and handles the
     * answer asynchronously in the callback; the dialog is dismissed on every callback path.
     */
    public final void loadDueClubs() {
        try {
            Dialog progressDialog = Utils.dialogProgress(getActivity());
            progressDialog.show();

            Call<RCMyClubListModel> call = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class).getDuesClub(prefs.getUserType());
            call.enqueue(new Callback<RCMyClubListModel>() {
                @Override
                public void onResponse(Call<RCMyClubListModel> call, Response<RCMyClubListModel> response) {
                    progressDialog.dismiss();
                    // llNotFound is null once unbind has run, so a reply that arrives after the
                    // views are gone returns before touching them.
                    if (llNotFound == null) {
                        return;
                    }
                    // Success needs a body, a status of exactly "true" and at least one club;
                    // anything else shows "No Clubs Found".
                    if (response.body() != null && response.body().getStatus().equals("true") && !response.body().data.isEmpty()) {
                        filteredClubs.clear();
                        allClubs.clear();
                        filteredClubs.addAll(response.body().data);
                        allClubs.addAll(response.body().data);
                        // The adapter gets the response list itself, which has the same items and
                        // order as filteredClubs, so a tapped position indexes filteredClubs
                        // correctly.
                        adapter = new DuesPaymentAdapter(getActivity(), response.body().data, prefs);
                        adapter.setClickListener(new DuesPaymentAdapter.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                startPayment(filteredClubs, position);
                            }
                        });
                        Utils.recyclerview(getActivity(), recycle_club_due).setAdapter(adapter);
                    } else {
                        llNotFound.setVisibility(View.VISIBLE);
                        tvNotFoundMsg.setText("No Clubs Found");
                    }
                }

                @Override
                public void onFailure(Call<RCMyClubListModel> call, Throwable t) {
                    if (llNotFound == null) {
                        progressDialog.dismiss();
                        return;
                    }
                    llNotFound.setVisibility(View.VISIBLE);
                    tvNotFoundMsg.setText("No Clubs Found");
                    progressDialog.dismiss();
                    // Any exception thrown while reporting the error is swallowed.
                    try {
                        Utils.retroError(getActivity(), t);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions raised while showing the dialog or building the call are only printed.
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring match on club name; for example "lion" matches "Lions Club East".
     * An empty allClubs gives an empty list, and the adapter is always rebuilt on the new
     * filteredClubs.
     */
    public final void searchClubs(String s) {
        filteredClubs.clear();
        int size = allClubs.size();

        for (int i = 0; i < size; i++) {
            if (allClubs.get(i).getClub_name().toLowerCase().contains(s.toLowerCase())) {
                filteredClubs.add(allClubs.get(i));
            }
        }
        adapter = new DuesPaymentAdapter(getActivity(), filteredClubs, prefs);
        adapter.setClickListener((v, position) -> startPayment(filteredClubs, position));
        Utils.recyclerview(getActivity(), recycle_club_due).setAdapter(adapter);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // If the menu has no logout item, findItem returns null and the resulting exception is
            // swallowed.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception ignored) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Reads the club at pos from the given list and opens checkout with its name, the INR amount
     * and prefilled contact details; a null or empty due amount shows a toast instead.
     */
    public void startPayment(ArrayList<RCMyClubListModel.MyClub> filteredClubs, int pos) {
        FragmentActivity activity = getActivity();
        final Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);
        co.setKeyID("");
        if (filteredClubs.get(pos).getDue_amount_dist() != null && !filteredClubs.get(pos).getDue_amount_dist().equals("")) {
            try {
                JSONObject options = new JSONObject();
                options.put("name", "" + filteredClubs.get(pos).getClub_name());
                options.put("description", "District Dues");
                options.put("image", "android.resource://" + R.class.getPackage().getName() + "/2131623937");
                options.put("currency", "INR");
                // Converts rupees to paise: a due of "1500" becomes 150000. Text that is not an
                // integer, such as "1500.50", throws NumberFormatException, which the catch below
                // turns into a toast.
                options.put("amount", "" + Integer.parseInt(filteredClubs.get(pos).getDue_amount_dist()) * 100);

                JSONObject preFill = new JSONObject();
                // Prefill fills the checkout form with the member's stored email and mobile.
                preFill.put("email", "" + prefs.getMemberEmail());
                preFill.put("contact", "" + prefs.getMemberMobile());

                options.put("prefill", preFill);

                co.open(activity, options);
            } catch (Exception e) {
                Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "Please check amount", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Only logs the string passed on success; the shown code records nothing else.
        Log.d("onPaymentSuccess","onPaymentSuccess: ------------->"+s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.d("onPaymentError","onPaymentError: ----------->"+s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields; a network callback that runs afterwards sees llNotFound as null
        // and returns early.
        unbinder.unbind();
    }


}
