/*
 * Binds home menu entries, each an icon resource with a title, into rows. Only the row at position
 * 1 can show a count badge, and only when badgeCount is above zero. badgeCount is set once, at
 * construction.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.HomeMenu;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.HomeMenuViewHolder> {
    public List<HomeMenu> menus;
    public int badgeCount;

    /**
     * The activity is not stored. badgeCount stays 0, so no row shows a badge.
     */
    public HomeMenuAdapter(Activity activity, List<HomeMenu> menus) {
        this.menus = menus;
    }

    public HomeMenuAdapter(Activity activity, List<HomeMenu> menus,int badgeCount) {
        this.menus = menus;
        this.badgeCount = badgeCount;
    }

    @Override
    public HomeMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpt_homemenu, parent, false);
        return new HomeMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeMenuViewHolder holder, int position) {
        HomeMenu homeMenu = menus.get(position);
        holder.iconView.setImageResource(homeMenu.getThumbnail());
        holder.titleView.setText(homeMenu.getName());

        // Every other case sets the badge GONE explicitly, because a recycled holder may still
        // show it from position 1. Example: badgeCount 4 shows "4" on the second entry only.
        if(position == 1) {
            if (badgeCount > 0) {
                holder.countLayout.setVisibility(View.VISIBLE);
                holder.countView.setText(badgeCount + "");
            } else {
                holder.countLayout.setVisibility(View.GONE);
            }
        } else {
            holder.countLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // menus must be non-null. An empty list gives no rows.
        return menus.size();
    }

    public class HomeMenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView,countView;
        public RelativeLayout countLayout;

        public HomeMenuViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.imgIcon);
            titleView = view.findViewById(R.id.tvTitle);
            countView = view.findViewById(R.id.tv_count);
            countLayout = view.findViewById(R.id.rr_count);
        }
    }
}
