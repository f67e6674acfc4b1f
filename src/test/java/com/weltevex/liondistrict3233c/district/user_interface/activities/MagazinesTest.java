/*
 * Opens the magazine list the way Landing's drawer does, through the shared Directory helpers: a
 * GlobalList with type "magazines". The tests check that active magazines come newest first and
 * that a tap opens the magazine's link in a view intent. They also check that the title search
 * ignores case and that the no-data panel shows when no magazine is active.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static com.weltevex.liondistrict3233c.district.user_interface.activities.Directory.assertStarts;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.Directory.rows;
import static com.weltevex.liondistrict3233c.district.user_interface.activities.Directory.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;

import java.util.Arrays;

public class MagazinesTest extends ServerTest {

    /** The magazines as Landing's drawer opens them, once their answer has come. */
    private GlobalList openMagazines(String data) throws Exception {
        load(data);
        Directory.signIn("1001", "lion1001");
        Intent intent = Directory.fromLandingDrawer(R.id.btnBox18);
        assertStarts(GlobalList.class, intent);
        assertEquals("magazines", intent.getStringExtra("type"));
        GlobalList magazines = launch(GlobalList.class, intent);
        // The wait ends on either rows or the no-data panel, so the same helper also serves the
        // test where no magazine is active.
        waitFor(() -> magazines.recyclerView.getAdapter().getItemCount() > 0 || magazines.textNoData.getVisibility() == View.VISIBLE);
        return magazines;
    }

    @Test
    public void theDrawerListsTheActiveMagazinesNewestFirstAndATapOpensItsLink() throws Exception {
        GlobalList magazines = openMagazines(Directory.DATA);
        // Directory.DATA has two active magazines, and the later issue must be listed first.
        assertEquals(Arrays.asList("Lions Imprints March", "Lions Imprints January"), texts(magazines.recyclerView, R.id.textName));
        // The second row is the older issue; its tap must start an ACTION_VIEW intent whose data
        // is that issue's link.
        rows(magazines.recyclerView).get(1).performClick();
        Intent link = startedBy(magazines);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://magazines.example/jan.pdf", link.getDataString());
    }

    @Test
    public void theTitleSearchIgnoresCaseAndAnEmptyQueryRestoresTheList() throws Exception {
        GlobalList magazines = openMagazines(Directory.DATA);
        waitFor(() -> magazines.searchView != null);
        // setQuery with submit false filters as the text changes; the upper-case query still
        // matches the title.
        magazines.searchView.setQuery("MARCH", false);
        assertEquals(Arrays.asList("Lions Imprints March"), texts(magazines.recyclerView, R.id.textName));
        rows(magazines.recyclerView).get(0).performClick();
        // The filtered row must open its own issue's link, not the link of the row at that
        // position in the full list.
        assertEquals("https://magazines.example/mar.pdf", startedBy(magazines).getDataString());
        magazines.searchView.setQuery("", false);
        // An empty query brings back both rows.
        assertEquals(2, rows(magazines.recyclerView).size());
    }

    @Test
    public void withoutActiveMagazinesTheNoDataPanelShows() throws Exception {
        // String.replace changes every "mag_IsActive":"1" to "0", so no magazine is active and the
        // screen must show its no-data panel with an empty adapter.
        GlobalList magazines = openMagazines(Directory.DATA.replace("\"mag_IsActive\":\"1\"", "\"mag_IsActive\":\"0\""));
        assertEquals(View.VISIBLE, magazines.textNoData.getVisibility());
        assertEquals(0, magazines.recyclerView.getAdapter().getItemCount());
    }
}
