/*
 * Exercises the governor's circular screens end to end. dgHome() signs in and stores a level-1
 * office, openCirculars() taps the grid tile and waits for both tabs' adapters, and form() and
 * save() drive the add/edit activity that the home starts for a result. The list helpers lay rows
 * out on a fixed 480 by 4000 area so every row exists as a child. Several helpers read the latest
 * dialog, so each assertion sees whichever dialog the preceding click opened. save() hands the
 * form's result back to the home by hand, and the lists' refresh after an add or edit depends on
 * that.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditCircular;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.AllCircluarListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The DG's circulars from the home grid: both lists, a new one with an image, its download, an edit with a PDF, a delete. */
public class CircularTest extends ServerTest {

    /** The DG (1001) and a Region Chairperson (1002), each with one circular. */
    static final String DATA_C = DATA.replace("\"user_type\":\"member\",\"posts\":[{\"port_name\":\"President\",\"port_level\":\"3\",\"post_type\":\"PRESIDENT\"}]",
                    "\"user_type\":\"member\",\"con_mainlevel\":\"MJF\",\"posts\":[{\"port_name\":\"District Governor\",\"port_level\":\"1\",\"post_type\":\"dg\"}]")
            .replace("\"posts\":[]}", "\"posts\":[{\"port_name\":\"Region Chairperson\",\"port_level\":\"2\",\"post_type\":\"rc\",\"region_id\":\"1\"}]}")
            .replace("\"notifications\":", "\"circulars\":["
                    + "{\"cir_id\":\"1\",\"cir_memno\":\"1002\",\"cir_title\":\"Blood donation drive\",\"cir_desc\":\"All clubs join.\",\"cir_date\":\"2026-11-02\",\"cir_file\":\"\"},"
                    + "{\"cir_id\":\"2\",\"cir_memno\":\"1001\",\"cir_title\":\"Zone meeting\",\"cir_desc\":\"Agenda inside.\",\"cir_date\":\"2026-12-05\",\"cir_file\":\"\"}],"
                    + "\"notifications\":");

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** The DG's home, as the connect sign-in opens it for a level-1 office (with what it stores for that office). */
    static MainActivityDG dgHome() throws IOException {
        // The preferences are written after signIn and before the home is built, so the home
        // starts with a level-1 District Governor office and no member image.
        ConnectSession.signIn("1001", "lion1001", "PORT");
        MyPrefs prefs = new MyPrefs(RuntimeEnvironment.getApplication());
        prefs.setPortLevel("1");
        prefs.setPortName("District Governor");
        prefs.setMemberImage("");
        // Both storage permissions are granted before the home exists, so no storage step in these
        // tests (image pick, PDF file list, download) meets a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return ConnectSession.home(MainActivityDG.class);
    }

    /** Taps the home grid's tile with the label. */
    static void tap(RecyclerView grid, String label) {
        for (View tile : rows(grid)) {
            if (!texts(tile).contains(label)) continue;
            // The touch lands on the tile's centre in the grid's coordinates. A DOWN and an UP at
            // the same point 50 ms apart form a tap, and idling the main looper runs whatever the
            // click posted.
            float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // Reached only when no tile's texts contain the label.
        throw new AssertionError("no tile " + label);
    }

    /** The list's rows as laid out on a tall screen. */
    static List<View> rows(RecyclerView list) {
        // A RecyclerView creates row views only during layout. An exact 480 by 4000 size leaves
        // room for every row these tests use, so getChildAt covers the whole list and not just a
        // visible part.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Collects the view's own text and the text of every TextView beneath it, depth-first. A tile
     * therefore matches when any nested label equals the wanted text.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each row of the list as "title | name | office | date", the edit buttons shown as " +edit". */
    static List<String> cards(RecyclerView list) {
        List<String> cards = new ArrayList<>();
        for (View row : rows(list)) {
            // isShown is true only if the edit button and all its parents are visible, so " +edit"
            // marks the rows whose edit controls actually show.
            cards.add(text(row, R.id.tvCircularTitle) + " | " + text(row, R.id.tvCirMemName) + " | " + text(row, R.id.tvCirMemDesig)
                    + " | " + text(row, R.id.tvCirDate) + (row.findViewById(R.id.llEdit).isShown() ? " +edit" : ""));
        }
        return cards;
    }

    static AlertDialog alert() {
        // Waits until the newest dialog is a showing AlertDialog, so an older dialog or a
        // SweetAlertDialog on top is not picked up by mistake.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static String sweetAlert() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText();
    }

    static void pickDate(View dateInput, int year, int month, int day) {
        dateInput.performClick();
        // Expects the click to have opened a DatePickerDialog as the latest dialog. Months are
        // zero-based, so (2026, 11, 20) sets 20 December 2026, which the tests see as 20-12-2026.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a PDF on the device's storage, where the form's file list finds it. */
    static File storedPdf(String name) throws IOException {
        // The file goes into the Documents folder under the external storage root. Its content
        // only begins like a PDF, and its name ends in .pdf.
        File folder = new File(Environment.getExternalStorageDirectory(), "Documents");
        folder.mkdirs();
        File pdf = new File(folder, name);
        Files.write(pdf.toPath(), "%PDF-1.4 minutes".getBytes());
        return pdf;
    }

    /** Picks the stored PDF in the form's file list. */
    static void pickPdf(View pdfButton, String name) {
        pdfButton.performClick();
        AlertDialog files = alert();
        ListView list = files.findViewById(R.id.lstFile);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built from the adapter so its file name can be read. performItemClick
            // then passes the row, its position and i as the id.
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.fileName).equals(name)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no file " + name);
    }

    private static DGCircularMainFragment openCirculars(MainActivityDG home) {
        tap(home.homeMenuRecyclerView, "Circular");
        // Both child fragments need their adapters before the tests read or tap their rows.
        waitFor(() -> home.circularFragment != null && home.circularFragment.allCircularFragment.adapter != null
                && home.circularFragment.myCircularFragment.circularAdapter != null);
        return home.circularFragment;
    }

    /** The form that the home started, set up. */
    static <T extends Activity> T form(Intent started) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            T form = Robolectric.buildActivity(type, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return form;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves the form, confirms its message and hands its result to the home. */
    static String save(Activity form, View saveButton, MainActivityDG home, Intent started) {
        saveButton.performClick();
        AlertDialog done = alert();
        String message = message(done);
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's message is used as the assertion text, so a failed save reports what the
        // form said.
        assertTrue(message, form.isFinishing());
        // The form's result is delivered to the home as the result of the very intent it started.
        // Without this step the home's lists never learn of the save.
        shadowOf(home).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        return message;
    }

    @Test
    public void dgReadsAddsWithAnImageDownloadsAndDeletesACircular() throws IOException {
        load(DATA_C);
        MainActivityDG home = dgHome();
        DGCircularMainFragment circulars = openCirculars(home);
        // The author line joins con_mainlevel, "Lion" and the name, and yyyy-MM-dd dates show as
        // dd-MM-yyyy (2026-12-05 becomes 05-12-2026). The all list holds both circulars, with Zone
        // meeting (id 2) first.
        assertEquals("[Zone meeting | MJF Lion Asha Mehta | District Governor | 05-12-2026, "
                + "Blood donation drive | Lion Ravi Shah | Region Chairperson | 02-11-2026]", cards(circulars.allCircularFragment.recyclerView).toString());
        MyCircluarListFragment mine = circulars.myCircularFragment;
        // Mine holds only the circular whose cir_memno is the DG's 1001, and shows edit controls
        // on it.
        assertEquals("[Zone meeting | MJF Lion Asha Mehta | District Governor | 05-12-2026 +edit]", cards(mine.recyclerView).toString());

        mine.fab.performClick();
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        AddEditCircular form = form(started);
        form.titleInput.setText("Blood camp");
        form.descriptionInput.setText("At the civil hospital.");
        pickDate(form.dateInput, 2026, 11, 20);
        // A 1600 by 900 image is accepted, which the changed label confirms; 1280 by 720 is
        // refused in the checks test.
        Gallery.pick(form, form.addImageLayout, 1600, 900);
        assertEquals("CHANGE IMAGE", form.addImageLabel.getText().toString());
        // The bytes are read before saving so the later download can be compared with exactly what
        // was sent.
        byte[] sent = Files.readAllBytes(new File(form.filePath).toPath());
        assertEquals("Circular added successfully.", save(form, form.saveButton, home, started));
        waitFor(() -> mine.recyclerView.getAdapter().getItemCount() == 2);
        // The new circular comes first, dated 20-12-2026 from month index 11.
        assertEquals("Blood camp | MJF Lion Asha Mehta | District Governor | 20-12-2026 +edit", cards(mine.recyclerView).get(0));

        rows(mine.recyclerView).get(0).findViewById(R.id.llBtnDownload).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Downloaded to "));
        // The toast text after "Downloaded to " is the path of the saved file.
        File downloaded = new File(ShadowToast.getTextOfLatestToast().substring("Downloaded to ".length()));
        assertEquals("Lions Connect", downloaded.getParentFile().getName());
        assertArrayEquals(sent, Files.readAllBytes(downloaded.toPath()));

        // Row 1 is now Zone meeting, because Blood camp took row 0.
        rows(mine.recyclerView).get(1).findViewById(R.id.llDelete).performClick();
        AlertDialog confirm = alert();
        assertEquals("Are you sure you want Delete?", message(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Circular deleted successfully.", sweetAlert());
        // Mine drops the row right after the confirmation, before any reload.
        assertEquals("[Blood camp | MJF Lion Asha Mehta | District Governor | 20-12-2026 +edit]", cards(mine.recyclerView).toString());
        // callMethods() reloads the all list, which then holds Blood camp and the Region
        // Chairperson's Blood donation drive.
        circulars.callMethods();
        waitFor(() -> circulars.allCircularFragment.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Blood donation drive", text(rows(circulars.allCircularFragment.recyclerView).get(1), R.id.tvCircularTitle));
    }

    @Test
    public void anEditKeepsTheOldFileOrTakesAPdfFromStorage() throws IOException {
        load(DATA_C);
        // The PDF is stored before the home opens, so the form's file list can find it.
        storedPdf("minutes.pdf");
        MainActivityDG home = dgHome();
        DGCircularMainFragment circulars = openCirculars(home);
        MyCircluarListFragment mine = circulars.myCircularFragment;

        rows(mine.recyclerView).get(0).findViewById(R.id.llEdit).performClick();
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        AddEditCircular form = form(started);
        waitFor(() -> form.titleInput.getText().toString().equals("Zone meeting"));
        assertEquals("Agenda inside.", form.descriptionInput.getText().toString());
        assertEquals("05-12-2026", form.dateInput.getText().toString());
        // The existing circular's cir_file is empty, yet in edit mode the form still offers "EDIT
        // PDF".
        assertEquals("EDIT PDF", form.addPdfLabel.getText().toString());
        form.titleInput.setText("Zone meeting moved");
        // The file list fills in later, and picking before it is ready would find no rows.
        waitFor(() -> form.fileList != null && !form.fileList.isEmpty());
        pickPdf(form.addPdfLayout, "minutes.pdf");
        assertEquals("minutes.pdf", form.pathLabel.getText().toString());
        assertEquals("Circular updated successfully.", save(form, form.saveButton, home, started));

        waitFor(() -> cards(mine.recyclerView).toString().contains("Zone meeting moved"));
        waitFor(() -> cards(circulars.allCircularFragment.recyclerView).get(0).startsWith("Zone meeting moved | "));
        String file = mine.circularAdapter.circulars.get(0).getCir_file();
        // The server keeps the picked PDF under a new name: the original base name, an underscore,
        // digits, then .pdf.
        assertTrue(file, file.matches("minutes_\\d+\\.pdf"));

        rows(mine.recyclerView).get(0).findViewById(R.id.llEdit).performClick();
        Intent again = shadowOf(home).getNextStartedActivityForResult().intent;
        AddEditCircular second = form(again);
        waitFor(() -> second.titleInput.getText().toString().equals("Zone meeting moved"));
        second.descriptionInput.setText("New agenda.");
        assertEquals("Circular updated successfully.", save(second, second.saveButton, home, again));
        waitFor(() -> "New agenda.".equals(mine.circularAdapter.circulars.get(0).getCir_desc()));
        // A second edit that picks no file leaves cir_file as the first edit set it.
        assertEquals(file, mine.circularAdapter.circulars.get(0).getCir_file());
    }

    @Test
    public void theFormsChecksShowTheirMessagesAndASmallImageIsRefused() throws IOException {
        load(DATA_C);
        MainActivityDG home = dgHome();
        openCirculars(home).myCircularFragment.fab.performClick();
        AddEditCircular form = form(shadowOf(home).getNextStartedActivityForResult().intent);
        // With every field empty, the title and image/PDF messages show but the date message does
        // not.
        form.saveButton.performClick();
        assertTrue(ShadowToast.showedToast("Please enter Circular Title"));
        assertTrue(ShadowToast.showedToast("Please select Image or Pdf"));
        assertFalse(ShadowToast.showedToast("Please select Circular Date"));

        ShadowToast.reset();
        form.titleInput.setText("Blood camp");
        Gallery.pick(form, form.addImageLayout, 1280, 720);
        // A 1280 by 720 image is refused with a SweetAlert and leaves filePath empty, so the next
        // save still asks for an image or PDF.
        assertEquals("Not allowed lower size image", sweetAlert());
        assertEquals("", form.filePath);
        form.saveButton.performClick();
        assertTrue(ShadowToast.showedToast("Please select Circular Date"));
        assertTrue(ShadowToast.showedToast("Please select Image or Pdf"));
        // No AlertDialog followed the SweetAlert, so the save reached no success message, and the
        // server still holds the two circulars from DATA_C.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(2, server.data.getAsJsonArray("circulars").size());
    }

    @Test
    public void searchNarrowsTheListByTitleAndEmptyListsSaySo() throws IOException {
        load(DATA_C);
        MainActivityDG home = dgHome();
        AllCircluarListFragment all = openCirculars(home).allCircularFragment;
        // "BLOOD" finds "Blood donation drive", so matching ignores case. "agenda" appears only in
        // Zone meeting's description and finds nothing, so descriptions are not searched.
        all.onQueryTextChange("BLOOD");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Blood donation drive]", titles(all.recyclerView).toString());
        all.onQueryTextChange("agenda");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", titles(all.recyclerView).toString());
        all.onQueryTextChange("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Zone meeting, Blood donation drive]", titles(all.recyclerView).toString());

        // With plain DATA loaded, a fresh home is expected to show the empty state on both tabs.
        load(DATA);
        MainActivityDG empty = dgHome();
        tap(empty.homeMenuRecyclerView, "Circular");
        DGCircularMainFragment none = empty.circularFragment;
        // The all tab is checked with isShown, the mine tab only by its own visibility.
        waitFor(() -> none.allCircularFragment.notFoundLayout.isShown() && none.myCircularFragment.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals("No Circular Found", none.allCircularFragment.notFoundText.getText().toString());
        assertEquals("You have not uploaded any circular", none.myCircularFragment.notFoundMessage.getText().toString());
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) titles.add(text(row, R.id.tvCircularTitle));
        return titles;
    }
}
