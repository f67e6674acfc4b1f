/*
 * A TextView that draws its text in the OpenSans-Semibold.ttf asset font. Whichever of the three
 * constructors builds it, XML inflation or plain code, applyTypeface runs right after the
 * superclass constructor.
 */
package com.weltevex.liondistrict3233c.districtconnect.textviewtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A {@link TextView} that applies custom font.
 */
@SuppressLint("AppCompatCustomView")
public class OpensaSemibold extends TextView {

    public OpensaSemibold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public OpensaSemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public OpensaSemibold(Context context) {
        super(context);
        applyTypeface();
    }

    /**
     * The asset name must match the font file exactly, including case; a new Typeface is built per
     * call and overrides earlier XML or style settings.
     */
    public final void applyTypeface() {
        Typeface customFont = Typeface.createFromAsset(
                getContext().getAssets(),
                "OpenSans-Semibold.ttf");
        setTypeface(customFont);
    }
}
