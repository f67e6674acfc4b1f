/*
 * Creates, without showing it, a loading dialog from the district_loader layout. The dialog has no
 * title and a transparent window background, and cancelling by back press or outside touch is
 * turned off.
 */
package com.weltevex.liondistrict3233c.club.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.weltevex.liondistrict3233c.R;

public class LionsDialogs {



    public LionsDialogs() {
    }

    public Dialog preLoader(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.district_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }
}
