/*
 * Shows district totals: club counts per club type, members, service projects, beneficiaries,
 * regions, zones and cabinet. onCreateView binds the views, loads the same image into three logos
 * and calls loadGovernorTotal. That method fetches the totals and, on a "true" status, copies
 * per-type club counts into the three total fields before showTotals writes them and the other
 * figures to the screen. Each club type's View button replaces the main frame with a member list
 * for that type, and each resume hides the logout menu item and starts an InterNet step.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomImageView;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.DGAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.GovernorTotalModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCMembersFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DGMyDistrictInfo extends Fragment {

    public MyPrefs prefs;
    public TextView lionsCountText, lionessCountText, leoCountText, noPeopleBenefCountText;
    public TextView lionsViewButton, lionessViewButton, leoViewButton;
    /**
     * Start at "0" and are overwritten only by a matching club entry, so a type missing from the
     * response keeps its earlier value.
     */
    public String lionsTotal = "0", lionessTotal = "0", leoTotal = "0";

    public TextView  totalServiceProjectsText, totalRegionsText, totalZonesText, totalCabinetText, totalMembersText;
    public CustomImageView lionsLogo, lionessLogo, leoLogo;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dg_fragment_distinfo, null);
        prefs = new MyPrefs(getActivity());

        bindViews(view);
        setHasOptionsMenu(true);


        // The image path ends in the stored governor pin, and all three logos get the same image
        // with the same 0.5F value.
        String imageUrl = "https://members.example/lion_ass/images/member/" + prefs.getGovernerPin();
        Log.d("GovimagePin", "setData: ------>"+imageUrl);
        CustomGlide.loadCustomImageView(getActivity(), imageUrl, lionsLogo, 0.5F);
        CustomGlide.loadCustomImageView(getActivity(), imageUrl, lionessLogo, 0.5F);
        CustomGlide.loadCustomImageView(getActivity(), imageUrl, leoLogo, 0.5F);

        // Runs on each view creation, so coming back from a member list through the back stack
        // fetches the totals again.
        loadGovernorTotal();
        return view;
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

    @SuppressLint("SetTextI18n")
    public final void loadGovernorTotal() {
        // The progress dialog is dismissed in both callbacks, and on success before the body is
        // read.
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();

        WebServiceHelper.getRetrofitWithToken().create(DGAPI.class).getGovernorTotal().enqueue(new Callback<GovernorTotalModel>() {
            @Override
            public void onResponse(Call<GovernorTotalModel> call, Response<GovernorTotalModel> response) {
                dialog.dismiss();
                // A null body, missing data or a null club_type throws inside this try and shows an
                // error message. In that case the fields keep their earlier text.
                try {
                    // A status other than "true" leaves every field as it was and shows no
                    // message.
                    if ("true".equals(response.body().getStatus())) {

                        // Club entries are matched on exact club_type text; an unknown type is
                        // skipped, and if a type repeats, the last entry wins. For example Lions
                        // "12" and Leo "4" set lionsTotal to 12 and leoTotal to 4, while
                        // lionessTotal keeps its earlier value.
                        for (int i = 0; i < response.body().getData().getClubs().size(); i++) {
                            switch (response.body().getData().getClubs().get(i).getClub_type()) {
                                case "Lions":
                                    lionsTotal = response.body().getData().getClubs().get(i).getTotal();
                                    break;
                                case "Lioness":
                                    lionessTotal = response.body().getData().getClubs().get(i).getTotal();
                                    break;
                                case "Leo":
                                    leoTotal=  response.body().getData().getClubs().get(i).getTotal();
                                    break;
                            }
                        }

                        // Called after the loop so the three totals are current when written.
                        showTotals(response.body());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Unable to load district totals", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GovernorTotalModel> call, Throwable t) {
                // A failed call only closes the dialog; the screen keeps its earlier figures and
                // no message is shown.
                dialog.dismiss();

            }
        });

    }

    /**
     * Reads the three club totals from the fields rather than from model, so callers must set them
     * first; the other figures come from model's data and service parts.
     */
    public final void showTotals(GovernorTotalModel model) {
        lionsCountText.setText(lionsTotal);
        lionessCountText.setText(lionessTotal);
        leoCountText.setText(leoTotal);


        totalMembersText.setText(model.getData().getMembers());
        totalServiceProjectsText.setText(model.getData().getService().getTotal_acts());
        totalRegionsText.setText(model.getData().getRegion());
        totalZonesText.setText(model.getData().getZone());
        totalCabinetText.setText(model.getData().getCabinate());
        noPeopleBenefCountText.setText(model.getData().getService().getTotal_benf());

    }

    public final void bindViews(View view) {

        lionsCountText = view.findViewById(R.id.tvLionsClubCount);
        lionessCountText = view.findViewById(R.id.tvLionessClubCount);
        leoCountText = view.findViewById(R.id.tvLeoClubCount);
        noPeopleBenefCountText = view.findViewById(R.id.tvNoPeopleBenifCount);

        totalMembersText = view.findViewById(R.id.tvTotalMemindis);
        totalServiceProjectsText = view.findViewById(R.id.tvTotalserviceproj);
        totalRegionsText = view.findViewById(R.id.tvTotalregions);
        totalZonesText = view.findViewById(R.id.tvTotalzones);
        totalCabinetText = view.findViewById(R.id.tvTotalcabinetmem);


        lionsLogo = view.findViewById(R.id.imglionsclublogo);
        lionessLogo = view.findViewById(R.id.imglionessclublogo);
        leoLogo = view.findViewById(R.id.imgleoclublogo);

        lionsViewButton = view.findViewById(R.id.tvLionClubView);
        lionessViewButton = view.findViewById(R.id.tvLionessClubView);
        leoViewButton = view.findViewById(R.id.tvLeoClubView);


        // Listeners are attached here because the three buttons are found just above.
        setClickListeners();

    }

    public final void setClickListeners() {
        lionsViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new RCMembersFragment("Lions"));
            }
        });
        lionessViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new RCMembersFragment("Lioness"));
            }
        });
        leoViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new RCMembersFragment("Leo"));
            }
        });
    }


    /**
     * Replaces the main frame in the manager this fragment belongs to and adds a back stack entry
     * named BACK, so Back returns to this screen.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frameMain, fragment);
        transaction.addToBackStack("BACK");
        transaction.commit();
    }
}
