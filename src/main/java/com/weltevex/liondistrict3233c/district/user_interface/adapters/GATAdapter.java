/*
 * Groups a flat list of members into one row per region id, in the order of regionIds. Each row
 * gets a label from its id and a nested list, filled through a new GListAdapter with the items
 * whose getGatRegionid equals that id. A tap on a header folds or unfolds that row's nested list.
 * A tap on a member in any nested list calls back into onMainClick, which opens SingleMemDetail
 * for that member number. The context field is set in onCreateViewHolder and used in
 * onBindViewHolder, so it is only filled once the first holder exists.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.activities.SingleMemDetail;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class GATAdapter extends RecyclerView.Adapter<GATAdapter.MyViewHolder> implements
        GListAdapter.onMainClick2 {

    /**
     * The full, unfiltered member list; rows never show it directly, only the parts picked out by
     * filterByRegion.
     */
    public List<DataItem> items;
    public GListAdapter childAdapter;
    public Context context;
    /**
     * Rebuilt by each filterByRegion call, so it holds only the most recent region's matches.
     */
    public ArrayList<DataItem > regionItems;
    public ArrayList<String> regionIds;
    public BaseAppCompatActivity baseActivity;
    public FragmentActivity activity;
    public GATAdapter(FragmentActivity activity, List<DataItem> items,  BaseAppCompatActivity baseActivity,ArrayList<String> regionIds) {
        this.items = items;
        this.baseActivity = baseActivity;
        this.regionIds = regionIds;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CardView headerCard;
        public RecyclerView childRecycler;
        public ImageView arrowIcon;

        public MyViewHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.tvFaqQue);
            headerCard = (CardView) v.findViewById(R.id.llViewMore);
            childRecycler = (RecyclerView) v.findViewById(R.id.recyclerView);
            arrowIcon = (ImageView) v.findViewById(R.id.imgViewMore);
        }
    }

    /**
     * Scans every item and keeps those whose region id equals regionId, in list order. regionId
     * must not be null, since equals is called on it. For example, ids "88","89","88" with
     * regionId "88" give the first and third items.
     */
    public final ArrayList<DataItem> filterByRegion(String regionId){
        regionItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (regionId.equals(items.get(i).getGatRegionid())){
                regionItems.add(items.get(i));
            }
        }
        return regionItems;
    }

    /**
     * The row count is regionIds.size(), not items.size(); items whose region id is not in
     * regionIds are never shown.
     */
    @Override
    public int getItemCount() {
        // one row per region
        return regionIds.size();
    }

    @Override
    public void onMainClick(int position, String memNo) {
        Intent intent = new Intent(activity, SingleMemDetail.class);
        intent.putExtra("from","club");
        intent.putExtra("mem_no",""+memNo);
        activity.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The header is made visible first, because a holder recycled from an "88" row would still
        // have it hidden.
        holder.headerCard.setVisibility(View.VISIBLE);
        switch (regionIds.get(holder.getAdapterPosition())){
            // For "88" the nested list is expanded and the header is hidden, so that group shows
            // with no title bar and cannot be folded. Any id other than 88 to 92 sets no title.
            case "88" :
                holder.titleView.setText("GAT");
                UiHelper.expand(holder.childRecycler);
                holder.headerCard.setVisibility(View.GONE);
                break;

            case "89" :
                holder.titleView.setText("GST" );
                break;

            case "90" :
                holder.titleView.setText("GMT" );
                break;

            case "91" :
                holder.titleView.setText("GLT" );
                break;

            case "92" :
                holder.titleView.setText("GMT Family & Women Specialist" );
                break;

            default:
                break;
        }

        // A new child adapter is made on every bind; the field keeps only the last one made, and
        // this adapter passes itself in as the member click callback.
        childAdapter = new GListAdapter(context,"fromGAT",this,activity,baseActivity);
        holder.childRecycler.setAdapter(childAdapter);
        childAdapter.clear();
        // This log line runs filterByRegion once; the next line runs it again to fill the list.
        Log.d("categoryListAdapter", "onBindViewHolder: --->"+filterByRegion(regionIds.get(position)));
        childAdapter.addAll(filterByRegion(regionIds.get(position)));

        holder.headerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current visibility of the nested list decides the direction, so the toggle
                // starts from whatever state the bind left.
                if (holder.childRecycler.getVisibility() == View.VISIBLE) {
                    UiHelper.collapse(holder.childRecycler);
                    holder.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);
                } else {
                    UiHelper.expand(holder.childRecycler);
                    holder.arrowIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_help);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is saved here, so onBindViewHolder can give it to the child
        // adapters.
        context=parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.district_adpt_blood_club_list, parent, false);
        return new MyViewHolder(v);
    }
}
