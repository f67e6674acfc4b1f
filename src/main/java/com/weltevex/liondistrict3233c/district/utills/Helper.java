/*
 * Static helpers for a membership app: typed wrappers over one private SharedPreferences file,
 * lookups between member-type codes, list indexes and designation labels, connectivity checks,
 * image file and EXIF rotation handling, and date formatting. Every preference accessor re-fetches
 * the file into the shared static prefs field before use, so all readers and writers see the same
 * store. Login state and district id are plain keys in that store, which is why clearAppData,
 * after signing out of the Facebook SDK, logs the user out and resets the district by wiping the
 * file.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.weltevex.liondistrict3233c.App;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Helper implements AppConstants {

    
    //region variables

    public static SharedPreferences prefs;
    /**
     * Name of the single preferences file behind every getter and setter here; renaming it leaves
     * previously stored values unreachable.
     */
    public static String prefFileName = "pref_arch_out";

    //endregion

    



    //region Shared Preferences

    public static boolean getBoolValue(String key){
        // A missing key reads as false.
        prefs = App.getAppInstance().getSharedPreferences(prefFileName, App.getAppInstance().MODE_PRIVATE);
        return prefs.getBoolean(key,false);
    }

    /**
     * Maps a designation code to the plural or group label used as a toolbar title; it differs
     * from getPostName only for president, secretary and treasurer. An unknown code gives an empty
     * string, and a null code throws NullPointerException in the String switch.
     */
    public static String getPostNameToolbar(final String name) {
        String designationName = "";
        switch (name) {
            case "dg":
                designationName = "District Governor";
                break;
            case "ipdg":
                designationName = "Immediate Past District Governor";
                break;
            case "vdg":
                designationName = "Vice District Governor";
                break;
            case "pdg":
                designationName = "Past District Governor";
                break;
            case "rc":
                designationName = "Region Chairperson";
                break;
            case "zc":
                designationName = "Zone Chairperson";
                break;
            case "dc":
                designationName = "District Chairperson";
                break;
            case "president":
                designationName = "Presidents";
                break;
            case "secretary":
                designationName = "Secretaries";
                break;
            case "treasurer":
                designationName = "Treasures";
                break;
            case "mjf":
                designationName = "MJF";
                break;
            case "micro":
                designationName = "Micro Cabinet";
                break;
            case "md323":
                designationName = "MD3232";
                break;
            case "core":
                designationName = "Core Cabinet";
                break;
            default:
                designationName = "";
                break;
        }
        return designationName;

    }

    /**
     * Singular labels for the same codes, so "president" gives "President". Of the codes
     * getMemType produces, clubs, flag_salutation, inter_pres_theme and dg_theme fall to the
     * default and give an empty string.
     */
    public static String getPostName(final String name) {
        String designationName = "";
        switch (name) {
            case "dg":
                designationName = "District Governor";
                break;
            case "ipdg":
                designationName = "Immediate Past District Governor";
                break;
            case "vdg":
                designationName = "Vice District Governor";
                break;
            case "pdg":
                designationName = "Past District Governor";
                break;
            case "rc":
                designationName = "Region Chairperson";
                break;
            case "zc":
                designationName = "Zone Chairperson";
                break;
            case "dc":
                designationName = "District Chairperson";
                break;
            case "president":
                designationName = "President";
                break;
            case "secretary":
                designationName = "Secretary";
                break;
            case "treasurer":
                designationName = "Treasurer";
                break;
            case "mjf":
                designationName = "MJF";
                break;
            case "micro":
                designationName = "Micro Cabinet";
                break;
            case "md323":
                designationName = "MD3232";
                break;
            case "core":
                designationName = "Core Cabinet";
                break;
            default:
                designationName = "";
                break;
        }
        return designationName;
    }

    public void setDistrictId(String eradistId){
        Log.d("tag","eradistId--->>  "+eradistId);
        // An empty id is not stored, so the previously saved district stays in force.
        if (!eradistId.equals("")) {
            Helper.setStringValue("eradist", eradistId);
        }
    }

    public static boolean isLoggedIn(){
        // A missing key reads as an empty string; the result is whatever StringUtils.isValid says
        // about the stored auth key.
        return StringUtils.isValid(getStringValue("pref_auth_key"));
    }



    public static String getDistrictId(){
        String dist="3233E2";
        Log.d("tag","dist--- ");
        // The stored district wins when non-empty; otherwise the hard-coded fallback id is
        // returned.
        if (!TextUtils.isEmpty(Helper.getStringValue("eradist"))){
            dist=Helper.getStringValue("eradist");
        }else {
            Helper.getStringValue("eradist");
        }
        return dist;
    }



    public static String getStringValue(String key){
        prefs = App.getAppInstance().getSharedPreferences(prefFileName, App.getAppInstance().MODE_PRIVATE);
        // A missing key reads as an empty string.
        return prefs.getString(key,"");
    }

    public static int getIntValue(String key){
        prefs = App.getAppInstance().getSharedPreferences(prefFileName, App.getAppInstance().MODE_PRIVATE);
        // A missing key reads as -1, so callers can tell an absent value from a stored 0.
        return prefs.getInt(key,-1);
    }

    public static void setStringValue(String key, String value){
        Log.e("Helper","Setting String Value : "+key);
        prefs = App.getAppInstance().getSharedPreferences(prefFileName, App.getAppInstance().MODE_PRIVATE);
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after this call already sees the new value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply(); // commit for synchronous and apply for asynchronous.
    }

    public static void setIntValue(String key, int value){
        prefs = App.getAppInstance().getSharedPreferences(prefFileName, App.getAppInstance().MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setBoolValue(String key, boolean value){
        prefs = App.getAppInstance().getSharedPreferences(prefFileName, App.getAppInstance().MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void clearPreferences(){
        prefs = App.getAppInstance().getSharedPreferences(prefFileName, App.getAppInstance().MODE_PRIVATE);
        // Removes every key in the file, including the auth key and the district id, so isLoggedIn
        // turns false and getDistrictId falls back to its default.
        prefs.edit().clear().apply();
    }

    
    
    //endregion

    //region networkSpecificMethods

    public static boolean isNetworkAvailable(BaseAppCompatActivity context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isStatusActive = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // With no connected active network a dialog is shown before false is returned;
        // isNetworkAvailableWithoutDialog does the same check with no UI.
        if (!isStatusActive) {
            UiHelper.showNoInternetDialog(context);
        }
        return isStatusActive;
    }

    public static boolean isNetworkAvailableWithoutDialog(BaseAppCompatActivity context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    //endregion networkspeciifcComplete







    //region Text Operations

    public static String md5(String str) {
        try {
            // Every Java platform must provide MD5, so the catch below is not expected to run; if
            // it does, the method returns an empty string.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Hashes the bytes of str in the platform default charset, so non-ASCII input hashes
            // by that encoding.
            md5.update(str.getBytes());
            byte[] messageDigest = md5.digest();
            StringBuilder hexString = new StringBuilder();
            // Two hex digits a byte, so byte 10 gives "0a" and byte -1 gives "ff".
            for (byte aMessageDigest : messageDigest)
                hexString.append(String.format("%02x", 0xFF & aMessageDigest));
            // A 16-byte MD5 digest gives a 32-character lowercase hex string.
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }






    //endregion Text Operations

    //region Common Utility methods

    
    
    
    
    public static File getOutputMediaFile(){
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), App.getAppInstance().getString(R.string.app_name));

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()){
            // Returns null when the folder cannot be created, so callers must check the result.
            if (!mediaStorageDir.mkdirs()){
                Log.d("SnapFood", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The name carries the time to the second, so two calls within the same second return the
        // same path.
        String mImageName="IMG_"+ timeStamp +".jpg";

        String filePath = mediaStorageDir.getPath() + File.separator + mImageName;

        // Only the path is built here; the file itself is not created.
        return new File(filePath);
    }





    

    /**
     * Maps a list index to a member-type code; 0 to 17 are mapped and any other index gives an
     * empty string. For example 10 gives "president", which getPostName turns into "President".
     */
    public static String getMemType(int i) {
        String type = "";
        switch (i) {
            case 0:
                type = "dg";

                break;
            case 1:
                type = "ipdg";

                break;
            case 2:
                type = "vdg";

                break;
            case 3:
                type = "pdg";

                break;
            case 4:
                type = "core";

                break;
            case 5:
                type = "micro";

                break;
            case 6:
                type = "dc";

                break;
            case 7:
                type = "rc";

                break;
            case 8:
                type = "zc";

                break;
            case 9:
                type = "clubs";

                break;
            case 10:
                type = "president";

                break;
            case 11:
                type = "secretary";

                break;
            case 12:
                type = "treasurer";

                break;
            case 13:
                type = "mjf";

                break;
            case 14:
                type = "md323";

                break;
            case 15:
                type = "flag_salutation";

                break;
            case 16:
                type = "inter_pres_theme";

                break;
            case 17:
                type = "dg_theme";

                break;
            default:
                break;

        }
        return type;
    }







    public static void callNumber(BaseAppCompatActivity context, String mMobile){
        // The mobile number is expected without a country prefix, since +91 is prepended;
        // ACTION_DIAL only opens the dialer with the number filled in, without placing the call.
        String number = "+91"+mMobile;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }


    public static String memberName(String name, String role, String deff, String type) {
        String fullName = "";
        // The prefix depends on how type starts: "Lioness", then "Leo", else "Lion"; type must not
        // be null.
        if (type.startsWith("Lioness"))
            fullName = "Lioness" + " " + name;
        else if (type.startsWith("Leo"))
            fullName = "Leo" + " " + name;
        else
            fullName = "Lion" + " " + name;

        if (role != null) {

            // Only MJF, DFF and PMJF add a title in front, so name "A", role "MJF" and a type
            // starting "Lion" give "MJF Lion A"; any other or null role adds nothing.
            if (role.equals("MJF")) {
                fullName = "MJF" + " " + fullName;
            } else if (role.equals("DFF")) {
                fullName = "DFF" + " " + fullName;
            } else if (role.equals("PMJF")) {
                fullName = "PMJF" + " " + fullName;
            }
        }
        return fullName;
    }

    public static boolean isValidImage(String selectedPic) {

        if (TextUtils.isEmpty(selectedPic))
            return false;

        File imgFile = new File(selectedPic);

        if (imgFile.exists()) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the image header without allocating pixels; the decoder leaves outWidth
            // and outHeight at -1 when the file is not a decodable image.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(selectedPic, options);

            if (options.outWidth == -1 || options.outHeight == -1)
                return false;
            else
                return true;

        } else
            return false;
    }

    public static MultipartBody.Part createPartImageFromBitmap(File profileImage, String partName, Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bitmap is encoded to JPEG at quality 100 in memory, written over profileImage, and
        // the part is then built from that file under partName with the file's own name; any
        // IOException makes the method return null.
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        try {
            profileImage.createNewFile();
            FileOutputStream fo = null;
            fo = new FileOutputStream(profileImage);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), profileImage);
            return MultipartBody.Part.createFormData(partName, profileImage.getName(), requestFile);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Spanned getSpannedHtmlForTextView(String text) {
        // FROM_HTML_MODE_LEGACY on API 24 and above keeps the same parsing as the one-argument
        // call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    public static void resetImageIfRotatedAndOverwrite(File outputFile) {
        try {
            ExifInterface ei = new ExifInterface(outputFile.getAbsolutePath());
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int rotate = 0;

            // Only the 90, 180 and 270 degree orientations set a rotation; normal, missing and
            // mirrored orientations leave it at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
            // outputFile must hold a decodable image; only IOException is caught here.
            Bitmap myBitmap = BitmapFactory.decodeFile(outputFile.getPath());
            Bitmap bmRotated = null;
            if (rotate != 0) {
                int w = myBitmap.getWidth();
                int h = myBitmap.getHeight();
                Matrix mtx = new Matrix();
                mtx.preRotate(rotate);
                bmRotated = Bitmap.createBitmap(myBitmap, 0, 0, w, h, mtx, false);
                // The copy gives a mutable ARGB_8888 bitmap for the compress step below.
                bmRotated = bmRotated.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                bmRotated = myBitmap;
            }
            // The file is rewritten as JPEG even when no rotation was needed; a bitmap written by
            // compress carries no EXIF orientation, so viewers do not rotate the picture a second
            // time.
            FileOutputStream fos = new FileOutputStream(outputFile);
            try {
                bmRotated.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int getImageAngle(String photoPath) {
        int angle = 0;
        try {
            // Returns 0 when the EXIF data cannot be read or the orientation is normal, mirrored
            // or absent.
            ExifInterface exif = new ExifInterface(photoPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    Log.i("TEST", "orientation : " + 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    Log.i("TEST", "orientation : " + 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    Log.i("TEST", "orientation : " + 270);
                    break;

                default:
                    Log.i("TEST", "orientation : " + 0);
                    break;
            }
        } catch (IOException e) {
            return 0;
        }


        return angle;
    }

    public static String getDateFromMillis(long millis) {
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH counts from 0, hence the +1; layout of the result is up to
        // StringUtils.formatDate.
        return StringUtils.formatDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
    }

    public static String getTimeAndDateFromMillis(long millis) {
        Calendar calendar = new GregorianCalendar(TimeZone.getDefault());
        calendar.setTimeInMillis(millis);
        // The date and time are formatted into one string and parsed back below with the pattern
        // dd/MM/yyyy HH:mm:s, so the parse succeeds only when StringUtils produces that layout.
        String dateTime = StringUtils.formatDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)) + " " + StringUtils.formatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        String mDate = "";
        String mTime = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:s", Locale.ROOT);
        Date mDateTime;
        try {
            mDateTime = simpleDateFormat.parse(dateTime);
            // The result is the uppercase abbreviated month and day followed by 12-hour time with
            // AM or PM; if parsing fails both parts stay empty and the method returns a single
            // space.
            mDate = new SimpleDateFormat("MMM dd", Locale.US).format(mDateTime).toUpperCase(Locale.ROOT);
            mTime = new SimpleDateFormat("h:mm a", Locale.ROOT).format(mDateTime);
        } catch (ParseException ignored) {
        }
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(mDate).append(" ").append(mTime);
        return dateBuilder.toString();
    }

    

    public static void clearAppData(){
        // The Facebook SDK logout runs only when it holds a current access token; the app
        // preferences are cleared either way.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        Helper.clearPreferences();
    }





    public static void debugLog(String tag, String message){
        // Logs at error level whatever the message.
        Log.e(tag,message);
    }

    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The filter flag smooths the rotated pixels; for 90 or 270 degrees the result has width
        // and height swapped.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    public static Camera getCameraInstance(){
        Camera c = null;
        try {
            // Opens the first back-facing camera and sets a 90 degree display orientation for
            // portrait use; if opening fails or throws, null is returned, and a camera that was
            // opened must later be released by the caller.
            c = Camera.open();
            c.setDisplayOrientation(90);
        }
        catch (Exception e){// Camera is not available (in use or does not exist)
            e.printStackTrace();
        }
        return c;
    }

    public static File createImageFile() throws IOException {
        File FolderPath = new File(Environment.getExternalStorageDirectory() + "/" + "eSuggi");
        if (!FolderPath.exists()) {
            // The result of mkdirs is not checked, so the returned path may point into a folder
            // that does not exist.
            FolderPath.mkdirs();
        }

        // Only the path is built, named with the current time in milliseconds; the file is not
        // created.
        return new File(FolderPath, "locum_" + System.currentTimeMillis() + ".jpg");
    }










    //endregion Common Utility methods


    

}
