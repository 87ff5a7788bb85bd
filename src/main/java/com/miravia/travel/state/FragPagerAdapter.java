/*
 * Serves a ViewPager from a list of fragments that the caller supplies and can swap at any time.
 * Pages are indexed in the list's order.
 */
package com.miravia.travel.state;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages given through setFragmentList.
 */
public class FragPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so before setFragmentList the pager reports 0 pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public FragPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change the pages and
     * need another notifyDataSetChanged.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException; the pager asks only for
        // positions below getCount.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
