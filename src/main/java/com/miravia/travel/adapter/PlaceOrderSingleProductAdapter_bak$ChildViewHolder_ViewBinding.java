/*
 * Connects the five views of a PlaceOrderSingleProductAdapter_bak.ChildViewHolder to the views
 * inside its item layout, and later clears them. The constructor must finish before any holder
 * field is read, and unbind may run only once.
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

public class PlaceOrderSingleProductAdapter_bak$ChildViewHolder_ViewBinding implements Unbinder {
  private PlaceOrderSingleProductAdapter_bak.ChildViewHolder target;

  @UiThread
  public PlaceOrderSingleProductAdapter_bak$ChildViewHolder_ViewBinding(PlaceOrderSingleProductAdapter_bak.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a wrong type fails here, with the field name in the message, instead of failing later as
    // a null or a cast error.
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.imagePlus = Utils.findRequiredViewAsType(source, R.id.image_plus, "field 'imagePlus'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderSingleProductAdapter_bak.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.imageCover = null;
    target.imagePlus = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.textAmount = null;
  }
}
