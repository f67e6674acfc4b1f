/*
 * Drives event registration from the President's home, up to the options handed to Razorpay
 * Checkout, which checkout() reads back or returns as null when nothing opened. register() opens
 * the events screen, taps the note of the event with the given title and waits for the
 * PaymentFragment's member adapter. One test pays a single fee and then turns on member selection,
 * picks two members and pays for both. The other checks that a free event only shows a toast.
 * Amounts reach Checkout in paise, so a fee of 500 rupees is sent as 50000.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.MainActivityPres;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Registering for an event from the President's home: for oneself or for chosen members of the club, paid through Razorpay's Checkout. */
public class PaymentFragmentTest extends EventScreens {

    /** Opens the events and taps the registration note of the event with the title. */
    private static PaymentFragment register(MainActivityPres home, String title) {
        home.navigationDrawerClick("EVENTS & REGISTRATIONS");
        AllEventListFragment events = shown(home, AllEventListFragment.class);
        // The events load asynchronously, and the rows exist only once the adapter is set.
        waitFor(() -> events.adapter != null);
        // indexOf gives -1 for a title that isn't listed, and get(-1) then throws.
        int row = texts(events.recyclerView, R.id.tvEventTitle).indexOf(title);
        rows(events.recyclerView).get(row).findViewById(R.id.ll_note).performClick();
        PaymentFragment payment = shown(home, PaymentFragment.class);
        // Waiting for the member adapter ensures the fragment has loaded before it is used.
        waitFor(() -> payment.eventMemberAdapter != null);
        return payment;
    }

    @Test
    public void thePresidentPaysForHimselfAndThenForTwoChosenMembers() throws Exception {
        load(DATA);
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        PaymentFragment payment = register(home, "Leadership Summit");
        assertEquals("Registration of Leadership Summit / 1001 / Asha Mehta / 500", String.join(" / ",
                text(payment.getView(), R.id.eventname), text(payment.getView(), R.id.tv_mem_no),
                text(payment.getView(), R.id.tv_name), text(payment.getView(), R.id.tv_fees)));
        payment.payButton.performClick();
        JSONObject options = checkout(home);
        // The fee of 500 becomes amount 50000, that is 500 × 100 paise. The prefill carries the
        // signed-in member's email and mobile.
        assertEquals("Leadership Summit / INR / 50000 / m1001@example.org / 987651001", String.join(" / ", options.getString("name"),
                options.getString("currency"), options.getString("amount"),
                options.getJSONObject("prefill").getString("email"), options.getJSONObject("prefill").getString("contact")));

        // The switch moves to choosing members; the wait holds until the member list uses the
        // fragment's adapter with nothing selected.
        payment.switchSelect.setChecked(true);
        waitFor(() -> payment.memberRecycler.getAdapter() == payment.eventMemberAdapter && payment.eventMemberAdapter.selectedMemIds.isEmpty());
        RecyclerView members = payment.memberRecycler;
        assertEquals(Arrays.asList("Lion Asha Mehta / ( 1001 )", "Lion Kiran Rao / ( 1004 )", "Lion Meena Iyer / ( 1003 )"),
                texts(members, R.id.tv_mem_name, R.id.tv_mem_code));
        // Pay stays disabled until at least one member is checked.
        assertFalse(payment.payButton.isEnabled());
        // Rows 1 and 2 are Kiran Rao and Meena Iyer.
        rows(members).get(1).findViewById(R.id.check_member).performClick();
        rows(members).get(2).findViewById(R.id.check_member).performClick();
        // Two members at 500 each give a total of 1000.
        assertEquals("2 / 1000", text(payment.multiMemberText) + " / " + text(payment.multiAmountText));
        assertTrue(payment.payButton.isEnabled());

        // Opens a dialog that lists only the checked members.
        payment.multiViewText.performClick();
        Dialog chosen = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Lion Kiran Rao", "Lion Meena Iyer"), texts(chosen.findViewById(R.id.recycle_memberList), R.id.tv_mem_name));
        chosen.dismiss();

        payment.payButton.performClick();
        options = checkout(home);
        // The total of 1000 is sent as 100000 paise, and the description counts the members.
        assertEquals("100000 / Registration Charges of 2", options.getString("amount") + " / " + options.getString("description"));
    }

    @Test
    public void aFreeEventOpensNoPaymentAndSaysTheAmountIsNotValid() throws Exception {
        load(DATA);
        signIn("1001", "lion1001", "President");
        MainActivityPres home = home(MainActivityPres.class);
        PaymentFragment payment = register(home, "Blood Donation Drive");
        payment.payButton.performClick();
        // The free event gets a toast in place of a payment.
        assertEquals("amount not valid", ShadowToast.getTextOfLatestToast());
        // Null from checkout() means no Checkout was opened.
        assertNull(checkout(home));
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
