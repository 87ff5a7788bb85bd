/*
 * Fills the view fields of an OrderDetailActivity from its layout and empties them again when the
 * binding is released. A constructor looks up each of the sixteen views by resource id, checks its
 * type and stores it on the activity. unbind later nulls the same sixteen fields and drops the
 * activity reference, so it can succeed only once per binding. The constructor must run after the
 * activity's content view is set, or the lookups find nothing.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is null after unbind, which is how a second
   * unbind is detected.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window, starting from the decor view, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted text names the field in that error. Fields are assigned in order, so a
    // failure leaves the earlier ones set.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.text_ticket_code = Utils.findRequiredViewAsType(source, R.id.text_ticket_code, "field 'text_ticket_code'", AppCompatTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", AppCompatTextView.class);
    target.shop_phone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shop_phone'", AppCompatTextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", AppCompatTextView.class);
    target.text_order_date = Utils.findRequiredViewAsType(source, R.id.text_order_date, "field 'text_order_date'", AppCompatTextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", AppCompatTextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", AppCompatTextView.class);
    target.user_address = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'user_address'", AppCompatTextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", AppCompatTextView.class);
    target.relativeCode = Utils.findRequiredViewAsType(source, R.id.relativeCode, "field 'relativeCode'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // this.target is cleared before the fields, so a repeated call hits this check instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the views it was given.
    target.imageBack = null;
    target.textTitle = null;
    target.text_ticket_code = null;
    target.image = null;
    target.productname = null;
    target.text_shop_name = null;
    target.shop_phone = null;
    target.order_number = null;
    target.text_order_date = null;
    target.status = null;
    target.user_name = null;
    target.user_address = null;
    target.user_phone = null;
    target.relativeCode = null;
    target.price = null;
    target.score = null;
  }
}
