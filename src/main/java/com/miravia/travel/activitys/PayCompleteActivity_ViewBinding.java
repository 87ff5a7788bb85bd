/*
 * Connects the ten view fields of a PayCompleteActivity to views in its layout and clears them on
 * unbind. The one-argument constructor searches the activity's whole window, and the two-argument
 * one searches any given root. After unbind the target reference is gone, so a second unbind
 * throws.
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

public class PayCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private PayCompleteActivity target;

  @UiThread
  public PayCompleteActivity_ViewBinding(PayCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCompleteActivity_ViewBinding(PayCompleteActivity target, View source) {
    this.target = target;

    // Each call throws if its id is missing under source or the view is not of the named class,
    // and the quoted field name appears in the message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    // The textTitle field is bound to the text_toolbar_title id, so the layout must provide that
    // id.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textTicket = Utils.findRequiredViewAsType(source, R.id.text_ticket, "field 'textTicket'", AppCompatTextView.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", RecyclerView.class);
    target.recyclerLikeProduct = Utils.findRequiredViewAsType(source, R.id.recycler_like_product, "field 'recyclerLikeProduct'", RecyclerView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textMore'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after target is cleared, so the activity no longer holds its views once
    // this returns.
    target.imageBack = null;
    target.textTitle = null;
    target.textAction = null;
    target.textAmount = null;
    target.textIntegral = null;
    target.textName = null;
    target.textTicket = null;
    target.recyclerProduct = null;
    target.recyclerLikeProduct = null;
    target.textMore = null;
  }
}
