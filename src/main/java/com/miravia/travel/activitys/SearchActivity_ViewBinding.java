/*
 * Binds the search screen: the query field, the search text, the result list and the search icon
 * are found by id and written into SearchActivity's fields. textSearch is checked only as a
 * TextView and recyclerSearch as a plain RecyclerView, so those are the types the fields must
 * accept. unbind nulls all four and works once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

/**
 * Copies the views of the search screen into the activity's fields and clears them on unbind.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null value is what makes a repeat unbind throw.
     */
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Must be called after setContentView, since it searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", AppCompatEditText.class);
        target.textSearch = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'textSearch'", TextView.class);
        // This id is recyclerSearch, written in camel case unlike the others, and must match the
        // layout exactly or the lookup throws.
        target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
        target.image_search = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'image_search'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a later call fails at the check above.
        this.target = null;

        target.edit_search = null;
        target.textSearch = null;
        target.recyclerSearch = null;
        target.image_search = null;
    }
}
