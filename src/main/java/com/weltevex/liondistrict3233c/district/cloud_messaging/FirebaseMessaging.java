/*
 * Declares a messaging service that adds no handlers here and only holds constants: notification
 * type values and the key names of message data fields.
 */
package com.weltevex.liondistrict3233c.district.cloud_messaging;

import com.weltevex.liondistrict3233c.district.utills.AppConstants;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseMessaging extends FirebaseMessagingService implements AppConstants {

    public static final String NOTIFICATION_TYPE_CHAT = "CHAT";
    public static final String NOTIFICATION_TYPE_CUSTOM = "";

    /**
     * Each FCM_KEY value is a key name in the message data map, for example type or from_id.
     */
    public static final String FCM_KEY_TYPE = "type";
    public static final String FCM_KEY_USER_NAME = "name";
    public static final String FCM_KEY_OPPONENT_ID = "from_id";
    public static final String FCM_KEY_USER_ID = "userId";
    public static final String FCM_KEY_TIME = "time";

    public static final String FCM_KEY_CHAT_MSG_ID = "chating_id";
    public static final String FCM_KEY_ITEM_ID = "item_id";

}
