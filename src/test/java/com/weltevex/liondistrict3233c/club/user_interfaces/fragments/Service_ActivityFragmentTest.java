/*
 * Hosts the service-activity fragment in a Lions_Club_OfActivity and checks that its adapter gets
 * the same newest-first first page as the screen, using ServiceActivityTest.many for the data.
 */
package com.weltevex.liondistrict3233c.club.user_interfaces.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.weltevex.liondistrict3233c.ServerTest;
import com.weltevex.liondistrict3233c.club.models.Service_Activity.DataItem;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.ServiceActivityTest;

import org.junit.Test;

public class Service_ActivityFragmentTest extends ServerTest {

    @Test
    public void showsTheSameListWhenAScreenHostsIt() throws Exception {
        load(ServiceActivityTest.many(12));
        Lions_Club_OfActivity host = launch(Lions_Club_OfActivity.class, new Intent());
        Service_ActivityFragment fragment = new Service_ActivityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The adapter fills asynchronously after commitNow, so this waits for at least a page of
        // ten.
        waitFor(() -> fragment.adapter.getItemCount() >= 10);
        DataItem first = fragment.adapter.getItem(0);
        assertEquals("Activity 12", first.getActivityTitle());
        assertEquals("Lions Club of Riverside", first.getClubName());
        // Newest first, so positions 0 to 9 hold Activities 12 down to 3.
        assertEquals("Activity 3", fragment.adapter.getItem(9).getActivityTitle());
    }
}
