/*
 * Shared data and view helpers for the members-screen tests. DATA is the server seed, built from
 * the MEMBER template through member(), with four members in clubs 2001 and 2002. stored() reads a
 * member back out of the server's data. drawer(), list(), row(), names() and text() open screens
 * and read RecyclerView rows, laying the list out on a 1080 by 20000 area before each read so the
 * holders exist. snackbar() walks the window's views to find Snackbar text.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weltevex.liondistrict3233c.R;

import java.util.ArrayList;
import java.util.List;

import districtserver.DistrictServer;

/** The club's members as the tests of the members screens write them, and what those screens show. */
public final class ClubMembers {

    /**
     * Only static members are used, so no instance is made.
     */
    private ClubMembers() {
    }

    /**
     * Twelve placeholders, filled in order by member(); the password is "lion" followed by the
     * member number.
     */
    private static final String MEMBER = "{\"mem_id\":\"%s\",\"mem_no\":\"%s\",\"password\":\"lion%s\",\"mem_name\":\"%s\","
            + "\"mem_clubno\":\"%s\",\"mem_mobile\":\"%s\",\"mem_email\":\"%s\",\"mem_bloodgroup\":\"%s\",\"mem_cityid\":\"1\","
            + "\"mem_photo\":\"\",\"mem_gender\":\"%s\",\"mem_address\":\"%s\",\"mem_pincode\":\"411001\",\"mem_dob\":\"1975-03-12\","
            + "\"mem_joindate\":\"%s\",\"mem_occupation\":\"Architect\",\"mem_website\":\"\",\"mem_workphone\":\"\",\"con_mainlevel\":\"%s\","
            + "\"mem_ismjf\":\"0\",\"mem_spouse_name\":\"\",\"mem_anniversary\":\"\",\"user_type\":\"member\",\"posts\":[%s]}";

    private static String member(String id, String no, String name, String club, String mobile, String email, String address,
                                 String joined, String level, String posts) {
        // The member number fills both mem_no and the password, so member 1001 gets "lion1001".
        // The member with id "3" is female and every other member male, and the blood group is
        // always "B+".
        return String.format(MEMBER, id, no, no, name, club, mobile, email, "B+", id.equals("3") ? "female" : "male", address,
                joined, level, posts);
    }

    /** Club 2001: Kiran Rao (an MJF), Asha Mehta (its President) and Bina Das; club 2002: Ravi Shah. */
    public static final String DATA = "{\"district\":\"3233C\",\"youtube_channel\":\"UCdistrict\","
            + "\"year\":{\"year_id\":\"7\",\"year_name\":\"2026-2027\"},"
            + "\"clubs\":[{\"club_id\":\"1\",\"club_no\":\"2001\",\"club_name\":\"Lions Club of Riverside\",\"zone_id\":\"1\",\"region_id\":\"1\"},"
            + "{\"club_id\":\"2\",\"club_no\":\"2002\",\"club_name\":\"Lions Club of Hillview\",\"zone_id\":\"2\",\"region_id\":\"1\"}],"
            + "\"cities\":[{\"city_id\":\"1\",\"city_name\":\"Riverside\"},{\"city_id\":\"2\",\"city_name\":\"Hillview\"}],"
            + "\"members\":["
            + member("1", "1003", "Kiran Rao", "2001", "9876500003", "kiran@example.org", "4 Lake Road", "2010-07-01", "MJF", "") + ","
            + member("2", "1001", "Asha Mehta", "2001", "9876500001", "asha@example.org", "12 River Street", "2015-07-01", "",
            "{\"port_name\":\"President\",\"port_level\":\"3\",\"post_type\":\"PRESIDENT\"}") + ","
            + member("3", "1004", "Bina Das", "2001", "", "", "7 Hill Lane", "2021-01-15", "", "") + ","
            + member("4", "1002", "Ravi Shah", "2002", "9876500002", "ravi@example.org", "9 Market Road", "2012-07-01", "", "")
            + "],\"notifications\":[]}";

    /** The member's record that the server keeps, or null. */
    public static JsonObject stored(DistrictServer server, String memberNo) {
        // Scans the members in order and returns the first one whose mem_no matches.
        for (JsonElement member : server.data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("mem_no").getAsString().equals(memberNo)) return member.getAsJsonObject();
        }
        return null;
    }

    /** Lays the list out on a tall screen, so that every row has its view. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Opens the drawer entry at the position, as a tap on it does. */
    public static void drawer(Activity home, int position) {
        RecyclerView drawer = home.findViewById(R.id.recyclerDrawer);
        layOut(drawer);
        // The position selects the entry by index in the drawer adapter, not by its label.
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the fragment transaction the click queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The members list that the home shows. */
    public static RecyclerView list(Activity home) {
        // Searching inside the main frame finds the shown fragment's list, not the drawer.
        return ((ViewGroup) home.findViewById(R.id.frameLayoutMain)).findViewById(R.id.recyclerView);
    }

    /** The names on the list's rows, in order, once the list has an adapter. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Returns an empty list before the adapter is set, so callers can poll it with waitFor.
        if (list == null || list.getAdapter() == null) return names;
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tvMemberName));
        }
        return names;
    }

    public static View row(RecyclerView list, int position) {
        layOut(list);
        // A position at or beyond the item count has no holder, so this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the Snackbar shown last on the activity, or "" when none shows. */
    public static String snackbar(Activity activity) {
        List<TextView> shown = new ArrayList<>();
        // Collects matches depth-first in child order, so the last one found is the latest-added
        // Snackbar.
        collect(activity.getWindow().getDecorView(), shown);
        return shown.isEmpty() ? "" : shown.get(shown.size() - 1).getText().toString();
    }

    private static void collect(View view, List<TextView> shown) {
        // Matches by the Material Snackbar text id; a ViewGroup's children are searched after the
        // group itself.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) shown.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
