/*
 * Text label that, when inflated from XML, takes the font name at index 0 of the CustomFont
 * styleable and sets the Typeface FontCache returns for it; the Context-only constructor applies
 * no custom font.
 */
package com.weltevex.liondistrict3233c.club.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.utills.FontCache;

public class LionsClub_TextView extends AppCompatTextView {
    public LionsClub_TextView(Context context) {
        super(context);
    }

    public final void applyCustomFont(AttributeSet attrs) {
        // The layout editor preview reports edit mode, so no font lookup runs there.
        if (isInEditMode()) return;
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFont);
            String fontName = array.getString(0);
            Log.d("tag", "font name ::  " + fontName);

            // No font attribute gives null here, and the view keeps its current typeface.
            if (fontName != null) {
                Typeface customFont = FontCache.getTypeface(fontName, getContext());
                setTypeface(customFont);
            }
            // Recycled inside the same branch that obtained the array, so it is never recycled
            // twice or left unrecycled.
            array.recycle();
        }
    }

    public LionsClub_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyCustomFont(attrs);
    }

    public LionsClub_TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyCustomFont(attrs);
    }
}
