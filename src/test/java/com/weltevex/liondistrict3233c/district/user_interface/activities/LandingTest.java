/*
 * Tests the Landing home screen for a signed-in member against the district server the tests run.
 * They cover the grid's tiles with the screen and "type" extra each opens, the return to login
 * when a stored session is no longer accepted, the notification dialog after login, and the bottom
 * tabs. Most tests call signIn before launching Landing, so Landing starts with the session
 * preferences already stored. Because dialogs shown earlier in a test stay in ShadowDialog's list,
 * notificationDialogs counts across several Landing launches in one test.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.loginResponse.LoginResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.loginResponse.UserData;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.mainApp.ui.Activity_District_youtube;
import com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrict;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

public class LandingTest extends ServerTest {

    /** Signs in through the stand-in's users/login and stores the session as Login does. */
    public static void signIn(String memberNo, String password) throws IOException {
        // execute() runs the Retrofit call synchronously on the test thread, so the session is
        // stored before the caller launches any screen; body() is null for a non-success answer,
        // which then fails on the next line.
        LoginResponse login = WebServiceHelper.memLogin(memberNo, password).execute().body();
        // The server's own message becomes the assertion text, so a refused login reports why it
        // was refused.
        assertTrue(login.getMessage(), login.isStatus());
        UserData user = login.getUserData();
        // Each pair holds a preference key and the value from the login answer that is stored
        // under it.
        String[][] values = {{"era_tkn", login.getEraTkn()}, {"mem_id", user.getMemId()},
                {"mem_name", user.getMemName()}, {"mem_ismjf", user.getMemIsmjf()}, {"mem_photo", user.getMemPhoto()},
                {"mem_mobile", user.getMemMobile()}, {"mem_no", user.getMemNo()}, {"mem_email", user.getMemEmail()},
                {"mem_clubno", user.getMemClubno()}, {"club_name", user.getClubName()}, {"year_name", user.getYearName()},
                {"year_id", user.getYearId()}, {"user_type", user.getUserType()},
                {"dis_youtubechannel", user.getDis_youtubechannel()}};
        // IS_LOGIN is set only after every value is written, so the session is marked as logged in
        // only once its data is stored.
        Helper.setBoolValue("IS_GUEST_LOGIN", false);
        for (String[] value : values) {
            // A null or empty value is skipped, so a field missing from the answer leaves whatever
            // was stored under that key earlier.
            if (value[1] != null && value[1].length() > 0) Helper.setStringValue(value[0], value[1]);
        }
        Helper.setBoolValue("IS_LOGIN", true);
    }

    /** The dialogs shown so far that are the notification dialog. */
    private static List<Dialog> notificationDialogs() {
        // getShownDialogs holds every dialog shown so far in the test, so this keeps only those
        // whose layout has the notification title view, whatever else was shown.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.findViewById(R.id.tv_noti_title) != null).collect(Collectors.toList());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachGridItemOpensItsScreenWithItsType() throws IOException {
        signIn("1001", "lion1001");
        Landing landing = launch(Landing.class);
        // Twenty-three rows in grid order, each with the tile label, the activity it must start
        // and its "type" extra; a null type means the started intent carries no "type" extra.
        Object[][] expected = {
                {"District Governor", DG_IPDG.class, "dg"}, {"Immediate Past District Governor", DG_IPDG.class, "ipdg"},
                {"Vice District Governors", VDG.class, "vdg"}, {"Past District Governors", PDG.class, "pdg"},
                {"Core Cabinet", GlobalList.class, "core"}, {"District Officers", GlobalList.class, "micro"},
                {"District Executive Directors", GlobalList.class, "ded"}, {"District Chairpersons", GlobalList.class, "dc"},
                {"Region Chairpersons", GlobalList.class, "rc"}, {"Region Advisors and Secretaries", GlobalList.class, "ras"},
                {"Zone Chairpersons", GlobalList.class, "zc"}, {"Global Action Team", GlobalList.class, "gat"},
                {"Leo District", GlobalList.class, "district_leodistrict"}, {"Clubs", Club.class, "clubs"},
                {"Presidents", GlobalList.class, "president"}, {"Secretaries", GlobalList.class, "secretary"},
                {"Treasurers", GlobalList.class, "treasurer"}, {"Melvin Jones Fellows", GlobalList.class, "mjf"},
                {"Flag Salutation and Pledge", FlagSalutation.class, "flag_salutation"},
                {"Governor's Programs", Program.class, "DG"}, {"Governor's Schedule", ScheduleGovernor.class, "schedules"},
                {"Find a Blood Donor", BloodGroupActivity.class, null}, {"Guiding Lion", GuidingLion.class, "Guiding Lion"}};
        RecyclerView grid = landing.recyclerView;
        // The adapter's count must equal the table's, so adding or removing a tile without
        // updating this table fails here.
        assertEquals(expected.length, grid.getAdapter().getItemCount());
        for (int position = 0; position < expected.length; position++) {
            // Scrolling first makes the row get laid out; findViewHolderForAdapterPosition returns
            // null for a position that has no laid-out view.
            grid.scrollToPosition(position);
            waitFor(() -> true);
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(position);
            assertEquals(expected[position][0], ((TextView) row.itemView.findViewById(R.id.tv_landing_name)).getText().toString());
            row.itemView.findViewById(R.id.ll_landing_main).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass reads only the
            // intent of its own tap.
            Intent started = shadowOf(landing).getNextStartedActivity();
            assertEquals(expected[position][0].toString(), ((Class<?>) expected[position][1]).getName(),
                    started.getComponent().getClassName());
            assertEquals(expected[position][0].toString(), expected[position][2], started.getStringExtra("type"));
        }
    }

    @Test
    public void aSignInWhoseSessionHasEndedIsLoggedOutWhenLandingOpens() throws IOException {
        // signIn runs before load(DATA), the reverse of the notification test, so the token it
        // stores is expected to be refused once Landing checks the session.
        signIn("1001", "lion1001");
        load(DATA);
        Landing landing = launch(Landing.class);
        // Landing's check completes asynchronously, so the test waits until some activity has been
        // started.
        waitFor(() -> startedBy(landing) != null);
        assertEquals(LoginActivity.class.getName(), startedBy(landing).getComponent().getClassName());
        assertFalse(Helper.getBoolValue("IS_LOGIN"));
        assertEquals("", Helper.getStringValue("era_tkn"));
    }

    @Test
    public void theFirstNotificationIsShownOnceAfterLogin() throws IOException {
        // The new entry is placed at the start of the notifications array, so it is the first
        // notification the server returns.
        load(DATA.replace("\"notifications\":[", "\"notifications\":[{\"noti_id\":\"2\",\"noti_title\":\"Blood camp\","
                + "\"noti_desscription\":\"A blood donation camp on 5 January.\",\"noti_date\":\"2026-12-20\"},"));
        signIn("1001", "lion1001");
        launch(Landing.class);
        waitFor(() -> notificationDialogs().size() == 1);
        Dialog dialog = notificationDialogs().get(0);
        assertEquals("Blood camp", text(dialog, R.id.tv_noti_title));
        assertEquals("A blood donation camp on 5 January.", text(dialog, R.id.tv_noti_disc));
        dialog.findViewById(R.id.tv_ok).performClick();
        // Tapping OK must close the dialog.
        assertFalse(dialog.isShowing());

        // A second Landing for the same signed-in member: once the member's name is shown, the
        // count must still be one, so the notification appeared only on the first launch.
        Landing again = launch(Landing.class);
        waitFor(() -> ((TextView) again.findViewById(R.id.userName)).getText().toString().equals("Lion Asha Mehta"));
        assertEquals(1, notificationDialogs().size());
    }

    @Test
    public void noNotificationForAGuestOrWhenThereIsNone() throws IOException {
        // A guest session with no member sign-in.
        Helper.setBoolValue("IS_GUEST_LOGIN", true);
        Landing guest = launch(Landing.class);
        // A guest gives no event to wait for, so the test waits one second of real time before
        // checking that no notification dialog appeared.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(0, notificationDialogs().size());
        guest.finish();

        // The server data is rewritten so that notifications is an empty array before the member
        // signs in.
        load(DATA.replaceAll("\"notifications\":\\[.*\\]", "\"notifications\":[]"));
        signIn("1001", "lion1001");
        Landing member = launch(Landing.class);
        waitFor(() -> ((TextView) member.findViewById(R.id.userName)).getText().toString().equals("Lion Asha Mehta"));
        assertEquals(0, notificationDialogs().size());
    }

    @Test
    public void bottomTabsOpenTheirScreensAndCloseHome() throws IOException {
        signIn("1001", "lion1001");
        // One entry per bottom tab in lcOfA_llList order; the null at index 1 is the tab that must
        // start nothing and leave Landing open.
        Class<?>[] tabs = {Lions_Club_OfActivity.class, null, LoginActivity.class, TodayInDistrict.class,
                Activity_District_youtube.class};
        for (int tab = 0; tab < tabs.length; tab++) {
            // A new Landing is launched for each tab because every other tab finishes the Landing
            // it was tapped on.
            Landing landing = launch(Landing.class);
            landing.lcOfA_llList.get(tab).performClick();
            Intent started = shadowOf(landing).getNextStartedActivity();
            if (tabs[tab] == null) {
                assertNull(started);
                assertFalse(landing.isFinishing());
            } else {
                assertEquals(tabs[tab].getName(), started.getComponent().getClassName());
                assertTrue(landing.isFinishing());
            }
        }
    }
}
