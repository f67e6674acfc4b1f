/*
 * Tests the past district governors screen on the governor data, opened either from the grid's
 * fourth tile or from the drawer through the GovernorScreens helpers. The first test checks the
 * order and columns of the roll and that a profile tap opens ListDetail scrolled to the same
 * governor. The second checks that the toolbar search matches club, slogan or year text in any
 * case and that clearing the query restores the full roll.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class PdgTest extends GovernorScreens {

    /** The server answers the roll newest term first, the serving DG leading; the app shows the past ones oldest first. */
    @Test
    public void pastGovernorsAreListedOldestFirstAndOpenTheirDetails() throws Exception {
        signedIn(GOVERNORS);
        // Position 3 is the "Past District Governors" tile in the grid order that LandingTest
        // checks.
        PDG pdg = fromTile(3, PDG.class);
        RecyclerView list = pdg.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("Past District Governor", text(pdg.getToolbar(), R.id.toolbar_title));
        assertEquals(Arrays.asList("Lion Joseph Thomas", "Lion Meena Pillai", "Lion Sunil Nair"), column(list, R.id.textMemName));
        // The year column rises from the first row to the last, which confirms the oldest-first
        // order.
        assertEquals(Arrays.asList("2010 - 2011", "2019 - 2020", "2025 - 2026"), column(list, R.id.textYear));
        assertEquals(Arrays.asList("Lions for literacy", "Hands that help", "Kindness in action"), column(list, R.id.textRegionName));
        // The no-data button stays hidden once rows exist.
        assertEquals(View.GONE, pdg.findViewById(R.id.btnNoData).getVisibility());

        // The profile button of the middle row must start a detail intent marked "pdg".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnProfile).performClick();
        Intent intent = startedBy(pdg);
        assertEquals("pdg", intent.getStringExtra("from"));
        ListDetail detail = opened(pdg, ListDetail.class);
        RecyclerView cards = detail.idRecyclerViewHorizontalList;
        // The detail's horizontal list must settle on position 1, the same governor as the tapped
        // row.
        waitFor(() -> ((LinearLayoutManager) cards.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 1);
        assertEquals("Lion Meena Pillai", text(cards.findViewHolderForAdapterPosition(1).itemView, R.id.textMemName));
        // The card shows the mobile number of that same governor.
        assertEquals("9876511105", text(cards.findViewHolderForAdapterPosition(1).itemView, R.id.textMoNo));
    }

    @Test
    public void searchNarrowsByNameClubSloganOrYearAndClearingRestoresTheList() throws Exception {
        signedIn(GOVERNORS);
        PDG pdg = fromDrawer(R.id.btnBox3, PDG.class);
        RecyclerView list = pdg.findViewById(R.id.recyclerView);
        // All three governors must be loaded before any query is typed.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        MenuItem search = pdg.getToolbar().getMenu().findItem(R.id.search);
        search.expandActionView();
        SearchView query = (SearchView) search.getActionView();

        // The upper-case club name matches two governors' rows, so the search ignores case and
        // covers the club.
        query.setQuery("HILLVIEW", false);
        assertEquals(Arrays.asList("Lion Meena Pillai", "Lion Sunil Nair"), column(list, R.id.textMemName));
        // A word from one governor's slogan keeps only that governor.
        query.setQuery("literacy", false);
        assertEquals(Collections.singletonList("Lion Joseph Thomas"), column(list, R.id.textMemName));
        // A year keeps only the governor of that term.
        query.setQuery("2025", false);
        assertEquals(Collections.singletonList("Lion Sunil Nair"), column(list, R.id.textMemName));
        // A name that is not on the past-governor roll leaves no rows.
        query.setQuery("kiran", false);
        assertEquals(0, list.getAdapter().getItemCount());
        query.setQuery("meena", false);
        // idle lets the filtered rows be laid out before the holder is looked up.
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnProfile).performClick();
        // The "pos" extra is 0, the row's position in the filtered list.
        assertEquals(0, startedBy(pdg).getIntExtra("pos", -1));
        ListDetail detail = opened(pdg, ListDetail.class);
        idle();
        // The detail's first card shows the filtered governor, so the detail lists the filtered
        // governors and not the full roll.
        assertEquals("Lion Meena Pillai", text(detail.idRecyclerViewHorizontalList.getChildAt(0), R.id.textMemName));

        // An empty query brings back all three in their original order.
        query.setQuery("", false);
        assertEquals(Arrays.asList("Lion Joseph Thomas", "Lion Meena Pillai", "Lion Sunil Nair"), column(list, R.id.textMemName));
    }
}
