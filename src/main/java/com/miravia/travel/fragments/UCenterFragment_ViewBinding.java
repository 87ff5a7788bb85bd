/*
 * Binds and releases the view fields of UCenterFragment for ButterKnife. The constructor looks up
 * each of the twenty view ids in the given root view and stores the cast result in the fragment's
 * matching field, and unbind sets those fields back to null. The binding keeps the fragment as its
 * target between the two calls.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UCenterFragment_ViewBinding implements Unbinder {
  private UCenterFragment target;

  @UiThread
  public UCenterFragment_ViewBinding(UCenterFragment target, View source) {
    this.target = target;

    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", AppCompatImageView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textLevel = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'textLevel'", AppCompatTextView.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'textTel'", AppCompatTextView.class);
    target.textLoginDate = Utils.findRequiredViewAsType(source, R.id.text_login_date, "field 'textLoginDate'", AppCompatTextView.class);
    target.linearBalance = Utils.findRequiredViewAsType(source, R.id.linear_balance, "field 'linearBalance'", LinearLayout.class);
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textOrder = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'textOrder'", AppCompatTextView.class);
    target.textNotPay = Utils.findRequiredViewAsType(source, R.id.text_not_pay, "field 'textNotPay'", AppCompatTextView.class);
    target.textNotUse = Utils.findRequiredViewAsType(source, R.id.text_not_use, "field 'textNotUse'", AppCompatTextView.class);
    target.textNotEvaluate = Utils.findRequiredViewAsType(source, R.id.text_not_evaluate, "field 'textNotEvaluate'", AppCompatTextView.class);
    target.textRefund = Utils.findRequiredViewAsType(source, R.id.text_refund, "field 'textRefund'", AppCompatTextView.class);
    target.textCollect = Utils.findRequiredViewAsType(source, R.id.text_collect, "field 'textCollect'", AppCompatTextView.class);
    target.textComplaints = Utils.findRequiredViewAsType(source, R.id.text_complaints, "field 'textComplaints'", AppCompatTextView.class);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'textPassword'", AppCompatTextView.class);
    target.textAbout = Utils.findRequiredViewAsType(source, R.id.text_about, "field 'textAbout'", AppCompatTextView.class);
    target.relativeCleanCache = Utils.findRequiredViewAsType(source, R.id.relative_clean_cache, "field 'relativeCleanCache'", RelativeLayout.class);
    target.textCacheSize = Utils.findRequiredViewAsType(source, R.id.text_cache_size, "field 'textCacheSize'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCenterFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind throws "Bindings already
    // cleared." instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, and any view
    // access after this point throws NullPointerException.
    target.imageMessage = null;
    target.imageAvatar = null;
    target.textName = null;
    target.textLevel = null;
    target.textTel = null;
    target.textLoginDate = null;
    target.linearBalance = null;
    target.textBalance = null;
    target.textIntegral = null;
    target.textOrder = null;
    target.textNotPay = null;
    target.textNotUse = null;
    target.textNotEvaluate = null;
    target.textRefund = null;
    target.textCollect = null;
    target.textComplaints = null;
    target.textPassword = null;
    target.textAbout = null;
    target.relativeCleanCache = null;
    target.textCacheSize = null;
  }
}
