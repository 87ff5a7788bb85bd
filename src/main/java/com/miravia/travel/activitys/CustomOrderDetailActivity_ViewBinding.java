/*
 * Fills CustomOrderDetailActivity's eleven view fields from its layout and clears them again on
 * unbind. Each field is looked up by id and checked against its declared class. The
 * single-argument constructor searches from the window's decor view. ButterKnife.bind in the
 * activity's setup creates this object, so the layout must be set first.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class CustomOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which lets a repeated call be rejected.
   */
  private CustomOrderDetailActivity target;

  @UiThread
  public CustomOrderDetailActivity_ViewBinding(CustomOrderDetailActivity target) {
    // The decor view is the search root, so every id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomOrderDetailActivity_ViewBinding(CustomOrderDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
    target.textContact = Utils.findRequiredViewAsType(source, R.id.text_contact, "field 'textContact'", AppCompatTextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'textTel'", AppCompatTextView.class);
    target.textIdCard = Utils.findRequiredViewAsType(source, R.id.text_id_card, "field 'textIdCard'", AppCompatTextView.class);
    target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'textOrderNo'", AppCompatTextView.class);
    target.textOrderDate = Utils.findRequiredViewAsType(source, R.id.text_order_date, "field 'textOrderDate'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so nothing may use them after unbinding.
    target.imageBack = null;
    target.textTitle = null;
    target.recyclerProduct = null;
    target.textContact = null;
    target.textAddress = null;
    target.textDate = null;
    target.textName = null;
    target.textTel = null;
    target.textIdCard = null;
    target.textOrderNo = null;
    target.textOrderDate = null;
  }
}
