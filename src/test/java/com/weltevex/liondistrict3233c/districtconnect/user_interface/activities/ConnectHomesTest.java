/*
 * Opens each role's home the way the connect sign-in does, then checks the bottom tabs, the
 * drawer's Edit button and the double back press needed to leave. home() clears the stored login,
 * seeds one member with the given post, signs in through ConnectLoginTest and builds whichever
 * activity the sign-in started. Each loop iteration in the tests therefore starts from a fresh
 * sign-in.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each role's home as the connect sign-in opens it: what the bottom tabs and the drawer's Edit start. */
public class ConnectHomesTest extends ServerTest {

    /** Signs in with the post and opens the home that the sign-in started. */
    static AppCompatActivity home(String post) throws Exception {
        // Clearing LIONS_CONNECT_KEY drops any stored login, which would otherwise send the
        // sign-in straight back to the previous home.
        RuntimeEnvironment.getApplication().getSharedPreferences("LIONS_CONNECT_KEY", Context.MODE_PRIVATE).edit().clear().commit();
        load(ConnectLoginTest.member("3233C", "member", post));
        Intent started = startedBy(ConnectLoginTest.signIn());
        // The home class is loaded by the name in the started intent and built with that same
        // intent, so its extras reach it.
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(AppCompatActivity.class),
                started).setup().get();
    }

    /** What the bottom tabs (service activity, district, today, channel) and the drawer's Edit start. */
    static String tabsAndEdit(AppCompatActivity home) {
        List<String> opened = new ArrayList<>();
        // The order matters: the expected string lists Edit first, then the four tabs.
        for (int id : new int[]{R.id.btnEdit, R.id.ll_service_activity, R.id.ll_district, R.id.ll_today, R.id.ll_youtube}) {
            // The log is cleared before each click, so the intent read afterwards is the one that
            // button started.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            home.findViewById(id).performClick();
            // Keeps the text after the last dot of the short class name, so ".Landing" becomes
            // "Landing".
            opened.add(startedBy(home).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return String.join(" ", opened);
    }

    @Test
    public void eachHomesTabsAndEditOpenTheirScreens() throws Exception {
        // The empty post at the end gives a plain member.
        String[] posts = {ConnectLoginTest.post("President", "3", "president"), ConnectLoginTest.post("Region Chairperson", "2", "rc"),
                ConnectLoginTest.post("District Governor", "1", "dg"), ConnectLoginTest.post("Diabetes", "2", "dc"), ""};
        List<String> homes = new ArrayList<>();
        for (String post : posts) {
            AppCompatActivity home = home(post);
            homes.add(home.getClass().getSimpleName());
            // All five homes must open the same five screens; the message lists the homes checked
            // so far.
            assertEquals(homes.toString(), "Edit Lions_Club_OfActivity Landing TodayInDistrict Activity_District_youtube", tabsAndEdit(home));
        }
        assertEquals("[MainActivityPres, MainActivityRC, MainActivityDG, MainActivityLevel23, MainActivityMember]", homes.toString());
    }

    @Test
    public void theFirstBackOnEachHomeAsksForASecondOneBeforeLeaving() throws Exception {
        for (String post : new String[]{ConnectLoginTest.post("President", "3", "president"), ConnectLoginTest.post("Region Chairperson", "2", "rc"),
                ConnectLoginTest.post("District Governor", "1", "dg"), ConnectLoginTest.post("Diabetes", "2", "dc"), ""}) {
            AppCompatActivity home = home(post);
            ShadowToast.reset();
            // The first back only shows the toast and keeps the home open; the second back
            // finishes it.
            home.onBackPressed();
            assertEquals(home.getClass().getSimpleName(), "Press back again to exit..", ShadowToast.getTextOfLatestToast());
            assertFalse(home.isFinishing());
            home.onBackPressed();
            assertTrue(home.isFinishing());
        }
    }
}
