/*
 * Shows a fixed layout with no behaviour of its own, and hides the logout menu item when its
 * options menu is prepared.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;

public class ClubReportingFragment extends Fragment {

    public ClubReportingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_club_reporting, container, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null if the logout item is absent, so the call is wrapped to keep that
        // from crashing.
        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception ex) {

        }
        super.onPrepareOptionsMenu(menu);
    }

}
