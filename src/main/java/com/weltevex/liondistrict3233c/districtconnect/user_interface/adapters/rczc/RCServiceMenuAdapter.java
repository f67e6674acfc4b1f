/*
 * Shows home menu entries as icon-and-title tiles from the list given to the constructor, binding
 * each position's drawable resource and name.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.HomeMenu;

import java.util.List;

public class RCServiceMenuAdapter extends RecyclerView.Adapter<RCServiceMenuAdapter.MenuViewHolder> {

    /**
     * Kept as passed in; its size drives getItemCount, and each bind reads it by position.
     */
    public List<HomeMenu> menus;

    public RCServiceMenuAdapter(Activity activity, List<HomeMenu> menus){
        this.menus = menus;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpt_homemenu,parent,false);
        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        HomeMenu menu = menus.get(position);
        menus.size();

        // getThumbnail must return a drawable resource id, since the value goes straight to
        // setImageResource.
        holder.iconView.setImageResource(menu.getThumbnail());
        holder.titleView.setText(menu.getName());
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    /**
     * Looks up the icon and title views once per inflated tile, so each bind only sets values.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder{

        public ImageView iconView;
        public TextView titleView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.imgIcon);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
