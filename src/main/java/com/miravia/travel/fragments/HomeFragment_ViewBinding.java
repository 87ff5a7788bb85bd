/*
 * Connects HomeFragment's view fields to the views in its layout. The constructor looks up each id
 * in the source view and stores the typed result in the matching field of the target fragment.
 * unbind then sets every field back to null and drops the target, so a single instance can be
 * unbound only once.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.example.library.banner.BannerLayout;

/**
 * @ClassName HomeFragment_ViewBinding
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind, which is how a second unbind is detected.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the error message when a required view is missing or has
        // the wrong type.
        target.textScan = Utils.findRequiredViewAsType(source, R.id.text_scan, "field 'textScan'", AppCompatTextView.class);
        target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", AppCompatTextView.class);
        target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", AppCompatEditText.class);
        target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", AppCompatImageView.class);
        target.recyclerNav = Utils.findRequiredViewAsType(source, R.id.recycler_nav, "field 'recyclerNav'", RecyclerView.class);
        target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
        target.recyclerViewpoint = Utils.findRequiredViewAsType(source, R.id.recycler_viewpoint, "field 'recyclerViewpoint'", RecyclerView.class);
        target.textMoreViewpoint = Utils.findRequiredViewAsType(source, R.id.text_more_viewpoint, "field 'textMoreViewpoint'", AppCompatTextView.class);
        target.textMoreBusiness = Utils.findRequiredViewAsType(source, R.id.text_more_business, "field 'textMoreBusiness'", AppCompatTextView.class);
        // The recyclerBanner field is bound to the id R.id.recycler, not to an id matching its
        // name.
        target.recyclerBanner = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerBanner'", BannerLayout.class);
        target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textScan = null;
        target.textLocation = null;
        target.linearSearch = null;
        target.editSearch = null;
        target.imageSearch = null;
        target.recyclerNav = null;
        target.recyclerProduct = null;
        target.recyclerViewpoint = null;
        target.textMoreViewpoint = null;
        target.textMoreBusiness = null;
        target.recyclerBanner = null;
        target.toolbar_layout = null;
    }
}
