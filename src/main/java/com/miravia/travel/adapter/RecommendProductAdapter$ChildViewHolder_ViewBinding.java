/*
 * Fills the four view fields of a RecommendProductAdapter.ChildViewHolder from its item layout and
 * clears them again on unbind. The constructor looks up each view by id through
 * Utils.findRequiredViewAsType, which fails with the quoted field name if a view is absent or of
 * another type. Unbind nulls the same four fields and refuses a second call.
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

public class RecommendProductAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null so that a repeat call can be detected.
   */
  private RecommendProductAdapter.ChildViewHolder target;

  @UiThread
  public RecommendProductAdapter$ChildViewHolder_ViewBinding(
      RecommendProductAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProductAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCover = null;
    target.textTitle = null;
    target.textIntegral = null;
    target.textNumber = null;
  }
}
