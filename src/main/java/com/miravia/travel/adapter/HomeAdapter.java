/*
 * As a FragmentPagerAdapter it keeps each page's fragment after first creation and only detaches
 * its view. getItem is therefore asked for a position only when no fragment exists for it yet.
 */
package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fixed tab pages; titles[i] names fragments[i].
 */
public class HomeAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public HomeAdapter(Context context, FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments. Otherwise the extra pages throw
        // IndexOutOfBoundsException here.
        return titles.get(position);
    }
}
