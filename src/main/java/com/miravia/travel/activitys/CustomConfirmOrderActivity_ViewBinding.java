/*
 * Connects CustomConfirmOrderActivity's view fields to the views in its layout and clears them
 * again. The constructor looks up each id under a root view, checks its type and assigns the
 * field. unbind sets every field to null and drops the activity. ButterKnife.bind in the
 * activity's setup creates this object, so the layout must already be set by then.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class CustomConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private CustomConfirmOrderActivity target;

  @UiThread
  public CustomConfirmOrderActivity_ViewBinding(CustomConfirmOrderActivity target) {
    // With no explicit root, the window's decor view is searched, so any id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomConfirmOrderActivity_ViewBinding(CustomConfirmOrderActivity target, View source) {
    this.target = target;

    // Each lookup maps one id to one field and throws, naming the quoted field, when the id is
    // missing or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails at bind time.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", AppCompatEditText.class);
    target.editUserTel = Utils.findRequiredViewAsType(source, R.id.edit_user_tel, "field 'editUserTel'", AppCompatEditText.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomConfirmOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no code may touch them once bindings are
    // cleared.
    target.imageBack = null;
    target.textTitle = null;
    target.textName = null;
    target.recyclerProduct = null;
    target.editUserName = null;
    target.editUserTel = null;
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
  }
}
