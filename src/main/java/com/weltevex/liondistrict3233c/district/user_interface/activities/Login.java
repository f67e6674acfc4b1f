/*
 * Login screen that checks the email and password fields, posts them to the member login web
 * service and, on success, stores the returned token and member profile through Helper before
 * opening Landing as a fresh task. The reset button opens Reset. The guest button sets the guest
 * flag and goes to Landing without calling the service. Button clicks reach onViewClicked through
 * Login_ViewBinding, which also fills the annotated fields during ButterKnife.bind. The toolbar
 * back button is wired by hand, because it is found through getToolbar rather than bound.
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
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.loginResponse.LoginResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.StringUtils;
import com.weltevex.liondistrict3233c.district.views.XEditText;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends BaseAppCompatActivity {

    @BindView(R.id.edt_email)
    public XEditText edtEmail;
    @BindView(R.id.edt_pass)
    public XEditText edtPass;
    @BindView(R.id.btnReset)
    public XTextView btnReset;
    @BindView(R.id.btnLogin)
    public LinearLayout btnLogin;

    /**
     * Not annotated, so ButterKnife leaves it alone; it is assigned in onCreate from the toolbar.
     */
    public LinearLayout toolbarBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_login);
        // Must follow setContentView so the bound ids exist in the inflated layout; this call also
        // attaches the click handlers for the reset, login and guest buttons.
        ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.login_title));

        // Looked up only after setUpToolbar and updateToolbar have run, so the toolbar is in place
        // before its back view is fetched.
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler serves three ids; btnGuest has no field on this class and is reachable only
     * through this click binding.
     */
    @OnClick({R.id.btnReset, R.id.btnLogin, R.id.btnGuest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                startActivity(new Intent(Login.this,Reset.class));
                break;
            case R.id.btnLogin:
                // The network check comes before validation, so with no connection the user sees
                // the offline toast even when the fields are blank.
                if (!isNetworkAvailable()) {
                    toast(getString(R.string.no_internet));
                } else {
                    if (validateInputs()) {
                        login(edtEmail.getText().toString(),
                                edtPass.getText().toString());
                    }
                }
                break;
            case R.id.btnGuest:
                // Guest access skips the web service entirely; only IS_GUEST_LOGIN is set here,
                // and IS_LOGIN is not touched.
                Helper.setBoolValue("IS_GUEST_LOGIN",true);
                Intent intent = new Intent(Login.this, Landing.class);
                // NEW_TASK combined with CLEAR_TASK removes Login and everything beneath it from
                // the back stack, so Back from Landing does not return here; finish also ends this
                // instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Sends the credentials asynchronously. The progress indicator is shown before enqueue, and
     * each callback path stops it first, so every outcome hides it exactly once.
     */
    public final void login(String email, String pass) {
        Callback<LoginResponse> callback = new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    // An HTTP success can still carry a failed login: when isStatus is false, the
                    // server's message is shown in an error dialog instead.
                    if (response.body().isStatus()) {
                        // Cleared before the profile is saved, so a former guest session becomes a
                        // member session.
                        Helper.setBoolValue("IS_GUEST_LOGIN",false);
                        // Each value is stored only when it is non-null and non-empty, so an
                        // absent field does not overwrite what was stored under that key before;
                        // for example, an empty mem_photo leaves an earlier photo value in place.
                        if(response.body().getEraTkn() != null && response.body().getEraTkn().length() > 0)
                        Helper.setStringValue("era_tkn",response.body().getEraTkn());

                        if(response.body().getUserData().getMemId() != null && response.body().getUserData().getMemId().length() > 0)
                            Helper.setStringValue("mem_id",response.body().getUserData().getMemId());

                        if(response.body().getUserData().getMemName() != null && response.body().getUserData().getMemName().length() > 0)
                            Helper.setStringValue("mem_name",response.body().getUserData().getMemName());

                        if(response.body().getUserData().getMemIsmjf() != null && response.body().getUserData().getMemIsmjf().length() > 0)
                            Helper.setStringValue("mem_ismjf",response.body().getUserData().getMemIsmjf());

                        if(response.body().getUserData().getMemPhoto() != null && response.body().getUserData().getMemPhoto().length() > 0)
                            Helper.setStringValue("mem_photo",response.body().getUserData().getMemPhoto());

                        if(response.body().getUserData().getMemMobile() != null && response.body().getUserData().getMemMobile().length() > 0)
                            Helper.setStringValue("mem_mobile",response.body().getUserData().getMemMobile());

                        if(response.body().getUserData().getMemNo() != null && response.body().getUserData().getMemNo().length() > 0)
                            Helper.setStringValue("mem_no",response.body().getUserData().getMemNo());

                        if(response.body().getUserData().getMemEmail() != null && response.body().getUserData().getMemEmail().length() > 0)
                            Helper.setStringValue("mem_email",response.body().getUserData().getMemEmail());

                        if(response.body().getUserData().getMemClubno() != null && response.body().getUserData().getMemClubno().length() > 0)
                            Helper.setStringValue("mem_clubno",response.body().getUserData().getMemClubno());

                        if(response.body().getUserData().getClubName() != null && response.body().getUserData().getClubName().length() > 0)
                            Helper.setStringValue("club_name",response.body().getUserData().getClubName());

                        if(response.body().getUserData().getYearName() != null && response.body().getUserData().getYearName().length() > 0)
                            Helper.setStringValue("year_name",response.body().getUserData().getYearName());

                        if(response.body().getUserData().getYearId() != null && response.body().getUserData().getYearId().length() > 0)
                            Helper.setStringValue("year_id",response.body().getUserData().getYearId());

                        if(response.body().getUserData().getUserType() != null && response.body().getUserData().getUserType().length() > 0)
                            Helper.setStringValue("user_type",response.body().getUserData().getUserType());

                        if(response.body().getUserData().getDis_youtubechannel() != null && response.body().getUserData().getDis_youtubechannel().length() > 0)
                            Helper.setStringValue("dis_youtubechannel",response.body().getUserData().getDis_youtubechannel());


                        // Set only after all profile values are written; Landing then opens as a
                        // new task, just like the guest path.
                        Helper.setBoolValue("IS_LOGIN", true);
                        Intent intent = new Intent(Login.this, Landing.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        errorDialog(response.body().getMessage());
                    }
                } else {
                    // Non-2xx responses show a generic failure string rather than anything from
                    // the body.
                    errorDialog(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Transport or parsing failures show the throwable's text in a toast rather than
                // the error dialog.
                stopProgress();
                toast(t.toString());
            }
        };
        startProgress(false);
        Call<LoginResponse> call = WebServiceHelper.memLogin(email,pass);
        call.enqueue(callback);
    }

    /**
     * Checks the email and then the password, stopping at the first field that StringUtils.isValid
     * rejects, so only one toast appears per tap; returns true only when both fields pass.
     */
    public final boolean validateInputs() {
        if (!StringUtils.isValid(edtEmail.getText().toString())) {
            toast(getString(R.string.validation_email_blank));
            return false;
        } else if (!StringUtils.isValid(edtPass.getText().toString())) {
            toast(getString(R.string.validation_pass));
            return false;
        } else {
            return true;
        }
    }
}
