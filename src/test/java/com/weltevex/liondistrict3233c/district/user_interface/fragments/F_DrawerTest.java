/*
 * Tests the drawer of the Landing screen. For a signed-in member, each drawer entry is clicked in
 * turn and must start the expected activity with the expected "type" extra. The language entry
 * must pass isFromSetting. In guest mode, the member entries are hidden and a login entry leads to
 * LoginActivity. The header must join the member's award title, the club's title and the name.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.user_interface.activities.ActivityYoutube;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Activity_Gallery;
import com.weltevex.liondistrict3233c.district.user_interface.activities.BloodGroupActivity;
import com.weltevex.liondistrict3233c.district.user_interface.activities.ChangePass;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Club;
import com.weltevex.liondistrict3233c.district.user_interface.activities.DG_IPDG;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Edit;
import com.weltevex.liondistrict3233c.district.user_interface.activities.FlagSalutation;
import com.weltevex.liondistrict3233c.district.user_interface.activities.GlobalList;
import com.weltevex.liondistrict3233c.district.user_interface.activities.GuidingLion;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Landing;
import com.weltevex.liondistrict3233c.district.user_interface.activities.LandingTest;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Language;
import com.weltevex.liondistrict3233c.district.user_interface.activities.PDG;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Program;
import com.weltevex.liondistrict3233c.district.user_interface.activities.ScheduleGovernor;
import com.weltevex.liondistrict3233c.district.user_interface.activities.VDG;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;

import org.junit.Test;

import java.io.IOException;

public class F_DrawerTest extends ServerTest {

    /**
     * Reads the name shown in the drawer header. Two tests use it, one of them inside a waitFor.
     */
    private static String header(Landing landing) {
        return ((TextView) landing.findViewById(R.id.userName)).getText().toString();
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws IOException {
        LandingTest.signIn("1001", "lion1001");
        Landing landing = launch(Landing.class);
        // Each row holds a view id, the activity class it must start, and the expected "type"
        // extra. A null extra means the intent must carry no type, because getStringExtra returns
        // null for an absent extra.
        Object[][] expected = {
                {R.id.btnBox0, DG_IPDG.class, "dg"}, {R.id.btnBox1, DG_IPDG.class, "ipdg"}, {R.id.btnBox2, VDG.class, "vdg"},
                {R.id.btnBox3, PDG.class, "pdg"}, {R.id.btnBox4, GlobalList.class, "core"},
                {R.id.btnBox5, GlobalList.class, "micro"}, {R.id.btnBox6, GlobalList.class, "dc"},
                {R.id.btnBox7, GlobalList.class, "rc"}, {R.id.btnBox8, GlobalList.class, "zc"},
                {R.id.btnBox9, Club.class, "clubs"}, {R.id.btnBox10, GlobalList.class, "president"},
                {R.id.btnBox11, GlobalList.class, "secretary"}, {R.id.btnBox12, GlobalList.class, "treasurer"},
                {R.id.btnBox13, GlobalList.class, "mjf"}, {R.id.btnBox15, FlagSalutation.class, "flag_salutation"},
                {R.id.btnBox16, Program.class, "IP"}, {R.id.btnBox17, Program.class, "DG"},
                {R.id.btnBox18, GlobalList.class, "magazines"}, {R.id.btnBox19, ScheduleGovernor.class, "schedule"},
                {R.id.btnBox20, Activity_Gallery.class, null}, {R.id.btnBox21, GlobalList.class, "fromGAT"},
                {R.id.btnBox22, GlobalList.class, "district_leodistrict"}, {R.id.btnBox23, BloodGroupActivity.class, null},
                {R.id.btnBox24, GuidingLion.class, "Guiding Lion"}, {R.id.btnBox25, ActivityYoutube.class, null},
                {R.id.rax, GlobalList.class, "ras"}, {R.id.btn_ded, GlobalList.class, "ded"},
                {R.id.btnChangePass, ChangePass.class, null}, {R.id.btnEdit, Edit.class, null}};
        for (Object[] entry : expected) {
            // The view's resource name serves as the assertion message, so a failure names the
            // drawer entry that went wrong.
            String name = landing.getResources().getResourceEntryName((Integer) entry[0]);
            landing.findViewById((Integer) entry[0]).performClick();
            waitFor(() -> true);
            // getNextStartedActivity takes the oldest started intent off the queue. Each click's
            // intent is therefore checked in click order, as long as each click starts exactly one
            // activity.
            Intent started = shadowOf(landing).getNextStartedActivity();
            assertEquals(name, ((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            assertEquals(name, entry[2], started.getStringExtra("type"));
        }
        // The language entry is checked apart from the table because it is judged by a boolean
        // extra, not by "type".
        landing.findViewById(R.id.btnLanguage).performClick();
        Intent language = shadowOf(landing).getNextStartedActivity();
        assertEquals(Language.class.getName(), language.getComponent().getClassName());
        // With a default of false, this fails both when the extra is missing and when it is false.
        assertTrue(language.getBooleanExtra("isFromSetting", false));
    }

    @Test
    public void aGuestIsOfferedLoginInsteadOfTheMemberEntries() {
        // The guest flag is set before launch, so the screen starts out in guest mode.
        Helper.setBoolValue("IS_GUEST_LOGIN", true);
        Landing landing = launch(Landing.class);
        assertEquals("Welcome Guest", header(landing));
        // In guest mode, change password, logout and edit must all be GONE, not just invisible.
        for (int id : new int[]{R.id.btnChangePass, R.id.btnLogout, R.id.btnEdit}) {
            assertEquals(View.GONE, landing.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, landing.findViewById(R.id.btnLogin).getVisibility());
        landing.findViewById(R.id.btnLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerShowsTheMemberWithTheTitlesOfTheClubAndAward() throws IOException {
        // Adds an MJF award to Ravi Shah's record and renames the Hillview club to a Lioness club.
        // The header for member 1002 must then read award, club title, name: "MJF Lioness Ravi
        // Shah".
        load(DATA.replace("\"mem_name\":\"Ravi Shah\",", "\"mem_name\":\"Ravi Shah\",\"con_mainlevel\":\"MJF\",")
                .replace("Lions Club of Hillview", "Lioness Club of Hillview"));
        LandingTest.signIn("1002", "lion1002");
        Landing landing = launch(Landing.class);
        // The check is a waitFor rather than an assertion, so the header may be filled in after
        // the launch returns.
        waitFor(() -> header(landing).equals("MJF Lioness Ravi Shah"));
    }
}
