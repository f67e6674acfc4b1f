/*
 * Shows a server-supplied list of project totals, one row per project type with its activity count
 * and beneficiary total. onCreateView inflates the layout, binds the views and calls loadProjects.
 * loadProjects shows a progress dialog and sends an asynchronous RCAPI request; the callback
 * either installs an RCProjCondateAdapter on the RecyclerView or reveals the not-found message.
 * The `from` tag decides whether onAttach and onDetach rewrite the static toolbar title of
 * MainActivityDG. onResume enables the options menu so that onPrepareOptionsMenu can hide logout.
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
import com.weltevex.liondistrict3233c.districtconnect.model.RCProjCondateModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RCProjCondateFragment extends Fragment{

    public RecyclerView recyclerView;
    public RCProjCondateAdapter adapter;
    public LinearLayout notFoundLayout;
    public TextView notFoundText;

    /**
     * Caller tag: only "DG" changes the toolbar title in onAttach and onDetach, while "RCZC", the
     * empty default and any other value change nothing.
     */
    public String from = "";

    public RCProjCondateFragment(){}

    @SuppressLint("ValidFragment")
    public RCProjCondateFragment(String from) {
        this.from = from;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fragment_projconsoli,null);
        recyclerView = view.findViewById(R.id.recyclerView);
        notFoundLayout = view.findViewById(R.id.llNotFound);
        // The message view is looked up inside llNotFound, so it must be a descendant of that
        // layout.
        notFoundText = notFoundLayout.findViewById(R.id.tvNotFoundMsg);

        // Runs after the views are bound because both callbacks write to recyclerView and the
        // not-found views.
        loadProjects();

        return view;
    }

    public final void loadProjects(){
        // The dialog is shown before the call is enqueued, and both onResponse and onFailure
        // dismiss it.
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        RCAPI api = WebServiceHelper.getRetrofitWithToken().create(RCAPI.class);
        // Uses the token-bearing Retrofit instance and passes an empty string argument.
        api.getProjConsoli("").enqueue(new Callback<RCProjCondateModel>() {
            @Override
            public void onResponse(Call<RCProjCondateModel> call, Response<RCProjCondateModel> response) {
                dialog.dismiss();
                // A null body is checked before the status, which must be the string "true"; any
                // other status shows the not-found message. An empty data list still installs an
                // adapter, which then shows zero rows.
                if (response.body() != null && response.body().getStatus().equals("true")) {
                    adapter = new RCProjCondateAdapter(response.body().data);
                    Utils.recyclerview(getActivity(),recyclerView).setAdapter(adapter);
                }
                else{
                    notFoundLayout.setVisibility(View.VISIBLE);
                    notFoundText.setText("No Projects Found");
                }
            }
            @Override
            public void onFailure(Call<RCProjCondateModel> call, Throwable t) {
                // A transport failure shows the same message as a non-"true" status, then hands
                // the throwable to Utils.retroError.
                notFoundLayout.setVisibility(View.VISIBLE);
                notFoundText.setText("No Projects Found");
                dialog.dismiss();
                try { Utils.retroError(getActivity(),t); }catch (Exception e){}
            }
        });
    }

    /**
     * Holds the list it is given and binds one row per entry, in list order.
     */
    public class RCProjCondateAdapter extends RecyclerView.Adapter<RCProjCondateAdapter.CondateViewHolder>{

        public ArrayList<RCProjCondateModel.ProjConsoliDate> items=null;

        public RCProjCondateAdapter(ArrayList<RCProjCondateModel.ProjConsoliDate> data){
            this.items = data;
        }

        @Override
        public CondateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_cardview_projconsoli,parent,false);
            return new CondateViewHolder(itemView);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(CondateViewHolder holder, int position) {
            // Each getter result is trimmed, so each of the three fields must be non-null.
            final RCProjCondateModel.ProjConsoliDate item = items.get(position);
            holder.projNameText.setText(item.getAtype_name().trim());
            holder.actCountText.setText(item.getTotal_acts().trim());
            holder.totalBenefText.setText(item.getTotal_benf().trim());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Finds the three row TextViews once for each inflated row, so binding only sets their
         * text.
         */
        public class CondateViewHolder extends RecyclerView.ViewHolder{
            public TextView projNameText, actCountText, totalBenefText;
            public CondateViewHolder(View itemView) {
                super(itemView);
                actCountText = itemView.findViewById(R.id.tvActCount);
                projNameText = itemView.findViewById(R.id.tvProjName);
                totalBenefText = itemView.findViewById(R.id.tvTotalBenf);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Sets the title through the static MainActivityDG field, so a "DG" caller must be hosted
        // where that field is set.
        if(from.equals("DG")){
            MainActivityDG activity = (MainActivityDG) getActivity();
            MainActivityDG.tvToolbarTitle.setText("Project Consolidate");
        }
        else if(from.equals("RCZC")){
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Restores the title that RCServiceActFragment shows for DG callers, so going back to that
        // menu keeps its heading.
        if(from.equals("DG")){
            MainActivityDG activity = (MainActivityDG) getActivity();
            MainActivityDG.tvToolbarTitle.setText("Service Activity");
        }
        else if(from.equals("RCZC")){
        }
        super.onDetach();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try{
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e){}
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enabling the options menu here makes the host call onPrepareOptionsMenu, which hides
        // logout while this screen is shown.
        setHasOptionsMenu(true);
        // Starts InterNet's startStep1 with the host activity each time the fragment resumes.
        new InterNet().startStep1(getActivity());
    }
}
