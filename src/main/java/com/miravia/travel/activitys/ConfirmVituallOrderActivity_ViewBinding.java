/*
 * Binds the activity's eight view fields by id from a root view, and sets them to null again on
 * unbind. With the one-argument constructor the root is the window's decor view. Each lookup
 * throws when the id is missing or the view has another type. A second unbind throws
 * IllegalStateException, because the first one clears target.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ConfirmVituallOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards.
   */
  private ConfirmVituallOrderActivity target;

  @UiThread
  public ConfirmVituallOrderActivity_ViewBinding(ConfirmVituallOrderActivity target) {
    // setContentView must have run first, or the decor view lacks these ids and the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmVituallOrderActivity_ViewBinding(ConfirmVituallOrderActivity target, View source) {
    this.target = target;

    // Each view must be of the type given here or a subclass, matching the field it fills.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.image_integral_vitual = Utils.findRequiredViewAsType(source, R.id.image_integral_vitual, "field 'image_integral_vitual'", ImageView.class);
    target.image_integral_idcard = Utils.findRequiredViewAsType(source, R.id.image_integral_idcard, "field 'image_integral_idcard'", TextView.class);
    target.image_integral_name = Utils.findRequiredViewAsType(source, R.id.image_integral_name, "field 'image_integral_name'", TextView.class);
    target.image_integral_phone = Utils.findRequiredViewAsType(source, R.id.image_integral_phone, "field 'image_integral_phone'", TextView.class);
    target.image_integral_username = Utils.findRequiredViewAsType(source, R.id.image_integral_username, "field 'image_integral_username'", TextView.class);
    target.image_integral_price = Utils.findRequiredViewAsType(source, R.id.image_integral_price, "field 'image_integral_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmVituallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    // Nulling each field releases the views while the activity object is still held.
    target.imageBack = null;
    target.textTitle = null;
    target.image_integral_vitual = null;
    target.image_integral_idcard = null;
    target.image_integral_name = null;
    target.image_integral_phone = null;
    target.image_integral_username = null;
    target.image_integral_price = null;
  }
}
