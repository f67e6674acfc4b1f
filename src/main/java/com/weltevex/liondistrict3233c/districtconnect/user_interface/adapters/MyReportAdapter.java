/*
 * Shows the user's reports, one row per DataItem, with the club name, from and to dates, and a
 * status badge. A report whose status is exactly "Success" gets a green Download badge. Tapping it
 * opens ReportWebviewActivity with the report URL in the "dataLoad" extra. Any other status shows
 * a red In Progress badge, and tapping it does nothing.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.model.AllMyReport.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ReportWebviewActivity;

import java.util.List;

public class MyReportAdapter extends RecyclerView.Adapter<MyReportAdapter.MyViewHolder> {

    public List<DataItem> reports;
    public FragmentActivity activity;

    public MyReportAdapter(FragmentActivity activity,List<DataItem> reports) {
        this.reports = reports;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView clubNameView,fromDateView,toDateView,statusView;

        public MyViewHolder(View view) {
            super(view);

            clubNameView = view.findViewById(R.id.tv_club_name);
            statusView = view.findViewById(R.id.tv_report_status);
            fromDateView = view.findViewById(R.id.tv_from_date);
            toDateView = view.findViewById(R.id.tv_to_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the row's root element are not
        // applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_my_report, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,final int position) {
        holder.clubNameView.setText(reports.get(position).getClubName());

        // The comparison is case-sensitive, so for example "success" goes to the In Progress
        // branch. Both branches set background and text, because holders are recycled.
        if(reports.get(position).getReportStatus().equals("Success")){
            holder.statusView.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_stauts_green));
            holder.statusView.setText("Download");
        } else {
            holder.statusView.setBackground(activity.getResources().getDrawable(R.drawable.round_sms_status_red));
            holder.statusView.setText("In Progress");
        }

        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked again at click time, using the position kept from bind
                // time.
                if(reports.get(position).getReportStatus().equals("Success")){

                    // open webview and load url
                    Intent intent = new Intent(activity, ReportWebviewActivity.class);
                    intent.putExtra("dataLoad",reports.get(position).getReportUrl());
                    activity.startActivity(intent);
                }

            }
        });

        // Both dates go through Utils.dateFormat before they are shown.
        holder.fromDateView.setText(Utils.dateFormat(reports.get(position).getReportFromdate()));
        holder.toDateView.setText(Utils.dateFormat(reports.get(position).getReportTodate()));
    }


}
