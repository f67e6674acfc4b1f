/*
 * Runs a two-step server exchange for one member. A click on the button checks for a network,
 * validates the member, club and mobile numbers, and asks the server which contact details it
 * holds. If the reply has a mobile number or an email, a dialog offers the ones present. The
 * chosen channel is then sent with the member number to memReg, whose message appears in a success
 * or error dialog. Each request shows the progress indicator before it is queued and hides it in
 * every callback path.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.weltevex.liondistrict3233c.district.utills.StringUtils;
import com.weltevex.liondistrict3233c.district.views.XEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Reset extends BaseAppCompatActivity {

    @BindView(R.id.edt_member_number)
    public XEditText edtMemberNumber;
    @BindView(R.id.edt_club_number)
    public XEditText edtClubNumber;
    @BindView(R.id.edt_mo_number)
    public XEditText edtMoNumber;
    @BindView(R.id.btnGenPass)
    public LinearLayout btnGenPass;
    /**
     * Not bound by ButterKnife; onCreate looks it up in the toolbar after setUpToolbar.
     */
    public LinearLayout toolbarBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_reset);
        ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.resetTitle));
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one toast appears. For
     * example, a rejected club number shows the club message even if the mobile number is also
     * wrong. The mobile number must pass StringUtils.isValid (validation_mobile_empty) before
     * isValidPhone is tried (validation_mobile_digits).
     */
    public final boolean validateInputs() {

        String memNo, clubNo, moNo;

        memNo = edtMemberNumber.getText().toString();
        clubNo = edtClubNumber.getText().toString();
        moNo = edtMoNumber.getText().toString();

        if (!StringUtils.isValid(memNo)) {
            toast(getString(R.string.validation_memno));
            return false;
        } else if (!StringUtils.isValid(clubNo)) {
            toast(getString(R.string.validation_clubno));
            return false;
        } else if (!StringUtils.isValid(moNo)) {
            toast(getString(R.string.validation_mobile_empty));
            return false;
        } else if (!StringUtils.isValidPhone(edtMoNumber.getText().toString())) {
            toast(getString(R.string.validation_mobile_digits));
            return false;
        }
        return true;
    }

    @OnClick(R.id.btnGenPass)
    public void onViewClicked() {
        // No request is made without a network, and the inputs are not validated in that case.
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        if (validateInputs()) {
            requestOtpContact(edtMemberNumber.getText().toString(), edtClubNumber.getText().toString(), edtMoNumber.getText().toString());
        }

    }


    public final void requestOtpContact(String memno, String clubNo, String moNo) {
        Callback<OtpContactResponse> responseCallback = new Callback<OtpContactResponse>() {
            public void onResponse(Call<OtpContactResponse> call, Response<OtpContactResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {

                        // A successful reply with neither a mobile number nor an email gets the
                        // same error as a false status, since the dialog would have nothing to
                        // offer.
                        if (response.body().getData().getMobile().equals("") && response.body().getData().getEmail().equals("")) {
                            errorDialog("No contact information found.");
                        } else {
                            showOtpSelectDialog(response.body(), memno);
                        }

                    } else {
                        errorDialog("No contact information found.");
                    }
                } else {
                    errorDialog(getString(R.string.ws_failure));
                }
            }

            public void onFailure(Call<OtpContactResponse> call, Throwable th) {
                stopProgress();
                // Transport or conversion errors end here, and the exception text is shown as it
                // is.
                toast(th.toString());
            }
        };
        startProgress(false);
        Log.d("tag", "values mem no" + moNo + " club" + clubNo + " " + memno);
        // The arguments go in member, mobile, club order, which differs from this method's
        // parameter order.
        WebServiceHelper.otpContact(memno, moNo, clubNo).enqueue(responseCallback);
    }

    public final void showOtpSelectDialog(OtpContactResponse response, String memno) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through sendMemberRegistration after a channel
        // is chosen.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.district_dialog_select_otpway);

        final RadioGroup radioGroup = dialog.findViewById(R.id.rg_otp);
        final RadioButton rdMobile = dialog.findViewById(R.id.rd_mobile);
        final RadioButton rdEmail = dialog.findViewById(R.id.rd_email);
        final CardView btnOtpSelect = dialog.findViewById(R.id.btn_otp_select);

        // Each radio button shows the contact value itself and is hidden when that value is empty;
        // the check in requestOtpContact keeps at least one visible.
        if (!response.getData().getMobile().equals("")) {
            rdMobile.setText(response.getData().getMobile());
        } else {
            rdMobile.setVisibility(View.GONE);
        }

        if (!response.getData().getEmail().equals("")) {
            rdEmail.setText(response.getData().getEmail());
        } else {
            rdEmail.setVisibility(View.GONE);
        }

        btnOtpSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mobile option sends "1" and the email option "2". With neither checked, no
                // case matches and the dialog stays open.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rd_mobile:
                        Log.d(TAG, "onClick: ----> select mobile");
                        sendMemberRegistration(memno, "1", dialog);

                        break;
                    case R.id.rd_email:
                        Log.d(TAG, "onClick: ----> select email");
                        sendMemberRegistration(memno, "2", dialog);
                        break;
                }

            }
        });

        // Applied after the content view: the default dialog background becomes transparent, and
        // the window spans the full width at the layout's own height.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public final void sendMemberRegistration(String memno, String selectedOtp, Dialog dialog) {

        // The dialog is dismissed before the request is made, so the user cannot pick a channel
        // twice.
        dialog.dismiss();

        Callback<RegResponse> responseCallback = new Callback<RegResponse>() {
            public void onResponse(Call<RegResponse> call, Response<RegResponse> response) {
                stopProgress();
                if (response.isSuccessful()) {
                    // The server's message is shown in a success alert when the status is true and
                    // in an error dialog otherwise. A non-2xx reply shows the generic failure text
                    // instead.
                    if (response.body().isStatus()) {

                       success_alert(response.body().getMessage());
                    } else {
                        errorDialog(response.body().getMessage());
                    }
                } else {
                    errorDialog(getString(R.string.ws_failure));
                }
            }

            public void onFailure(Call<RegResponse> call, Throwable th) {
                stopProgress();
                toast(th.toString());
            }
        };
        startProgress(false);
        Log.d("tag", "values mem no" + memno + " select" + selectedOtp);
        WebServiceHelper.memReg(memno, selectedOtp).enqueue(responseCallback);
    }

}
