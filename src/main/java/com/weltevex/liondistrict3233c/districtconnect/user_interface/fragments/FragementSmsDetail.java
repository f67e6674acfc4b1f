/*
 * Builds a two-page ViewPager for one SMS, binds it to a TabLayout, and recolours the two tab
 * views to mark the selected one. onViewCreated reads the arguments before setupPages, because
 * each page receives smsId and message when it is constructed. setupWithViewPager must run before
 * the tab views are looked up, since it creates those tabs from the page titles. TabPagerAdapter
 * keeps pages and titles in two lists aligned by index. Each resume turns the options menu on and
 * runs InterNet's startStep1, and onPrepareOptionsMenu hides the logout item.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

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
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One sent SMS in two tabs: "Message" shows the text and "Members" lists its recipients. The SMS
 * id and text come in the "SMSNo" and "SMSMessage" arguments set by SmsConvoAdapter.
 */
public class FragementSmsDetail extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String smsId;
    public String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dgnews_letter_main_fregment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments both fields stay null, and both pages are built with nulls.
        if (getArguments() != null) {
            smsId = getArguments().getString("SMSNo");
            message = getArguments().getString("SMSMessage");
        }

        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        setupPages(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps both page fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        // The tab views are the children of the TabLayout's first child, in page order.
        final View firstTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
        final View secondTab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
        // The listener is added only after page 0 is selected, so the starting backgrounds are set
        // by hand to match tab 0.
        firstTab.setBackground(getResources().getDrawable(R.drawable.signinbg_blue));
        secondTab.setBackground(getResources().getDrawable(R.drawable.signinbg_white));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the page of the tapped tab.
                viewPager.setCurrentItem(tab.getPosition());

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
    }

    /**
     * Mode 1 shows the message text without a call; mode 2 loads the recipients for smsId.
     */
    public final void setupPages(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addPage(new SMSDetail_ViewPages(1, smsId, message), "Message");
        adapter.addPage(new SMSDetail_ViewPages(2, smsId, message), "Members");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // findItem gives null when the menu has no logout item; the resulting exception is
            // ignored.
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception e) {

        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needed for onPrepareOptionsMenu above to be called for this fragment.
        setHasOptionsMenu(true);
        new InterNet().startStep1(getActivity());
    }

    /**
     * addPage must run before the adapter is given to the pager. The count is read from the
     * fragments list, and each title is taken from the same index.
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
            // Returns the instance added in addPage; FragmentPagerAdapter asks for it only when no
            // fragment for this position exists yet.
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
}
