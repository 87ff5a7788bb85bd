/*
 * Links ConfirmOrderActivity's @BindView fields to their views and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one looks
 * each id up in the given source view and fails, naming the field, when a view is missing or has
 * another type. unbind sets every bound field to null and drops the target, so a second unbind
 * throws.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks the bindings as already cleared.
   */
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Binding against the decor view lets ids anywhere in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup names its field so a failure says which binding broke; the cast type must match
    // the field's declared type.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", AppCompatEditText.class);
    target.editUserTel = Utils.findRequiredViewAsType(source, R.id.edit_user_tel, "field 'editUserTel'", AppCompatEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.edit_user_address, "field 'address'", AppCompatTextView.class);
    target.textToday = Utils.findRequiredViewAsType(source, R.id.text_today, "field 'textToday'", AppCompatTextView.class);
    target.textTomorrow = Utils.findRequiredViewAsType(source, R.id.text_tomorrow, "field 'textTomorrow'", AppCompatTextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textMore'", AppCompatTextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", AppCompatEditText.class);
    target.relativeWxpay = Utils.findRequiredViewAsType(source, R.id.relative_wxpay, "field 'relativeWxpay'", RelativeLayout.class);
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", CheckBox.class);
    target.relativeAlipay = Utils.findRequiredViewAsType(source, R.id.relative_alipay, "field 'relativeAlipay'", RelativeLayout.class);
    target.checkWxpay = Utils.findRequiredViewAsType(source, R.id.check_wxpay, "field 'checkWxpay'", CheckBox.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", AppCompatTextView.class);
    target.textConfirm = Utils.findRequiredViewAsType(source, R.id.text_confirm, "field 'textConfirm'", AppCompatTextView.class);
    target.set_address = Utils.findRequiredViewAsType(source, R.id.set_address, "field 'set_address'", RelativeLayout.class);
    target.address_text = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.mobil_number = Utils.findRequiredViewAsType(source, R.id.mobil_number, "field 'mobil_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against clearing twice, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, so views are no longer held through the
    // activity after unbinding.
    target.imageBack = null;
    target.textTitle = null;
    target.textName = null;
    target.recyclerProduct = null;
    target.editUserName = null;
    target.editUserTel = null;
    target.address = null;
    target.textToday = null;
    target.textTomorrow = null;
    target.textMore = null;
    target.editRemark = null;
    target.relativeWxpay = null;
    target.checkAlipay = null;
    target.relativeAlipay = null;
    target.checkWxpay = null;
    target.textPrice = null;
    target.textConfirm = null;
    target.set_address = null;
    target.address_text = null;
    target.user_name = null;
    target.mobil_number = null;
  }
}
