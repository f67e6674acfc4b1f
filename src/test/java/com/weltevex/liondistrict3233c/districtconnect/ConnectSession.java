package com.weltevex.liondistrict3233c.districtconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * The connect session of the tests: a sign-in on the server stand-in, stored the way the connect
 * LoginActivity stores it, and the home screen that LoginActivity then opens.
 */
public final class ConnectSession {

    private ConnectSession() {
    }

    /** Clears what earlier tests left in the connect part's statics (push, notice flag, database). */
    public static void reset() {
        Constant.StartNotify = 1;
        Constant.fcmService = "";
        if (LionsConnectActivity.myAppDatabase != null) LionsConnectActivity.myAppDatabase.close();
        LionsConnectActivity.myAppDatabase = null;
    }

    /**
     * Signs the member in on the server and stores the session with the role chosen at sign-in (for
     * PORT, the level of the member's first such post, which decides between the DG's home and level 2-3's).
     */
    public static void signIn(String memberNo, String password, String role) throws IOException {
        Request request = new Request.Builder().url(System.getProperty("lions.server") + "era/users/login")
                .post(new FormBody.Builder().add("memberno", memberNo).add("password", password).build()).build();
        JsonObject answer = new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        JsonObject user = answer.getAsJsonObject("user_data");
        MyPrefs prefs = new MyPrefs(RuntimeEnvironment.getApplication());
        prefs.addSecureKey(Utils.md5(memberNo + user.get("mem_mobile").getAsString() + user.get("mem_clubno").getAsString()));
        prefs.setEraToken(answer.get("era_tkn").getAsString());
        prefs.setMemberNo(memberNo);
        prefs.setMemberClubNo(user.get("mem_clubno").getAsString());
        prefs.setMemberName(user.get("mem_name").getAsString());
        prefs.setMemberMobile(user.has("mem_mobile") ? user.get("mem_mobile").getAsString() : "");
        prefs.setMemberEmail(user.has("mem_email") ? user.get("mem_email").getAsString() : "");
        prefs.setMemberImage(user.has("mem_photo") ? user.get("mem_photo").getAsString() : "");
        if (role.equals("PORT") && user.has("port")) prefs.setPortLevel(user.getAsJsonObject("port").get("port_level").getAsString());
        prefs.setClubName(user.get("club_name").getAsString());
        prefs.setDistName(user.get("dist_name").getAsString());
        prefs.setDistrictId(user.get("distid").getAsString());
        prefs.setRankingGoal(user.has("isRanking") ? user.get("isRanking").getAsInt() : 0);
        if (user.has("sms_credit")) prefs.setSmsCredit(user.get("sms_credit").getAsString());
        prefs.setUserType(role);
        prefs.setPortName(role);
        prefs.setIsLogin(true);
        Helper.setBoolValue("IS_LOGIN", true);
        Helper.setStringValue("era_tkn", answer.get("era_tkn").getAsString());
    }

    /** The role's home as the connect LoginActivity opens it for a stored session. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T home(Class<T> type) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent started = shadowOf(login).getNextStartedActivity();
        if (started == null || !started.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("LoginActivity opened " + started);
        }
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The notice dialogs (server notice or pushed one) shown so far and still showing. */
    public static List<Dialog> notices() {
        List<Dialog> notices = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_noti_title) != null) notices.add(dialog);
        }
        return notices;
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
