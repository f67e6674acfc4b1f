/*
 * Shows the landing menu, where each row is a name and an image that Glide loads from a drawable
 * resource id held in a LandingModel. A tap on a row's container is forwarded, with the row's
 * current adapter position, to an optional ItemClickListener. The listener is read when the tap
 * happens, so setClickListener may be called before or after rows are bound.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.model.LandingModel;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import java.util.List;

public class AdapterLandingMenu extends RecyclerView.Adapter<AdapterLandingMenu.MyViewHolder>
{
    /**
     * Held by reference; getItemCount and binding both index into it directly.
     */
    public List<LandingModel> landingItems;
    public BaseAppCompatActivity context;
    /**
     * Null until setClickListener runs; taps are ignored while it is null.
     */
    public ItemClickListener clickListener;

    public AdapterLandingMenu(BaseAppCompatActivity mContext, List<LandingModel> adpMenuItems) {
        this.context = mContext;
        this.landingItems = adpMenuItems;
    }

    @Override
    public int getItemCount() {
        return landingItems.size();
    }

    public void setClickListener(ItemClickListener itemClickListener){
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.landingName.setText(landingItems.get(position).getLandingName());
        // Integer.valueOf yields an Integer, which Glide treats as an Android resource id rather
        // than a URL or file.
        Glide.with(context)
                .load(Integer.valueOf(landingItems.get(position).getLandingImage()))
                .into(holder.landingImage);

        // A new listener is set on each bind, replacing the one from this holder's previous item.
        holder.landingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    // The position is read at tap time, so it follows moves made after binding; it
                    // can be RecyclerView.NO_POSITION (-1) if the row is being removed.
                    clickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adpt_layout_landing, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView landingImage;
        public TextView landingName;
        public LinearLayout landingContainer;

        /**
         * Views are looked up by id here; an id missing from the layout leaves its field null and
         * fails only when first used in onBindViewHolder.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            landingImage = itemView.findViewById(R.id.img_landing);
            landingName = itemView.findViewById(R.id.tv_landing_name);
            landingContainer = itemView.findViewById(R.id.ll_landing_main);
        }
    }

    /**
     * Receives the tapped row's view and its adapter position.
     */
    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }
}
