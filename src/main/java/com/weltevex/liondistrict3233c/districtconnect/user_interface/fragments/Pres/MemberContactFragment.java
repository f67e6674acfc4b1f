/*
 * Edits a member's contact details as one page of the AddEditMemberActivity pager. Both directions
 * go through the host's shared memberInfoModel. In edit mode the seven inputs are filled from it
 * when the view is built, and the Next button writes all seven back to it. That write happens only
 * if the email passes validation, after which the host pager moves to index 2. The fragment must
 * stay attached to an AddEditMemberActivity throughout.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.activities.Pres.AddEditMemberActivity;
import com.google.android.material.snackbar.Snackbar;

@SuppressLint("ValidFragment")
public class MemberContactFragment extends Fragment {
    /**
     * Each input pairs with one MemberInfoModel field in both fillFields and saveContactInfo, so
     * adding a field means updating both methods.
     */
    private EditText edtMemEmail, edtMemhomePhone, edtMemMobile, edtMemWorkPhone, edtMemWebsite, edtMemOccup, edtMemOccuAddress;
    TextView nextButton;
    /**
     * Only the one-argument constructor sets this; with the no-argument constructor it stays false
     * and the inputs start empty.
     */
    boolean isEdit = false;
    public MemberContactFragment(boolean isEdit) {
        this.isEdit = isEdit;
    }
    public MemberContactFragment() {

    }
    /**
     * These hold the text read by the last saveContactInfo call. They start empty, and they reach
     * the model only when that call's email check passes.
     */
    String emailText = "", homePhoneText = "", mobileText = "", workPhoneText = "", websiteText = "", occupationText = "", occupationAddressText = "";
    /**
     * The cast fails for any host other than AddEditMemberActivity, so every caller of this method
     * needs that host.
     */
    AddEditMemberActivity getAddEditActivity() {
        return ((AddEditMemberActivity) getActivity());
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_contact, null);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        edtMemEmail = view.findViewById(R.id.edtMemEmail);
        edtMemhomePhone = view.findViewById(R.id.edtMemhomePhone);
        edtMemMobile = view.findViewById(R.id.edtMemMobile);
        edtMemWorkPhone = view.findViewById(R.id.edtMemWorkPhone);
        edtMemWebsite = view.findViewById(R.id.edtMemWebsite);
        edtMemOccup = view.findViewById(R.id.edtMemOccup);
        edtMemOccuAddress = view.findViewById(R.id.edtMemOccuAddress);
        nextButton = view.findViewById(R.id.btnNext);
        bindNextButton();
        // Filling runs after every findViewById above because fillFields writes into those inputs;
        // it also needs the host's memberInfoModel to be set already.
        if (isEdit) fillFields();
    }

    private void fillFields() {
        MemberInfoModel memberInfoModel = getAddEditActivity().memberInfoModel;
        edtMemEmail.setText(memberInfoModel.getMem_email());
        edtMemhomePhone.setText(memberInfoModel.getMem_homephone());
        edtMemMobile.setText(memberInfoModel.getMem_mobile());
        edtMemWorkPhone.setText(memberInfoModel.getMem_workphone());
        edtMemWebsite.setText(memberInfoModel.getMem_website());
        edtMemOccup.setText(memberInfoModel.getMem_occupation());
        edtMemOccuAddress.setText(memberInfoModel.getMem_oaddress());
    }

    private void bindNextButton() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean success = saveContactInfo(v);
                if (success){
                    // Only a valid save moves the pager; an invalid email keeps the user on this
                    // page with the Snackbar from saveContactInfo.
                    getAddEditActivity().viewPager.setCurrentItem(2);
                }
            }
        });
    }

    /**
     * Email is the one required field: it must be non-empty and pass Utils.isValidEmail, while the
     * other six may hold anything, including empty text. The update is all-or-nothing. For
     * example, with email "" and a mobile number typed, the Snackbar shows, false is returned and
     * the model keeps all its old values.
     */
    private boolean saveContactInfo(View v) {
        boolean isValid = false;
        emailText = edtMemEmail.getText().toString();
        homePhoneText = edtMemhomePhone.getText().toString();
        mobileText = edtMemMobile.getText().toString();
        workPhoneText = edtMemWorkPhone.getText().toString();
        websiteText = edtMemWebsite.getText().toString();
        occupationText = edtMemOccup.getText().toString();
        occupationAddressText = edtMemOccuAddress.getText().toString();

        // The empty check runs first and short-circuits, so isValidEmail only ever sees non-empty
        // text.
        if(!emailText.equals("") && Utils.isValidEmail(emailText)) {
            isValid = true;
            MemberInfoModel infoModel = getAddEditActivity().memberInfoModel;
            infoModel.setMem_email(emailText);
            infoModel.setMem_homephone(homePhoneText);
            infoModel.setMem_mobile(mobileText);
            infoModel.setMem_workphone(workPhoneText);
            infoModel.setMem_website(websiteText);
            infoModel.setMem_occupation(occupationText);
            infoModel.setMem_oaddress(occupationAddressText);
        }
        else {
            Snackbar.make(v, "Please Enter Valid Email", Snackbar.LENGTH_LONG).show();
        }
        return isValid;
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // If the current menu has no logout item, findItem returns null and the resulting
            // exception is caught, so the super call still runs.
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e){
        }
        super.onPrepareOptionsMenu(menu);
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume rather than once, so the options menu is requested again each
        // time this page comes back.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }
}
