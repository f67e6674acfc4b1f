/*
 * Opens the district events list from the RC home and checks what it shows and where it leads,
 * using the shared EventScreens helpers. open taps the drawer entry and finds the shown fragment,
 * then waits for either a list or the not-found layout. One test reads each row's title, fee, day
 * and month, then follows the second row to its detail and to the registration fragment. The other
 * tests cover the case-insensitive search and the empty state when every event is inactive.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.home;
import static com.weltevex.liondistrict3233c.districtconnect.ConnectSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Event_Single;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.rczc.MainActivityRC;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;

/** Events & Registrations from a role's home: the district's events (districtEvent/retrive) and one event's detail. */
public class AllEventListFragmentTest extends EventScreens {

    static AllEventListFragment open(MainActivityRC home) {
        home.navigationDrawerClick("EVENTS & REGISTRATIONS");
        AllEventListFragment events = shown(home, AllEventListFragment.class);
        // Either outcome ends the wait: the adapter appears when there are events and the
        // not-found layout when there are none, so one helper serves both cases.
        waitFor(() -> events.adapter != null || events.notFoundLayout.getVisibility() == View.VISIBLE);
        return events;
    }

    @Test
    public void aChairpersonSeesTheActiveEventsByDateAndOpensOneToRegister() throws IOException {
        load(DATA);
        signIn("1002", "lion1002", "RC");
        MainActivityRC home = home(MainActivityRC.class);
        AllEventListFragment events = open(home);
        // Rows come in start-date order, the January events before the February one, and texts
        // joins each row's four fields with slashes.
        assertEquals(Arrays.asList("District Convention / 1500 / 10 / Jan", "Leadership Summit / 500 / 20 / Jan",
                        "Blood Donation Drive / 0 / 01 / Feb"),
                texts(events.recyclerView, R.id.tvEventTitle, R.id.tvEventFees, R.id.tv_event_date, R.id.tv_event_month));

        // Row 1 is Leadership Summit; its see-detail card starts Event_Single, which is built here
        // from that intent.
        rows(events.recyclerView).get(1).findViewById(R.id.card_see_detail).performClick();
        Intent detail = startedBy(home);
        Event_Single single = launch(Event_Single.class, detail);
        assertEquals("Leadership Summit / 500 / Riverside Hall / 20 Jan 2027 / 21 Jan 2027 / About Leadership Summit. / 20 / Jan",
                String.join(" / ", text(single.eventTitle), text(single.eventFees), text(single.eventCity), text(single.eventStartDate),
                        text(single.eventEndDate), text(single.eventDesc), text(single.dateDay), text(single.dateMonth)));

        single.registerCard.performClick();
        // The register tap puts the payment fragment in place; idling the main looper lets that
        // pending change run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PaymentFragment payment = (PaymentFragment) single.getSupportFragmentManager().findFragmentById(R.id.SingleEvent);
        assertEquals("Registration of Leadership Summit", text(payment.eventNameText));
        assertEquals("500", text(payment.feesText));
        assertEquals(View.VISIBLE, payment.toolbar.getVisibility());
    }

    @Test
    public void theSearchNarrowsTheEventsByTitleInAnyCase() throws IOException {
        load(DATA);
        signIn("1002", "lion1002", "RC");
        AllEventListFragment events = open(home(MainActivityRC.class));
        // The search ignores case, so SUMMIT finds Leadership Summit; an empty query brings all
        // three back in their first order.
        events.onQueryTextChange("SUMMIT");
        waitFor(() -> events.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Leadership Summit"), texts(events.recyclerView, R.id.tvEventTitle));
        events.onQueryTextChange("");
        waitFor(() -> events.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("District Convention", "Leadership Summit", "Blood Donation Drive"), texts(events.recyclerView, R.id.tvEventTitle));
    }

    @Test
    public void withoutActiveEventsItSaysSo() throws IOException {
        // With every isActive flag turned to 0 there is no event to show, so the list is hidden
        // and No Events is shown instead.
        load(DATA.replaceAll("\"isActive\":\"1\"", "\"isActive\":\"0\""));
        signIn("1002", "lion1002", "RC");
        AllEventListFragment events = open(home(MainActivityRC.class));
        assertEquals(View.VISIBLE, events.notFoundLayout.getVisibility());
        assertEquals(View.GONE, events.recyclerView.getVisibility());
        assertEquals("No Events", text(events.notFoundText));
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
