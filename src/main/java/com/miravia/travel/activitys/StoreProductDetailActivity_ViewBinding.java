/*
 * Looks up each of the eleven view fields of StoreProductDetailActivity by id in a root view and
 * assigns them, then sets them back to null on unbind. The activity's content view must already be
 * set when binding, since the lookup runs against its existing views.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class StoreProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null so that a second unbind can be detected.
     */
    private StoreProductDetailActivity target;

    @UiThread
    public StoreProductDetailActivity_ViewBinding(StoreProductDetailActivity target) {
        // Uses the window's decor view as the search root, so the layout must be inflated before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreProductDetailActivity_ViewBinding(StoreProductDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field text goes into the error message.
        target.product_detail_image = Utils.findRequiredViewAsType(source, R.id.product_detail_image, "field 'product_detail_image'", ImageView.class);
        target.product_detail_image1 = Utils.findRequiredViewAsType(source, R.id.product_detail_image1, "field 'product_detail_image1'", ImageView.class);
        target.product_detail_image2 = Utils.findRequiredViewAsType(source, R.id.product_detail_image2, "field 'product_detail_image2'", ImageView.class);
        target.product_detail_image3 = Utils.findRequiredViewAsType(source, R.id.product_detail_image3, "field 'product_detail_image3'", ImageView.class);
        target.product_detail_image4 = Utils.findRequiredViewAsType(source, R.id.product_detail_image4, "field 'product_detail_image4'", ImageView.class);
        target.product_detail_image5 = Utils.findRequiredViewAsType(source, R.id.product_detail_image5, "field 'product_detail_image5'", ImageView.class);
        target.getNotesBuy = Utils.findRequiredViewAsType(source, R.id.getNotesBuy, "field 'getNotesBuy'", TextView.class);
        target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
        target.showPrice = Utils.findRequiredViewAsType(source, R.id.showPrice, "field 'showPrice'", TextView.class);
        target.product_detail_name = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'product_detail_name'", TextView.class);
        target.text_cart = Utils.findRequiredViewAsType(source, R.id.text_cart, "field 'text_cart'", AppCompatTextView.class);
    }

    /**
     * Clears every bound field so the views are no longer referenced; a second call throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        StoreProductDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so even an interrupted unbind counts
        // as done.
        this.target = null;

        target.product_detail_image = null;
        target.product_detail_image1 = null;
        target.product_detail_image2 = null;
        target.product_detail_image3 = null;
        target.product_detail_image4 = null;
        target.product_detail_image5 = null;
        target.getNotesBuy = null;
        target.introduce = null;
        target.showPrice = null;
        target.product_detail_name = null;
        target.text_cart = null;
    }
}
