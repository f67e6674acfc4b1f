/*
 * Shows the navigation drawer menu, with the selected entry's name in yellow and the rest in the
 * normal text colour. The selected index is a static field, so every instance shares it and it
 * survives the adapter being recreated. A click passes the entry's key to the hosting
 * MainActivityDG and redraws the whole list to move the highlight.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.DG;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.DrawerMenu;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;

import java.util.List;

public class DGDrawerListAdapter extends RecyclerView.Adapter<DGDrawerListAdapter.DrawerViewHolder> {
    /*----------------------------------------------------------------------------------------------
    VARIABLE DECLARATIONS STARTS
    ----------------------------------------------------------------------------------------------*/
    public List<DrawerMenu> menuItems;
    /**
     * An index into menuItems, compared with each bound position; it starts at the first entry.
     */
    public static int selected_item = 0;
    public Activity activity;
    /*----------------------------------------------------------------------------------------------
    VARIABLE DECLARATIONS ENDS
    ----------------------------------------------------------------------------------------------*/

    /*----------------------------------------------------------------------------------------------
    CONSTRUCTOR
    ----------------------------------------------------------------------------------------------*/

    public DGDrawerListAdapter(Activity activity, List<DrawerMenu> menuItems) {
        this.menuItems = menuItems;
        this.activity = activity;
    }


    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpt_drawerlist, parent, false);
        return new DrawerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerViewHolder holder, final int position) {
        final DrawerMenu drawerMenu = menuItems.get(position);
        holder.nameText.setText(drawerMenu.getName());
        holder.iconView.setImageResource(drawerMenu.getThumbnail());
        // The colour is set in both branches because a recycled row may still carry the highlight
        // from an earlier bind.
        if(selected_item == position) {
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.colorYellow));
        }
        else {
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.colorText));
        }

        // The activity must be a MainActivityDG, because the click casts it to call
        // navigationDrawerClick.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no braces, only the assignment is conditional. A LOGOUT click keeps the old
                // highlight but is still passed to the activity.
                if(!drawerMenu.getKey().equals("LOGOUT"))
                selected_item = position;
                ((MainActivityDG) activity).navigationDrawerClick(drawerMenu.getKey());
                // Rebinds every row, so the old row loses the highlight and the new one gains it.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public class DrawerViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameText;
        public RelativeLayout itemLayout;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.imgDrawerItemIcon);
            nameText = itemView.findViewById(R.id.tvdrawerItemName);
            itemLayout = itemView.findViewById(R.id.relCardDrawer);
        }
    }
}
