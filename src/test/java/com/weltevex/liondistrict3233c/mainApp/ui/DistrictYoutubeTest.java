/*
 * Robolectric tests of the district YouTube screen started with no extras. Online, its WebView
 * loads the channel page and the action bar shows the channel string as its title. With no active
 * network, it shows a "No internet connection" dialog, creates no WebView, and finishes once the
 * dialog's negative button is pressed.
 */
package com.weltevex.liondistrict3233c.mainApp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DistrictYoutubeTest extends ServerTest {

    /** As Landing's YouTube tab starts it: no extras. */
    @Test
    public void theChannelPageLoadsInTheWebView() {
        Activity_District_youtube screen = launch(Activity_District_youtube.class);
        // getLastLoadedUrl reads back the last URL handed to the shadow WebView, so the check is
        // on which page was asked for; nothing is fetched.
        assertEquals("https://www.youtube.com/channel/UCexampleDistrictChannel00", shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals(screen.getString(com.weltevex.liondistrict3233c.R.string.district_youtube_channel),
                screen.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void withoutConnectionItSaysSoAndLoadsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. It has to be set before launch,
        // because the dialog is read straight after the screen starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity_District_youtube screen = launch(Activity_District_youtube.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet connection", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(screen.webView);
        // The negative button is what should close the screen, and the test then waits until the
        // activity reports it is finishing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(screen::isFinishing);
    }
}
