package com.miravia.travel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The order tabs: the same fixed, titled pages as HomeAdapter.
 */
public class OrderViewPagerAdapter extends HomeAdapter {

    public OrderViewPagerAdapter(Context context, FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(context, fm, titles, fragments);
    }
}
