/*
 * Shows a three-page swipeable screen whose pages are an English, a Hindi and a Gujarati fragment,
 * with three bound button views above a ViewPager acting as page selectors. onCreate binds the
 * views, sets up the toolbar, then builds the pager through setupViewPager. The pager's
 * page-change listener and onViewClicked both restyle the buttons, so swiping and tapping keep a
 * single highlight in step with the current page. Page indexes 0, 1 and 2 map to the ENG, HIN and
 * GUJ buttons in that order, and both the listener and the click handler depend on the order set
 * in setupViewPager.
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
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_EnglishFragment;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_GujaratiFragment;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_HindiFragment;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import java.util.ArrayList;
import java.util.List;

public class FlagSalutation extends BaseAppCompatActivity {
    @BindView(R.id.textENG)
    public XTextView textENG;
    @BindView(R.id.btnENG)
    public LinearLayout btnENG;
    @BindView(R.id.textHIN)
    public XTextView textHIN;
    @BindView(R.id.btnHIN)
    public LinearLayout btnHIN;
    @BindView(R.id.textGUJ)
    public XTextView textGUJ;
    @BindView(R.id.btnGUJ)
    public LinearLayout btnGUJ;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Not bound by annotation: it lives inside the toolbar view from getToolbar, so onCreate looks
     * it up by hand once the toolbar exists.
     */
    public LinearLayout toolbarBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default entry animation with a fade; calling it during onCreate makes it
        // apply to this Activity's opening transition.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_flag_salutation);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout just set.
        ButterKnife.bind(this);

        // setUpToolbar has to run before getToolbar is used a few lines below to find the back
        // view.
        setUpToolbar();
        getIntent().getStringExtra("type");
        updateToolbar(getResources().getString(R.string.landing_box16));
        toolbarBack = getToolbar().findViewById(R.id.toolbar_back);
        // The back arrow finishes this Activity, returning to whichever screen started it.
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setupViewPager(viewpager);
    }

    /**
     * Adds the fragments in the order English, Hindi, Gujarati, which fixes their pager positions
     * at 0, 1 and 2. The titles given here are stored in the adapter, but getPageTitle does not
     * return them.
     */
    public final void setupViewPager(ViewPager viewPager) {
        SalutationPagerAdapter adapter = new SalutationPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new F_EnglishFragment(), "Flag Salutation");//EN
        adapter.addFragment(new F_HindiFragment(), "Pledge");//HN
        adapter.addFragment(new F_GujaratiFragment(), "Resources");//GU
        viewPager.setAdapter(adapter);
        // Only onPageSelected acts here. It fires after a swipe settles on a new page, or after
        // setCurrentItem moves to a different page. It then gives the selected button the inside
        // drawable with white text, and the other two the white drawable with text_color text.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                Log.d("tag", "pos :; " + position);
                // Example: swiping from the English page to the next one yields position 1, which
                // highlights btnHIN and resets btnENG and btnGUJ. Positions outside 0 to 2 change
                // nothing.
                if (position == 0) {
                    btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textENG.setTextColor(getResources().getColor(R.color.white));
                    btnHIN.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textHIN.setTextColor(getResources().getColor(R.color.text_color));
                    btnGUJ.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textGUJ.setTextColor(getResources().getColor(R.color.text_color));
                } else if (position == 1) {
                    btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textENG.setTextColor(getResources().getColor(R.color.text_color));
                    btnHIN.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textHIN.setTextColor(getResources().getColor(R.color.white));
                    btnGUJ.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textGUJ.setTextColor(getResources().getColor(R.color.text_color));
                } else if (position == 2) {
                    btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textENG.setTextColor(getResources().getColor(R.color.text_color));
                    btnHIN.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    textHIN.setTextColor(getResources().getColor(R.color.text_color));
                    btnGUJ.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    textGUJ.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * One handler serves all three buttons, told apart by view id. Each branch restyles the
     * buttons before moving the pager, so the highlight is correct even when the pager is already
     * on that page and onPageSelected is not called again. btnGUJ goes to page 2 and btnHIN to
     * page 1, even though their cases appear in the other order.
     */
    @OnClick({R.id.btnENG, R.id.btnGUJ, R.id.btnHIN})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnENG:
                btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textENG.setTextColor(getResources().getColor(R.color.white));
                btnHIN.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textHIN.setTextColor(getResources().getColor(R.color.text_color));
                btnGUJ.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textGUJ.setTextColor(getResources().getColor(R.color.text_color));

                viewpager.setCurrentItem(0);
                break;
            case R.id.btnGUJ:
                btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textENG.setTextColor(getResources().getColor(R.color.text_color));
                btnHIN.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textHIN.setTextColor(getResources().getColor(R.color.text_color));
                btnGUJ.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textGUJ.setTextColor(getResources().getColor(R.color.white));

                viewpager.setCurrentItem(2);

                break;
            case R.id.btnHIN:
                btnENG.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textENG.setTextColor(getResources().getColor(R.color.text_color));
                btnHIN.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                textHIN.setTextColor(getResources().getColor(R.color.white));
                btnGUJ.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                textGUJ.setTextColor(getResources().getColor(R.color.text_color));

                viewpager.setCurrentItem(1);

                break;
        }
    }

    /**
     * Holds the page fragments and titles in two parallel lists filled by addFragment, so index i
     * in one matches index i in the other. getItem and getCount read only the fragment list.
     */
    public class SalutationPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> fragmentTitles = new ArrayList<>();

        public SalutationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.fragmentTitles.add(title);
        }

        /**
         * The index comes from the pager and stays between 0 and getCount minus one; an index
         * outside that range would throw from the list.
         */
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        public int getCount() {
            return this.fragments.size();
        }

        /**
         * Every page gets an empty title, whatever was passed to addFragment.
         */
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
