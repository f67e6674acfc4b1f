/*
 * Holds app-wide constants: the SharedPreferences file name and keys for Firebase Cloud Messaging
 * data, two name prefixes, integer codes for chat message kinds, and request codes. Each member is
 * a static final compile-time constant, so it is inlined into callers and can appear in
 * annotations and switch labels.
 */
package com.weltevex.liondistrict3233c.districtconnect.constant;

public class Config {

    /**
     * Preference names and keys match by exact string, including any trailing space, so readers
     * and writers must both use these constants rather than retyped literals.
     */
    public static final String SHARED_PREF = "LIONS_CONNECT_FCM ";
    public static final String SHARED_FCM_KEY = "FCM_REG_ID ";
    public static final String SHARED_FCM_ACT = "FCM_ACT";
    public static final String SHARED_FCM_CIR = "FCM_CIRCULER";
    public static final String SHARED_FCM_NEWS = "FCM_NEWS";
    public static final String SHARED_FCM_NOTIFICATION = "FCM_NOTIFICATION";
    public static final String SHARED_FCM_MSG = "FCM_MESSAGE";

    public static final String LIONS = "Lion ";
    public static final String MJF = "MJF ";


    /**
     * The units digit marks direction, 0 for sent and 1 for received, and the tens digit marks the
     * media kind; for example 21 is a received audio message and 40 a sent file.
     */
    public static final int CHAT_SEND_MSG = 0;
    public static final int CHAT_RECEIVE_MSG = 1;
    public static final int CHAT_SEND_IMAGE = 10;
    public static final int CHAT_RECEIVE_IMAGE = 11;
    public static final int CHAT_SEND_AUDIO = 20;
    public static final int CHAT_RECEIVE_AUDIO = 21;
    public static final int CHAT_SEND_VIDEO = 30;
    public static final int CHAT_RECEIVE_VIDEO = 31;
    public static final int CHAT_SEND_FILE = 40;
    public static final int CHAT_RECEIVE_FILE = 41;

    public static final int CHAT_REQAUDIO = 13;
    public static final int CHAT_REQIMAGE = 11;

    public static final int SCHEDULE_REQCODE = 21;
    public static final int DGPROGRAM_REQCODE = 22;
    public static final int DGCIRCULAR_REQCODE = 23;
    public static final int DGNEWSLETTER_REQCODE = 24;
    public static final int CHATINBOX_REQCODE = 25;
    public static final int INBOX_ADD_REQCODE = 26;
    public static final int MEMBERLIST_REQCODE = 27;
    public static final int BIRTHDAYLIST_REQCODE = 28;
    public static final int SMSLIST_REQCODE = 29;



}
