/*
 * Serves the given fragments by position to a pager that shows no tab titles. Each page is created
 * once and kept by the fragment manager.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fixed pages without titles.
 */
public class SinglePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public SinglePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so a null list throws here.
        return fragments.size();
    }
}
