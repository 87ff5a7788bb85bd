/*
 * Binds the four views of one exchange-product row to an ExchangeAdapter.ChildViewHolder: the
 * clickable container, the cover image, the name and the points text. The constructor looks each
 * id up in the row's root view, and unbind nulls the fields. Each binding supports exactly one
 * unbind call.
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

public class ExchangeAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExchangeAdapter.ChildViewHolder target;

  @UiThread
  public ExchangeAdapter$ChildViewHolder_ViewBinding(ExchangeAdapter.ChildViewHolder target,
      View source) {
    // The holder is kept so unbind can clear these four fields later.
    this.target = target;

    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linear_item, "field 'linearItem'", LinearLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeAdapter.ChildViewHolder target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so that any later unbind call fails the check
    // above.
    this.target = null;

    target.linearItem = null;
    target.imageCover = null;
    target.textName = null;
    target.textIntegral = null;
  }
}
