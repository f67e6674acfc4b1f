/*
 * Lists sent SMS messages as cards showing the day and short month of the send date, the message
 * text and the recipient count, and supports text search over the messages. onBindViewHolder fills
 * each card through getDate, and a tap on a card opens a detail fragment with the SMS id and text.
 * getFilter lazily builds one ConvoFilter that keeps its own copy of the list. Each search
 * rebuilds items from that copy and refreshes the view.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.AllSmsRetrive.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.FragementSmsDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SmsConvoAdapter extends RecyclerView.Adapter<SmsConvoAdapter.ConvoViewHolder> implements Filterable {

    public FragmentActivity activity;

    public List<DataItem> items;

    public Filter filter;

    public SmsConvoAdapter(FragmentActivity activity, List<DataItem> items) {
        this.activity = activity;

        this.items = items;
    }

    public class ConvoViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView, monthView, textView, readMoreView, memberCountView;

        public ConvoViewHolder(View view) {
            super(view);

            this.dateView = view.findViewById(R.id.tv_sms_date);

            this.monthView = view.findViewById(R.id.tv_sms_month);

            this.textView = view.findViewById(R.id.tv_sms_text);

            this.readMoreView = view.findViewById(R.id.tv_sms_readmore);

            this.memberCountView = view.findViewById(R.id.tv_smsmem_count);
        }
    }

    @NonNull
    @Override
    public ConvoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpt_sms_convo, parent, false);

        return new ConvoViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns one part of a "yyyy-MM-dd" date. Type "1" gives the two-digit day, and any other
     * type gives the short month name in the default locale, so "2021-03-07" gives "07" or "Mar"
     * in English. A date starting with '#' gives the "##-##-####" mask. The date must be non-null
     * and non-empty, since its first character is read directly.
     */
    public static  String getDate(String date, String type) {
        String dateFinal = "";

        if(date.substring(0,1).equals("#")) {
            dateFinal = "##-##-####";
        } else {
            SimpleDateFormat simpleDateFormatOrigin = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormatDest = null;

            if(type.equals("1")) {
                simpleDateFormatDest = new SimpleDateFormat("dd");
            } else {
                simpleDateFormatDest = new SimpleDateFormat("MMM");
            }

            Date parsedDate = null;
            try {
                parsedDate = simpleDateFormatOrigin.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dateFinal = simpleDateFormatDest.format(parsedDate);
        }

        return dateFinal;
    }

    @Override
    public void onBindViewHolder(@NonNull final ConvoViewHolder holder, final int position) {
        holder.dateView.setText(getDate(items.get(holder.getAdapterPosition()).getDate(), "1"));

        holder.monthView.setText(getDate(items.get(holder.getAdapterPosition()).getDate(), "2"));

        holder.textView.setText(items.get(holder.getAdapterPosition()).getMsg());

        holder.readMoreView.setText("read more");

        holder.memberCountView.setText(items.get(holder.getAdapterPosition()).getMemberCount());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new FragementSmsDetail();
                Bundle args = new Bundle();
                // The detail fragment receives the SMS id and the message text under these two
                // argument keys.
                args.putString("SMSNo", items.get(holder.getAdapterPosition()).getSmsId());
                args.putString("SMSMessage", items.get(holder.getAdapterPosition()).getMsg());
                fragment.setArguments(args);
                // The transaction is added to the back stack under an empty name, so back returns
                // to this list.
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutMain, fragment).addToBackStack("").commit();
            }
        });
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and reused, so its snapshot of items is taken at the first
        // getFilter call. Rows added to items after that call are not searched.
        if(filter == null) {
            filter = new ConvoFilter(this, items);
        }
        return filter;
    }

    public class ConvoFilter extends Filter {
        public final SmsConvoAdapter adapter;

        public final List<DataItem> originalItems, filteredItems;

        public ConvoFilter(SmsConvoAdapter adapter, List<DataItem> originalItems) {
            this.adapter = adapter;
            // This separate copy keeps the source rows available after publishResults clears and
            // refills items, which is the same list the filter was given.
            this.originalItems = new LinkedList<>(originalItems);
            filteredItems = new ArrayList<>();
        }

        /**
         * Runs on the filter's worker thread. An empty query returns every original row. Otherwise
         * a row matches when its lower-cased message contains the lower-cased query, so "Meet"
         * matches "Club meeting tonight". The constraint and each message must be non-null.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A new list is built on every run, and results.values points to it.
            final List<DataItem> filteredItems = new ArrayList<>();
            final FilterResults filterResults = new FilterResults();
            if (constraint.length() == 0) {
                filteredItems.addAll(originalItems);
            } else {
                final String filterPattern = constraint.toString().toLowerCase();
                for (DataItem item : originalItems) {
                    if (item.getMsg().toLowerCase().contains(filterPattern)) {
                        filteredItems.add(item);
                    }
                }
            }
            filterResults.values = filteredItems;
            filterResults.count = filteredItems.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling the same list object keeps every holder of the items
            // reference in step with what is shown. This runs on the main thread after
            // performFiltering.
            items.clear();
            SmsConvoAdapter.this.items.addAll((Collection<? extends DataItem>) results.values);
            // notifyDataSetChanged redraws every row, since the filtered set can differ at any
            // position.
            adapter.notifyDataSetChanged();
        }
    }
}
