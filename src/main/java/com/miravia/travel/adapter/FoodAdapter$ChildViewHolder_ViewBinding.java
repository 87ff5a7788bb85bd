/*
 * Connects the views of a food list row to FoodAdapter.ChildViewHolder and releases them. The
 * constructor looks up six required views by id, one of them a RatingBar, and stores them in the
 * holder. unbind clears them and may be called only once.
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
import com.hedgehog.ratingbar.RatingBar;

public class FoodAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private FoodAdapter.ChildViewHolder target;

  /**
   * A missing id, or a view of a different type, fails here with an error naming the quoted field.
   * The layout and the holder must therefore agree.
   */
  @UiThread
  public FoodAdapter$ChildViewHolder_ViewBinding(FoodAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.relativeItem = Utils.findRequiredViewAsType(source, R.id.relative_item, "field 'relativeItem'", RelativeLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", AppCompatTextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", AppCompatTextView.class);
  }

  /**
   * Clearing target first makes a repeated call throw IllegalStateException instead of clearing
   * the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    FoodAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeItem = null;
    target.imageCover = null;
    target.textName = null;
    target.ratingBar = null;
    target.textAddress = null;
    target.textDistance = null;
  }
}
