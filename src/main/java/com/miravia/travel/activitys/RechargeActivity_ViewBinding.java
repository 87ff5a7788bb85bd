/*
 * Binds RechargeActivity's ten view fields to views found by id and releases them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. It assigns each field in turn and fails on the first missing or
 * mistyped view. unbind forgets the activity and sets all ten fields to null.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // setContentView must already have run, so that the decor view contains the recharge layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup casts to the declared type, and the quoted text names the field in the error
    // message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.editRechargeAmount = Utils.findRequiredViewAsType(source, R.id.edit_recharge_amount, "field 'editRechargeAmount'", AppCompatEditText.class);
    target.relativeAlipay = Utils.findRequiredViewAsType(source, R.id.relative_alipay, "field 'relativeAlipay'", RelativeLayout.class);
    // The check boxes bound here are the ones halderPayway toggles and hides.
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", CheckBox.class);
    target.relativeWxpay = Utils.findRequiredViewAsType(source, R.id.relative_wxpay, "field 'relativeWxpay'", RelativeLayout.class);
    target.checkWxpay = Utils.findRequiredViewAsType(source, R.id.check_wxpay, "field 'checkWxpay'", CheckBox.class);
    target.textNext = Utils.findRequiredViewAsType(source, R.id.text_next, "field 'textNext'", AppCompatTextView.class);
    target.checkOverage = Utils.findRequiredViewAsType(source, R.id.check_overage, "field 'checkOverage'", CheckBox.class);
    target.textOverage = Utils.findRequiredViewAsType(source, R.id.text_overage, "field 'textOverage'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Guards against a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself may still be
    // alive.
    target.imageBack = null;
    target.textTitle = null;
    target.editRechargeAmount = null;
    target.relativeAlipay = null;
    target.checkAlipay = null;
    target.relativeWxpay = null;
    target.checkWxpay = null;
    target.textNext = null;
    target.checkOverage = null;
    target.textOverage = null;
  }
}
