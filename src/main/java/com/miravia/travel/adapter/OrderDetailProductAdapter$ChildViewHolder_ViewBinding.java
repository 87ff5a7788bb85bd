/*
 * Wires the container, cover image, name and price views of an
 * OrderDetailProductAdapter.ChildViewHolder from its row. The constructor fills the holder's
 * package-visible fields by id and type. unbind() nulls them and drops the holder, so a second
 * call throws IllegalStateException.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class OrderDetailProductAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Once unbound, it is null.
   */
  private OrderDetailProductAdapter.ChildViewHolder target;

  @UiThread
  public OrderDetailProductAdapter$ChildViewHolder_ViewBinding(OrderDetailProductAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.relativeProduct = Utils.findRequiredViewAsType(source, R.id.relative_product, "field 'relativeProduct'", RelativeLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProductAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeProduct = null;
    target.imageCover = null;
    target.textName = null;
    target.textPrice = null;
  }
}
