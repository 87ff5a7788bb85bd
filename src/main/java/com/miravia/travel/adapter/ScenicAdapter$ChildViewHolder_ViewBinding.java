/*
 * Assigns the cover image, title and subtitle views of a ScenicAdapter.ChildViewHolder from the
 * row view and releases them in unbind. Each lookup goes through Utils.findRequiredViewAsType, so
 * a missing id or a view of the wrong class stops construction with an exception naming the field.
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

public class ScenicAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ScenicAdapter.ChildViewHolder target;

  @UiThread
  public ScenicAdapter$ChildViewHolder_ViewBinding(ScenicAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast.
    this.target = null;

    target.imageCover = null;
    target.textTitle = null;
    target.textSubtitle = null;
  }
}
