package com.weltevex.liondistrict3233c.districtconnect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.ListDialog;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.ActivitiesFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * What the tests of the connect part's service activities share: data in the Lions year of today,
 * a club's activity list opened from the President's home, taps, snackbars, picks from the app's
 * list dialogs, the date picker and images picked from the gallery.
 */
public final class ConnectActivities {

    /** The categories, ranking goals and activity types that the report wizard offers. */
    public static final String WIZARD = "\"activity_categories\":[{\"cat_id\":\"1\",\"cat_name\":\"Health\"},{\"cat_id\":\"2\",\"cat_name\":\"Environment\"}],"
            + "\"goals\":[{\"lca_id\":\"1\",\"lca_name\":\"Vision\",\"cat_id\":\"1\",\"lca_image\":\"\"},"
            + "{\"lca_id\":\"2\",\"lca_name\":\"Diabetes\",\"cat_id\":\"1\",\"lca_image\":\"\"},"
            + "{\"lca_id\":\"3\",\"lca_name\":\"Trees\",\"cat_id\":\"2\",\"lca_image\":\"\"}],"
            + "\"activity_types\":[{\"atype_id\":\"11\",\"atype_name\":\"Eye camp\",\"lca_id\":\"1\",\"isDisplay\":\"1\",\"points\":\"10\","
            + "\"atype_label\":\"Eyes screened\",\"description\":\"A camp that screens eyes.\"},"
            + "{\"atype_id\":\"12\",\"atype_name\":\"Spectacles\",\"lca_id\":\"1\",\"isDisplay\":\"0\",\"points\":\"5\"},"
            + "{\"atype_id\":\"13\",\"atype_name\":\"Braille books\",\"lca_id\":\"1\",\"isDisplay\":\"1\",\"atype_isactive\":\"0\"},"
            + "{\"atype_id\":\"21\",\"atype_name\":\"Sugar test\",\"lca_id\":\"2\",\"isDisplay\":\"1\"},"
            + "{\"atype_id\":\"31\",\"atype_name\":\"Saplings\",\"lca_id\":\"3\",\"isDisplay\":\"1\"}]";

    /** A small picture, as image_data. */
    public static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private ConnectActivities() {
    }

    /** The first calendar year of the Lions year (July to June) of today. */
    public static int lionsYear() {
        LocalDate today = LocalDate.now();
        return today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1;
    }

    /** The date (yyyy-MM-dd) of the month (1-12) and day in the Lions year of today. */
    public static String date(int month, int day) {
        return LocalDate.of(month >= 7 ? lionsYear() : lionsYear() + 1, month, day).toString();
    }

    /** The data with its year set to the Lions year of today and the collections ("name":[...]) added. */
    public static String data(String base, String... collections) {
        String data = base.replaceAll("\"year_name\":\"[^\"]*\"", "\"year_name\":\"" + lionsYear() + "-" + (lionsYear() + 1) + "\"");
        return data.substring(0, data.lastIndexOf('}')) + "," + String.join(",", collections) + "}";
    }

    /** An activity record of the club, with n images; approved "0" or "1". */
    public static String activity(String id, String clubNo, String date, String title, String approved, int images) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= images; i++) {
            list.append(i > 1 ? "," : "").append("{\"image_id\":\"").append(id).append(i).append("\",\"image_path\":\"act").append(id)
                    .append('_').append(i).append(".png\",\"image_istitle\":\"").append(i == 1 ? 1 : 0).append("\",\"image_data\":\"")
                    .append(PICTURE).append("\"}");
        }
        return "{\"activity_id\":\"" + id + "\",\"club_no\":\"" + clubNo + "\",\"city_id\":\"1\",\"activity_date\":\"" + date
                + "\",\"activity_title\":\"" + title + "\",\"activity_description\":\"About " + title + ".\",\"atype_id\":\"11\","
                + "\"atype_name\":\"Eye camp\",\"activity_nomem\":\"12\",\"activity_hours\":\"30\",\"activity_nobenefited\":\"200\","
                + "\"activity_fundraised\":\"0\",\"activity_funddonated\":\"5000\",\"activity_points\":\"4\",\"isApproved\":\""
                + approved + "\",\"likes\":[],\"images\":[" + list + "]}";
    }

    /**
     * Signs the President of club 2001 in, opens Service Activity from the home's grid and waits
     * for the month's list (rows or the not-found text).
     */
    public static ActivitiesFragment openActivities() throws IOException {
        ConnectSession.signIn("1001", "lion1001", "President");
        MainActivityPres home = ConnectSession.home(MainActivityPres.class);
        tap(home.mainRecyclerView, 1);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain) instanceof ActivitiesFragment);
        ActivitiesFragment list = (ActivitiesFragment) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        waitFor(() -> list.getView() != null && (rows(list).getAdapter().getItemCount() > 0
                || list.getView().findViewById(R.id.llNotFound).getVisibility() == View.VISIBLE));
        return list;
    }

    /** The list of the activities screen. */
    public static RecyclerView rows(ActivitiesFragment list) {
        return list.getView().findViewById(R.id.recyclerView);
    }

    /** The rows' titles of the list, laid out as on a tall screen. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) titles.add(text(row(list, i), R.id.tvActTitle));
        return titles;
    }

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finger's tap on the row (the lists whose taps a touch listener reads). */
    public static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks the entry with the text from the app's list dialog. */
    public static void pick(ListDialog dialog, String text) {
        ListView list = dialog.listSearchData;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (((TextView) item.findViewById(android.R.id.text1)).getText().toString().equals(text)) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the list");
    }

    /** The entries of the app's list dialog. */
    public static List<String> entries(ListDialog dialog) {
        List<String> entries = new ArrayList<>();
        ListView list = dialog.listSearchData;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            entries.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1)).getText().toString());
        }
        return entries;
    }

    /** Sets the date in the date picker that is showing and confirms it. */
    public static void chooseDate(String isoDate) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate date = LocalDate.parse(isoDate);
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the newest snackbar on the activity's window, or null. */
    public static String snackbar(Activity activity) {
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    /**
     * Forgets the snackbars that earlier tests left showing or queued (material's SnackbarManager
     * is one for the process and would wait for their dismissal on a looper that is gone); with
     * start set, snackbars come and go without animations, as with a spoken-feedback service on.
     */
    public static void forgetSnackbars(boolean start) throws ReflectiveOperationException {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
        android.view.accessibility.AccessibilityManager accessibility = (android.view.accessibility.AccessibilityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibility).setEnabledAccessibilityServiceList(start
                ? java.util.Collections.singletonList(new android.accessibilityservice.AccessibilityServiceInfo()) : new ArrayList<>());
    }

    /**
     * Runs the main looper for up to 6 s of its clock until the activity shows a snackbar with the
     * text (one still showing goes first), and fails if it does not.
     */
    public static void awaitSnackbar(Activity activity, String text) {
        for (int i = 0; i < 60 && !text.equals(snackbar(activity)); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        if (!text.equals(snackbar(activity))) throw new AssertionError("snackbar " + snackbar(activity) + " instead of " + text);
    }

    private static void collect(View view, List<TextView> found) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Taps the add-image button of the screen (with the storage permission granted) and answers
     * the gallery pick that it starts with a new picture file of the name, as the gallery would: a
     * content URI whose DATA column is the file.
     */
    public static void addPicture(Activity activity, View addButton, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file);
        Uri picture = Gallery.add(file);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        addButton.performClick();
        android.content.Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(pick.getData())) throw new AssertionError("started " + pick);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(picture));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
