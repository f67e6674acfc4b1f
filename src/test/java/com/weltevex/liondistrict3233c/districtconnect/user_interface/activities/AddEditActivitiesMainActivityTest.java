/*
 * Robolectric tests for the wizard that reports a new service activity. The server is loaded with
 * DATA, the WIZARD fixtures and an empty activities list. goal() opens the club's activities list
 * and presses its add button. It then builds the wizard from the intent the list started, picks
 * the second category and taps a goal row. form() waits for the Fragment_goal_ranking in R.id.fram
 * and for its goal types. The list and the started intent stay in fields so a test can hand the
 * wizard's result back to that list. Setup and teardown both reset the session and the snackbar
 * record, so each test starts signed out.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.WIZARD;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.addPicture;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.awaitSnackbar;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.chooseDate;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.data;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.entries;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.openActivities;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.pick;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.row;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.rows;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.text;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectActivities.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectActivities;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Fragment_goal_ranking;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ActivitiesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.function.Function;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Reporting a new service activity from the club's list: category, goal, type, form and pictures (activities/insert). */
public class AddEditActivitiesMainActivityTest extends ServerTest {
    /**
     * Set by goal(); its activity started the wizard for a result and later receives that result.
     */
    private ActivitiesFragment list;
    /**
     * Builds the wizard and is also the key that receiveResult matches when the result goes back
     * to the list.
     */
    private Intent started;

    @Before
    public void resetConnect() throws Exception {
        ConnectSession.reset();
        ConnectActivities.forgetSnackbars(true);
        // The empty activities list means a saved report becomes the only row in the list.
        load(data(DATA, WIZARD, "\"activities\":[]"));
        // Set before any wizard is built and cleared in leaveConnect, so the property holds only
        // while these tests run.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void leaveConnect() throws Exception {
        ConnectSession.reset();
        ConnectActivities.forgetSnackbars(false);
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The list's add button, the Health category and its goal (row) as the user picks them: the form. */
    private Fragment_goal_ranking form(String goal) throws Exception {
        AddEditActivitiesMainActivity wizard = goal(goal);
        // Tapping a goal puts the form into R.id.fram without the test driving it, so the test
        // polls until the fragment is there.
        waitFor(() -> wizard.getSupportFragmentManager().findFragmentById(R.id.fram) instanceof Fragment_goal_ranking);
        Fragment_goal_ranking form = (Fragment_goal_ranking) wizard.getSupportFragmentManager().findFragmentById(R.id.fram);
        // The goal types come from the server after the fragment appears; the type list is empty
        // until they arrive.
        waitFor(() -> form.goalTypes != null && !form.goalTypes.isEmpty());
        return form;
    }

    /** The wizard, its goal (row) just picked. */
    private AddEditActivitiesMainActivity goal(String goal) throws Exception {
        list = openActivities();
        list.getView().findViewById(R.id.fab).performClick();
        started = shadowOf(list.getActivity()).getNextStartedActivityForResult().intent;
        AddEditActivitiesMainActivity wizard = Robolectric.buildActivity(AddEditActivitiesMainActivity.class, started).setup().get();
        // Categories and goals load without the test driving them, so both must be present before
        // a selection is made.
        waitFor(() -> wizard.categorySpinner.getAdapter() != null && !wizard.allGoals.isEmpty());
        assertEquals("Environment", wizard.categorySpinner.getSelectedItem());
        // Index 1 is the second category, the one after Environment.
        wizard.categorySpinner.setSelection(1);
        Function<Integer, String> goalName = i -> text(row(wizard.goalsRecycler, i), R.id.tv_main_ranking_name);
        // Waiting for exactly two goals with Diabetes first fixes the row order, which the next
        // line relies on.
        waitFor(() -> wizard.goalsRecycler.getAdapter().getItemCount() == 2 && goalName.apply(0).equals("Diabetes"));
        // Any name other than "Diabetes" maps to row 1; for example, "Vision" taps the second row.
        row(wizard.goalsRecycler, goal.equals("Diabetes") ? 0 : 1).performClick();
        return wizard;
    }

    /** Without cities the form closes again, and asks for no goal types; so does a form left before they come. */
    @Test
    public void withoutCitiesOrLeftAtOnceTheFormCloses() throws Exception {
        AddEditActivitiesMainActivity left = goal("Vision");
        // Pending transactions run first so the form is on the back stack before it is popped,
        // ahead of its goal types.
        left.getSupportFragmentManager().executePendingTransactions();
        left.getSupportFragmentManager().popBackStackImmediate();
        // Removes the Riverside entry, which leaves the data without that city.
        load(data(DATA.replace("\"cities\":[{\"city_id\":\"1\",\"city_name\":\"Riverside\"}],", ""), WIZARD, "\"activities\":[]"));
        AddEditActivitiesMainActivity wizard = goal("Vision");
        long until = System.currentTimeMillis() + 1000;
        // Waits one second of wall-clock time so late server replies could land before the
        // fragments are checked.
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(left.getSupportFragmentManager().findFragmentById(R.id.fram));
        assertNull(wizard.getSupportFragmentManager().findFragmentById(R.id.fram));
    }

    /**
     * Presses the form's next or save button. A non-null snackbar text is awaited as the
     * validation message; null means the step should pass without a wait.
     */
    private static void next(Fragment_goal_ranking form, String snackbar) {
        form.btnNext.performClick();
        if (snackbar != null) awaitSnackbar(form.getActivity(), snackbar);
    }

    @Test
    public void aReportedActivityWithItsPicturesShowsInTheClubsList() throws Exception {
        Fragment_goal_ranking form = form("Vision");
        form.activityTypeEdit.performClick();
        assertEquals(Arrays.asList("Eye camp", "Spectacles"), entries(form.listDialog));
        pick(form.listDialog, "Eye camp");
        // Picking Eye camp fills the points field from that type, here 10.
        assertEquals("10", form.tvPoints.getText().toString());
        form.titleEdit.setText("Eye camp at the temple");
        form.descriptionEdit.setText("Free eye tests.");
        form.dateEdit.performClick();
        chooseDate(LocalDate.now().toString());
        next(form, null);
        form.cityEdit.performClick();
        pick(form.listDialog, "Riverside");
        form.memberCountEdit.setText("9");
        next(form, null);
        // After two passing steps the button reads Save, so the third step is the picture list.
        assertEquals("Save", form.btnNext.getText().toString());
        Activity wizard = form.getActivity();
        addPicture(wizard, form.btnAddImage, "camp1.png");
        addPicture(wizard, form.btnAddImage, "camp2.png");
        assertEquals(2, form.recyclerView.getAdapter().getItemCount());
        next(form, null);
        waitFor(wizard::isFinishing);
        // The wizard finishes with RESULT_OK only after the save succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());

        // Giving the OK back to the list makes it show the insert snackbar and reload its rows.
        shadowOf(list.getActivity()).receiveResult(started, Activity.RESULT_OK, new Intent());
        awaitSnackbar(list.getActivity(), "Successfully Inserted Activity");
        RecyclerView rows = rows(list);
        waitFor(() -> titles(rows).equals(Arrays.asList("Eye camp at the temple")));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.llEdit).getVisibility());
        row(rows, 0).performClick();
        Activity_detail detail = launch(Activity_detail.class, shadowOf(list.getActivity()).getNextStartedActivity());
        waitFor(() -> detail.title.getText().length() > 0);
        assertEquals("Riverside", detail.cityName.getText().toString());
        assertEquals("9", detail.membersInvolved.getText().toString());
        // The server stores each picture with its position appended: camp1.png becomes camp1_1.png
        // and camp2.png becomes camp2_2.png.
        assertEquals(Arrays.asList("camp1_1.png", "camp2_2.png"), detail.imageUrls);
    }

    @Test
    public void aDistrictThatRanksAsksForTypeScoreDateAndTitleAndAtMostFivePictures() throws Exception {
        Fragment_goal_ranking form = form("Vision");
        // The ranking flag is set after the form is open, so it is read when the buttons are
        // pressed, not when the form is built.
        new MyPrefs(RuntimeEnvironment.getApplication()).setRankingGoal(1);
        // With ranking on, the type is the first check.
        next(form, "Please Select Type");
        form.activityTypeEdit.performClick();
        pick(form.listDialog, "Eye camp");
        // A picked type shows the ranking fields.
        assertEquals(View.VISIBLE, form.rankingLayout.getVisibility());
        next(form, null);
        next(form, null);
        // Two presses pass without a message; the third stops at the missing score, and the date
        // and title follow in that order.
        next(form, "Please Enter Score");
        form.scoreEdit.setText("8");
        next(form, "Please Enter Date");
        form.dateEdit.performClick();
        chooseDate(LocalDate.now().toString());
        next(form, "Please Enter Activity Title");
        // Five pictures are accepted one by one.
        for (int i = 1; i <= 5; i++) addPicture(form.getActivity(), form.btnAddImage, "photo" + i + ".png");
        form.btnAddImage.performClick();
        // A sixth press is refused with a snackbar, and the count stays at five.
        awaitSnackbar(form.getActivity(), "Add Maximum 5 images");
        assertEquals(5, form.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTypeWithoutDetailsSkipsThemAndTheServerAsksForTheTitle() throws Exception {
        // String.replace removes every `,"points":"5"` from WIZARD, so the types that had 5 points
        // now carry none.
        load(data(DATA, WIZARD.replace(",\"points\":\"5\"", ""), "\"activities\":[]"));
        Fragment_goal_ranking form = form("Vision");
        form.activityTypeEdit.performClick();
        pick(form.listDialog, "Eye camp");
        // A type without points, picked after one with them, sends none.
        form.activityTypeEdit.performClick();
        // Spectacles is picked after Eye camp to check that the earlier type's points do not carry
        // over.
        pick(form.listDialog, "Spectacles");
        next(form, null);
        assertEquals("Save", form.btnNext.getText().toString());
        // One press goes straight to Save with the picture step shown, so the details step is
        // skipped.
        assertEquals(View.VISIBLE, form.imageLayout.getVisibility());
        next(form, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // The title is missing, so the server's reply is shown in a SweetAlertDialog rather than a
        // snackbar.
        assertEquals("Please enter the activity title.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // The empty string shows that no points were kept from Eye camp.
        assertEquals("", form.activityDetail.getPoints());

        // Rotated, the form asks for its goal's types again.
        Fragment_goal_ranking restored = (Fragment_goal_ranking) recreate(form.getActivity()).getSupportFragmentManager().findFragmentById(R.id.fram);
        // The recreated fragment loads the goal's two types again instead of keeping the old list.
        waitFor(() -> restored.goalTypes != null && restored.goalTypes.size() == 2);
    }
}
