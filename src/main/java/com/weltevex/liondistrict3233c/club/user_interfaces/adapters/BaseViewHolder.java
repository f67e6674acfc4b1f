package com.weltevex.liondistrict3233c.club.user_interfaces.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row whose holder is reset through clear() before each bind, since recycled holders keep the
 * state of the row they showed before.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void clear();

    public void onBind(int position) {
        clear();
    }
}
