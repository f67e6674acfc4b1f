package com.weltevex.liondistrict3233c.district.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.weltevex.liondistrict3233c.district.utills.FontCache;

/**
 * Text view of the district screens, drawn in the app's OpenSans font.
 */
public class XTextView extends AppCompatTextView {

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    /**
     * Keeps the layout's textStyle, so bold text stays bold. Layout editor previews keep the
     * default typeface.
     */
    public final void applyCustomFont() {
        if (isInEditMode()) return;
        int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
        setTypeface(FontCache.getTypeface("OpenSans-Regular.ttf", getContext()), style);
    }
}
