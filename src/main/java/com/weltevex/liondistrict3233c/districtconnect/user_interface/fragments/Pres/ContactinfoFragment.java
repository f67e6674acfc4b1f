/*
 * Shows one member's address, mobile and work phones, email and website as read-only text, fetched
 * by member id. onCreateView binds the text views and, if the id is non-empty, getSingleMembers
 * requests the member and writes the reply into those views. onResume re-enables the options menu
 * so that onPrepareOptionsMenu can hide logout, and it runs the InterNet step on each resume.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.Utils;
import com.weltevex.liondistrict3233c.districtconnect.interfaces.MemberAPI;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberInfoModel;
import com.weltevex.liondistrict3233c.districtconnect.model.MemberSingleModel;
import com.weltevex.liondistrict3233c.districtconnect.retrofitmain.WebServiceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactinfoFragment extends Fragment {

    public TextView addressView;
    public TextView mobileView;
    public TextView workPhoneView;
    public TextView emailView;
    public TextView websiteView;
    public ViewPager viewPager;
    /**
     * Null after system recreation; a null or empty id skips the request. Only the one-argument constructor sets it.
     */
    public String memberId;
    /**
     * The last successfully loaded member, set only when the reply status is "true".
     */
    public MemberInfoModel member;

    public ContactinfoFragment() {
    }

    /**
     * The progress dialog is dismissed in both callbacks. The text views must be bound before the
     * reply arrives, which holds because onCreateView binds them before calling this.
     */
    public void getSingleMembers(final String memberId) {
        final Dialog dialog = Utils.dialogProgress(getActivity());
        dialog.show();
        MemberAPI api = WebServiceHelper.getRetrofitWithToken().create(MemberAPI.class);

        api.getSingleMember(memberId).enqueue(new Callback<MemberSingleModel>() {
            @Override
            public void onResponse(Call<MemberSingleModel> call, Response<MemberSingleModel> response) {
                dialog.dismiss();
                // A null body gives a null status. Calling "true".equals on it avoids a
                // NullPointerException, so any reply that is not "true" leaves the views as
                // inflated.
                String status = response.body() != null ? response.body().getStatus() : null;
                if("true".equals(status)) {
                    member = response.body().data;
                    addressView.setText(member.getMem_address());
                    mobileView.setText(member.getMem_mobile());
                    workPhoneView.setText(member.getMem_workphone());
                    emailView.setText(member.getMem_email());
                    websiteView.setText(member.getMem_website());
                }
            }

            @Override
            public void onFailure(Call<MemberSingleModel> call, Throwable t) {
                dialog.dismiss();
                // An exception thrown while reporting the failure is swallowed, so the callback
                // never crashes.
                try {
                    Utils.retroError(getActivity(), t);
                } catch (Exception ex) {
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contactinfo, null);

        addressView = (TextView) view.findViewById(R.id.tvHomeAddress);
        mobileView = (TextView) view.findViewById(R.id.tvMobileno);
        workPhoneView = (TextView) view.findViewById(R.id.tvWorkPhone);
        emailView = (TextView) view.findViewById(R.id.tvEmail);
        websiteView = (TextView) view.findViewById(R.id.tvWebsite);

        if (memberId != null && !memberId.equals("")) {

            getSingleMembers(memberId);
        }

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem returns null when the menu has no logout item; the try-catch absorbs that
            // case.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e){}
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        setHasOptionsMenu(true);

        InterNet internet = new InterNet();
        internet.startStep1(getActivity());
    }

    /**
     * Stores the id that onCreateView reads later; the request itself starts only when the view is
     * created.
     */
    @SuppressLint("ValidFragment")
    public ContactinfoFragment(String memberId) {
        this.memberId = memberId;
    }
}
