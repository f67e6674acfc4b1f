/*
 * Binds navigation drawer rows from a list of DrawerMenu entries, showing each entry's name and
 * icon, with the selected row in yellow text and the others in black. Tapping a row records it as
 * selected unless its key is LOGOUT. It then forwards the key to the hosting MainActivityMember
 * and rebinds every row so the highlight moves. The selection index is static, so every instance
 * shares it and it survives recreating the adapter.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.Member;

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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;

import java.util.List;

public class MemberDrawerList extends RecyclerView.Adapter<MemberDrawerList.DrawerViewHolder> {

    public List<DrawerMenu> items;
    /**
     * Static and shared across instances. It starts at 0 by Java default, so the first row is
     * highlighted before any tap.
     */
    public static int selected_item;
    public Activity activity;

    /**
     * Keeps the list by reference. The activity must be a MainActivityMember, because the click
     * handler casts it to that type.
     */
    public MemberDrawerList(Activity activity, List<DrawerMenu> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, final int position) {
        final DrawerMenu menu = items.get(position);
        // adding data to views
        holder.nameText.setText(menu.getName());
        holder.icon.setImageResource(menu.getThumbnail());
        // change the row color based on selected item
        if (position == selected_item) {
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.colorYellow));
        } else {
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        }
        // card click listener
        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // update selected item then notify the adapter
                if (!menu.getKey().equals("LOGOUT"))
                    selected_item = position;
                // send a callback for navigation drawer item click
                ((MainActivityMember) activity).navigationDrawerClick(menu.getKey());
                // Rebinds every row so the previously highlighted one is reset to black.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpt_drawerlist, parent, false);
        return new DrawerViewHolder(itemView);
    }

    public class DrawerViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameText;
        public RelativeLayout cardLayout;

        public DrawerViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.imgDrawerItemIcon);
            this.nameText = view.findViewById(R.id.tvdrawerItemName);
            this.cardLayout = view.findViewById(R.id.relCardDrawer);
        }
    }
}
