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
     * such as MyFirebaseMessagingService find it null until then.
     */
    public static Lions_Shared_Pref lionsSharedPref;

    public BaseAppCompatActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        lionsSharedPref = new Lions_Shared_Pref(this);
    }
}
