/*
 * Screen where a member asks for a password in two server steps. The Get Password button checks
 * member number, club number and a 10-character mobile through isFormValid and validateFields,
 * then sends them to the OTP-contact call in sendOtpContact. If the reply holds a mobile or an
 * email, showOtpDialog lets the user pick one. The pick goes as mode "1" (mobile) or "2" (email)
 * with the member number to sendPasswordRequest, whose result appears in a dialog. The static
 * helpers only forward to these instance methods. The screen also builds a five-tab bottom bar,
 * which needs ButterKnife.bind to run before setupTabs, and links to FAQ, login and the terms
 * page.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.club.user_interfaces.activites.Lions_Club_OfActivity;
import com.weltevex.liondistrict3233c.club.views.LionsClub_TextView;
import com.weltevex.liondistrict3233c.district.user_interface.activities.Landing;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.UserAPI;
import com.weltevex.liondistrict3233c.district.retroresponse.OtpSelectContact.OtpContactResponse;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.mainApp.ui.Activity_District_youtube;
import com.weltevex.liondistrict3233c.mainApp.ui.TodayInDistrict;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPasswordActivity extends LionsConnectActivity {
    public TextView helpText;
    public LinearLayout getPasswordButton, loginLayout;
    public EditText memberNumberInput, clubNumberInput, mobileInput;
    /**
     * Set by the first back press and cleared by a Handler 2000 ms later, so only a second press
     * inside that window closes the screen.
     */
    public boolean backPressedOnce = false;
    public LinearLayout termsLayout;
    /**
     * Filled by validateFields from the inputs; the Get Password button passes freshly read text
     * to the request instead of these fields.
     */
    public String mobileNumber = "", memberNumber = "", clubNumber = "";
    /**
     * The five tab rows in a fixed order: service activity, district, connect, today, youtube.
     * setupTabs addresses them by index 0 to 4, so this order must match the icon and label lists
     * below.
     */
    @BindViews({R.id.ll_service_activity, R.id.ll_district,
            R.id.ll_connect, R.id.ll_today, R.id.ll_youtube})
    public List<LinearLayout> lcOfA_llList;
    @BindViews({R.id.iv_service_activity, R.id.iv_district, R.id.iv_connect, R.id.iv_today, R.id.iv_youtube})
    public List<ImageView> lcOfA_ivList;

    @BindViews({R.id.tv_service_activity, R.id.tv_district, R.id.tv_connect, R.id.tv_today, R.id.tv_youtube})
    public List<LionsClub_TextView> lcOfA_tvList;


    /**
     * Needs the ButterKnife lists to be bound first, or get(0) fails on a null list. Index 2 gets
     * the colored report icon and the primary text color, marking it as the current tab; the other
     * four get grayscale icons and gray text.
     */
    public final void setupTabs() {
        lcOfA_ivList.get(0).setImageDrawable(getResources().getDrawable(R.drawable.serviceactivity_grayscale));
        lcOfA_ivList.get(1).setImageDrawable(getResources().getDrawable(R.drawable.exploredistrict_grayscla));
        lcOfA_ivList.get(2).setImageDrawable(getResources().getDrawable(R.drawable.report));
        lcOfA_ivList.get(3).setImageDrawable(getResources().getDrawable(R.drawable.fellowship_grayscale));
        lcOfA_ivList.get(4).setImageDrawable(getResources().getDrawable(R.drawable.youtubechannel));

        lcOfA_tvList.get(0).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(1).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(2).setTextColor(getResources().getColor(R.color.colorPrimary));
        lcOfA_tvList.get(3).setTextColor(getResources().getColor(R.color.gray));
        lcOfA_tvList.get(4).setTextColor(getResources().getColor(R.color.gray));

        lcOfA_llList.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab that leaves this screen calls finish(), so Back from the new screen
                // does not return here.
                Intent intent = new Intent(GetPasswordActivity.this, Lions_Club_OfActivity.class);
                startActivity(intent);
                finish();
            }
        });

        lcOfA_llList.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores IS_GUEST_LOGIN as the opposite of IS_LOGIN before Landing opens, so a
                // user who is not logged in reaches the district screen as a guest.
                if (Helper.getBoolValue("IS_LOGIN")) {
                    Helper.setBoolValue("IS_GUEST_LOGIN", false);
                } else {
                    Helper.setBoolValue("IS_GUEST_LOGIN", true);
                }
                Intent intent = new Intent(GetPasswordActivity.this, Landing.class);
                startActivity(intent);
                finish();
            }
        });

        lcOfA_llList.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        lcOfA_llList.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GetPasswordActivity.this, TodayInDistrict.class));
                finish();
            }
        });

        lcOfA_llList.get(4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GetPasswordActivity.this, Activity_District_youtube.class));
                finish();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Swaps the default activity transition for a fade while this screen opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.activity_get_pasword);

        //Butter Knife Init
        ButterKnife.bind(this);


        helpText = findViewById(R.id.txtHelp);
        getPasswordButton = findViewById(R.id.btnGetPassword);

        loginLayout = findViewById(R.id.llLoginActivity);

        memberNumberInput = findViewById(R.id.edtMemberNumber);
        clubNumberInput = findViewById(R.id.edtClubNumber);
        mobileInput = findViewById(R.id.edtMemberMobile);

        termsLayout = findViewById(R.id.ll_term_conditions);

        // Runs after ButterKnife.bind above, which fills the lists that setupTabs reads.
        setupTabs();

        termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-vendor.example/privacy-policy"));
                Intent chooser = Intent.createChooser(browserIntent, "Choose Your Browser");
                // Checks that something can handle the plain VIEW intent before showing the
                // chooser. If no browser is installed, the tap does nothing rather than throwing
                // ActivityNotFoundException.
                if (browserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooser);
                }
            }
        });

        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent faqIntent = new Intent(GetPasswordActivity.this, FAQActivity.class);
                // Unlike the tab and login links, this does not finish(), so Back from the FAQ
                // returns to this form with its input intact.
                startActivity(faqIntent);
            }
        });

        getPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When validation fails, validateFields has already shown a toast and no request
                // is sent.
                if (isFormValid(GetPasswordActivity.this)) {
                    requestContactOtp(GetPasswordActivity.this,
                            memberNumberInput.getText().toString(),
                            clubNumberInput.getText().toString(),
                            mobileInput.getText().toString());
                }
            }
        });

        loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginIntent = new Intent(GetPasswordActivity.this, com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.LoginActivity.class);
                startActivity(loginIntent);
                // Finishing here keeps this screen and the login screen from stacking on each
                // other.
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new InterNet object runs on every resume, so its check repeats after returning from
        // the FAQ or a browser.
        InterNet interNet = new InterNet();
        interNet.startStep1(GetPasswordActivity.this);
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast. For example, member
     * "123" with an empty club shows "Please Enter Clubno." and returns false without looking at
     * the mobile. The length test counts characters: "98765" (5) fails, and any 10 characters
     * pass.
     */
    public final boolean validateFields() {
        boolean formValid = false;

        memberNumber = memberNumberInput.getText().toString();
        mobileNumber = mobileInput.getText().toString();
        clubNumber = clubNumberInput.getText().toString();

        if (memberNumber.equals(""))
            Toast.makeText(this, "Please Enter Memberno.", Toast.LENGTH_SHORT).show();
        else if (clubNumber.equals(""))
            Toast.makeText(this, "Please Enter Clubno.", Toast.LENGTH_SHORT).show();
        else if (mobileNumber.equals(""))
            Toast.makeText(this, "Please Enter Mobileno.", Toast.LENGTH_SHORT).show();
        else if (mobileNumber.length() != 10)
            Toast.makeText(this, "Please enter 10 digit Mobileno.", Toast.LENGTH_SHORT).show();
        else {
            formValid = true;
        }

        return formValid;
    }

    /**
     * A static entry that only delegates, so the caller needs the activity instance.
     */
    public static boolean isFormValid(GetPasswordActivity act) {
       return act.validateFields();
    }

    @Override
    public void onBackPressed() {
        Log.d("back stack count ", "" + getSupportFragmentManager().getBackStackEntryCount());
        // If fragments are on the back stack, one is popped and the exit logic is skipped.
        // Otherwise the first press shows a toast and sets the flag, and a second press within
        // 2000 ms reaches super.onBackPressed. After 2000 ms the posted Runnable clears the flag
        // and the next press only warns again.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }

            Toast.makeText(this, "Press back again to exit..", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * These three static methods chain the flow: contact lookup, then choice dialog, then password
     * request, each forwarding to the matching instance method.
     */
    public static void requestContactOtp(GetPasswordActivity act, String memberNo, String clubNo, String mobileNo) {
        act.sendOtpContact(memberNo, clubNo, mobileNo);
    }
    public static void showOtpChoice(GetPasswordActivity act, OtpContactResponse contactResponse, String member){
        act.showOtpDialog(contactResponse, member);
    }
    public static void requestPassword(GetPasswordActivity act, String memberNo, String otpMode, Dialog dialog){
        act.sendPasswordRequest(memberNo, otpMode, dialog);
    }

    /**
     * Shows a progress dialog that both callbacks dismiss before doing anything else. The API
     * takes the arguments as member, mobile, club, which differs from this method's order.
     */
    public final void sendOtpContact(String member, String club, String mobile){
        final Dialog dialog = Utils.dialogProgress(this);
        dialog.show();
        UserAPI api = WebServiceHelper.getRetrofit().create(UserAPI.class);
        Call<OtpContactResponse> call = api.otpContact(member, mobile, club);
        call.enqueue(new Callback<OtpContactResponse>() {
            @Override
            public void onResponse(Call<OtpContactResponse> call, Response<OtpContactResponse> response) {
                dialog.dismiss();
                // The choice dialog opens only when status is true and at least one of mobile or
                // email is non-empty. A null body, a false status, or both contacts empty all show
                // the same "No contact information found." error.
                if(response.body() != null && response.body().isStatus()){
                    if(response.body().getData().getMobile().equals("") && response.body().getData().getEmail().equals("")){
                        Utils.showDialog(GetPasswordActivity.this, "No contact information found.", "error");
                    } else{
                        showOtpChoice(GetPasswordActivity.this, response.body(), member);
                    }
                } else{
                    Utils.showDialog(GetPasswordActivity.this, "No contact information found.", "error");
                }
            }

            @Override
            public void onFailure(Call<OtpContactResponse> call, Throwable t) {
                dialog.dismiss();
                try {
                    // Exceptions from the error reporter itself are swallowed, so a failure there
                    // does not crash the callback.
                    Utils.retroError(GetPasswordActivity.this, t);
                } catch (Exception ignored) {

                }
            }
        });
    }
    /**
     * Builds a non-cancelable dialog with one radio button per contact. An empty mobile or email
     * hides its button. Because sendOtpContact rejects replies where both are empty, at least one
     * option is shown.
     */
    public final void showOtpDialog(OtpContactResponse response, String member) {
        final Dialog dialog = new Dialog(GetPasswordActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_select_otpway);
        RadioGroup otpGroup = (RadioGroup) dialog.findViewById(R.id.rg_otp);
        RadioButton rdMob = dialog.findViewById(R.id.rd_mobile);
        RadioButton rdEmail = dialog.findViewById(R.id.rd_email);
        CardView btnSelect = dialog.findViewById(R.id.btn_otp_select);
        if(!response.getData().getMobile().equals("")) {
            rdMob.setText(response.getData().getMobile());
        } else rdMob.setVisibility(View.GONE);
        if(!response.getData().getEmail().equals("")) {
            rdEmail.setText(response.getData().getEmail());
        } else rdEmail.setVisibility(View.GONE);

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email maps to mode "2" and mobile to mode "1". If no radio is checked, no case
                // matches, so the click does nothing and the dialog stays open.
                switch(otpGroup.getCheckedRadioButtonId()){
                    case R.id.rd_email:
                        requestPassword(GetPasswordActivity.this, member,"2", dialog);
                        break;
                    case R.id.rd_mobile:
                        requestPassword(GetPasswordActivity.this, member, "1", dialog);
                        break;
                }
            }
        });
        // A transparent window background lets the layout's own shape show. The window is then
        // centered at full width, with height fitting the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }
    /**
     * Dismisses the choice dialog before showing progress, so the two never overlap. Status is
     * compared with the string "true". A null body shows the ws_failure text; otherwise the
     * server's message is shown as success or error.
     */
    public final void sendPasswordRequest(String member, String mode, Dialog dialog){
        dialog.dismiss();
        final Dialog progressDialog = Utils.dialogProgress(GetPasswordActivity.this);
        progressDialog.show();
        UserAPI api = WebServiceHelper.getRetrofit().create(UserAPI.class);
        Call<ResponseModel> call = api.getPassword(member, mode);
        call.enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                progressDialog.dismiss();
                if(response.body() == null){
                    Utils.showDialog(GetPasswordActivity.this, getResources().getString(R.string.ws_failure), "error");
                } else if(response.body().getStatus().equals("true")){
                    Utils.showDialog(GetPasswordActivity.this, response.body().getMessage(), "success");
                } else {
                    Utils.showDialog(GetPasswordActivity.this, response.body().getMessage(), "error");
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                try{
                Utils.retroError(GetPasswordActivity.this, t);} catch (Exception ignored){

                }
            }
        });
    }
}
