/*
 * Checks the DG's newsletters against the test server: the shared list of all newsletters, the
 * DG's own list with its add, edit, download and delete controls, the add form's checks and the
 * search. DATA_N adds two newsletters to CircularTest's data, and most helpers come from
 * CircularTest. openNewsLetters opens the screen from the home grid and waits until both child
 * lists have adapters. Forms started for a result are built from the captured intent, and save
 * hands the result back to the home so the lists reload.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.alert;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.cards;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.dgHome;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.form;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.message;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.pickDate;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.pickPdf;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.rows;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.save;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.storedPdf;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.sweetAlert;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.tap;
import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.CircularTest.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.AddEditNewsLetter;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.AllNewsLetterListFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DGNewsLetterMainFregment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The DG's newsletters from the home grid: both lists, a new one with a PDF, its download, an edit, a delete; the form's checks. */
public class NewsLetterTest extends ServerTest {

    /** The DG (1001) and a Region Chairperson (1002), each with one newsletter. */
    static final String DATA_N = CircularTest.DATA_C.replace("\"circulars\":", "\"newsletters\":[" 
            + "{\"news_id\":\"1\",\"news_memno\":\"1002\",\"news_title\":\"Region news, November\",\"news_desc\":\"Camps held.\",\"news_date\":\"2026-11-30\",\"news_file\":\"\"},"
            + "{\"news_id\":\"2\",\"news_memno\":\"1001\",\"news_title\":\"Governor's letter\",\"news_desc\":\"Thanks to all clubs.\",\"news_date\":\"2026-10-01\",\"news_file\":\"\"}],"
            + "\"circulars\":");

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /**
     * The two tabs load on their own, so the helper waits until the newsletter fragment and both
     * child lists' adapters exist before returning.
     */
    private static DGNewsLetterMainFregment openNewsLetters(MainActivityDG home) {
        tap(home.homeMenuRecyclerView, "News Letter");
        waitFor(() -> home.newsLetterFragment != null && home.newsLetterFragment.allNewsLetterFragment.adapter != null
                && home.newsLetterFragment.myNewsLetterFragment.newsLetterAdapter != null);
        return home.newsLetterFragment;
    }

    @Test
    public void dgReadsAddsWithAPdfDownloadsEditsAndDeletesANewsletter() throws IOException {
        load(DATA_N);
        File pdf = storedPdf("december.pdf");
        MainActivityDG home = dgHome();
        DGNewsLetterMainFregment letters = openNewsLetters(home);
        // The list of all newsletters holds both seeded letters, with each stored date shown as
        // dd-MM-yyyy.
        assertEquals("[Region news, November | Lion Ravi Shah | Region Chairperson | 30-11-2026, "
                + "Governor's letter | MJF Lion Asha Mehta | District Governor | 01-10-2026]", cards(letters.allNewsLetterFragment.recyclerView).toString());
        NewsLetterListFragment mine = letters.myNewsLetterFragment;
        // The DG's own list holds only the letter with news_memno 1001, the only card marked for
        // editing.
        assertEquals("[Governor's letter | MJF Lion Asha Mehta | District Governor | 01-10-2026 +edit]", cards(mine.recyclerView).toString());

        mine.fab.performClick();
        // The floating button starts AddEditNewsLetter for a result from the home; the captured
        // intent builds the form and is later passed to save.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        AddEditNewsLetter form = form(started);
        form.titleInput.setText("December newsletter");
        form.descriptionInput.setText("Service month.");
        // Month 11 is December, so the card later shows 15-12-2026.
        pickDate(form.dateInput, 2026, 11, 15);
        // The form fills fileList by itself after it opens, so the test waits for it before adding
        // the PDF.
        waitFor(() -> form.fileList != null && !form.fileList.isEmpty());
        pickPdf(form.addPdfLayout, "december.pdf");
        assertEquals("Newsletter added successfully.", save(form, form.saveButton, home, started));
        waitFor(() -> mine.recyclerView.getAdapter().getItemCount() == 2);
        // The new letter sits at the top of the DG's list, above the October one.
        assertEquals("December newsletter | MJF Lion Asha Mehta | District Governor | 15-12-2026 +edit", cards(mine.recyclerView).get(0));

        rows(mine.recyclerView).get(0).findViewById(R.id.llBtnDownload).performClick();
        // The download reports its saved path in a toast that starts with "Downloaded to "; the
        // path is cut from it to open the file.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Downloaded to "));
        File downloaded = new File(ShadowToast.getTextOfLatestToast().substring("Downloaded to ".length()));
        // The saved name takes the uploaded name with an underscore and digits added, and its
        // bytes must equal the PDF stored earlier.
        assertTrue(downloaded.getName(), downloaded.getName().matches("december_\\d+\\.pdf"));
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(downloaded.toPath()));

        rows(mine.recyclerView).get(0).findViewById(R.id.llEdit).performClick();
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        AddEditNewsLetter editForm = form(edit);
        // The edit form fills its fields from the chosen letter after opening, so this waits for
        // the title.
        waitFor(() -> editForm.titleInput.getText().toString().equals("December newsletter"));
        assertEquals("15-12-2026", editForm.dateInput.getText().toString());
        editForm.titleInput.setText("December newsletter (corrected)");
        assertEquals("Newsletter updated successfully.", save(editForm, editForm.saveButton, home, edit));
        // Both lists reload after the edit, and each shows the corrected title first.
        waitFor(() -> titles(letters.allNewsLetterFragment.recyclerView).get(0).equals("December newsletter (corrected)"));
        waitFor(() -> titles(mine.recyclerView).get(0).equals("December newsletter (corrected)"));

        // Row 1 of the DG's list is Governor's letter, which this deletes after confirming.
        rows(mine.recyclerView).get(1).findViewById(R.id.llDelete).performClick();
        AlertDialog confirm = alert();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Newsletter deleted successfully.", sweetAlert());
        assertEquals("[December newsletter (corrected)]", titles(mine.recyclerView).toString());
        // Three letters minus the deleted one leaves two on the server: Region news and the
        // corrected December letter.
        assertEquals(2, server.data.getAsJsonArray("newsletters").size());
    }

    @Test
    public void theFormAsksForTheDateAndAFileAndRefusesASmallImage() throws IOException {
        load(DATA_N);
        MainActivityDG home = dgHome();
        openNewsLetters(home).myNewsLetterFragment.fab.performClick();
        AddEditNewsLetter form = form(shadowOf(home).getNextStartedActivityForResult().intent);
        // On an empty form one tap raises several toasts at once, so showedToast checks each one
        // rather than only the latest.
        form.saveButton.performClick();
        assertTrue(ShadowToast.showedToast("Please enter Newsletter Title"));
        assertTrue(ShadowToast.showedToast("Please select Image or Pdf"));

        // Clears the recorded toasts so the next checks see only what the following tap raises.
        ShadowToast.reset();
        form.titleInput.setText("December newsletter");
        form.descriptionInput.setText("Service month.");
        // An 800x600 image is refused at once with an alert and is not kept as the letter's file,
        // so the later tap still asks for a file.
        Gallery.pick(form, form.addImageLayout, 800, 600);
        assertEquals("Not allowed lower size image", sweetAlert());
        form.saveButton.performClick();
        assertTrue(ShadowToast.showedToast("Please select Newsletter Date"));
        assertTrue(ShadowToast.showedToast("Please select Image or Pdf"));

        ShadowToast.reset();
        // The description is cleared on purpose: the save below succeeds without it.
        form.descriptionInput.setText("");
        pickDate(form.dateInput, 2026, 11, 15);
        // A 1600x900 image is accepted as the letter's file.
        Gallery.pick(form, form.addImageLayout, 1600, 900);
        form.saveButton.performClick();
        assertFalse(ShadowToast.showedToast("Please select Newsletter Date"));
        assertEquals("Newsletter added successfully.", message(alert()));
    }

    @Test
    public void searchNarrowsByTitleAndEmptyListsSayNotFound() throws IOException {
        load(DATA_N);
        MainActivityDG home = dgHome();
        AllNewsLetterListFragment all = openNewsLetters(home).allNewsLetterFragment;
        // Only Governor's letter has "letter" in its title; Region news, November does not.
        all.onQueryTextChange("letter");
        // The filtered list is applied on the main looper, so it is run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Governor's letter]", titles(all.recyclerView).toString());

        // CircularTest's data alone has no newsletters, so a fresh home shows both lists empty.
        load(CircularTest.DATA_C);
        MainActivityDG empty = dgHome();
        tap(empty.homeMenuRecyclerView, "News Letter");
        DGNewsLetterMainFregment none = empty.newsLetterFragment;
        waitFor(() -> none.allNewsLetterFragment.notFoundLayout.isShown() && none.myNewsLetterFragment.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals("Not Found!", none.allNewsLetterFragment.notFoundText.getText().toString());
        assertEquals("Not Found!", none.myNewsLetterFragment.notFoundMessage.getText().toString());
    }
}
