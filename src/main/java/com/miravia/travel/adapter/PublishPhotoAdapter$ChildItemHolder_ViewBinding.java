/*
 * Connects a photo holder's image and delete icon to its layout views, and clears both in unbind,
 * which may run only once.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class PublishPhotoAdapter$ChildItemHolder_ViewBinding implements Unbinder {
  private PublishPhotoAdapter.ChildItemHolder target;

  @UiThread
  public PublishPhotoAdapter$ChildItemHolder_ViewBinding(PublishPhotoAdapter.ChildItemHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it, throwing with the field name if
    // the id is missing or the type differs.
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", AppCompatImageView.class);
    target.imageDel = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'imageDel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPhotoAdapter.ChildItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.imagePhoto = null;
    target.imageDel = null;
  }
}
