/*
 * Launches the YouTube screen as the drawer does. With DATA as loaded by ServerTest, the web view
 * must load the channel page built from the district's youtube_channel under the screen's title.
 * With that field removed, the screen closes without loading anything.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.ServerTest;

import org.junit.Test;

import java.io.IOException;

public class ActivityYoutubeTest extends ServerTest {

    /** As the drawer's YouTube entry starts it (no extras). */
    @Test
    public void theDistrictsChannelLoadsInTheWebViewUnderItsTitle() {
        ActivityYoutube screen = launch(ActivityYoutube.class);
        assertEquals("District YouTube Channel", ((TextView) screen.getToolbar().findViewById(R.id.toolbar_title)).getText().toString());
        // The page loads asynchronously, so this polls for the first recorded URL.
        waitFor(() -> shadowOf(screen.webView).getLastLoadedUrl() != null);
        assertEquals("https://www.youtube.com/channel/UCdistrict", shadowOf(screen.webView).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aDistrictWithoutChannelClosesTheScreen() throws IOException {
        // Removes the field together with its trailing comma, so the remaining JSON stays valid.
        load(DATA.replace("\"youtube_channel\":\"UCdistrict\",", ""));
        ActivityYoutube screen = launch(ActivityYoutube.class);
        waitFor(screen::isFinishing);
        assertEquals(null, shadowOf(screen.webView).getLastLoadedUrl());
    }
}
