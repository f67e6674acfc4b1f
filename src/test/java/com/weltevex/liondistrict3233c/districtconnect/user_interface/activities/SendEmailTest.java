/*
 * Exercises the e-mail compose screen reached from a President's drawer. compose loads the member
 * fixture, signs in, taps Send E-mail and builds the screen from the intent that tap started, then
 * waits until its clubs arrive. One test picks a whole group, attaches two files through the
 * content picker, and checks the wrapped send intent for its addresses, text and streams. The
 * other test checks the no-members snackbar, picks a single member from one club, and checks the
 * toast shown when no mail app can take the intent.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.choose;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.drawer;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.labels;
import static com.weltevex.liondistrict3233c.districtconnect.ChatScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.districtconnect.ChatScreens;
import com.weltevex.liondistrict3233c.districtconnect.ConnectSession;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/** E-mail from a President's home: the members' addresses by group or club, handed to a mail app. */
public class SendEmailTest extends ServerTest {

    @Before
    public void resetConnect() throws ReflectiveOperationException {
        ConnectSession.reset();
        // FileProvider keeps its roots across tests, whose storage folders differ: forget them.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void leaveConnect() {
        ConnectSession.reset();
    }

    /** The compose screen that the drawer's Send E-mail entry opens, once it has the clubs. */
    private static AddSMSInbox compose() throws IOException {
        // Reuses the member fixture from AddMemberInboxTest; the tests depend on it for three
        // district members and a Hillview club whose only member is Kiran Rao.
        load(AddMemberInboxTest.MEMBERS);
        ConnectSession.signIn("1001", "lion1001", "President");
        MainActivityPres home = ConnectSession.home(MainActivityPres.class);
        drawer(home, "Send E-mail");
        Intent started = startedBy(home);
        // The same screen class is started with from set to email, and its toolbar then reads New
        // Email.
        assertEquals("email", started.getStringExtra("from"));
        AddSMSInbox add = Robolectric.buildActivity(AddSMSInbox.class, started).setup().get();
        assertEquals("New Email", text(add.toolbar, R.id.tvToolbarTitle));
        // Returns only once clubs has entries, so the tests can open the club picker straight
        // away.
        waitFor(() -> !add.clubs.isEmpty());
        return add;
    }

    /**
     * Writes a small file into external storage so it can be offered as a media document and read
     * back through the content resolver.
     */
    private static File picture(String name, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    @Test
    public void aGroupsAddressesGoToTheMailAppWithTheChosenImages() throws IOException {
        AddSMSInbox add = compose();
        add.memberTypeField.performClick();
        choose(add.listDialog, "All Members of District");
        // In the fixture, All Members of District resolves to three members.
        waitFor(() -> add.memberCountText.getText().toString().equals("3"));

        add.pinButton.performClick();
        // The pin button starts an intent that wraps ACTION_GET_CONTENT; it is answered with a
        // ClipData holding two items, the form a multi-pick takes.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        ClipData picked = ClipData.newRawUri("", ChatScreens.mediaDocument(picture("camp.png", "PNG camp")));
        picked.addItem(new ClipData.Item(ChatScreens.mediaDocument(picture("walk.jpg", "JPG walk"))));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // The result has no single data uri, so the count of 2 can only come from the two ClipData
        // items.
        assertEquals("2", add.attachCountText.getText().toString());

        add.messageField.setText("Photos of the blood camp");
        add.sendButton.performClick();
        // The started intent wraps the real mail intent in its EXTRA_INTENT extra, in the way a
        // chooser does.
        Intent mail = shadowOf(add).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The addresses must come out in this order and with nothing added.
        assertArrayEquals(new String[] {"asha@example.org", "kiran@example.org", "meera@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Photos of the blood camp", mail.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> images = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, images.size());
        // Reading the first stream back proves that its uri resolves to the camp.png bytes, kept
        // in pick order.
        assertEquals("PNG camp", new String(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(images.get(0)).readAllBytes()));
    }

    @Test
    public void aClubsMemberIsChosenAndNoMailAppSaysSo() throws IOException {
        AddSMSInbox add = compose();
        add.messageField.setText("Dues reminder");
        add.sendButton.performClick();
        // Idles the main looper so the snackbar is attached before its text view is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.TextView snackbar = add.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please Select Members", snackbar.getText().toString());

        add.memberTypeField.performClick();
        choose(add.listDialog, "Single Individual Member");
        add.clubNameField.performClick();
        choose(add.listDialog, "Lions Club of Hillview");
        // members fills only after a club is chosen; the member picker then lists Kiran Rao alone
        // for this club.
        waitFor(() -> add.members != null && !add.members.isEmpty());
        add.memberNameField.performClick();
        assertEquals("Lion Kiran Rao", labels(add.listDialog));
        choose(add.listDialog, "Lion Kiran Rao");
        waitFor(() -> add.recipients.size() == 1);

        // checkActivities(true) makes Robolectric fail to start intents that nothing resolves, as
        // on a device without a mail app; the screen must then show the toast and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        add.sendButton.performClick();
        assertTrue(ShadowToast.showedToast("There is no email client installed."));
        assertFalse(add.isFinishing());
    }
}
