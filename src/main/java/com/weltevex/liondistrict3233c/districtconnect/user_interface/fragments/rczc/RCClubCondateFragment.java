/*
 * Lists clubs with their activity count and total beneficiaries. onCreateView inflates the layout,
 * finds the list and the not-found panel, and immediately starts loadClubs, which requests the
 * consolidated data through Retrofit while a progress dialog is shown. A response with status
 * "true" hides the panel and sets a new inner RCClubConDateAdapter over the returned list on the
 * RecyclerView. Any other response, or a failure, shows the panel with "No Clubs Found". The mode
 * string passed to the constructor decides, in onAttach and onDetach, whether the DG main
 * activity's toolbar title is switched between "Club Consolidate" and "Service Activity".
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.RCClubConDateModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The lint check is suppressed because the class has a constructor that takes arguments.
 */
@SuppressLint("ValidFragment")
public class RCClubCondateFragment extends Fragment {

    /**
     * Only "DG" changes behaviour. The no-argument constructor leaves mode empty, which matches
     * neither branch in onAttach or onDetach.
     */
    public String mode = "";
    public RecyclerView recyclerView;
    public LinearLayout notFoundLayout;
    public TextView notFoundText;

    public RCClubCondateFragment() { }
    public RCClubCondateFragment(String mode) { this.mode = mode; }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root attributes are not resolved against a
        // parent.
        View view = inflater.inflate(R.layout.rc_fragment_clubconsoli, null);

        notFoundLayout = view.findViewById(R.id.llNotFound);
        notFoundText = notFoundLayout.findViewById(R.id.tvNotFoundMsg);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Runs after the three views are found, because both callbacks write into notFoundLayout,
        // notFoundText and recyclerView.
        loadClubs();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        if(mode.equals("DG")) {
            MainActivityDG mainActivityDG = (MainActivityDG) getActivity();
            // tvToolbarTitle is reached as a static field of MainActivityDG, so the title changes
            // through the class itself rather than through the cast instance.
            MainActivityDG.tvToolbarTitle.setText("Club Consolidate");
        } else if(mode.equals("RCZC")){

        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        if(mode.equals("DG")) {
            MainActivityDG mainActivityDG = (MainActivityDG) getActivity();
            // Puts back the title the DG screen shows once this fragment is gone.
            MainActivityDG.tvToolbarTitle.setText("Service Activity");
        } else if(mode.equals("RCZC")){

        }
        super.onDetach();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {   }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets onPrepareOptionsMenu run for this fragment so the logout action is hidden.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    public final void loadClubs() {
        final Dialog progressDialog = Utils.dialogProgress(getActivity());
        progressDialog.show();
        Retrofit retrofit = WebServiceHelper.getRetrofitWithToken();
        RCAPI rcapi = retrofit.create(RCAPI.class);
        String districtNo = "";
        rcapi.getClubConsoli(districtNo).enqueue(new Callback<RCClubConDateModel>() {
            @Override
            public void onResponse(Call<RCClubConDateModel> call, Response<RCClubConDateModel> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    notFoundLayout.setVisibility(View.GONE);
                    // A new adapter is created on every successful load and replaces the previous
                    // one.
                    adapter = new RCClubConDateAdapter(response.body().data);
                    // Utils.recyclerview prepares recyclerView, and the adapter is set on the
                    // object it returns.
                    Utils.recyclerview(getActivity(), recyclerView).setAdapter(adapter);
                } else {
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("No Clubs Found");
                }
            }

            @Override
            public void onFailure(Call<RCClubConDateModel> call, Throwable t) {
                // A failed call shows the same panel and message as an empty or unsuccessful
                // response.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("No Clubs Found");
                progressDialog.dismiss();
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }
    public RCClubConDateAdapter adapter;

    public class RCClubConDateAdapter extends RecyclerView.Adapter<RCClubConDateAdapter.ClubViewHolder> {
        public ArrayList<RCClubConDateModel.ClubConsoliDate> clubs = null;
        public RCClubConDateAdapter(ArrayList<RCClubConDateModel.ClubConsoliDate> clubs) { this.clubs = clubs; }

        @Override
        public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_cardview_clubconsoli, parent, false);
            return new ClubViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(ClubViewHolder holder, int position) {
            // Trim removes stray whitespace from the server values; club name and activity count
            // are used as received, with only that trimming.
            RCClubConDateModel.ClubConsoliDate club = clubs.get(position);
            holder.clubNameText.setText(club.getClub_name().trim());
            holder.actCountText.setText(club.getTotal_acts().trim());

            // A missing beneficiary total is shown as "0"; otherwise the value is turned into text
            // by string concatenation, whatever its type.
            if(club.getTotal_benf() == null) {
                holder.totalBenfText.setText("0");
            } else {
                holder.totalBenfText.setText("" + club.getTotal_benf());
            }
        }

        @Override
        public int getItemCount() {
            // Gives the list one row per club in the list passed to the constructor.
            return clubs.size();
        }

        /**
         * Looks up the three TextViews once per inflated row, so binding a recycled row only sets
         * their text.
         */
        public class ClubViewHolder extends RecyclerView.ViewHolder {

            public TextView clubNameText, totalBenfText;
            public TextView actCountText;

            public ClubViewHolder(View itemView) {
                super(itemView);
                actCountText = (TextView) itemView.findViewById(R.id.tvActCount);
                clubNameText = (TextView) itemView.findViewById(R.id.tvClubName);
                totalBenfText = (TextView) itemView.findViewById(R.id.tvTotalBenf);
            }
        }
    }

}
