/*
 * A TextView that draws its text in the OpenSans-Bold.ttf asset font. All three constructors, used
 * for XML inflation or creation in code, finish by calling applyTypeface after the superclass has
 * set up the view.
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
public class OpensansBold extends TextView {

    public OpensansBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public OpensansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public OpensansBold(Context context) {
        super(context);
        applyTypeface();
    }

    /**
     * Each call reads the asset again into a new Typeface and replaces any typeface that XML or a
     * style applied before.
     */
    public final void applyTypeface() {
        Typeface customFont = Typeface.createFromAsset(
                getContext().getAssets(),
                "OpenSans-Bold.ttf");
        setTypeface(customFont);
    }
}
