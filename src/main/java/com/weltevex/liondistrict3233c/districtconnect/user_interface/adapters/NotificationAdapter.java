/*
 * Shows pledge items as expandable rows. The title is always visible, and the HTML description
 * opens or closes when the row's more card is tapped. The open or closed state is stored on each
 * DataItem through isView and setView, so a row that scrolls away and back is rebound in the state
 * the user left it.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.AllPledge.DataItem;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    public List<DataItem> items;

    public NotificationAdapter(Activity  activity,List<DataItem> items,String key) {
       this.items = items;
    }


    @Override
    public int getItemCount() {
       return items.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView questionView, answerView;
        public CardView moreCard;
        public ImageView moreIcon;

        public MyViewHolder(View view) {
            super(view);
            questionView = view.findViewById(R.id.tvFaqQue);
            answerView = view.findViewById(R.id.tvFaqAns);
            moreCard = view.findViewById(R.id.llViewMore);
            moreIcon = view.findViewById(R.id.imgViewMore);
            ImageView img_edit = view.findViewById(R.id.img_magazine_edit);
            ImageView img_delete = view.findViewById(R.id.img_magazine_delete);
            LinearLayout ll_action = view.findViewById(R.id.ll_action);

            // Rows start collapsed until onBindViewHolder applies the item's stored state.
            answerView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

         final DataItem item = items.get(position);

        // The title and description are trimmed first. The description is parsed as HTML, so its
        // tags show as formatting instead of raw text.
        holder.questionView.setText(item.getPledgeTitle().trim());

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24. Earlier
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            holder.answerView.setText(Html.fromHtml(item.getPledgeDescription().trim(),Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.answerView.setText(Html.fromHtml(item.getPledgeDescription().trim()));
        }



        // Both branches set visibility and the arrow icon, because a recycled holder keeps the
        // last row's state.
        if (item.isView()) {
            holder.answerView.setVisibility(View.VISIBLE);
            holder.moreIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_help);
        } else {
            holder.answerView.setVisibility(View.GONE);
            holder.moreIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);
        }

        holder.moreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap changes the views directly and flips the item's flag without notifying
                // the adapter. Only this row changes, and the next bind reads the updated flag.
                if(item.isView()){
                    holder.answerView.setVisibility(View.GONE);
                    holder.moreIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);
                    item.setView(false);
                } else {
                    holder.answerView.setVisibility(View.VISIBLE);
                    holder.moreIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_help);
                    item.setView(true);
                }
            }
        });


    }

}
