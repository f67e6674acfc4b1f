package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * What the governor screens' tests share: a district whose members hold the governors' posts,
 * a signed-in member, and the ways from Landing (grid tiles, drawer entries) to the screens.
 */
abstract class GovernorScreens extends ServerTest {

    /**
     * The serving DG (2026), the IPDG without mobile or e-mail (2025), two vice governors and two
     * past governors (2010, 2019), in no particular order; Asha (1001) is the member who signs in.
     */
    static final String GOVERNORS = ("{'district':'3233C','youtube_channel':'UCdistrict',"
            + "'year':{'year_id':'7','year_name':'2026-2027'},"
            + "'clubs':[{'club_id':'1','club_no':'2001','club_name':'Lions Club of Riverside','zone_id':'1','region_id':'1'},"
            + "{'club_id':'2','club_no':'2002','club_name':'Lions Club of Hillview','zone_id':'2','region_id':'1'}],"
            + "'members':["
            + "{'mem_no':'1001','password':'lion1001','mem_name':'Asha Mehta','mem_clubno':'2001','mem_mobile':'9876500001',"
            + "'mem_email':'asha@example.org','posts':[{'port_name':'President','port_level':'3','post_type':'PRESIDENT'}]},"
            + "{'mem_no':'1105','mem_name':'Meena Pillai','mem_clubno':'2002','mem_mobile':'9876511105','mem_email':'meena@example.org',"
            + "'posts':[{'port_name':'Past District Governor','port_level':'1','post_type':'pdg'}]},"
            + "{'mem_no':'1101','mem_name':'Kiran Rao','mem_clubno':'2001','mem_mobile':'9876511101','mem_email':'kiran@example.org',"
            + "'con_mainlevel':'MJF','mem_bloodgroup':'A+','mem_dob':'1970-05-14','mem_joindate':'1998-07-01','mem_occupation':'Surgeon',"
            + "'mem_spouse_name':'Meera Rao','mem_address':'4 Lake Road, Riverside','mem_homephone':'0471 2223344',"
            + "'mem_website':'kiranrao.example.org','posts':[{'port_name':'District Governor','port_level':'1','post_type':'dg'}]},"
            + "{'mem_no':'1104','mem_name':'Arun Das','mem_clubno':'2002','mem_mobile':'9876511104','mem_email':'arun@example.org',"
            + "'mem_joindate':'2004-01-15','posts':[{'port_name':'Second Vice District Governor','port_level':'1','post_type':'vdg'}]},"
            + "{'mem_no':'1106','mem_name':'Joseph Thomas','mem_clubno':'2001','mem_mobile':'9876511106','mem_email':'',"
            + "'posts':[{'port_name':'Past District Governor','port_level':'1','post_type':'PDG'}]},"
            + "{'mem_no':'1102','mem_name':'Sunil Nair','mem_clubno':'2002','mem_mobile':'','mem_email':'',"
            + "'posts':[{'port_name':'Immediate Past District Governor','port_level':'1','post_type':'ipdg'}]},"
            + "{'mem_no':'1103','mem_name':'Leela Iyer','mem_clubno':'2001','mem_mobile':'9876511103','mem_email':'leela@example.org',"
            + "'mem_joindate':'2001-03-05','posts':[{'port_name':'First Vice District Governor','port_level':'1','post_type':'vdg'}]}],"
            + "'governors':[{'mem_no':'1106','year_name':'2010','gov_slogan':'Lions for literacy'},"
            + "{'mem_no':'1101','year_name':'2026','gov_slogan':'Serve with heart'},"
            + "{'mem_no':'1105','year_name':'2019','gov_slogan':'Hands that help'},"
            + "{'mem_no':'1102','year_name':'2025','gov_slogan':'Kindness in action'}]}").replace('\'', '"');

    /** Loads the district and signs Asha in as Login would leave her: token, number, flag. */
    static void signedIn(String data) throws IOException {
        load(data);
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/era/users/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("memberno=1001&password=lion1001".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        Helper.setStringValue("era_tkn", answer.get("era_tkn").getAsString());
        Helper.setStringValue("mem_no", "1001");
        Helper.setBoolValue("IS_LOGIN", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Landing once the drawer shows the signed-in member (its own call has answered). */
    static Landing landing() {
        Landing landing = launch(Landing.class);
        waitFor(() -> landing.drawerFragment.userName.getText().toString().equals("Lion Asha Mehta"));
        return landing;
    }

    /** Taps the Landing grid tile at the position and gives the screen it opens. */
    static <T extends Activity> T fromTile(int position, Class<T> screen) {
        return fromTile(landing(), position, screen);
    }

    static <T extends Activity> T fromTile(Landing landing, int position, Class<T> screen) {
        idle();
        landing.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_landing_main).performClick();
        return opened(landing, screen);
    }

    /** Taps the Landing drawer entry and gives the screen it opens. */
    static <T extends Activity> T fromDrawer(int entry, Class<T> screen) {
        Landing landing = landing();
        idle();
        landing.findViewById(entry).performClick();
        return opened(landing, screen);
    }

    /** Starts the screen that the activity started last, with its intent. */
    static <T extends Activity> T opened(Activity by, Class<T> screen) {
        Intent intent = shadowOf(by).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(screen.getName())) throw new AssertionError(intent.toString());
        idle();
        return launch(screen, intent);
    }

    /** Runs the main looper (ButterKnife takes a click only once it has run since the last one). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the view with the id in each row of the list, in the list's order. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            texts.add(text(list.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return texts;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether a text view showing the text is on the activity's window (a snackbar, say). */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
