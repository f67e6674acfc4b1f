/*
 * Wraps a private SharedPreferences file so that stored values are AES/CBC encrypted and Base64
 * (NO_WRAP) encoded, with the AES key being the SHA-256 digest of the password and a fixed IV.
 * When encryptKeys is true, key names are also encrypted, with a separate AES/ECB cipher, before
 * being used as preference keys. The constructor creates and initialises all three ciphers before
 * any read or write, and each cryptographic or encoding failure surfaces as the unchecked
 * SecurePreferencesException.
 */
package com.weltevex.liondistrict3233c;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences {

    private static final String transformation = "AES/CBC/PKCS5Padding";
    // Source of the IV bytes; only the first block size bytes are used
    private static final String ivSource = "fldsjfodasjifudslfjdsaofshaufihadsf";

    public final boolean encryptKeys;
    public final Cipher encryptCipher;
    public final Cipher decryptCipher;
    public final Cipher keyCipher;
    public final SharedPreferences preferences;

    public SecurePreferences(Context context, String filename, String password, boolean encryptKeys) throws SecurePreferencesException {
        try {
            encryptCipher = Cipher.getInstance(transformation);
            decryptCipher = Cipher.getInstance(transformation);
            // ECB takes no IV, so a given key name always encrypts to the same text; toKey depends
            // on this to find an entry again.
            keyCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            initCiphers(password);

            preferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;
        } catch (GeneralSecurityException e) {
            throw new SecurePreferencesException(e);
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    /**
     * Stores the key exactly as given without calling toKey, so callers pass an already
     * transformed key; apply writes to disk asynchronously.
     */
    public final void putValue(String key, String value) throws SecurePreferencesException {
        String secureValueEncoded = encrypt(value, encryptCipher);
        preferences.edit().putString(key, secureValueEncoded).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public boolean containsKey(String key) {
        return preferences.contains(toKey(key));
    }

    /**
     * SHA-256 always yields 32 bytes, so any password, even an empty one, gives a 256-bit AES key.
     */
    public byte[] createKeyBytes(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.reset();
        return md.digest(key.getBytes("UTF-8"));
    }

    /**
     * doFinal returns the cipher to its initialised state, so the shared decryptCipher can be
     * reused for every call.
     */
    public String decrypt(final String value) {
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        byte[] decrypted = doCipher(decryptCipher, bytes);
        try {
            return new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    public String encrypt(final String value, final Cipher cipher) throws SecurePreferencesException {
        byte[] secureValue;
        try {
            secureValue = doCipher(cipher, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
        return Base64.encodeToString(secureValue, Base64.NO_WRAP);
    }

    public Map<String, ?> getAll() throws SecurePreferencesException {
        return preferences.getAll();
    }

    public IvParameterSpec getIv() {
        // With AES the block size is 16, so the IV is the first 16 bytes of ivSource, which is
        // long enough to supply them.
        byte[] iv = new byte[encryptCipher.getBlockSize()];
        System.arraycopy(ivSource.getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    public SecretKeySpec getSecretKey(final String key)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes = createKeyBytes(key);
        return new SecretKeySpec(keyBytes, transformation);
    }

    public String getString(final String key) throws SecurePreferencesException {
        if (preferences.contains(toKey(key))) {
            // The empty default is not reached because contains was checked first; an absent key
            // returns null instead of being decrypted.
            final String securedEncodedValue = preferences.getString(toKey(key), "");
            return decrypt(securedEncodedValue);
        }
        return null;
    }

    public void initCiphers(final String password) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        IvParameterSpec ivSpec = getIv();
        SecretKeySpec secretKey = getSecretKey(password);

        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        keyCipher.init(Cipher.ENCRYPT_MODE, secretKey);
    }

    public void put(String key, String value) {
        if (value == null) {
            // Removal here uses commit, which writes synchronously, whereas putAll removes with
            // apply.
            preferences.edit().remove(toKey(key)).commit();
        } else {
            putValue(toKey(key), value);
        }
    }

    public void putAll(String key, String value) {
        if (value == null) {
            preferences.edit().remove(toKey(key)).apply();
        } else {
            putValue(toKey(key), value);
        }
    }

    public void removeProd(String key) {
        preferences.edit().remove(toKey(key)).apply();
    }
    public void removeValue(String key) {
        preferences.edit().remove(toKey(key)).apply();
    }

    /**
     * With encryptKeys false the name is used unchanged; otherwise each lookup re-encrypts it and
     * compares against the stored name.
     */
    public String toKey(String key) {
        if (encryptKeys)
            return encrypt(key, keyCipher);
        else
            return key;
    }

    /**
     * Any failure, including a padding error from a wrong password or corrupted data, is rethrown
     * as the unchecked exception.
     */
    public static byte[] doCipher(final Cipher cipher, final byte[] bytes) throws SecurePreferencesException {
        try {
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new SecurePreferencesException(e);
        }
    }

    /**
     * Unchecked, so callers of put or getString are not forced to catch it.
     */
    public static class SecurePreferencesException extends RuntimeException {

        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }


}
