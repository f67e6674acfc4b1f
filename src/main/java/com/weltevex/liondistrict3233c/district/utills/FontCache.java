/*
 * Loads fonts from the app's asset path on first use and keeps each one in a static map, so later
 * calls with the same name reuse it.
 */
package com.weltevex.liondistrict3233c.district.utills;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    public static HashMap<String, Typeface> typefaces = new HashMap<>();

    public static Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = typefaces.get(fontname);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                // A failed load is not stored, so the next call with that name tries again.
                return null;
            }
            typefaces.put(fontname, typeface);
        }
        return typeface;
    }


}
