/*
 * Robolectric tests for AddMemberInbox, the new-chat screen the inbox's add button opens. MEMBERS
 * extends the chat fixture with Kiran, a President of club 2002. newMessage() signs Asha in as
 * President, opens the inbox and presses add. It keeps the home activity and the started intent in
 * fields so a test can return the result or build a second screen. sent() reads back from the
 * server every message after the four fixture chats, so assertions see only what a test sent.
 * snackbar() runs the main looper and reads the snackbar text on screen.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.choose;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.json;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.labels;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.weltevex.liondistrict3233c.Gallery;
import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ChatScreens;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.ChatAttechInsertFragment;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres.InboxFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A new chat message from the inbox's add button: to one member chosen by club, or to a group. */
public class AddMemberInboxTest extends ServerTest {

    /** The chats' data with Kiran, President of club 2002. */
    static final String MEMBERS = ChatActivityTest.CHATS.replace("\"posts\":[]}],", "\"posts\":[]},"
            + json("{'mem_id':'4','mem_no':'1004','password':'lion1004','mem_name':'Kiran Rao','mem_clubno':'2002','mem_mobile':'9876500004',"
            + "'mem_email':'kiran@example.org','posts':[{'port_name':'President','port_level':'3','post_type':'president'}]}],"));

    /**
     * The home activity that started the screen; it later receives the screen's result.
     */
    private MainActivityPres home;
    /**
     * Holds the intent that builds the screen and that receiveResult matches.
     */
    private ShadowActivity.IntentForResult started;

    @Before
    public void resetConnect() {
        ConnectSession.reset();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** The screen that the inbox's add button opens, once it has the clubs. */
    private AddMemberInbox newMessage() throws IOException {
        // Loads MEMBERS and signs in member 1001 as President.
        home = ChatActivityTest.signedIn(MEMBERS);
        // Both fixture conversations must show in the inbox before the add button is pressed.
        InboxFragment inbox = ChatActivityTest.inbox(home, 2);
        inbox.addButton.performClick();
        started = shadowOf(home).getNextStartedActivityForResult();
        AddMemberInbox add = Robolectric.buildActivity(AddMemberInbox.class, started.intent).setup().get();
        assertEquals("New Chat", text(add.toolbar, R.id.tvToolbarTitle));
        // The club list loads without the test driving it; choosing a club depends on it.
        waitFor(() -> add.clubsList != null);
        return add;
    }

    /** Who got each message of the server's chats sent by Asha: "to: text or type". */
    private static List<String> sent() {
        List<String> sent = new ArrayList<>();
        JsonArray chats = server.data.getAsJsonArray("chats");
        // Index 4 skips the four chats in CHATS, so only messages sent during the test are listed.
        for (int i = 4; i < chats.size(); i++) {
            JsonObject chat = chats.get(i).getAsJsonObject();
            String message = chat.get("chat_msg").getAsString();
            // An empty message is shown by its type instead; for example, an image to 1004 reads
            // "1004: type 1".
            sent.add(chat.get("msg_tono").getAsString() + ": " + (message.isEmpty() ? "type " + chat.get("chat_type").getAsString() : message));
        }
        return sent;
    }

    private static String snackbar(Activity activity) {
        // Runs the queued main-thread work so that a snackbar posted by a click is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aMessageGoesToOneMemberChosenByClub() throws IOException {
        AddMemberInbox add = newMessage();
        add.memberTypeInput.performClick();
        choose(add.selectionDialog, "Single Individual Member");
        // Choosing a single member reveals the club field.
        assertEquals(View.VISIBLE, add.clubNameInput.getVisibility());
        add.clubNameInput.performClick();
        assertEquals("Lions Club of Hillview, Lions Club of Riverside", labels(add.selectionDialog));
        choose(add.selectionDialog, "Lions Club of Riverside");
        // The club's members load after the club is chosen, so the member list waits for them.
        waitFor(() -> !add.members.isEmpty());
        add.memberNameInput.performClick();
        assertEquals("MJF Lion Meera Iyer", labels(add.selectionDialog));
        choose(add.selectionDialog, "MJF Lion Meera Iyer");
        add.messageInput.setText("Please bring the banner");
        add.sendButton.performClick();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // One message reaches Meera, member 1003.
        assertEquals("[1003: Please bring the banner]", sent().toString());

        // The OK result makes the inbox reload, so the new message shows in the top row.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> ChatScreens.text(home.inboxFragment.recyclerView, 0, R.id.tvInboxMsg).equals("Please bring the banner"));
        assertEquals("MJF Lion Meera Iyer", ChatScreens.text(home.inboxFragment.recyclerView, 0, R.id.tvMemberName));
    }

    @Test
    public void nothingIsSentBeforeMembersAreSelected() throws IOException {
        AddMemberInbox add = newMessage();
        add.messageInput.setText("Hello");
        add.sendButton.performClick();
        // With no member type chosen, the send is refused.
        assertEquals("Please Select Members", snackbar(add));

        add.memberTypeInput.performClick();
        choose(add.selectionDialog, "All Club Presidents");
        add.memberTypeInput.performClick();
        // Switching from a group back to a single member leaves no member selected.
        choose(add.selectionDialog, "Single Individual Member");
        // Advances the main looper four seconds so the work posted by these choices runs before
        // the next press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        add.sendButton.performClick();
        assertEquals("Please Select Members", snackbar(add));
        // A refused send keeps the typed text.
        assertEquals("Hello", add.messageInput.getText().toString());
        add.pinButton.performClick();
        assertEquals("Please Select Members", snackbar(add));
        // The attach button is refused too, and its panel stays hidden.
        assertEquals(View.GONE, add.attachFrame.getVisibility());
        assertFalse(add.isFinishing());
        // Nothing reaches the server.
        assertEquals("[]", sent().toString());
    }

    @Test
    public void aGroupGetsTheMessageAndAnImage() throws IOException {
        AddMemberInbox add = newMessage();
        add.memberTypeInput.performClick();
        choose(add.selectionDialog, "All Club Presidents");
        add.messageInput.setText("Cabinet meeting on Friday");
        add.sendButton.performClick();
        waitFor(add::isFinishing);
        // "All Club Presidents" reaches only 1004, not the signed-in sender.
        assertEquals("[1004: Cabinet meeting on Friday]", sent().toString());

        // A second screen is built from the same intent to send to another group.
        AddMemberInbox again = Robolectric.buildActivity(AddMemberInbox.class, started.intent).setup().get();
        again.memberTypeInput.performClick();
        choose(again.selectionDialog, "All Members of District");
        again.pinButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatAttechInsertFragment panel = (ChatAttechInsertFragment) again.getSupportFragmentManager().findFragmentById(R.id.frameChatFile);
        panel.galleryPicker.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(again).getNextStartedActivityForResult();
        // The gallery result carries a PNG registered with the test gallery.
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Gallery.add(ChatScreens.file("banner.png", "PNG banner"))));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure send image?", ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(again::isFinishing);
        // The image goes to each other district member, 1004, 1003 and 1002, as a type 1 message
        // with empty text.
        assertEquals("[1004: Cabinet meeting on Friday, 1004: type 1, 1003: type 1, 1002: type 1]", sent().toString());
        JsonArray chats = server.data.getAsJsonArray("chats");
        String file = chats.get(chats.size() - 1).getAsJsonObject().get("chat_file").getAsString();
        // The last record and the one two before it share a chat_file, so all recipients point at
        // one stored upload.
        assertEquals(file, chats.get(chats.size() - 3).getAsJsonObject().get("chat_file").getAsString());
        // The stored file is served under lion_ass/files/ with its original bytes.
        assertEquals("PNG banner", new String(ChatScreens.fetch(System.getProperty("lions.server") + "lion_ass/files/" + file)));
    }
}
