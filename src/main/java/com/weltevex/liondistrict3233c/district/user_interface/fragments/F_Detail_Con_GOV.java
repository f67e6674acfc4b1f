/*
 * Shows the five contact fields of a Data record passed under "data" in the fragment arguments,
 * using the same contact layout and ids as F_Detail_Con. onCreateView inflates and binds,
 * onViewCreated calls showContactInfo only when arguments exist, and onDestroyView releases the
 * bindings.
 */
package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retroresponse.dgResponse.Data;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class F_Detail_Con_GOV extends BaseFragment {

    @BindView(R.id.textHomeAdd) public XTextView textHomeAdd;
    @BindView(R.id.textMoNo) public XTextView textMoNo;
    @BindView(R.id.textHomeNo) public XTextView textHomeNo;
    @BindView(R.id.textEmail) public XTextView textEmail;
    @BindView(R.id.textWebsite) public XTextView textWebsite;


    public Bundle arguments;
    /**
     * Read from the arguments in showContactInfo. It stays null without arguments.
     */
    public Data data;

    public Unbinder unbinder;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.district_f_detail_contact,container,false);
        // Must run before onViewCreated, because showContactInfo writes to the bound fields.
        unbinder = ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields so this fragment stops holding the destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        arguments = getArguments();
        // Nothing is written when arguments are missing.
        if (arguments != null) {
            showContactInfo();
        }
    }

    /**
     * Precondition: the "data" entry is a Data instance. If it is missing, the cast yields null
     * and the first getter throws NullPointerException. The values go to setText unchanged.
     */
    public final void showContactInfo() {
        data = (Data) arguments.getSerializable("data");
        textHomeAdd.setText(data.getMemAddress());
        textEmail.setText(data.getMemEmail());
        textHomeNo.setText(data.getMemHomephone());
        textMoNo.setText(data.getMemMobile());
        textWebsite.setText(data.getMemWebsite());
    }
}
