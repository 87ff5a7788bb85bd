/*
 * Binds the nine view fields of a ChildRefundViewHolder to views in its item layout and releases
 * them again; the adapter uses this holder for view types 4 to 7. The constructor resolves each id
 * under the source view. unbind clears the stored holder first, then nulls each field.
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

public class OrderPageAdapter$ChildRefundViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind clears it.
   */
  private OrderPageAdapter.ChildRefundViewHolder target;

  @UiThread
  public OrderPageAdapter$ChildRefundViewHolder_ViewBinding(OrderPageAdapter.ChildRefundViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy for the id and hands back the match as the
    // given class.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textOrderName = Utils.findRequiredViewAsType(source, R.id.text_order_name, "field 'textOrderName'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textActualPay = Utils.findRequiredViewAsType(source, R.id.text_actual_pay, "field 'textActualPay'", AppCompatTextView.class);
    // textAgain is the only view here beyond the common set that the adapter's fillData fills. Its
    // id must exist in the layout or this throws IllegalStateException.
    target.textAgain = Utils.findRequiredViewAsType(source, R.id.text_again, "field 'textAgain'", AppCompatTextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPageAdapter.ChildRefundViewHolder target = this.target;
    // A null target means the bindings were already cleared, and the throw stops a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textState = null;
    target.imageCover = null;
    target.textOrderName = null;
    target.textAmount = null;
    target.textDate = null;
    target.textActualPay = null;
    target.textAgain = null;
    target.linearInfo = null;
  }
}
