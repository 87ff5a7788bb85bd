/*
 * Connects the seven views of a cart product row (plus, minus, count, points, cover, name and
 * delete) to ChildItemHolder's fields and releases them again. ButterKnife.bind in the holder
 * constructor runs the constructor here. unbind may follow at most once.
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

public class ShoppingCartProductAdapter$ChildItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls this to mark the binding as cleared.
   */
  private ShoppingCartProductAdapter.ChildItemHolder target;

  @UiThread
  public ShoppingCartProductAdapter$ChildItemHolder_ViewBinding(
      ShoppingCartProductAdapter.ChildItemHolder target, View source) {
    this.target = target;

    // Each lookup checks both presence and class. A layout missing image_plus, or holding it as
    // another view type, ends in an exception naming the field, so binding stops at the first bad
    // view.
    target.imagePlus = Utils.findRequiredViewAsType(source, R.id.image_plus, "field 'imagePlus'", AppCompatImageView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", AppCompatTextView.class);
    target.imageSubtract = Utils.findRequiredViewAsType(source, R.id.image_subtract, "field 'imageSubtract'", AppCompatImageView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.imageDel = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'imageDel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartProductAdapter.ChildItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled, so after unbind the holder keeps no references to the row's
    // views.
    target.imagePlus = null;
    target.textCount = null;
    target.imageSubtract = null;
    target.textIntegral = null;
    target.imageCover = null;
    target.textName = null;
    target.imageDel = null;
  }
}
