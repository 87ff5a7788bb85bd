/*
 * Binds the views of one product list row into a PlaceOrderProductAdapter_bak.ChildViewHolder. The
 * constructor stores five views found in the row, and unbind nulls them again; a second unbind
 * throws IllegalStateException.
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

public class PlaceOrderProductAdapter_bak$ChildViewHolder_ViewBinding implements Unbinder {
  private PlaceOrderProductAdapter_bak.ChildViewHolder target;

  @UiThread
  public PlaceOrderProductAdapter_bak$ChildViewHolder_ViewBinding(PlaceOrderProductAdapter_bak.ChildViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks the id or the view is of another class, naming the field in the
    // message.
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.imagePlus = Utils.findRequiredViewAsType(source, R.id.image_plus, "field 'imagePlus'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderProductAdapter_bak.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.imageCover = null;
    target.imagePlus = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.textAmount = null;
  }
}
