package com.xc.student.base;

import android.support.v4.app.Fragment;

/**
 * Common type of the app's fragments.
 */
public class BaseFragment extends Fragment {
}
