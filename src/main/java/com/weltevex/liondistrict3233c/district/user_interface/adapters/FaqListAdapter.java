/*
 * Shows FAQ entries as cards with a question and an answer that can be folded away. Each entry's
 * open or closed state is kept on its HelpItem through isView and setView. Every bind rebuilds
 * answer visibility and arrow icon from that flag. A tap on the card flips both the views and the
 * flag, so the state survives when rows are recycled while scrolling.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.helpResponse.HelpItem;

import java.util.ArrayList;

public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.FaqViewHolder> {

    /**
     * Must be set to a list before the first layout, since getItemCount calls size() on it.
     */
    public ArrayList<HelpItem> helpItems = null;

    public FaqListAdapter(ArrayList<HelpItem> helpItems) {
        this.helpItems = helpItems;
    }

    @Override
    public int getItemCount() {
        return helpItems.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final FaqViewHolder holder, int position) {
        final HelpItem item = helpItems.get(position);
        // Both texts are trimmed, so a null question or answer throws here.
        holder.queTitleView.setText(item.getQueTitle().trim());
        holder.queAnsView.setText(item.getQueAns().trim());
        // Visibility and icon are set on every bind, because a recycled holder may still show the
        // previous entry's open state.
        holder.queAnsView.setVisibility(item.isView() ? View.VISIBLE : View.GONE);
        holder.viewMoreIcon.setImageResource(item.isView() ? R.drawable.ic_keyboard_arrow_up_help : R.drawable.ic_keyboard_arrow_down_help);
        // The listener captures this bind's item and holder, so each tap flips the flag of the
        // entry the row now shows.
        holder.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is updated together with the views, so the next bind of this entry
                // shows the same state.
                if (item.isView()) {
                    holder.queAnsView.setVisibility(View.GONE);
                    holder.viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_help);
                    item.setView(false);
                } else {
                    holder.queAnsView.setVisibility(View.VISIBLE);
                    holder.viewMoreIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_help);
                    item.setView(true);
                }
            }
        });
    }


    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.district_cardview_faq, parent, false);
        return new FaqViewHolder(v);
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {
        public TextView queTitleView;
        public TextView queAnsView;
        public CardView viewMoreLayout;
        public ImageView viewMoreIcon;

        public FaqViewHolder(View v) {
            super(v);
            queTitleView = (TextView) v.findViewById(R.id.tvFaqQue);
            queAnsView = (TextView) v.findViewById(R.id.tvFaqAns);
            viewMoreLayout = (CardView) v.findViewById(R.id.llViewMore);
            viewMoreIcon = (ImageView) v.findViewById(R.id.imgViewMore);
            // Hidden at creation; onBindViewHolder then sets the real state from the item.
            queAnsView.setVisibility(View.GONE);
        }
    }
}
