/*
 * Binds the views of one product list row into a PlaceOrderProductAdapter.ChildViewHolder and
 * releases them again. The constructor is reached through ButterKnife.bind in the holder's
 * constructor, and it stores six views found in the row onto the holder. unbind nulls the same six
 * fields and works only once for each binding object.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class PlaceOrderProductAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private PlaceOrderProductAdapter.ChildViewHolder target;

    @UiThread
    public PlaceOrderProductAdapter$ChildViewHolder_ViewBinding(PlaceOrderProductAdapter.ChildViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is of another class;
        // the quoted field name appears in that error.
        target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
        target.imagePlus = Utils.findRequiredViewAsType(source, R.id.image_plus, "field 'imagePlus'", AppCompatImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
        target.product_detail_for_pic = Utils.findRequiredViewAsType(source, R.id.product_detail_forpic, "field 'product_detail_for_pic'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceOrderProductAdapter.ChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a second unbind throws at the check above.
        this.target = null;

        target.imageCover = null;
        target.imagePlus = null;
        target.textTitle = null;
        target.textSubtitle = null;
        target.textAmount = null;

        target.product_detail_for_pic = null;
    }
}
