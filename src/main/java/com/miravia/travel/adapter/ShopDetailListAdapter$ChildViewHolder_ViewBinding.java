/*
 * Connects the views of one shop product row to the fields of
 * ShopDetailListAdapter.ChildViewHolder and releases them again. ButterKnife.bind in the holder's
 * constructor runs the constructor here, which fills every field at once. unbind then nulls those
 * fields, and a second unbind throws.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ShopDetailListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ShopDetailListAdapter.ChildViewHolder target;

  @UiThread
  public ShopDetailListAdapter$ChildViewHolder_ViewBinding(ShopDetailListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view's class. A missing or mistyped view
    // fails with an exception naming the field, so the row layout must contain all five ids.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.text_integral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'text_integral'", AppCompatTextView.class);
    target.text_score = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'text_score'", AppCompatTextView.class);
    target.shop_list_item = Utils.findRequiredViewAsType(source, R.id.shop_list_item, "field 'shop_list_item'", FrameLayout.class);
    target.image_cover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'image_cover'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.text_integral = null;
    target.text_score = null;
    target.shop_list_item = null;
    target.image_cover = null;
  }
}
