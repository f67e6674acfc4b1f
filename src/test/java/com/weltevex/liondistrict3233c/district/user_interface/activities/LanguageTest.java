/*
 * Checks that Landing's drawer language button opens Language, and that choosing English starts
 * Landing, finishes Language, sets IS_LANGUAGE_CHANGE and makes English the default locale.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.utills.Helper;

import org.junit.Test;

import java.util.Locale;

public class LanguageTest extends InfoScreenTest {

    @Test
    public void englishFromTheDrawerGoesBackToLanding() {
        Intent intent = fromDrawer(R.id.btnLanguage);
        assertEquals(Language.class.getName(), intent.getComponent().getClassName());
        Language language = launch(Language.class, intent);
        // startedBy is read right after the click with no waitFor, so the switch to Landing must
        // happen during the click itself.
        language.btnENG.performClick();
        Intent next = startedBy(language);
        assertEquals(Landing.class.getName(), next.getComponent().getClassName());
        assertTrue(language.isFinishing());
        assertTrue(Helper.getBoolValue("IS_LANGUAGE_CHANGE"));
        assertEquals("en", Locale.getDefault().getLanguage());
    }
}
