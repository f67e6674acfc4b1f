/*
 * Hosts two newsletter lists, all newsletters and the user's own, as tabs over a ViewPager, and
 * colours the tab views itself to mark the selected one. setupPages builds the pager adapter from
 * fragments reused from the child fragment manager when present, so the fields point at the
 * fragments actually shown. A result with request code 23 and RESULT_OK refreshes both lists
 * through callMethods. Each resume clears the FCM_CIRCULER preferences and calls
 * InterNet.startStep1.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;
import com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments.DG.NewsLetterListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DGNewsLetterMainFregment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Assigned in setupPages; callMethods relies on these naming the attached instances.
     */
    public NewsLetterListFragment myNewsLetterFragment;
    public AllNewsLetterListFragment allNewsLetterFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dgnews_letter_main_fregment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        setupPages(viewPager);
        // setupWithViewPager builds one tab per page from the adapter's titles, so the tab views
        // read below exist only after this call.
        tabLayout.setupWithViewPager(viewPager);
        // Keeps both pages alive, so switching tabs does not rebuild either list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        // Child 0 of the TabLayout is the strip that holds the tab views. Its children 0 and 1 are
        // the two tabs created from the adapter.
        View firstTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
        View secondTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);

        // The starting backgrounds match page 0, the current item set above.
        firstTab.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
        secondTab.setBackground(getResources().getDrawable(R.drawable.signinbg_white));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 change backgrounds, matching the two pages the adapter
                // holds.
                viewPager.setCurrentItem(tab.getPosition());

                switch (tab.getPosition()) {
                    case 0:

                        firstTab.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
                        secondTab.setBackground(getResources().getDrawable(R.drawable.signinbg_white));

                        break;
                    case 1:

                        // Selecting tab 1 switches both tabs to a different drawable pair from the
                        // one used for tab 0. Selecting tab 0 again restores the starting pair.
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
    }

    /**
     * After recreation, FragmentPagerAdapter finds its earlier fragments by tag in the child
     * manager and skips getItem, so freshly created instances would never be shown. The loop swaps
     * in the restored ones, so the fields and callMethods act on the visible lists.
     */
    public final void setupPages(ViewPager viewPager) {
        allNewsLetterFragment = new AllNewsLetterListFragment();
        myNewsLetterFragment = new NewsLetterListFragment();
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored instanceof AllNewsLetterListFragment) {
                allNewsLetterFragment = (AllNewsLetterListFragment) restored;
            } else if (restored instanceof NewsLetterListFragment) {
                myNewsLetterFragment = (NewsLetterListFragment) restored;
            }
        }

        // The order of addPage fixes positions: 0 is all newsletters and 1 is the user's own,
        // which the tab background switch assumes.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addPage(allNewsLetterFragment, "All NewsLetter");
        adapter.addPage(myNewsLetterFragment, "My NewsLetter");

        viewPager.setAdapter(adapter);
    }

    /**
     * Skips the refresh until setupPages has assigned both fragments.
     */
    public void callMethods() {
        if (myNewsLetterFragment != null && allNewsLetterFragment != null) {
            myNewsLetterFragment.getNewsLetters();
            allNewsLetterFragment.getNewsLetters();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 23 with RESULT_OK reloads both lists; any other result is ignored.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            callMethods();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        // Removes every key in the FCM_CIRCULER preferences on each resume; commit writes them out
        // synchronously before the next step.
        SharedPreferences pref = getActivity().getSharedPreferences("FCM_CIRCULER", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        new InterNet().startStep1(getActivity());
    }

    /**
     * A pager adapter over two parallel lists, where index i in fragments pairs with index i in
     * titles. Pages must be added through addPage to keep the lists aligned, and before the
     * adapter is set on the pager.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem yields null if the menu lacks the logout item, and the catch prevents the
            // crash.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception ex) {

        }
        super.onPrepareOptionsMenu(menu);
    }
}
