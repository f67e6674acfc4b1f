/*
 * Lets the user pick a month from twelve buttons, hands it back to the caller as the "code" extra
 * with result code 502, then closes. A month is returned only while write-storage permission is
 * held. The permission is requested when the screen opens and again on any tap made without it.
 * pendingSave and selectedMonth carry the tap across that request, so onPermissionsGranted can
 * finish with the chosen month. All requests use code 121, and their results reach the callbacks
 * below through EasyPermissions.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WpAnniversary extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {


    LinearLayout backButton;

    /**
     * Set only by a tap. It stops a grant from the request made in onCreate from closing the
     * screen before any month is chosen.
     */
    boolean pendingSave = false;

    /**
     * Month of the latest tap, from 1 to 12. onPermissionsGranted reads it when the grant arrives
     * after the tap.
     */
    int selectedMonth = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_wp_anniversary);
        ButterKnife.bind(this);
        //seting up tool bar
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.anniversary_card_title));
        backButton = getToolbar().findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(listener -> finish());
        if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_storage_camera_rationale), 121, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * The caller reads the month from "code". For example, tapping b10 with permission held
     * returns result 502 with code 10.
     */
    private void returnResult(int month){
        Intent intent = new Intent();
        intent.putExtra("code",month);
        setResult(502, intent);
        finish();

    }

    /**
     * Returns at once when permission is held; otherwise the result waits for
     * onPermissionsGranted.
     */
    private void returnIfPermitted(int month){
        if(hasStoragePermission()){
            returnResult(month);
        }else{
            EasyPermissions.requestPermissions(WpAnniversary.this, getString(R.string.permission_storage_camera_rationale), 121, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * This forwarding is what makes EasyPermissions call onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        toast("permission must be required ! ");
    }

    /**
     * Ignores grants that arrive before any tap.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if(pendingSave){
            returnResult(selectedMonth);
        }
    }

    /**
     * A denial only shows a toast; the screen stays open and a later tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        toast("permission must be required ! ");
    }

    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @OnClick({R.id.b1, R.id.b10, R.id.b11, R.id.b12, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9})
    public void onViewClicked(View view) {


        // Set before the switch, so that if returnIfPermitted has to ask for permission, the later
        // grant still returns this month.
        pendingSave = true;

        switch (view.getId()) {
            case R.id.b1:
                selectedMonth = 1;
                returnIfPermitted(1);
                break;
            case R.id.b10:
                selectedMonth = 10;
                returnIfPermitted(10);
                break;
            case R.id.b11:
                selectedMonth = 11;
                returnIfPermitted(11);
                break;
            case R.id.b12:
                selectedMonth = 12;
                returnIfPermitted(12);
                break;
            case R.id.b2:
                selectedMonth = 2;
                returnIfPermitted(2);
                break;
            case R.id.b3:
                selectedMonth = 3;
                returnIfPermitted(3);
                break;
            case R.id.b4:
                selectedMonth = 4;
                returnIfPermitted(4);
                break;
            case R.id.b5:
                selectedMonth = 5;
                returnIfPermitted(5);
                break;
            case R.id.b6:
                selectedMonth = 6;
                returnIfPermitted(6);
                break;
            case R.id.b7:
                selectedMonth = 7;
                returnIfPermitted(7);
                break;
            case R.id.b8:
                selectedMonth = 8;
                returnIfPermitted(8);
                break;
            case R.id.b9:
                selectedMonth = 9;
                returnIfPermitted(9);
                break;
        }
    }
}
