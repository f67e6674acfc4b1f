/*
 * Shows two circular lists, all and own, as pages of a ViewPager under a TabLayout, and keeps
 * references to both page fragments so they can be told to reload. onCreateView builds the pager
 * through setupViewPager, links the tabs to it and paints the two tab views by hand, switching
 * their backgrounds whenever a tab is selected. callMethods, reached from onActivityResult on
 * request 23 with RESULT_OK, calls getCircular on both lists. Each resume hides the logout menu
 * item, empties a preferences file and starts an InterNet step.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.AllCircluarListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DGCircularMainFragment extends Fragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Set by setupViewPager to the instances the pager actually shows, which may be restored ones;
     * callMethods does nothing while either is null.
     */
    public MyCircluarListFragment myCircularFragment;
    public AllCircluarListFragment allCircularFragment;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dgcircular_main, null);

        setHasOptionsMenu(true);

        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);

        // The adapter must be in place before setupWithViewPager, which creates one tab per page
        // title, so the tab views read below exist.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // With a limit of 2 and only two pages, both pages stay attached while the other is shown,
        // so both lists are live when callMethods reaches them.
        viewPager.setOffscreenPageLimit(2);


        //Set First (0) default position
        viewPager.setCurrentItem(0);
        // The TabLayout's first child holds the tab views, one per page; indexes 0 and 1 assume
        // exactly the two pages added in setupViewPager.
        ViewGroup vgTab = (ViewGroup) tabLayout.getChildAt(0);
        final View firstTab = vgTab.getChildAt(0);
        final View secondTab = vgTab.getChildAt(1);
        // Starting backgrounds match page 0, which setCurrentItem selected just above.
        firstTab.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
        secondTab.setBackground(getResources().getDrawable(R.drawable.signinbg_white));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Position 0 uses the signin drawables and position 1 the signup ones; any other
                // position leaves the backgrounds unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        firstTab.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
                        secondTab.setBackground(getResources().getDrawable(R.drawable.signinbg_white));
                        break;

                    case 1:
                        firstTab.setBackground(getResources().getDrawable(R.drawable.signupbg_white));
                        secondTab.setBackground(getResources().getDrawable(R.drawable.signupbg_blue));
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

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem returns null when the host menu has no logout item; the resulting exception
            // is swallowed so the menu is shown as is.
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
        // Every key in this preferences file is removed, and commit writes synchronously, before
        // the InterNet step starts.
        SharedPreferences preferences = getActivity().getSharedPreferences("FCM_CIRCULER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }

    public void callMethods() {
        if (myCircularFragment != null && allCircularFragment != null) {
            allCircularFragment.getCircular();
            myCircularFragment.getCircular();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 23 returning RESULT_OK reloads the lists; other codes and cancellations are
        // ignored.
        if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK) {
                callMethods();

            }
        }


    }

    public final void setupViewPager(ViewPager viewPager) {
        myCircularFragment = new MyCircluarListFragment();
        allCircularFragment = new AllCircluarListFragment();
        // After a recreation the child manager already holds the earlier pages, and
        // FragmentPagerAdapter shows those instead of calling getItem, so the fields are pointed
        // at them; otherwise callMethods would reload fragments that are never displayed.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored instanceof MyCircluarListFragment) {
                myCircularFragment = (MyCircluarListFragment) restored;
            } else if (restored instanceof AllCircluarListFragment) {
                allCircularFragment = (AllCircluarListFragment) restored;
            }
        }

        CircularPagerAdapter adapter = new CircularPagerAdapter(getChildFragmentManager());
        // Insertion order sets the page order: All Circular at 0 and My Circular at 1, matching
        // the tab colouring in onCreateView.
        adapter.addFragment(allCircularFragment, "All Circular");
        adapter.addFragment(myCircularFragment, "My Circular");
        viewPager.setAdapter(adapter);
    }

    /**
     * Pages are kept in two parallel lists; addFragment appends one entry to each so a position
     * indexes both, and a position past the last added page throws from get.
     */
    public class CircularPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public CircularPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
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
