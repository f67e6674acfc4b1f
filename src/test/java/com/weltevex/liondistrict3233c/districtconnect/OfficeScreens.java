package com.weltevex.liondistrict3233c.districtconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltevex.liondistrict3233c.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The officers' homes of the connect part and what their lists show: a district with two regions,
 * three zones, four clubs (Lions, Leo, Lioness) and members who hold the offices.
 */
public final class OfficeScreens {

    private OfficeScreens() {
    }

    private static String member(String no, String name, String club, String mobile, String email, String posts) {
        return "{\"mem_id\":\"" + no + "\",\"mem_no\":\"" + no + "\",\"password\":\"lion" + no + "\",\"mem_name\":\"" + name
                + "\",\"mem_clubno\":\"" + club + "\",\"mem_mobile\":\"" + mobile + "\",\"mem_email\":\"" + email
                + "\",\"mem_photo\":\"\",\"user_type\":\"member\",\"posts\":[" + posts + "]}";
    }

    private static String post(String name, String level, String type, String extra) {
        return "{\"port_name\":\"" + name + "\",\"port_level\":\"" + level + "\",\"post_type\":\"" + type + "\"" + extra + "}";
    }

    /**
     * The district; more collections (e.g. "\"programs\":[...]") go in before its end. Meera Iyer
     * (1003) is the governor, Ravi Shah (1002) chairs region 1, Dev Patel (1005) zone 1, Kiran Rao
     * (1004) zone 2 and Omar Khan (1007) zone 3, Lena Roy (1008) is a district chairperson (level 2).
     */
    public static String data(String more) {
        return "{\"district\":\"3233C\",\"youtube_channel\":\"UCdistrict\",\"year\":{\"year_id\":\"7\",\"year_name\":\"2026-2027\"},"
                + "\"regions\":[{\"region_id\":\"1\",\"region_name\":\"Region One\"},{\"region_id\":\"2\",\"region_name\":\"Region Two\"}],"
                + "\"zones\":[{\"zone_id\":\"1\",\"zone_name\":\"Zone B\",\"region_id\":\"1\"},{\"zone_id\":\"2\",\"zone_name\":\"Zone A\",\"region_id\":\"1\"},"
                + "{\"zone_id\":\"3\",\"zone_name\":\"Zone C\",\"region_id\":\"2\"}],"
                + "\"clubs\":[{\"club_id\":\"1\",\"club_no\":\"2001\",\"club_name\":\"Lions Club of Riverside\",\"zone_id\":\"1\",\"region_id\":\"1\",\"club_est_date\":\"1998-03-15\"},"
                + "{\"club_id\":\"2\",\"club_no\":\"2002\",\"club_name\":\"Lions Club of Hillview\",\"zone_id\":\"2\",\"region_id\":\"1\",\"club_est_date\":\"2005-11-02\"},"
                + "{\"club_id\":\"3\",\"club_no\":\"2003\",\"club_name\":\"Leo Club of Riverside\",\"zone_id\":\"1\",\"region_id\":\"1\",\"club_type\":\"Leo\"},"
                + "{\"club_id\":\"4\",\"club_no\":\"2004\",\"club_name\":\"Lioness Club of Lakeside\",\"zone_id\":\"3\",\"region_id\":\"2\",\"club_type\":\"Lioness\"}],"
                + "\"cities\":[{\"city_id\":\"1\",\"city_name\":\"Riverside\"}],"
                + "\"members\":["
                + member("1001", "Asha Mehta", "2001", "9876500001", "asha@example.org", post("President", "3", "president", "")) + ","
                + member("1002", "Ravi Shah", "2002", "9876500002", "ravi@example.org", post("Region Chairperson", "2", "rc", ",\"region_id\":\"1\"")) + ","
                + member("1003", "Meera Iyer", "2001", "9876500003", "meera@example.org", post("District Governor", "1", "dg", "")) + ","
                + member("1004", "Kiran Rao", "2002", "9876500004", "", post("Zone Chairperson", "2", "zc", ",\"zone_id\":\"2\"") + ","
                        + post("Secretary", "3", "secretary", "")) + ","
                + member("1005", "Dev Patel", "2001", "", "dev@example.org", post("Secretary", "3", "secretary", "") + ","
                        + post("Zone Chairperson", "2", "zc", ",\"zone_id\":\"1\"")) + ","
                + member("1006", "Nina Das", "2003", "9876500006", "nina@example.org", "") + ","
                + member("1007", "Omar Khan", "2004", "9876500007", "omar@example.org", post("Zone Chairperson", "2", "zc", ",\"zone_id\":\"3\"")) + ","
                + member("1008", "Lena Roy", "2004", "9876500008", "lena@example.org", post("Diabetes", "2", "dc", "")) + ","
                + member("1009", "Anil Gupta", "2001", "9876500009", "anil@example.org", post("Treasurer", "3", "treasurer", ""))
                + "]" + (more.isEmpty() ? "" : "," + more) + "}";
    }

    /**
     * Signs the member in with the role (a PORT of port_level 1 is the governor) and opens the
     * home that the connect LoginActivity opens for it (with no photo of the member stored).
     */
    public static <T extends AppCompatActivity> T home(String memberNo, String role, String portLevel, Class<T> type) throws IOException {
        ConnectSession.signIn(memberNo, "lion" + memberNo, role);
        MyPrefs prefs = new MyPrefs(RuntimeEnvironment.getApplication());
        prefs.setPortLevel(portLevel);
        prefs.setMemberImage("");
        return ConnectSession.home(type);
    }

    /** Taps the drawer's entry with the label. */
    public static void tapDrawer(Activity home, String label) {
        RecyclerView drawer = home.findViewById(R.id.recyclerDrawer);
        layout(drawer);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView name = drawer.getChildAt(i).findViewById(R.id.tvdrawerItemName);
            if (name.getText().toString().equals(label)) {
                View row = name;
                while (!row.hasOnClickListeners()) row = (View) row.getParent();
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No drawer entry " + label);
    }

    /** What the server answers the app's GET of the path (below era/) in the stored session. */
    public static JsonObject get(String path) throws IOException {
        Request request = new Request.Builder().url(System.getProperty("lions.server") + "era/" + path)
                .header("era-token", new MyPrefs(RuntimeEnvironment.getApplication()).getEraToken()).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** The screen that the home (or one of its fragments) started for a result with the code, as Android starts it. */
    public static <T extends Activity> T started(Activity home, int requestCode, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(home).peekNextStartedActivityForResult();
        if ((started.requestCode & 0xffff) != requestCode || !started.intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("Started " + started.intent + " for " + started.requestCode);
        }
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the finished screen's result back to the home, as Android does. */
    public static void returnFrom(Activity home, Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Picks the date in the picker that tapping the view opens. */
    public static void pickDate(Activity screen, int id, int year, int month, int day) {
        screen.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Whether an AlertDialog (the app's message dialogs) is showing. */
    public static boolean alertShowing() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The message of the AlertDialog showing. */
    public static String alertMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the AlertDialog's positive button. */
    public static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the SweetAlertDialog (the app's success and error notes) shown last. */
    public static String note() {
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The number of rows that the list's adapter holds (0 without one). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of the view with the id in each row shown. */
    public static List<String> rows(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The row at the position, laid out. */
    public static View row(RecyclerView list, int position) {
        return layout(list).getChildAt(position);
    }

    /** The first visible view of the type below the view, or null. */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
