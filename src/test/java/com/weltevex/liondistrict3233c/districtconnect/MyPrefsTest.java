/*
 * Checks MyPrefs under Robolectric: values written through one instance must come back from a
 * fresh instance on the same application context, the raw "LIONS_CONNECT_USERS" store must show
 * neither the plain values nor their key names, and logout must empty that store and the secure
 * key. Both tests set the secure key before writing any value.
 */
package com.weltevex.liondistrict3233c.districtconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyPrefsTest {

    @Test
    public void signInValuesComeBackAndAreStoredEncrypted() {
        Context context = RuntimeEnvironment.getApplication();
        MyPrefs myPrefs = new MyPrefs(context);
        // The secure key comes first here; every later setter in this test writes under it.
        myPrefs.addSecureKey("member-key-1");
        myPrefs.setEraToken("token-4711");
        myPrefs.setMemberName("Ramesh Patel");
        myPrefs.setIsLogin(true);

        // A new instance proves the values come back from storage and not from the first object's
        // fields.
        MyPrefs reopened = new MyPrefs(context);
        assertEquals("token-4711", reopened.getEraToken());
        assertEquals("Ramesh Patel", reopened.getMemberName());
        assertTrue(reopened.getIsLogin());

        Map<String, ?> stored = context.getSharedPreferences("LIONS_CONNECT_USERS", Context.MODE_PRIVATE).getAll();
        // Four writes, counting the secure key, are expected to leave exactly two entries, so
        // moving a value into or out of this store breaks the count.
        assertEquals(2, stored.size());
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            String text = entry.getKey() + "=" + entry.getValue();
            // The key name "eraToken" must not appear either, so the entry names are expected to
            // be hidden as well as the values.
            assertFalse(text, text.contains("token-4711") || text.contains("Ramesh") || text.contains("eraToken"));
        }
        // The sign-in's key is the member's MD5 in full: two hex digits a byte, zeros kept.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.md5(""));
    }

    @Test
    public void logoutClearsBothStores() {
        Context context = RuntimeEnvironment.getApplication();
        MyPrefs myPrefs = new MyPrefs(context);
        myPrefs.addSecureKey("member-key-1");
        myPrefs.setEraToken("token-4711");
        myPrefs.setIsLogin(true);

        myPrefs.logout();

        MyPrefs reopened = new MyPrefs(context);
        assertFalse(reopened.getIsLogin());
        // An empty string is what a missing secure key reads as.
        assertEquals("", reopened.getSecureKey());
        assertTrue(context.getSharedPreferences("LIONS_CONNECT_USERS", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
