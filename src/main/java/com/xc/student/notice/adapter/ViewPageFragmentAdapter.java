/*
 * Adapts a list of fragments to a ViewPager: position n shows fragments.get(n) and the page count
 * is the size of the list.
 */
package com.xc.student.notice.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.xc.student.base.BaseFragment;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in the order of the list.
 */
public class ViewPageFragmentAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public ViewPageFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The list is kept by reference, so later changes to it change what getItem and getCount
        // report.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
