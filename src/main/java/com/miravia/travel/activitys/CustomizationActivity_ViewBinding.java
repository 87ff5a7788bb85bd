/*
 * Looks up the six views a CustomizationActivity needs and stores them in its fields, then
 * releases them again on unbind. Construction does the lookup in one pass against a root view,
 * which is the window's decor view by default. unbind() must come after construction and may run
 * only once: a second call finds target already cleared and throws.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.LoadMoreRecyclerView;

public class CustomizationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbinding; null marks that unbind() has already run.
     */
    private CustomizationActivity target;

    @UiThread
    public CustomizationActivity_ViewBinding(CustomizationActivity target) {
        // Uses the decor view as root, so the window must already have its content set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomizationActivity_ViewBinding(CustomizationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the root or
        // its view is not of the given class, so a layout change surfaces here at bind time.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
        target.radioSortAll = Utils.findRequiredViewAsType(source, R.id.radio_sort_all, "field 'radioSortAll'", RadioButton.class);
        target.refreshStore = Utils.findRequiredViewAsType(source, R.id.refresh_store, "field 'refreshStore'", SwipeRefreshLayout.class);
        target.recyclerStore = Utils.findRequiredViewAsType(source, R.id.recycler_store, "field 'recyclerStore'", LoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the check above instead of
        // nulling a second time.
        this.target = null;

        // Dropping the view references lets the views be collected even if the activity object
        // lives on.
        target.textTitle = null;
        target.imageBack = null;
        target.groupSort = null;
        target.radioSortAll = null;
        target.refreshStore = null;
        target.recyclerStore = null;
    }
}
