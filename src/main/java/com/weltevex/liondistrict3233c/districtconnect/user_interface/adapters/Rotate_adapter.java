/*
 * Shows notification descriptions as rows of text, one row per item in the list it is given. Each
 * row holder binds its text view through ButterKnife when it is created, and onBindViewHolder sets
 * that text from the item's description. The activity argument of the constructor is not kept.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.NotificationRetrive.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;

import java.util.List;

public class Rotate_adapter extends RecyclerView.Adapter<Rotate_adapter.ViewHolder> {
    public List<DataItem> items;

    public Rotate_adapter(LionsConnectActivity activity, List<DataItem> items) {
        this.items=items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_rotateimage)
        public TextView iv_rotateimage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills iv_rotateimage before any bind call uses it.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Rotate_adapter.ViewHolder holder, int position) {


        // The item is read at the holder's current adapter position rather than at the position
        // argument.
        holder.iv_rotateimage.setText(items.get(holder.getAdapterPosition()).getNotiDesscription());
        // The listener body is empty, so a tap on a row takes no action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @NonNull
    @Override
    public Rotate_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot lets the RecyclerView add the row itself. The parent is
        // used only to resolve the layout parameters.
        View userView = inflater.inflate(R.layout.raw_rotate_banner, parent,
                false);
        parent.getContext();
        return new Rotate_adapter.ViewHolder(userView);
    }
}
