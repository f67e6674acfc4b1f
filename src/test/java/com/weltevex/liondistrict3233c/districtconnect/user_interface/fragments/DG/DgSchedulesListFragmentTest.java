/*
 * Drives the DG home's Governor Schedule screen against the test server and checks the rows it
 * lists, the add form's checks, an edit and a delete. openSchedules loads two schedules, opens
 * MainActivityDG, picks the drawer item and waits until both rows are bound. Each test then drives
 * AddEditSchedules from the list, dismisses the result alert with ok() and hands the form back
 * with returnFrom so the list reloads. ConnectSession is reset around every test so no session
 * carries over.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.alertMessage;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.alertShowing;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.count;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.data;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.note;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.ok;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.pickDate;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.returnFrom;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.row;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.rows;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.started;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.tapDrawer;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.text;
import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.OfficeScreens;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditSchedules;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/** The governor's schedule from the DG home: the list by date, adding with the form's checks, editing and deleting. */
public class DgSchedulesListFragmentTest extends ServerTest {

    /**
     * Two schedules seeded out of date order, with id 1 in September ahead of id 2 in August, so
     * the list's order shows it sorts by start date; the server sends yyyy-MM-dd and the rows show
     * dd-MM-yyyy.
     */
    private static final String SCHEDULES = "\"schedules\":["
            + "{\"sch_id\":\"1\",\"sch_from\":\"2026-09-01\",\"sch_to\":\"2026-09-02\",\"sch_desc\":\"Region One visit\"},"
            + "{\"sch_id\":\"2\",\"sch_from\":\"2026-08-15\",\"sch_to\":\"2026-08-15\",\"sch_desc\":\"Flag hoisting\"}]";

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /**
     * The list fills only after its fetch returns, so this waits for both seeded rows before
     * handing the fragment to a test.
     */
    private static DgSchedulesListFragment openSchedules() throws IOException {
        load(data(SCHEDULES));
        MainActivityDG home = OfficeScreens.home("1003", "PORT", "1", MainActivityDG.class);
        tapDrawer(home, "Governor Schedule");
        DgSchedulesListFragment schedules = home.schedulesFragment;
        waitFor(() -> count(schedules.recyclerView) == 2);
        return schedules;
    }

    /**
     * Clicks Save and waits for the alert that the server's reply raises, returning its text; the
     * caller must still dismiss it with ok().
     */
    private static String save(AddEditSchedules form) {
        form.findViewById(R.id.btnSave).performClick();
        waitFor(OfficeScreens::alertShowing);
        return alertMessage();
    }

    @Test
    public void anAddedScheduleIsListedInDateOrder() throws IOException {
        DgSchedulesListFragment schedules = openSchedules();
        // Flag hoisting (15-08) comes before Region One visit (01-09), the reverse of the seed
        // order.
        assertEquals(Arrays.asList("15-08-2026", "01-09-2026"), rows(schedules.recyclerView, R.id.tvFromDate));
        assertEquals(Arrays.asList("15-08-2026", "02-09-2026"), rows(schedules.recyclerView, R.id.tvToDate));
        assertEquals(Arrays.asList("Flag hoisting", "Region One visit"), rows(schedules.recyclerView, R.id.tvDesc));

        schedules.addButton.performClick();
        AddEditSchedules form = started(schedules.getActivity(), 21, AddEditSchedules.class);
        // Months are zero-based here: month 7 with day 20 shows as 20-08-2026, as the next
        // assertion checks.
        pickDate(form, R.id.edtFromDate, 2026, 7, 20);
        pickDate(form, R.id.edtToDate, 2026, 7, 22);
        assertEquals("20-08-2026", text(form, R.id.edtFromDate));
        assertEquals("22-08-2026", text(form, R.id.edtToDate));
        type(form, R.id.edtDesc, "Zone A meetings");
        assertEquals("Schedule added successfully.", save(form));
        ok();
        assertTrue(form.isFinishing());
        // Hands the finished form's result back to the home; the fragment reloads on it, which is
        // why a third row appears.
        returnFrom(schedules.getActivity(), form);

        waitFor(() -> count(schedules.recyclerView) == 3);
        // The new schedule (20-08 to 22-08) sorts between the August and September ones.
        assertEquals(Arrays.asList("Flag hoisting", "Zone A meetings", "Region One visit"), rows(schedules.recyclerView, R.id.tvDesc));
        assertEquals(Arrays.asList("15-08-2026", "22-08-2026", "02-09-2026"), rows(schedules.recyclerView, R.id.tvToDate));
    }

    @Test
    public void theFormAsksForEachDateAndTheDescriptionAndTheServerRefusesAnEndBeforeTheStart() throws IOException {
        DgSchedulesListFragment schedules = openSchedules();
        schedules.addButton.performClick();
        AddEditSchedules form = started(schedules.getActivity(), 21, AddEditSchedules.class);
        // The form checks one field per tap, in the order from date, to date, description, and
        // shows a toast for the first one missing.
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Please select Schedule From Date", ShadowToast.getTextOfLatestToast());
        pickDate(form, R.id.edtFromDate, 2026, 9, 10);
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Please select Schedule To Date", ShadowToast.getTextOfLatestToast());
        // Month 9 is October, so this makes the end (8 Oct) fall before the start (10 Oct); the
        // form itself lets this through.
        pickDate(form, R.id.edtToDate, 2026, 9, 8);
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Please enter Description", ShadowToast.getTextOfLatestToast());
        // The local checks stopped every save before any request, so no alert has appeared yet.
        assertFalse(alertShowing());

        type(form, R.id.edtDesc, "Cabinet meeting");
        assertEquals("The schedule cannot end before it starts.", save(form));
        ok();
        // On the server's refusal the form stays open for correction.
        assertFalse(form.isFinishing());
        // The server still holds only the two seeded schedules, so the refused one was never
        // stored.
        assertEquals(2, OfficeScreens.get("schedules/retrive").getAsJsonArray("data").size());
    }

    @Test
    public void editingChangesTheRowAndDeleteRemovesIt() throws IOException {
        DgSchedulesListFragment schedules = openSchedules();
        MainActivityDG home = (MainActivityDG) schedules.getActivity();
        // Row 1 is Region One visit, the later of the two by date.
        row(schedules.recyclerView, 1).findViewById(R.id.llEdit).performClick();
        AddEditSchedules form = started(home, 21, AddEditSchedules.class);
        // The edit form fills its fields from the chosen schedule after it opens, so the test
        // waits for the description.
        waitFor(() -> text(form, R.id.edtDesc).equals("Region One visit"));
        assertEquals("01-09-2026", text(form, R.id.edtFromDate));
        assertEquals("02-09-2026", text(form, R.id.edtToDate));
        type(form, R.id.edtDesc, "Region One and Two visit");
        // Moves the end date to 3 September (month 8).
        pickDate(form, R.id.edtToDate, 2026, 8, 3);
        assertEquals("Schedule updated successfully.", save(form));
        ok();
        returnFrom(home, form);
        waitFor(() -> rows(schedules.recyclerView, R.id.tvDesc).contains("Region One and Two visit"));
        assertEquals(Arrays.asList("15-08-2026", "03-09-2026"), rows(schedules.recyclerView, R.id.tvToDate));

        // Row 0 is Flag hoisting, which this deletes after the confirmation dialog.
        row(schedules.recyclerView, 0).findViewById(R.id.llDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want Delete?", alertMessage());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(schedules.recyclerView) == 1);
        assertEquals("Schedule deleted successfully.", note());
        assertEquals(Arrays.asList("Region One and Two visit"), rows(schedules.recyclerView, R.id.tvDesc));
        // One schedule is left on the server after the delete.
        assertEquals(1, OfficeScreens.get("schedules/retrive").getAsJsonArray("data").size());
    }
}
