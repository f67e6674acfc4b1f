/*
 * Tests the SMS screens of a President's home against the test server's JSON. SMS extends DATA
 * with a club credit of 10, the members Meera and Kiran, and three SMS records, two of them from
 * club 2001. smsList signs in as 1001 and opens Send SMS. compose presses the list's add button
 * and builds AddSMSInbox from the intent that was started. sendAndConfirm checks the credit
 * dialog's three figures and answers Yes. The home and started fields carry the activity and that
 * intent between these helpers and the tests, so compose must follow smsList. ConnectSession is
 * reset before and after each test so that no sign-in carries over.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.choose;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.count;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.drawer;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.json;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.row;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.AddSMSInbox;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** SMS from a President's home: the club's SMS, one SMS's members, and sending with the club's credit. */
public class SMSConvoFragmentTest extends ServerTest {

    /** Asha's club 2001 has 10 credits and sent two SMS; club 2002 sent one. Meera and Kiran as in the chat tests. */
    static final String SMS = DATA.replace("\"zone_id\":\"1\",", "\"zone_id\":\"1\",\"sms_credit\":\"10\",")
            .replace("\"posts\":[]}],", "\"posts\":[]},"
            + json("{'mem_id':'3','mem_no':'1003','password':'lion1003','mem_name':'Meera Iyer','mem_clubno':'2001','mem_mobile':'9876500003',"
            + "'mem_email':'meera@example.org','con_mainlevel':'MJF','posts':[]},"
            + "{'mem_id':'4','mem_no':'1004','password':'lion1004','mem_name':'Kiran Rao','mem_clubno':'2002','mem_mobile':'9876500004',"
            + "'mem_email':'kiran@example.org','posts':[{'port_name':'President','port_level':'3','post_type':'president'}]}],"
            + "'sms':[{'sms_id':'1','club_no':'2001','memno':'1001','msg':'Blood camp on Sunday','date':'2026-11-20 09:00:00','type':'All','credit':'3',"
            + "'recipients':[{'id':'1-1','memno':'1002','usermobile':'9876500002','status':'DELIVERED','deliveredAt':'2026-11-21 09:01:00'},"
            + "{'id':'1-2','memno':'1003','usermobile':'9876500003','status':'PENDING','deliveredAt':''},"
            + "{'id':'1-3','memno':'1004','usermobile':'9876500004','status':'FAILED','deliveredAt':''}]},"
            + "{'sms_id':'2','club_no':'2001','memno':'1001','msg':'Cabinet meeting postponed','date':'2026-12-05 18:00:00','type':'President',"
            + "'credit':'1','recipients':[{'id':'2-1','memno':'1004','usermobile':'9876500004','status':'DELIVERED','deliveredAt':''}]},"
            + "{'sms_id':'3','club_no':'2002','memno':'1004','msg':'Not ours','date':'2026-12-10 18:00:00','type':'All','credit':'4','recipients':[]}],"));

    private MainActivityPres home;
    /**
     * Held so that the group test can hand the compose screen's result back to home, which makes
     * the list load again.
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

    /** The club's SMS as the drawer's Send SMS entry lists them. */
    private SMSConvoFragment smsList(String data, int rows) throws IOException {
        load(data);
        ConnectSession.signIn("1001", "lion1001", "President");
        home = ConnectSession.home(MainActivityPres.class);
        drawer(home, "Send SMS");
        // The title is checked first, to confirm that the drawer entry really switched screens
        // before home.smsConvoFragment is read.
        assertEquals("SMS Conversation", home.tvToolbarTitle.getText().toString());
        SMSConvoFragment list = home.smsConvoFragment;
        // rows is the number of the club's own SMS, for example 2 for SMS, because sms 3 belongs
        // to club 2002 and must not be listed.
        waitFor(() -> count(list.recyclerViewSMS) == rows);
        return list;
    }

    /** The compose screen that the list's add button opens, once it has the clubs. */
    private AddSMSInbox compose(SMSConvoFragment list) {
        list.fab.performClick();
        // This takes the intent out of the shadow's queue. Only the start is recorded, so the next
        // line builds the activity by hand from the same intent.
        started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("sms", started.intent.getStringExtra("from"));
        AddSMSInbox add = Robolectric.buildActivity(AddSMSInbox.class, started.intent).setup().get();
        assertEquals("New SMS", text(add.toolbar, R.id.tvToolbarTitle));
        // The clubs arrive asynchronously, and picking a member group or club before they do would
        // find no entries.
        waitFor(() -> !add.clubs.isEmpty());
        return add;
    }

    /** Taps Send and answers the credit confirmation that it shows with Yes; the dialog is returned. */
    private static Dialog sendAndConfirm(AddSMSInbox add, String receivers, String parts, String credit) {
        add.sendButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Joining the receiver, parts and credit texts checks all three at once; "2 2 4" means two
        // receivers, a two-part message and four credits.
        assertEquals(receivers + " " + parts + " " + credit, text(confirm.getWindow().getDecorView(), R.id.tv_dia_receiver) + " "
                + text(confirm.getWindow().getDecorView(), R.id.tv_dia_message) + " " + text(confirm.getWindow().getDecorView(), R.id.tv_dia_credit));
        confirm.findViewById(R.id.btn_yes).performClick();
        // Idling runs the work that the Yes button posted, such as the send request and its
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    private static String clubCredit() {
        // Reads the first club's sms_credit from the server's data as it now stands, so a charge
        // is seen on the server side and not only in the app's prefs.
        return server.data.getAsJsonArray("clubs").get(0).getAsJsonObject().get("sms_credit").getAsString();
    }

    @Test
    public void theClubsSmsListOpensOneSmsWithItsMembers() throws IOException {
        SMSConvoFragment list = smsList(SMS, 2);
        // SMS 2, dated 2026-12-05, is newer than SMS 1 and comes first, its date split into the
        // day "05" and the month "Dec".
        assertEquals("05 Dec Cabinet meeting postponed 1", text(list.recyclerViewSMS, 0, R.id.tv_sms_date) + " "
                + text(list.recyclerViewSMS, 0, R.id.tv_sms_month) + " " + text(list.recyclerViewSMS, 0, R.id.tv_sms_text) + " "
                + text(list.recyclerViewSMS, 0, R.id.tv_smsmem_count));
        assertEquals("Blood camp on Sunday 3", text(list.recyclerViewSMS, 1, R.id.tv_sms_text) + " " + text(list.recyclerViewSMS, 1, R.id.tv_smsmem_count));
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The search item exists only after the fragment has added its options menu, so the test
        // waits for it.
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The lowercase "cabinet" matches only "Cabinet meeting postponed", leaving one row.
        search.setQuery("cabinet", false);
        waitFor(() -> count(list.recyclerViewSMS) == 1);
        search.setQuery("", false);
        waitFor(() -> count(list.recyclerViewSMS) == 2);

        // Row 1 is the blood camp SMS; its detail screen replaces the list in the main frame.
        row(list.recyclerViewSMS, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragementSmsDetail detail = (FragementSmsDetail) home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        assertEquals("Message", detail.tabLayout.getTabAt(0).getText().toString());
        // The detail's child fragments come in tab order: the message page first, then the members
        // page.
        SMSDetail_ViewPages message = (SMSDetail_ViewPages) detail.getChildFragmentManager().getFragments().get(0);
        SMSDetail_ViewPages members = (SMSDetail_ViewPages) detail.getChildFragmentManager().getFragments().get(1);
        assertEquals("Blood camp on Sunday", message.messageView.getText().toString());
        waitFor(() -> count(members.recyclerView) == 3);
        RecyclerView rows = members.recyclerView;
        // In this data the members are listed FAILED, PENDING, then DELIVERED, which is not the
        // order of the recipient ids 1-1 to 1-3.
        assertEquals("Kiran Rao 9876500004 FAILED", text(rows, 0, R.id.tv_mem_name) + " " + text(rows, 0, R.id.tv_mem_mobile) + " " + text(rows, 0, R.id.tv_status));
        assertEquals("Meera Iyer PENDING", text(rows, 1, R.id.tv_mem_name) + " " + text(rows, 1, R.id.tv_status));
        // A delivered row shows the SMS date as 20-11-2026 and puts the delivery date, 21-11-2026,
        // on a second line under its status.
        assertEquals("Ravi Shah 20-11-2026 DELIVERED\n21-11-2026", text(rows, 2, R.id.tv_mem_name) + " " + text(rows, 2, R.id.tv_mem_date)
                + " " + text(rows, 2, R.id.tv_status));

        // The server is reloaded with an empty sms array and the user signed in again, so that
        // calling getChatList fetches nothing and the not-found layout is shown.
        load(SMS.replaceAll("\"sms\":\\[.*\\],", "\"sms\":[],"));
        ConnectSession.signIn("1001", "lion1001", "President");
        list.getChatList();
        waitFor(() -> list.llNotFound.getVisibility() == View.VISIBLE);
        assertEquals("No Records!", list.tvNotFoundMsg.getText().toString());

        // Rotated, the SMS shown keeps its text.
        MainActivityPres again = recreate(home);
        FragementSmsDetail restored = (FragementSmsDetail) again.getSupportFragmentManager().findFragmentById(R.id.frameLayoutMain);
        waitFor(() -> restored.getChildFragmentManager().getFragments().size() == 2);
        SMSDetail_ViewPages restoredMessage = (SMSDetail_ViewPages) restored.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> restoredMessage.messageView != null);
        assertEquals("Blood camp on Sunday", restoredMessage.messageView.getText().toString());
    }

    @Test
    public void anSmsToAGroupIsChargedToTheClubsCredit() throws IOException {
        SMSConvoFragment list = smsList(SMS, 2);
        AddSMSInbox add = compose(list);
        assertEquals("10", add.creditText.getText().toString());
        add.memberTypeField.performClick();
        choose(add.listDialog, "All Club Presidents");
        // "All Club Presidents" gives two receivers here: Asha, mobile 9876500001, and Kiran,
        // mobile 9876500004, as the outbox check below shows.
        waitFor(() -> add.memberCountText.getText().toString().equals("2"));
        // The text is 50 + 8 × 16 = 178 characters, which the dialog counts as 2 parts.
        String message = "Cabinet meeting on Friday at the district office. " + "Please confirm. ".repeat(8);
        add.messageField.setText(message);
        // 2 receivers × 2 parts = 4 credits, which takes the club's 10 down to 6.
        sendAndConfirm(add, "2", "2", "4");
        waitFor(add::isFinishing);

        assertTrue(ShadowToast.showedToast("SMS sent to 2 members."));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("6", clubCredit());
        assertEquals("6", new MyPrefs(add).getSmsCredit());
        // Each receiver's line carries the trimmed message, so the trailing space of the last
        // repeat is not in what was sent.
        assertEquals("SMS to 9876500001: " + message.trim() + "\nSMS to 9876500004: " + message.trim() + "\n", outbox());
        // Returning RESULT_OK to home is what makes the list fetch again; the new SMS then comes
        // first, with its 2 receivers.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> count(list.recyclerViewSMS) == 3);
        assertEquals(message.trim() + " 2", text(list.recyclerViewSMS, 0, R.id.tv_sms_text) + " " + text(list.recyclerViewSMS, 0, R.id.tv_smsmem_count));
    }

    @Test
    public void aChosenMemberIsSentToOnlyWhenTheCreditPays() throws IOException {
        // With one credit the club can pay only for a one-part SMS to one member.
        SMSConvoFragment list = smsList(SMS.replace("\"sms_credit\":\"10\"", "\"sms_credit\":\"1\""), 2);
        AddSMSInbox add = compose(list);
        add.memberTypeField.performClick();
        choose(add.listDialog, "Single Individual Member");
        add.clubNameField.performClick();
        choose(add.listDialog, "Lions Club of Riverside");
        // The members of a club load only after the club is chosen, so the test waits for them
        // before opening the name list.
        waitFor(() -> add.members != null && !add.members.isEmpty());
        add.memberNameField.performClick();
        choose(add.listDialog, "MJF Lion Meera Iyer");
        waitFor(() -> add.recipients.size() == 1);

        // Two parts for one member need 2 credits: the club has 1.
        add.messageField.setText("Blood camp ".repeat(16));
        // "Blood camp " is 11 characters, so 16 repeats make 176, which is 2 parts for 1 receiver,
        // or 2 credits.
        Dialog confirm = sendAndConfirm(add, "1", "2", "2");
        // Because the credit does not pay, Yes leaves the dialog open and shows the buy-credit
        // line and the low-credit message instead of sending.
        assertTrue(confirm.isShowing());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_buy_credit_line).getVisibility());
        assertEquals("Your credit low : 1", text(confirm.getWindow().getDecorView(), R.id.tv_low_credit_red));
        confirm.findViewById(R.id.btn_no).performClick();

        // The app still counts 1 credit, which the server no longer has.
        add.messageField.setText("Blood camp on Sunday");
        // The server's credit is lowered behind the app's back, so the app's own check still
        // passes with "1 1 1", and only the server's answer stops the send.
        server.data.getAsJsonArray("clubs").get(0).getAsJsonObject().addProperty("sms_credit", "0");
        sendAndConfirm(add, "1", "1", "1");
        waitFor(() -> ShadowToast.showedToast("Your SMS credit of 0 is too low: this SMS needs 1."));
        // A refused send leaves the compose screen open, so the user can try again.
        assertFalse(add.isFinishing());

        // With the server back at 1 credit the same one-part SMS goes through and uses the club's
        // last credit.
        server.data.getAsJsonArray("clubs").get(0).getAsJsonObject().addProperty("sms_credit", "1");
        sendAndConfirm(add, "1", "1", "1");
        waitFor(add::isFinishing);
        assertTrue(ShadowToast.showedToast("SMS sent to 1 member."));
        assertEquals("0", clubCredit());
        assertEquals("SMS to 9876500003: Blood camp on Sunday\n", outbox());
    }
}
