/*
 * Hosts a two-tab pager, CURRENT and ASSIGN, that switches between a current-team list and a
 * member-assignment screen. onCreateView builds the pager through setupViewPager, links the
 * TabLayout to it, and swaps background drawables on each tab selection to mark the chosen tab.
 * TeamPagerAdapter keeps its pages and titles in two parallel lists that addFragment grows
 * together.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.Pres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CurrentTeamFragment extends Fragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public final void setupViewPager(ViewPager viewPager) {

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        TeamPagerAdapter adapter = new TeamPagerAdapter(getChildFragmentManager());
        // The order of adding sets the page index: CURRENT is 0 and ASSIGN is 1, which the tab
        // listener's switch relies on.
        adapter.addFragment(new CurrentTeamListFragment(), "CURRENT");
        adapter.addFragment(new AssignMemberFragment(), "ASSIGN");
        viewPager.setAdapter(adapter);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_currentteam, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        setupViewPager(viewPager);
        // Called after the adapter is set, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        // A limit of 2 keeps both pages alive while the other is shown, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        setHasOptionsMenu(true);

        // The TabLayout's first child is its tab strip, and its children are the tab views,
        // indexed like the pages. These lookups need the tabs to exist, so they come after
        // setupWithViewPager.
        final View tabOne = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
        final View tabTwo = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);

        // The starting backgrounds match page 0, which setCurrentItem selected above.
        tabOne.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
        tabTwo.setBackground(getResources().getDrawable(R.drawable.signinbg_white));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Case 1 uses the signup drawables, while case 0 and the starting state use the
                // signin ones.
                viewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        tabOne.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
                        tabTwo.setBackground(getResources().getDrawable(R.drawable.signinbg_white));
                        break;
                    case 1:
                        tabOne.setBackground(getResources().getDrawable(R.drawable.signupbg_white));
                        tabTwo.setBackground(getResources().getDrawable(R.drawable.signupbg_blue));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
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

    public class TeamPagerAdapter extends FragmentPagerAdapter {

        /**
         * Parallel lists: titles at index i names fragments at index i. addFragment is the only
         * method that adds to them, so both stay the same length.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TeamPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The page count follows the fragments list, so the pager shows exactly the pages
            // added through addFragment.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
