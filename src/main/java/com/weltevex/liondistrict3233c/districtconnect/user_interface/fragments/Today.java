/*
 * Shows birthdays and anniversaries as two pages of a ViewPager, switched by a two-tab header
 * built from LinearLayouts and TextViews. onViewCreated finds the views, builds the pager through
 * setupViewPager and makes each tab click restyle both tabs and move to its page. The page change
 * listener set in setupViewPager applies the same styling when a page is selected by swiping, so
 * header and page agree either way. callMethods asks both pages to reload their members, and each
 * resume hides the logout menu item and starts an InterNet step.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;

import java.util.ArrayList;
import java.util.List;

public class Today extends Fragment {

    public ViewPager viewPager;
    public TextView tabTitle1, tabTitle2;
    public LinearLayout tabLayout1, tabLayout2;
    /**
     * Set in setupViewPager; callMethods does nothing while either is null.
     */
    public F_Birthday birthdayFragment;
    public F_Anniversary anniversaryFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_today, container, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        }catch (Exception e)
        {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);

        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("Today", "onViewCreated: -------------------->");

        getArguments().getInt("from");

        viewPager = view.findViewById(R.id.viewpagerb);
        tabTitle1 = view.findViewById(R.id.text1);
        tabTitle2 = view.findViewById(R.id.text2);
        tabLayout1 = view.findViewById(R.id.tab1);
        tabLayout2 = view.findViewById(R.id.tab2);

        // The pager is set up before the click listeners, which call setCurrentItem on it.
        setupViewPager(viewPager);

        tabLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets the inside drawable with white text and the other tab the
                // white drawable with primary-colour text; the listener in setupViewPager applies
                // the same pair.
                tabLayout1.setBackgroundResource(R.drawable.app_card_drawable_inside);
                tabTitle1.setTextColor(getResources().getColor(R.color.colorWhite));
                tabLayout2.setBackgroundResource(R.drawable.app_card_drawable_white);
                tabTitle2.setTextColor(getResources().getColor(R.color.colorPrimary));

                viewPager.setCurrentItem(0);

            }
        });
        tabLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout1.setBackgroundResource(R.drawable.app_card_drawable_white);
                tabTitle1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabLayout2.setBackgroundResource(R.drawable.app_card_drawable_inside);
                tabTitle2.setTextColor(getResources().getColor(R.color.colorWhite));
                viewPager.setCurrentItem(1);

            }
        });
    }

    public void callMethods() {
        if (birthdayFragment != null && anniversaryFragment != null) {
            birthdayFragment.getMemberBirthday();
            anniversaryFragment.getMemberAnniversary();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("FRmainrequestCode", String.valueOf(requestCode));
        Log.d("FRmainresultCode", String.valueOf(resultCode));
        // For request 28 with RESULT_OK only a success line is logged; both codes are logged above
        // for every result.
        if (requestCode == 28) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d("onActivityResult", "SUCCESS");


            }
        }


    }

    public final void setupViewPager(final ViewPager viewPager) {
        // New page instances are made on each call and added in order, birthdays at 0 and
        // anniversaries at 1, the positions the tab clicks use.
        birthdayFragment = new F_Birthday();
        anniversaryFragment = new F_Anniversary();
        final TodayPagerAdapter adapter = new TodayPagerAdapter(getChildFragmentManager());
        adapter.addFragment(birthdayFragment, "Birthdays");
        adapter.addFragment(anniversaryFragment, "Anniversary");
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Positions other than 0 and 1 change nothing; with two pages none occur.
                if (i == 0) {
                    tabLayout1.setBackgroundResource(R.drawable.app_card_drawable_inside);
                    tabTitle1.setTextColor(getResources().getColor(R.color.colorWhite));
                    tabLayout2.setBackgroundResource(R.drawable.app_card_drawable_white);
                    tabTitle2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    adapter.getItem(0);
                } else if (i == 1) {
                    tabLayout1.setBackgroundResource(R.drawable.app_card_drawable_white);
                    tabTitle1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tabLayout2.setBackgroundResource(R.drawable.app_card_drawable_inside);
                    tabTitle2.setTextColor(getResources().getColor(R.color.colorWhite));
                    adapter.getItem(1);


                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Keeps pages and titles in parallel lists filled by addFragment, so one position indexes
     * both; getItem and getPageTitle throw past the last page.
     */
    public class TodayPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TodayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles.get(position);
        }
    }
}
