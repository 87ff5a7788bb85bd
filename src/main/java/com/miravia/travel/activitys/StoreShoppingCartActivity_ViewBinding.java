/*
 * Looks up the seven view fields of StoreShoppingCartActivity by id in a root view and assigns
 * them, then sets them back to null on unbind. Binding must happen after the layout is inflated.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class StoreShoppingCartActivity_ViewBinding implements Unbinder {
    private StoreShoppingCartActivity target;

    @UiThread
    public StoreShoppingCartActivity_ViewBinding(StoreShoppingCartActivity target) {
        // Uses the window's decor view as the search root, so setContentView has to come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreShoppingCartActivity_ViewBinding(StoreShoppingCartActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, and
        // the quoted field name is used in the error message.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", AppCompatEditText.class);
        target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", AppCompatEditText.class);
        target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
        target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", AppCompatTextView.class);
    }

    /**
     * Clears all seven fields so the activity no longer holds its views; calling it twice throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        StoreShoppingCartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, marking the binding as used even if a later step
        // fails.
        this.target = null;

        target.imageBack = null;
        target.textTitle = null;
        target.recyclerCart = null;
        target.editName = null;
        target.editTel = null;
        target.textIntegral = null;
        target.textSubmit = null;
    }
}
