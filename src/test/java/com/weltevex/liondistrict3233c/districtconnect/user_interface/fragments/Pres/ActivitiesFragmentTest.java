/*
 * Drives a club's monthly service-activity list and the screens it leads to, against server data
 * holding four activities. Three of them fall in the current month and one in OTHER, spread over
 * clubs 2001 and 2002. Setup resets the session, loads the data and makes Robolectric's spinner
 * report a pick the way a device does. Teardown undoes all three. openActivities() opens the list,
 * and the tests pick months, toggle the layout, open a detail and delete rows, then check the
 * titles that rows() and titles() read back. The first activity argument appears to be whether it
 * is approved, since the third test sets isApproved on one record, and the last argument matches
 * the two images the detail shows.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.activity;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.data;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.date;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.openActivities;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.row;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.rows;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.text;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectActivities;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Activity_detail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** A club's service activities in the connect part, month by month (activities/latestactivity). */
public class ActivitiesFragmentTest extends ServerTest {
    /**
     * The current month, from 1 to 12, read once when the class loads.
     */
    private static final int MONTH = LocalDate.now().getMonthValue();
    /** July, or August when this is July. */
    private static final int OTHER = MONTH == 7 ? 8 : 7;

    /**
     * Only activities 1, 2 and 4 belong to club 2001, and only activity 2 is not approved.
     */
    private static final String ACTIVITIES = "\"activities\":[" + activity("1", "2001", date(MONTH, 1), "Eye camp at the school", "1", 2) + ","
            + activity("2", "2001", date(MONTH, 2), "Blood donation", "0", 0) + ","
            + activity("3", "2002", date(MONTH, 3), "Hillview walk", "1", 0) + ","
            + activity("4", "2001", date(OTHER, 5), "Tree plantation", "1", 0) + "]";

    @Before
    public void resetConnect() throws Exception {
        ConnectSession.reset();
        // Paired with forgetSnackbars(false) in teardown.
        ConnectActivities.forgetSnackbars(true);
        load(data(DATA, ACTIVITIES));
        // A pick tells the spinner's listener once, as on a device (not also at once from setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void leaveConnect() throws Exception {
        ConnectSession.reset();
        ConnectActivities.forgetSnackbars(false);
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The spinner's position of a month: the months run from July. */
    private static int position(int month) {
        // Because the spinner starts at July, July (7) gives (7 + 5) % 12 = 0, December gives 5,
        // January gives 6 and June gives 11.
        return (month + 5) % 12;
    }

    @Test
    public void theClubsMonthOpensADetailTogglesItsLayoutAndDeletesOneNotYetApproved() throws Exception {
        ActivitiesFragment list = openActivities();
        // The spinner's first month is July.
        assertEquals("July", list.monthSpinner.getAdapter().getItem(0));
        // The list opens on the current month by name.
        assertEquals(LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), list.monthSpinner.getSelectedItem());
        RecyclerView rows = rows(list);
        // Only club 2001's current-month activities appear: Blood donation, dated day 2, above Eye
        // camp, dated day 1. Club 2002's Hillview walk is left out.
        assertEquals(Arrays.asList("Blood donation", "Eye camp at the school"), titles(rows));
        View unapproved = row(rows, 0);
        assertEquals("Lions Club of Riverside", text(unapproved, R.id.tvClubName));
        // The regex swaps year-month-day into day-month-year, so "2026-03-02" is shown as
        // "02-03-2026".
        assertEquals(date(MONTH, 2).replaceAll("(\\d+)-(\\d+)-(\\d+)", "$3-$2-$1"), text(unapproved, R.id.tvActDate));
        // The unapproved row offers delete, and the approved row hides edit.
        assertEquals(View.VISIBLE, unapproved.findViewById(R.id.llDelete).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.llEdit).getVisibility());

        // The image's parent height in its full layout, read before the layout is toggled.
        int fullHeight = ((View) row(rows, 1).findViewById(R.id.imgActivity).getParent()).getLayoutParams().height;
        shadowOf(list.getActivity()).clickMenuItem(R.id.action_changelayout);
        int compactHeight = ((View) row(rows, 1).findViewById(R.id.imgActivity).getParent()).getLayoutParams().height;
        // The full layout is 190/72, about 2.64, times the height of the compact one.
        assertEquals(190f / 72f, (float) fullHeight / compactHeight, 0.01f);
        shadowOf(list.getActivity()).clickMenuItem(R.id.action_search);

        row(rows, 1).performClick();
        Intent started = shadowOf(list.getActivity()).getNextStartedActivity();
        // Tapping the approved row starts the detail with the activity's id.
        assertEquals("1", started.getStringExtra("ACT_ID"));
        Activity_detail detail = launch(Activity_detail.class, started);
        // The detail loads its record asynchronously, so the test waits until a title is shown.
        waitFor(() -> detail.title.getText().length() > 0);
        assertEquals("Eye camp at the school", detail.title.getText().toString());
        assertEquals("Riverside", detail.cityName.getText().toString());
        assertEquals("12", detail.membersInvolved.getText().toString());
        // Two images, matching the last argument given to activity 1.
        assertEquals(2, detail.imagesRecycler.getAdapter().getItemCount());

        // Row 0 is the unapproved Blood donation; its delete asks for confirmation first.
        row(rows, 0).findViewById(R.id.llDelete).performClick();
        assertEquals("Are you sure you want Delete?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The server's answer arrives as a SweetAlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Activity deleted successfully.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // Only the deleted row leaves the list.
        assertEquals(Arrays.asList("Eye camp at the school"), titles(rows));
    }

    @Test
    public void anotherMonthListsItsOwnAndAnEmptyMonthSaysSo() throws Exception {
        ActivitiesFragment list = openActivities();
        // With real spinner selection, this pick reaches the listener once and loads OTHER's
        // month.
        list.monthSpinner.setSelection(position(OTHER));
        waitFor(() -> titles(rows(list)).equals(Arrays.asList("Tree plantation")));
        // Back from adding one, the list reloads the month that the spinner shows.
        list.fab.performClick();
        // The add screen is started for a result, and an OK result stands in for a finished add.
        Intent add = shadowOf(list.getActivity()).getNextStartedActivityForResult().intent;
        shadowOf(list.getActivity()).receiveResult(add, Activity.RESULT_OK, new Intent());
        // Waits until the reloaded rows are back; they are still OTHER's single activity, since
        // the spinner still shows that month.
        waitFor(() -> !titles(rows(list)).isEmpty());
        assertEquals(Arrays.asList("Tree plantation"), titles(rows(list)));

        // Finds a month with no activities: for MONTH 1 and OTHER 7 this gives 2.
        int empty = 1;
        while (empty == MONTH || empty == OTHER) empty++;
        list.monthSpinner.setSelection(position(empty));
        View notFound = list.getView().findViewById(R.id.llNotFound);
        // The empty panel appears once that month's load has finished.
        waitFor(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals("No service activities found.", ((TextView) list.getView().findViewById(R.id.tvNotFoundMsg)).getText().toString());
        assertEquals(0, titles(rows(list)).size());
    }

    @Test
    public void aDeleteThatTheServerRefusesKeepsTheRow() throws Exception {
        ActivitiesFragment list = openActivities();
        // Marks the server's Blood donation record approved after the list has loaded, so the row
        // still offers delete.
        server.data.getAsJsonArray("activities").get(1).getAsJsonObject().addProperty("isApproved", "1");
        row(rows(list), 0).findViewById(R.id.llDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // The server's refusal text is shown, and the row stays in the list.
        assertEquals("This activity is approved and can no longer be deleted.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        List<String> titles = titles(rows(list));
        assertEquals(Arrays.asList("Blood donation", "Eye camp at the school"), titles);
    }
}
