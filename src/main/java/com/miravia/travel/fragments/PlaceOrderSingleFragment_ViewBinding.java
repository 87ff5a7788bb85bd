/*
 * Binds the single-shop order page: the product list and the bottom sheet layout are found by id
 * in the given view tree and assigned to PlaceOrderSingleFragment's fields; unbind nulls them
 * once.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Copies the views of the single-shop order page into the fragment's fields and clears them on unbind.
 */
public class PlaceOrderSingleFragment_ViewBinding implements Unbinder {
    /**
     * Null only after unbind.
     */
    private PlaceOrderSingleFragment target;

    @UiThread
    public PlaceOrderSingleFragment_ViewBinding(PlaceOrderSingleFragment target, View source) {
        // The caller passes the page's inflated root, since both ids are searched under it.
        this.target = target;

        target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
        // Throws naming bottomSheetLayout if the id is absent or the view is not a
        // BottomSheetLayout.
        target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceOrderSingleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat unbind fails.
        this.target = null;

        target.recyclerProduct = null;
        target.bottomSheetLayout = null;
    }
}
