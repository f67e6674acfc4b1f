/*
 * Gives fragments shared helpers that forward to the host activity: alerts, network checks,
 * progress display, keyboard hiding and toasts. The host reference is captured in onCreate, so
 * these helpers rely on onCreate having run and on the host being a BaseAppCompatActivity.
 */
package com.weltevex.liondistrict3233c.district.user_interface;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.utills.AppConstants;
import com.weltevex.liondistrict3233c.district.utills.Helper;
import com.weltevex.liondistrict3233c.district.utills.UiHelper;

public class BaseFragment extends Fragment implements AppConstants {

    public static String TAG = BaseFragment.class.getSimpleName();
    public BaseAppCompatActivity mActivity;

    public void error_alert(String message) {
        mActivity.error_alert(message);
    }

    public boolean isNetworkAvailable() {
        return Helper.isNetworkAvailable(mActivity);
    }

    public boolean isNetworkAvailableWithoutDialog() {
        return Helper.isNetworkAvailableWithoutDialog(mActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other kind of
        // activity.
        mActivity = (BaseAppCompatActivity) getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        UiHelper.hideKeyboard(mActivity);
    }

    public void startProgress(boolean isCancelable) {
        UiHelper.startProgress(mActivity, isCancelable);
    }

    public void stopProgress() {
        UiHelper.stopProgress(mActivity);
    }

    public void success_alert(String message) {
        mActivity.success_alert(message);
    }

    public Toast toast(String message) {
        // A message equal to the no-internet string is not passed to UiHelper. A new Toast with no
        // text is returned instead, so callers still get a non-null value.
        if (!message.equals(getString(R.string.no_internet))) {
            return UiHelper.toast(message);
        } else {
            return new Toast(mActivity);
        }
    }


}
