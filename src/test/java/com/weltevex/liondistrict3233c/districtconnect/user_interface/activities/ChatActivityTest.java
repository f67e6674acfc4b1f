/*
 * Robolectric tests for chat as Asha, member 1001 signed in as President. The CHATS fixture adds
 * Meera and four messages among members 1001, 1002 and 1003. inbox() opens the drawer's Chat entry
 * and waits for the rows. open() taps a row and builds ChatActivity from the intent the home
 * started, keeping that intent in the static opened so a test can return a result. signedIn() and
 * CHATS are shared with AddMemberInboxTest. The tests cover sending text, loading older pages,
 * handling announced messages, sending and receiving images and files, and searching the inbox.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.count;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.drawer;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.fetch;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.json;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.row;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ChatScreens;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChatAttechFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.InboxFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Chat from a President's home: the inbox, a conversation, and text and files sent and received. */
public class ChatActivityTest extends ServerTest {

    /** Meera (club 2001, MJF) wrote to Asha and Ravi at once; then Ravi and Asha wrote to each other. */
    static final String CHATS = DATA.replace("\"posts\":[]}],", "\"posts\":[]},"
            + json("{'mem_id':'3','mem_no':'1003','password':'lion1003','mem_name':'Meera Iyer','mem_clubno':'2001',"
            + "'mem_mobile':'9876500003','mem_email':'meera@example.org','con_mainlevel':'MJF','mem_photo':'','posts':[]}],"
            + "'chats':[" + chat(1, 1, "1003", "1001", "Club meeting at 6", "0") + "," + chat(2, 1, "1003", "1002", "Club meeting at 6", "0")
            + "," + chat(3, 2, "1002", "1001", "Hello Asha", "1") + "," + chat(4, 3, "1001", "1002", "Hello Ravi", "0") + "],"));

    /**
     * Builds one server chat record with type 0 and no file. The minute of chat_time is msgId %
     * 10: msgId 4 gives "10:04:00", and msgId 125 gives "10:05:00".
     */
    static String chat(int msgId, int chatId, String from, String to, String message, String read) {
        return json("{'msg_id':'" + msgId + "','chat_id':'" + chatId + "','msg_fromno':'" + from + "','msg_tono':'" + to
                + "','chat_msg':'" + message + "','chat_type':'0','chat_file':'','chat_time':'2026-12-01 10:0" + (msgId % 10)
                + ":00','msg_read':'" + read + "'}");
    }

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** Asha's inbox as the drawer's Chat entry opens it, once its rows are there. */
    static InboxFragment inbox(MainActivityPres home, int rows) {
        // Opens the inbox through the drawer, the way a user reaches it.
        drawer(home, "Chat");
        assertEquals("Chat Conversation", home.tvToolbarTitle.getText().toString());
        // Polls because the inbox fills from the server without the test driving it.
        waitFor(() -> count(home.inboxFragment.recyclerView) == rows);
        return home.inboxFragment;
    }

    /** What the last open() started. */
    static Intent opened;

    /** The conversation that tapping the inbox row opens, once its messages are there. */
    static ChatActivity open(MainActivityPres home, InboxFragment inbox, int position, int messages) {
        row(inbox.recyclerView, position).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Conversations open with request code 25; the home matches the returned result by that
        // code.
        assertEquals(25, started.requestCode);
        // Kept so the test can later pass a result back to the home for this same intent.
        opened = started.intent;
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started.intent).setup().get();
        // The wait also checks that the expected number of messages loaded, not just the first
        // page to arrive.
        waitFor(() -> count(chat.chatRecycler) == messages);
        return chat;
    }

    static MainActivityPres signedIn(String data) throws IOException {
        load(data);
        ConnectSession.signIn("1001", "lion1001", "President");
        return ConnectSession.home(MainActivityPres.class);
    }

    private static JsonObject lastChat() {
        // Records are appended, so the last one is the newest message on the server.
        return server.data.getAsJsonArray("chats").get(server.data.getAsJsonArray("chats").size() - 1).getAsJsonObject();
    }

    @Test
    public void theInboxOpensAConversationThatSendsText() throws IOException {
        MainActivityPres home = signedIn(CHATS);
        InboxFragment inbox = inbox(home, 2);
        // The conversation with the newest message comes first: message 4 to Ravi is later than
        // Meera's message 1.
        assertEquals("Lion Ravi Shah", text(inbox.recyclerView, 0, R.id.tvMemberName));
        assertEquals("Hello Ravi", text(inbox.recyclerView, 0, R.id.tvInboxMsg));
        assertEquals("MJF Lion Meera Iyer", text(inbox.recyclerView, 1, R.id.tvMemberName));
        assertEquals("Club meeting at 6", text(inbox.recyclerView, 1, R.id.tvInboxMsg));

        ChatActivity chat = open(home, inbox, 0, 2);
        assertEquals("Hello Asha", text(chat.chatRecycler, 0, R.id.tvRecMessage));
        assertEquals("Hello Ravi", text(chat.chatRecycler, 1, R.id.tvSendMessage));
        chat.messageInput.setText("  See you at 6  ");
        chat.sendButton.performClick();
        // The trimmed text shows at once, before the server confirms it.
        assertEquals("See you at 6", text(chat.chatRecycler, 2, R.id.tvSendMessage));
        // The server record is read only after sendingChat clears.
        waitFor(() -> !chat.sendingChat);
        JsonObject sent = lastChat();
        assertEquals("1001 1002 See you at 6 0", sent.get("msg_fromno").getAsString() + " " + sent.get("msg_tono").getAsString()
                + " " + sent.get("chat_msg").getAsString() + " " + sent.get("chat_type").getAsString());

        // Back in the inbox, Meera's unread message is now below the newest one, sent to Ravi.
        server.data.getAsJsonArray("chats").get(0).getAsJsonObject().addProperty("chat_msg", "Club meeting at 7");
        // Going back and returning OK makes the inbox reload from the server, which picks up the
        // edited message.
        chat.onBackPressed();
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, new Intent());
        waitFor(() -> text(home.inboxFragment.recyclerView, 1, R.id.tvInboxMsg).equals("Club meeting at 7"));
        // The new message to Ravi is now the newest, so his row stays on top.
        assertEquals("See you at 6", text(home.inboxFragment.recyclerView, 0, R.id.tvInboxMsg));
    }

    /** 25 messages with Ravi, whose record ids run ahead of their message ids. */
    private static String longConversation() {
        StringBuilder chats = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            // Even i is sent by Asha, odd i by Ravi; message ids run 101 to 125 while chat ids run
            // 1 to 25, so i = 6 gives msg_id 106, chat_id 6, sent by 1001.
            chats.append(i == 1 ? "" : ",").append(chat(100 + i, i, i % 2 == 0 ? "1001" : "1002", i % 2 == 0 ? "1002" : "1001", "Message " + i, "1"));
        }
        // The lazy regex stops at the first "],", which ends the chats array, and puts the 25
        // records in its place.
        return CHATS.replaceAll("\"chats\":\\[.*?\\],", "\"chats\":[" + chats + "],");
    }

    @Test
    public void olderMessagesLoadAtTheTopOnce() throws IOException {
        MainActivityPres home = signedIn(longConversation());
        // The first page holds 20 messages, the newest ones: 6 through 25.
        ChatActivity chat = open(home, inbox(home, 1), 0, 20);
        assertEquals("Message 6", text(chat.chatRecycler, 0, R.id.tvSendMessage));

        row(chat.chatRecycler, 0);
        // The listener is called directly with the idle state to ask for the older page.
        chat.scrollListener.onScrollStateChanged(chat.chatRecycler, RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> !chat.isLoading);
        assertEquals(25, count(chat.chatRecycler));
        assertEquals("Message 1", text(chat.chatRecycler, 0, R.id.tvRecMessage));
        assertEquals("Message 6", text(chat.chatRecycler, 5, R.id.tvSendMessage));
        // The five older messages go in above the existing ones, and the previous order holds
        // below them.
        assertEquals("Message 25", text(chat.chatRecycler, 24, R.id.tvRecMessage));

        // Nothing is older: the top no longer loads.
        row(chat.chatRecycler, 0);
        chat.scrollListener.onScrollStateChanged(chat.chatRecycler, RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> !chat.isLoading);
        // With nothing older left, firstChatId is 0 and a further scroll adds nothing.
        assertEquals(0, chat.firstChatId);
        assertEquals(25, count(chat.chatRecycler));
    }

    @Test
    public void aNewMessageIsFetchedOnceWhenAnnounced() throws IOException {
        MainActivityPres home = signedIn(CHATS);
        ChatActivity chat = open(home, inbox(home, 2), 0, 2);
        // Ravi sends a message straight to the server, without going through the open screen.
        ChatScreens.sendAs("1002", "lion1002", "1001", "0", "Are you there?", null);

        for (int times = 0; times < 2; times++) {
            // The announcement is sent twice, with a half-second pause after each, to check that
            // the second one adds no duplicate.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("INTENT_FILTER").putExtra("action", "chat"));
            waitFor(() -> count(chat.chatRecycler) >= 3);
            long settled = System.currentTimeMillis() + 500;
            waitFor(() -> System.currentTimeMillis() > settled);
        }
        assertEquals(3, count(chat.chatRecycler));
        assertEquals("Are you there?", text(chat.chatRecycler, 2, R.id.tvRecMessage));
        // The fifth record is Ravi's new message, which opening the conversation marks as read.
        assertEquals("1", server.data.getAsJsonArray("chats").get(4).getAsJsonObject().get("msg_read").getAsString());
    }

    /** Opens the attach panel and picks in it: the gallery, the audio or the file list. */
    private static ChatAttechFragment attach(ChatActivity chat) {
        chat.pinImage.performClick();
        // The panel fragment is added in a queued transaction, so the looper must run before it
        // can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return (ChatAttechFragment) chat.getSupportFragmentManager().findFragmentById(R.id.frameChatFile);
    }

    /**
     * Checks the confirmation title before pressing a button, so the wrong dialog cannot be
     * answered.
     */
    private static void answer(String question, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filesAreSentAfterTheirConfirmationAndOpenFromTheServer() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pdf = new File(Environment.getExternalStorageDirectory(), "minutes.pdf");
        // This PDF in external storage is what the panel's file list later finds.
        Files.write(pdf.toPath(), "%PDF minutes".getBytes());
        MainActivityPres home = signedIn(CHATS);
        ChatActivity chat = open(home, inbox(home, 2), 0, 2);

        attach(chat).galleryPicker.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Gallery.add(ChatScreens.file("camp.png", "PNG camp"))));
        answer("Are you sure send image?", AlertDialog.BUTTON_NEGATIVE);
        // Declining the confirmation sends nothing, so the count stays at two.
        assertEquals(2, count(chat.chatRecycler));

        attach(chat).galleryPicker.performClick();
        pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Gallery.add(ChatScreens.file("camp.png", "PNG camp"))));
        answer("Are you sure send image?", AlertDialog.BUTTON_POSITIVE);
        row(chat.chatRecycler, 2);
        waitFor(() -> !chat.sendingChat);
        JsonObject image = lastChat();
        // Images are sent as chat type 1 to the conversation partner, 1002.
        assertEquals("1 1002", image.get("chat_type").getAsString() + " " + image.get("msg_tono").getAsString());
        row(chat.chatRecycler, 2).findViewById(R.id.imgSendImage).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        // The image opens from the server's files/ path using the stored file name.
        assertEquals(System.getProperty("lions.server") + "files/" + image.get("chat_file").getAsString(), view.getDataString());
        assertArrayEquals("PNG camp".getBytes(), fetch(view.getDataString()));

        ChatAttechFragment panel = attach(chat);
        // The file list is filled only after the read permission is granted, and it finds the one
        // PDF.
        waitFor(() -> chat.mFileList.size() == 1);
        panel.filePicker.performClick();
        AlertDialog files = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = files.findViewById(R.id.lstFile);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        answer("Are you sure send file?", AlertDialog.BUTTON_POSITIVE);
        row(chat.chatRecycler, 3);
        // A document is sent as type 4; the wait also covers the earlier image record.
        waitFor(() -> !chat.sendingChat && lastChat().get("chat_type").getAsString().equals("4"));
        shadowOf(Looper.getMainLooper()).idle();
        String stored = lastChat().get("chat_file").getAsString();
        // The row shows the server's stored name, not the local file name.
        assertEquals(stored, text(chat.chatRecycler, 3, R.id.tvFileName));
        row(chat.chatRecycler, 3).findViewById(R.id.llBtnOpen).performClick();
        // Opening a file starts a chooser, and the view intent is inside it under EXTRA_INTENT.
        Intent open = shadowOf(chat).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", open.getType());
        assertArrayEquals("%PDF minutes".getBytes(), fetch(open.getDataString()));
    }

    @Test
    public void aReceivedImageOpensAndAReceivedFileDownloads() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        load(CHATS);
        ChatScreens.sendAs("1002", "lion1002", "1001", "1", "", ChatScreens.file("walk.jpg", "JPG walk"));
        // Ravi sends an image (type 1) and a PDF (type 4) before Asha signs in.
        ChatScreens.sendAs("1002", "lion1002", "1001", "4", "", ChatScreens.file("report.pdf", "%PDF report"));
        ConnectSession.signIn("1001", "lion1001", "President");
        MainActivityPres home = ConnectSession.home(MainActivityPres.class);
        ChatActivity chat = open(home, inbox(home, 2), 0, 4);
        // The inbox preview shows " File" for a file message with empty text.
        assertEquals(" File", text(home.inboxFragment.recyclerView, 0, R.id.tvInboxMsg));

        row(chat.chatRecycler, 2).findViewById(R.id.imgReceiveImage).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals("image/*", view.getType());
        assertArrayEquals("JPG walk".getBytes(), fetch(view.getDataString()));

        String name = text(chat.chatRecycler, 3, R.id.tvFileName);
        // A received file offers a download button rather than an open button.
        assertEquals(View.VISIBLE, row(chat.chatRecycler, 3).findViewById(R.id.llBtnDownload).getVisibility());
        row(chat.chatRecycler, 3).findViewById(R.id.llBtnDownload).performClick();
        // Downloads are saved to a "Lions Connect" folder in external storage under the shown
        // name.
        File saved = new File(Environment.getExternalStorageDirectory(), "Lions Connect/" + name);
        waitFor(() -> ShadowToast.showedToast("Downloaded to " + saved.getAbsolutePath()));
        assertArrayEquals("%PDF report".getBytes(), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void theInboxSearchesNamesAndSaysWhenItIsEmpty() throws IOException {
        MainActivityPres home = signedIn(CHATS);
        InboxFragment inbox = inbox(home, 2);
        // The lower-case query still matches "Meera", so the search ignores case.
        inbox.onQueryTextChange("meera");
        waitFor(() -> count(inbox.recyclerView) == 1);
        assertEquals("MJF Lion Meera Iyer", text(inbox.recyclerView, 0, R.id.tvMemberName));
        // An empty query brings back every conversation.
        inbox.onQueryTextChange("");
        waitFor(() -> count(inbox.recyclerView) == 2);

        load(CHATS.replaceAll("\"chats\":\\[.*?\\],", "\"chats\":[],"));
        // The sign-in is repeated after the reload; only then does the refresh reach the empty
        // data.
        ConnectSession.signIn("1001", "lion1001", "President");
        inbox.getChatList();
        // An empty chat list shows the not-found layout in place of rows.
        waitFor(() -> inbox.notFoundLayout.getVisibility() == View.VISIBLE);
        assertEquals("Not Messages Found", inbox.notFoundText.getText().toString());
    }
}
