/*
 * Binds the message list screen: the load-more list, back arrow, swipe-refresh container and title
 * are looked up by id and stored in MessageActivity's fields. unbind drops them again so the
 * activity no longer holds its views through this binding. Only one unbind per binding is allowed.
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
 * Copies the views of the message list screen into the activity's fields and clears them on unbind.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null means the fields were already cleared.
     */
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // The decor view contains the layout only once the content view is set, so this
        // constructor belongs after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // Requires a LoadMoreRecyclerView under recycler_message; any other class or a missing id
        // throws, naming recyclerMessage.
        target.recyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'recyclerMessage'", LoadMoreRecyclerView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        target.refreshMessage = Utils.findRequiredViewAsType(source, R.id.refresh_message, "field 'refreshMessage'", SwipeRefreshLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // Guards against a second unbind, which throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerMessage = null;
        target.imageBack = null;
        target.refreshMessage = null;
        target.textTitle = null;
    }
}
