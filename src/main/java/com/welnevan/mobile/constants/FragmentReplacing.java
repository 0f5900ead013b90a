package com.welnevan.mobile.constants;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welnevan.mobile.R;

/**
 * Shows a fragment in the host's content frame (R.id.frameLayout), replacing the fragment shown
 * there. Nothing is added to the back stack: the hosts (MainHomeActivity, MapTypeActivity) handle
 * back themselves.
 */
public class FragmentReplacing {

	public static void attachFragment(FragmentManager fragmentManager, Fragment fragment) {
		fragmentManager.beginTransaction()
				.replace(R.id.frameLayout, fragment)
				.commitAllowingStateLoss();
	}
}
