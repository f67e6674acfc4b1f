/*
 * Lets the user pick a month from twelve buttons and hands its number, 1 to 12, back to the
 * calling activity as a result, but only once storage read and write permission is held. onCreate
 * shows the grid, wires the toolbar back button, and asks for the permissions up front if they are
 * missing. A tap records the month and sets pendingSave, then either returns at once or asks for
 * permission again. EasyPermissions later reports the answer through onPermissionsGranted, which
 * finishes with the saved month if pendingSave is set and both permissions are now held.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WpBirthday extends BaseAppCompatActivity implements
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    public LinearLayout backButton;

    /**
     * Both permissions must be granted together; hasStoragePermission checks the whole array.
     */
    public static final String[] PERMISSIONS = new String[]
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * False until the first tap, so a grant from the request made in onCreate doesn't close the
     * screen.
     */
    public boolean pendingSave = false;
    /**
     * The last month tapped, 1 to 12; onPermissionsGranted reuses it after the permission dialog
     * returns.
     */
    public int selectedMonth = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_wp_gallary);
        // Must follow setContentView, since the generated binding looks up the b1 to b12 buttons
        // in the window.
        ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.birthday_card_title));
        backButton = getToolbar().findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WpBirthday.this.finish();
            }
        });

        Log.d("tag", "has permissionn :; " + hasStoragePermission());

        // Request code 121 is shared with returnIfPermitted, and the callbacks below ignore the
        // code, so both requests are handled alike.
        if (!hasStoragePermission()) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permission_storage_camera_rationale), 121,
                    PERMISSIONS);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d("tag", "has permissionn :; " + pendingSave);
        // EasyPermissions may report a partial grant here, so both permissions are checked again
        // before returning. Example: tap b3 with no permission, then grant both, and the result
        // carries month 3.
        if (pendingSave && hasStoragePermission()) {
            returnResult(selectedMonth);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        toast("permission must be required ! ");
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        toast("permission must be required ! ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * All twelve ids go to one handler, and selectedMonth is the id's number, e.g. b7 gives 7. An
     * unknown id sets pendingSave but does nothing else.
     */
    @OnClick({R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9, R.id.b10, R.id.b11, R.id.b12})
    public void onViewClicked(View view) {
        pendingSave = true;

        switch (view.getId()) {
            case R.id.b1:
                selectedMonth = 1;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b2:
                selectedMonth = 2;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b3:
                selectedMonth = 3;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b4:
                selectedMonth = 4;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b5:
                selectedMonth = 5;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b6:
                selectedMonth = 6;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b7:
                selectedMonth = 7;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b8:
                selectedMonth = 8;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b9:
                selectedMonth = 9;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b10:
                selectedMonth = 10;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b11:
                selectedMonth = 11;
                returnIfPermitted(selectedMonth);
                break;
            case R.id.b12:
                selectedMonth = 12;
                returnIfPermitted(selectedMonth);
                break;
            default:
                break;
        }
    }

    public final void returnIfPermitted(int selectedMonth) {
        if (hasStoragePermission()) {
            returnResult(selectedMonth);
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permission_storage_camera_rationale), 121,
                    PERMISSIONS);
        }
    }

    /**
     * Puts the month under extra key "code" and sets result code 502, which the caller has to
     * check for; finish then delivers the result.
     */
    public final void returnResult(int month) {
        Intent data = new Intent();
        data.putExtra("code", month);
        setResult(502, data);
        finish();
    }

    public final boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, PERMISSIONS);
    }
}
