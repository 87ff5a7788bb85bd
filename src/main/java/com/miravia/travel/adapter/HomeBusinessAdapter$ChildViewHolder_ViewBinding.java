/*
 * Fills the four view fields of a HomeBusinessAdapter.ChildViewHolder from a row view and clears
 * them on unbind. Every id must be present in the row with a matching type, or construction fails.
 * unbind works once and throws if called again.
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

public class HomeBusinessAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound, and that null is the guard against a second unbind.
   */
  private HomeBusinessAdapter.ChildViewHolder target;

  @UiThread
  public HomeBusinessAdapter$ChildViewHolder_ViewBinding(HomeBusinessAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type.
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linear_item, "field 'linearItem'", LinearLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBusinessAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding holds no reference to the holder
    // afterwards.
    this.target = null;

    target.linearItem = null;
    target.imageCover = null;
    target.textTitle = null;
    target.textSubtitle = null;
  }
}
