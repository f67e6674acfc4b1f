/*
 * Member registration screen. The member, club and mobile numbers are validated, then requestOtp
 * asks the server which contacts are on file. showOtpSelectDialog lets the user pick mobile or
 * email, and registerMember sends that choice as "1" or "2". The three steps run in that order,
 * each from the previous one's callback. The same click handler also opens Help, starts guest mode
 * with a cleared task stack, or opens the terms page in a browser.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.OtpSelectContact.OtpContactResponse;
import com.weltevex.liondistrict3233c.district.retroresponse.regResponse.RegResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.StringUtils;
import com.weltevex.liondistrict3233c.district.views.XEditText;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register extends BaseAppCompatActivity {


    @BindView(R.id.btnRegister)
    LinearLayout btnRegister;
    @BindView(R.id.btnHelp)
    XTextView btnHelp;
    @BindView(R.id.btnGuest)
    LinearLayout btnGuest;
    @BindView(R.id.edt_member_number)
    XEditText edtMemberNumber;
    @BindView(R.id.edt_club_number)
    XEditText edtClubNumber;
    @BindView(R.id.edt_mo_number)
    XEditText edtMoNumber;
    @BindView(R.id.textGuest)
    XTextView textGuest;
    @BindView(R.id.textRegister)
    XTextView textRegister;
    /**
     * Looked up in the toolbar after setUpToolbar, not bound by ButterKnife.
     */
    LinearLayout toolbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_register);
        ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.reg_title));
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves four views and switches on the clicked view's id.
     */
    @OnClick({R.id.btnRegister, R.id.btnHelp, R.id.btnGuest, R.id.tv_term_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRegister:
                // Only registration needs the network; the other buttons work offline.
                if (!isNetworkAvailable()) {
                    toast(getString(R.string.no_internet));
                    return;
                }
                // validateInputs shows its own toast, so a false result only skips the request.
                if (validateInputs()) {
                    requestOtp(edtMemberNumber.getText().toString(), edtClubNumber.getText().toString(), edtMoNumber.getText().toString());
                }
                break;
            case R.id.btnHelp:
                Intent i = new Intent(this, Help.class);
                startActivity(i);
                break;
            case R.id.btnGuest:
                // The guest flag is saved first. The flags then clear the task, so Back from
                // Landing does not return here.
                Helper.setBoolValue("IS_GUEST_LOGIN", true);
                Intent goToLanding = new Intent(Register.this, Landing.class);
                goToLanding.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(goToLanding);
                finish();
                break;
            case R.id.tv_term_condition:

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.developer.example/privacy-policy"));
                Intent chooser = Intent.createChooser(intent, "Choose Your Browser");
                // Checks that a browser exists before starting the chooser; otherwise
                // startActivity would throw ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooser);
                }
                break;
        }
    }

    /**
     * Stops at the first failure in this order: member, club, mobile empty, mobile format. For
     * example, a filled member number with an empty club number shows validation_clubno.
     */
    private boolean validateInputs() {
        if (!StringUtils.isValid(edtMemberNumber.getText().toString())) {
            toast(getString(R.string.validation_memno));
            return false;
        } else if (!StringUtils.isValid(edtClubNumber.getText().toString())) {
            toast(getString(R.string.validation_clubno));
            return false;
        } else if (!StringUtils.isValid(edtMoNumber.getText().toString())) {
            toast(getString(R.string.validation_mobile_empty));
            return false;
        } else if (!StringUtils.isValidPhone(edtMoNumber.getText().toString())) {
            toast(getString(R.string.validation_mobile_digits));
            return false;
        } else return true;
    }

    /**
     * The text fields are passed as member, club, mobile, but otpContact takes member, mobile,
     * club.
     */
    private void requestOtp(final String memberNo, final String clubNo, String mobileNo) {
        Callback<OtpContactResponse> responseCallback = new Callback<OtpContactResponse>() {
            @Override
            public void onResponse(Call<OtpContactResponse> call, Response<OtpContactResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // Contact data with both mobile and email empty counts as none found;
                        // either one filled opens the choice dialog.
                        if (response.body().getData().getMobile().equals("") && response.body().getData().getEmail().equals("")) {
                            errorDialog("No contact information found.");
                        } else {
                            showOtpSelectDialog(response.body(), memberNo);
                        }
                    } else {
                        // A status of false shows a fixed message, not the server's.
                        errorDialog("No contact information found.");
                    }
                } else {
                    errorDialog(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<OtpContactResponse> call, Throwable t) {
                stopProgress();
                toast(t.toString());
            }
        };
        startProgress(false);
        Log.d("tag", "values mem no" + mobileNo + " club" + clubNo + " " + memberNo);
        WebServiceHelper.otpContact(memberNo, mobileNo, clubNo).enqueue(responseCallback);
    }

    /**
     * The dialog cannot be cancelled, so the select button is its only exit.
     */
    private void showOtpSelectDialog(final OtpContactResponse otpContactResponse, final String memberNo) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.district_dialog_select_otpway);
        final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.rg_otp);
        final RadioButton rdMobile = (RadioButton) dialog.findViewById(R.id.rd_mobile);
        final RadioButton rdEmail = (RadioButton) dialog.findViewById(R.id.rd_email);
        final CardView select = (CardView) dialog.findViewById(R.id.btn_otp_select);
        // An empty mobile or email hides its radio button, so only contacts on file can be chosen.
        if (!otpContactResponse.getData().getMobile().equals("")) {
            rdMobile.setText(otpContactResponse.getData().getMobile());
        } else {
            rdMobile.setVisibility(View.GONE);
        }
        if (!otpContactResponse.getData().getEmail().equals("")) {
            rdEmail.setText(otpContactResponse.getData().getEmail());
        } else {
            rdEmail.setVisibility(View.GONE);
        }

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mobile sends "1" and email sends "2". If neither is checked, no case matches and
                // the dialog stays open.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rd_mobile:
                        Log.d(TAG, "onClick: ----> select mobile");
                        registerMember(memberNo, "1", dialog);
                        break;
                    case R.id.rd_email:
                        Log.d(TAG, "onClick: ----> select email");
                        registerMember(memberNo, "2", dialog);
                        break;
                }
            }
        });

        // A transparent background lets the layout draw its own shape, and the window spans the
        // full width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void registerMember(String memberNo, String otpSelectedNo, Dialog dialog) {
        // The dialog closes before the request starts, so the progress indicator is not hidden
        // behind it.
        dialog.dismiss();
        Callback<RegResponse> responseCallback = new Callback<RegResponse>() {
            @Override
            public void onResponse(Call<RegResponse> call, Response<RegResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        // On success the server's message is shown as a success alert; the screen
                        // stays open.
                        success_alert(response.body().getMessage());
                    } else {
                        errorDialog(response.body().getMessage());
                    }
                } else {
                    errorDialog(getString(R.string.ws_failure));
                }
            }

            @Override
            public void onFailure(Call<RegResponse> call, Throwable t) {
                stopProgress();
                toast(t.toString());
            }
        };
        startProgress(false);
        Log.d("tag", "values mem no" + memberNo + " select" + otpSelectedNo);
        WebServiceHelper.memReg(memberNo, otpSelectedNo).enqueue(responseCallback);
    }


}
