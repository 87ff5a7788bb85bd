/*
 * Wires the views of an exchange-order row into an ExchangeOrderAdapter.ChildViewHolder and later
 * releases them. The constructor looks up each view by its layout id and stores it in the matching
 * holder field. unbind clears those fields and the stored target, and it may run only once per
 * binding object.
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

public class ExchangeOrderAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ExchangeOrderAdapter.ChildViewHolder target;

  /**
   * Each lookup is required. If an id is missing or its view has a different type, Utils raises an
   * error naming the quoted field. A renamed layout id must therefore be matched in the holder.
   */
  @UiThread
  public ExchangeOrderAdapter$ChildViewHolder_ViewBinding(ExchangeOrderAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayout.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", AppCompatTextView.class);
    target.linearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textOrderName = Utils.findRequiredViewAsType(source, R.id.text_order_name, "field 'textOrderName'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textLogistics = Utils.findRequiredViewAsType(source, R.id.text_logistics, "field 'textLogistics'", AppCompatTextView.class);
  }

  /**
   * Clearing this.target first makes a second call fail with IllegalStateException instead of
   * clearing the fields twice. The holder's fields are then set to null so the holder no longer
   * refers to the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExchangeOrderAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearItem = null;
    target.textState = null;
    target.linearInfo = null;
    target.imageCover = null;
    target.textOrderName = null;
    target.textIntegral = null;
    target.textDate = null;
    target.textLogistics = null;
  }
}
