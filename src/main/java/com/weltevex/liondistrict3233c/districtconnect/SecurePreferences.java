/*
 * Stores string values in a named private SharedPreferences file as Base64 text of AES-CBC
 * ciphertext, with the AES key taken as the SHA-256 digest of a caller-supplied passphrase. When
 * encryptKeys is set, entry names are also encrypted with an ECB cipher under the same key, so a
 * given name always maps to the same stored name and lookups still work. The constructor
 * initializes all three ciphers before any read or write, and failures surface as the unchecked
 * SecurePreferencesException.
 */
package com.weltevex.liondistrict3233c.districtconnect;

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

    // Source bytes for the fixed initialization vector
    private static final String SECRET_KEY = "fldsjfodasjifudslfjdsaofshaufihadsf";
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";
    public final SharedPreferences preferences;
    public final boolean encryptKeys;
    /**
     * Each cipher is reused for every call; doFinal returns it to its initialized state, so the
     * key and IV from initCiphers apply to every value.
     */
    public final Cipher writer;
    public final Cipher reader;
    public final Cipher keyWriter;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) throws SecurePreferences.SecurePreferencesException {
        try {
            this.writer = Cipher.getInstance(ALGORITHM);
            this.reader = Cipher.getInstance(ALGORITHM);
            this.keyWriter = Cipher.getInstance("AES/ECB/PKCS5Padding");
            this.initCiphers(secureKey);
            this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;
        } catch (GeneralSecurityException e) {
            throw new SecurePreferences.SecurePreferencesException(e);
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferences.SecurePreferencesException(e);
        }
    }

    /**
     * key must already be in stored form from toKey, as put provides; with encryptKeys on, a plain
     * name passed here lands where getString never looks.
     */
    public final void putEncrypted(String key, String value) throws SecurePreferences.SecurePreferencesException {
        String encryptedValue = this.encrypt(value, this.writer);
        this.preferences.edit().putString(key, encryptedValue).apply();
    }

    public void clear() {
        this.preferences.edit().clear().apply();
    }

    public boolean containsKey(String key) {
        return this.preferences.contains(this.toKey(key));
    }

    public byte[] createKeyBytes(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.reset();
        // SHA-256 always yields 32 bytes, so a passphrase of any length gives a 256-bit AES key.
        return sha256.digest(key.getBytes("UTF-8"));
    }

    public String decrypt(String value) {
        // NO_WRAP is the same flag encrypt uses, so no line breaks are expected.
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        // Data written under a different passphrase normally fails its padding check here and
        // comes back as a SecurePreferencesException.
        bytes = runCipher(this.reader, bytes);

        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferencesException(e);
        }
    }

    /**
     * The cipher is a parameter so one path serves values (writer) and entry names (keyWriter). An
     * 8-byte input such as "memberNo" pads to one 16-byte block, which Base64 turns into 24
     * characters.
     */
    public String encrypt(String key, Cipher writer) throws SecurePreferencesException {
        byte[] bytes;
        try {
            bytes = key.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new SecurePreferences.SecurePreferencesException(e);
        }

        bytes = runCipher(writer, bytes);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public Map<String, ?> getAll() throws SecurePreferencesException {
        return this.preferences.getAll();
    }

    public IvParameterSpec getIv() {
        byte[] iv = new byte[this.writer.getBlockSize()];
        // Requires SECRET_KEY.getBytes(), which uses the platform default charset, to give at
        // least one block, 16 bytes for AES, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(SECRET_KEY.getBytes(), 0, iv, 0, this.writer.getBlockSize());
        return new IvParameterSpec(iv);
    }

    public SecretKeySpec getSecretKey(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes = this.createKeyBytes(key);
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }

    public String getString(String key) throws SecurePreferences.SecurePreferencesException {
        // toKey runs twice with the same result, because ECB under a fixed key is deterministic; a
        // missing entry returns null, not an empty string.
        return this.preferences.contains(this.toKey(key)) ? this.decrypt(this.preferences.getString(this.toKey(key), "")) : null;
    }

    public void initCiphers(String secureKey) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        IvParameterSpec ivParameterSpec = this.getIv();
        SecretKeySpec secretKey = this.getSecretKey(secureKey);
        // Every value uses this one key and IV.
        this.writer.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        this.reader.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        // ECB takes no IV, so the name cipher gets only the key.
        this.keyWriter.init(Cipher.ENCRYPT_MODE, secretKey);
    }

    public void put(String key, String value) {
        // A null value deletes the entry, so getString returns null for it afterwards.
        if (value == null) {
            this.preferences.edit().remove(this.toKey(key)).apply();
        } else {
            this.putEncrypted(this.toKey(key), value);
        }

    }

    /**
     * Behaves exactly like put.
     */
    public void putAll(String key, String value) {
        if (value == null) {
            this.preferences.edit().remove(this.toKey(key)).apply();
        } else {
            this.putEncrypted(this.toKey(key), value);
        }

    }

    public void removeProd(String aKey) {
        this.preferences.edit().remove(this.toKey(aKey)).apply();
    }

    public void removeValue(String key) {
        this.preferences.edit().remove(this.toKey(key)).apply();
    }

    public String toKey(String key) {
        return this.encryptKeys ? this.encrypt(key, this.keyWriter) : key;
    }

    /**
     * Wraps every exception from doFinal, checked ones included, so callers need no throws clause
     * for padding or block-size errors.
     */
    public static byte[] runCipher(Cipher cipher, byte[] bytes) throws SecurePreferences.SecurePreferencesException {
        try {
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            throw new SecurePreferences.SecurePreferencesException(e);
        }
    }

    /**
     * Unchecked, so MyPrefs getters call through without declaring it; only getEraToken and
     * getMemberClubNo catch it.
     */
    public static class SecurePreferencesException extends RuntimeException {
        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }
}
