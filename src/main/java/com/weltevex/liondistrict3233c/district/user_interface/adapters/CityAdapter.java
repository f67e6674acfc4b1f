/*
 * Keeps the city rows in its own list, filled by addAll and emptied by clear, and each of them
 * redraws every row. Rows use the platform's one-text layout, whose text view the holder keeps. A
 * tap passes the row's current position to the listener, which can read the city from cities.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.district.retroresponse.cityPackage.CityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists city names for the city picker dialog. Taps are reported through an optional
 * ItemClickListener.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    public Context context;
    public List<CityData> cities = new ArrayList<>();
    public ItemClickListener clickListener;

    public CityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the cities already held, so a new result needs clear first. A null list
     * throws.
     */
    public void addAll(List<CityData> list) {
        cities.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        cities.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. Taps are ignored while it is null.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new CityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        holder.cityName.setText(cities.get(position).getCityName());
        // The position is read at tap time, so it indexes the list the dialog shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // This can be RecyclerView.NO_POSITION (-1) if the row is tapped after a clear
                    // but before the next layout, so the listener should check it before indexing
                    // cities.
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {

        public TextView cityName;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            // text1 is the only TextView in simple_list_item_1.
            cityName = itemView.findViewById(android.R.id.text1);
        }
    }

    public interface ItemClickListener {
        /**
         * position indexes the adapter's cities list.
         */
        void onItemClick(View view, int position);
    }
}
