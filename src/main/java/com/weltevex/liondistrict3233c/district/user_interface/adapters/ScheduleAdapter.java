/*
 * Lists schedule entries in a RecyclerView. The base adapter is given the row layout id, a factory
 * that creates CustomViewHolder, and a setData hook that casts each model to a schedule DataItem
 * and binds it. receiveDateDDMMYYYY reformats the from and to dates for display.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.AllSchedules.DataItem;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;
import com.weltevex.liondistrict3233c.district.views.XTextView;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScheduleAdapter extends BaseRecyclerViewAdapter {

    public ScheduleAdapter(Context context) {
        super(context);
        Picasso.with(context);


        UiHelper.getDeviceWidthInPercentage(30);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    public void setData(RecyclerView.ViewHolder vh, Object modal, int pos) {

        ((CustomViewHolder) vh).bind((DataItem) modal, pos);
    }



    @Override
    public int getView() {
        return R.layout.district_adapter_shedule;
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textFrom)
        public XTextView textFrom;
        @BindView(R.id.textTo)
        public XTextView textTo;
        @BindView(R.id.textDesc)
        public XTextView textDesc;


        public CustomViewHolder(View itemView) {
            super(itemView);

            // Fills the three annotated fields from itemView, so it must run before bind uses
            // them.
            ButterKnife.bind(this,itemView);

         
        }

        public void bind(DataItem item, int pos) {

          textFrom.setText(receiveDateDDMMYYYY(item.getSchFrom()));
            textTo.setText(receiveDateDDMMYYYY(item.getSchTo()));
            textDesc.setText(item.getSchDesc());


        }
    }
    /**
     * Turns yyyy-MM-dd into dd-MMM-yyyy using the default locale. For example, "2019-03-07"
     * becomes "07-Mar-2019" under English month names. Input that starts with '#' returns the
     * fixed placeholder "##-##-####" without parsing. date must be non-null and non-empty, or
     * substring throws.
     */
    public static String receiveDateDDMMYYYY(String date) {
        DateFormat sourceFormat = null;

        String firstChar=date.substring(0,1);

        if(firstChar.equals("#"))
        {
            date = "##-##-####";
        }else {


           sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat destFormat = new SimpleDateFormat("dd-MMM-yyyy");
            Date mDate = null;
            try {
                mDate = sourceFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            date = destFormat.format(mDate);
        }

        return date;

    }
}
