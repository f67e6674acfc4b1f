package com.weltevex.liondistrict3233c.district.user_interface;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.room.Room;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.room_orm_database.MyAppDatabase;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Base of the district screens: the toolbar of their layouts, the shared database, and dialog,
 * progress, toast, network, date and permission helpers, most of them handed on to UiHelper and
 * Helper.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    public static String TAG = BaseAppCompatActivity.class.getSimpleName();

    private static final int CAMERA_AND_GALLERY_PERMISSION_CODE = 11;
    private static final String[] CAMERA_AND_GALLERY_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Built by the first district screen created in the process and kept for all later ones.
     * Fragments and adapters read and write it on the main thread, so main-thread queries are
     * allowed.
     */
    public static MyAppDatabase myAppDatabase;

    public BaseAppCompatActivity mActivity;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (myAppDatabase == null) {
            myAppDatabase = Room.databaseBuilder(getApplicationContext(), MyAppDatabase.class, "lions_district_db")
                    .allowMainThreadQueries()
                    .build();
        }
    }

    /**
     * Needs the content view set first: it takes the layout's toolbar (id toolbar) as the action
     * bar. The layout shows its own title in toolbar_title, so the action bar title is hidden.
     */
    public void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Null until setUpToolbar has run.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Writes the title into the toolbar's toolbar_title view; setUpToolbar must have run.
     */
    public void updateToolbar(String title) {
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
    }

    /**
     * The no-internet text is not shown from here, because isNetworkAvailable already shows a
     * dialog for it. A Toast that is never shown is returned then, so callers still get a
     * non-null value. The message must not be null.
     */
    public Toast toast(String message) {
        if (!message.equals(getString(R.string.no_internet))) {
            return UiHelper.toast(message);
        } else {
            return new Toast(this);
        }
    }

    /**
     * Plain error dialog that only closes with its OK button; the screen stays open.
     */
    public void errorDialog(String message) {
        UiHelper.ErrorDialog(this, message);
    }

    /**
     * Error alert whose confirm button goes back, closing the screen.
     */
    public void error_alert(String message) {
        UiHelper.sweet_error_alert(message, this);
    }

    public void success_alert(String message) {
        UiHelper.sweet_success_alert(message, this);
    }

    public void startProgress(boolean isCancelable) {
        UiHelper.startProgress(this, isCancelable);
    }

    public void stopProgress() {
        UiHelper.stopProgress(this);
    }

    /**
     * Shows the no-internet dialog when offline.
     */
    public boolean isNetworkAvailable() {
        return Helper.isNetworkAvailable(this);
    }

    /**
     * Turns the server's "yyyy-MM-dd" into "dd-MM-yyyy", e.g. "2019-03-05" into "05-03-2019". A
     * null or empty date gives "", and a value starting with "#" gives the "##-##-####" mask.
     */
    public static String receiveDateDDMMYYYY(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        if (date.startsWith("#")) {
            return "##-##-####";
        }
        return convertDate(date, "yyyy-MM-dd", "dd-MM-yyyy", Locale.ROOT);
    }

    /**
     * The reverse of receiveDateDDMMYYYY for sending: "05-03-2019" becomes "2019-03-05". A null or
     * empty date gives "".
     */
    public static String sendDateYYYYMMDD(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return convertDate(date, "dd-MM-yyyy", "yyyy-MM-dd", Locale.ROOT);
    }

    /**
     * Day and month name without the year, for birth and marriage dates: "1975-03-05" becomes
     * "05 March" (month name in the default locale). A null or empty date gives "".
     */
    public static String getDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return convertDate(date, "yyyy-MM-dd", "dd MMMM", Locale.getDefault());
    }

    /**
     * destLocale only matters for month names. Text that does not parse with sourcePattern is
     * returned unchanged.
     */
    private static String convertDate(String date, String sourcePattern, String destPattern, Locale destLocale) {
        try {
            return new SimpleDateFormat(destPattern, destLocale)
                    .format(new SimpleDateFormat(sourcePattern, Locale.ROOT).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * True only when storage read and write and the camera are all granted.
     */
    public boolean isCameraAndGalleryPermissionGranted() {
        for (String permission : CAMERA_AND_GALLERY_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions that isCameraAndGalleryPermissionGranted checks. view is the control
     * the request came from, for screens that override this; it is not used here. The answer
     * arrives in onRequestPermissionsResult with request code 11.
     */
    public void requestCameraAndGalleryPermission(View view) {
        ActivityCompat.requestPermissions(this, CAMERA_AND_GALLERY_PERMISSIONS, CAMERA_AND_GALLERY_PERMISSION_CODE);
    }
}
