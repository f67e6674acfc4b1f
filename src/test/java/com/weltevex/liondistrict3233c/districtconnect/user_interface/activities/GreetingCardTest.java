/*
 * Covers the greeting cards sent from the rows of Today in District. A signed-in member's row
 * starts a card screen for a result, and that screen lists only the cards that apply. Picking a
 * card draws the recipient's and sender's names on the image in the card's text colour and shares
 * the result with WhatsApp. The tests also cover a device without WhatsApp, a guest user and an
 * empty card list. connectSignIn must run before cardScreen, because the row's button only starts
 * the card screen for a signed-in member.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import static com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrictTest.count;
import static com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrictTest.data;
import static com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrictTest.page;
import static com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrictTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.F_Anniversary;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.F_Birthday;
import com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrict;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Today in District's rows send a greeting card: pick a card, the names are drawn on it, WhatsApp gets it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingCardTest extends ServerTest {
    /**
     * A fragment that begins with a comma so that data() can splice it into the fixture. The
     * birthday screen shows 2 cards, Cake and Balloons (type 1, active, yearid 7 or empty). It
     * drops Last year (yearid 6) and Withdrawn (isactive 0). The anniversary screen shows only
     * Rings (type 2).
     */
    private static final String CARDS = ",'greetingcards':["
            + "{'cardid':'2','cardtitle':'Balloons','cardimage':'balloons.png','cardtype':'1','isactive':'1','textcolor':'#CC0000','yearid':'7'},"
            + "{'cardid':'1','cardtitle':'Cake','cardimage':'cake.png','cardtype':'1','isactive':'1','textcolor':'#0000CC','yearid':''},"
            + "{'cardid':'3','cardtitle':'Last year','cardimage':'old.png','cardtype':'1','isactive':'1','textcolor':'#000000','yearid':'6'},"
            + "{'cardid':'4','cardtitle':'Withdrawn','cardimage':'withdrawn.png','cardtype':'1','isactive':'0','textcolor':'#000000','yearid':'7'},"
            + "{'cardid':'5','cardtitle':'Rings','cardimage':'rings.png','cardtype':'2','isactive':'1','textcolor':'#008800','yearid':'7'}]";

    /** Signs in to the connect part as its login stores it: member 1002, "Lion Ravi Shah", post President. */
    private static void connectSignIn() throws IOException {
        // The call runs synchronously, so the token is at hand before the prefs are written.
        String token = WebServiceHelper.memLogin("1002", "lion1002").execute().body().getEraTkn();
        MyPrefs prefs = new MyPrefs(RuntimeEnvironment.getApplication());
        prefs.addSecureKey("key of 1002");
        prefs.setEraToken(token);
        // The sender line in the shared text comes out as "Ravi Shah(President)", without the
        // "Lion " of this stored name.
        prefs.setMemberName("Lion Ravi Shah");
        prefs.setPortName("President");
        prefs.setClubName("Lions Club of Riverside");
        prefs.setIsLogin(true);
    }

    /** Today in District as Landing's tab opens it, and the card screen its row starts for a result. */
    private static Activity cardScreen(boolean birthday) {
        // Today in District is built directly rather than reached through Landing.
        TodayInDistrict today = Robolectric.buildActivity(TodayInDistrict.class).setup().visible().get();
        RecyclerView list = birthday ? page(today, F_Birthday.class).recyclerView : page(today, F_Anniversary.class).recyclerView;
        waitFor(() -> count(list) > 0);
        row(list, 0).findViewById(R.id.btnSendCard).performClick();
        // peek leaves the start in the queue, so the next line can still take its intent.
        assertEquals(502, shadowOf(today).peekNextStartedActivityForResult().requestCode);
        Intent intent = shadowOf(today).getNextStartedActivityForResult().intent;
        // The same start is also taken from the plain started-activities queue, so it does not
        // linger for later startedBy checks.
        shadowOf(today).getNextStartedActivity();
        // Granted before the card screen is built on the next lines.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CONTACTS);
        Class<? extends Activity> type = birthday ? WpBirthday.class : WpAnniversary.class;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the row's intent, as Android would start it.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static RecyclerView cards(Activity screen) {
        RecyclerView cards = screen.findViewById(R.id.recycle_card_gift);
        // Waits for at least one row before returning.
        waitFor(() -> count(cards) > 0);
        return cards;
    }

    /** Picks the card once its image has arrived (the row is enabled then). */
    private static void pick(RecyclerView cards, int position) {
        waitFor(() -> row(cards, position).isEnabled());
        row(cards, position).performClick();
    }

    /** FileProvider keeps its roots across tests, whose storage folders differ: forget them. */
    private static void forgetFileProviderRoots() {
        try {
            // sCache is FileProvider's static map of roots per authority. Clearing it makes the
            // next Uri be worked out from this test's storage folder.
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A failed reflective lookup becomes a test failure rather than a silent skip.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aBirthdayCardWithTheNamesDrawnGoesToTheMembersWhatsApp() throws IOException {
        // Run before anything here asks the provider for a Uri.
        forgetFileProviderRoots();
        load(data(CARDS));
        connectSignIn();
        Activity screen = cardScreen(true);
        RecyclerView cards = cards(screen);
        assertEquals(2, count(cards));
        // Position 1 is Balloons, whose text colour #CC0000 is what hasRed looks for.
        pick(cards, 1);
        waitFor(() -> startedBy(screen) != null);

        Intent share = startedBy(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // The member's mobile number prefixed with 91.
        assertEquals("919876501001@s.whatsapp.net", share.getStringExtra("jid"));
        assertEquals("Dear Asha Mehta, \nWishing you a very happy birthday and a wonderful year ahead.\n"
                + "with Lionistic Regards, \nRavi Shah(President)", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri card = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.weltevex.liondistrict3233c.provider", card.getAuthority());
        assertTrue(card.getPath().endsWith("/Android/data/com.weltevex.liondistrict3233c/Files/MI_.jpg"));
        // The test reads back the file the Uri points to in external storage.
        byte[] png = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.weltevex.liondistrict3233c/Files/MI_.jpg").toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The recipient's name is in the top half of the image and the sender in the bottom half.
        assertTrue("the name in the balloons card's red", hasRed(image, 0, image.getHeight() / 2));
        assertTrue("the sender in red", hasRed(image, image.getHeight() / 2, image.getHeight()));
    }

    /**
     * Scans rows fromY (inclusive) to toY (exclusive) across the full width. A pixel counts when
     * red is above 150 and green and blue are both below 90. #CC0000 (204, 0, 0) passes, while
     * Cake's #0000CC (0, 0, 204) fails on red.
     */
    private static boolean hasRed(Bitmap image, int fromY, int toY) {
        for (int y = fromY; y < toY; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int pixel = image.getPixel(x, y);
                if (Color.red(pixel) > 150 && Color.green(pixel) < 90 && Color.blue(pixel) < 90) return true;
            }
        }
        return false;
    }

    @Test
    public void anAnniversaryCardWithoutWhatsAppSaysSo() throws IOException {
        load(data(CARDS));
        connectSignIn();
        Activity screen = cardScreen(false);
        RecyclerView cards = cards(screen);
        assertEquals(1, count(cards));
        // With activity checking on, Robolectric refuses to start intents that no installed
        // activity resolves, as on a device without WhatsApp.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        pick(cards, 0);
        waitFor(() -> "Kindly install whatsapp first".equals(ShadowToast.getTextOfLatestToast()));
        // The refused share leaves no started activity behind.
        assertNull(startedBy(screen));
    }

    @Test
    public void aGuestGetsTheGuestDialogAndNoCardsSayNoCards() throws IOException {
        // Every card is made inactive, so the signed-in part of this test finds no cards.
        load(data(CARDS.replace("'isactive':'1'", "'isactive':'0'")));
        TodayInDistrict today = Robolectric.buildActivity(TodayInDistrict.class).setup().visible().get();
        RecyclerView list = page(today, F_Birthday.class).recyclerView;
        waitFor(() -> count(list) > 0);
        row(list, 0).findViewById(R.id.btnSendCard).performClick();
        // No sign-in has happened yet, so the row's button shows the guest dialog.
        AlertDialog guest = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are using the app as a guest. Please login to use this feature.",
                ((TextView) guest.findViewById(android.R.id.message)).getText().toString());
        // The guest dialog takes the place of the card screen, which is never started.
        assertNull(shadowOf(today).peekNextStartedActivityForResult());

        // The same row, once signed in, does start the card screen.
        connectSignIn();
        Activity screen = cardScreen(true);
        TextView noData = screen.findViewById(R.id.text_no_data);
        waitFor(() -> "No Cards".equals(noData.getText().toString()));
        // With no cards the list is hidden and the text shows instead.
        assertEquals(View.GONE, screen.findViewById(R.id.recycle_card_gift).getVisibility());
    }
}
