/*
 * Holds shared constant values: display prefixes, SharedPreferences file and key names, chat
 * message type codes and request codes.
 */
package com.weltevex.liondistrict3233c.club.utils;

public class Config {
    //General Parameters

    public static final String LIONS = "Lion ";
    public static final String MJF = "MJF ";

    //Shared Preferences Parameters
    public static final String SHARED_PREF = "LIONS_CONNECT_FCM ";

    /**
     * The trailing space is part of this key, as in SHARED_PREF, so reads and writes must use
     * these constants and not retyped text.
     */
    public static final String SHARED_FCM_KEY = "FCM_REG_ID ";

    public static final String SHARED_FCM_CIR = "FCM_CIRCULER";
    public static final String SHARED_FCM_MSG = "FCM_MESSAGE";
    public static final String SHARED_FCM_NEWS = "FCM_NEWS";
    public static final String SHARED_FCM_NOTIFICATION = "FCM_NOTIFICATION";
    public static final String SHARED_FCM_ACT = "FCM_ACT";


    //Chat message type identifiers
    public static final int CHAT_SEND_MSG = 0;
    /**
     * Chat type codes pair a send code with a receive code one higher, and the tens digit picks
     * the kind. For example image is 10 and 11, and audio is 20 and 21, so code % 10 is 0 for sent
     * and 1 for received.
     */
    public static final int CHAT_RECEIVE_MSG = 1;

    public static final int CHAT_SEND_IMAGE = 10;
    public static final int CHAT_RECEIVE_IMAGE = 11;

    public static final int CHAT_SEND_AUDIO = 20;
    public static final int CHAT_RECEIVE_AUDIO = 21;

    public static final int CHAT_SEND_VIDEO = 30;
    public static final int CHAT_RECEIVE_VIDEO = 31;

    public static final int CHAT_SEND_FILE = 40;
    public static final int CHAT_RECEIVE_FILE = 41;


    public static final int CHAT_REQIMAGE = 11;
    public static final int CHAT_REQAUDIO = 13;


    //Request codes
    public static final int SCHEDULE_REQCODE = 21;
    /**
     * Each request code is matched against the code returned in the result callback of the screen
     * that started that request.
     */
    public static final int DGPROGRAM_REQCODE = 22;
    public static final int DGCIRCULAR_REQCODE = 23;
    public static final int DGNEWSLETTER_REQCODE = 24;
    public static final int DGMagazine = 25;
    public static final int DGResource = 26;
    public static final int DGBusiness = 27;

    public static final int BIRTHDAYLIST_REQCODE = 28;
    public static final int SMSLIST_REQCODE = 29;
    public static final int MEMBERLIST_REQCODE = 27;


    public static final int INBOX_ADD_REQCODE = 26;
    public static final int CHATINBOX_REQCODE = 25;


}
