/*
 * Drop-down adapter for member search. It gives the member DataItem list straight to ArrayAdapter
 * and also keeps its own reference to it. Count, rows and getItem all read that kept list, so each
 * row shows a member name and club name at the same index.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.MemberSearch.DataItem;

import java.util.List;

public class CustomSearch_AutoComplete_Adapter extends ArrayAdapter {
    public List<DataItem> members;
    public int layoutResId;
    public CustomSearch_AutoComplete_Adapter(Context context, int layoutResourceId, List<DataItem> members) {
        super(context, layoutResourceId, members);
        this.members = members;
        this.layoutResId = layoutResourceId;
    }




    @Override public int
    getCount() { return members.size(); }

    @NonNull @Override public View
    getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        TextView club_mem_name = convertView.findViewById(R.id.tv_club_mem_name);
        TextView club_name = convertView.findViewById(R.id.tv_club_name);
        LinearLayout ll_mem_click = convertView.findViewById(R.id.ll_mem_click);
        // The "" + concatenation turns a null name into the text "null" instead of failing.
        club_mem_name.setText(""+members.get(position).getMemName());
        club_name.setText(""+members.get(position).getClubName());

        return convertView;
    }



    /**
     * Returns the member name at index i of the kept list, not the stored DataItem.
     */
    @Override public String getItem(int i) { return members.get(i).getMemName(); }


}
