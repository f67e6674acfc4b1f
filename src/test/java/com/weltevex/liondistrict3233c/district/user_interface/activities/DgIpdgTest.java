/*
 * Checks the screen that shows the district governor's or the immediate past governor's profile.
 * It is reached from a Landing tile, from the drawer, or as a guest. The first test reads the
 * profile, switches to the contact tab and then checks the intent of each contact button in turn,
 * idling between taps. The other tests cover a holder with no mobile number or email, data in
 * which nobody holds the governor's post, and a guest login.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.ContactsContract;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BiConsumer;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class DgIpdgTest extends GovernorScreens {

    @Test
    public void governorsProfileShowsBothTabsAndHandsHisContactsToThePhonesApps() throws Exception {
        signedIn(GOVERNORS);
        // Installs a package named com.whatsapp so the WhatsApp button has an app to address.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        DG_IPDG dg = fromTile(0, DG_IPDG.class);
        waitFor(() -> dg.data != null);
        idle();
        assertEquals("District Governor", text(dg.getToolbar(), R.id.toolbar_title));
        assertEquals("MJF Lion Kiran Rao", dg.textMemName.getText().toString());
        assertEquals("Lions Club of Riverside", dg.textClubName.getText().toString());
        // Reads each field inside the view pager, which holds both tabs.
        BiConsumer<String, Integer> tabShows = (text, id) -> assertEquals(text, text(dg.viewpager, id));
        tabShows.accept("1101", R.id.textMemNo);
        tabShows.accept("14 May", R.id.textBirthDate);
        tabShows.accept("01-07-1998", R.id.textJoinLion);
        tabShows.accept("A+", R.id.textBloodGroup);
        tabShows.accept("Surgeon", R.id.textOccupation);
        tabShows.accept("Meera Rao", R.id.textSpouseName);
        tabShows.accept("Lions Club of Riverside", R.id.textCardHome);
        tabShows.accept("9876511101", R.id.textMoNo);
        tabShows.accept("kiran@example.org", R.id.textEmail);
        tabShows.accept("4 Lake Road, Riverside", R.id.textHomeAdd);
        tabShows.accept("0471 2223344", R.id.textHomeNo);
        // Tapping the contact header must move the pager to its second page, index 1.
        dg.layContact.performClick();
        assertEquals(1, dg.viewpager.getCurrentItem());

        idle();
        dg.btnCALL.performClick();
        // getNextStartedActivity removes the intent it returns, so each button's check sees only
        // the intent from its own tap.
        Intent call = shadowOf(dg).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9876511101", call.getDataString());
        idle();
        dg.btnSMS.performClick();
        assertEquals("smsto:9876511101", shadowOf(dg).getNextStartedActivity().getDataString());
        idle();
        dg.btnWP.performClick();
        Intent wp = shadowOf(dg).getNextStartedActivity();
        assertEquals("com.whatsapp.Conversation", wp.getComponent().getClassName());
        // The jid is the mobile number with 91 put in front, so 9876511101 becomes 919876511101.
        assertEquals("919876511101@s.whatsapp.net", wp.getStringExtra("jid"));
        idle();
        dg.btnMAIL.performClick();
        // The mail button starts an intent that wraps the mail intent, which is read from
        // EXTRA_INTENT.
        Intent mail = shadowOf(dg).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"kiran@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        idle();
        dg.btnAdd.performClick();
        Intent add = shadowOf(dg).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        // The contact name is "Kiran Rao", without the "MJF Lion" that textMemName shows.
        assertEquals("Kiran Rao", add.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("9876511101", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void withoutNumberOrAddressTheActionsSaySoAndStartNothing() throws Exception {
        signedIn(GOVERNORS);
        DG_IPDG ipdg = fromDrawer(R.id.btnBox1, DG_IPDG.class);
        waitFor(() -> ipdg.data != null);
        assertEquals("Immediate Past District Governor", text(ipdg.getToolbar(), R.id.toolbar_title));
        assertEquals("Lion Sunil Nair", ipdg.textMemName.getText().toString());
        idle();
        ipdg.btnCALL.performClick();
        idle();
        assertTrue(shows(ipdg, "Members Mobile Number Not Available"));
        ipdg.btnMAIL.performClick();
        idle();
        assertTrue(shows(ipdg, "Members Emailid Not Available"));
        // Neither tap may start any activity; the queue is still empty after both.
        assertEquals(null, shadowOf(ipdg).getNextStartedActivity());
    }

    @Test
    public void noHolderShowsWhyInTheAlert() throws Exception {
        // Relabelling the dg post as zc leaves nobody holding the governor's post, so the alert
        // must say why.
        signedIn(GOVERNORS.replace("\"post_type\":\"dg\"", "\"post_type\":\"zc\""));
        fromTile(0, DG_IPDG.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("No District Governor found.", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void aGuestOpensTheGovernorFromLanding() throws Exception {
        load(GOVERNORS);
        // Sets the guest flag before Landing launches, and with no sign-in the governor's profile
        // must still load.
        Helper.setBoolValue("IS_GUEST_LOGIN", true);
        DG_IPDG dg = fromTile(launch(Landing.class), 0, DG_IPDG.class);
        waitFor(() -> dg.data != null);
        assertEquals("MJF Lion Kiran Rao", dg.textMemName.getText().toString());
    }
}
