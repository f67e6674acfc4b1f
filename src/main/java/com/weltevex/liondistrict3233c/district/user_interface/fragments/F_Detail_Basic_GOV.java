/*
 * Shows basic profile fields from a Data record passed under "data" in the fragment arguments,
 * using the same layout and view ids as F_Detail_Basic. The lifecycle path is the same:
 * onCreateView inflates and binds, onViewCreated calls showBasicInfo when arguments exist, and
 * onDestroyView releases the bindings. Dates here go through mActivity helpers. The birth,
 * anniversary and spouse birth dates are only written when they are non-null and non-empty.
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

public class F_Detail_Basic_GOV extends BaseFragment {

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


    public Bundle arguments;
    /**
     * Filled by showBasicInfo from the arguments. It stays null if the fragment was given no
     * arguments.
     */
    public Data data;

    public Unbinder unbinder;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.district_f_detail_basic,container,false);
        // Fills every @BindView field from rootView, and onViewCreated needs them filled.
        unbinder = ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views. The Unbinder throws if it is released
        // twice.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        arguments = getArguments();
        // Nothing is shown without arguments, and each view keeps its layout default.
        if (arguments != null) {
            showBasicInfo();
        }
    }

    public final void showBasicInfo() {
        // Precondition: the "data" entry is a Data instance. A missing entry leaves data null, and
        // textMemNo's getter call then throws NullPointerException.
        data = (Data) arguments.getSerializable("data");
        textMemNo.setText(data.getMemNo());
        // The null test runs before equals, so a missing birth date is skipped instead of
        // throwing. For null or "", setText is never called and the view keeps its earlier text.
        if (!(data.getMemDob() == null) && !data.getMemDob().equals("")) {
            textBirthDate.setText(mActivity.getDate(data.getMemDob()));
        }
        textBloodGroup.setText(data.getMemBloodgroup());
        textOccupation.setText(data.getMemOccupation());
        // textSince and textJoinLion both get the join date through receiveDateDDMMYYYY. Unlike
        // the three optional dates, the join date is passed on with no null or empty check.
        textSince.setText(mActivity.receiveDateDDMMYYYY(data.getMemJoindate()));
        textJoinLion.setText(mActivity.receiveDateDDMMYYYY(data.getMemJoindate()));
        textSpouseName.setText(data.getMemSpouseName());
        // Same guard as the birth date, applied to the anniversary shown in textMarriageDate.
        if (!(data.getMemAnniversary() == null) && !data.getMemAnniversary().equals("")) {
            textMarriageDate.setText(mActivity.getDate(data.getMemAnniversary()));
        }
        // Same guard, so an absent spouse birth date leaves textSpouseBdate unchanged.
        if (!(data.getMemSpouseDob() == null) && !data.getMemSpouseDob().equals("")) {
            textSpouseBdate.setText(mActivity.getDate(data.getMemSpouseDob()));
        }
        textSpouseBlood.setText(data.getMemSpouseBloodgroup());
        textCardHome.setText(data.getClubName());
    }
}
