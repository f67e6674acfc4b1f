/*
 * Checks the three-page screen of flag salutations, pledges and resources that Landing's tile
 * opens. INFO lists each kind out of id order. The expected lists put rows in ascending id and
 * drop the pledge whose is_active is "0". The second test first opens every page online, then
 * reloads data without those arrays and turns the network off. It expects the same rows, and the
 * resource link still working, on a new screen.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class FlagSalutationTest extends InfoScreenTest {

    /** DATA with two flag salutations, three pledges (one inactive) and two resources, out of order. */
    static final String INFO = DATA.substring(0, DATA.length() - 1)
            + ",\"flagsalutations\":[{\"flagsalutation_id\":\"2\",\"flagsalutation_lang\":\"Hindi\",\"flagsalutation_desc\":\"Jhanda ooncha rahe\"},"
            + "{\"flagsalutation_id\":\"1\",\"flagsalutation_lang\":\"English\",\"flagsalutation_desc\":\"I salute the flag\"}],"
            + "\"pledges\":[{\"pledge_id\":\"3\",\"pledge_title\":\"Old pledge\",\"pledge_description\":\"Retired\",\"is_active\":\"0\"},"
            + "{\"pledge_id\":\"2\",\"pledge_title\":\"Lions pledge\",\"pledge_description\":\"We serve\",\"is_active\":\"1\"},"
            + "{\"pledge_id\":\"1\",\"pledge_title\":\"National pledge\",\"pledge_description\":\"India is my country\",\"is_active\":\"1\"}],"
            + "\"resources\":[{\"resource_id\":\"2\",\"resource_title\":\"Club manual\",\"resource_link\":\"https://docs.example/manual.pdf\",\"is_active\":\"1\"},"
            + "{\"resource_id\":\"1\",\"resource_title\":\"Logo kit\",\"resource_link\":\"https://docs.example/logos.zip\",\"is_active\":\"1\"}]}";

    /**
     * Checks that the tile starts FlagSalutation, then launches it with that same intent so the
     * tile's extras reach the screen.
     */
    static FlagSalutation open() {
        Intent intent = fromLandingTile("Flag Salutation and Pledge");
        assertEquals(FlagSalutation.class.getName(), intent.getComponent().getClassName());
        return launch(FlagSalutation.class, intent);
    }

    /** The list of the page (0 flag salutation, 1 pledge, 2 resources), once it shows the rows. */
    static RecyclerView page(FlagSalutation screen, int index, int rows) {
        // The three tab buttons, in page order, so index picks both the button and the fragment.
        int[] tabs = {R.id.btnENG, R.id.btnHIN, R.id.btnGUJ};
        screen.findViewById(tabs[index]).performClick();
        FlagSalutation.SalutationPagerAdapter pages = (FlagSalutation.SalutationPagerAdapter) screen.viewpager.getAdapter();
        // Waits until the fragment's view exists and its list has exactly rows children, so a list
        // still binding is not returned.
        waitFor(() -> pages.fragments.get(index).getView() != null
                && ((RecyclerView) pages.fragments.get(index).getView().findViewById(R.id.recyclerView)).getChildCount() == rows);
        return pages.fragments.get(index).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Rows come in ascending id, so English (id 1) comes before Hindi (id 2). The pledge list
     * leaves out "Old pledge", whose is_active is "0".
     */
    static final List<String> SALUTATIONS = Arrays.asList("English", "Hindi");
    static final List<String> PLEDGES = Arrays.asList("National pledge", "Lions pledge");
    static final List<String> RESOURCES = Arrays.asList("Logo kit", "Club manual");

    @Test
    public void salutationsAndPledgesExpandAndAResourceOpensItsLink() throws Exception {
        load(INFO);
        FlagSalutation screen = open();
        assertEquals("Flag Salutation and Pledge", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        RecyclerView salutations = page(screen, 0, 2);
        assertEquals(SALUTATIONS, rows(salutations, R.id.tvFaqQue));
        TextView answer = salutations.getChildAt(0).findViewById(R.id.tvFaqAns);
        // The answer starts hidden; one tap on llViewMore shows it and a second tap hides it
        // again.
        assertFalse(shown(answer));
        salutations.getChildAt(0).findViewById(R.id.llViewMore).performClick();
        assertTrue(shown(answer));
        assertEquals("I salute the flag", answer.getText().toString().trim());
        salutations.getChildAt(0).findViewById(R.id.llViewMore).performClick();
        assertFalse(shown(answer));

        RecyclerView pledges = page(screen, 1, 2);
        assertEquals(PLEDGES, rows(pledges, R.id.tvFaqQue));
        pledges.getChildAt(1).findViewById(R.id.llViewMore).performClick();
        assertEquals("We serve", ((TextView) pledges.getChildAt(1).findViewById(R.id.tvFaqAns)).getText().toString().trim());

        RecyclerView resources = page(screen, 2, 2);
        assertEquals(RESOURCES, rows(resources, R.id.tvFaqQue));
        // Resource rows hide the expand arrow, and tapping one opens its link instead of
        // expanding.
        assertFalse(shown(resources.getChildAt(1).findViewById(R.id.imgViewMore)));
        resources.getChildAt(1).findViewById(R.id.llViewMore).performClick();
        Intent link = startedBy(screen);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Row 1 is "Club manual", id 2, so its link is manual.pdf.
        assertEquals(Uri.parse("https://docs.example/manual.pdf"), link.getData());
    }

    @Test
    public void offlineTheRowsShownBeforeComeFromTheDatabase() throws Exception {
        load(INFO);
        FlagSalutation online = open();
        // Opens every page while online so that each list has been fetched once before the network
        // goes.
        page(online, 0, 2);
        page(online, 1, 2);
        page(online, 2, 2);

        // Plain DATA has none of the three arrays, so with the network also off, any rows shown
        // must come from what the first screen kept.
        load(DATA);
        setOnline(false);
        // Passes on only the type extra of the first screen's intent.
        FlagSalutation offline = launch(FlagSalutation.class, new Intent().putExtra("type", online.getIntent().getStringExtra("type")));
        assertEquals(SALUTATIONS, rows(page(offline, 0, 2), R.id.tvFaqQue));
        assertEquals(PLEDGES, rows(page(offline, 1, 2), R.id.tvFaqQue));
        RecyclerView resources = page(offline, 2, 2);
        assertEquals(RESOURCES, rows(resources, R.id.tvFaqQue));
        resources.getChildAt(0).findViewById(R.id.llViewMore).performClick();
        // Row 0 offline is "Logo kit", id 1, so its link is logos.zip.
        assertEquals(Uri.parse("https://docs.example/logos.zip"), startedBy(offline).getData());
    }
}
