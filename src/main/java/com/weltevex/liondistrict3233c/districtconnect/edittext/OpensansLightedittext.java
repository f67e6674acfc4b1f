/*
 * An EditText that switches its typeface to OpenSans-Light.ttf from the app assets. All three
 * constructors call applyCustomFont after super, so views inflated from XML and views created in
 * code both get the font.
 */
package com.weltevex.liondistrict3233c.districtconnect.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class OpensansLightedittext extends EditText {
    public OpensansLightedittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont();
    }

    public OpensansLightedittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public OpensansLightedittext(Context context) {
        super(context);
        applyCustomFont();
    }

    /**
     * It is final, so the constructors' call cannot dispatch to a subclass override. The asset is
     * loaded again for every view.
     */
    public final void applyCustomFont() {

        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf");
        setTypeface(customFont);
    }
}
