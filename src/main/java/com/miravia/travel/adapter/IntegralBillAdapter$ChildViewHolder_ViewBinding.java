/*
 * Wires the four text views of an IntegralBillAdapter.ChildViewHolder from its inflated row, and
 * clears them again on request. The constructor looks up each view by id and stores it in the
 * holder's package-visible fields. unbind() nulls those same fields and drops the holder, so it
 * may run only once per binding.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class IntegralBillAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets it to null, which is how a second unbind() call is detected
   * and rejected.
   */
  private IntegralBillAdapter.ChildViewHolder target;

  @UiThread
  public IntegralBillAdapter$ChildViewHolder_ViewBinding(IntegralBillAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an AppCompatTextView.
    // The quoted field name appears in its error message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textSource = Utils.findRequiredViewAsType(source, R.id.text_source, "field 'textSource'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralBillAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDate = null;
    target.textIntegral = null;
    target.textSource = null;
  }
}
