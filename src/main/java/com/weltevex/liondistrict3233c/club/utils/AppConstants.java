/*
 * Shared constants: permission request codes and permission arrays, role labels, name prefixes,
 * and string keys that tag screens and carry values between components. As interface fields, every
 * member is implicitly public, static and final, so a class can read them qualified or implement
 * the interface to use them unqualified.
 */
package com.weltevex.liondistrict3233c.club.utils;

import android.Manifest;

public interface AppConstants {

    /**
     * A request code comes back in the matching result callback, so a screen must compare against
     * the same constant it passed when asking.
     */
    int REQUEST_LOCATION_PERMISSION = 222;
    int REQUEST_CAMERA_AND_GALLERY = 1;
    int REQUEST_ALL_PERMISSIONS = 121;
    /**
     * Six runtime permissions requested in one batch. The array object is shared by every reader,
     * so changing an element changes it everywhere.
     */
    String[] PERMISSIONS_ALL = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE
    };
    /**
     * Three-entry subset of PERMISSIONS_ALL covering storage and camera only, with no location or
     * phone permission.
     */
    String[] PERMISSIONS_GALLERY_AND_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    String President = "President";
    String Secretary = "Secretary";
    String Treasurer = "Treasurer";

    String flag_resourse = "flag_resourse";

    String send_email = "send_email";

    String send_sm = "send_sm";
    String today = "today";


    /**
     * The trailing space is part of the value, so prefixing a name X gives "Lion X" with no extra
     * separator; mjf_lion_name works the same way.
     */
    String lion_name = "Lion ";
    String mjf_lion_name = "MJF Lion ";

    String megezine = "megezine";

    String business = "business";

    String chat = "chat";

    /**
     * TAG_ values are plain string keys compared exactly, so the writer and reader of a value must
     * both use the same constant rather than retyped text.
     */
    String TAG_HOME = "HOME";
    String TAG_LOGIN = "LOGIN";

    String TAG_NEWSLETTER = "NEWSLETTER";
    String TAG_RESOURCE_EDIT = "RESOURCE_EDIT";
    String TAG_NEWSLETTER_EDIT = "NEWSLETTER_EDIT";
    String TAG_NewsLetter_id = "NewsLetter_id";
    String TAG_NewsLetter_photo = "NewsLetter_photo";
    String TAG_NewsLetter_date = "NewsLetter_date";
    String TAG_NewsLetter_title = "NewsLetter_title";
    String TAG_NewsLetter_desc = "NewsLetter_desc";


    String TAG_CIRCULAR = "CIRCULAR";
    String TAG_CIRCULAR_EDIT = "CIRCULAR_EDIT";
    String TAG_cir_photo = "cir_photo";
    String TAG_cir_date = "cir_date";
    String TAG_cir_title = "cir_title";
    String TAG_cir_desc = "cir_desc";

    String TAG_MAGAZINE_EDIT = "MAGAZINE_EDIT";
    String TAG_mag_id = "mag_id";
    String TAG_mag_link = "mag_link";
    /**
     * The stored key is "mag_activity", not the field name, so data written under this constant is
     * found only by that text.
     */
    String TAG_mag_isActive = "mag_activity";
    String TAG_mag_date = "mag_date";
    String TAG_mag_title = "mag_title";
    String TAG_mag_type = "mag_type";


    String TAG_PHONE = "phonetootp";
    String TAG_MEMNO = "momno";
    String TAG_ACTIVITY_ID = "activityId";
    String TAG_Business_id = "Business_id";
    String TAG_SELECT_TYPE = "select_type";
    String TAG_FROM = "from";
    String TAG_FALG_SALUTATION = "FLAG_SALUTATION";

    String TAG_ASSIGN_MEMBER = "ASSIGN_MEMBER";

    String TAG_BUSINESS_ADD = "BUSINESS_ADD";
    String TAG_BUSINESS_EDIT = "BUSINESS_EDIT";
    String TAG_BUSINESS_GROW = "BUSINESS_GROW";
    String TAG_GUEST_USER = "GUESTUSER";

    String TAG_ABOUT = "ABOUT";
    String TAG_FAQ = "FAQ";
    String TAG_PERMANENT_PROJECTS = "PERMANENT_PROJECTS";
    String TAG_SERVICE_ACTIVITY = "SERVICE_ACTIVITY";
    String TAG_SERVICE_PROJETS = "SERVICE_PROJECTS";
    String TAG_JOIN_REQ_RECEIVE = "JOIN_REQ_RECEIVE";
    String TAG_HELP_REQ_RECEIVE = "HELP_REQ_RECEIVE";
    String TAG_OFFERS_IN_YOUR_CITY = "OFFERS_IN_YOUR_CITY";
    String TAG_MEMBERS_IN_DIST = "MEMBERS_IN_DIST";
    String TAG_MEMBERS = "MEMBERS";
    String TAG_VISION_MISSION = "VISION_MISSION";
    String TAG_CLUB_INFO = "CLUB_INFO";
    String TAG_CURRENT_TEAM = "CURRENT_TEAM";


    String TAG_CHANGE_PASSWORD = "CHANGE_PASSWORD";


}
