/*
 * Checks the connect sign-in against seeded server data. member() builds one member's JSON with
 * chosen posts, logIn() types the credentials and taps Login, and signIn() waits until the screen
 * starts a home, shows a SweetAlert dialog or builds its post list. Tests then read the started
 * home, the prefs the sign-in stored and the texts shown. The cases covered are: a role's home,
 * refusals for a guest or another district, a choice among several posts, a stored login, and the
 * "other" caller path that returns a result instead of opening a home.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23.MainActivityLevel23;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The connect part's sign-in (LoginActivity, as Landing's connect tab opens it): a member's posts decide the home. */
public class ConnectLoginTest extends ServerTest {

    /** One member, 1001 / lion1001 of club 2001, with the given user type and posts, in the given district. */
    static String member(String district, String userType, String posts) {
        // Written with single quotes and turned into JSON by the final replace, so values must not
        // contain quotes. The district 3234D is refused in eachRoleReachesItsHome while 3233C is
        // accepted.
        return ("{'district':'" + district + "','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
                + "'clubs':[{'club_id':'1','club_no':'2001','club_name':'Lions Club of Riverside','zone_id':'1','region_id':'1'}],"
                + "'zones':[{'zone_id':'1','zone_name':'North Zone','region_id':'1'}],"
                + "'regions':[{'region_id':'1','region_name':'Region One'}],"
                + "'notifications':[{'noti_id':'1','noti_title':'District convention','noti_desscription':'On 10 January.','noti_date':'2026-12-01'}],"
                + "'members':[{'mem_id':'1','mem_no':'1001','password':'lion1001','mem_name':'Asha Mehta','mem_clubno':'2001',"
                + "'mem_mobile':'9876500001','mem_email':'asha@example.org','mem_photo':'','user_type':'" + userType + "',"
                + "'posts':[" + posts + "]}]}").replace('\'', '"');
    }

    static String post(String name, String level, String type) {
        // Every post belongs to zone 1 and region 1, the ones member() defines, which is how a
        // Zone Chairperson's port name gains "North Zone".
        return "{'port_name':'" + name + "','port_level':'" + level + "','post_type':'" + type + "','zone_id':'1','region_id':'1'}";
    }

    static LoginActivity logIn(Intent intent, String memberNo, String password) {
        LoginActivity login = launch(LoginActivity.class, intent);
        ((TextView) login.findViewById(R.id.edtMemberNumber)).setText(memberNo);
        ((TextView) login.findViewById(R.id.edtMemberPassword)).setText(password);
        // Only taps the button; the answer arrives later, so callers wait for it.
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Signs in as Landing's connect tab opens the screen, and waits for the home or a dialog. */
    static LoginActivity signIn() {
        // Earlier started intents are cleared so that home() sees only this sign-in's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity login = logIn(new Intent(), "1001", "lion1001");
        // dialogList is set when the member holds several posts; a SweetAlert dialog carries a
        // refusal or an error.
        waitFor(() -> startedBy(login) != null || ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                || login.dialogList != null);
        return login;
    }

    static String home(LoginActivity login) {
        Intent started = startedBy(login);
        // Null when the sign-in started nothing, as after a refusal.
        return started == null ? null : started.getComponent().getClassName();
    }

    static List<String> texts(View view) {
        // Collects the text of every TextView in the tree depth-first, so a message can be found
        // without knowing which view shows it.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void zoneChairpersonSignsInAndReachesTheRcZcHome() throws Exception {
        // A Zone Chairperson reaches the same home as a Region Chairperson. The stored user type
        // is ZC and the port name is joined with the zone name.
        load(member("3233C", "member", post("Zone Chairperson", "2", "zc")));
        LoginActivity login = signIn();
        assertEquals(MainActivityRC.class.getName(), home(login));
        assertTrue(login.isFinishing());
        MyPrefs prefs = new MyPrefs(login);
        assertEquals("ZC", prefs.getUserType());
        assertEquals("Zone Chairperson - North Zone", prefs.getPortName());
        assertEquals("1001", prefs.getMemberNo());
    }

    @Test
    public void eachRoleReachesItsHome() throws Exception {
        // Columns are district, user type, posts, and the expected home or null for a refusal.
        // "PRESIDENT" in capitals still reaches the President's home, and Secretary and Treasurer
        // share that home.
        String[][] table = {
                {"3233C", "member", post("President", "3", "PRESIDENT"), MainActivityPres.class.getName()},
                {"3233C", "member", post("Secretary", "3", "secretary"), MainActivityPres.class.getName()},
                {"3233C", "member", post("Treasurer", "3", "treasurer"), MainActivityPres.class.getName()},
                {"3233C", "member", post("Region Chairperson", "2", "rc"), MainActivityRC.class.getName()},
                {"3233C", "member", post("District Governor", "1", "dg"), MainActivityDG.class.getName()},
                {"3233C", "member", post("Diabetes", "2", "dc"), MainActivityLevel23.class.getName()},
                {"3233C", "member", "", MainActivityMember.class.getName()},
                {"3233C", "guest", "", null},
                {"3234D", "member", post("President", "3", "president"), null},
        };
        for (String[] row : table) {
            // Each row clears the stored login and earlier dialogs, so the previous row's result
            // cannot answer this one.
            RuntimeEnvironment.getApplication().getSharedPreferences("LIONS_CONNECT_KEY", Context.MODE_PRIVATE).edit().clear().commit();
            ShadowDialog.reset();
            load(member(row[0], row[1], row[2]));
            LoginActivity login = signIn();
            // The posts column doubles as the failure message.
            assertEquals(row[2], row[3], home(login));
            if (row[3] == null) {
                assertEquals("You are not authorized to login", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
            }
        }
    }

    @Test
    public void theDgHomeShowsTheGovernorOfTheYearAndTheRankingSettingIsKept() throws Exception {
        String district = member("3233C", "member", post("District Governor", "1", "dg"));
        // Dropping the last two characters removes the closing of the members array and of the
        // root object. That lets a second member be added, followed by governors and isRanking,
        // before closing again.
        load(district.substring(0, district.length() - 2) + ",{\"mem_no\":\"1101\",\"mem_name\":\"Kiran Rao\",\"mem_clubno\":\"2001\"}],"
                + "\"governors\":[{\"mem_no\":\"1001\",\"year_name\":\"2025\"},{\"mem_no\":\"1101\",\"year_name\":\"2026\",\"gov_slogan\":\"Serve with heart\"}],"
                + "\"isRanking\":1}");
        LoginActivity login = signIn();
        MainActivityDG home = launch(MainActivityDG.class, startedBy(login));
        // The header names the governor listed for 2026 (member 1101), not the signed-in member,
        // with "Lion " in front.
        assertEquals("Lion Kiran Rao", ((TextView) home.findViewById(R.id.tvMemberName)).getText().toString());
        assertEquals("Serve with heart", new MyPrefs(home).getGovernerSlogan());
        // isRanking 1 is kept as the string "1".
        assertEquals("1", new MyPrefs(home).getRankingGoal());
    }

    @Test
    public void aMemberWithSeveralPostsPicksOne() throws Exception {
        // With two posts the sign-in stops at a list in the posts' order, and picking row 1
        // chooses District Governor.
        load(member("3233C", "member", post("President", "3", "president") + "," + post("District Governor", "1", "dg")));
        LoginActivity login = signIn();
        assertNull(startedBy(login));
        ListView list = login.dialogList.findViewById(R.id.lstData);
        assertEquals("President", list.getAdapter().getItem(0));
        assertEquals("District Governor", list.getAdapter().getItem(1));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(MainActivityDG.class.getName(), home(login));
        assertEquals("District Governor", new MyPrefs(login).getPortName());
    }

    @Test
    public void aStoredLoginGoesHomeAndFromOtherReturnsToTheCaller() throws Exception {
        load(member("3233C", "member", post("Diabetes", "2", "dc")));
        assertEquals(MainActivityLevel23.class.getName(), home(signIn()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A second LoginActivity finds the stored login and starts the same home without any
        // typing.
        LoginActivity again = launch(LoginActivity.class, new Intent());
        assertEquals(MainActivityLevel23.class.getName(), home(again));

        RuntimeEnvironment.getApplication().getSharedPreferences("LIONS_CONNECT_KEY", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With no stored login and from set to "other", the screen finishes with RESULT_OK for its
        // caller and starts no home.
        LoginActivity other = logIn(new Intent().putExtra("from", "other"), "1001", "lion1001");
        waitFor(other::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        assertNull(startedBy(other));
    }

    @Test
    public void checksShowTheirMessages() {
        // Empty fields show their message as text in the window rather than as a SweetAlert
        // dialog.
        LoginActivity login = logIn(new Intent(), "", "");
        waitFor(() -> texts(login.getWindow().getDecorView()).contains("Please Enter Memberno & Password"));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen report that there is no connection and start
        // nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity offline = logIn(new Intent(), "1001", "lion1001");
        waitFor(() -> texts(offline.getWindow().getDecorView()).contains("Please Check Internet Connection"));
        assertNull(startedBy(offline));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        // The server's error text appears unchanged in a SweetAlert dialog.
        LoginActivity login = logIn(new Intent(), "1001", "wrong");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Invalid member number or password.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertNull(startedBy(login));
    }
}
