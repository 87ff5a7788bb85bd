/*
 * Binds the ten view fields of a ScenicDetailListAdapter.ChildViewHolder: the clickable frame, the
 * head image, three shop images, the cover, title, subtitle, rating bar and distance text. The
 * constructor resolves each field by id with Utils.findRequiredViewAsType, which raises an
 * exception naming the field when the id is missing or the view is of another class. Unbind sets
 * all ten back to null.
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

public class ScenicDetailListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind, and null afterwards.
   */
  private ScenicDetailListAdapter.ChildViewHolder target;

  @UiThread
  public ScenicDetailListAdapter$ChildViewHolder_ViewBinding(ScenicDetailListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.frameItem = Utils.findRequiredViewAsType(source, R.id.frame_item, "field 'frameItem'", FrameLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", AppCompatImageView.class);
    target.business_image_one = Utils.findRequiredViewAsType(source, R.id.business_image_one, "field 'business_image_one'", AppCompatImageView.class);
    target.business_image_two = Utils.findRequiredViewAsType(source, R.id.business_image_two, "field 'business_image_two'", AppCompatImageView.class);
    target.business_image_three = Utils.findRequiredViewAsType(source, R.id.business_image_three, "field 'business_image_three'", AppCompatImageView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
    // RatingBar here is the class from com.hedgehog.ratingbar, not the platform widget, so the
    // layout must use that class for the typed lookup to succeed.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailListAdapter.ChildViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameItem = null;
    target.head = null;
    target.business_image_one = null;
    target.business_image_two = null;
    target.business_image_three = null;
    target.imageCover = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.ratingBar = null;
    target.textDistance = null;
  }
}
