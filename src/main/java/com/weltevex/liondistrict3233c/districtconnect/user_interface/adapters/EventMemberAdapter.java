/*
 * Shows a checkable list of members for an event and keeps a running selection. The selection
 * lives in the static selectedMemIds list of member ids. Each checkbox click adds or removes the
 * row's id, writes the count into countView and the count times amountPerMember into amountView,
 * and enables actionButton only while something is selected. onBindViewHolder redraws each row's
 * tick and highlight from that list, and getMemList turns the ids back into MemberInfoModel
 * objects. The constructor must run before any binding, since it creates selectedMemIds.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.CustomGlide;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class EventMemberAdapter extends RecyclerView.Adapter<EventMemberAdapter.EventMemberViewHolder> {

    public ArrayList<MemberInfoModel> memberList;
    /**
     * Keyed by adapter position. A position that was never put reads as false, so a row starts
     * unchecked unless its member id is in selectedMemIds.
     */
    public final SparseBooleanArray checkedStates = new SparseBooleanArray();
    public Activity activity;
    public TextView countView,amountView;
    public Button actionButton;
    public int amountPerMember;
    /**
     * Static, so all instances share one list. Each constructor call replaces it with a new empty
     * list, which drops any earlier selection.
     */
    public static ArrayList<String> selectedMemIds;

    public EventMemberAdapter(Activity  activity,ArrayList<MemberInfoModel> memberList,TextView countView,TextView amountView,Button actionButton,int amountPerMember) {

        this.memberList = memberList;
        this.activity = activity;
        this.countView = countView;
        this.actionButton = actionButton;
        this.amountView = amountView;
        this.amountPerMember = amountPerMember;
        selectedMemIds = new ArrayList<>();

    }



    @NonNull
    @Override
    public EventMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_member_select, parent, false);

        return new EventMemberViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return memberList == null ? 0 : memberList.size();
    }

    public class EventMemberViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView,codeView;
        public CircleImageView photoView;
        public CheckBox checkBox;
        public LinearLayout colorLayout;

        public EventMemberViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.tv_mem_name);
            codeView  = view.findViewById(R.id.tv_mem_code);
            checkBox = view.findViewById(R.id.check_member);
            photoView = view.findViewById(R.id.img_mem_photo);
            colorLayout = view.findViewById(R.id.ll_check_color);

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedStates.put(getAdapterPosition(), true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull final EventMemberViewHolder holder, int position) {

        final MemberInfoModel memberInfoModel = memberList.get(holder.getAdapterPosition());
        holder.nameView.setText(memberInfoModel.getMem_name());
        holder.codeView.setText("( "+memberInfoModel.getMem_no()+" )");
        Log.d("tv_mem_name", "onBindViewHolder: ----> "+memberInfoModel.getMem_name());

        // A null or empty photo name falls back to the bundled district_pin drawable. Otherwise
        // the URL is a server prefix, read from the lions.server system property with a built-in
        // default, followed by the member image path and the file name.
        String image = memberInfoModel.getMem_photo();
        if (null == image || image.equals("")) {
            holder.photoView.setImageResource(R.drawable.district_pin);
        } else {
            CustomGlide.loadCircleImageView(activity, System.getProperty("lions.server", "https://images.example/") + "lion_ass/images/member/" + memberInfoModel.getMem_photo(), holder.photoView);
        }

        // Recomputed on every bind, so the button follows the shared selection even when the list
        // is redrawn without a click.
        if (selectedMemIds.size() > 0) {
            actionButton.setEnabled(true);
        } else {
            actionButton.setEnabled(false);
        }



        // The checked state is set in two passes: first from checkedStates by position, then
        // forced on if this member's id is in selectedMemIds. Both branches set the checkbox and
        // the background explicitly, because a recycled holder still shows the previous row's
        // state.
        if(memberList.size() != 0) {
            if (checkedStates.get(holder.getAdapterPosition())) {
                holder.checkBox.setChecked(true);
                holder.colorLayout.setBackgroundColor(activity.getResources().getColor(R.color.light_blue));
            } else {
                holder.checkBox.setChecked(false);
                holder.colorLayout.setBackgroundColor(activity.getResources().getColor(R.color.transpent));
            }

            for (String m_id : selectedMemIds) {
                // The test is String.equals, so a row is marked when a selected id equals
                // this member's id.
                if (m_id.equals(memberList.get(holder.getAdapterPosition()).getMem_id())) {
                    Log.d("tag", "in arr true ");
                    holder.checkBox.setChecked(true);
                    holder.colorLayout.setBackgroundColor(activity.getResources().getColor(R.color.light_blue));
                }
            }

        }

        // Set on every bind so the listener refers to this holder. By the time onClick runs the
        // CheckBox has already toggled, so isChecked() is the new state: true adds this member's
        // id and false removes it.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if(holder.checkBox.isChecked()){

                    selectedMemIds.add(memberList.get(holder.getAdapterPosition()).getMem_id());
                    holder.colorLayout.setBackgroundColor(activity.getResources().getColor(R.color.light_blue));

                    // update count
                    countView.setText(""+selectedMemIds.size());
                    // Example: with 3 ids selected and amountPerMember 500, the amount shows 1500.
                    // The product is int arithmetic.
                    amountView.setText(""+selectedMemIds.size()*amountPerMember);

                    if (selectedMemIds.size() > 0) {
                        actionButton.setEnabled(true);
                    } else {
                        actionButton.setEnabled(false);
                    }
                }else {

                    // uncheck checkbox
                    selectedMemIds.remove(memberList.get(holder.getAdapterPosition()).getMem_id());
                    holder.colorLayout.setBackgroundColor(activity.getResources().getColor(R.color.transpent));

                    // update count and price
                    countView.setText(""+selectedMemIds.size());
                    // The count and amount are recomputed from the list size after removal.
                    // Example: going from 3 to 2 selected at 500 each shows 1000.
                    amountView.setText(""+selectedMemIds.size()*amountPerMember);

                    if (selectedMemIds.size() > 0) {
                        actionButton.setEnabled(true);
                    } else {
                        actionButton.setEnabled(false);
                    }

                }
            }
        });

    }

    /**
     * Scans memberList in order and compares each member with every selected id, so the result
     * follows list order, not click order. Example: list ids a, b, c with selection [c, a] returns
     * member a, then member c. Selected ids that match no member in memberList add nothing.
     */
    public ArrayList<MemberInfoModel> getMemList(){
        ArrayList<MemberInfoModel> passList = new ArrayList<>();
       for(int i = 0 ; i < memberList.size(); i++){
           for(int j = 0 ; j < selectedMemIds.size(); j++){
               if(memberList.get(i).getMem_id().equals(selectedMemIds.get(j))){
                   passList.add(memberList.get(i));
               }
           }
       }
        Log.d("passList", "getMemList: --------------->"+passList.toString());
        return  passList;
    }

}
