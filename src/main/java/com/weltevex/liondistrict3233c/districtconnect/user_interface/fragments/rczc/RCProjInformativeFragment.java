/*
 * Lists project types as tappable cards, using the same RCAPI.getProjConsoli request as the
 * consolidate screen but showing only each type's name. onCreateView binds the views and calls
 * loadProjects. The callback installs an RCProjInfoAdapter only when the status is "true" and the
 * list is non-empty, and otherwise shows the not-found message. Tapping a card passes "ProjInfo",
 * the `from` tag and the row's type id and name to a new RCActivitiesFragment. loadFragment then
 * swaps that fragment into frameMain and pushes the change onto the back stack. onAttach and
 * onDetach set the DG toolbar title.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.RCAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.RCProjCondateModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RCProjInformativeFragment extends Fragment{

    public RecyclerView recyclerView;
    public RCProjInfoAdapter adapter;
    public LinearLayout notFoundLayout;
    public TextView notFoundText;

    /**
     * Passed on unchanged to RCActivitiesFragment. It also selects the DG toolbar title changes in
     * onAttach and onDetach.
     */
    public String from = "";

    public RCProjInformativeFragment(){}

    @SuppressLint("ValidFragment")
    public RCProjInformativeFragment(String from) {
        this.from = from;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fragment_myzone,null);
        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        // The message view must sit inside llNotFound, because it is looked up within that layout.
        notFoundText = notFoundLayout.findViewById(R.id.tvNotFoundMsg);

        loadProjects();

        return view;
    }

    public final void loadProjects(){
        // The progress dialog spans the asynchronous call, and each callback dismisses it.
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        RCAPI api = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);
        api.getProjConsoli("").enqueue(new Callback<RCProjCondateModel>() {
            @Override
            public void onResponse(Call<RCProjCondateModel> call, Response<RCProjCondateModel> response) {
                dialog.dismiss();
                // Unlike the consolidate screen, an empty data list also counts as not found. For
                // example, a "true" status with zero entries shows "No Projects Found" instead of
                // an empty list.
                if (response.body() != null && response.body().getStatus().equals("true") && !response.body().data.isEmpty()) {
                    adapter = new RCProjInfoAdapter(response.body().data);
                    Utils.recyclerview(getActivity(),recyclerView).setAdapter(adapter);
                }
                else{
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("No Projects Found");
                }
            }
            @Override
            public void onFailure(Call<RCProjCondateModel> call, Throwable t) {
                // Network failures show the same message before the error is reported through
                // Utils.retroError.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("No Projects Found");
                dialog.dismiss();
                try { Utils.retroError(getActivity(),t); }catch (Exception e){}
            }
        });
    }

    /**
     * Keeps a reference to the response list and binds one card per project type.
     */
    public class RCProjInfoAdapter extends RecyclerView.Adapter<RCProjInfoAdapter.InfoViewHolder>{

        public ArrayList<RCProjCondateModel.ProjConsoliDate> items=null;

        public RCProjInfoAdapter(ArrayList<RCProjCondateModel.ProjConsoliDate> data){
            this.items = data;
        }

        @Override
        public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_card_clubinformative,parent,false);
            return new InfoViewHolder(itemView);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(final InfoViewHolder holder, int position) {
            // `item` is final so the click listener below can capture the entry of this position.
            final RCProjCondateModel.ProjConsoliDate item = items.get(position);
            // trim() requires a non-null type name.
            holder.nameText.setText(item.getAtype_name().trim());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "ProjInfo" tells RCActivitiesFragment which screen opened it; the type id
                    // and name select the project type whose activities it shows.
                    loadFragment(new RCActivitiesFragment("ProjInfo",from,item.getAtype_id(),item.getAtype_name()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count equals the list size; installation is skipped when the list is empty.
            return items.size();
        }

        public class InfoViewHolder extends RecyclerView.ViewHolder{
            public TextView nameText;
            public CircleImageView image;
            /**
             * Every card shows the same district_pin image at half opacity, whichever entry it
             * holds.
             */
            public InfoViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tvClubName);
                image = itemView.findViewById(R.id.imgClub);
                CircleProgressBar progressBar = itemView.findViewById(R.id.progressBar);
                image.setImageResource(R.drawable.district_pin);
                image.setAlpha(0.5f);
            }
        }
    }

    /**
     * Replaces whatever is in frameMain and records the change under the name "BACK", so Back
     * returns to this list.
     */
    public void loadFragment(Fragment fragment) {
        // Uses the fragment's own manager, so this fragment must be attached when a card is
        // tapped.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameMain, fragment);
        fragmentTransaction.addToBackStack("BACK");
        fragmentTransaction.commit();
    }

    @Override
    public void onAttach(Context context) {
        if(from.equals("DG")){
            MainActivityDG activity = (MainActivityDG) getActivity();
            // Uses the static toolbar field of MainActivityDG, so a "DG" caller must be hosted
            // where that field is set.
            MainActivityDG.tvToolbarTitle.setText("Project Informative");
        }
        else if(from.equals("RCZC")){
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        if(from.equals("DG")){
            MainActivityDG activity = (MainActivityDG) getActivity();
            // Restores the heading of the Service Activity menu that opened this screen.
            MainActivityDG.tvToolbarTitle.setText("Service Activity");
        }
        else if(from.equals("RCZC")){
        }
        super.onDetach();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try{
            // Hides logout while this screen is shown, which works because onResume enables the
            // options menu.
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e){}
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        // Runs InterNet's startStep1 on every resume.
        new InterNet().startStep1(getActivity());
    }
}
