/*
 * Binds the four views of PingtTuanAdapter.ChildViewHolder by id from an item view and nulls them
 * again on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class PingtTuanAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private PingtTuanAdapter.ChildViewHolder target;

    @UiThread
    public PingtTuanAdapter$ChildViewHolder_ViewBinding(PingtTuanAdapter.ChildViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the item
        // view or has a different view type.
        target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
        target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PingtTuanAdapter.ChildViewHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCover = null;
        target.textTitle = null;
        target.textIntegral = null;
        target.text_number = null;
    }
}
