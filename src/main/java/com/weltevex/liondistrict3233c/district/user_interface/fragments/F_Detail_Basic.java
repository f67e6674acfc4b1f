/*
 * Shows one member's basic profile from a DataItem passed in the fragment arguments under the key
 * "data". onCreateView inflates the basic-detail layout and binds the view fields through
 * ButterKnife. onViewCreated then reads the arguments and, when they exist, calls showBasicInfo to
 * fill all eleven text views. onDestroyView releases the bindings, so the view fields can only be
 * used between onCreateView and onDestroyView.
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
import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.views.XTextView;

public class F_Detail_Basic extends BaseFragment {

    @BindView(R.id.textMemNo) public XTextView textMemNo;
    @BindView(R.id.textSince) public XTextView textSince;
    @BindView(R.id.textOccupation) public XTextView textOccupation;
    @BindView(R.id.textBirthDate) public XTextView textBirthDate;
    @BindView(R.id.textJoinLion) public XTextView textJoinLion;
    @BindView(R.id.textCardHome) public XTextView textCardHome;
    @BindView(R.id.textBloodGroup) public XTextView textBloodGroup;
    @BindView(R.id.textMarriageDate) public XTextView textMarriageDate;
    @BindView(R.id.textSpouseName) public XTextView textSpouseName;
    @BindView(R.id.textSpouseBdate) public XTextView textSpouseBdate;
    @BindView(R.id.textSpouseBlood) public XTextView textSpouseBlood;


    /**
     * Set in onViewCreated before showBasicInfo runs. showBasicInfo reads it with no null check of
     * its own.
     */
    public Bundle arguments;
    public DataItem data;

    /**
     * Comes from ButterKnife.bind in onCreateView. onDestroyView releases it, and releasing it a
     * second time throws IllegalStateException.
     */
    public Unbinder unbinder;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.district_f_detail_basic,container,false);
        // Binding has to come right after inflation, because the fields stay null until this call
        // and onViewCreated writes to them.
        unbinder = ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the hierarchy is torn down, so this fragment no longer
        // holds the old views.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        arguments = getArguments();
        // Without arguments nothing is written, and the views keep the text the layout gives them.
        if (arguments != null) {
            showBasicInfo();
        }
    }

    /**
     * Precondition: arguments holds a DataItem under "data". A missing entry yields null, and the
     * first getter call then throws NullPointerException. Every field except one is copied
     * straight from the item. Only textJoinLion goes through mActivity.receiveDateDDMMYYYY.
     * textSince shows the same join date as the raw value.
     */
    public final void showBasicInfo() {
        data = (DataItem) arguments.getSerializable("data");
        textMemNo.setText(data.getMemNo());
        textBirthDate.setText(data.getMemDob());
        textBloodGroup.setText(data.getMemBloodgroup());
        textOccupation.setText(data.getMemOccupation());
        textSince.setText(data.getMemJoindate());
        textMarriageDate.setText(data.getMemAnniversary());
        textSpouseName.setText(data.getMemSpouseName());
        textSpouseBdate.setText(data.getMemSpouseDob());
        textSpouseBlood.setText(data.getMemSpouseBloodgroup());
        textCardHome.setText(data.getClubName());
        textJoinLion.setText(mActivity.receiveDateDDMMYYYY(data.getMemJoindate()));
    }
}
