/*
 * Shows selected members as rows with a name, a contact value and a label, where mode picks the
 * label. onBindViewHolder fills the contact field from the item's email field in every mode. Mode
 * 1 labels that field "Email" and any other mode labels it "Mobile No.". The activity argument is
 * not kept.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.AllEmailRetrive.DataItem;

import java.util.ArrayList;

public class ViewEmailMember extends RecyclerView.Adapter<ViewEmailMember.MyViewHolder> {

    public ArrayList<DataItem> items;
    public int mode;

    public ViewEmailMember(Activity activity, ArrayList<DataItem> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, emailText, titleText;

        public MyViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.tv_mem_name);
            this.emailText = view.findViewById(R.id.tv_mem_email);
            this.titleText = view.findViewById(R.id.tv_em_title);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_email_mem_select, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is read without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.emailText.setText(items.get(holder.getAdapterPosition()).getMemEmail());

        holder.nameText.setText(items.get(holder.getAdapterPosition()).getMemName());

        // Only mode 1 gives the email label; 0, 2 or any other value gives the mobile label.
        if(mode == 1)
            holder.titleText.setText("Email");
        else
            holder.titleText.setText("Mobile No.");
    }
}
