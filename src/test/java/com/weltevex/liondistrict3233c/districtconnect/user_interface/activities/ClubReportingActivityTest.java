/*
 * Runs the club report flow end to end under Robolectric against the test server that ServerTest
 * provides. Each test seeds district data, signs a member in, opens ClubReportingActivity from
 * that role's home and drives GenerateReportFragment, then reads MyReportFragment's bound rows. A
 * ready report is followed into ReportWebviewActivity, where the test checks the downloaded PDF's
 * text, the share intent and the bytes handed to printing. Two shadows make this possible: the
 * print manager keeps the adapter so print() can replay it, and the public-directory lookup puts
 * the file where FileProvider can serve it. resetConnect and leaveConnect bracket every test so
 * that session state, the print capture, FileProvider roots and screens opened through open() do
 * not carry into the next test.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCServiceActFragmentTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.GenerateReportFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.MyReportFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.rczc.RCServiceActFragment;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Club activity reports (ClubReportingActivity): a report asked for is made by the server as a PDF
 * of the club's activities in the range, listed under My Report, downloaded and shown, shared and
 * printed.
 */
@Config(shadows = {ClubReportingActivityTest.PrintService.class, ClubReportingActivityTest.Storage.class})
public class ClubReportingActivityTest extends ServerTest {

    /** Stands in for the system's print service: keeps the document that the app hands to it. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * The adapter from the last print call, or null; resetConnect clears it before each test
         * so a test only sees its own print.
         */
        static PrintDocumentAdapter printed;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            printed = adapter;
            // The test needs only the adapter, so no PrintJob is built.
            return null;
        }
    }

    /**
     * External storage as the platform lays it out: a public directory is the type's folder below
     * the storage directory, even when the type starts with "/" (Robolectric's would put it at the
     * host's root, outside the FileProvider's paths).
     */
    @Implements(Environment.class)
    public static class Storage extends ShadowEnvironment {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // A null type keeps Robolectric's own answer. Otherwise java.io.File joins a child
            // that starts with a separator below the parent, so
            // "/DistrictConnect/Reports/GeneratedReport/" resolves to that folder under external
            // storage.
            return type == null ? ShadowEnvironment.getExternalStoragePublicDirectory(null) : new File(getExternalStorageDirectory(), type);
        }
    }

    // Read once when the class loads, so MONTH, YEAR and the spinner checks in the first test all
    // derive from the same instant.
    private static final Calendar NOW = Calendar.getInstance();
    /** The month of the report: never the current one, whose activities the President's list would load. */
    private static final int MONTH = NOW.get(Calendar.MONTH) + 1 == 8 ? 9 : 8;
    /** Its year: that of the current July-to-June year's August. */
    private static final int YEAR = NOW.get(Calendar.YEAR) - (NOW.get(Calendar.MONTH) < Calendar.JULY ? 1 : 0);

    private static String date(int year, int day) {
        // Builds the yyyy-MM-dd form that activity_date uses, always in the report month; for
        // example, date(2026, 5) with MONTH 8 gives "2026-08-05".
        return String.format("%d-%02d-%02d", year, MONTH, day);
    }

    private static String activity(int id, String club, String date, String title, String description) {
        // Builds one activity record with single quotes, which data() turns into double quotes, so
        // ids, titles and descriptions must not contain a quote or apostrophe of their own.
        return "{'activity_id':'" + id + "','club_no':'" + club + "','city_id':'1','activity_date':'" + date + "',"
                + "'activity_title':'" + title + "','activity_description':'" + description + "','atype_name':'Health',"
                + "'activity_nobenefited':'25','likes':[]}";
    }

    /** Two clubs; the President (1001) of 2001 and the Governor (1002); the activities and reports given. */
    private static String data(String activities, String reports) {
        // The final replace turns every single quote into a double quote, which makes the whole
        // payload JSON; an empty activities or reports argument gives an empty array.
        return ("{'district':'3233C','youtube_channel':'UCdistrict','year':{'year_id':'7','year_name':'2026-2027'},"
                + "'clubs':[{'club_id':'1','club_no':'2001','club_name':'Lions Club of Riverside','zone_id':'1','region_id':'1'},"
                + "{'club_id':'2','club_no':'2002','club_name':'Lions Club of Hillview','zone_id':'2','region_id':'1'}],"
                + "'members':[{'mem_id':'1','mem_no':'1001','password':'lion1001','mem_name':'Asha Mehta','mem_clubno':'2001',"
                + "'mem_mobile':'9876500001','mem_email':'','mem_photo':'','user_type':'member',"
                + "'posts':[{'port_name':'President','port_level':'3','post_type':'president'}]},"
                + "{'mem_id':'2','mem_no':'1002','password':'lion1002','mem_name':'Ravi Shah','mem_clubno':'2002',"
                + "'mem_mobile':'9876500002','mem_email':'','mem_photo':'','user_type':'member',"
                + "'posts':[{'port_name':'District Governor','port_level':'1','post_type':'dg'}]}],"
                + "'activities':[" + activities + "],'reports':[" + reports + "]}").replace('\'', '"');
    }

    // Every controller that open() builds, so leaveConnect can tear each one down after the test.
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Also makes FileProvider forget the roots that it kept from earlier tests, whose storage folders differ. */
    @Before
    public void resetConnect() throws ReflectiveOperationException {
        ConnectSession.reset();
        PrintService.printed = null;
        // FileProvider keeps its parsed path roots in the private static sCache map. Clearing it
        // makes the next getUriForFile read them again against this test's storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Ends the screens (and My Report's polling), and leaves no connect state behind. */
    @After
    public void leaveConnect() {
        // Each screen goes through pause, stop and destroy in lifecycle order after setup() has
        // resumed it.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        ConnectSession.reset();
    }

    private static void signIn(String memberNo, String role, String portLevel) throws IOException {
        // The password follows the seeded pattern lion<memberNo>, so it matches the members that
        // data() defines.
        ConnectSession.signIn(memberNo, "lion" + memberNo, role);
        // Sets the port level, an empty member image and the year name 2026-2027, which is the
        // year that data() also serves.
        MyPrefs prefs = new MyPrefs(RuntimeEnvironment.getApplication());
        prefs.setPortLevel(portLevel);
        prefs.setMemberImage("");
        prefs.setYearName("2026-2027");
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setClass points the intent at the given type, so an intent caught from startActivity can
        // be replayed; setup() takes the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** My Report's rows as bound for the user: club, from, to, status. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<RecyclerView.ViewHolder> rows(MyReportFragment reports) {
        // Binds each adapter position into a fresh holder of view type 0, so it reads what the
        // adapter's bind writes without laying out the RecyclerView. A missing adapter yields an
        // empty list.
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = reports.recyclerView.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(reports.recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(holder);
        }
        return rows;
    }

    private static String row(RecyclerView.ViewHolder holder) {
        // Joins club, from date, to date and status with " | ", giving for example "Lions Club of
        // Riverside | 01-08-2026 | 31-08-2026 | Download".
        return String.join(" | ", text(holder, R.id.tv_club_name), text(holder, R.id.tv_from_date),
                text(holder, R.id.tv_to_date), text(holder, R.id.tv_report_status));
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so a dialog counts only while it is still
        // showing; otherwise the result is null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aPresidentsReportIsMadeListedShownSharedAndPrinted() throws Exception {
        // Four activities: two of club 2001 in the report month (days 20 and 5), one of club 2001
        // a year earlier, and one of club 2002. The PDF should therefore list only the first two.
        load(data(activity(1, "2001", date(YEAR, 20), "Tree planting", "Two hundred saplings.")
                + "," + activity(2, "2001", date(YEAR, 5), "Eye camp", "Free eye checks.")
                + "," + activity(3, "2001", date(YEAR - 1, 15), "Old camp", "")
                + "," + activity(4, "2002", date(YEAR, 10), "Hillview fair", ""), ""));
        // Member 1001 is the President of club 2001, so the report form is bound to that club.
        signIn("1001", "President", "3");
        MainActivityPres home = ConnectSession.home(MainActivityPres.class);
        // Service Activity is opened first; after the looper idles, its options menu holds the
        // generate-report item.
        home.navigationDrawerClick("SERVICE_ACTIVITY");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clickMenuItem(R.id.action_generate_report);
        Intent started = startedBy(home);
        assertEquals(ClubReportingActivity.class.getName(), started.getComponent().getClassName());
        // "pst" marks a start by the President; the Governor's start in the second test sends ""
        // instead.
        assertEquals("pst", started.getStringExtra("from"));

        ClubReportingActivity screen = open(ClubReportingActivity.class, started);
        // This is the controller that open() has just added, kept so the screen can later be
        // paused and resumed.
        ActivityController<?> controller = opened.get(opened.size() - 1);
        GenerateReportFragment form = screen.generateReportFragment;
        // A month of the year's other half: January after July, July before it.
        boolean secondHalf = NOW.get(Calendar.MONTH) >= Calendar.JULY;
        // Position 6 is January and position 0 is July, the spinner's first month.
        form.monthSpinner.setSelection(secondHalf ? 6 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Run in October 2026 (second half) the picked month is "2027-01-01"; run in March 2027 it
        // is "2026-07-01".
        String picked = secondHalf ? (NOW.get(Calendar.YEAR) + 1) + "-01-01" : (NOW.get(Calendar.YEAR) - 1) + "-07-01";
        assertEquals(picked, form.fromDate);
        // A range that the server refuses shows its message, not success.
        form.multiLayout.performClick();
        // The date listeners take zero-based months, hence MONTH - 1. A start on day 20 and an end
        // on day 5 make the range backwards.
        form.fromDateListener.onDateSet(null, YEAR, MONTH - 1, 20);
        form.toDateListener.onDateSet(null, YEAR, MONTH - 1, 5);
        form.generateButton.performClick();
        // The server's refusal arrives as a toast with its message, and no shown dialog may
        // contain the success message view.
        waitFor(() -> "The start date is after the end date.".equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertNull(dialog.findViewById(R.id.txtMessage));
        // Back on one month by the switch itself, the month shown is sent again, not the range.
        form.selectSwitch.setChecked(false);
        assertEquals(picked, form.fromDate);
        form.singleLayout.performClick();
        // (MONTH + 5) % 12 maps a calendar month to its index in a July-first list: MONTH 8 gives
        // 1 (August), and MONTH 9 gives 2 (September).
        form.monthSpinner.setSelection((MONTH + 5) % 12);
        shadowOf(Looper.getMainLooper()).idle();
        // Descriptions are turned on, so "Free eye checks." must appear in the PDF, and photos are
        // left out.
        form.descriptionSwitch.setChecked(true);
        form.withoutPhotoSwitch.setChecked(true);
        form.generateButton.performClick();
        // Success, unlike the refusal above, shows a dialog that contains the txtMessage view.
        waitFor(() -> shownDialog() != null && shownDialog().findViewById(R.id.txtMessage) != null);
        Dialog done = shownDialog();
        assertEquals("The report was generated successfully.", ((TextView) done.findViewById(R.id.txtMessage)).getText().toString());
        done.findViewById(R.id.btnOk).performClick();

        // The user comes back to the screen once the server has made the report.
        waitFor(() -> server.data.has("reports") && server.data.getAsJsonArray("reports").size() == 1);
        // Pausing and then resuming plays the user's return once the server holds exactly one
        // report.
        controller.pause().resume();
        screen.findViewById(R.id.ll_my_report).performClick();
        MyReportFragment reports = screen.myReportFragment;
        waitFor(() -> !rows(reports).isEmpty());
        // Rows show dates as dd-MM-yyyy with the month's last day taken from YearMonth: for August
        // 2026 the range runs from 01-08-2026 to 31-08-2026.
        String from = String.format("01-%02d-%d", MONTH, YEAR);
        String to = String.format("%d-%02d-%d", YearMonth.of(YEAR, MONTH).lengthOfMonth(), MONTH, YEAR);
        // "Download" is the status shown for a finished report, where the second test's unfinished
        // one shows "In Progress".
        assertEquals("Lions Club of Riverside | " + from + " | " + to + " | Download", row(rows(reports).get(0)));

        // Earlier started intents are cleared so that the intent checked next is the one this tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows(reports).get(0).itemView.findViewById(R.id.tv_report_status).performClick();
        Intent view = startedBy(screen);
        assertEquals(ReportWebviewActivity.class.getName(), view.getComponent().getClassName());

        ReportWebviewActivity pdf = open(ReportWebviewActivity.class, view);
        // The viewer asks for write and read storage together. Granting both in the shadow and
        // replaying the granted result lets the download go ahead.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(pdf).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        pdf.onRequestPermissionsResult(201, storage, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The file name is the part of dataLoad after its last slash, so "files/r.pdf" would give
        // r.pdf, placed in the public folder that Storage resolves below external storage.
        File file = new File(Environment.getExternalStoragePublicDirectory("/DistrictConnect/Reports/GeneratedReport/"),
                view.getStringExtra("dataLoad").replaceAll(".*/", ""));
        // The download counts as done once the file exists and no progress dialog is still
        // showing.
        waitFor(() -> file.exists() && shownDialog() == null);
        String report;
        try (PDDocument document = Loader.loadPDF(file)) {
            report = new PDFTextStripper().getText(document);
        }
        assertTrue(report, report.contains("Lions Club of Riverside") && report.contains("Service Activity Report"));
        // Eye camp (day 5) must come before Tree planting (day 20), which checks date order; the
        // description appears because it was asked for.
        assertTrue(report, report.indexOf("Eye camp") < report.indexOf("Tree planting") && report.contains("Free eye checks."));
        // The earlier year's activity and club 2002's activity must both be filtered out.
        assertTrue(report, !report.contains("Old camp") && !report.contains("Hillview fair"));

        pdf.findViewById(R.id.btn_share_pdf_click).performClick();
        Intent chooser = startedBy(pdf);
        // Sharing goes through a chooser whose wrapped ACTION_SEND intent carries the PDF as a
        // content URI from the app's provider authority.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(FileProvider.getUriForFile(pdf, "com.weltevex.liondistrict3233c.provider", file), shared);

        pdf.findViewById(R.id.btn_print_click).performClick();
        // The print adapter must hand over exactly the bytes of the stored PDF.
        assertArrayEquals(Files.readAllBytes(file.toPath()), print(PrintService.printed));

        // Rotated, the President's form still reports on his own club.
        GenerateReportFragment restored = (GenerateReportFragment) recreate(screen).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof GenerateReportFragment).findFirst().get();
        waitFor(() -> restored.getView() != null);
        // The club picker stays hidden for the President after recreation.
        assertEquals(android.view.View.GONE, restored.clubSelectLayout.getVisibility());
    }

    /** What the print service gets from the document: its layout, then its pages written out. */
    private static byte[] print(PrintDocumentAdapter document) throws IOException {
        // Replays what the print service does: one layout with default attributes must report
        // exactly one PrintDocumentInfo, then a write of all pages into a temp file must finish
        // exactly once. The written bytes are returned for comparison.
        List<PrintDocumentInfo> laidOut = new ArrayList<>();
        document.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        laidOut.add(info);
                    }
                }, null);
        assertEquals(1, laidOut.size());
        // createTempFile gives a fresh file on each call, so earlier prints cannot leak into this
        // result.
        File out = File.createTempFile("printed", ".pdf");
        List<PageRange[]> written = new ArrayList<>();
        // The adapter closes what it writes through; Robolectric cannot close the descriptor itself.
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE);
        document.onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written.add(pages);
                    }
                });
        // A failed or cancelled write would never call onWriteFinished, leaving the list empty and
        // failing here.
        assertEquals(1, written.size());
        return Files.readAllBytes(out.toPath());
    }

    /**
     * From the Governor's Service Activity, Export Club Report asks for a club first; My Report
     * lists only the member's own reports, and one still being made cannot be opened.
     */
    @Test
    public void theFormWantsAClubAndOnlyReadyReportsOpen() throws Exception {
        // Member 1002's own report is still In Progress. The other report belongs to member 1001,
        // so My Report must hide it.
        String mine = "{'report_id':'1','report_memno':'1002','report_clubno':'2002','report_fromdate':'2026-08-01',"
                + "'report_todate':'2026-08-31','report_status':'In Progress','report_file':''}";
        String others = "{'report_id':'2','report_memno':'1001','report_clubno':'2001','report_fromdate':'2026-09-01',"
                + "'report_todate':'2026-09-30','report_status':'Success','report_file':''}";
        load(data("", mine + "," + others));
        // Member 1002 is the District Governor, at port level 1.
        signIn("1002", "PORT", "1");
        MainActivityDG home = ConnectSession.home(MainActivityDG.class);
        home.navigationDrawerClick("SERVICE_ACTIVITY");
        shadowOf(Looper.getMainLooper()).idle();
        RCServiceActFragment menu = (RCServiceActFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        // Taps item 4 of the Service Activity menu list, which this test's description names
        // Export Club Report.
        tap(menu.recyclerView, 4);
        Intent started = startedBy(home);
        // An empty from extra, unlike the President's "pst", leaves the club to be chosen on the
        // form.
        assertEquals("", started.getStringExtra("from"));

        ClubReportingActivity screen = open(ClubReportingActivity.class, started);
        // With no club chosen, Generate stops at a toast and never reaches a result dialog.
        screen.generateReportFragment.generateButton.performClick();
        assertEquals("Please Select Club", ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertNull(dialog.findViewById(R.id.txtMessage));

        screen.findViewById(R.id.ll_my_report).performClick();
        MyReportFragment reports = screen.myReportFragment;
        waitFor(() -> !rows(reports).isEmpty());
        // Only one row remains, because the other member's report is filtered out.
        assertEquals(1, rows(reports).size());
        assertEquals("Lions Club of Hillview | 01-08-2026 | 31-08-2026 | In Progress", row(rows(reports).get(0)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rows(reports).get(0).itemView.findViewById(R.id.tv_report_status).performClick();
        // Tapping the status of a report still In Progress starts no activity.
        assertNull(startedBy(screen));
    }
}
