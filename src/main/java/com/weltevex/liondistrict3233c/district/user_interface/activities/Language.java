/*
 * Language chooser screen, reached at start-up or from settings. On creation it first checks a
 * stored flag. If a language was already picked and the screen was not opened from settings, it
 * forwards straight to Landing for a logged-in user, or to Start otherwise. Checking the English
 * button records the choice and applies language 0. It then moves on to Start on a first run, or
 * to Landing when opened from settings.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;

public class Language extends BaseAppCompatActivity {

    @BindView(R.id.btnENG)
    public RadioButton btnENG;

    @BindView(R.id.btnGUJ)
    public RadioButton btnGUJ;


    /**
     * Read from the "isFromSetting" intent extra. It decides both whether the screen may be
     * skipped and where the English choice leads.
     */
    public boolean fromSetting = false;

    public final boolean isLanguageChanged() {
        // Persisted flag, set once a language has been chosen, that lets later launches skip this
        // screen.
        if (Helper.getBoolValue("IS_LANGUAGE_CHANGE")) {
            return true;
        }
        return false;
    }

    // A stored, non-empty token plus the login flag means the user is logged in
    public final boolean isLoggedIn() {
        // Example: a stored token of "null" or "" yields false even when IS_LOGIN is set.
        return Helper.getStringValue("era_tkn") != null && !Helper.getStringValue("era_tkn").equals("null")
                && Helper.getStringValue("era_tkn").length() > 0 && Helper.getBoolValue("IS_LOGIN");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_language);
        ButterKnife.bind(this);

        fromSetting = false;
        fromSetting = getIntent().getBooleanExtra("isFromSetting", false);

        // The forwarding branch finishes this activity, but the method keeps running, so the
        // listener below is still attached.
        if (isLanguageChanged() && !fromSetting) {
            if (isLoggedIn()) {
                Intent intent = new Intent(this, Landing.class);
                // finish() keeps this screen out of the back stack. If the destination is already
                // in the task, CLEAR_TOP removes the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, Start.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

        }


        btnENG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The flag is written before the language is applied, so the next launch
                    // forwards past this screen.
                    Helper.setBoolValue("IS_LANGUAGE_CHANGE", true);
                    UiHelper.changeLanguage(0);

                    if (!fromSetting) {
                        Intent intent = new Intent(Language.this, Start.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(Language.this, Landing.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }
}
