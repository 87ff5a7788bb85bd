/*
 * Binds MainActivity's tab strip and pager from a view tree into its fields; unbind nulls both and
 * may be called only once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.CustomViewPager;

/**
 * Copies the views of the tab host into the activity's fields and clears them on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Looks in the window's decor view, so call it after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws if tab_menu or viewpager is absent or of another type, naming the field in the
        // error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat call throw instead of clearing twice.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
