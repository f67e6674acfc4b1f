package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the district list adapters. It keeps the items; a subclass names its row layout in
 * getView, makes the holder in getViewHolder and fills a row in setData.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public ArrayList<Object> items = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * The row layout resource.
     */
    public abstract int getView();

    public abstract RecyclerView.ViewHolder getViewHolder(View view);

    /**
     * item is the element at position, of whatever type the subclass was given through addAll.
     */
    public abstract void setData(RecyclerView.ViewHolder holder, Object item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getView(), parent, false);
        return getViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setData(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends the elements, not the list itself, so later changes to list do not reach the
     * adapter.
     */
    public void addAll(List<?> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Same conversion as BaseAppCompatActivity.receiveDateDDMMYYYY: "2019-03-05" becomes
     * "05-03-2019".
     */
    public static String receiveDateDDMMYYYY(String date) {
        return BaseAppCompatActivity.receiveDateDDMMYYYY(date);
    }
}
