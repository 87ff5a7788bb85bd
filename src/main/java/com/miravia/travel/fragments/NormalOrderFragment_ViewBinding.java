package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the tab strip and the pager. If either view is missing from the layout, binding fails and
 * names the field. unbind works once, and a second call throws.
 */
public class NormalOrderFragment_ViewBinding implements Unbinder {
    private NormalOrderFragment target;

    @UiThread
    public NormalOrderFragment_ViewBinding(NormalOrderFragment target, View source) {
        this.target = target;

        target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NormalOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabType = null;
        target.viewPager = null;
    }
}
