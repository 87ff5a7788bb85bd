/*
 * Binds ExchangeOrderDetailActivity's twelve annotated view fields to views found by id, and nulls
 * them on unbind. Building it from the activity alone searches that activity's decor view, so the
 * content view must already be set. unbind is allowed once per instance.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ExchangeOrderDetailActivity_ViewBinding implements Unbinder {
  private ExchangeOrderDetailActivity target;

  @UiThread
  public ExchangeOrderDetailActivity_ViewBinding(ExchangeOrderDetailActivity target) {
    // Uses the whole window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeOrderDetailActivity_ViewBinding(ExchangeOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given class.
    // The quoted field name identifies the field in that error.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textShopName = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'textShopName'", AppCompatTextView.class);
    target.recyclerOrderProduct = Utils.findRequiredViewAsType(source, R.id.recycler_order_product, "field 'recyclerOrderProduct'", RecyclerView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    target.textRefund = Utils.findRequiredViewAsType(source, R.id.text_refund, "field 'textRefund'", AppCompatTextView.class);
    target.textTicketCode = Utils.findRequiredViewAsType(source, R.id.text_ticket_code, "field 'textTicketCode'", AppCompatTextView.class);
    target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'textOrderNo'", AppCompatTextView.class);
    target.textOrderDate = Utils.findRequiredViewAsType(source, R.id.text_order_date, "field 'textOrderDate'", AppCompatTextView.class);
    // The field textOrderPayway is bound to the view with id text_order_status. The two names
    // differ, so renaming either one must keep this pairing.
    target.textOrderPayway = Utils.findRequiredViewAsType(source, R.id.text_order_status, "field 'textOrderPayway'", AppCompatTextView.class);
    target.relativeCode = Utils.findRequiredViewAsType(source, R.id.relativeCode, "field 'relativeCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeOrderDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so its code must not use them once
    // unbinding has run.
    target.imageBack = null;
    target.textTitle = null;
    target.textShopName = null;
    target.recyclerOrderProduct = null;
    target.textIntegral = null;
    target.textAmount = null;
    target.textRefund = null;
    target.textTicketCode = null;
    target.textOrderNo = null;
    target.textOrderDate = null;
    target.textOrderPayway = null;
    target.relativeCode = null;
  }
}
