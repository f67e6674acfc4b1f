/*
 * Launches screens directly with the extras they read and checks what each shows: an officer
 * detail, the GAT list, flag salutation languages, two month pickers and two greeting cards. DATA2
 * extends the shared DATA with two flag salutations and one post of type "gat".
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The district screens that nothing opens, each started with the extras that its code reads. */
public class UnlinkedScreensTest extends InfoScreenTest {

    /**
     * DATA's closing brace is dropped and the salutations are appended through ListRows.json
     * before the object is closed again. The replace only takes effect while DATA contains exactly
     * "\"posts\":[]"; otherwise the post is silently not added.
     */
    static final String DATA2 = (DATA.substring(0, DATA.length() - 1) + ListRows.json(","
            + "'flagsalutations':[{'flagsalutation_id':'2','flagsalutation_lang':'Hindi','flagsalutation_desc':'Jhanda ooncha rahe'},"
            + "{'flagsalutation_id':'1','flagsalutation_lang':'English','flagsalutation_desc':'I salute the flag'}]}"))
            .replace("\"posts\":[]", "\"posts\":[{\"port_name\":\"GAT Coordinator\",\"port_level\":\"2\",\"post_type\":\"gat\"}]");

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheOfficerWithBasicAndContactPages() {
        // An rcResponse DataItem is filled by hand and passed as the "data" extra with memberType
        // "zc".
        DataItem officer = new DataItem();
        officer.setMemName("Asha Mehta");
        officer.setMemNo("1001");
        officer.setClubName("Lions Club of Riverside");
        officer.setZoneName("Zone A");
        officer.setMemBloodgroup("B+");
        officer.setMemMobile("9876500001");
        officer.setMemEmail("asha@example.org");
        Detail detail = launch(Detail.class, new Intent().putExtra("data", officer).putExtra("memberType", "zc"));
        // For "zc" the region line reads "Zone Chairperson - " followed by the zone name.
        assertEquals("Zone Chairperson - Zone A", detail.textRegionName.getText().toString());
        assertEquals("Lions Club of Riverside", detail.textClubName.getText().toString());
        // Only containment is checked, because the name is shown with a prefix.
        assertTrue(detail.textMemName.getText().toString().contains("Asha Mehta"));
        assertEquals("1001", text(detail, R.id.textMemNo));
        assertEquals("B+", text(detail, R.id.textBloodGroup));
        detail.layContact.performClick();
        // The contact tab moves the view pager to page 1.
        assertEquals(1, detail.viewpager.getCurrentItem());
    }

    @Test
    public void getGatListsTheTeamFromTheMembersPosts() throws Exception {
        load(DATA2);
        GetGAT gat = launch(GetGAT.class, new Intent());
        // The list should hold exactly one GAT member.
        waitFor(() -> gat.recyclerView.getChildCount() == 1);
        assertEquals("Lion Ravi Shah", rows(gat.recyclerView, R.id.textMemName).get(0));
        assertEquals("Lions Club of Hillview", rows(gat.recyclerView, R.id.textClubName).get(0));
    }

    @Test
    public void language2ListsTheFlagSalutationsAndSavesThem() throws Exception {
        load(DATA2);
        Language2 screen = launch(Language2.class, new Intent());
        waitFor(() -> screen.recyclerView.getChildCount() == 2);
        // English is listed before Hindi although the data has Hindi first, and both salutations
        // end up in the database.
        assertEquals(Arrays.asList("English", "Hindi"), rows(screen.recyclerView, R.id.tvFaqQue));
        assertEquals(2, BaseAppCompatActivity.myAppDatabase.myDaoLanguage().getData().size());
    }

    @Test
    public void monthPickersReturnTheTappedMonth() {
        // Storage permissions are granted before the picker screens launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WpBirthday birthday = launch(WpBirthday.class, new Intent());
        assertEquals(birthday.getString(R.string.birthday_card_title), text(birthday, R.id.toolbar_title));
        birthday.findViewById(R.id.b3).performClick();
        // Tapping a month button ends the picker with result code 502 and the month number in
        // "code": b3 gives 3 and b12 gives 12.
        assertEquals(502, shadowOf(birthday).getResultCode());
        assertEquals(3, shadowOf(birthday).getResultIntent().getIntExtra("code", 0));

        WpAnniversary anniversary = launch(WpAnniversary.class, new Intent());
        assertEquals(anniversary.getString(R.string.anniversary_card_title), text(anniversary, R.id.toolbar_title));
        anniversary.findViewById(R.id.b12).performClick();
        assertEquals(502, shadowOf(anniversary).getResultCode());
        assertEquals(12, shadowOf(anniversary).getResultIntent().getIntExtra("code", 0));
    }

    @Test
    public void demoShowsTheGreetingNames() {
        demo card = launch(demo.class, new Intent().putExtra("toname", "Asha Mehta")
                .putExtra("fromname", "Ravi Shah").putExtra("number", "9876500001"));
        // Both names get a "Lion " prefix; the "number" extra is passed but not checked here.
        assertEquals("Lion Asha Mehta", card.textTo.getText().toString());
        assertEquals("Lion Ravi Shah", card.textFrom.getText().toString());
    }

    @Test
    public void demo2ShowsTheCardWithItsLinesDrawn() {
        demo2 card = launch(demo2.class, new Intent());
        Bitmap shown = ((BitmapDrawable) card.img.getDrawable()).getBitmap();
        // The shown bitmap is mutable and is not the same object as the resource's bitmap, so the
        // card lines are drawn on a separate bitmap.
        assertTrue(shown.isMutable());
        assertNotSame(((BitmapDrawable) card.getResources().getDrawable(R.drawable.ic_birthday_card)).getBitmap(), shown);
    }
}
