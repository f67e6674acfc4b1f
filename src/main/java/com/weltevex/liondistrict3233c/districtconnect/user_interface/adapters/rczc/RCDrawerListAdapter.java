/*
 * Shows the navigation drawer menu of MainActivityRC, one row per DrawerMenu with its name and
 * icon. The row whose index equals the static selected_item gets a yellow title, and every other
 * row gets black. A tap stores the row's index unless the key is "LOGOUT", passes the key to the
 * host's navigationDrawerClick, and rebinds every row so the highlight follows the selection. The
 * static field keeps the choice across adapter instances.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters.rczc;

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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;

import java.util.List;

public class RCDrawerListAdapter extends RecyclerView.Adapter<RCDrawerListAdapter.DrawerViewHolder> {
    /**
     * Highlighted row index, shared by every instance; 0 highlights the first menu entry.
     */
    public static int selected_item =0;
    private Activity activity;
    private List<DrawerMenu> items;
    public RCDrawerListAdapter(Activity activity, List<DrawerMenu> menuItems){
        this.items=menuItems;
        this.activity=activity;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adpt_drawerlist, viewGroup, false);
        return new DrawerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder viewHolder, final int i) {
        final DrawerMenu menu = items.get(i);
        viewHolder.titleText.setText(menu.getName());
        viewHolder.icon.setImageResource(menu.getThumbnail());

        // Both branches set a colour, so a recycled row drops any stale highlight.
        if(i== selected_item){
            viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.colorYellow));
        }else {
            viewHolder.titleText.setTextColor(activity.getResources().getColor(R.color.colorBlack));
        }

        viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out does not move the highlight off the current entry.
                if (!menu.getKey().equals("LOGOUT")){
                    selected_item =i;
                }
                ((MainActivityRC)getActivity()).navigationDrawerClick(menu.getKey());
                // A full rebind is needed so the previously highlighted row returns to black.
                notifyDataSetChanged();
            }
        });
    }
    public class DrawerViewHolder extends RecyclerView.ViewHolder  {
        ImageView icon;
        TextView titleText;
        RelativeLayout cardLayout;

        DrawerViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imgDrawerItemIcon);
            titleText = itemView.findViewById(R.id.tvdrawerItemName);
            cardLayout=itemView.findViewById(R.id.relCardDrawer);
        }
    }
    public Activity getActivity() {
        return activity;
    }
}
