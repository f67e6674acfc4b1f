/*
 * Opens a member's detail screen the way the club screens do, with extras "from"="club" and
 * "mem_no", after loading the directory data and signing in as member 1001. The first test checks
 * the basic page, the contact page and the intents fired by the call, SMS and mail buttons. The
 * second covers a phone without call permission and a member without an e-mail.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SingleMemDetailTest extends ServerTest {

    /** The member's screen as the club screens open it, once the member has arrived. */
    private SingleMemDetail open(String memberNo) throws Exception {
        // Reuses the directory data and sign-in from the Directory class so the screen can fetch
        // the member.
        load(Directory.DATA);
        Directory.signIn("1001", "lion1001");
        SingleMemDetail detail = launch(SingleMemDetail.class, new Intent().putExtra("from", "club").putExtra("mem_no", memberNo));
        // The screen counts as ready once textMemNo shows the requested number, meaning the member
        // has arrived.
        waitFor(() -> detail.textMemNo.getText().toString().equals(memberNo));
        return detail;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theMemberShowsBasicDetailsThenContactsAndTheActionsReachTheirApps() throws Exception {
        // CALL_PHONE is granted before the screen opens, so the call button starts the dial intent
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SingleMemDetail detail = open("1001");
        // The name is shown with its title prefix, "MJF Lion" here.
        assertEquals("MJF Lion Asha Mehta", text(detail.textMemName));
        assertEquals("Charter Member", text(detail.textRegionName));
        assertEquals("Lions Club of Riverside", text(detail.textClubName));
        assertEquals("12 March", text(detail.textBirthDate));
        assertEquals("01-07-2001", text(detail.textJoinLion));
        assertEquals("Architect", text(detail.textOccupation));
        assertEquals("B+", text(detail.textBloodGroup));

        // The contact tab hides the basic page and shows the contact page; layBasic later reverses
        // this.
        detail.layContact.performClick();
        assertEquals(View.GONE, detail.layBasicMain.getVisibility());
        assertEquals(View.VISIBLE, detail.layConMain.getVisibility());
        assertEquals("9876500001", text(detail.textMoNo));
        assertEquals("asha@example.org", text(detail.textEmail));

        detail.btnCALL.performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        // Calling starts ACTION_DIAL with a tel: URI built from the member's mobile.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9876500001", call.getDataString());
        detail.btnSMS.performClick();
        assertEquals("smsto:9876500001", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.btnMAIL.performClick();
        // The mail intent is wrapped in the started intent's EXTRA_INTENT, so it is read from
        // there.
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"asha@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        detail.layBasic.performClick();
        assertEquals(View.VISIBLE, detail.layBasicMain.getVisibility());
        assertEquals(View.GONE, detail.layConMain.getVisibility());
    }

    @Test
    public void withoutTheCallPermissionItIsAskedForAndWithoutAnEmailTheSnackbarSaysSo() throws Exception {
        SingleMemDetail detail = open("1002");
        detail.btnCALL.performClick();
        // Without the permission, the dial intent is still started first and the permission
        // request follows. The two getNextStartedActivity calls depend on that order.
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

        detail.btnMAIL.performClick();
        // The snackbar is added asynchronously, so the test waits for its text view to appear.
        waitFor(() -> detail.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Members Emailid Not Available",
                text(detail.findViewById(com.google.android.material.R.id.snackbar_text)));
        // A member without an e-mail starts no activity at all.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
