package com.weltevex.liondistrict3233c.club.user_interfaces;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weltevex.liondistrict3233c.club.utils.Lions_Shared_Pref;

/**
 * Base of the club screens.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Set by the first club screen created in this process and kept after it closes, so services
     * such as MyFirebaseMessagingService find it null until then. The screen that set it is
     * dropped from it at destroy, so the field does not keep that screen.
     */
    public static Lions_Shared_Pref lionsSharedPref;

    public BaseAppCompatActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        lionsSharedPref = new Lions_Shared_Pref(this);
    }

    @Override
    public void onDestroy() {
        if (lionsSharedPref != null && lionsSharedPref.activity == this) {
            lionsSharedPref.activity = null;
        }
        super.onDestroy();
    }
}
