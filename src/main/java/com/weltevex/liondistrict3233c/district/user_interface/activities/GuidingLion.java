/*
 * Shows two pages in a ViewPager, a Fragment_GuidingLion page and an F_GujaratiFragment page, with
 * two toggle buttons above them. A button click styles the pair and moves the pager. Swiping fires
 * onPageSelected, which applies the same styling, so the highlighted button follows the visible
 * page either way. Page indices 0 and 1 follow the order of the addFragment calls in
 * setupViewPager.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.district.user_interface.BaseAppCompatActivity;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_GujaratiFragment;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.Fragment_GuidingLion;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import java.util.ArrayList;
import java.util.List;

public class GuidingLion extends BaseAppCompatActivity {

    @BindView(R.id.textENG)
    XTextView textENG;
    @BindView(R.id.btnENG)
    LinearLayout btnENG;
    @BindView(R.id.textHIN)
    XTextView textResources;
    @BindView(R.id.btnHIN)
    LinearLayout btnResources;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    LinearLayout toolbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_guiding_lion);
        ButterKnife.bind(this);
        setUpToolbar();
        String type = getIntent().getStringExtra("type");

        updateToolbar(getResources().getString(R.string.landing_box24));
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupViewPager(viewpager);

    }
    /**
     * btnENG selects page 0 and btnHIN selects page 1. The chosen button gets the inside
     * background and white text, and the other gets the white background and text_color. When
     * setCurrentItem changes the page, it also fires onPageSelected, which reapplies the same
     * styles.
     */
    @OnClick({R.id.btnENG, R.id.btnHIN})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnENG:
                btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textENG.setTextColor(getResources().getColor(R.color.white));

                btnResources.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textResources.setTextColor(getResources().getColor(R.color.text_color));

                viewpager.setCurrentItem(0);
                break;
            case R.id.btnHIN:
                btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textENG.setTextColor(getResources().getColor(R.color.text_color));

                btnResources.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textResources.setTextColor(getResources().getColor(R.color.white));

                viewpager.setCurrentItem(1);
                break;
        }
    }

    private void setupViewPager (ViewPager viewPager){
        LionPagerAdapter adapter = new LionPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Fragment_GuidingLion(),"Guiding Lion");
        // This fragment becomes page 1, the page that btnHIN and the listener's i==1 branch refer
        // to.
        adapter.addFragment(new F_GujaratiFragment("2"),"Resources");
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.d("tag","pos :; "+i);
                // Only positions 0 and 1 exist, matching the two fragments added above. The
                // styling must mirror onViewClicked, or the buttons would look different depending
                // on whether the user tapped or swiped.
                if(i==0){
                    btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textENG.setTextColor(getResources().getColor(R.color.white));

                    btnResources.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textResources.setTextColor(getResources().getColor(R.color.text_color));
                }else if(i==1){
                    btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textENG.setTextColor(getResources().getColor(R.color.text_color));

                    btnResources.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textResources.setTextColor(getResources().getColor(R.color.white));
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Keeps fragments and titles in parallel lists in insertion order; getItem(position) returns
     * the fragment added at that index, and getCount is the number added.
     */
    public class LionPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        public LionPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Every page title is the empty string, whatever title was passed to addFragment.
            return "";
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
