package com.weltevex.liondistrict3233c.club.user_interfaces;

import androidx.fragment.app.Fragment;

/**
 * Base of the club fragments. Nothing is shared among them yet, so it adds no members.
 */
public class BaseFragment extends Fragment {
}
