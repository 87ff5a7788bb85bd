/*
 * Binds six view fields of a PayCompleteForQcodeActivity to their layout views, from either the
 * activity's window or a given root, and nulls them on unbind. A second unbind throws.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class PayCompleteForQcodeActivity_ViewBinding implements Unbinder {
  private PayCompleteForQcodeActivity target;

  @UiThread
  public PayCompleteForQcodeActivity_ViewBinding(PayCompleteForQcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCompleteForQcodeActivity_ViewBinding(PayCompleteForQcodeActivity target,
      View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    // textTitle comes from text_toolbar_title. Each lookup throws if the id is missing or the view
    // has another class, and the message names the field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: it is read, checked and cleared before the fields, so only
    // the first unbind proceeds.
    PayCompleteForQcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textAction = null;
    target.textAmount = null;
    target.textIntegral = null;
    target.textName = null;
  }
}
