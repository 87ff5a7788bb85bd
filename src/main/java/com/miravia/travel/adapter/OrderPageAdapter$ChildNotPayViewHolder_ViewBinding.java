/*
 * Binds the eleven view fields of a ChildNotPayViewHolder, including the two payment buttons and
 * the cancel button, to views in its item layout, and releases them again. The constructor
 * resolves each id under the source view. unbind first clears the stored holder, then nulls every
 * field it set.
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

public class OrderPageAdapter$ChildNotPayViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Once it becomes null, this binding counts as already
   * released.
   */
  private OrderPageAdapter.ChildNotPayViewHolder target;

  @UiThread
  public OrderPageAdapter$ChildNotPayViewHolder_ViewBinding(OrderPageAdapter.ChildNotPayViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy for the id and hands back the match as the
    // requested class.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textOrderName = Utils.findRequiredViewAsType(source, R.id.text_order_name, "field 'textOrderName'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textActualPay = Utils.findRequiredViewAsType(source, R.id.text_actual_pay, "field 'textActualPay'", AppCompatTextView.class);
    // The tvWxpay, tvAlipay and cancel lookups are what set this layout apart from the other order
    // rows. A layout lacking any of these ids fails here with IllegalStateException.
    target.tvWxpay = Utils.findRequiredViewAsType(source, R.id.tvWxpay, "field 'tvWxpay'", AppCompatTextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tvAlipay, "field 'tvAlipay'", AppCompatTextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPageAdapter.ChildNotPayViewHolder target = this.target;
    // Guards against a second unbind: the target is cleared before the fields, so any later call
    // sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textState = null;
    target.imageCover = null;
    target.textOrderName = null;
    target.textAmount = null;
    target.textDate = null;
    target.textActualPay = null;
    // After this, any code still reading tvWxpay, tvAlipay or cancel on this holder gets null.
    target.tvWxpay = null;
    target.tvAlipay = null;
    target.linearInfo = null;
    target.cancel = null;
  }
}
