/*
 * Finds the media store's DATA column for an image Uri in one of three ways: by document id
 * against the external images table, through a CursorLoader on the Uri, or by a direct query on
 * the Uri. Each reads only the first row and closes its cursor.
 */
package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Turns a picked image's content Uri into a file path through the media store, one method per
 * API range. Each returns null when the media store has no path for the Uri.
 */
public class RealPathUtils {

    /**
     * For document Uris of API 19 and up, whose id looks like "image:1234".
     */
    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        String filePath = null;
        String wholeID = DocumentsContract.getDocumentId(uri);
        // The part after the colon is the row id, e.g. "1234" from "image:1234"; an id with no
        // colon throws ArrayIndexOutOfBoundsException here.
        String id = wholeID.split(":")[1];
        String[] column = {MediaStore.Images.Media.DATA};
        String sel = MediaStore.Images.Media._ID + "=?";
        // The id fills the "_id=?" placeholder as a selection argument, so only that image's row
        // can match.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                column, sel, new String[]{id}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex(column[0]));
            }
            cursor.close();
        }
        return filePath;
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;
        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null, null, null);
        // Calling loadInBackground directly runs the query on the calling thread, which waits
        // until the content resolver answers.
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor != null) {
            // Throws IllegalArgumentException when the result has no DATA column, whereas a result
            // with no rows only leaves result null.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                result = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return result;
    }

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            // The finally closes the cursor even when the column lookup throws.
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    result = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }
}
