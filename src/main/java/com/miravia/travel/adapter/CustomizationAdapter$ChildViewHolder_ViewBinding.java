/*
 * Wires the cover image, title and integral text of a CustomizationAdapter row into its holder by
 * id, and sets those three fields to null on unbind.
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

public class CustomizationAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and emptied on unbind; a null value marks the binding as already
   * cleared.
   */
  private CustomizationAdapter.ChildViewHolder target;

  @UiThread
  public CustomizationAdapter$ChildViewHolder_ViewBinding(CustomizationAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view's class
    // differs.
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizationAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCover = null;
    target.textTitle = null;
    target.textIntegral = null;
  }
}
