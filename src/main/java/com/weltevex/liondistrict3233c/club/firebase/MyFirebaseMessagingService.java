/*
 * Turns incoming Firebase data messages into system notifications for a logged-in user.
 * onMessageReceived reads the data map as JSON and picks a handler by its action field. Each
 * handler merges the new line with earlier lines kept in its own SharedPreferences file, writes
 * the list back under "lionsconnect" through saveArray, and posts one notification. All handlers
 * share notificationId and channelId, so each post replaces the one shown before it. They also
 * leave sender or notice details in static LionsConstants fields for the screen opened on tap.
 */
package com.weltevex.liondistrict3233c.club.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.user_interfaces.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.utils.LionsConstants;
import com.weltevex.liondistrict3233c.club.utils.Lions_Shared_Pref;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.ChatActivity;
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
 * Firebase calls onMessageReceived for data payloads on a background thread, so the handlers below
 * may block, as sendActivity does while downloading a photo.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Every handler posts with this id, so each notify call replaces the notification this service
     * posted before it, whatever its kind.
     */
    public static int notificationId = 1;
    /**
     * Serves as the single channel id for every kind of notification and as the log tag. On
     * Android 8 and later each handler registers this channel just before posting.
     */
    public String channelId = "channel-01";

    /**
     * Dispatches a data payload by its action field. The data map is wrapped in a JSONObject, so
     * optString yields a default for a missing key while getString throws JSONException; that
     * exception is caught at the end, and the whole message is then dropped without posting
     * anything.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Login state comes from a static holder on BaseAppCompatActivity; when that holder is
        // null or reports logged out, the payload is ignored and nothing is posted.
        Lions_Shared_Pref lionsSharedPref = BaseAppCompatActivity.lionsSharedPref;
        if (lionsSharedPref != null && lionsSharedPref.getIsLogin()) {
            try {
                JSONObject object = new JSONObject(remoteMessage.getData());
                // optString never returns null, so a payload without an action matches none of the
                // branches below and is dropped.
                String action = object.optString("action");
                Log.d(channelId, "onMessageReceived: =----------------->" + action);
                String message,title,description,date;
                if (action != null) {
                    // Chat branch: only text chats carry a message body; the other types are
                    // summarised by a fixed label.
                    if (action.equals("chat")) {
                        message = "";
                        String username = object.optString("from_username");
                        String mem_no = object.optString("from_mem_no");
                        String mem_phto = object.optString("from_userimg");

                        String type = object.optString("type");
                        // Only type "0" reads message, and with getString, so a text chat without
                        // a body is dropped through the catch. The labels begin with a space, so a
                        // photo from sender A is listed as "A :  Image". An unlisted type leaves
                        // message empty but still posts.
                        switch (type) {
                            case "0":
                                message = object.getString("message");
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
                        }
                        sendChat(username, mem_no, mem_phto, message);

                    } else if (action.equals("circular")) {
                        // Circular, newsletter and activity all require message; sender name,
                        // number and photo URL are optional and default to empty text.
                        message = object.getString("message");
                        String username = object.optString("from_username");
                        String mem_no = object.optString("from_mem_no");
                        String mem_phto = object.optString("from_userimg");
                        sendCircular(username, mem_no, mem_phto, message);

                    } else if (action.equals("newsletter")) {
                        message = object.getString("message");
                        String username = object.optString("from_username");
                        String mem_no = object.optString("from_mem_no");
                        String mem_phto = object.optString("from_userimg");
                        sendNewsLetter(username, mem_no, mem_phto, message);

                    } else if (action.equals("activity")) {
                        message = object.getString("message");
                        String username = object.optString("from_username");
                        String mem_no = object.optString("from_mem_no");
                        String mem_phto = object.optString("from_userimg");
                        // Activity payloads add an id, club number and club name, passed unchanged
                        // to sendActivity and from there into LionsConstants.
                        String activity_id = object.optString("activity_id");
                        String activity_clubNO = object.optString("activity_club");
                        String activity_clubName = object.optString("activity_clubname");
                        sendActivity(username, mem_no, mem_phto, message, activity_id, activity_clubNO, activity_clubName);
                    } else if (action.equals("notification")) {
                        // Plain notifications require a title. Description and date are optional
                        // and only reach LionsConstants; they are not part of the posted text.
                        title = object.getString("title");
                         description = object.optString("description");
                         date = object.optString("date");
                        sendNotification(title, description, date);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Stores lines as one JSON array string under key and applies it asynchronously. Every handler
     * except sendChat has already queued clear on the same editor. SharedPreferences applies a
     * pending clear before any puts, whatever the call order, so after apply the file holds only
     * this key. Example: ["A : hi", "B : ok"] is stored as that JSON text.
     */
    public void saveArray(SharedPreferences.Editor editor, String key, ArrayList<String> lines) {
        JSONArray a = new JSONArray(lines);
        editor.remove(key);
        editor.putString(key, a.toString());
        editor.apply();
    }

    /**
     * Posts a big-picture notification for a new club activity. The accumulated line list is used
     * only for its size in the summary, and the picture is downloaded from image_url on this
     * thread before posting.
     */
    public void sendActivity(String username, String mem_no, String image_url, String message, String activity_id,
                             String activity_clubNO, String activity_clubName) {

        Log.d(channelId, "sendActivity: --------->" + username + "\n" + mem_no + "\n" + message + "\n" + image_url +
                "\n" + activity_id + "\n" + activity_clubNO + "\n" + activity_clubName);

        ArrayList<String> msgList = new ArrayList<String>();
        // Each kind keeps its history in its own private preferences file; this one is read and
        // rewritten only by sendActivity.
        SharedPreferences mPrefs2 = getSharedPreferences("FCM_ACT", MODE_PRIVATE);
        SharedPreferences.Editor mEdit = mPrefs2.edit();
        // The clear is only queued here. getAll below still sees the committed contents, so
        // earlier lines are read before saveArray's apply wipes and rewrites the file.
        mEdit.clear();

        // Sets a title for bigContentView in big style
        NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
        bigStyle.setBigContentTitle("You have new Activity");

        // Each stored value is expected to be a JSON array of "sender : text" lines written by
        // saveArray; an entry that does not parse is printed and skipped.
        Map<String, ?> keys = mPrefs2.getAll();
        int key_size = keys.size();
        int countUser = 0;
        String previousUser = "";
        Log.d("keysSize", String.valueOf(key_size));
        // Covers the first message of this kind: with an empty file, sender A and message "hi",
        // both the list and the stored value become ["A : hi"].
        if (key_size == 0) {
            msgList.add(username + " : " + message);
            saveArray(mEdit, "lionsconnect", msgList);
        } else {
            // Rebuilds the list from every stored key in map order, then appends the new line at
            // the end. Since the file normally holds only "lionsconnect", the list grows by one
            // per message. Example: stored ["A : hi"] plus B's "ok" gives ["A : hi", "B : ok"] and
            // a summary of 2.
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                Log.d("map_values", entry.getKey() + ": " +
                        entry.getValue().toString());
                String user_key = entry.getKey();
                String user_msg = entry.getValue().toString();
                try {
                    JSONArray jsonArray = new JSONArray(user_msg);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // Takes the text before the first " : " as the sender. countUser counts
                        // runs of consecutive lines with different senders, so senders A, A, B, A
                        // give 3, and the running count is written to the log.
                        String currentUser = jsonArray.getString(i).split(" : ")[0];
                        if (!previousUser.equals(currentUser)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            previousUser = currentUser;
                        }

                        msgList.add(jsonArray.getString(i));
                        Log.d("listMsg", String.valueOf(msgList));


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            msgList.add(username + " : " + message);
            saveArray(mEdit, "lionsconnect", msgList);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // This builder is created without a channel, so the channel id is set further down with
        // setChannelId before building.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_notification);
        // Only fcmService travels in the intent. The sender and activity details are left in
        // static LionsConstants fields, which each new message overwrites.
        Intent intent = new Intent(this, Lions_Club_OfActivity.class);
        intent.putExtra("fcmService", "activity");
        LionsConstants.mem_photo = image_url;
        LionsConstants.mem_name = username;
        LionsConstants.mem_no = mem_no;
        LionsConstants.fcmService = "activity";
        LionsConstants.activity_id = activity_id;
        LionsConstants.activity_clubNO = activity_clubNO;
        LionsConstants.activity_clubName = activity_clubName;
        intent.setAction("myString" + 0);
        // NEW_TASK is required to start an activity from a service context, and with CLEAR_TASK
        // the opened screen becomes the only activity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0, flags 0 and the same action string are used by every handler.
        // PendingIntent identity ignores extras, so posts that open the same screen resolve to the
        // same PendingIntent.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        intent.setData(Uri.parse("mystring" + 0));
        builder.setContentIntent(pIntent);
        // The launcher icon serves as the large icon when the photo download below fails.
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(username);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setStyle(bigStyle);

        try {
            // new URL throws MalformedURLException, an IOException, for a value without a valid
            // protocol, so a missing photo URL leads to the fallback icon and the original
            // bigStyle.
            URL url = new URL(image_url);
            // The download runs synchronously, so the notification is posted only after the image
            // has arrived or the connection has failed.
            InputStream in = url.openConnection().getInputStream();
            Bitmap bitmap;
            try {
                // decodeStream returns null for data that is not an image. The finally block
                // closes the stream whether decoding succeeds or not.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            // On success the photo becomes both the large icon and the big picture in a fresh
            // BigPictureStyle, and bigLargeIcon(null) hides the large icon in the expanded view.
            builder.setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null));
        } catch (IOException e) {
            e.printStackTrace();
        }

        builder.setGroupSummary(true);
        builder.setChannelId(channelId);
        builder.setPriority(NotificationManager.IMPORTANCE_HIGH);

        // The count covers the whole list including the new line: three stored lines plus the new
        // one give "4 New Activity".
        bigStyle.setSummaryText(String.valueOf(msgList.size()) + " New Activity");

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Channels exist only from Android 8. Creating a channel whose id already exists does
            // not duplicate it, so registration is repeated on every post instead of being done
            // once.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "activity", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Posts an inbox-style notice for a plain notification. Unlike the other inbox handlers, it
     * keeps only the text before the first " : " of each stored line, and its builder receives the
     * channel id in its constructor.
     */
    public final void sendNotification(String title, String description, String date) {

        Log.d(channelId, "sendCircular: --------->" + title + "\n" + description + "\n" + date);

        ArrayList<String> msgList = new ArrayList<String>();
        // This handler uses its own history file, read through getAll and wiped through the queued
        // clear in the same order as in sendActivity.
        SharedPreferences mPrefs2 = getSharedPreferences("FCM_NOTIFICATION", MODE_PRIVATE);
        SharedPreferences.Editor mEdit = mPrefs2.edit();
        mEdit.clear();

        // Sets a title for bigContentView in big style
        NotificationCompat.InboxStyle bigStyle = new NotificationCompat.InboxStyle();
        bigStyle.setBigContentTitle("You have new Notification");

        Map<String, ?> keys = mPrefs2.getAll();
        int key_size = keys.size();
        int countUser = 0;
        String previousUser = "";
        Log.d("keysSize", String.valueOf(key_size));
        if (key_size == 0) {
            msgList.add(title);
            saveArray(mEdit, "lionsconnect", msgList);
        } else {
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                Log.d("map_values", entry.getKey() + ": " +
                        entry.getValue().toString());
                String user_key = entry.getKey();
                String user_msg = entry.getValue().toString();
                try {
                    JSONArray jsonArray = new JSONArray(user_msg);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // Stored lines here are titles, so cutting at " : " keeps a title without
                        // that separator whole, while a title like "Meet : Hall" is shortened to
                        // "Meet" on the next rebuild.
                        String currentUser = jsonArray.getString(i).split(" : ")[0];
                        if (!previousUser.equals(currentUser)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            previousUser = currentUser;
                        }

                        msgList.add(currentUser);
                        Log.d("listMsg", String.valueOf(msgList));


                    }
                } catch (Exception e) {
                    // entries that are not JSON arrays are skipped
                }

            }
            // The new title is appended after the rebuilt history, so the newest notice is the
            // last row.
            msgList.add(title);
            saveArray(mEdit, "lionsconnect", msgList);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Each accumulated line becomes one inbox row, oldest first and newest last.
        for (int i = 0; i < msgList.size(); i++) {
            bigStyle.addLine(msgList.get(i));
            Log.d("ListMsd", msgList.get(i));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_notification);
        // The target screen comes from getTargetActivity, while title, description and date are
        // left in LionsConstants rather than in the intent.
        Intent intent = new Intent(this, getTargetActivity());
        intent.putExtra("fcmService", "notification");
        LionsConstants.title = title;
        LionsConstants.description = description;
        LionsConstants.date = date;
        LionsConstants.fcmService = "notification";
        intent.setAction("myString" + 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        intent.setData(Uri.parse("mystring" + 0));
        builder.setContentIntent(pIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(title);
        // The title fills both the collapsed title and the text, so the description is never shown
        // in the notification itself.
        builder.setContentText(title);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setStyle(bigStyle);
        builder.setGroupSummary(true);
        builder.setPriority(NotificationManager.IMPORTANCE_HIGH);

        // The summary counts all rows, for example "3 New Notification" after two earlier notices
        // and this one.
        bigStyle.setSummaryText(String.valueOf(msgList.size()) + " New Notification");

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "notification", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Posts an inbox-style notification for a new circular. It keeps a running "sender : text"
     * list in the FCM_CIRCULER file and rebuilds it the same way as sendActivity, but shows each
     * line as a row.
     */
    public final void sendCircular(String username, String mem_no, String image_url, String message) {

        Log.d(channelId, "sendCircular: --------->" + username + "\n" + mem_no + "\n" + message + "\n" + image_url);

        ArrayList<String> msgList = new ArrayList<String>();
        SharedPreferences mPrefs2 = getSharedPreferences("FCM_CIRCULER", MODE_PRIVATE);
        SharedPreferences.Editor mEdit = mPrefs2.edit();
        // Queued clear plus the later apply in saveArray leaves only the rewritten "lionsconnect"
        // key in this file.
        mEdit.clear();

        // Sets a title for bigContentView in big style
        NotificationCompat.InboxStyle bigStyle = new NotificationCompat.InboxStyle();
        bigStyle.setBigContentTitle("You have new circular");

        Map<String, ?> keys = mPrefs2.getAll();
        int key_size = keys.size();
        int countUser = 0;
        String previousUser = "";
        Log.d("keysSize", String.valueOf(key_size));
        if (key_size == 0) {
            msgList.add(username + " : " + message);
            saveArray(mEdit, "lionsconnect", msgList);
        } else {
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                Log.d("map_values", entry.getKey() + ": " +
                        entry.getValue().toString());
                String user_key = entry.getKey();
                String user_msg = entry.getValue().toString();
                try {
                    JSONArray jsonArray = new JSONArray(user_msg);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        String currentUser = jsonArray.getString(i).split(" : ")[0];
                        if (!previousUser.equals(currentUser)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            previousUser = currentUser;
                        }

                        msgList.add(jsonArray.getString(i));
                        Log.d("listMsg", String.valueOf(msgList));


                    }
                } catch (Exception e) {
                    // entries that are not JSON arrays are skipped
                }

            }
            // The new circular line goes last, after every line read from the file.
            msgList.add(username + " : " + message);
            saveArray(mEdit, "lionsconnect", msgList);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        for (int i = 0; i < msgList.size(); i++) {
            bigStyle.addLine(msgList.get(i));
            Log.d("ListMsd", msgList.get(i));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_notification);
        // Tapping opens Lions_Club_OfActivity with fcmService set to "circular"; the sender
        // details travel only through LionsConstants.
        Intent intent = new Intent(this, Lions_Club_OfActivity.class);
        intent.putExtra("fcmService", "circular");
        LionsConstants.mem_photo = image_url;
        LionsConstants.mem_name = username;
        LionsConstants.mem_no = mem_no;
        LionsConstants.fcmService = "circular";
        intent.setAction("myString" + 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        intent.setData(Uri.parse("mystring" + 0));
        builder.setContentIntent(pIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(username);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setStyle(bigStyle);
        builder.setGroupSummary(true);
        builder.setChannelId(channelId);
        builder.setPriority(NotificationManager.IMPORTANCE_HIGH);

        // The summary counts every listed circular, for example "2 New circular" after one earlier
        // circular.
        bigStyle.setSummaryText(String.valueOf(msgList.size()) + " New circular");

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "circular", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Posts an inbox-style notification for a new newsletter from its own FCM_NEWS history file,
     * following the same read, append, save and post order as sendCircular.
     */
    public final void sendNewsLetter(String username, String mem_no, String image_url, String message) {

        Log.d(channelId, "sendNewsLetter: --------->" + username + "\n" + mem_no + "\n" + message + "\n" + image_url);

        ArrayList<String> msgList = new ArrayList<String>();
        SharedPreferences mPrefs2 = getSharedPreferences("FCM_NEWS", MODE_PRIVATE);
        SharedPreferences.Editor mEdit = mPrefs2.edit();
        // Without this queued clear, any other keys in the file would be read into the list again
        // on every message, not just the saved "lionsconnect" array.
        mEdit.clear();

        // Sets a title for bigContentView in big style
        NotificationCompat.InboxStyle bigStyle = new NotificationCompat.InboxStyle();
        bigStyle.setBigContentTitle("You have new newsLetter");

        Map<String, ?> keys = mPrefs2.getAll();
        int key_size = keys.size();
        int countUser = 0;
        String previousUser = "";
        Log.d("keysSize", String.valueOf(key_size));
        if (key_size == 0) {
            msgList.add(username + " : " + message);
            saveArray(mEdit, "lionsconnect", msgList);
        } else {
            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                Log.d("map_values", entry.getKey() + ": " +
                        entry.getValue().toString());
                String user_key = entry.getKey();
                String user_msg = entry.getValue().toString();
                try {
                    JSONArray jsonArray = new JSONArray(user_msg);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        String currentUser = jsonArray.getString(i).split(" : ")[0];
                        if (!previousUser.equals(currentUser)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            previousUser = currentUser;
                        }

                        msgList.add(jsonArray.getString(i));
                        Log.d("listMsg", String.valueOf(msgList));


                    }
                } catch (Exception e) {
                    // entries that are not JSON arrays are skipped
                }

            }
            // The new newsletter line is appended last and written back, so the list grows by one
            // per message.
            msgList.add(username + " : " + message);
            saveArray(mEdit, "lionsconnect", msgList);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        for (int i = 0; i < msgList.size(); i++) {
            bigStyle.addLine(msgList.get(i));
            Log.d("ListMsd", msgList.get(i));
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_notification);
        Intent intent = new Intent(this, Lions_Club_OfActivity.class);
        // Tapping opens Lions_Club_OfActivity with fcmService set to "newsletter"; name, number
        // and photo go to LionsConstants.
        intent.putExtra("fcmService", "newsletter");
        LionsConstants.mem_photo = image_url;
        LionsConstants.mem_name = username;
        LionsConstants.mem_no = mem_no;
        LionsConstants.fcmService = "newsletter";
        intent.setAction("myString" + 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        intent.setData(Uri.parse("mystring" + 0));
        builder.setContentIntent(pIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(username);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setStyle(bigStyle);
        builder.setGroupSummary(true);
        builder.setChannelId(channelId);
        builder.setPriority(NotificationManager.IMPORTANCE_HIGH);

        // The summary shows the full list size, such as "5 New newsletter" once four earlier lines
        // are stored.
        bigStyle.setSummaryText(String.valueOf(msgList.size()) + " New newsletter");

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "newsletter", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Posts the chat notification with one row per remembered "sender : text" line and opens
     * ChatActivity on tap.
     */
    public final void sendChat(String username, String mem_no, String image_url, String message) {
        Log.d(channelId, "sendChating: --------->" + username + "\n" + mem_no + "\n" + message + "\n" + image_url);
        ArrayList<String> msgList = new ArrayList<String>();
        SharedPreferences mPrefs2 = getSharedPreferences("FCM_MESSAGE", MODE_PRIVATE);
        // This handler queues no clear, so any key besides "lionsconnect" in FCM_MESSAGE stays in
        // the file and is read into the list on every message.
        SharedPreferences.Editor mEdit = mPrefs2.edit();

        NotificationCompat.InboxStyle bigStyle = new NotificationCompat.InboxStyle();
        bigStyle.setBigContentTitle("You have new messages");

        Map<String, ?> keys = mPrefs2.getAll();
        int key_size = keys.size();
        int countUser = 0;
        String previousUser = "";
        Log.d("keysSize", String.valueOf(key_size));
        // First chat with an empty file: the list and the stored value are just the new "sender :
        // text" line.
        if (key_size == 0) {
            msgList.add(username + " : " + message);
            saveArray(mEdit, "lionsconnect", msgList);
        } else {


            for (Map.Entry<String, ?> entry : keys.entrySet()) {
                Log.d("map_values", entry.getKey() + ": " +
                        entry.getValue().toString());
                String user_key = entry.getKey();
                String user_msg = entry.getValue().toString();
                try {
                    JSONArray jsonArray = new JSONArray(user_msg);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        String currentUser = jsonArray.getString(i).split(" : ")[0];
                        if (!previousUser.equals(currentUser)) {
                            countUser++;
                            Log.d("countUser", String.valueOf(countUser));
                            previousUser = currentUser;
                        }

                        msgList.add(jsonArray.getString(i));
                        Log.d("listMsg", String.valueOf(msgList));


                    }
                } catch (Exception e) {
                    // entries that are not JSON arrays are skipped
                }

            }
            // The new line is appended after all lines rebuilt from the file, so rows run oldest
            // to newest.
            msgList.add(username + " : " + message);
            saveArray(mEdit, "lionsconnect", msgList);
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        for (int i = 0; i < msgList.size(); i++) {
            bigStyle.addLine(msgList.get(i));
            Log.d("ListMsd", msgList.get(i));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.ic_notification);
        // Chat notifications open ChatActivity rather than the club screen. The sender's name,
        // number and photo are left in LionsConstants, and each new message overwrites them.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("fcmService", "chat");
        LionsConstants.mem_photo = image_url;
        LionsConstants.mem_name = username;
        LionsConstants.mem_no = mem_no;
        LionsConstants.fcmService = "chat";
        intent.setAction("myString" + 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        intent.setData(Uri.parse("mystring" + 0));
        builder.setContentIntent(pIntent);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(username);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setStyle(bigStyle);
        builder.setGroupSummary(true);
        builder.setChannelId(channelId);
        builder.setPriority(NotificationManager.IMPORTANCE_HIGH);

        // The summary reports the full list size, so four stored chat lines plus this one read "5
        // New messages".
        bigStyle.setSummaryText(String.valueOf(msgList.size()) + " New messages");

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "chat", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Using the shared id replaces any activity, circular, newsletter or notice
            // notification shown before this chat.
            notificationManager.notify(notificationId, builder.build());
        }
    }



    public static final String INTENT_FILTER = "INTENT_FILTER";

    /**
     * Returns the screen opened by the plain notification handler. sendNotification looks it up
     * here, while the other handlers name their target classes directly.
     */
    public final Class<?> getTargetActivity() {
        return Lions_Club_OfActivity.class;
    }

}
