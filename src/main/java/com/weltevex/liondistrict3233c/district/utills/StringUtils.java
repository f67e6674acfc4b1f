/*
 * Null-safe string checks, small formatters and trimming helpers, all static and stateless. Most
 * validators first trim the input and swallow the exception a null input raises, so null reaches
 * the final check unchanged. The stricter checks build on isValid, which rejects blank text and
 * the literal text "null" in any case.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.text.TextUtils;
import android.util.Patterns;

public class StringUtils {

    public static final String COMMA = ",";
    public static final String NULL_STRING = "null";
    public static final String EMPTY_STRING = "";
    public static final String SPACE_STRING = " ";
    public static final String COLON = " : ";
    public static final String PERCENTAGE = "%";
    public static final String COUNTRY_CODE_INDIA = "+91";
    public static final String TIME_SEPARATOR = ":";
    public static final String DATE_SEPARATOR = "/";

    public static boolean isEmpty(String source) {
        try {
            source = source.trim();
        } catch (Exception e) {

        }
        // Null gives true, and so does text made only of whitespace, because the trim happened
        // first.
        return (source == null) || (source.length() == 0);
    }

    public static boolean isEnteredPhoneNumber(String source) {
        return TextUtils.isDigitsOnly(source);
    }

    public static boolean isValid(String source) {
        // The null and blank check comes first, so the equalsIgnoreCase calls never run on null.
        return !isEmpty(source) && !source.equalsIgnoreCase("") && !source.equalsIgnoreCase(NULL_STRING);
    }

    /**
     * Passes only when the trimmed length is at least minLength, e.g. " abc " with 3 passes and
     * with 4 fails. Null always fails.
     */
    public static boolean isValid(String source, int minLength) {
        try {
            source = source.trim();
        } catch (Exception e) {

        }
        return (source != null) && (source.length() >= minLength);
    }

    public static boolean isValidPhone(String source) {
        try {
            source = source.trim();
        } catch (Exception e) {

        }
        // The two length checks together mean exactly 10 characters after trimming, e.g. "
        // 9876543210 " passes. Only the length is checked here, not whether the characters are
        // digits.
        return (source != null) && isValid(source) && source.length() <= 10 && source.length() >= 10;
    }

    public static boolean isValidEmail(String target) {
        if (!isValid(target))
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();

    }

    public static boolean equals(String first, String second) {
        // Both sides must be valid, so two nulls, or two "null" strings, never compare equal.
        return isValid(first) && isValid(second) && first.equals(second);
    }

    public static String trimLastComma(String target) {
        // Removes a single trailing comma only when at least two characters remain, so "a,"
        // becomes "a" but "," is returned unchanged.
        return (target != null) && (target.length() >= 2) && (target.charAt(target.length() - 1) == ',') ? target.substring(0, target.length() - 1) : target;
    }

    public static String removeLastCharacter(String target) {
        return (target != null) && (target.length() > 0) ? target.substring(0, target.length() - 1) : target;
    }

    public static boolean isValidFilter(String filter) {
        // Same as isValid, but also rejects "0", e.g. a zero id used as a filter value.
        return !isEmpty(filter) && !filter.equalsIgnoreCase("") && !filter.equalsIgnoreCase(NULL_STRING) && !filter.equals("0");
    }

    public static String formatDate(int day, int month, int year) {
        // Each field is zero-padded to at least two digits, e.g. (5, 3, 2024) gives "05/03/2024".
        return String.format("%02d%s%02d%s%02d", day, DATE_SEPARATOR, month, DATE_SEPARATOR, year);
    }

    public static String formatTime(int hour, int minute, int seconds) {
        return String.format("%02d%s%02d%s%02d", hour, TIME_SEPARATOR, minute, TIME_SEPARATOR, seconds);
    }

    /**
     * Keeps the first three comma-separated parts and keeps their inner spaces, e.g. "12 Main St,
     * Pune, MH, India" gives "12 Main St, Pune, MH". Each kept part gets a trailing comma, and the
     * last one is removed after trimming.
     */
    public static String trimAddress(CharSequence str_address) {
        String address_parts[] = str_address.toString().split(COMMA);
        String new_address = EMPTY_STRING;
        for (int i = 0; i < address_parts.length; i++) {
            if (i < 3)
                new_address = new_address + address_parts[i] + COMMA;
        }
        return removeLastCharacter(new_address.trim());
    }
}
