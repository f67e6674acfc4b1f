/*
 * Gathers the club's fixed settings: the server root, image URL prefixes built from it, server
 * endpoint paths, connectivity labels, colors and request codes. Below these are public static
 * fields that are not final and act as process-wide shared state. One class can store a selected
 * city, activity type, blood group, pending post or member, or the photo lists of an activity
 * being edited, and another can read it later. These values last until they are reassigned or the
 * process ends. The objects and lists start non-null because they are created when the class
 * initializes.
 */
package com.weltevex.liondistrict3233c.club.utils;

import android.graphics.Color;

import com.weltevex.liondistrict3233c.club.models.Activity_Details.PhotoItem;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.ServiceActivityResponse;
import com.weltevex.liondistrict3233c.club.models.Service_Activity_Type.ServiceActivityTypeResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.cityPackage.CityResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Using a compile-time constant such as CLUB_ID or an endpoint literal does not load this class,
 * because javac copies the value into the caller, so editing one means rebuilding every class that
 * uses it. Touching any other static field runs all initializers in textual order, including
 * System.getProperty and Color.parseColor.
 */
public class LionsConstants {

    public static final int CLUB_ID = 64;
    /**
     * The image bases below are built by appending to SITE_URL, so its trailing slash is the only
     * separator between host and path. The endpoint paths further down are plain literals that
     * start with "/" and are not joined to it here.
     */
    // The system property lions.server, where set, names another server's root.
    public static final String SITE_URL = System.getProperty("lions.server", "https://backend.example/");
    public static final String CLUB_NO = "2001002";
    public static final String CLUB_CITY = "Example City";
    public static final String CLUB_NAME = "Example Service Club";
    public static final String CLUB_DIST_CODE = "322G";
    // activity image related
    public static final String COMPRESS_ACTIVITY_IMAGE_URL =SITE_URL+"era/activities/activity_resize_image?width=700&height=450&file=";
    // common image URL
    public static final String IMAGEMEMBER_URL = SITE_URL+"lion_ass/images/member/";
    /**
     * SITE_URL comes from System.getProperty, so it is not a compile-time constant, and each
     * prefix here is concatenated during class initialization. Every prefix must stay below
     * SITE_URL in the file, or it would read null and start with the text null. With SITE_URL
     * unchanged, this field is SITE_URL followed by lion_ass/images/.
     */
    public static final String IMAGECLUB_URL = SITE_URL+"lion_ass/images/";
    public static  final  String IMAGEPROJECT_URL = SITE_URL+"lion_ass/images/project/";
    public static final String IMAGE_FILES_URL = SITE_URL+"lion_ass/files/";
    public static final String IMAGEBUSINESS_URL = SITE_URL+"lion_ass/images/advertisement/";
    /**
     * Builds exactly the same string as COMPRESS_ACTIVITY_IMAGE_URL. Both fix width 700 and height
     * 450 and end in file=, so an appended file name becomes the query value as it stands:
     * appending a.jpg gives ...&file=a.jpg, while a & or # inside the name would end that value
     * early.
     */
    public static final String IMAGEACTIVITY_URL = SITE_URL+"era/activities/activity_resize_image?width=700&height=450&file=";
    public static final String IMAGE_CIR_pdf_image_URL = SITE_URL+"era/activities/pdf_image?file=";
    /**
     * Holds the same text as IMAGE_FILES_URL, but they are separate constants, so changing one
     * leaves the other as it was.
     */
    public static final String IMAGE_CIR_URL = SITE_URL+"lion_ass/files/";
    public static final String IMAGE_GOALICON_URL = SITE_URL+"lion_ass/images/goalicon/";
    public static final String IMAGE_CARD_URL = SITE_URL+"lion_ass/images/greetingscard/";

    // Languages
    public static final String LANGUAGES_URL = "/era/club/common/flagsalutation";

    // Connectivity
    public static final String CONNECT_TO_MOBILE = "MOBILE";
    /**
     * These connectivity values are plain labels compared by their text content.
     */
    public static final String CONNECT_TO_WIFI = "WIFI";
    public static final String NOT_CONNECT = "NOT_CONNECT";
    /**
     * Matches the Android framework's connectivity-change broadcast action string.
     */
    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String SERVICE_PROJECTS_YEAR_WISE = "/era/activities/latestactivity";
    public static final String COUNTS_MEM_PRO_PEOPLE = "/era/club/activities/activitysummary";
    public static final String SERVICE_PROJECTS_YEAR_LIST = "/era/club/activities/activity_year_list";
    // service by category id related
    public static final String RECENT_SERVICE_PROJECTS = "/era/club/activities/retrive";
    public static final String GETActivityCategory = "/era/club/activity_types/categories";
    // common action related pledge and Vision and Mission
    public static final String VISION_MISSION = "/era/club/common/vissionmission";
    public static final String AllPledges = "/era/club/common/pledge";
    /**
     * Same path as LANGUAGES_URL.
     */
    public static final String FLAG_SALUTATION = "/era/club/common/flagsalutation";
    public static final String GET_ALL_FAQ = "/era/club/common/faqs";
    public static final String GET_GIFT_CARD = "/era/club/common/greetingscard";

    //Forgot In App
    public static final String GETOTPCONTACT = "/era/club/users/get_member_contact";
    public static final String VERIFY_OTP = "/era/club/users/verify_otp";


    // club related
    public static final String ABOUT_US = "/era/club/clubs/retrive";
    public static final String CLUB_MEMBERS= "/era/club/members/retrive";

    //members Related
    public static final String INSERTMEMBER = "/era/club/members/insert";
    public static final String UPDATEMEMBER = "/era/club/members/update";
    public static final String REMOVEMEMBERS = "/era/club/members/remove";

    // assign member assign team

    public static final String CURRENT_TEAM = "/era/club/clubs/team";
    public static final String ASSIGN_TEAM_MEMBER = "/era/club/officer/assign_team";
    public static final String REMOVE_CURRENT_TEAM_MEMBER = "/era/club/officer/remove_team";
    // club activities related
    public static final String GETACTIVITYLIST = "/era/club/activities/retrive";
    public static final String GETACTIVITYTYPE= "/era/club/activity_types/retrive";
    /**
     * RECENT_SERVICE_PROJECTS, GETACTIVITYLIST, ACTIVITY_DETAILS and GETACTIVITYDETAIL_URL all
     * hold the same activities retrive path; they are separate constants, so changing one leaves
     * the others on the old path.
     */
    public static final String ACTIVITY_DETAILS= "/era/club/activities/retrive";
    public static final String ACTIVITY_LIKE= "/era/club/activities/like";
    public static final String ACTIVITY_DISLIKE= "/era/club/activities/dislike";

    // Activity goal all
    public static final String GETTYPE_GOALALL= "/era/club/activity_types/acttype_by_goal";
    public static final String GETRANKING_GOALALL= "/era/club/activity_types/goal_all";

    //RESOURCES Related
    public static final String AllResources = "/era/club/resources/retrive";
    public static final String resources_insert = "/era/club/resources/insert";
    public static final String resources_update = "/era/club/resources/update";
    public static final String resources_remove = "/era/club/resources/remove";

    // magazine
    public static final String magazine_by_club = "/era/club/magazines/retrive";
    public static final String magazine_insert = "/era/club/magazines/insert";
    public static final String magazine_update = "/era/club/magazines/update";
    public static final String magazine_remove = "/era/club/magazines/remove";


    //official. aday_today
    public static final String CURRENT_OFFICER = "/era/club/clubs/pst";
    public static final String ANNIVERSARY_RETRIVE = "/era/club/members/aday_today";

    // Birthday today related
    public static final String  BIRTHDAY_RETRIVE= "/era/club/members/bday_today";

    // search blood group
    public static final String MEM_BY_BLOODGROUP= "/era/club/members/member_by_bloodgroup";

    //circulars/insert
    public static final String NEW_CIRCULARS_LIST = "/era/club/circulars/retrive";
    public static final String CIRCULARS_ADD = "/era/club/circulars/insert";
    public static final String CIRCULARS_REMOVE_URL = "/era/club/circulars/remove";
    public static final String CIRCULARS_UPDATE_URL = "/era/club/circulars/update";

    // help request pannel
    public static final String REQUEST_HELP = "/era/club/help/insert";
    public static final String HELP_REQUEST_LIST = "/era/club/help/retrive";
    public static final String HELP_JOIN_REQUEST_COUNTER= "/era/club/clubs/req_count";
    public static final String HELP_REQUEST_ANSWER= "/era/club/help/update";
    // join with us
    public static final String JOIN_WITH_US ="/era/club/join/insert";
    /**
     * GET_SINGLE_HELP_REQUEST shares its path with HELP_REQUEST_LIST, and GET_SINGLE_JOIN_REQUEST
     * shares its path with JOIN_REQUEST_LIST.
     */
    public static final String GET_SINGLE_HELP_REQUEST = "/era/club/help/retrive";
    public static final String GET_SINGLE_JOIN_REQUEST = "/era/club/join/retrive";
    //JOIN REQUEST LIST
    public static final String JOIN_REQUEST_LIST = "/era/club/join/retrive";
    // news letters related
    public static final String NEWSLETTERS_RETRIVE_URL = "/era/club/newsletters/retrive";
    public static final String NEWSLETTERS_INSERT_URL = "/era/club/newsletters/insert";
    public static final String NEWSLETTERS_UPDATE_URL = "/era/club/newsletters/update";
    public static final String NEWSLETTERS_REMOVE_URL = "/era/club/newsletters/remove";
    // Channel list & chat related link

    public static final String CHATLIST_URL = "/era/club/chat/list";
    public static final String CHATRETRIVE_URL = "/era/club/chat/retrive";
    public static final String CHATINSERT_URL = "/era/club/chat/insert";
    public static final String CHATMEMBERS_URL = "/era/club/chat/members";

    // SMS Related
    public static final String GET_ALL_SMS= "/era/club/sms/retrive";
    /**
     * Same path as GET_ALL_SMS; likewise SMSMEMBERS_URL repeats GET_MEM_COUNT.
     */
    public static final String GET_SINGLE_SMS= "/era/club/sms/retrive";
    public static final String GET_MEM_COUNT= "/era/club/sms/list_member";
    public static final String INSERT_SMS= "/era/club/sms/insert";
    public static final String SMSMEMBERS_URL = "/era/club/sms/list_member";

    // email list
    public static final String  GET_ALL_EMAIL= "/era/club/emailsend/list_member";
    /**
     * Same path as GET_ALL_EMAIL.
     */
    public static final String EMAILMEMBERS_URL = "/era/club/emailsend/list_member";

    //member for dist
    public static final String  MEMINDIST = "/era/club/officer/memindist";

    public static final String  GET_PANDING_MEMBERS= "/era/club/officer/pending_members";
    public static final String  GET_PANDING_POSTS= "/era/club/officer/pending_clubpost";

    // permanent project
    public static final String PERMANENT_PROJECTS_LIST = "/era/club/projects/retrive";
    public static final String PERMANENT_PROJECTS_INSERT= "/era/club/projects/insert";
    public static final String PERMANENT_PROJECTS_REMOVE= "/era/club/projects/remove";
    public static final String PERMANENT_PROJECTS_UPDATE = "/era/club/projects/update";
    //Business Related
    public static final String BUSINESS_INFO = "/era/club/advertisement/retrive";
    /**
     * BUSINESS_INFO, GET_Advertise, CATEGORY_WISE_BUSINESS and GET_Advertise_single all hold the
     * advertisement retrive path.
     */
    public static final String GET_Advertise= "/era/club/advertisement/retrive";
    public static final String CATEGORY_WISE_BUSINESS = "/era/club/advertisement/retrive";
    public static final String GET_Advertise_single= "/era/club/advertisement/retrive";
    public static final String GET_Advertise_insert= "/era/club/advertisement/insert";
    public static final String GET_Advertise_update= "/era/club/advertisement/update";
    /**
     * The removal path in this section ends in delete, whereas the other sections end in remove.
     */
    public static final String GET_Advertise_delete= "/era/club/advertisement/delete";
    public static final String GET_AdvertiseBYMember = "/era/club/advertisement/advertisement_by_member";
    // all cities related
    public static final String GETCITIES_URL = "/era/club/common/cities";
    /**
     * Unlike GETCITIES_URL just above, this path has no /club segment.
     */
    public static final String GET_CITIES = "/era/cities/retrive";
    // club related
    public static final String GETCLUBLIST_URL = "/era/club/clubs/retrive";
    /**
     * Same path as GETCLUBLIST_URL and ABOUT_US.
     */
    public static final String GETCLUB = "/era/club/clubs/retrive";
    public static final String CLUBUPDATE = "/era/club/clubs/update";
    public static final String GETALLMEMBERS = "/era/club/members/retrive";
    //Activities Related
    public static final String GETACTIVITYDETAIL_URL = "/era/club/activities/retrive";
    public static final String ACTIVITYINSERT = "/era/club/activities/insert";
    public static final String ACTIVITYUPDATE = "/era/club/activities/update";

    /**
     * ACTIVITYINSERT_URL and ACTIVITYUPDATE_URL repeat the values of ACTIVITYINSERT and
     * ACTIVITYUPDATE.
     */
    public static final String ACTIVITYINSERT_URL = "/era/club/activities/insert";
    public static final String ACTIVITYUPDATE_URL = "/era/club/activities/update";
    public static final String ACTIVITYREMOVE = "/era/club/activities/remove";
    public static final String GETSINGLEMEMBER = "/era/club/members/retrive";
    /**
     * CLUB_MEMBERS, GETALLMEMBERS, GETSINGLEMEMBER and this field all hold the members retrive
     * path.
     */
    public static final String GETSINGLEMEMBER_URL = "/era/club/members/retrive";


    // login and basic related
    public static final String CHECK_LOGIN = "/era/club/users/check_login";
    public static final String LOGIN = "/era/club/users/login";
    public static final String FORGOT_PASSWORD = "/era/club/users/get_password";
    public static final String LOGOUT = "/era/club/users/logout";
    public static final String SETNEWPASSWORD = "/era/club/users/setnew_password";
    public static final String CHANGE_PASSWORD = "/era/club/users/change_password";
    /**
     * This is a plain word, not an endpoint path, and has no leading slash.
     */
    public static final String my_club= "club";


    /**
     * Not final, and created during class initialization, so it starts as a newly constructed
     * ServiceActivityResponse rather than null. Assigning a new object replaces it for every
     * reader in the process.
     */
    public static ServiceActivityResponse SERVICE_ACTIVITY_RESPONCE = new ServiceActivityResponse();

    // CIRCULAR RELATED

    public static String date = "";
    /**
     * These text fields start as "" rather than null, so calling equals or length on them before
     * any write does not throw.
     */
    public static String description = "";
    public static String title = "";
    // Permanent project Related
    public static String activity_id = "";
    public static String activity_clubNO = "";
    public static String activity_clubName = "";
    public static String fcmService = "";
    public static String mem_no = "";
    public static String mem_name = "";
    public static String mem_photo = "";

    // city Selection

    public static CityResponse CITY_RESPONCE = new CityResponse();
    /**
     * CITY_ID and CITY_NM hold one selected city as strings. CITY_RESPONCE and CITYLIST sit beside
     * them, but nothing in this class keeps the four in step.
     */
    public static String CITY_ID = "";
    public static String CITY_NM = "";
    /**
     * A single ArrayList shared by the whole process, with each map holding one row of string
     * pairs. Added rows stay until a caller clears the list, so refilling it without clearing
     * keeps the earlier rows.
     */
    public static List<Map<String, String>> CITYLIST = new ArrayList<>();

    public static String SELECTED_BLOOD_GROUP = "";
    // condition of member add or edit
    public static  boolean  MEMBER_OPERATION = false;

    // Color
    public static int COLOR_SECONDARY = Color.parseColor("#FFB74D");
    /**
     * Color.parseColor reads a six-digit #RRGGBB string as fully opaque. For example, #202020
     * becomes the int 0xFF202020, and #FFFFFF becomes 0xFFFFFFFF, which is -1. A malformed string
     * would throw during class initialization. These fields are not final, so a reassignment
     * changes the color for every later reader.
     */
    public static int COLOR_WHITE = Color.parseColor("#FFFFFF");
    public static int COLOR_BLACK = Color.parseColor("#202020");
    public static int COLOR_GRAY = Color.parseColor("#707070");
    public static int COLOR_PRIMARY = Color.parseColor("#2979FF");
    public static int COLOR_SUCESS= Color.parseColor("#1cd165");

    /**
     * Starts at 0 and is not final, so any class can set it, and it keeps that value until it is
     * set again.
     */
    public static int From_NOTIF = 0;


    //Request_code
    public static final int REQCODE_LIKE = 1212;
    /**
     * 1212 and 2121 are distinct, so comparing a returned request code against each one matches at
     * most one of them.
     */
    public static final int REQCODE_SOCIAL = 2121;       // fot activity



    /**
     * Shared in the same way as the city selection: a response object plus ACTYPE_ID, ACTYPE_NM
     * and ACTYPELIST, all non-final.
     */
    public static ServiceActivityTypeResponse SERVICE_ACTIVITY_TYPE_RESPONCE = new ServiceActivityTypeResponse();

    public static String ACTYPE_ID = "";
    public static String ACTYPE_NM = "";
    public static List<Map<String, String>> ACTYPELIST = new ArrayList<>();

    //from add_edit Activity
    public static List<PhotoItem> ACTIVITY_IMAGES = new ArrayList<>();
    /**
     * ACTIVITY_IMAGES and ACTIVITY_DELETED_IMAGES are single process-wide lists. Entries added
     * during one edit stay until a caller clears them.
     */
    public static List<String> ACTIVITY_DELETED_IMAGES = new ArrayList<>();

    /**
     * The pending post and pending member fields each pair an identifier with a display name. They
     * start as "" and change only by assignment.
     */
    public static String PENDING_POST_ID = "";
    public static String PENDING_POST_NM = "";

    public static String PENDING_MEMBER_NO = "";
    public static String PENDING_MEMBER_NM = "";

}
