/*
 * Renders the navigation drawer menu and sends taps to the hosting activity. Each row shows a
 * DrawerMenu's name and icon. A tap records that row's index as the selected one, except for the
 * logout entry. It then passes the menu key to the activity's navigationDrawerClick and rebinds
 * every row so the yellow highlight moves to the new row.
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
import com.weltevex.liondistrict3233c.districtconnect.model.DrawerMenu;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import java.util.List;

public class DrawerListAdapter extends RecyclerView.Adapter<DrawerListAdapter.ViewHolder> {

    /**
     * Static, so every instance of this adapter shares the highlighted index and it outlives any
     * single adapter. Its starting value of 0 highlights the first row.
     */
    public static int selected_item = 0;
    public List<DrawerMenu> menuItems;
    public Activity activity;

    public DrawerListAdapter(Activity activity, List<DrawerMenu> menuItems) {
        this.menuItems = menuItems;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final DrawerMenu menu = menuItems.get(position);
        holder.name.setText(menu.getName());
        holder.icon.setImageResource(menu.getThumbnail());

        // Each bind sets the colour in both branches because holders are recycled. A row reused
        // from the selected position would otherwise keep its yellow text.
        if (position == selected_item) {
            holder.name.setTextColor(activity.getResources().getColor(R.color.colorYellow));
        } else {
            holder.name.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A logout tap leaves the highlight on the entry chosen before it. The cast below
                // needs the activity to be a MainActivityPres, or the tap throws
                // ClassCastException.
                if (!menu.getKey().equals("LOGOUT")) {
                    selected_item = position;
                }
                ((MainActivityPres) activity).navigationDrawerClick(menu.getKey());
                // The whole list is rebound because two rows change colour: the one losing the
                // highlight and the one gaining it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpt_drawerlist, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name;
        public RelativeLayout container;


        public ViewHolder(View itemView) {

            super(itemView);
            icon = itemView.findViewById(R.id.imgDrawerItemIcon);
            name = itemView.findViewById(R.id.tvdrawerItemName);
            container = itemView.findViewById(R.id.relCardDrawer);
        }
    }


}
