/*
 * Finds a WelfareAdapter.ChildViewHolder's cover, title and score views by id in an inflated row,
 * checks each one as required, casts it to its AppCompat type, and clears all three again on
 * unbind. The constructor is marked to run on the UI thread, and each binding can be unbound only
 * once.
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

public class WelfareAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private WelfareAdapter.ChildViewHolder target;

  @UiThread
  public WelfareAdapter$ChildViewHolder_ViewBinding(WelfareAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCover = null;
    target.textTitle = null;
    target.textIntegral = null;
  }
}
