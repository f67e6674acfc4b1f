package com.weltevex.liondistrict3233c.districtconnect.Utilities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the Lions Connect card and chat layouts, loaded through
 * CustomGlide.loadCustomImageView.
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
