/*
 * Binds the merchants tab: the tag tabs, their pager, the product list, the sort radio group, the
 * two boom menu buttons and the rolling banner are found by id in the given view tree and assigned
 * to BusinessFragment's fields. Only the constructor with an explicit view exists, so the caller
 * passes the inflated root. unbind nulls all seven fields and may run only once.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.jude.rollviewpager.RollPagerView;
import com.nightonke.boommenu.BoomMenuButton;

/**
 * Copies the views of the merchants tab into the fragment's fields and clears them on unbind.
 */
public class BusinessFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private BusinessFragment target;

    @UiThread
    public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // name identifies the field in the error.
        target.tabLayoutTag = Utils.findRequiredViewAsType(source, R.id.tab_layout_tag, "field 'tabLayoutTag'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
        target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
        // bmb1 and bmb2 are two separate BoomMenuButton views with their own ids.
        target.bmb1 = Utils.findRequiredViewAsType(source, R.id.bmb1, "field 'bmb1'", BoomMenuButton.class);
        target.bmb2 = Utils.findRequiredViewAsType(source, R.id.bmb2, "field 'bmb2'", BoomMenuButton.class);
        target.rollPagerView = Utils.findRequiredViewAsType(source, R.id.roll_pager, "field 'rollPagerView'", RollPagerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes a repeat call throw at the check above.
        this.target = null;

        target.tabLayoutTag = null;
        target.viewPager = null;
        target.recyclerProduct = null;
        target.groupSort = null;
        target.bmb1 = null;
        target.bmb2 = null;
        // After this, the fragment's view fields are null until a new binding is made.
        target.rollPagerView = null;
    }
}
