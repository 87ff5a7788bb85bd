/*
 * Connects a ChildDoneViewHolder's view fields to the views of its inflated item layout, and later
 * disconnects them. The constructor looks each id up under the source view and stores the result
 * in the holder's matching field. unbind clears its own reference first and then nulls each of
 * those fields, so a second unbind call fails instead of running twice.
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

public class OrderPageAdapter$ChildDoneViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, which is how a repeated
   * unbind is detected.
   */
  private OrderPageAdapter.ChildDoneViewHolder target;

  /**
   * ButterKnife.bind in the holder's constructor creates this binding, so every field below is
   * filled before the adapter first reads it.
   */
  @UiThread
  public OrderPageAdapter$ChildDoneViewHolder_ViewBinding(OrderPageAdapter.ChildDoneViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view is not of the given class, and the quoted text names the field in that message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textOrderName = Utils.findRequiredViewAsType(source, R.id.text_order_name, "field 'textOrderName'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textActualPay = Utils.findRequiredViewAsType(source, R.id.text_actual_pay, "field 'textActualPay'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textAgain = Utils.findRequiredViewAsType(source, R.id.text_again, "field 'textAgain'", AppCompatTextView.class);
    target.textEvaluate = Utils.findRequiredViewAsType(source, R.id.text_evaluate, "field 'textEvaluate'", AppCompatTextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPageAdapter.ChildDoneViewHolder target = this.target;
    // A null target means unbind already ran, so throwing here makes a double release an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textState = null;
    target.imageCover = null;
    target.textOrderName = null;
    target.textAmount = null;
    target.textDate = null;
    target.textActualPay = null;
    target.textIntegral = null;
    target.textAgain = null;
    target.textEvaluate = null;
    target.linearInfo = null;
  }
}
