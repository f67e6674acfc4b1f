package com.weltevex.liondistrict3233c.district.user_interface.fragments;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.retrofitmain.WebServiceHelper;
import com.weltevex.liondistrict3233c.district.retroresponse.bdayAniResponse.BdayAniResponse;
import com.weltevex.liondistrict3233c.district.user_interface.adapters.HorizontalAdapterToday;

import retrofit2.Call;

/**
 * Second tab of Today: the member cards of those whose wedding anniversary is today. With none,
 * the anniversary card picture and the no-anniversary text show instead.
 */
public class F_Anniversary extends F_Birthday {

    @Override
    public void showDay() {
        img.setImageResource(R.drawable.ic_anniversary_card);
        textNoData.setText(getString(R.string.anniversary_not_found));
        adapter = new HorizontalAdapterToday(getActivity(), "Anniversary", mActivity, mActivity);
    }

    @Override
    public Call<BdayAniResponse> membersOfTheDay() {
        return WebServiceHelper.getMemberAnniversary();
    }
}
