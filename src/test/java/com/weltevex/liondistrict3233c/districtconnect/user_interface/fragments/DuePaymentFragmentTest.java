/*
 * Checks the Dues & Payment screen that each role's home opens: which clubs' dues a role sees,
 * where the pay button shows, and the options handed to Razorpay's checkout. The helper dues signs
 * in, opens the given home class, picks the drawer item and waits for either a list or the
 * not-found layout. The helper rows flattens each row into one string, pay taps a row's button,
 * and checkout from EventScreens reads the intent that was started. All data comes from
 * EventScreens.DATA, sometimes with one due cut out.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.MyPrefs;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.DG.MainActivityDG;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.port23.MainActivityLevel23;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Dues & Payment from each role's home: the dues of the clubs that the role oversees (clubdues/duesclubs), paid by a club's officers. */
public class DuePaymentFragmentTest extends EventScreens {

    /** Signs in with the role, opens the home and its Dues & Payment. */
    private static DuePaymentFragment dues(String memberNo, String role, Class<? extends AppCompatActivity> type) throws Exception {
        // The password matches the one that EventScreens' member() stores, "lion" followed by the
        // member number.
        signIn(memberNo, "lion" + memberNo, role);
        AppCompatActivity home = home(type);
        // The drawer handler is called by reflection so one helper serves every home class.
        type.getMethod("navigationDrawerClick", String.class).invoke(home, "DUES & PAYMENT");
        DuePaymentFragment dues = shown(home, DuePaymentFragment.class);
        // Loading ends in either an adapter or the not-found layout, so the wait accepts either
        // one.
        waitFor(() -> dues.adapter != null || dues.llNotFound.getVisibility() == View.VISIBLE);
        return dues;
    }

    /** Each row: club, date, status, amount, interest, and "pay" where the pay button shows. */
    private static List<String> rows(DuePaymentFragment dues) {
        List<String> rows = new ArrayList<>();
        for (View row : rows(dues.recycle_club_due)) {
            // The interest type and amount are joined by a space, so a due with neither, such as
            // Lakeside's, ends in "/  0" with two spaces.
            rows.add(String.join(" / ", text(row, R.id.tv_dist_title).trim(), text(row, R.id.tv_dist_date), text(row, R.id.tv_dist_status),
                    text(row, R.id.tv_dist_price), text(row, R.id.tv_inter_status) + " " + text(row, R.id.tv_inter_price))
                    + (row.findViewById(R.id.btn_dist_pay).getVisibility() == View.VISIBLE ? " / pay" : ""));
        }
        return rows;
    }

    private static void pay(DuePaymentFragment dues, int row) {
        rows(dues.recycle_club_due).get(row).findViewById(R.id.btn_dist_pay).performClick();
    }

    @Test
    public void thePresidentSeesTheClubsDuesAndPaysThePendingOne() throws Exception {
        load(DATA);
        DuePaymentFragment dues = dues("1001", "President", MainActivityPres.class);
        // The President of club 2001 sees both of its dues; only the pending one has a pay button,
        // and "Pending" with "Dr" shows as PENDING and DEBIT.
        assertEquals(Arrays.asList("Lions Club of Riverside ( 2001 ) / 30-11-2026 / PENDING / 1500 / DEBIT 100 / pay",
                "Lions Club of Riverside ( 2001 ) / 30-06-2026 / PAID / 1200 / CREDIT 0"), rows(dues));
        pay(dues, 0);
        JSONObject options = checkout(dues.getActivity());
        // Checkout gets the amount as 150000, which is 1500 × 100, and prefills member 1001's
        // email and mobile number.
        assertEquals("Lions Club of Riverside / District Dues / INR / 150000 / m1001@example.org / 987651001", String.join(" / ",
                options.getString("name"), options.getString("description"), options.getString("currency"), options.getString("amount"),
                options.getJSONObject("prefill").getString("email"), options.getJSONObject("prefill").getString("contact")));
    }

    @Test
    public void eachRoleSeesTheClubsItOverseesAndOnlyClubOfficersPay() throws Exception {
        load(DATA);
        // The four dues in the order that every full list shows, sorted by club name; none has a
        // pay button.
        List<String> all = Arrays.asList("Lions Club of Hillview ( 2002 ) / 30-11-2026 / PENDING / 900 / DEBIT 50",
                "Lions Club of Lakeside ( 2003 ) / 01-12-2026 / PENDING / 0 /  0",
                "Lions Club of Riverside ( 2001 ) / 30-11-2026 / PENDING / 1500 / DEBIT 100",
                "Lions Club of Riverside ( 2001 ) / 30-06-2026 / PAID / 1200 / CREDIT 0");
        assertEquals(Arrays.asList(all.get(0), all.get(2), all.get(3)), rows(dues("1002", "RC", MainActivityRC.class)));
        // The Zone C chairperson sees only club 2003's due.
        assertEquals(Arrays.asList(all.get(1)), rows(dues("1005", "ZC", MainActivityRC.class)));
        assertEquals(all, rows(dues("1006", "PORT", MainActivityDG.class)));
        assertEquals(all, rows(dues("1007", "PORT", MainActivityLevel23.class)));
        // The Secretary of 2001 sees that club's dues and can pay only the pending one.
        assertEquals(Arrays.asList(all.get(2) + " / pay", all.get(3)), rows(dues("1003", "Secretary", MainActivityPres.class)));
    }

    @Test
    public void theSearchKeepsThePayButtonWorking() throws Exception {
        load(DATA);
        DuePaymentFragment dues = dues("1001", "President", MainActivityPres.class);
        // The President sees only Riverside's dues, so "hill" matches none of them.
        dues.edit_search.setText("hill");
        assertEquals(0, rows(dues).size());
        // The upper-case query still finds both Riverside dues, so the match ignores case.
        dues.edit_search.setText("RIVER");
        assertEquals(2, rows(dues).size());
        // After filtering, the pay button still charges the due shown in that row, 1500 becoming
        // 150000.
        pay(dues, 0);
        assertEquals("150000", checkout(dues.getActivity()).getString("amount"));
        dues.edit_search.setText("");
        pay(dues, 0);
        assertEquals("150000", checkout(dues.getActivity()).getString("amount"));
    }

    @Test
    public void aDueWithoutAmountAsksToCheckItAndNoDuesSayNoClubsFound() throws Exception {
        load(DATA);
        // The Treasurer of 2003 gets a pay button on the due that has no amount.
        DuePaymentFragment dues = dues("1008", "Treasurer", MainActivityPres.class);
        assertEquals(Arrays.asList("Lions Club of Lakeside ( 2003 ) / 01-12-2026 / PENDING / 0 /  0 / pay"), rows(dues));
        pay(dues, 0);
        assertEquals("Please check amount", ShadowToast.getTextOfLatestToast());
        // An empty amount stops at the toast, and no checkout screen is started.
        assertNull(checkout(dues.getActivity()));

        // Cuts due 4 out of the data, then repairs the comma it leaves before the closing bracket,
        // so club 2003 has no dues.
        load(DATA.replaceAll("\\{\"dueid\":\"4\"[^}]*\\}", "").replace(",]", "]"));
        dues = dues("1005", "ZC", MainActivityRC.class);
        assertEquals(View.VISIBLE, dues.llNotFound.getVisibility());
        assertEquals("No Clubs Found", dues.tvNotFoundMsg.getText().toString());

        MainActivityRC home = (MainActivityRC) dues.getActivity();
        new MyPrefs(home).setEraToken("ended");
        // Goes home first so that Dues & Payment opens again as a new fragment that loads under
        // the changed token.
        home.navigationDrawerClick("HOME");
        home.navigationDrawerClick("DUES & PAYMENT");
        DuePaymentFragment ended = shown(home, DuePaymentFragment.class);
        waitFor(() -> ended.llNotFound.getVisibility() == View.VISIBLE);
        assertEquals("No Clubs Found", ended.tvNotFoundMsg.getText().toString());
    }
}
