/*
 * Finds each view that GroupBuyOrderDetailActivity marks with @BindView and stores it in the
 * matching field, then nulls those fields on unbind. A constructor performs every lookup once, and
 * unbind may be called only once after that.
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

public class GroupBuyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. unbind clears it, and a later unbind detects the second call
   * from that null.
   */
  private GroupBuyOrderDetailActivity target;

  @UiThread
  public GroupBuyOrderDetailActivity_ViewBinding(GroupBuyOrderDetailActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyOrderDetailActivity_ViewBinding(GroupBuyOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the inflated layout or the view has
    // a different class; the quoted field name appears in that error.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", AppCompatTextView.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'textUser'", AppCompatTextView.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'textTel'", AppCompatTextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", AppCompatTextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
    target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'textOrderNo'", AppCompatTextView.class);
    target.textOrderDate = Utils.findRequiredViewAsType(source, R.id.text_order_date, "field 'textOrderDate'", AppCompatTextView.class);
    target.textPayWay = Utils.findRequiredViewAsType(source, R.id.text_pay_way, "field 'textPayWay'", AppCompatTextView.class);
  }

  /**
   * Subclasses overriding unbind must call this so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupBuyOrderDetailActivity target = this.target;
    // Calling unbind twice fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field leaves the activity holding no views after unbinding.
    target.imageBack = null;
    target.textTitle = null;
    target.textStatus = null;
    target.textInfo = null;
    target.textDate = null;
    target.textUser = null;
    target.textTel = null;
    target.textAddress = null;
    target.recyclerProduct = null;
    target.textOrderNo = null;
    target.textOrderDate = null;
    target.textPayWay = null;
  }
}
