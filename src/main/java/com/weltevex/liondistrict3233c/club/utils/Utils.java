package com.weltevex.liondistrict3233c.club.utils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    /**
     * The user signed in through the social login, or null when nobody is signed in.
     */
    public static FirebaseUser isFcmLogin() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Turns a server date such as "2019-08-15" into "15 Aug 2019". Text that does not start with
     * a yyyy-MM-dd date is returned as it is.
     */
    public static String dateFormat(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
