/*
 * Shared fixtures for the directory tests, such as ClubTest. DATA is the JSON data set, built
 * partly with member. The static helpers sign a member in directly through WebServiceHelper, tap
 * Landing's grid or drawer and return the started intent without taking it off the queue, and read
 * the rows of a RecyclerView after forcing a layout. The class is final with a private
 * constructor, so only its statics are used.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the directory tests: signing in, Landing's grid and drawer, and reading list rows. */
final class Directory {

    /** Three clubs (one Leo), four members, three magazines (one withdrawn). */
    static final String DATA = "{\"district\":\"3233C\",\"youtube_channel\":\"UCdistrict\","
            + "\"year\":{\"year_id\":\"7\",\"year_name\":\"2026-2027\"},"
            + "\"clubs\":[{\"club_id\":\"1\",\"club_no\":\"2001\",\"club_name\":\"Lions Club of Riverside\",\"zone_id\":\"1\",\"region_id\":\"1\"},"
            + "{\"club_id\":\"2\",\"club_no\":\"2002\",\"club_name\":\"Lions Club of Hillview\",\"zone_id\":\"2\",\"region_id\":\"1\"},"
            + "{\"club_id\":\"3\",\"club_no\":\"3001\",\"club_name\":\"Leo Club of Riverside\",\"zone_id\":\"1\",\"region_id\":\"1\",\"club_type\":\"Leo\"}],"
            + "\"cities\":[{\"city_id\":\"1\",\"city_name\":\"Riverside\"}],"
            + "\"members\":[" + member("1003", "Kiran Das", "2001", "9876500003", "kiran@example.org", "Member", "")
            + "," + member("1002", "Ravi Shah", "2002", "9876500002", "", "Member", "")
            + "," + member("1001", "Asha Mehta", "2001", "9876500001", "asha@example.org", "Charter Member", "MJF")
            + "," + member("1004", "Neha Joshi", "3001", "9876500004", "neha@example.org", "Member", "") + "],"
            + "\"magazines\":[{\"mag_id\":\"1\",\"mag_title\":\"Lions Imprints January\",\"mag_magLink\":\"https://magazines.example/jan.pdf\",\"mag_date\":\"2027-01-05\",\"mag_IsActive\":\"1\"},"
            + "{\"mag_id\":\"2\",\"mag_title\":\"Lions Imprints March\",\"mag_magLink\":\"https://magazines.example/mar.pdf\",\"mag_date\":\"2027-03-05\",\"mag_IsActive\":\"1\"},"
            + "{\"mag_id\":\"3\",\"mag_title\":\"Draft issue\",\"mag_magLink\":\"https://magazines.example/draft.pdf\",\"mag_date\":\"2027-04-01\",\"mag_IsActive\":\"0\"}]}";

    /**
     * Builds one member record. mem_id and mem_no both take no, and the password is "lion"
     * followed by no, so 1001 gets "lion1001", the password the tests sign in with. Blood group,
     * city, birth date, join date and occupation are the same for every member, and mjf fills
     * con_mainlevel.
     */
    private static String member(String no, String name, String club, String mobile, String email, String type, String mjf) {
        return "{\"mem_id\":\"" + no + "\",\"mem_no\":\"" + no + "\",\"password\":\"lion" + no + "\",\"mem_name\":\"" + name
                + "\",\"mem_clubno\":\"" + club + "\",\"mem_mobile\":\"" + mobile + "\",\"mem_email\":\"" + email
                + "\",\"mem_bloodgroup\":\"B+\",\"mem_cityid\":\"1\",\"mem_photo\":\"\",\"mem_type\":\"" + type
                + "\",\"con_mainlevel\":\"" + mjf + "\",\"mem_dob\":\"1975-03-12\",\"mem_joindate\":\"2001-07-01\","
                + "\"mem_occupation\":\"Architect\",\"user_type\":\"member\",\"posts\":[]}";
    }

    private Directory() {
    }

    /** Signs the member in at the server and keeps the session as the login screen does. */
    static void signIn(String memberNo, String password) throws IOException {
        // execute runs the login synchronously, so the token is stored before the caller goes on.
        // A failed call throws IOException, and a null body throws NullPointerException.
        String token = WebServiceHelper.memLogin(memberNo, password).execute().body().getEraTkn();
        Helper.setStringValue("era_tkn", token);
        Helper.setStringValue("mem_no", memberNo);
        Helper.setBoolValue("IS_LOGIN", true);
    }

    /** Taps Landing's grid item at the position and returns what it started. */
    static Intent fromLandingGrid(int position) {
        // Each call builds a fresh Landing and takes it through setup, so there is no earlier tap
        // in its queue.
        Landing landing = Robolectric.buildActivity(Landing.class).setup().get();
        RecyclerView grid = landing.findViewById(R.id.recyclerView);
        // Only positions that have been laid out have a view holder, so the grid scrolls first,
        // and the looper is idled so the scroll is laid out before the lookup.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_landing_main).performClick();
        // peekNextStartedActivity leaves the intent on the queue, unlike getNextStartedActivity.
        return shadowOf(landing).peekNextStartedActivity();
    }

    /** Taps the entry of Landing's drawer and returns what it started. */
    static Intent fromLandingDrawer(int entryId) {
        Landing landing = Robolectric.buildActivity(Landing.class).setup().get();
        landing.findViewById(R.id.navigation_drawer).findViewById(entryId).performClick();
        return shadowOf(landing).peekNextStartedActivity();
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        // Compares only the target class name; checking the extras is left to the caller.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The rows that the list shows now, laid out in a tall window. */
    static List<View> rows(RecyclerView list) {
        // Measures exactly 1080 by 10000 pixels so every row is laid out and gets a view holder; a
        // row outside that window would make findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The text of the view with the id in each row. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((android.widget.TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
