/*
 * Drives the edit path for a club activity against the test server. A fixture with one activity is
 * loaded, the activities list opens, and its edit button starts the form for a result; the form is
 * then built by hand from that started intent. The form's next button steps through its pages
 * until it reads Save. In the first test, the list is then handed the form's result so that it
 * reloads and shows the change. The list and the started intent are kept in fields so this later
 * step can answer the same request.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.WIZARD;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.activity;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.addPicture;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.awaitSnackbar;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.data;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.date;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.openActivities;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.row;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.rows;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectActivities;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Activity_detail;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ActivitiesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Changing an activity not yet approved from the club's list (activities/update). */
public class EditActivityTest extends ServerTest {
    /**
     * First day of the current month, built by the shared date helper; the form and the detail
     * show it with its first and last number groups swapped, which is why the tests compare
     * against a replaceAll that turns a-b-c into c-b-a.
     */
    private static final String DAY = date(LocalDate.now().getMonthValue(), 1);
    /**
     * Set by edit and read again in the first test, so the form's result goes back to the same
     * list activity that started it.
     */
    private ActivitiesFragment list;
    private Intent started;

    /**
     * Runs before every test so the session and the snackbars recorded by an earlier test cannot
     * affect this one.
     */
    @Before
    public void resetConnect() throws Exception {
        ConnectSession.reset();
        ConnectActivities.forgetSnackbars(true);
    }

    @After
    public void leaveConnect() throws Exception {
        ConnectSession.reset();
        ConnectActivities.forgetSnackbars(false);
    }

    /** The list's edit button on the club's one activity, with that many photos: the filled form. */
    private EditActivity edit(int photos) throws Exception {
        // The fixture holds a single activity with id 2, so the list has one row and row 0 is that
        // activity; the last argument is the photo count, which the first test sees as two rows in
        // the form's image list.
        load(data(DATA, WIZARD, "\"activities\":[" + activity("2", "2001", DAY, "Blood donation", "0", photos) + "]"));
        list = openActivities();
        row(rows(list), 0).findViewById(R.id.llEdit).performClick();
        // The edit button starts the form for a result, and the intent it used must carry activity
        // id 2; the intent is kept so receiveResult can answer exactly that request later.
        started = shadowOf(list.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals("2", started.getStringExtra("activityId"));
        // Robolectric records the started intent but does not launch it, so the form is built from
        // the intent and taken through its lifecycle here.
        EditActivity form = Robolectric.buildActivity(EditActivity.class, started).setup().get();
        // Waiting until the type field reads Eye camp means the form has finished filling before
        // the tests read its other fields.
        waitFor(() -> form.activityTypeEdit.getText().toString().equals("Eye camp"));
        return form;
    }

    /**
     * A null snackbar skips the check, for steps that are expected to pass; otherwise the test
     * waits for that exact message.
     */
    private static void next(EditActivity form, String snackbar) {
        form.nextButton.performClick();
        if (snackbar != null) awaitSnackbar(form, snackbar);
    }

    @Test
    public void theChangedActivityWithAPhotoSwappedShowsInTheList() throws Exception {
        EditActivity form = edit(2);
        assertEquals("Blood donation", form.titleEdit.getText().toString());
        assertEquals(DAY.replaceAll("(\\d+)-(\\d+)-(\\d+)", "$3-$2-$1"), form.dateEdit.getText().toString());
        assertEquals("Riverside", form.cityEdit.getText().toString());
        assertEquals("10", form.pointsText.getText().toString());
        form.titleEdit.setText("Blood donation camp");
        next(form, null);
        form.numOfMemberEdit.setText("15");
        next(form, null);
        // After two steps the button reads Save, so the third tap submits the change.
        assertEquals("Save", form.nextButton.getText().toString());
        assertEquals(2, form.imagesList.getAdapter().getItemCount());
        // Removes the first of the two photos and adds a new one, so the count stays at two; the
        // detail later lists act2_2.png and donors_1.png, showing that the second original photo
        // is the one kept.
        row(form.imagesList, 0).findViewById(R.id.ibRemove).performClick();
        addPicture(form, form.addImageButton, "donors.png");
        next(form, null);
        // The list relies on the form finishing with RESULT_OK before it reports the update.
        waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The result is handed to the list by hand with the kept intent; the list then shows its
        // success snackbar and reloads its rows.
        shadowOf(list.getActivity()).receiveResult(started, Activity.RESULT_OK, new Intent());
        awaitSnackbar(list.getActivity(), "Successfully Updated Activity");
        RecyclerView rows = rows(list);
        waitFor(() -> titles(rows).equals(Arrays.asList("Blood donation camp")));
        row(rows, 0).performClick();
        Activity_detail detail = launch(Activity_detail.class, shadowOf(list.getActivity()).getNextStartedActivity());
        waitFor(() -> detail.title.getText().length() > 0);
        assertEquals("15", detail.membersInvolved.getText().toString());
        assertEquals(DAY.replaceAll("(\\d+)-(\\d+)-(\\d+)", "$3-$2-$1"), detail.date.getText().toString());
        assertEquals(Arrays.asList("act2_2.png", "donors_1.png"), detail.imageUrls);
    }

    @Test
    public void theScoreAndFivePhotosAreCheckedAndAnApprovedOneIsRefused() throws Exception {
        EditActivity form = edit(5);
        next(form, null);
        next(form, null);
        // The activity already has five photos, so adding another is refused with a snackbar.
        form.addImageButton.performClick();
        awaitSnackbar(form, "Add Maximum 5 images");
        // An empty score blocks the save step with its own message, before approval is ever
        // checked.
        form.scoreEdit.setText("");
        next(form, "Please Enter Score");

        form.scoreEdit.setText("6");
        // Marks the activity approved on the server after the form has loaded, so the refusal
        // appears only at save time, as a SweetAlertDialog.
        server.data.getAsJsonArray("activities").get(0).getAsJsonObject().addProperty("isApproved", "1");
        next(form, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("This activity is approved and can no longer be changed.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }
}
