/*
 * Lets the user change a password. onCreate inflates the form and the toolbar. A tap on submit
 * runs a network check and then validateInput, and only if both pass does requestPasswordChange
 * send the old and the confirmed new password through WebServiceHelper. validateInput copies the
 * three text fields into the String fields, so the values sent are the ones read at the moment of
 * the tap. The server reply ends in a dialog: either a success message whose OK button closes the
 * screen, or an error dialog that leaves the form open.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.regResponse.RegResponse;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePass extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_back)
    public LinearLayout toolbarBack;

    /**
     * Found inside the view returned by getToolbar, so it can only be set after setUpToolbar has
     * run.
     */
    public LinearLayout toolbarBackButton;
    @BindView(R.id.edt_old_pass)
    public EditText edtOldPass;
    @BindView(R.id.edt_new_pass)
    public EditText edtNewPass;
    @BindView(R.id.edt_c_pass)
    public EditText edtCPass;
    @BindView(R.id.btnSubmit)
    public LinearLayout btnSubmit;

    /**
     * Refilled by validateInput on every submit; they start empty, so they are never null.
     */
    public String oldPassword = "", newPassword = "", confirmPassword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_change_pass);
        ButterKnife.bind(this);

        setUpToolbar();
        updateToolbar(getResources().getString(R.string.change_pass_title));

        toolbarBackButton = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        if (!isNetworkAvailable()) {
            toast(getString(R.string.no_internet));
            return;
        }
        // confirmPassword is sent as the new password; after validation it equals newPassword
        // exactly, so the request is the same either way.
        if (validateInput()) {
            // WS can be called
            requestPasswordChange(oldPassword, confirmPassword);
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: empty old password, empty
     * new password, new password shorter than 6 characters, then confirmation mismatch. For
     * example, old "abc" with new "12345" stops at the length rule even if the confirmation also
     * differs. Spaces count as characters, so six spaces pass the length check.
     */
    public final boolean validateInput() {
        oldPassword = edtOldPass.getText().toString();
        newPassword = edtNewPass.getText().toString();
        confirmPassword = edtCPass.getText().toString();

        int newPasswordLength = newPassword.length();
        // compareTo returns 0 only for identical strings, so this is an exact, case-sensitive
        // match: "Abc123" against "abc123" counts as a mismatch.
        int confirmComparison = confirmPassword.compareTo(newPassword);

        boolean returnValue = false;
        if (oldPassword.equals("")) {
            Toast.makeText(ChangePass.this, getResources().getString(R.string.error_old_password_empty), Toast.LENGTH_SHORT).show();
        } else if (newPassword.equals("")) {
            Toast.makeText(ChangePass.this, getResources().getString(R.string.error_new_password_empty), Toast.LENGTH_SHORT).show();
        } else if (newPasswordLength < 6) {
            Toast.makeText(ChangePass.this, getResources().getString(R.string.error_password_length), Toast.LENGTH_SHORT).show();
        } else if(confirmComparison != 0 ){
            Toast.makeText(ChangePass.this, getResources().getString(R.string.error_password_not_match), Toast.LENGTH_SHORT).show();
        } else {
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Shows progress and sends the request asynchronously; Retrofit on Android delivers callbacks
     * on the main thread, so the handlers can touch dialogs and views directly.
     */
    public final void requestPasswordChange(String oldPwd, String newPwd) {
        startProgress(false);

        Call<RegResponse> call = WebServiceHelper.changePassword(oldPwd, newPwd);

        call.enqueue(new Callback<RegResponse>() {
            @Override
            public void onResponse(Call<RegResponse> call, Response<RegResponse> response) {
                stopProgress();
                // A 2xx reply can still report failure through its body status; only a true status
                // leads to the dialog that closes the screen.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        showDialog(ChangePass.this, response.body().getMessage());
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
                // Network or parsing failures show the raw exception text in a toast.
                toast(t.toString());
            }
        });
    }


    /**
     * Cancelling is turned off on both the builder and the dialog, so back presses and outside
     * taps do nothing and OK is the only way out. finish here closes this ChangePass screen,
     * whatever activity is passed in for the context.
     */
    public void showDialog(final Activity activity, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);

        String positiveText = activity.getString(android.R.string.ok);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
