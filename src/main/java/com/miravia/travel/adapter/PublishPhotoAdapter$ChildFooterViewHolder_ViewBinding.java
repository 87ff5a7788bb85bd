/*
 * Connects the footer holder's add icon to its layout view and clears it again in unbind.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class PublishPhotoAdapter$ChildFooterViewHolder_ViewBinding implements Unbinder {
  private PublishPhotoAdapter.ChildFooterViewHolder target;

  @UiThread
  public PublishPhotoAdapter$ChildFooterViewHolder_ViewBinding(PublishPhotoAdapter.ChildFooterViewHolder target,
      View source) {
    this.target = target;

    // Throws at once, naming the field, if the layout has no such id or the view is not an
    // AppCompatImageView.
    target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPhotoAdapter.ChildFooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.imageAdd = null;
  }
}
