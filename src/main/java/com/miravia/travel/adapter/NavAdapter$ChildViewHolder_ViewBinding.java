/*
 * Wires the container, icon and label of a NavAdapter.ChildViewHolder from its inflated row, and
 * clears them on request. The constructor fills the holder's package-visible fields by id.
 * unbind() nulls them and drops the holder, so it runs only once.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class NavAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind() so that a repeat call can be detected.
   */
  private NavAdapter.ChildViewHolder target;

  @UiThread
  public NavAdapter$ChildViewHolder_ViewBinding(NavAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.linearFeature = Utils.findRequiredViewAsType(source, R.id.linear_feature, "field 'linearFeature'", LinearLayout.class);
    target.imageFeature = Utils.findRequiredViewAsType(source, R.id.image_feature, "field 'imageFeature'", AppCompatImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearFeature = null;
    target.imageFeature = null;
    target.textName = null;
  }
}
