package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weltevex.liondistrict3233c.ServerTest;

import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Base of the tests of the club officers' screens of the connect homes: their data and views. */
public abstract class ClubOfficerScreens extends ServerTest {

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    /** Leaves no push, notice flag or open database to the tests that follow. */
    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /**
     * Club 2001 (Riverside) with its President Asha (1001, MJF), Secretary Meena (1003), and Kiran
     * (1004) and Dev (1005, a zone chairperson) who hold no club post; club 2002 with two region
     * chairpersons, a zone-less district chairperson and its President Bina, who also chairs Diabetes.
     */
    static final String DATA = ("{'district':'3233C','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
            + "'clubs':[{'club_id':'1','club_no':'2001','club_name':'Lions Club of Riverside','club_type':'Lions','zone_id':'1','region_id':'1',"
            + "'club_email':'riverside@example.org','club_est_date':'1998-04-12','club_slogan':'We serve','club_logo':''},"
            + "{'club_id':'2','club_no':'2002','club_name':'Lions Club of Hillview','zone_id':'2','region_id':'2'}],"
            + "'regions':[{'region_id':'1','region_name':'Region I'},{'region_id':'2','region_name':'Region II'}],"
            + "'zones':[{'zone_id':'1','zone_name':'Zone A','region_id':'1'}],"
            + "'clubposts':[{'port_id':'1','port_name':'President','port_level':'3','post_type':'president'},"
            + "{'port_id':'2','port_name':'Secretary','port_level':'4','post_type':'secretary'},"
            + "{'port_id':'3','port_name':'Treasurer','port_level':'5','post_type':'treasurer'}],"
            + "'members':[" + member("1001", "Asha Mehta", "2001", "MJF", post("President", "3", "PRESIDENT", ""))
            + "," + member("1002", "Ravi Shah", "2002", "", post("Region Chairperson", "2", "rc", ",'region_id':'2'"))
            + "," + member("1003", "Meena Iyer", "2001", "", post("Secretary", "4", "secretary", ""))
            + "," + member("1004", "Kiran Rao", "2001", "", "")
            + "," + member("1005", "Dev Patel", "2001", "", post("Zone Chairperson", "2", "zc", ",'zone_id':'1'"))
            + "," + member("1006", "Anil Kumar", "2002", "", post("Region Chairperson", "2", "rc", ",'region_id':'1'"))
            + "," + member("1007", "Zara Khan", "2002", "", post("Blood Bank", "2", "dc", ""))
            + "," + member("1008", "Bina Das", "2002", "", post("President", "3", "president", "") + "," + post("Diabetes", "2", "dc", ""))
            + "]}").replace('\'', '"');

    private static String member(String no, String name, String club, String level, String posts) {
        return "{'mem_no':'" + no + "','password':'lion" + no + "','mem_name':'" + name + "','mem_clubno':'" + club
                + "','mem_mobile':'98765" + no + "','mem_email':'','mem_photo':'','con_mainlevel':'" + level
                + "','user_type':'member','posts':[" + posts + "]}";
    }

    private static String post(String name, String level, String type, String more) {
        return "{'port_name':'" + name + "','port_level':'" + level + "','post_type':'" + type + "'" + more + "}";
    }

    /** The server's record of the collection whose field has the value. */
    static JsonObject record(String collection, String field, String value) {
        for (JsonElement element : server.data.getAsJsonArray(collection)) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The rows that the list shows now, laid out in a tall window. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    /** Each row's texts of the views with the ids, joined by " / ". */
    static List<String> texts(RecyclerView list, int... ids) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            List<String> parts = new ArrayList<>();
            for (int id : ids) parts.add(((TextView) row.findViewById(id)).getText().toString());
            texts.add(String.join(" / ", parts));
        }
        return texts;
    }

    /** The entries of a list dialog. */
    static List<String> entries(ListView list) {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            entries.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText().toString());
        }
        return entries;
    }

    /** Picks the entry of a list dialog. */
    static void pick(ListView list, String entry) {
        int position = entries(list).indexOf(entry);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's message dialog and gives its text. */
    static String message() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }
}
