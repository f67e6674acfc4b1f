/*
 * Changes a password: the change button validates the three fields, hides the keyboard and sends
 * the old and new passwords to UserAPI.changePassword through the token-carrying Retrofit client.
 * The server's message is then shown in a success or error dialog. validateInputs copies the field
 * text into the oldPassword, newPassword and confirmPassword fields, and sendChangePassword sends
 * those copies, so validation must run first. Six icons, two per field, switch each field between
 * masked and plain text.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.UserAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.ResponseModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePassword extends Fragment implements View.OnClickListener {

    public EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
    public LinearLayout changeButton;
    /**
     * Each field has a pair of icons; tapping one hides it and shows its partner.
     */
    public ImageView newPasswordToggle, newPasswordToggleOff, oldPasswordToggle, confirmPasswordToggle, confirmPasswordToggleOff, oldPasswordToggleOff;
    /**
     * Filled by validateInputs from the EditTexts. sendChangePassword reads oldPassword and
     * newPassword, while confirmPassword serves only the match check.
     */
    public String oldPassword = "", newPassword = "", confirmPassword = "";


    /**
     * Sends the values stored by the last validateInputs call, not the current field text; before
     * any validation both are empty strings.
     */
    public final void sendChangePassword() {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        WebServiceHelper.getRetrofitWithToken().create(UserAPI.class)
                .changePassword(oldPassword, newPassword).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                dialog.dismiss();
                // Retrofit leaves body null for unsuccessful HTTP replies, which get the generic
                // ws_failure text. Otherwise the server's message is shown, labelled success only
                // when status is "true".
                if (response.body() == null) {
                    Utils.showDialog(getActivity(), getString(R.string.ws_failure), "error");
                } else if (response.body().getStatus().equals("true")) {
                    Utils.showDialog(getActivity(), response.body().getMessage(), "success");
                } else {
                    Utils.showDialog(getActivity(), response.body().getMessage(), "error");
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                dialog.dismiss();
                // Any exception raised while reporting the failure is swallowed after the dialog
                // closes.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast and returning
     * false. For example, old "abc12" fails on length (5 < 6). Old "abcdef", new "secret1" and
     * confirm "secret2" pass four checks and fail on the match. Only a lower bound of six
     * characters is checked, for the old and new passwords.
     */
    public final boolean validateInputs() {
        oldPassword = oldPasswordEdit.getText().toString();
        newPassword = newPasswordEdit.getText().toString();
        confirmPassword = confirmPasswordEdit.getText().toString();

        int passwordLength = newPassword.length();
        // compareTo returns 0 only for identical strings, so this is an exact, case-sensitive
        // comparison.
        int passwordMatch = confirmPassword.compareTo(newPassword);
        boolean status = false;

        // Emptiness is tested before length, so an empty entry gets the "Please Enter" message
        // instead of the length message.
        if (oldPassword.equals("")) {
            Toast.makeText(getActivity(), "Please Enter Old Password", Toast.LENGTH_SHORT).show();
        } else if (oldPassword.length() < 6) {
            Toast.makeText(getActivity(), "Old Password length must between 6 to 15", Toast.LENGTH_SHORT).show();
        } else if (newPassword.equals("")) {
            Toast.makeText(getActivity(), "Please Enter New Password", Toast.LENGTH_SHORT).show();
        } else if (passwordLength < 6) {
            Toast.makeText(getActivity(), "Password length must between 6 to 15", Toast.LENGTH_SHORT).show();
        } else if (passwordMatch != 0) {
            Toast.makeText(getActivity(), "Password not match", Toast.LENGTH_SHORT).show();
        } else {
            status = true;
        }

        return status;
    }

    /**
     * Each switch reacts only to its own field's two icon ids, so a click changes at most one
     * field.
     */
    @Override
    public void onClick(View v) {

        if (!oldPasswordEdit.equals("")) {

            switch (v.getId()) {

                case R.id.imgoldpasswordtoggle:
                    oldPasswordToggle.setVisibility(View.GONE);
                    oldPasswordToggleOff.setVisibility(View.VISIBLE);
                    // TYPE_CLASS_TEXT alone drops the password variation, so the characters are
                    // displayed as typed.
                    oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;

                case R.id.imgoldpasswordtoggleoff:
                    oldPasswordToggleOff.setVisibility(View.GONE);
                    oldPasswordToggle.setVisibility(View.VISIBLE);
                    // Adding TYPE_TEXT_VARIATION_PASSWORD to the text class masks the characters
                    // again.
                    oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
            }
        }


        if (!newPasswordEdit.equals("")) {
            switch (v.getId()) {

                case R.id.imgnewpasswordtoggle:
                    newPasswordToggle.setVisibility(View.GONE);
                    newPasswordToggleOff.setVisibility(View.VISIBLE);
                    newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;

                case R.id.imgnewpasswordtoggleoff:
                    newPasswordToggleOff.setVisibility(View.GONE);
                    newPasswordToggle.setVisibility(View.VISIBLE);
                    newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
            }
        }

        if (!confirmPasswordEdit.equals("")) {
            switch (v.getId()) {

                case R.id.imgconfirmpasswordtoggle:
                    confirmPasswordToggle.setVisibility(View.GONE);
                    confirmPasswordToggleOff.setVisibility(View.VISIBLE);
                    confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;

                case R.id.imgconfirmpasswordtoggleoff:
                    confirmPasswordToggleOff.setVisibility(View.GONE);
                    confirmPasswordToggle.setVisibility(View.VISIBLE);
                    confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_changepassword, null);
        // Together with the call in onResume this makes onPrepareOptionsMenu run, which hides the
        // logout item.
        setHasOptionsMenu(true);

        oldPasswordEdit = view.findViewById(R.id.edtOldPassword);
        newPasswordEdit = view.findViewById(R.id.edtNewPassword);
        confirmPasswordEdit = view.findViewById(R.id.edtConfPass);

        changeButton = view.findViewById(R.id.btnChangePass);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every check passes; a failing check has already shown its
                // toast.
                if (validateInputs()) {
                    // getCurrentFocus is null when no view has focus, and getWindowToken would
                    // then throw, so the keyboard is hidden only when something is focused.
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                    sendChangePassword();
                }

            }
        });

        newPasswordToggle = view.findViewById(R.id.imgnewpasswordtoggle);
        confirmPasswordToggle = view.findViewById(R.id.imgconfirmpasswordtoggle);
        oldPasswordToggle = view.findViewById(R.id.imgoldpasswordtoggle);
        newPasswordToggleOff = view.findViewById(R.id.imgnewpasswordtoggleoff);
        confirmPasswordToggleOff = view.findViewById(R.id.imgconfirmpasswordtoggleoff);
        oldPasswordToggleOff = view.findViewById(R.id.imgoldpasswordtoggleoff);

        // All six icons share this fragment's onClick, which dispatches on the view id.
        newPasswordToggle.setOnClickListener(this);
        newPasswordToggleOff.setOnClickListener(this);
        confirmPasswordToggle.setOnClickListener(this);
        confirmPasswordToggleOff.setOnClickListener(this);
        oldPasswordToggle.setOnClickListener(this);
        oldPasswordToggleOff.setOnClickListener(this);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // A menu without action_logout makes findItem return null; the exception is swallowed
            // and preparation continues.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        // Runs on every return to the foreground, not only the first display.
        new InterNet().startStep1(getActivity());
    }

    /**
     * Shows a message the user cannot dismiss by tapping outside or pressing back, since
     * setCancelable(false) is set on both the builder and the created dialog. OK is the only way
     * out, and it triggers the host activity's back handling.
     */
    public void showDialog(Activity activity, String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        String positiveText = activity.getString(android.R.string.ok);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().onBackPressed();
            }
        });
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
