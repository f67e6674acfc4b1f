/*
 * Inflates a fixed email conversation layout. Each time it resumes, it turns on the options menu,
 * so the logout item gets hidden, and runs InterNet.startStep1.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weltevex.liondistrict3233c.R;
import com.weltevex.liondistrict3233c.districtconnect.Utilities.InterNet;

public class EmailConvoFragment extends Fragment {
    public EmailConvoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_convo, container, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            menu.findItem(R.id.action_logout).setVisible(false);
        } catch (Exception ignored) {
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume so onPrepareOptionsMenu runs again and the logout item stays hidden
        // every time the fragment comes back.
        setHasOptionsMenu(true);
        InterNet interNet = new InterNet();
        interNet.startStep1(getActivity());
    }


}
