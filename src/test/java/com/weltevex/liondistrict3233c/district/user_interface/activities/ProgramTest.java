/*
 * Checks the programs list screen against programs appended to the shared DATA JSON. It checks
 * which programs a landing tile or drawer button shows, in what order, and how a row's read-more
 * toggle swaps the short and full descriptions. Each test loads its data, takes the intent the
 * entry point would fire, asserts that intent's "type" extra, and then launches Program with it.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;

import org.junit.Test;

import java.util.Arrays;

public class ProgramTest extends InfoScreenTest {

    /**
     * Builds one program object by plain concatenation, so the values go in unescaped and must not
     * hold a double quote. The description is the name plus a fixed suffix, which is the text the
     * expanded row is expected to show.
     */
    private static String program(String id, String type, String year, String date, String name) {
        return "{\"prog_id\":\"" + id + "\",\"prog_type\":\"" + type + "\",\"prog_yearid\":\"" + year + "\",\"prog_date\":\"" + date
                + "\",\"prog_name\":\"" + name + "\",\"prog_desc\":\"" + name + " brings the clubs together.\",\"prog_photo\":\"\"}";
    }

    /** DATA (year 7) with two DG programs of this year out of date order, one of last year and an IP one. */
    private static final String PROGRAMS = DATA.substring(0, DATA.length() - 1) + ",\"programs\":["
            + program("1", "DG", "7", "2026-09-10", "Vision camp") + ","
            + program("2", "DG", "7", "2026-08-01", "Tree plantation") + ","
            + program("3", "DG", "6", "2025-08-01", "Last year's walk") + ","
            + program("4", "IP", "7", "2026-07-15", "Global service week") + "]}";

    @Test
    public void governorsProgramsOfThisYearByDateReadMoreAndLess() throws Exception {
        // Only ids 1 and 2 are DG programs of year 7. Id 3 belongs to year 6 and id 4 is IP, so
        // neither should appear.
        load(PROGRAMS);
        Intent intent = fromLandingTile("Governor's Programs");
        assertEquals("DG", intent.getStringExtra("type"));
        Program screen = launch(Program.class, intent);
        assertEquals("Governor's Programs", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        // The rows come out by date even though the data lists them the other way round:
        // 2026-08-01 "Tree plantation" comes before 2026-09-10 "Vision camp".
        assertEquals(Arrays.asList("Tree plantation", "Vision camp"), rows(list, R.id.textName));

        // After sorting, row 0 is "Tree plantation", whose description is checked below.
        View row = list.getChildAt(0);
        // The first tap expands the row: the label turns to "Read Less", the full text shows and
        // the short text hides.
        row.findViewById(R.id.ll_main_read).performClick();
        assertEquals("Read Less", rows(list, R.id.textDescReadMore).get(0));
        assertTrue(shown(row.findViewById(R.id.textDescFull)));
        assertFalse(shown(row.findViewById(R.id.textDesc)));
        assertEquals("Tree plantation brings the clubs together.", ((TextView) row.findViewById(R.id.textDescFull)).getText().toString());
        // A second tap on the same view reverses every change, so the toggle keeps no other state.
        row.findViewById(R.id.ll_main_read).performClick();
        assertEquals("Read More", rows(list, R.id.textDescReadMore).get(0));
        assertFalse(shown(row.findViewById(R.id.textDescFull)));
        assertTrue(shown(row.findViewById(R.id.textDesc)));
    }

    @Test
    public void presidentsProgramsFromTheDrawerWithNoneThisYearShowTheServersMessage() throws Exception {
        // Dropping DATA's last character removes its closing brace, so the programs array can be
        // appended inside the same object. This only works while DATA ends with "}". The only
        // program here is an IP program of year 6, so nothing matches this year.
        load(DATA.substring(0, DATA.length() - 1) + ",\"programs\":[" + program("4", "IP", "6", "2025-07-15", "Old week") + "]}");
        // The btnBox16 drawer entry is expected to fire an intent typed "IP".
        Intent intent = fromDrawer(R.id.btnBox16);
        assertEquals("IP", intent.getStringExtra("type"));
        Program screen = launch(Program.class, intent);
        assertEquals("International President's Programs", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // The test waits on the no-data button rather than the child count, because a count of 0
        // already holds before loading finishes.
        waitFor(() -> shown(screen.findViewById(R.id.btnNoData)));
        assertEquals("No programs found.", ((TextView) screen.findViewById(R.id.text_no_data)).getText().toString());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildCount());
    }
}
