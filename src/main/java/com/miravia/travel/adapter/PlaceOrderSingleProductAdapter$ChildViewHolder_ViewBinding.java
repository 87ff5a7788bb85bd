/*
 * Binds the six views of one product row onto a ChildViewHolder by looking each up by id in the
 * row's root view, and releases them in unbind. The constructor runs when the holder is bound.
 * unbind works once: a second call finds the target already cleared and throws.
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

public class PlaceOrderSingleProductAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PlaceOrderSingleProductAdapter.ChildViewHolder target;

  @UiThread
  public PlaceOrderSingleProductAdapter$ChildViewHolder_ViewBinding(
      PlaceOrderSingleProductAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the row or the view has a
    // different type, so a layout mismatch shows up as soon as the holder is bound.
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.imagePlus = Utils.findRequiredViewAsType(source, R.id.image_plus, "field 'imagePlus'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    // The layout id shop_info is stored in the field product_detail.
    target.product_detail = Utils.findRequiredViewAsType(source, R.id.shop_info, "field 'product_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderSingleProductAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.imageCover = null;
    target.imagePlus = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.textAmount = null;
    target.product_detail = null;
  }
}
