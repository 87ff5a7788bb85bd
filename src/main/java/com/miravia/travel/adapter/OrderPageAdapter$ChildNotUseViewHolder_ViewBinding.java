/*
 * Binds the thirteen view fields of a ChildNotUseViewHolder to views in its item layout, and
 * releases them again. The adapter uses this holder for both the not-used and the used order rows.
 * The constructor resolves each id under the source view, and unbind clears the holder reference
 * first and then nulls each field.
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

public class OrderPageAdapter$ChildNotUseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null once unbind has run.
   */
  private OrderPageAdapter.ChildNotUseViewHolder target;

  @UiThread
  public OrderPageAdapter$ChildNotUseViewHolder_ViewBinding(OrderPageAdapter.ChildNotUseViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in the order written, so a missing id stops binding at the first failure. The
    // IllegalStateException names that field, and the fields after it stay unset.
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textEvaluate = Utils.findRequiredViewAsType(source, R.id.text_evaluate, "field 'textEvaluate'", AppCompatTextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", AppCompatTextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textOrderName = Utils.findRequiredViewAsType(source, R.id.text_order_name, "field 'textOrderName'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textActualPay = Utils.findRequiredViewAsType(source, R.id.text_actual_pay, "field 'textActualPay'", AppCompatTextView.class);
    // textTicket, confirm and see exist only in this holder, so the layout must provide all three
    // ids or construction fails.
    target.textTicket = Utils.findRequiredViewAsType(source, R.id.text_ticket, "field 'textTicket'", AppCompatTextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    // confirm and see are bound as AppCompatTextView, so the views with those ids in the layout
    // must be that class or a subclass.
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", AppCompatTextView.class);
    target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPageAdapter.ChildNotUseViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textIntegral = null;
    target.textEvaluate = null;
    target.textTitle = null;
    target.textState = null;
    target.imageCover = null;
    target.textOrderName = null;
    target.textAmount = null;
    target.textDate = null;
    target.textActualPay = null;
    target.textTicket = null;
    target.linearInfo = null;
    target.confirm = null;
    target.see = null;
  }
}
