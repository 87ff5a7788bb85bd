/*
 * Fills a BusinessAdapter row holder's ten view fields from the row's item view, among them three
 * shop thumbnails and a hedgehog RatingBar, and sets them all back to null on unbind. The
 * constructor needs source to be the inflated business item so every id resolves; unbind may run
 * once only.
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
import com.hedgehog.ratingbar.RatingBar;

public class BusinessAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BusinessAdapter.ChildViewHolder target;

  @UiThread
  public BusinessAdapter$ChildViewHolder_ViewBinding(BusinessAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when its id is absent from source or the found view is not of
    // the requested class, with the quoted field name in the message, so a layout lacking any of
    // these ten ids fails as soon as the holder is built.
    target.frameItem = Utils.findRequiredViewAsType(source, R.id.frame_item, "field 'frameItem'", FrameLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", AppCompatImageView.class);
    target.business_image_one = Utils.findRequiredViewAsType(source, R.id.business_image_one, "field 'business_image_one'", AppCompatImageView.class);
    target.business_image_two = Utils.findRequiredViewAsType(source, R.id.business_image_two, "field 'business_image_two'", AppCompatImageView.class);
    target.business_image_three = Utils.findRequiredViewAsType(source, R.id.business_image_three, "field 'business_image_three'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAdapter.ChildViewHolder target = this.target;
    // Copying the target into a local and nulling the field before clearing makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameItem = null;
    target.imageCover = null;
    target.head = null;
    target.business_image_one = null;
    target.business_image_two = null;
    target.business_image_three = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.ratingBar = null;
    target.textDistance = null;
  }
}
