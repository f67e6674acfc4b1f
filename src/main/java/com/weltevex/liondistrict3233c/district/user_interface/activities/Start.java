/*
 * Entry screen that either sends a user who is already signed in straight to Landing or offers
 * login and registration buttons. onCreate binds the views and checks isLoggedIn, which reads a
 * stored token and a login flag through Helper. Taps on the two buttons reach onViewClicked
 * through the listeners installed by Start_ViewBinding.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class Start extends BaseAppCompatActivity {
    @BindView(R.id.textLogin) public XTextView textLogin;
    @BindView(R.id.layLogin) public LinearLayout layLogin;
    @BindView(R.id.textReg) public XTextView textReg;
    @BindView(R.id.layReg) public LinearLayout layReg;

    /**
     * True only when the stored "era_tkn" string is non-null, is not the literal text "null", is
     * non-empty, and the IS_LOGIN flag is set. A stored token with IS_LOGIN false still counts as
     * logged out.
     */
    public final boolean isLoggedIn() {
        if (Helper.getStringValue("era_tkn") != null && !Helper.getStringValue("era_tkn").equals("null")
                && Helper.getStringValue("era_tkn").length() > 0 && Helper.getBoolValue("IS_LOGIN"))
            return true;
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_start);
        ButterKnife.bind(this);
        if (isLoggedIn()) {
            Intent intent = new Intent(Start.this, Landing.class);
            // Starts Landing with NEW_TASK and CLEAR_TOP, and finish() then removes Start so that
            // Back from Landing does not return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    @OnClick({R.id.layLogin, R.id.layReg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layLogin:
                startActivity(new Intent(Start.this, Login.class));
                break;
            case R.id.layReg:
                // The register tap first swaps the styles so that Login looks unselected and
                // Register selected. It then opens Register after 200 ms through the view's
                // handler, which gives the new look time to be drawn. The styles are not restored
                // when the user comes back.
                layLogin.setBackgroundResource(R.drawable.district_capsule_lgn_btn);
                textLogin.setTextColor(getResources().getColor(R.color.white));
                layReg.setBackgroundResource(R.drawable.district_app_white_half_right);
                textReg.setTextColor(getResources().getColor(R.color.text_color));
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Start.this, Register.class));
                    }
                }, 200);
                break;
        }
    }
}
