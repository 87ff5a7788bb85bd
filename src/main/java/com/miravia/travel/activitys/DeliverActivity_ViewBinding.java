/*
 * Finds the five views DeliverActivity uses under a root view, stores them into its fields and
 * clears them on unbind. Construction must come before unbind(), which may run only once; a second
 * call throws because target is already null.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class DeliverActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind().
     */
    private DeliverActivity target;

    @UiThread
    public DeliverActivity_ViewBinding(DeliverActivity target) {
        // Defaults the root to the window's decor view, which holds the content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliverActivity_ViewBinding(DeliverActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, raises an exception naming the field.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        target.linearAdd = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
        target.refreshDeliver = Utils.findRequiredViewAsType(source, R.id.refresh_deliver, "field 'refreshDeliver'", SwipeRefreshLayout.class);
        target.recyclerDeliver = Utils.findRequiredViewAsType(source, R.id.recycler_deliver, "field 'recyclerDeliver'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeated unbind is caught by the check above.
        this.target = null;

        target.imageBack = null;
        target.textTitle = null;
        target.linearAdd = null;
        target.refreshDeliver = null;
        target.recyclerDeliver = null;
    }
}
