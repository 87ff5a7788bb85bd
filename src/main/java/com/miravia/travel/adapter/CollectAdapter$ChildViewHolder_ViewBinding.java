/*
 * Looks up the six child views of a CollectAdapter row by id and stores them in the holder's
 * fields, then sets them to null again on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by its name and runs the constructor once for each created holder.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.SelectableRoundedImageView;
import com.hedgehog.ratingbar.RatingBar;

public class CollectAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is null after unbind.
   */
  private CollectAdapter.ChildViewHolder target;

  @UiThread
  public CollectAdapter$ChildViewHolder_ViewBinding(CollectAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.relativeItem = Utils.findRequiredViewAsType(source, R.id.relative_item, "field 'relativeItem'", RelativeLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", SelectableRoundedImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", AppCompatTextView.class);
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'textDelete'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.ChildViewHolder target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeItem = null;
    target.imageCover = null;
    target.textName = null;
    target.ratingBar = null;
    target.textPrice = null;
    target.textDelete = null;
  }
}
