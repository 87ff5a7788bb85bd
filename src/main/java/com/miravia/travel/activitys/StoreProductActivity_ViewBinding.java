/*
 * Binds the store product list: back arrow, title, swipe-refresh container and product list are
 * looked up by id and stored in StoreProductActivity's fields. The list is checked only as a plain
 * RecyclerView. unbind clears the four fields and may be called once per binding.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

/**
 * Copies the views of the store product list into the activity's fields and clears them on unbind.
 */
public class StoreProductActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor, cleared by unbind; null marks a binding that was already released.
     */
    private StoreProductActivity target;

    @UiThread
    public StoreProductActivity_ViewBinding(StoreProductActivity target) {
        // Searches the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreProductActivity_ViewBinding(StoreProductActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is missing or the view is not of the
        // requested class.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        target.refreshProduct = Utils.findRequiredViewAsType(source, R.id.refresh_product, "field 'refreshProduct'", SwipeRefreshLayout.class);
        target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreProductActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.textTitle = null;
        target.refreshProduct = null;
        // Once cleared, the activity's view fields are null and must not be used.
        target.recyclerProduct = null;
    }
}
