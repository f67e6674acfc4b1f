/*
 * Robolectric test of the Today screen, plus public helpers. data builds a district JSON in which
 * some birthdays, anniversaries and schedule entries fall today and others do not. page, row, text
 * and count read what the pager's fragments show. The test loads that JSON, checks today's lists,
 * and moves between pages by setCurrentItem and by a tab click. It then logs in through the menu,
 * handing LoginActivity's result back to the screen, and logs out through a confirm dialog.
 */
package com.weltevex.liondistrict3233c.mainApp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_DGSchedule;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.F_Anniversary;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.F_Birthday;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;

public class TodayInDistrictTest extends ServerTest {
    /**
     * Read once when the class loads, so every date written by data and every check derives from
     * the same day.
     */
    public static final LocalDate TODAY = LocalDate.now();

    /**
     * Builds one member as single-quoted JSON, which data turns into double quotes. The password
     * is "lion" plus the number, so member 1002 logs in with lion1002. Dates print as yyyy-MM-dd
     * through LocalDate.toString.
     */
    public static String member(String no, String name, LocalDate dob, LocalDate anniversary) {
        return "{'mem_no':'" + no + "','password':'lion" + no + "','mem_name':'" + name + "','mem_clubno':'2001',"
                + "'mem_mobile':'987650" + no + "','mem_email':'','user_type':'MEMBER','posts':[],"
                + "'mem_dob':'" + dob + "','mem_anniversary':'" + anniversary + "'}";
    }

    /** Today's people and schedule, written in leap years so that a 29 February stays one. */
    public static String data(String extra) {
        // Deepa and Asha are born today and Ravi married today; every other date is a day off.
        // That gives two birthdays and one anniversary. Only the first schedule entry spans today,
        // since the second ended yesterday. extra is spliced in just before the closing brace, so
        // a non-empty value must start with a comma.
        return ("{'district':'3233C','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
                + "'clubs':[{'club_no':'2001','club_name':'Lions Club of Riverside'}],'members':["
                + member("1005", "Deepa Nair", TODAY.withYear(1984), TODAY.minusDays(1).withYear(2000)) + ","
                + member("1001", "Asha Mehta", TODAY.withYear(1976), TODAY.plusDays(1).withYear(2000)) + ","
                + member("1002", "Ravi Shah", TODAY.minusDays(1).withYear(1980), TODAY.withYear(2004)) + "],"
                + "'schedules':[{'sch_id':'1','sch_from':'" + TODAY + "','sch_to':'" + TODAY + "','sch_desc':'Club visit'},"
                + "{'sch_id':'2','sch_from':'" + TODAY.minusDays(3) + "','sch_to':'" + TODAY.minusDays(1) + "','sch_desc':'Cabinet meeting'}]"
                + extra + "}").replace('\'', '"');
    }

    /**
     * Matches the exact class, so a subclass is not found. Fails the test when no such fragment is
     * attached to the activity's fragment manager.
     */
    public static <T extends Fragment> T page(TodayInDistrict screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Measures and lays the list out at 1080 x 20000 pixels so its rows are bound. Without a
     * layout pass, findViewHolderForAdapterPosition finds no holder and the itemView read would
     * fail.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * A list with no adapter yet counts as empty, so the waitFor conditions can be polled before
     * the data has been shown.
     */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A tab counts as selected when its label is drawn in the white colour resource.
     */
    private static boolean selected(TodayInDistrict screen, TextView tab) {
        return tab.getCurrentTextColor() == screen.getResources().getColor(R.color.white);
    }

    /** As Landing's Today tab starts it: no extras. */
    @Test
    public void todaysPagesSwitchByTabAndSwipeAndTheMenuLogsInAndOut() throws IOException {
        load(data(""));
        // setup takes the activity through create, start and resume, so its pager's fragments are
        // attached when page looks them up.
        ActivityController<TodayInDistrict> controller = Robolectric.buildActivity(TodayInDistrict.class).setup().visible();
        TodayInDistrict screen = controller.get();
        F_Birthday birthdays = page(screen, F_Birthday.class);
        F_Anniversary anniversaries = page(screen, F_Anniversary.class);
        // The test waits on both lists before counting, since a count of 0 may only mean no
        // adapter or rows yet.
        waitFor(() -> count(birthdays.recyclerView) > 0 && count(anniversaries.recyclerView) > 0);
        assertEquals(2, count(birthdays.recyclerView));
        // Asha comes first although data lists Deepa first, so rows are not in input order; each
        // name gains a "Lion " prefix.
        assertEquals("Lion Asha Mehta", text(birthdays.recyclerView, 0, R.id.textMemName));
        assertEquals("Lion Deepa Nair", text(birthdays.recyclerView, 1, R.id.textMemName));
        // The club name comes from the clubs entry matching the member's club number 2001.
        assertEquals("Lions Club of Riverside", text(birthdays.recyclerView, 1, R.id.textClubName));
        assertEquals(1, count(anniversaries.recyclerView));
        assertEquals("Lion Ravi Shah", text(anniversaries.recyclerView, 0, R.id.textMemName));
        assertTrue(selected(screen, screen.text1));

        // Page 2 holds the DG schedule, whose tab is text3.
        screen.viewpager.setCurrentItem(2);
        F_DGSchedule schedule = page(screen, F_DGSchedule.class);
        waitFor(() -> count(schedule.recyclerView) > 0);
        assertEquals(1, count(schedule.recyclerView));
        assertEquals("Club visit", text(schedule.recyclerView, 0, R.id.textDesc));
        assertTrue(selected(screen, screen.text3));
        assertFalse(selected(screen, screen.text1));
        // Clicking tab2 moves the pager to page 1 and hands the white label from text3 to text2.
        screen.tab2.performClick();
        assertEquals(1, screen.viewpager.getCurrentItem());
        assertTrue(selected(screen, screen.text2));
        assertFalse(selected(screen, screen.text3));

        // Logged out, the menu offers Login, which opens the connect login for a result.
        assertTrue(screen.optionsMenu.findItem(R.id.action_login).isVisible());
        assertFalse(screen.optionsMenu.findItem(R.id.action_logout).isVisible());
        shadowOf(screen).clickMenuItem(R.id.action_login);
        // Login is started for a result, so the test reads its intent here and later hands the
        // result back itself.
        Intent loginIntent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertEquals("other", loginIntent.getStringExtra("from"));

        // The login runs as its own activity on the intent the Today screen built; member 1002
        // with password lion1002 is Ravi from data.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((TextView) login.findViewById(R.id.edtMemberNumber)).setText("1002");
        ((TextView) login.findViewById(R.id.edtMemberPassword)).setText("lion1002");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not pass results between the two activities by itself. receiveResult
        // delivers the login's result code and intent to the Today screen, which then swaps Login
        // for Logout in the menu.
        shadowOf(screen).receiveResult(loginIntent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertFalse(screen.optionsMenu.findItem(R.id.action_login).isVisible());
        assertTrue(screen.optionsMenu.findItem(R.id.action_logout).isVisible());
        assertTrue(Helper.getBoolValue("IS_LOGIN"));
        // The rebuilt pager starts on the first page, and its tab is the one marked.
        assertEquals(0, screen.viewpager.getCurrentItem());
        assertTrue(selected(screen, screen.text1));
        assertFalse(selected(screen, screen.text2));

        // Logout asks first; yes ends the session and opens the login afresh.
        shadowOf(screen).clickMenuItem(R.id.action_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to logout?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms. Afterwards both the Helper flag and LoginActivity's stored
        // login read false, and a fresh login screen has been started.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(Helper.getBoolValue("IS_LOGIN"));
        assertFalse(LoginActivity.myPrefs.getIsLogin());
    }
}
