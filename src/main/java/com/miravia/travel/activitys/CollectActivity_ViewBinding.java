/*
 * Binds the favourites screen: a constructor looks up four views by id in a view tree and writes
 * them straight into CollectActivity's fields, and unbind sets those fields back to null. The
 * binding keeps its activity until unbind, which may run only once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.LoadMoreRecyclerView;

/**
 * Copies the views of the favourites screen into the activity's fields and clears them on unbind.
 */
public class CollectActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private CollectActivity target;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target) {
        // Searches the whole window's decor view, so this must run after the activity has set its
        // content view, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted field name goes into that error.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        target.recyclerCollect = Utils.findRequiredViewAsType(source, R.id.recycler_collect, "field 'recyclerCollect'", LoadMoreRecyclerView.class);
        target.refreshCollect = Utils.findRequiredViewAsType(source, R.id.refresh_collect, "field 'refreshCollect'", SwipeRefreshLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectActivity target = this.target;
        // A second unbind fails here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.recyclerCollect = null;
        target.refreshCollect = null;
        target.textTitle = null;
    }
}
