/*
 * Binds the merchant list page: the load-more list, its swipe-refresh container and the content
 * layout are found by id in the given view tree and stored in BusinessListFragment's fields;
 * unbind clears them and may be called once.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.LoadMoreRecyclerView;

/**
 * Copies the views of the merchant list page into the fragment's fields and clears them on unbind.
 */
public class BusinessListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor, cleared by unbind.
     */
    private BusinessListFragment target;

    @UiThread
    public BusinessListFragment_ViewBinding(BusinessListFragment target, View source) {
        // source must be the fragment's inflated root, where all three ids are searched.
        this.target = target;

        // Throws naming the field if the id is missing or the view is not a LoadMoreRecyclerView.
        target.recyclerBusiness = Utils.findRequiredViewAsType(source, R.id.recycler_business, "field 'recyclerBusiness'", LoadMoreRecyclerView.class);
        target.swipeBusiness = Utils.findRequiredViewAsType(source, R.id.swipe_business, "field 'swipeBusiness'", SwipeRefreshLayout.class);
        target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relativeContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessListFragment target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerBusiness = null;
        target.swipeBusiness = null;
        target.relativeContent = null;
    }
}
