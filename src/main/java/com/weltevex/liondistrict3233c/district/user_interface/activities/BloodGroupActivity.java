/*
 * Shows eight blood-group buttons, and a tap opens a member fragment for that group inside the
 * bg_main container. onClicks maps each button id to a group code, and setArgu wraps the code in
 * the fragment's "group" argument. loadFragment then swaps the fragment in with a back-stack
 * entry. The view bindings made in onCreate are released in onDestroy.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.Fragment_BG_club_member;

public class BloodGroupActivity extends BaseAppCompatActivity {
    /**
     * Set by ButterKnife.bind in onCreate and used once in onDestroy.
     */
    public Unbinder unbinder;
    @BindView(R.id.bg_main)
    public RelativeLayout bg_main;
    public LinearLayout toolbarBack;

    /**
     * Points at the most recently opened fragment; each tap creates a new one.
     */
    public Fragment_BG_club_member memberFragment;

    public void loadFragment(String backStackStateName, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace removes whatever fragment is in the container before adding the new one, and
        // addToBackStack lets Back undo it. Every entry uses the same name.
        ft.replace(R.id.bg_main, fragment);
        ft.addToBackStack(backStackStateName);
        ft.commit();
    }

    @OnClick({R.id.img_bg_1, R.id.img_bg_2, R.id.img_bg_3, R.id.img_bg_4, R.id.img_bg_5, R.id.img_bg_6, R.id.img_bg_7, R.id.img_bg_8})
    public void onClicks(View view) {
        // Only the eight ids in the annotation are routed here, so the switch needs no default.
        switch (view.getId()) {
            case R.id.img_bg_1:
                setArgu("ab+");
                break;
            case R.id.img_bg_2:
                setArgu("ab-");
                break;
            case R.id.img_bg_3:
                setArgu("a+");
                break;
            case R.id.img_bg_4:
                setArgu("a-");
                break;
            case R.id.img_bg_5:
                setArgu("b+");
                break;
            case R.id.img_bg_6:
                setArgu("b-");
                break;
            case R.id.img_bg_7:
                setArgu("o+");
                break;
            case R.id.img_bg_8:
                setArgu("o-");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_blood_group);
        unbinder = ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.landing_box23));
        toolbarBack = (LinearLayout) getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (!isNetworkAvailable()) {
            // Without network only a toast appears, and the buttons stay active.
            toast(getString(R.string.no_internet));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void setArgu(String group) {
        memberFragment = new Fragment_BG_club_member();
        Bundle bundle = new Bundle();
        // The group code goes under the key "group"; for example, tapping img_bg_3 passes "a+".
        bundle.putString("group", group);
        memberFragment.setArguments(bundle);
        loadFragment("BloodGroupActivity", memberFragment);
    }
}
