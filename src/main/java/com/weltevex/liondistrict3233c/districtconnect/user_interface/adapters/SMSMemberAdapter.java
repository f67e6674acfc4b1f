/*
 * Lists SMS recipients with name, mobile number, sent date and a colored delivery status badge.
 * Rows are inflated in onCreateViewHolder, their views are cached by MyViewHolder, and
 * onBindViewHolder fills them. receiveDateDDMMYYYY turns stored dates into day-month-year text for
 * both the sent date and the delivery time. The activity supplies the drawables used as badge
 * backgrounds.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.model.SingleSmsRetrive.DataItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SMSMemberAdapter extends RecyclerView.Adapter<SMSMemberAdapter.MyViewHolder> {

    public FragmentActivity activity;

    public List<DataItem> items;

    public SMSMemberAdapter(FragmentActivity activity, List<DataItem> items)
    {
        this.activity = activity;

        this.items = items;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, mobileText, dateText;

        public TextView statusText;

        public ImageView receiverImage;

        public MyViewHolder(View view) {
            super(view);

            this.nameText = view.findViewById(R.id.tv_mem_name);

            this.mobileText = view.findViewById(R.id.tv_mem_mobile);

            this.dateText = view.findViewById(R.id.tv_mem_date);

            this.statusText = view.findViewById(R.id.tv_status);

            this.receiverImage = view.findViewById(R.id.img_mem_receiver);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sms_received, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // items must be non-null before the adapter is attached, since its size is read directly.
        return items.size();
    }

    /**
     * Turns "yyyy-MM-dd" into "dd-MM-yyyy", e.g. "2021-03-07" becomes "07-03-2021". Null gives "",
     * and a value starting with '#' gives the "##-##-####" mask. An empty string makes substring
     * throw. Text that does not parse gives "".
     */
    public  String receiveDateDDMMYYYY(String date) {
        String dateFinal = "";
        if(date!=null) {
            if (date.substring(0, 1).equals("#")) {
                dateFinal = "##-##-####";
            } else {
                // A new pair of formatters is made on each call, so no formatter is shared between
                // rows.
                SimpleDateFormat simpleDateFormatOrigin = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat simpleDateFormatDest = new SimpleDateFormat("dd-MM-yyyy");
                Date parsedDate = null;
                try {
                    // parse reads only the leading "yyyy-MM-dd" part and ignores trailing text, so
                    // "2021-03-07 10:15:00" still gives "07-03-2021".
                    parsedDate = simpleDateFormatOrigin.parse(date);
                    dateFinal = simpleDateFormatDest.format(parsedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return dateFinal;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.nameText.setText(items.get(holder.getAdapterPosition()).getMemName());

        holder.mobileText.setText(items.get(holder.getAdapterPosition()).getUsermobile());

        holder.dateText.setText(receiveDateDDMMYYYY(items.get(holder.getAdapterPosition()).getDate()));

        // Both views are reset on every bind because holders are recycled. The final branch below
        // hides statusText, and without the VISIBLE reset a reused row would keep its badge
        // hidden.
        holder.receiverImage.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);

        // getStatus() is compared without a null check, so each item needs a status. The status
        // picks the color: DELIVERED is green, PENDING is orange, REJECTED and FAILED are red, and
        // any other value hides the badge. The comparisons are case-sensitive, so "delivered"
        // falls through to the hidden case.
        if(items.get(holder.getAdapterPosition()).getStatus().equals("DELIVERED")) {
            holder.statusText.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_stauts_green));

            // For a delivered item, the delivery date is added on a second line only when it is
            // neither null nor empty, giving text such as "DELIVERED\n07-03-2021".
            if(items.get(holder.getAdapterPosition()).getDeliveredAt()==null) {
                holder.statusText.setText(items.get(holder.getAdapterPosition()).getStatus());
            } else {
                if(items.get(holder.getAdapterPosition()).getDeliveredAt().equals("")) {
                    holder.statusText.setText(items.get(holder.getAdapterPosition()).getStatus());
                } else {
                    holder.statusText.setText(items.get(holder.getAdapterPosition()).getStatus()+"\n"+receiveDateDDMMYYYY(items.get(holder.getAdapterPosition()).getDeliveredAt()));
                }
            }

        } else {
            if(items.get(holder.getAdapterPosition()).getStatus().equals("PENDING")) {
                holder.statusText.setText(items.get(holder.getAdapterPosition()).getStatus());
                holder.statusText.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_status_orange));

            } else {
                if(items.get(holder.getAdapterPosition()).getStatus().equals("REJECTED")) {
                    holder.statusText.setText(items.get(holder.getAdapterPosition()).getStatus());
                    holder.statusText.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_status_red));

                } else {
                    if(items.get(holder.getAdapterPosition()).getStatus().equals("FAILED")) {
                        holder.statusText.setText(items.get(holder.getAdapterPosition()).getStatus());
                        holder.statusText.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_status_red));

                    } else {
                        // This branch is the one that makes the VISIBLE reset at the top of the
                        // method necessary for the next row that reuses this holder.
                        holder.receiverImage.setVisibility(View.GONE);

                        holder.statusText.setVisibility(View.GONE);
                    }

                }
            }
        }

    }
}
