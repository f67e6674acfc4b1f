/*
 * Shows three pages (birthdays, anniversaries and the DG schedule) in a ViewPager, with three
 * custom tab views (tab1..tab3, labelled by text1..text3) acting as the tab strip. Both directions
 * are kept in sync. Swiping fires onPageSelected, which restyles the tabs, and tapping a tab
 * restyles them and calls setCurrentItem. onCreate must inflate the layout and run
 * ButterKnife.bind before setupTabs, because the page listener and the click handler use the bound
 * tab fields. Page index i always belongs to tab i+1, so the order of the addFragment calls and
 * the tab layout must agree.
 */
package com.weltevex.liondistrict3233c.district.user_interface.activities;

import android.os.Bundle;
import android.view.MenuItem;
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
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_Anniversary;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_Birthday;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_DGSchedule;
import com.weltevex.liondistrict3233c.district.views.XTextView;

import java.util.ArrayList;
import java.util.List;

public class Today  extends BaseAppCompatActivity {


    /**
     * Not bound by ButterKnife; onCreate looks it up in the toolbar once setUpToolbar has run.
     */
    LinearLayout backButton;

    /**
     * Pager hosting the three fragments; setupTabs configures it once the binding has filled this
     * field.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;




    /**
     * Serves a fixed set of fragments built up front. fragments and titles are parallel lists, so
     * index p selects both a page and its title.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends to both lists together so they stay the same length. Call order decides the page
         * index: the first call becomes page 0.
         */
        void addFragment(Fragment f, String t) {
            fragments.add(f);
            titles.add(t);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the instance added earlier instead of creating a new one. An index outside
         * 0..getCount()-1 throws from List.get.
         */
        @Override
        public Fragment getItem(int p) {
            return fragments.get(p);
        }

        @Override
        public CharSequence getPageTitle(int p) {
            return titles.get(p);
        }
    }

    /**
     * Each tab container is paired with the label of the same number. The selected pair uses the
     * inside drawable with white text; the others use the white drawable with text_color.
     */
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tab3)
    LinearLayout tab3;
    @BindView(R.id.text1)
    XTextView text1;
    @BindView(R.id.text2)
    XTextView text2;
    @BindView(R.id.text3)
    XTextView text3;



    /**
     * Pages are 0 Birthdays, 1 Anniversary and 2 DG Schedule, matching tab1, tab2 and tab3. The
     * listener keeps the tab highlight on the visible page.
     */
    private void setupTabs(ViewPager p) {
        TabPagerAdapter a = new TabPagerAdapter(getSupportFragmentManager());
        a.addFragment(new F_Birthday(), "Birthdays");
        a.addFragment(new F_Anniversary(), "Anniversary");
        a.addFragment(new F_DGSchedule(), "DG Schedule");



        p.setAdapter(a);
        p.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Receives the new page index when a swipe or setCurrentItem changes the page. For
            // example, swiping from Birthdays to Anniversary passes 1, which highlights tab2 and
            // dims tab1 and tab3. Indices other than 0-2 leave the styling untouched.
            @Override
            public void onPageSelected(int arg0) {

                if (arg0 == 0) {
                    tab1.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    text1.setTextColor(getResources().getColor(R.color.white));
                    tab2.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text2.setTextColor(getResources().getColor(R.color.text_color));
                    tab3.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text3.setTextColor(getResources().getColor(R.color.text_color));
                } else if (arg0 == 1) {
                    tab1.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text1.setTextColor(getResources().getColor(R.color.text_color));
                    tab2.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    text2.setTextColor(getResources().getColor(R.color.white));
                    tab3.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text3.setTextColor(getResources().getColor(R.color.text_color));
                } else if (arg0 == 2) {
                    tab1.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text1.setTextColor(getResources().getColor(R.color.text_color));
                    tab2.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                    text2.setTextColor(getResources().getColor(R.color.text_color));
                    tab3.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                    text3.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });
    }




    /**
     * The layout must be set before bind so the views exist. setupTabs comes last because it needs
     * viewpager and the tab fields filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.district_activity_today);
        ButterKnife.bind(this);
        setUpToolbar();
        updateToolbar(getResources().getString(R.string.today_title));
        backButton = getToolbar().findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(listener -> finish());
        setupTabs(viewpager);
    }

    /**
     * The toolbar home arrow acts like the back button; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shared click handler for the three tabs. It styles the tapped tab as selected right away,
     * then moves the pager. When the page actually changes, onPageSelected applies the same
     * styling again, so both branches must stay identical.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tab1:

                tab1.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                text1.setTextColor(getResources().getColor(R.color.white));
                tab2.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text2.setTextColor(getResources().getColor(R.color.text_color));
                tab3.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text3.setTextColor(getResources().getColor(R.color.text_color));


                viewpager.setCurrentItem(0);



                break;
            case R.id.tab2:

                tab1.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text1.setTextColor(getResources().getColor(R.color.text_color));
                tab2.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                text2.setTextColor(getResources().getColor(R.color.white));
                tab3.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text3.setTextColor(getResources().getColor(R.color.text_color));


                viewpager.setCurrentItem(1);


                break;
            case R.id.tab3:

                tab1.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text1.setTextColor(getResources().getColor(R.color.text_color));
                tab2.setBackgroundResource(R.drawable.district_app_card_drawable_white);
                text2.setTextColor(getResources().getColor(R.color.text_color));
                tab3.setBackgroundResource(R.drawable.district_app_card_drawable_inside);
                text3.setTextColor(getResources().getColor(R.color.white));


                viewpager.setCurrentItem(2);


                break;




        }
    }
}
