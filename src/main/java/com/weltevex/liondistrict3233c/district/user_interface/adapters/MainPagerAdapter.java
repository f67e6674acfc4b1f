/*
 * Builds the two pages of a detail screen for one rcResponse DataItem. One page is F_Detail_Basic
 * and the other is F_Detail_Con, and both receive the same item under the argument key "data". The
 * constructor creates both fragments up front and keeps them in the list. getItem and getCount
 * read from that list, so the pager always has two pages.
 */
package com.weltevex.liondistrict3233c.district.user_interface.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weltevex.liondistrict3233c.district.retroresponse.rcResponse.DataItem;
import com.weltevex.liondistrict3233c.district.user_interface.BaseFragment;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_Detail_Basic;
import com.weltevex.liondistrict3233c.district.user_interface.fragments.F_Detail_Con;
import com.weltevex.liondistrict3233c.district.utills.AppConstants;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter implements AppConstants {

    public final static int POSITION_DASHBOARD = 0;

    public final static int POSITION_CHAT = 1;

    public final static int POSITION_FAVORITES = 2;

    public final static int POSITION_PROFILE = 3;

    /**
     * Page order is insertion order: index 0 is F_Detail_Basic and index 1 is F_Detail_Con.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();


    public MainPagerAdapter(FragmentManager supportFragmentManager, DataItem dataItem) {
        super(supportFragmentManager);

        {
            {
                Bundle args = new Bundle();
                // The item goes into the fragment arguments rather than a field, so the fragment
                // can read it back after the system recreates it.
                args.putSerializable("data", dataItem);
                Fragment fragment = new F_Detail_Basic();
                fragment.setArguments(args);

                // The cast requires every page fragment to extend BaseFragment.
                fragments.add((BaseFragment) fragment);
            }
            {
                Bundle args = new Bundle();
                args.putSerializable("data", dataItem);
                Fragment fragment = new F_Detail_Con();
                fragment.setArguments(args);
                fragments.add((BaseFragment) fragment);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public BaseFragment getFragment(int position) {
        // A position outside 0..1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
