/*
 * Drop-down adapter for club search that lists only club names. The base ArrayAdapter gets a list
 * of name strings built from the DataItem list, so filtering, counting and getItem all work on
 * plain names. getView inflates or reuses a row and shows the name alone.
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
import com.weltevex.liondistrict3233c.district.retroresponse.AllClubsName.DataItem;

import java.util.ArrayList;
import java.util.List;

public class ClubSearch_AutoComplete_Adapter extends ArrayAdapter {
    public List<DataItem> clubs;
    public int layoutResId;
    public ClubSearch_AutoComplete_Adapter(Context context, int layoutResourceId, ArrayList<DataItem> clubs) {
        // The name list is built before super runs; clubs keeps the full DataItem list, which the
        // adapter never reads again.
        super(context, layoutResourceId, clubNames(clubs));
        this.clubs = clubs;
        this.layoutResId = layoutResourceId;
    }

    // The base filter matches on toString(), so the base list holds the club names themselves.
    public static List<String> clubNames(List<DataItem> clubs) {
        List<String> names = new ArrayList<>();
        // Names follow the input order, one per club, so before any filtering position i matches
        // clubs.get(i).
        for (DataItem club : clubs) names.add(club.getClubName());
        return names;
    }




    @Override public int
    getCount() { return super.getCount(); }

    @NonNull @Override public View
    getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no recycled row, so rows are reused during scrolling.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        TextView club_mem_name = convertView.findViewById(R.id.tv_club_mem_name);
        TextView club_name = convertView.findViewById(R.id.tv_club_name);
        LinearLayout ll_mem_click = convertView.findViewById(R.id.ll_mem_click);
        // The shared row layout has a member line, which this list hides because it shows clubs
        // only.
        club_mem_name.setVisibility(View.GONE);
        club_name.setText(getItem(position));

        return convertView;
    }



    /**
     * The cast holds because the base list was filled with Strings only.
     */
    @Override public String getItem(int i) { return (String) super.getItem(i); }


}
