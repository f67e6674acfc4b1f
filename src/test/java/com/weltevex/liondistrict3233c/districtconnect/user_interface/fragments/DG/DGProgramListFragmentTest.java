/*
 * Drives the governor's program list. openPrograms() loads the shared data with extra programs,
 * opens the DG home's Governor Program entry and waits for rows or the empty message. The add and
 * edit tests follow list, then the form the home started, then save(), ok() and returnFrom(). That
 * last call hands the form's result back so the list reloads; without it the new or changed row
 * never appears. The other tests cover the form's own checks, a check the server answers, search,
 * delete and the per-year filter. Sessions are reset around each test.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import static com.weltevex.liondistrict3233c.districtconnect.OfficeScreens.alertMessage;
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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.OfficeScreens;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditProgram;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/** The governor's programs from the DG home: the list, a program's detail, adding, editing, searching and deleting. */
public class DGProgramListFragmentTest extends ServerTest {

    /**
     * Two programs in year 7, one of type IP and one of type DG, and one program in year 6. The
     * lists in these tests show only the year-7 ones, so "Last year's camp" never appears.
     */
    private static final String PROGRAMS = "\"programs\":["
            + "{\"prog_id\":\"1\",\"prog_name\":\"Blood donation drive\",\"prog_desc\":\"At the civil hospital.\",\"prog_type\":\"DG\",\"prog_yearid\":\"7\",\"prog_date\":\"2026-08-10\",\"prog_photo\":\"\"},"
            + "{\"prog_id\":\"2\",\"prog_name\":\"Peace poster contest\",\"prog_desc\":\"For schools.\",\"prog_type\":\"IP\",\"prog_yearid\":\"7\",\"prog_date\":\"2026-07-20\",\"prog_photo\":\"\"},"
            + "{\"prog_id\":\"3\",\"prog_name\":\"Last year's camp\",\"prog_desc\":\"Done.\",\"prog_type\":\"DG\",\"prog_yearid\":\"6\",\"prog_date\":\"2025-09-01\",\"prog_photo\":\"\"}]";

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    private static DGProgramListFragment openPrograms(String more) throws IOException {
        load(data(more));
        MainActivityDG home = OfficeScreens.home("1003", "PORT", "1", MainActivityDG.class);
        tapDrawer(home, "Governor Program");
        DGProgramListFragment programs = home.programFragment;
        // The wait ends on rows or on the not-found layout, whichever comes first, so the
        // empty-year test returns too.
        waitFor(() -> count(programs.recyclerView) > 0 || programs.notFoundLayout.getVisibility() == android.view.View.VISIBLE);
        return programs;
    }

    private static void pickPhoto(AddEditProgram form, int width, int height) throws IOException {
        // Only reading storage is granted before picking, and the picker helper supplies an image
        // of the given size.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Gallery.pick(form, form.findViewById(R.id.llbtnAddImage), width, height);
    }

    /** Saves the form and waits for the server's answer; returns the message shown. */
    private static String save(AddEditProgram form) {
        form.findViewById(R.id.btnSaveProgram).performClick();
        // Waits for the dialog that holds the reply, then returns its message; the caller still
        // taps ok().
        waitFor(OfficeScreens::alertShowing);
        return alertMessage();
    }

    /** Waits until the image shows a picture that Glide loaded (a failed load shows the district pin). */
    private static void loaded(android.widget.ImageView image) {
        // Checking for Glide's bitmap drawable tells a loaded picture apart from the district pin
        // shown when loading fails.
        waitFor(() -> image.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void anAddedProgramIsListedByDateAndItsDetailShowsItsPhoto() throws IOException {
        DGProgramListFragment programs = openPrograms(PROGRAMS);
        // Ordered by date, so 2026-07-20 comes before 2026-08-10. On the By line, prog_type IP
        // reads "International President" and DG reads "District Governor".
        assertEquals(Arrays.asList("Peace poster contest", "Blood donation drive"), rows(programs.recyclerView, R.id.tvProgramName));
        assertEquals(Arrays.asList("By : International President", "By : District Governor"), rows(programs.recyclerView, R.id.tvProgramBy));

        Activity home = programs.getActivity();
        programs.addButton.performClick();
        AddEditProgram form = started(home, 22, AddEditProgram.class);
        type(form, R.id.edtProgTitle, "Eye camp");
        type(form, R.id.edtProgDesc, "Free check-ups for all.");
        form.findViewById(R.id.rbDG).performClick();
        // Month index 8 is September because months are zero-based, so the field shows 05-09-2026.
        pickDate(form, R.id.edtProgDate, 2026, 8, 5);
        assertEquals("05-09-2026", text(form, R.id.edtProgDate));
        // 1600 by 1000 passes the size check; 1000 by 600 is refused in the form-checks test.
        pickPhoto(form, 1600, 1000);
        assertEquals("Program added successfully.", save(form));
        ok();
        assertTrue(form.isFinishing());
        returnFrom(home, form);

        waitFor(() -> count(programs.recyclerView) == 3);
        // Eye camp, dated 2026-09-05, has the latest date and so sorts last.
        assertEquals(Arrays.asList("Peace poster contest", "Blood donation drive", "Eye camp"), rows(programs.recyclerView, R.id.tvProgramName));
        loaded(row(programs.recyclerView, 2).findViewById(R.id.imgProgram));

        // Tapping the row puts the detail fragment into frameLayoutMain, and idling commits that
        // before it is looked up.
        row(programs.recyclerView, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DGProgramDetailFragment detail = (DGProgramDetailFragment) ((MainActivityDG) home).getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        waitFor(() -> detail.titleView.getText().toString().equals("Eye camp"));
        assertEquals("05-09-2026", detail.dateView.getText().toString());
        assertEquals("By : District Governor", detail.byView.getText().toString());
        assertEquals("Free check-ups for all.", detail.descView.getText().toString());
        loaded(detail.programImage);
    }

    @Test
    public void editingChangesTheProgramAndKeepsItsPhoto() throws IOException {
        // Every program gets the photo name none.jpg, so the edit form starts with a photo already
        // set and saves without a new pick.
        DGProgramListFragment programs = openPrograms(PROGRAMS.replace("\"prog_photo\":\"\"}", "\"prog_photo\":\"none.jpg\"}"));
        Activity home = programs.getActivity();
        // Row 1 is Blood donation drive (prog_id 1), which is second by date.
        row(programs.recyclerView, 1).findViewById(R.id.llEdit).performClick();
        AddEditProgram form = started(home, 22, AddEditProgram.class);
        waitFor(() -> text(form, R.id.edtProgTitle).equals("Blood donation drive"));
        assertEquals("10-08-2026", text(form, R.id.edtProgDate));
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.rbDG)).isChecked());
        form.findViewById(R.id.rbIP).performClick();
        type(form, R.id.edtProgTitle, "Blood donation week");
        assertEquals("Program updated successfully.", save(form));
        ok();
        returnFrom(home, form);

        waitFor(() -> rows(programs.recyclerView, R.id.tvProgramName).contains("Blood donation week"));
        // After the switch to IP, both year-7 programs read International President.
        assertEquals(Arrays.asList("By : International President", "By : International President"), rows(programs.recyclerView, R.id.tvProgramBy));
        // Read straight from the server: editing without a new photo leaves prog_photo as it was.
        assertEquals("none.jpg", OfficeScreens.get("programs/retrive?progid=1").getAsJsonObject("data").get("prog_photo").getAsString());
    }

    @Test
    public void theFormsChecksAndTheServersDateCheckKeepTheFormOpen() throws IOException {
        DGProgramListFragment programs = openPrograms(PROGRAMS);
        programs.addButton.performClick();
        AddEditProgram form = started(programs.getActivity(), 22, AddEditProgram.class);
        form.findViewById(R.id.btnSaveProgram).performClick();
        // One save on an empty form shows both the photo message and the title message.
        assertTrue(ShadowToast.showedToast("Please select Program Image"));
        assertTrue(ShadowToast.showedToast("Please enter Program Title"));
        type(form, R.id.edtProgTitle, "Eye camp");
        pickPhoto(form, 1000, 600);
        assertEquals("Not allowed lower size image", note());
        pickPhoto(form, 1600, 1000);
        form.findViewById(R.id.btnSaveProgram).performClick();
        // With the title and photo set, the missing program type is the latest toast, reported
        // before anything about the date.
        assertEquals("Please select Programtype", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.rbIP).performClick();
        // The type is now set but the date is not. This message arrives as the reply dialog, and
        // the form stays open after ok().
        assertEquals("Please select the program date.", save(form));
        ok();
        assertFalse(form.isFinishing());
        // The server's program list still returns 2 entries, so the refused save added nothing.
        assertEquals(2, OfficeScreens.get("programs/retrive").getAsJsonArray("data").size());
    }

    @Test
    public void searchNarrowsTheListByNameAndDeleteRemovesTheRowOnTheServerToo() throws IOException {
        DGProgramListFragment programs = openPrograms(PROGRAMS);
        // An upper-case query still finds the program, so matching ignores case.
        programs.onQueryTextChange("BLOOD");
        waitFor(() -> count(programs.recyclerView) == 1);
        assertEquals(Arrays.asList("Blood donation drive"), rows(programs.recyclerView, R.id.tvProgramName));
        programs.onQueryTextChange("");
        waitFor(() -> count(programs.recyclerView) == 2);

        // Row 0 is Peace poster contest (prog_id 2), which is why the server lookup below uses
        // progid=2.
        row(programs.recyclerView, 0).findViewById(R.id.llDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want Delete?", alertMessage());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(programs.recyclerView) == 1);
        assertEquals(Arrays.asList("Blood donation drive"), rows(programs.recyclerView, R.id.tvProgramName));
        assertEquals("Program deleted successfully.", note());
        assertEquals("No program found.", OfficeScreens.get("programs/retrive?progid=2").get("message").getAsString());
    }

    @Test
    public void withoutProgramsThisYearTheListSaysSo() throws IOException {
        // Moving the year-7 programs to year 6 leaves nothing for the current year, so the list
        // shows its empty message.
        DGProgramListFragment programs = openPrograms(PROGRAMS.replace("\"prog_yearid\":\"7\"", "\"prog_yearid\":\"6\""));
        assertEquals("No Program Found", programs.notFoundMessage.getText().toString());
        assertEquals(0, count(programs.recyclerView));
    }
}
