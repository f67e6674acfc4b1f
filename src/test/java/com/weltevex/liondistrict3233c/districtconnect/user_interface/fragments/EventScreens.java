package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tests of the connect homes' events, registrations and club dues: their data, the
 * merchant key that Razorpay's Checkout reads from the app's meta-data, and the views' texts.
 */
public abstract class EventScreens extends ServerTest {

    /**
     * Clubs 2001 Riverside (zone 1, region 1), 2002 Hillview (zone 2, region 1) and 2003 Lakeside
     * (zone 3, region 2). Club 2001 has President Asha (1001), Secretary Meena (1003) and Kiran
     * (1004); Ravi (1002, 2002) is a region chairperson of region 1, Dev (1005, 2003) a zone
     * chairperson of zone 3, Gita (1006) the governor (level 1), Zara (1007) a district
     * chairperson (level 2), Bina (1008) the Treasurer of 2003. Three active events and a withdrawn
     * one; dues of each club, one of them without an amount.
     */
    static final String DATA = ("{'district':'3233C','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
            + "'clubs':[{'club_id':'1','club_no':'2001','club_name':'Lions Club of Riverside','zone_id':'1','region_id':'1'},"
            + "{'club_id':'2','club_no':'2002','club_name':'Lions Club of Hillview','zone_id':'2','region_id':'1'},"
            + "{'club_id':'3','club_no':'2003','club_name':'Lions Club of Lakeside','zone_id':'3','region_id':'2'}],"
            + "'regions':[{'region_id':'1','region_name':'Region I'},{'region_id':'2','region_name':'Region II'}],"
            + "'zones':[{'zone_id':'1','zone_name':'Zone A','region_id':'1'},{'zone_id':'3','zone_name':'Zone C','region_id':'2'}],"
            + "'members':[" + member("1", "1001", "Asha Mehta", "2001", post("President", "3", "president", ""))
            + "," + member("2", "1002", "Ravi Shah", "2002", post("Region Chairperson", "2", "rc", ",'region_id':'1'"))
            + "," + member("3", "1003", "Meena Iyer", "2001", post("Secretary", "4", "secretary", ""))
            + "," + member("4", "1004", "Kiran Rao", "2001", "")
            + "," + member("5", "1005", "Dev Patel", "2003", post("Zone Chairperson", "2", "zc", ",'zone_id':'3'"))
            + "," + member("6", "1006", "Gita Nair", "2002", post("District Governor", "1", "dg", ""))
            + "," + member("7", "1007", "Zara Khan", "2003", post("Blood Bank", "2", "dc", ""))
            + "," + member("8", "1008", "Bina Das", "2003", post("Treasurer", "5", "treasurer", ""))
            + "],'events':[" + event("1", "Leadership Summit", "500", "2027-01-20", "2027-01-21", "Riverside Hall", "1")
            + "," + event("2", "District Convention", "1500", "2027-01-10", "2027-01-12", "Hillview Grounds", "1")
            + "," + event("3", "Cancelled Gala", "300", "2027-01-05", "2027-01-05", "Lakeside Club", "0")
            + "," + event("4", "Blood Donation Drive", "0", "2027-02-01", "2027-02-01", "Lakeside Club", "1")
            + "],'dues':[" + due("1", "2001", "1500", "100", "Pending", "Dr", "2026-11-30")
            + "," + due("2", "2001", "1200", "0", "Paid", "Cr", "2026-06-30")
            + "," + due("3", "2002", "900", "50", "Pending", "Dr", "2026-11-30")
            + "," + due("4", "2003", "", "", "Pending", "", "2026-12-01")
            + "]}").replace('\'', '"');

    private static String member(String id, String no, String name, String club, String posts) {
        return "{'mem_id':'" + id + "','mem_no':'" + no + "','password':'lion" + no + "','mem_name':'" + name + "','mem_clubno':'" + club
                + "','mem_mobile':'98765" + no + "','mem_email':'m" + no + "@example.org','mem_photo':'','user_type':'member','posts':[" + posts + "]}";
    }

    private static String post(String name, String level, String type, String more) {
        return "{'port_name':'" + name + "','port_level':'" + level + "','post_type':'" + type + "'" + more + "}";
    }

    private static String event(String id, String title, String fees, String start, String end, String venue, String active) {
        return "{'DistEventID':'" + id + "','Event_Title':'" + title + "','RegFees':'" + fees + "','Started_Date':'" + start
                + "','End_Date':'" + end + "','Venue':'" + venue + "','Description':'About " + title + ".','Event_Photo':'',"
                + "'Posted_Date':'2026-12-01','DistrictID':'3233C','isActive':'" + active + "'}";
    }

    private static String due(String id, String club, String amount, String interest, String status, String type, String date) {
        return "{'dueid':'" + id + "','club_no':'" + club + "','due_amount_dist':'" + amount + "','due_amount_int':'" + interest
                + "','due_dist_status':'" + status + "','due_intamount_type':'" + type + "','due_lastupdate':'" + date + "'}";
    }

    @Before
    public void resetConnect() {
        ConnectSession.reset();
        // the merchant's key, which the app's build puts in its manifest's meta-data
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.razorpay.ApiKey", "rzp_test_district");
        // this host has no Play services: Checkout's advertising-id lookup must find no service to bind,
        // or its task waits for ever and holds up the app's later AsyncTasks
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** Leaves no push, notice flag or open database to the tests that follow. */
    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** The fragment that the home shows now. */
    static <T> T shown(FragmentActivity home, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain));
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

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Each row's texts of the views with the ids, joined by " / ". */
    static List<String> texts(RecyclerView list, int... ids) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            List<String> parts = new ArrayList<>();
            for (int id : ids) parts.add(text(row, id));
            texts.add(String.join(" / ", parts));
        }
        return texts;
    }

    /** The options that the activity handed to Razorpay's checkout screen, or null when none was opened. */
    static JSONObject checkout(Activity activity) throws JSONException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) return null;
        if (!started.getComponent().getClassName().equals("com.razorpay.CheckoutActivity")) throw new AssertionError("started " + started);
        return new JSONObject(started.getStringExtra("OPTIONS"));
    }
}
