/*
 * Turns Firebase Cloud Messaging data messages into Android notifications and stores the
 * registration token. onMessageReceived reads the "action" field and passes the payload to one of
 * five send methods: chat, circular, newsletter, activity or notification. Each send method
 * rebuilds a running list of message lines in its own SharedPreferences file, copies the sender
 * details into static fields of Constant for the opened screen to read, and posts one
 * notification. getActivityClass picks that screen from the stored user type, so prefs must be set
 * by onMessageReceived before any send method runs.
 */
package com.weltevex.liondistrict3233c.districtconnect.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.constant.Constant;
import com.weltevex.liondistrict3233c.districtconnect.model.AllPledge.DataItem;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ChatActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LionsConnectActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All five kinds share one channel id and one notification id, so each new notification of any
 * kind takes the place of the one already shown.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Action of the app-wide broadcast sent after a chat message, so an open chat screen can fetch
     * the new message.
     */
    public static final String INTENT_FILTER = "INTENT_FILTER";
    /**
     * Latest token from onNewToken, kept statically so other code in the process can read it
     * without opening the preferences file.
     */
    public static String refreshedToken;
    /**
     * Never changed in the code shown, so every notify call passes 1 and replaces whatever this
     * service posted before.
     */
    public static int notificationId = 1;
    /**
     * Used both as the log tag and as the channel id; each send method creates the channel under
     * this id with its own display name.
     */
    public String channelId = "channel-01";
    /**
     * Created fresh on each onMessageReceived call; getActivityClass reads it, so a send method
     * called before that point throws a NullPointerException.
     */
    public MyPrefs prefs;

    /**
     * Stores a refreshed token and tells local listeners about it. Readers must use the
     * preferences file name and key exactly as written here, including the trailing space in each.
     */
    @Override
    public void onNewToken(String refreshed_token) {
        super.onNewToken(refreshed_token);
        refreshedToken = refreshed_token;

        Log.d("FCM TOKEN GET", "Refreshed token received");

        // An empty token is not stored, but the local "tokenReceiver" broadcast below is still
        // sent, with the empty string in its "token" extra.
        if (!refreshedToken.equals("")) {
            SharedPreferences preferences = getApplicationContext()
                    .getSharedPreferences(
                            "LIONS_CONNECT_FCM ",
                            Context.MODE_PRIVATE
                    );
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("FCM_REG_ID ", refreshedToken);
            editor.apply();
        }
        // LocalBroadcastManager delivers only inside this app's process, so only receivers
        // registered with it for "tokenReceiver" get the token.
        Intent intent = new Intent("tokenReceiver");
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this);
        intent.putExtra("token", refreshedToken);
        broadcaster.sendBroadcast(intent);

    }


    /**
     * Runs for each data message. The data map becomes a JSONObject and its "action" value selects
     * the handler. An action that matches none of the five branches produces no notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("aaaaa", new JSONObject(remoteMessage.getData()).toString());
        prefs = new MyPrefs(MyFirebaseMessagingService.this);
        // Messages that arrive while the stored login flag is false are dropped without a
        // notification.
        if (prefs.getIsLogin()) {

            try {
                JSONObject notification = new JSONObject(remoteMessage.getData());
                // optString gives "" for a missing key, so message_type is never null here; a
                // missing action matches no branch and nothing is shown.
                String message_type = notification.optString("action");
                Log.d(channelId, "onMessageReceived: =----------------->" + message_type);
                if (message_type != null) {
                    if (message_type.equals("chat")) {
                        String from_mem_name = notification.optString("from_username");
                        String from_mem_no = notification.optString("from_mem_no");
                        String from_userimg = notification.optString("from_userimg");
                        String message;
                        String type = notification.optString("type");
                        // Maps the chat "type" code to the notification text. Only type "0"
                        // carries real text. Codes 1 to 4 become fixed labels with a leading
                        // space, and any other code gives an empty text.
                        switch (type) {
                            case "0":
                                // getString throws JSONException when "message" is absent; the
                                // catch below then ends handling, so no notification or broadcast
                                // is sent.
                                message = notification.getString("message");
                                break;
                            case "1":
                                message = " Image";
                                break;
                            case "2":
                                message = " Audio";
                                break;
                            case "3":
                                message = " Video";
                                break;
                            case "4":
                                message = " Files";
                                break;
                            default:
                                message = "";
                        }

                        sendChat(from_mem_name,
                                from_mem_no,
                                from_userimg,
                                message);
                        // an open ChatActivity fetches the new message
                        sendBroadcast(new Intent(INTENT_FILTER).putExtra("action", "chat"));
                    } else if (message_type.equals("circular")) {
                        // For circulars, newsletters and activities "message" is required, but the
                        // sender fields fall back to "" through optString.
                        String message = notification.getString("message");
                        String from_mem_name = notification.optString("from_username");
                        String from_mem_no = notification.optString("from_mem_no");
                        String from_userimg = notification.optString("from_userimg");

                        sendCircular(from_mem_name,
                                from_mem_no,
                                from_userimg,
                                message);
                    } else if (message_type.equals("newsletter")) {
                        String message = notification.getString("message");
                        String from_mem_name = notification.optString("from_username");
                        String from_mem_no = notification.optString("from_mem_no");
                        String from_userimg = notification.optString("from_userimg");
                        sendNewsLetter(from_mem_name,
                                from_mem_no,
                                from_userimg,
                                message);

                    } else if (message_type.equals("activity")) {
                        String message = notification.getString("message");
                        String from_mem_name = notification.optString("from_username");
                        String from_mem_no = notification.optString("from_mem_no");
                        String from_userimg = notification.optString("from_userimg");
                        // The three activity fields are optional and default to ""; sendActivity
                        // copies them into Constant for the opened screen.
                        String activity_id = notification.optString("activity_id");
                        String activity_clubNO = notification.optString("activity_club");
                        String activity_clubName = notification.optString("activity_clubname");

                        sendActivity(from_mem_name,
                                from_mem_no,
                                from_userimg,
                                message,
                                activity_id,
                                activity_clubNO,
                                activity_clubName);
                    } else if (message_type.equals("notification")) {
                        // "title" is required: a notification message without one throws here and
                        // nothing is stored or shown. "description" and "date" may be missing.
                        String title = notification.getString("title");
                        String description = notification.optString("description");
                        String date = notification.optString("date");


                        sendNotification(title, description, date);

                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Posts an inbox-style notification that lists every circular line saved so far, with the new
     * one added at the end. Example: with ["Ann : Hi"] saved, a new circular from Bob saying "Yo"
     * shows two lines and the summary "2 New circular".
     */
    public final void sendCircular(String mem_name, String mem_no, String mem_photo, String message) {
        Log.d(channelId, "sendCircular: --------->" + mem_name + "\n" + mem_no + "\n" + message + "\n" + mem_photo);
        ArrayList<String> msgList = new ArrayList<>();

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("You have new " + "circular");


        // Each kind keeps its history in its own preferences file, so the message lines of
        // different kinds never mix.
        SharedPreferences circularList = getSharedPreferences("FCM_CIRCULER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = circularList.edit();
        // A SharedPreferences editor runs clear() before any put, whatever the call order. When
        // saveArray applies, the file is left holding only the "lionsconnect" key with the merged
        // list. getAll below still reads the old contents, since the edit is not applied yet.
        editor.clear();

        Map<String, ?> keys = circularList.getAll();
        Log.d("keysSize", String.valueOf(keys.size()));
        if (keys.size() == 0) {
            msgList.add(mem_name + " : " + message);
            saveArray(editor, "lionsconnect", msgList);
        } else {
            String OLD_DATA = "";
            int countUser = 0;
            // Every stored value is parsed as a JSON array of "name : text" lines and added in
            // order. A value that is not a JSON array is skipped without stopping the loop.
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                String key = entry.getKey();
                Log.d("map_values", entry.getKey() + ": " + entry.getValue().toString());

                String value = entry.getValue().toString();
                try {
                    JSONArray data = new JSONArray(value);
                    for (int i = 0; i < data.length(); i++) {
                        // The sender is the text before the first " : ". countUser grows each time
                        // it differs from the line before. Example: lines Ann, Ann, Bob give a
                        // count of 2, and the count is only logged.
                        String from_user = data.getString(i).split(" : ")[0];
                        /*----- check same user count and not count ------*/
                        if (!OLD_DATA.equals(from_user)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            OLD_DATA = from_user;
                        }
                        msgList.add(data.getString(i));
                        Log.d("listMsg", String.valueOf(msgList));
                    }
                } catch (Exception ignored) {
                }
            }
            // The new line goes last, so the inbox lines run from oldest to newest; the list grows
            // with each circular because nothing here trims it.
            msgList.add(mem_name + " : " + message);
            saveArray(editor, "lionsconnect", msgList);
        }


        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Every saved line becomes one inbox line, whatever the size of the list.
        for (int i = 0; i < msgList.size(); i++) {
            inboxStyle.addLine(msgList.get(i));
            Log.d("ListMsd", msgList.get(i));
        }
        NotificationCompat.Builder nb = new NotificationCompat.Builder(this);
        nb.setSmallIcon(R.drawable.ic_notification);

        // The target screen depends on the user type; see getActivityClass.
        Intent intentC = new Intent(this, getActivityClass());

        // The Constant fields are shared static state. Each send overwrites them, so the opened
        // screen sees the details of the most recent notification only, whichever one was tapped.
        intentC.putExtra("fcmService", "circular");
        //sending data to activity
        Constant.mem_photo = mem_photo;
        Constant.mem_name = mem_name;
        Constant.mem_no = mem_no;
        Constant.fcmService = "circular";

        intentC.setAction("myString" + 0);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK also removes
        // the app's existing task, so tapping opens the target screen as a fresh task.
        intentC.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 and the fixed action are shared by every send method. With
        // FLAG_UPDATE_CURRENT, an existing PendingIntent that matches on action, data and target
        // class is kept but its extras are replaced with these.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                intentC, PendingIntent.FLAG_UPDATE_CURRENT);

        intentC.setData(Uri.parse("mystring" + 0));

        nb.setContentIntent(contentIntent);
        try {
            // The catch only covers an exception thrown while decoding the resource. In that case
            // the launcher icon is used as the large icon.
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification));
        } catch (Exception e) {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        }
        nb.setContentTitle(mem_name);
        nb.setContentText(message);
        nb.setAutoCancel(true);
        nb.setSound(alarmSound);
        nb.setStyle(inboxStyle);
        nb.setGroupSummary(true);
        nb.setChannelId(channelId);
        nb.setPriority(NotificationManager.IMPORTANCE_HIGH);
        // The count covers every saved line plus the new one, not only the messages that came in
        // since the last tap.
        inboxStyle.setSummaryText(msgList.size() + " New " + "circular");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            // Create channel to show notifications.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "circular", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
            // The same id means this replaces any notification currently shown by this service,
            // including one of a different kind.
            manager.notify(notificationId, nb.build());
        }


    }

    /**
     * Works like sendCircular but reads and writes the "FCM_NEWS" file, opens the screen with
     * fcmService "newsletter" and uses "newsletter" in the titles and the channel name.
     */
    public final void sendNewsLetter(String mem_name, String mem_no, String mem_photo, String message) {
        Log.d(channelId, "sendNewsLetter: --------->" + mem_name + "\n" + mem_no + "\n" + message + "\n" + mem_photo);
        ArrayList<String> msgList = new ArrayList<>();

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("You have new " + "newsLetter");

        // Kept apart from the circular history, so the newsletter summary count includes only
        // newsletter lines.
        SharedPreferences newsLetterList = getSharedPreferences("FCM_NEWS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = newsLetterList.edit();
        editor.clear();

        Map<String, ?> keys = newsLetterList.getAll();
        Log.d("keysSize", String.valueOf(keys.size()));
        if (keys.size() == 0) {
            msgList.add(mem_name + " : " + message);
            saveArray(editor, "lionsconnect", msgList);
        } else {
            String OLD_DATA = "";
            int countUser = 0;
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                String key = entry.getKey();
                Log.d("map_values", entry.getKey() + ": " + entry.getValue().toString());

                String value = entry.getValue().toString();
                try {
                    JSONArray data = new JSONArray(value);
                    for (int i = 0; i < data.length(); i++) {
                        String from_user = data.getString(i).split(" : ")[0];
                        /*----- check same user count and not count ------*/
                        if (!OLD_DATA.equals(from_user)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            OLD_DATA = from_user;
                        }
                        msgList.add(data.getString(i));
                        Log.d("listMsg", String.valueOf(msgList));
                    }
                } catch (Exception ignored) {
                }
            }
            msgList.add(mem_name + " : " + message);
            saveArray(editor, "lionsconnect", msgList);
        }


        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        for (int i = 0; i < msgList.size(); i++) {
            inboxStyle.addLine(msgList.get(i));
            Log.d("ListMsd", msgList.get(i));
        }
        NotificationCompat.Builder nb = new NotificationCompat.Builder(this);
        nb.setSmallIcon(R.drawable.ic_notification);

        Intent intentN = new Intent(this, getActivityClass());

        intentN.putExtra("fcmService", "newsletter");
        //sending data to activity
        Constant.mem_photo = mem_photo;
        Constant.mem_name = mem_name;
        Constant.mem_no = mem_no;
        Constant.fcmService = "newsletter";

        intentN.setAction("myString" + 0);
        intentN.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                intentN, PendingIntent.FLAG_UPDATE_CURRENT);

        intentN.setData(Uri.parse("mystring" + 0));

        nb.setContentIntent(contentIntent);
        try {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification));
        } catch (Exception e) {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        }
        nb.setContentTitle(mem_name);
        nb.setContentText(message);
        nb.setAutoCancel(true);
        nb.setSound(alarmSound);
        nb.setStyle(inboxStyle);
        nb.setGroupSummary(true);
        nb.setChannelId(channelId);
        nb.setPriority(NotificationManager.IMPORTANCE_HIGH);
        inboxStyle.setSummaryText(msgList.size() + " New " + "newsletter");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            // Create channel to show notifications.

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "newsletter", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }

            manager.notify(notificationId, nb.build());
        }

    }

    /**
     * Chat version of the inbox notification. It always opens ChatActivity, not the screen from
     * getActivityClass. onMessageReceived still sends INTENT_FILTER afterwards for any open chat
     * screen.
     */
    public final void sendChat(String mem_name, String mem_no, String mem_photo, String message) {

        Log.d(channelId, "sendChating: --------->" + mem_name + "\n" + mem_no + "\n" + message + "\n" + mem_photo);
        ArrayList<String> msgList = new ArrayList<>();

        // No clear() is done on this editor, unlike the other kinds. Keys other than
        // "lionsconnect" in "FCM_MESSAGE" stay in the file and are read into the list again each
        // time.
        SharedPreferences chatList = getSharedPreferences("FCM_MESSAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = chatList.edit();

        // create a list of event
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("You have new " + "messages");


        Map<String, ?> keys = chatList.getAll();
        int keysSize = keys.size();
        Log.d("keysSize", String.valueOf(keysSize));
        // With an empty file the list holds only the new line, so the first chat shows "1 New
        // messages".
        if (keysSize == 0) {
            msgList.add(mem_name + " : " + message);
            saveArray(editor, "lionsconnect", msgList);
        } else {
            String OLD_DATA = "";
            int countUser = 0;
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                String key = entry.getKey();
                Log.d("map_values", entry.getKey() + ": " + entry.getValue().toString());

                String value = entry.getValue().toString();


                try {
                    JSONArray data = new JSONArray(value);
                    for (int i = 0; i < data.length(); i++) {
                        String from_user = data.getString(i).split(" : ")[0];
                        if (!OLD_DATA.equals(from_user)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            OLD_DATA = from_user;
                        }

                        msgList.add(data.getString(i));
                        Log.d("listMsg", String.valueOf(msgList));
                    }
                } catch (Exception ignored) {
                }
            }
            // Earlier lines come back through the loop above, so the saved history grows by one
            // line per chat message.
            msgList.add(mem_name + " : " + message);
            saveArray(editor, "lionsconnect", msgList);
        }

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        for (int i = 0; i < msgList.size(); i++) {
            inboxStyle.addLine(msgList.get(i));
            Log.d("ListMsd", msgList.get(i));
        }
        // Builds a notification and issues it.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(this);
        nb.setSmallIcon(R.drawable.ic_notification);

        // ChatActivity reads the sender from Constant, set just below, as well as from the
        // "fcmService" extra.
        Intent intentM = new Intent(this, ChatActivity.class);

        intentM.putExtra("fcmService", "chat");
        //sending data to activity
        Constant.mem_photo = mem_photo;
        Constant.mem_name = mem_name;
        Constant.mem_no = mem_no;
        Constant.fcmService = "chat";

        intentM.setAction("myString" + 0);
        intentM.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A flags value of 0 means that when a matching PendingIntent already exists, its earlier
        // extras are kept and not replaced by these.
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                intentM, 0);

        intentM.setData(Uri.parse("mystring" + 0));

        nb.setContentIntent(contentIntent);
        try {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification));
        } catch (Exception e) {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        }
        nb.setContentTitle(mem_name);
        nb.setContentText(message);
        nb.setAutoCancel(true);
        nb.setSound(alarmSound);
        nb.setStyle(inboxStyle);
        nb.setGroupSummary(true);
        nb.setChannelId(channelId);
        nb.setPriority(NotificationManager.IMPORTANCE_HIGH);
        // Example: three saved lines plus one new line give the summary "4 New messages".
        inboxStyle.setSummaryText(msgList.size() + " New " + "messages");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            // Create channel to show notifications.

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "chat", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }

            manager.notify(notificationId, nb.build());
        }
    }

    /**
     * Writes the list as one JSON array string under KEY_NAME. Example: ["Ann : Hi","Bob : Yo"] is
     * stored as the text ["Ann : Hi","Bob : Yo"], which the read loops parse back with JSONArray.
     * apply writes in the background and returns at once.
     */
    public void saveArray(SharedPreferences.Editor editor, String KEY_NAME, ArrayList<String> array) {


        // The JSONArray is built from the list's current items, so later changes to the list do
        // not change the string written here.
        JSONArray jsonArray = new JSONArray(array);
        // Removing then putting the same key in one editor leaves only the put; together with an
        // earlier clear(), the key ends up holding this list alone.
        editor.remove(KEY_NAME);
        editor.putString(KEY_NAME, jsonArray.toString());
        editor.apply();
    }


    /**
     * Posts a big-picture notification for a club activity. The saved history only feeds the
     * summary count and is not listed. The picture is downloaded from the URL sent as the sender
     * photo.
     */
    public final void sendActivity(String mem_name,
                              String mem_no,
                              String mem_photo,
                              String message,
                              String activity_id,
                              String activity_clubNO,
                              String activity_clubName
    ) {
        Log.d(channelId, "sendActivity: --------->" + mem_name + "\n" + mem_no + "\n" + message + "\n" + mem_photo + "\n" + activity_id + "\n" + activity_clubNO + "\n" + activity_clubName);
        ArrayList<String> msgList = new ArrayList<>();

        // BigPictureStyle shows one image instead of a list of lines, so msgList is not added as
        // lines here.
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle("You have new " + "Activity");


        // Uses the same merge as the circular method, but on the "FCM_ACT" file. A value that
        // fails to parse is printed as a stack trace instead of being skipped silently.
        SharedPreferences activityList = getSharedPreferences("FCM_ACT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activityList.edit();
        editor.clear();

        Map<String, ?> keys = activityList.getAll();
        Log.d("keysSize", String.valueOf(keys.size()));
        if (keys.size() == 0) {
            msgList.add(mem_name + " : " + message);
            saveArray(editor, "lionsconnect", msgList);
        } else {
            String OLD_DATA = "";
            int countUser = 0;
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                String key = entry.getKey();
                Log.d("map_values", entry.getKey() + ": " + entry.getValue().toString());

                String value = entry.getValue().toString();
                try {
                    JSONArray data = new JSONArray(value);
                    for (int i = 0; i < data.length(); i++) {
                        String from_user = data.getString(i).split(" : ")[0];
                        /*----- check same user count and not count ------*/
                        if (!OLD_DATA.equals(from_user)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            OLD_DATA = from_user;
                        }
                        msgList.add(data.getString(i));
                        Log.d("listMsg", String.valueOf(msgList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            msgList.add(mem_name + " : " + message);
            saveArray(editor, "lionsconnect", msgList);
        }


        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder nb = new NotificationCompat.Builder(this);
        nb.setSmallIcon(R.drawable.ic_notification);

        Intent intentA = new Intent(this, getActivityClass());

        intentA.putExtra("fcmService", "activity");

        //sending data to activity
        Constant.mem_photo = mem_photo;
        Constant.mem_name = mem_name;
        Constant.mem_no = mem_no;
        Constant.fcmService = "activity";
        // Only activity notifications set these three fields; the other kinds leave earlier values
        // in place.
        Constant.activity_id = activity_id;
        Constant.activity_clubNO = activity_clubNO;
        Constant.activity_clubName = activity_clubName;

        intentA.setAction("myString" + 0);
        intentA.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                intentA, PendingIntent.FLAG_UPDATE_CURRENT);

        intentA.setData(Uri.parse("mystring" + 0));


        nb.setContentIntent(contentIntent); //set intent

        nb.setContentTitle(mem_name);
        // The collapsed text is the club name, not the message; the message appears only inside
        // the saved history lines.
        nb.setContentText(activity_clubName);
        nb.setAutoCancel(true);
        nb.setSound(alarmSound);
        nb.setStyle(bigPictureStyle);
        try {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification));
        } catch (Exception e) {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        }

        // onMessageReceived runs on a background thread, so this blocking download does not stall
        // the UI. A malformed URL is an IOException and is caught, which leaves the notification
        // without the picture. If the download works, the picture is added to the style set
        // above.
        try {
            // An empty or non-URL photo value throws MalformedURLException. That is an
            // IOException, so the catch below handles it and the notification is shown without a
            // picture.
            URL url = new URL(mem_photo);
            Log.d("aaaaurl", mem_photo);
            InputStream in = url.openConnection().getInputStream();
            Bitmap image;
            try {
                // decodeStream returns null for data it cannot decode; the stream is closed in
                // every case by the finally block.
                image = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            nb.setStyle(bigPictureStyle.bigPicture(image));
        } catch (IOException e) {
            e.printStackTrace();
        }

        nb.setGroupSummary(true);
        nb.setChannelId(channelId);
        nb.setPriority(NotificationManager.IMPORTANCE_HIGH);


        // Example: two saved activity lines plus the new one give "3 New Activity", even though no
        // lines are listed.
        bigPictureStyle.setSummaryText(msgList.size() + " New " + "Activity");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            // Create channel to show notifications.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "activity", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
            manager.notify(notificationId, nb.build());
        }


    }

    /**
     * Handles general notifications. It first saves them as a DataItem in the app's database, then
     * posts an inbox notification of titles. The description and date go only to the database and
     * to Constant.
     */
    public final void sendNotification(String title, String description, String date) {
        Log.d(channelId, "sendCircular: --------->" + title + "\n" + description + "\n" + date);
        // The last constructor argument is the fixed string "1" for every notification saved here.
        DataItem dataItem = new DataItem(title, description, date, "1");
        try {
            // The database is reached through a static field of LionsConnectActivity. If that
            // field is null or the insert fails, the error is printed and the notification is
            // still posted.
            LionsConnectActivity.myAppDatabase.myDaoPledge().addData(dataItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> msgList = new ArrayList<>();
        SharedPreferences notificationList = getSharedPreferences("FCM_NOTIFICATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = notificationList.edit();
        editor.clear();
        // create a list of event
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("You have new " + "Notification");

        Map<String, ?> keys = notificationList.getAll();
        Log.d("keysSize", String.valueOf(keys.size()));
        if (keys.size() == 0) {
            // Only the title is stored as a line, with no "name : " prefix, unlike the other
            // kinds.
            msgList.add(title);
            saveArray(editor, "lionsconnect", msgList);
        } else {
            String OLD_DATA = "";
            int countUser = 0;
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                String key = entry.getKey();
                Log.d("map_values", entry.getKey() + ": " + entry.getValue().toString());

                String value = entry.getValue().toString();
                try {
                    JSONArray data = new JSONArray(value);
                    for (int i = 0; i < data.length(); i++) {
                        String from_user = data.getString(i).split(" : ")[0];
                        /*----- check same user count and not count ------*/
                        if (!OLD_DATA.equals(from_user)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            OLD_DATA = from_user;
                        }
                        // Only the text before the first " : " is put back into the list, so a
                        // saved title like "Meet : Today" comes back as "Meet" on the next message
                        // and is saved that way.
                        msgList.add(from_user);
                        Log.d("listMsg", String.valueOf(msgList));
                    }
                } catch (Exception ee) {
                }
            }
            msgList.add(title);
            saveArray(editor, "lionsconnect", msgList);
        }
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        for (int i = 0; i < msgList.size(); i++) {
            inboxStyle.addLine(msgList.get(i));
            Log.d("ListMsd", msgList.get(i));
        }
        // Here the channel id is given to the builder's constructor and not through setChannelId;
        // the result is the same channel as the other kinds.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(this, channelId);
        nb.setSmallIcon(R.drawable.ic_notification);
        Intent intentA = new Intent(this, getActivityClass());
        intentA.putExtra("fcmService", "notification");
        //sending data to activity
        Constant.title = title;
        Constant.description = description;
        Constant.date = date;
        Constant.fcmService = "notification";
        intentA.setAction("myString" + 0);
        intentA.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                intentA, PendingIntent.FLAG_UPDATE_CURRENT);
        intentA.setData(Uri.parse("mystring" + 0));

        nb.setContentIntent(contentIntent); //set intent
        try {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification));
        } catch (Exception e) {
            nb.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        }
        nb.setContentTitle(title);
        // The title is used as both the collapsed title and the collapsed text; the description is
        // not shown in the notification.
        nb.setContentText(title);
        nb.setAutoCancel(true);
        nb.setSound(alarmSound);
        nb.setStyle(inboxStyle);
        nb.setGroupSummary(true);
        nb.setPriority(NotificationManager.IMPORTANCE_HIGH);
        inboxStyle.setSummaryText(msgList.size() + " New Notification");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Create channel to show notifications.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "notification", NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
            manager.notify(notificationId, nb.build());
        }
    }


    /**
     * Maps the stored user type to the screen a tap opens. President, Secretary and Treasurer go
     * to MainActivityPres, RC and ZC go to MainActivityRC, PORT with port level "1" goes to
     * MainActivityDG, and anything else, including other port levels, goes to LoginActivity.
     */
    public final Class<?> getActivityClass() {
        // The comparisons are exact and case-sensitive, so "president" does not match and falls
        // through to LoginActivity.
        if (prefs.getUserType().equals("President") || prefs.getUserType().equals("Secretary") || prefs.getUserType().equals("Treasurer")) {
            return MainActivityPres.class;
        } else if (prefs.getUserType().equals("RC")) {
            return MainActivityRC.class;
        } else if (prefs.getUserType().equals("ZC")) {
            return MainActivityRC.class;
        } else if (prefs.getUserType().equals("PORT")) {
            // Both port-level branches test "1", so any other level, such as "2", returns
            // LoginActivity.
            if (prefs.getPortLevel().equals("1")) {
                return MainActivityDG.class;
            } else if (prefs.getPortLevel().equals("1")) {
                return MainActivityDG.class;
            } else {
                return LoginActivity.class;
            }
        }

        return LoginActivity.class;
    }


}
