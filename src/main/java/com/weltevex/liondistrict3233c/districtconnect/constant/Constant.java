/*
 * Holds the backend constants: relative endpoint paths, absolute base and media URLs built from a
 * system property, two rounding helpers, mutable static fields that pass values between screens,
 * and permission lists with their request codes. The endpoint paths are compile-time constants,
 * which lets the API interfaces put them in @GET and @POST annotations. The URL fields are
 * computed when the class loads, so they cannot be used there. calculatePercentage hands its
 * rounding to roundamount, and both turn every non-positive, NaN or infinite outcome into zero.
 */
package com.weltevex.liondistrict3233c.districtconnect.constant;

import android.Manifest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Constant {

    public static final String my_club ="connect";
    /**
     * These paths have no leading slash, so Retrofit resolves them relative to its base URL
     * instead of replacing the base URL's path.
     */
    public static final String LOGIN_URL = "users/login";
    public static final String CHECK_LOGIN = "users/check_login";
    public static final String GETCLUBLIST_URL = "clubs/retrive";
    public static final String GETMYCLUB_URL = "officer/myclubs";
    public static final String GETMYZONE_URL = "officer/myzones";
    public static final String GETCLUBSPST_URL = "clubs/pst";
    public static final String GETCLUBSTATS_URL = "officer/clubstats";
    public static final String GETTYPESTATS_URL = "officer/typestats";
    public static final String GOVERNORTOTAL_URL = "governor/totals";
    public static final String GETACTIVITY_URL = "Activities/retrive";
    public static final String GETACTBYTYPE_URL = "officer/act_by_type";
    public static final String GETPANDINGPOST_URL = "officer/pending_clubpost";
    public static final String USERLOGOUT = "users/logout";
    public static final String GETPANDINGMEMBERS_URL = "officer/pending_members";
    public static final String CLUBUPDATE_URL = "clubs/update";
    public static final String GETALLFAQQUES_URL = "users/faqs";
    public static final String CHANGEPASS ="users/change_password";
    public static final String GETOTPCONTACT = "users/get_member_contact";
    public static final String GETPASSWORD = "users/get_password";
    public static final String GETCITIES_URL = "cities/retrive";
    public static final String DGPROGRAM_URL = "programs/retrive";
    public static final String INSERT_DGPROGRAM_URL = "programs/insert";
    public static final String UPDATE_DGPROGRAM_URL = "programs/update";
    public static final String REMOVE_DGPROGRAM_URL = "programs/remove";
    public static final String CIRCULARS_RETRIVE_URL = "circulars/retrive";
    public static final String CIRCULARS_INSERT_URL = "circulars/insert";
    public static final String CIRCULARS_UPDATE_URL = "circulars/update";
    public static final String CIRCULARS_REMOVE_URL = "circulars/remove";
    public static final String NEWSLETTERS_RETRIVE_URL = "newsletters/retrive";
    public static final String NEWSLETTERS_INSERT_URL = "newsletters/insert";
    public static final String NEWSLETTERS_UPDATE_URL = "newsletters/update";
    public static final String NEWSLETTERS_REMOVE_URL = "newsletters/remove";
    public static final String SCHEDULES_RETRIVE_URL = "schedules/retrive";
    public static final String SCHEDULES_INSERT_URL = "schedules/insert";
    public static final String SCHEDULES_UPDATE_URL = "schedules/update";
    public static final String SCHEDULES_REMOVE_URL = "schedules/remove";

    public static final String GETSINGLEMEMBER_URL = "members/retrive";
    public static final String INSERTMEMBER_URL = "members/insert";
    public static final String UPDATEMEMBER_URL = "members/update";
    public static final String REMOVEMEMBERS_URL = "members/remove";
    public static final String EMAILMEMBERS_URL = "emailsend/list_member";
    public static final String SMSMEMBERS_URL = "sms/list_member";

    public static final String GETACTIVITYLIST_URL = "activities/latestactivity";
    public static final String GETACTIVITYDETAIL_URL = "activities/activitydetail";
    public static final String ACTIVITYREMOVE_URL = "activities/remove";
    public static final String ACTIVITYUPDATE_URL = "activities/update";
    public static final String ACTIVITYINSERT_URL = "activities/insert";
    public static final String GETACTIVITYTYPE_URL = "activity_types/retrive";
    public static final String GETActivityCategory = "activity_types/categories";

    //Club Report
    public static final String GET_Club_Report = "reports/singleclubreportpdf" ; // PDF File

    public static final String EVENTRETRIVE = "districtEvent/retrive";
    public static final String GET_GIFT_CARD = "greetingscard/retrive";
    /**
     * Retrofit keeps the trailing slash on the chat paths as part of the request path.
     */
    public static final String CHATRETRIVE_URL = "chat/retrive/";
    public static final String CHATINSERT_URL = "chat/insert/";
    public static final String CHATMEMBERS_URL = "chat/members";
    public static final String CHATLIST_URL = "chat/list/";
    public static final String BIRTHDAY_RETRIVE = "members/bday_today";
    public static final String ANNIVERSARY_RETRIVE = "members/aday_today";
    public static final String NOTIFICATION_RETRIVE = "notification/retrive";

    public static final String INSERT_SMS = "sms/insert";
    public static final String GET_ALL_SMS = "sms/retrive";
    public static final String GET_SINGLE_SMS = "sms/retrive"; //base on Id
    public static final String GET_ALL_EMAIL = "emailsend/list_member";

    //my club
    public static final String GET_MEM_COUNT = "sms/list_member";
    public static final String GET_MY_REPORT = "reports/clubreports";

    //District Activities / Officer Module
    public static final String MEMINDIST_URL = "officer/memindist";
    public static final String ASSIGNTEAM_URL = "officer/assign_team";
    public static final String REMOVETEAM_URL = "officer/remove_team";
    public static final String CLUBTEAM_URL = "clubs/team";
    public static final String GETALLMEMBER_URL = "members/getallmember";

    //RANKING clubs API
    public static final String CLUBRANKING_URL ="ranking/rankinggroup_list";
    public static final String CLUBRANKING_GROUP_URL ="ranking/club_by_rankinggroup";
    public static final String GETRANKING_GOALALL ="ranking/goal_all";
    public static final String GETTYPE_GOALALL ="ranking/acttype_by_goal";

    //duesclub
    public static final String GETDUESCLUB_URL = "clubdues/duesclubs";

    // The system property lions.server, where set, names another server's root.
    public static final String SITE_URL = System.getProperty("lions.server", "https://server.example/") + "era/";
    /**
     * Reads the same property with the same default as SITE_URL, without the added segment. Both
     * are read once, when Constant is first loaded, so the property must be set before then to
     * take effect.
     */
    public static final String PRE_URL = System.getProperty("lions.server", "https://server.example/");

    /**
     * Both activity image URLs expect a file name appended after file= and ask for width 700 and
     * height 450.
     */
    public static final String IMAGEACTIVITY_URL = PRE_URL + "era/activities/activity_resize_image?width=700&height=450&file=";
    public static final String COMPRESS_ACTIVITY_IMAGE_URL = PRE_URL + "era/activities/activity_resize_image?width=700&height=450&file=";

    /**
     * Folder URLs end in a slash, so a stored file name can be appended directly. The pdf_image
     * URLs instead end in file= and take the name as a query value.
     */
    public static final String IMAGE_URL = PRE_URL + "lion_ass/images/";

    public static final String IMAGEMEMBER_URL = PRE_URL + "lion_ass/images/member/";
    public static final String IMAGE_FILES_URL = PRE_URL + "lion_ass/files/";
    public static final String PDF_FILES_URL = PRE_URL + "pdf_image?file=";
    public static final String IMAGE_EVENT_URL = PRE_URL + "lion_ass/images/event/";
    public static final String IMAGE_GOALICON_URL = PRE_URL + "lion_ass/images/goalicon/";
    public static final String IMAGE_CIR_URL = PRE_URL + "era/activities/pdf_image?file=";
    public static final String IMAGE_CARD_URL = PRE_URL + "lion_ass/images/greetingscard/";

    public static final String IMAGE_DISTRICTEVENT_URL = PRE_URL + "lion_ass/images/districtEvents/";

    /**
     * Gives obtained as a percentage of total, rounded to two decimals. The multiplication by
     * 100.0f is done in float, so the quotient has float precision before rounding. Example: 2 of
     * 3 gives about 66.6667, which rounds to 66.67. A zero total gives NaN or Infinity, which
     * roundamount turns into 0. Any result that is not positive is also reported as 0.
     */
    public static double calculatePercentage(long obtained, long total) {
        double percentage = roundamount(obtained * 100.0f / total);
        if (percentage <= 0 || Double.isNaN(percentage)){
            percentage = 0.0;
        }
        return percentage;
    }

    /**
     * Returns 0 for zero, negative, NaN or infinite input. Otherwise it formats to at most two
     * decimals with DecimalFormat's default half-even rounding and parses the text back. Example:
     * 7.126 gives 7.13, and 0.004 formats as "0", so a very small positive value also comes back
     * as 0.0.
     */
    public static double roundamount(double amount){
        if(amount <= 0.0 || Double.isNaN(amount) || Double.isInfinite(amount)) {
            return 0;
        } else {
            // Locale-independent symbols so the formatted text parses back as a double
            DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.valueOf(df2.format(amount));
        }
    }

    /**
     * Mutable static fields shared by every class in the process. They start empty or at the
     * numbers shown, the last write wins, and their values last only as long as the process.
     */
    public static String title = "";
    public static String description = "";
    public static String date = "";

    public static String mem_photo = "";
    public static String mem_name = "";
    public static String mem_no = "";

    public static String fcmService = "";
    public static String activity_id = "";

    public static String activity_clubNO = "";
    public static String activity_clubName = "";

    public static int From_NOTIF = 0;
    public static int StartNotify = 1;
    public static String from = "";

    public static int Const_Chk_Act = 0;

    /**
     * Request codes are plain ints that come back in the matching result callback, where the
     * caller compares them to tell requests apart.
     */
    public static final int REQUEST_CAMERA_AND_GALLERY = 1;

    //Permissions All
    public static final int REQUEST_ALL_PERMISSIONS = 121;
    /**
     * PERMISSIONS_ALL lists five permissions; PERMISSIONS_GALLERY_AND_CAMERA is the
     * storage-and-camera subset of it, without the two location permissions.
     */
    public static final String[] PERMISSIONS_ALL = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    public static final String[] PERMISSIONS_GALLERY_AND_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

}
