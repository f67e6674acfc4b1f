/*
 * Tests the club's Members list in the President and Member homes against the ClubMembers fixture:
 * its rows ordered by name, removal after a confirm dialog, search, and the toolbar title. A
 * removal goes from the row's delete control through the confirm dialog to the server; the answer
 * arrives as a SweetAlertDialog, and stored() shows whether the server record still exists. A
 * President's rows show the edit and delete controls, while a Member's rows hide them. The search
 * field comes from the toolbar's menu and filters the names the list shows.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.drawer;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.list;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.names;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.row;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.stored;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ClubMembers.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Member.MainActivityMember;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The club's members from the role homes' Members entry (members/getallmember), their search and removal (members/remove). */
public class MembersFragmentTest extends ServerTest {

    /**
     * The names as the list shows them; Kiran's has the MJF prefix.
     */
    private static final String ASHA = "Lion Asha Mehta", BINA = "Lion Bina Das", KIRAN = "MJF Lion Kiran Rao";

    @Before
    public void resetConnect() throws Exception {
        ConnectSession.reset();
        // A fresh fixture per test, since removals delete server records.
        load(ClubMembers.DATA);
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** A President's Members list (drawer entry 1), once it has arrived. */
    public static RecyclerView presidentsList(MainActivityPres home) {
        // The title is checked before waiting, so a drawer entry other than Members fails at once
        // instead of timing out.
        drawer(home, 1);
        assertEquals("Members", home.tvToolbarTitle.getText().toString());
        waitFor(() -> names(list(home)).size() > 0);
        return list(home);
    }

    private static AlertDialog confirmDelete(RecyclerView list, int position) {
        // The confirm wording is checked here; callers choose the positive or negative button.
        row(list, position).findViewById(R.id.llDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want Delete?", text(confirm.getWindow().getDecorView(), android.R.id.message));
        return confirm;
    }

    private static String sweetAlert() {
        // Unlike message() in ClubOfficerScreens, this waits only for a SweetAlertDialog to be the
        // latest dialog, not for it to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    @Test
    public void aPresidentSeesTheClubsMembersByNameAndRemovesOneAfterConfirming() throws Exception {
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        RecyclerView list = presidentsList(home);
        assertEquals(Arrays.asList(ASHA, BINA, KIRAN), names(list));
        // Row 1 is Bina, member 1004, who joined 15-01-2021; her removal deletes record 1004 from
        // the server.
        assertEquals("15-01-2021", text(row(list, 1), R.id.tvMemberJoinDate));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.llEdit).getVisibility());

        confirmDelete(list, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Member removed successfully.", sweetAlert());
        assertEquals(Arrays.asList(ASHA, KIRAN), names(list));
        assertNull(stored(server, "1004"));
    }

    /** The texts in the view that a person can see: shown, not empty, in a size and colour that show. */
    private static List<String> seen(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its children, so the walk stops there instead of
        // descending.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A text counts only if it is non-empty, has a positive size and has a colour with
            // non-zero alpha; for example, fully transparent text is left out.
            if (text.length() > 0 && text.getTextSize() > 0 && Color.alpha(text.getCurrentTextColor()) > 0) texts.add(text.getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(seen(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void theHomesToolbarShowsOneTitle() throws Exception {
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        // Before any entry is opened, the toolbar shows exactly one text a person can see.
        assertEquals(1, seen(home.toolbar).size());
        presidentsList(home);
        // After Members is opened, "Members" must be seen once, not once per title view.
        assertEquals(1, Collections.frequency(seen(home.toolbar), "Members"));
    }

    @Test
    public void aCancelledOrRefusedRemovalKeepsTheMember() throws Exception {
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        RecyclerView list = presidentsList(home);

        confirmDelete(list, 2).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A cancel sends nothing that can be waited for, so half a second of real time passes
        // before the list and record 1003 are checked.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(Arrays.asList(ASHA, BINA, KIRAN), names(list));
        assertNotNull(stored(server, "1003"));

        // Kiran moved to another club meanwhile: the server refuses and the row stays.
        stored(server, "1003").addProperty("mem_clubno", "2002");
        // The server refuses because record 1003's club is now 2002, and the row stays in the
        // list.
        confirmDelete(list, 2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("You can remove only the members of your club.", sweetAlert());
        assertEquals(Arrays.asList(ASHA, BINA, KIRAN), names(list));
    }

    @Test
    public void aMemberSearchesTheListByAnyPartOfTheNameAndCannotEditOrRemove() throws Exception {
        signIn("1004", "lion1004", "MEMBER");
        MainActivityMember home = home(MainActivityMember.class);
        drawer(home, 3);
        waitFor(() -> names(list(home)).size() > 0);
        RecyclerView list = list(home);
        assertEquals(Arrays.asList(ASHA, BINA, KIRAN), names(list));
        // For a Member, the edit and delete controls of the row are hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.llEdit).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.llDelete).getVisibility());

        SearchView search = searchView(home);
        // "RA" matches only "MJF Lion Kiran Rao", in both "Kiran" and "Rao", so the match ignores
        // case and finds any part of the name.
        search.setQuery("RA", false);
        waitFor(() -> names(list).size() == 1);
        assertEquals(Arrays.asList(KIRAN), names(list));
        // "mjf" matches the prefix shown before Kiran's name.
        search.setQuery("mjf", false);
        waitFor(() -> names(list).size() == 1);
        search.setQuery("nobody", false);
        waitFor(() -> names(list).isEmpty());
        // An empty query restores all three names in their first order.
        search.setQuery("", false);
        waitFor(() -> names(list).size() == 3);
        assertEquals(Arrays.asList(ASHA, BINA, KIRAN), names(list));
    }

    /** The search field of the toolbar's menu. */
    private static SearchView searchView(Activity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The search item only exists once the toolbar's menu has been built, so the test waits
        // for it.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        assertTrue(search != null);
        return search;
    }
}
