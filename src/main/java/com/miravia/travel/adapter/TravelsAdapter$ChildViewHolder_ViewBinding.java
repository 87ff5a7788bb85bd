/*
 * Finds the eight views of a travel row inside a given root view and stores them in the fields of
 * a TravelsAdapter.ChildViewHolder; unbind later nulls those same fields. The constructor runs all
 * lookups at once, and unbind clears the holder reference first so repeated calls are rejected.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.SelectableRoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TravelsAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private TravelsAdapter.ChildViewHolder target;

  @UiThread
  public TravelsAdapter$ChildViewHolder_ViewBinding(TravelsAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws during holder
    // creation, so the row layout must contain all eight ids with these exact view types.
    target.frameItem = Utils.findRequiredViewAsType(source, R.id.frame_item, "field 'frameItem'", FrameLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", SelectableRoundedImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textHot = Utils.findRequiredViewAsType(source, R.id.text_hot, "field 'textHot'", AppCompatTextView.class);
    target.textCollect = Utils.findRequiredViewAsType(source, R.id.text_collect, "field 'textCollect'", AppCompatTextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", AppCompatTextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsAdapter.ChildViewHolder target = this.target;
    // Reached on a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameItem = null;
    target.imageCover = null;
    target.textTitle = null;
    target.textHot = null;
    target.textCollect = null;
    target.textMessage = null;
    target.imageAvatar = null;
    target.textName = null;
  }
}
