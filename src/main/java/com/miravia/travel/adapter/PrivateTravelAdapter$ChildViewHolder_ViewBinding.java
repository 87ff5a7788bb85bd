/*
 * Connects the five views of a PrivateTravelAdapter.ChildViewHolder, including its
 * SelectableRoundedImageView cover, to its item layout, and clears them again in unbind, which may
 * run only once.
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
import com.miravia.travel.widget.SelectableRoundedImageView;

public class PrivateTravelAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private PrivateTravelAdapter.ChildViewHolder target;

  @UiThread
  public PrivateTravelAdapter$ChildViewHolder_ViewBinding(PrivateTravelAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a wrong type throws at once, naming the field in the message.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", SelectableRoundedImageView.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.image_edit, "field 'imageEdit'", AppCompatImageView.class);
    target.imageDel = Utils.findRequiredViewAsType(source, R.id.image_del, "field 'imageDel'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateTravelAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws at the check above instead
    // of running again.
    this.target = null;

    target.textContent = null;
    target.textDate = null;
    target.imageCover = null;
    target.imageEdit = null;
    target.imageDel = null;
  }
}
