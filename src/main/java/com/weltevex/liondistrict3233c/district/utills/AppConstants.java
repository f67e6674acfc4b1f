/*
 * Shared constants for the app. They include names under which member and session values are
 * stored and read, request codes for activity results and permission prompts, server address
 * prefixes for images, language codes, and numeric settings such as timeouts, delays, image limits
 * and page size. As interface fields they are all implicitly public static final, so any class can
 * read them by name or implement the interface to use them unqualified.
 */
package com.weltevex.liondistrict3233c.district.utills;

@SuppressWarnings("unused")
public interface AppConstants {

    String ERA_DISTICT = "3233C";

    /**
     * Names for the member's details, kept in one place so every reader and writer uses the same
     * spelling.
     */
    String DIST_ID = "distid";
    String MEM_ID = "mem_id";
    String MEM_ERA_TOKEN = "era_tkn";
    String MEM_NAME = "mem_name";
    String MEM_NO = "mem_no";
    String MEM_MOBILE = "mem_mobile";
    String MEM_EMAIL = "mem_email";
    String MEM_PORTNAME = "port_name";
    String MEM_PHOTO = "mem_photo";
    String MEM_CLUBNAME = "club_name";
    String MEM_UTYPE = "user_type";
    String MEM_PORTLEVEL = "port_level";
    String MEM_CLUBNO = "mem_clubno";
    String MEM_YEARNAME = "year_name";
    String MEM_ISMJF = "mem_ismjf";
    String MEM_YEARID = "year_id";
    /**
     * Address prefixes that a file name is appended to; the trailing slash, or the open file=
     * parameter on the activity prefix, must stay for the joined address to be valid.
     */
    String IMAGE_URL = "https://backend.example/lion_ass/images/member/";
    String IMAGEEVENT_URL = "https://backend.example/lion_ass/images/event/";
    String IMAGE_URL_ACTIVITY = "https://backend.example/era/activities/activity_resize_image?width=700&height=450&file=";

    /**
     * Held as text rather than a number, so any arithmetic on it needs parsing first.
     */
    String STORE_SEARCH_RANGE_KMS = "20";
    /**
     * ContactsAction passes IS_GUEST to Helper.getBoolValue, and a true value there replaces every
     * contact action with the guest dialog.
     */
    String IS_GUEST = "IS_GUEST_LOGIN";
    String IS_LOGIN = "IS_LOGIN";
    /**
     * Two-letter language codes; only English and gj appear in LANGUAGES below.
     */
    String LANGUAGE_ENGLISH = "en";
    String LANGUAGE_GUJ = "gj";
    String LANGUAGE_TAMIL = "ta";
    String LANGUAGE_TELUGU = "te";
    String LANGUAGE_MALAYALAM = "ml";
    String LANGUAGE_KANNADA = "kn";
    String LANGUAGE_HINDI = "hi";

    String APP_VERSION = "10";
    String DEVICE_TYPE = "A";
    String IS_LANGUAGE_CHANGE = "IS_LANGUAGE_CHANGE";
    String TAG_SERVICE_ACTIVITY = "SERVICE_ACTIVITY";
    int MAX_POST_IMAGES = 4;
    String YES = "Y";
    String NO = "N";
    String PENDING = "P";
    String PREF_KEY_AUTH_KEY = "pref_auth_key";
    String PREF_KEY_FIREBASE_TOKEN = "pref_firebase_token";
    String PREF_KEY_LOGIN_TYPE = "pref_login_type_key";
    int RC_SIGN_IN = 999;
    String KEY_FB_ID = "fbid";
    String KEY_FB_NAME = "fbname";
    String KEY_FB_IMAGE = "fbimage";
    String KEY_FB_EMAIL = "fb_email";

    String LOGIN_TYPE_FACEBOOK = "F";
    String LOGIN_TYPE_GOOGLE = "G";

    /**
     * Both timeouts evaluate to 2 * 60 = 120.
     */
    int CONNECT_TIMEOUT = 2 * 60;
    int READ_TIMEOUT = 2 * 60;
    int DEFAULT_HANDLER_DELAY = 200;
    int IMAGE_RESIZE_MAX_HEIGHT = 1400;
    int IMAGE_RESIZE_MAX_WIDTH = 1000;

    String EXTRA_KEY_TITLE = "key_title";
    String EXTRA_KEY_USER = "key_user";
    String EXTRA_KEY_CONTENT = "key_content";
    String EXTRA_KEY_AD = "key_ad";
    String EXTRA_KEY_PRODUCT_CHAT = "key_product_chat";
    String EXTRA_KEY_EMAIL = "key_email";
    String EXTRA_KEY_IS_PICKER = "key_is_picker";
    String EXTRA_VERIFICATION_CODE = "extra_verification_code";
    String EXTRA_MOBILE_NUMBER = "extra_is_mobile_number";
    String EXTRA_IS_ABOUT_US = "is_about_us";
    String EXTRA_KEY_FILTER = "key_filter";
    String EXTRA_IS_CUSTOM_FILTER = "extra_is_custom_filter";

    String EXTRA_KEY_MESSAGE = "message";

    //intent key
    String TAG_FROM = "from";

    //response code
    int SUCCESS = 1;
    /**
     * Together with SUCCESS above, the response codes are 1, 0, -1 and 3, all distinct so each
     * code maps to one case.
     */
    int FAILURE = 0;
    int INVALID = -1;
    int UNAUTHORISED = 3;

    /**
     * Request codes must differ from each other so a result handler can tell which request
     * returned; here they are 2010, 2008, 2004, 2012 and 126.
     */
    int REQUEST_AD_REVIEW = 2010;

    String PACKAGE_NAME_GOOGLE_PLUS = "com.google.android.apps.plus";
    String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
    int REQUEST_POST_DATA = 2008;
    int PLACE_PICKER_REQUEST = 2004;

    int PAGINATION_PAGE_SIZE = 10;
    int REQUEST_CHAT_ID = 2012;

    int REQUEST_EMAIL_VERIFICATION = 126;

    //runtime permission
    int REQUEST_CAMERA_AND_GALLERY = 1;
    int REQUEST_ALL_PERMISSIONS = 121;
    /**
     * Every permission in the gallery-and-camera set also appears here; this set adds the two
     * location permissions.
     */
    String[] PERMISSIONS_ALL = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA};
    String[] PERMISSIONS_GALLERY_AND_CAMERA = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};

    String dis_youtubechannel = "dis_youtubechannel";
    String dis_youtubechannel_link = "https://www.youtube.com/channel/UC00000000000000000000000";

    /**
     * A subset of the seven language codes: only English and gj.
     */
    String[]  LANGUAGES = new String[]{
            LANGUAGE_ENGLISH,
            LANGUAGE_GUJ
    };
}
