/*
 * Shows club ranking groups as collapsible cards, each with a nested RecyclerView for that group's
 * ranking. Binding resets a card to closed with a down arrow. Tapping a closed card calls
 * loadGroupRanking, which shows a progress dialog and fetches the group through ClubAPI with a
 * token-bearing Retrofit client. On a successful status it opens the card and attaches a new
 * ClubRankingGroupAdapter. Tapping an open card only closes it, so every reopen fetches again.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.ClubAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubRanking.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.model.ClubRankingGroup.ClubRankingGroupResponse;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClubRankingAdapter extends RecyclerView.Adapter<ClubRankingAdapter.FaqViewHolder> {

    public List<DataItem> dataList = null;
    public FragmentActivity activity;
    /**
     * Replaced on each successful load, so it refers to the most recently opened group's list
     * rather than to any particular card.
     */
    public ClubRankingGroupAdapter groupAdapter;

    public ClubRankingAdapter(FragmentActivity activity, List<DataItem> dataList){
        this.dataList = dataList;
        this.activity = activity;

    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the cardview_faq layout for each group card.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_faq, parent, false);

        return new FaqViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final FaqViewHolder holder, final int position) {


        holder.question.setText(dataList.get(position).getGroupName());
        // A recycled card starts closed; its details belong to the group bound before.
        holder.detailsLayout.setVisibility(View.GONE);
        holder.viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);


        //Toggle Views Visibility By Clicking On Button
        holder.viewMoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE means closed. Opening waits for the network result before showing details,
                // while closing happens immediately.
                if(holder.detailsLayout.getVisibility()==View.GONE){
                    // Reads the group id from the item at the position captured when this holder
                    // was bound.
                    loadGroupRanking(dataList.get(position).getGroupId(),holder.recyclerView,holder.detailsLayout,holder.viewMoreIcon);

                }else {
                    holder.detailsLayout.setVisibility(View.GONE);
                    holder.viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {

        public TextView question;
        public CardView viewMoreCard;
        public RecyclerView recyclerView;
        public LinearLayout detailsLayout;
        public ImageView viewMoreIcon;

        public FaqViewHolder(View itemView) {
            super(itemView);

            question = itemView.findViewById(R.id.tvFaqQue);

            ImageView editIcon = itemView.findViewById(R.id.img_magazine_edit);
            ImageView deleteIcon = itemView.findViewById(R.id.img_magazine_delete);
            viewMoreCard = itemView.findViewById(R.id.llViewMore);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            viewMoreIcon = itemView.findViewById(R.id.imgViewMore);
            LinearLayout linearLayout = itemView.findViewById(R.id.ll_action);
            detailsLayout = itemView.findViewById(R.id.ll_details);
        }
    }

    public final void loadGroupRanking(String id, RecyclerView recyclerView, LinearLayout detailsLayout, ImageView viewMoreIcon){
        // Dismissed in both onResponse and onFailure, so the dialog closes whatever the outcome.
        Dialog progressDialog = Utils.dialogProgress(activity);
        progressDialog.show();
        WebServiceHelper.getRetrofitWithToken().create(ClubAPI.class)
                .getClubRankingGroup(id)
                .enqueue(new Callback<ClubRankingGroupResponse>() {
                    @Override
                    public void onResponse(Call<ClubRankingGroupResponse> call, Response<ClubRankingGroupResponse> response) {

                        progressDialog.dismiss();
                        // A null body, as from an HTTP error response, or a false status keeps the
                        // card closed with the down arrow.
                        if(response.body() != null && response.body().isStatus()){
                            detailsLayout.setVisibility(View.VISIBLE);
                            viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_help);

                            groupAdapter = new ClubRankingGroupAdapter(activity,response.body().getData());
                            // Attaches the adapter to the RecyclerView returned by
                            // Utils.recyclerview for the tapped card's nested list.
                            Utils.recyclerview(activity,recyclerView).setAdapter(groupAdapter);
                        }else {
                            detailsLayout.setVisibility(View.GONE);
                            viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClubRankingGroupResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // An exception thrown while reporting the error is ignored, so it does not
                        // escape the callback.
                        try {
                            Utils.retroError(activity,t);

                        }catch (Exception ignored){}

                    }
                });
    }
}
