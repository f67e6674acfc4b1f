/*
 * Lists each club's district dues: the club name and number, last update date, a status badge, the
 * district amount, and an interest debit/credit badge with its amount. A pay button appears only
 * for office-bearer users on pending rows. Its taps go through MyViewHolder to an
 * ItemClickListener registered with setClickListener, along with the row's adapter position. Each
 * field is set or hidden on every bind so that recycled rows never show another club's values.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.model.RCMyClubListModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DuesPaymentAdapter extends RecyclerView.Adapter<DuesPaymentAdapter.MyViewHolder> {
    public ItemClickListener clickListener;
    public ArrayList<RCMyClubListModel.MyClub> items;
    public FragmentActivity activity;
    public MyPrefs prefs;

    public DuesPaymentAdapter(FragmentActivity activity, ArrayList<RCMyClubListModel.MyClub> items,
                              MyPrefs prefs) {
        this.items = items;
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dues_payment
                        , parent, false));
    }
    /**
     * Turns a yyyy-MM-dd string into dd-MM-yyyy by parsing it and formatting it again. A value
     * starting with '#' is treated as masked and returns "##-##-####" without parsing. Null
     * returns "". The first-character check needs a non-empty string, which onBindViewHolder
     * ensures before calling.
     */
    public String receiveDateDDMMYYYY(String date) {
        String dmy = "";
        if (date != null) {
            if (date.substring(0, 1).equals("#")) {
                dmy = "##-##-####";
            } else {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat outputformat = new SimpleDateFormat("dd-MM-yyyy");
                Date convertedDate = null;
                try {
                    convertedDate = df.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dmy = outputformat.format(convertedDate);
            }
        }
        return dmy;
    }

    /**
     * Until a listener is set, the holder's null check makes pay-button taps do nothing.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The pay button shows only when the user type is President, Secretary or Treasurer and
        // the row's district status is exactly "Pending". All other cases hide it with GONE, which
        // also resets a recycled button.
        if (prefs.getUserType().equals("President") || prefs.getUserType().equals("Secretary")
                || prefs.getUserType().equals("Treasurer")) {

            if (items.get(holder.getAdapterPosition()).getDue_dist_status()!=null && items.get(holder.getAdapterPosition()).getDue_dist_status().equals("Pending")) {
                holder.paybtn.setVisibility(View.VISIBLE);
            } else {
                holder.paybtn.setVisibility(View.GONE);
            }
        } else {
            holder.paybtn.setVisibility(View.GONE);

        }

        // The title reads as the club name followed by its number in spaced parentheses, for
        // example "Name ( 12 ) ".
        holder.title.setText(items.get(holder.getAdapterPosition()).getClub_name() + " ( " + items.get(holder.getAdapterPosition()).getClub_no() + " ) ");
        // A missing or empty last-update value clears and hides the date view, so a recycled row
        // cannot keep another club's date.
        if (items.get(holder.getAdapterPosition()).getDue_lastupdate()!=null && !items.get(holder.getAdapterPosition()).getDue_lastupdate().equals("")) {
            holder.date.setText(receiveDateDDMMYYYY(items.get(holder.getAdapterPosition()).getDue_lastupdate()));
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setText("");
            holder.date.setVisibility(View.GONE);
        }
        // The status is shown upper-cased. An exact "Pending" gets the orange badge and any other
        // non-empty status the green one.
        if (items.get(holder.getAdapterPosition()).getDue_dist_status()!=null && !items.get(holder.getAdapterPosition()).getDue_dist_status().equals("")) {
            holder.status.setText(items.get(holder.getAdapterPosition()).getDue_dist_status().toUpperCase());
            holder.status.setVisibility(View.VISIBLE);
            if (items.get(holder.getAdapterPosition()).getDue_dist_status().equals("Pending")){
                holder.status.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_status_orange));
            }else {
                holder.status.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_stauts_green));
            }

        } else {
            holder.status.setText("");
            holder.status.setVisibility(View.GONE);
        }
        // A missing district amount is shown as "0" rather than left blank.
        if (items.get(holder.getAdapterPosition()).getDue_amount_dist() != null && !items.get(holder.getAdapterPosition()).getDue_amount_dist().equals("")) {
            holder.price.setText(items.get(holder.getAdapterPosition()).getDue_amount_dist());
        } else {
            holder.price.setText("0");
        }
        // Interest type "Dr" shows the debit label on orange. Any other non-empty type shows the
        // credit label on green. Both labels are upper-cased string resources.
        if (items.get(holder.getAdapterPosition()).getDue_intamount_type() != null && !items.get(holder.getAdapterPosition()).getDue_intamount_type().equals("")) {
            holder.interStatus.setVisibility(View.VISIBLE);
            if (items.get(holder.getAdapterPosition()).getDue_intamount_type().equals("Dr")) {
                holder.interStatus.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_status_orange));
                holder.interStatus.setText(activity.getResources().getString(R.string.debit).toUpperCase());
            }else {
                holder.interStatus.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_stauts_green));
                holder.interStatus.setText(activity.getResources().getString(R.string.credit).toUpperCase());
            }

        } else {
            holder.interStatus.setText("");
            holder.interStatus.setVisibility(View.GONE);
        }
        // A missing interest amount is also shown as "0".
        if (items.get(holder.getAdapterPosition()).getDue_amount_int() != null && !items.get(holder.getAdapterPosition()).getDue_amount_int().equals("")) {
            holder.interPrice.setText(items.get(holder.getAdapterPosition()).getDue_amount_int());
        } else {
            holder.interPrice.setText("0");
        }
    }

    /**
     * Callback for the pay button. It receives the tapped button view and the row's adapter
     * position at the moment of the tap.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * The click listener is attached once when the holder is created. Because the position is read
     * at tap time, reused holders still report the row they currently show.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title, date, status, price,interStatus,interPrice;
        public Button paybtn;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_dist_title);
            date = (TextView) view.findViewById(R.id.tv_dist_date);
            status = (TextView) view.findViewById(R.id.tv_dist_status);
            price = (TextView) view.findViewById(R.id.tv_dist_price);
            interStatus = (TextView) view.findViewById(R.id.tv_inter_status);
            interPrice = (TextView) view.findViewById(R.id.tv_inter_price);

            paybtn = view.findViewById(R.id.btn_dist_pay);

            paybtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, the tap is dropped.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
