package com.weltevex.liondistrict3233c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the gallery and media store of the tests: each file put in it gets an id, and its
 * content Uri (content://media/external/images/media/ID), or the _id in a query's selection,
 * answers its path in the DATA column.
 */
public class Gallery extends ContentProvider {
    private static final Map<String, String> paths = new HashMap<>();

    /** Puts the file in the gallery and gives its address. */
    public static Uri add(File file) {
        Robolectric.setupContentProvider(Gallery.class, "media");
        String id = String.valueOf(paths.size() + 1);
        paths.put(id, file.getAbsolutePath());
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * Puts a new JPEG of the size in the gallery, taps the button (then runs the main looper, after
     * which ButterKnife takes the next click), checks that the activity asked for a pick and hands
     * it the image.
     */
    public static void pick(Activity activity, View button, int width, int height) throws IOException {
        File image = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri picked = add(image);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String id = args != null && args.length > 0 ? args[0] : uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        if (paths.containsKey(id)) cursor.addRow(new Object[]{paths.get(id)});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
