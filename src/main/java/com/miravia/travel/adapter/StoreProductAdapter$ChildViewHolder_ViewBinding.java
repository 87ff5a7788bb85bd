/*
 * Binds the five row views of a StoreProductAdapter.ChildViewHolder from an item view, and clears
 * them again through Unbinder. The constructor looks up each view by id and expected class and
 * writes it into the holder's field. unbind then drops the holder reference and nulls every bound
 * field, so the holder no longer keeps the row's views alive.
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

public class StoreProductAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private StoreProductAdapter.ChildViewHolder target;

  @UiThread
  public StoreProductAdapter$ChildViewHolder_ViewBinding(StoreProductAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class; the quoted text names the field in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", AppCompatTextView.class);
    target.frameCart = Utils.findRequiredViewAsType(source, R.id.frame_cart, "field 'frameCart'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProductAdapter.ChildViewHolder target = this.target;
    // The holder reference is the only state, so a second unbind finds null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textIntegral = null;
    target.imageCover = null;
    target.textNumber = null;
    target.frameCart = null;
  }
}
