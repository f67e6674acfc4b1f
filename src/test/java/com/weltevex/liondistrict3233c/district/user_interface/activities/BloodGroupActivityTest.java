/*
 * Opens the blood donor screen through the landing tile, using member data in which two clubs have
 * AB+ donors and no member is O-. A tile tap fills the member fragment with one row per club that
 * has donors. A club's own donor list stays hidden until its "view more" is tapped, and a group
 * with no donors shows the server's message instead. The helpers fromLandingTile, shown and rows
 * come from InfoScreenTest.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;

import org.junit.Test;

import java.util.Arrays;

public class BloodGroupActivityTest extends InfoScreenTest {

    /**
     * mem_id equals mem_no, and the mobile is "98765" followed by that number.
     */
    private static String member(String no, String name, String club, String group) {
        return "{\"mem_id\":\"" + no + "\",\"mem_no\":\"" + no + "\",\"password\":\"x\",\"mem_name\":\"" + name + "\",\"mem_clubno\":\"" + club
                + "\",\"mem_mobile\":\"98765" + no + "\",\"mem_email\":\"\",\"mem_bloodgroup\":\"" + group + "\",\"mem_photo\":\"\","
                + "\"user_type\":\"member\",\"posts\":[]}";
    }

    /** DATA's clubs with AB+ donors in both clubs (one written in small letters) and an O+ member. */
    private static final String DONORS = DATA.substring(0, DATA.indexOf(",\"members\":[")) + ",\"members\":["
            + member("1001", "Zara Khan", "2001", "AB+") + ","
            + member("1002", "Ravi Shah", "2002", "ab+") + ","
            + member("1003", "Asha Mehta", "2001", "AB+") + ","
            + member("1004", "Om Patel", "2001", "O+") + "]}";

    private static BloodGroupActivity open() {
        // Checks that the landing tile of that name starts this screen before launching it with
        // the same intent.
        Intent intent = fromLandingTile("Find a Blood Donor");
        assertEquals(BloodGroupActivity.class.getName(), intent.getComponent().getClassName());
        return launch(BloodGroupActivity.class, intent);
    }

    @Test
    public void aGroupsDonorsAreListedByClub() throws Exception {
        load(DONORS);
        BloodGroupActivity screen = open();
        for (int id : new int[]{R.id.img_bg_1, R.id.img_bg_2, R.id.img_bg_3, R.id.img_bg_4,
                R.id.img_bg_5, R.id.img_bg_6, R.id.img_bg_7, R.id.img_bg_8}) {
            assertTrue(shown(screen.findViewById(id)));
        }
        screen.findViewById(R.id.img_bg_1).performClick();
        // The first tile is AB+. Two club rows appear because the lower-case "ab+" member counts
        // too.
        waitFor(() -> screen.memberFragment.getView() != null && screen.memberFragment.recyclerView.getChildCount() == 2);
        assertEquals("AB+ Donor", screen.memberFragment.txt_header.getText().toString());
        RecyclerView clubs = screen.memberFragment.recyclerView;
        assertEquals(Arrays.asList("Lions Club of Hillview", "Lions Club of Riverside"), rows(clubs, R.id.tvFaqQue));

        RecyclerView riverside = clubs.getChildAt(1).findViewById(R.id.recyclerView);
        // A club's donor list stays hidden until its "view more" row is tapped.
        assertFalse(shown(riverside));
        clubs.getChildAt(1).findViewById(R.id.llViewMore).performClick();
        waitFor(() -> riverside.getChildCount() == 2);
        assertTrue(shown(riverside));
        // Names get a "Lion " prefix and come in alphabetical order, and the O+ member of the same
        // club is left out.
        assertEquals(Arrays.asList("Lion Asha Mehta", "Lion Zara Khan"), rows(riverside, R.id.textMemName));
        assertEquals(Arrays.asList("Lions Club of Riverside", "Lions Club of Riverside"), rows(riverside, R.id.textClubName));
    }

    @Test
    public void aGroupWithoutDonorsShowsTheServersMessage() throws Exception {
        load(DONORS);
        BloodGroupActivity screen = open();
        // The eighth tile is O-, and no member has that group.
        screen.findViewById(R.id.img_bg_8).performClick();
        waitFor(() -> screen.memberFragment.getView() != null && shown(screen.memberFragment.textNoData));
        assertEquals("O- Donor", screen.memberFragment.txt_header.getText().toString());
        assertEquals("No donors found for O-.", screen.memberFragment.text_no_data.getText().toString());
        assertEquals(0, screen.memberFragment.recyclerView.getChildCount());
    }
}
