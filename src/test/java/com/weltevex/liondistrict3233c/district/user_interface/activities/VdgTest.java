/*
 * Tests the vice district governor list and the detail screen it opens. The first test signs in
 * with the governors' data and checks the list's title, names, clubs and region label. It then
 * taps the second row's profile button and follows the started intent into the detail screen,
 * whose horizontal cards must start at the tapped member and swipe back to the first. The second
 * test changes the post type in the data so no vice governor remains, and expects an empty list
 * with the no-data panel.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;

import org.junit.Test;

import java.util.Arrays;

public class VdgTest extends GovernorScreens {

    @Test
    public void viceGovernorsListOpensTheTappedOnesDetailsAndSwipesToTheOther() throws Exception {
        signedIn(GOVERNORS);
        VDG vdg = fromTile(2, VDG.class);
        RecyclerView list = vdg.findViewById(R.id.recyclerView);
        // The assertions below read the rows, so they run only once the adapter holds both
        // members.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Vice District Governor", text(vdg.getToolbar(), R.id.toolbar_title));
        assertEquals(Arrays.asList("Lion Arun Das", "Lion Leela Iyer"), column(list, R.id.textMemName));
        assertEquals(Arrays.asList("Lions Club of Hillview", "Lions Club of Riverside"), column(list, R.id.textClubName));
        assertEquals("Vice District Governor", text(list.getChildAt(0), R.id.textRegionName));

        // Position 1 is the second member, so the detail screen is expected to open on card 1
        // (Lion Leela Iyer), with "from" set to "vdg".
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnProfile).performClick();
        Intent intent = startedBy(vdg);
        assertEquals("vdg", intent.getStringExtra("from"));
        ListDetail detail = opened(vdg, ListDetail.class);
        RecyclerView cards = detail.idRecyclerViewHorizontalList;
        // Waits until card 1 is fully visible, which shows the detail screen scrolled itself to
        // the member that was tapped.
        waitFor(() -> ((LinearLayoutManager) cards.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 1);
        assertEquals("Vice District Governor", text(detail.getToolbar(), R.id.toolbar_title));
        View shown = cards.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Lion Leela Iyer", text(shown, R.id.textMemName));
        assertEquals("1103", text(shown, R.id.textMemNo));
        assertEquals("05-03-2001", text(shown, R.id.textSince));
        assertEquals("leela@example.org", text(shown, R.id.textEmail));

        // Scrolling left by the list's full width moves exactly one card back, from position 1 to
        // 0; idle() lets the scroll settle before the position is read.
        cards.scrollBy(-cards.getWidth(), 0);
        idle();
        assertEquals(0, ((LinearLayoutManager) cards.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals("Lion Arun Das", text(cards.findViewHolderForAdapterPosition(0).itemView, R.id.textMemName));
    }

    @Test
    public void withoutViceGovernorsTheNoDataPanelShows() throws Exception {
        // String.replace changes every "vdg" post type to "dc", so no member qualifies. This test
        // reaches the screen through the drawer entry instead of a tile.
        signedIn(GOVERNORS.replace("\"post_type\":\"vdg\"", "\"post_type\":\"dc\""));
        VDG vdg = fromDrawer(R.id.btnBox2, VDG.class);
        waitFor(() -> vdg.findViewById(R.id.btnNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) vdg.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("No data available", text(vdg.findViewById(R.id.btnNoData), R.id.text_no_data));
    }
}
