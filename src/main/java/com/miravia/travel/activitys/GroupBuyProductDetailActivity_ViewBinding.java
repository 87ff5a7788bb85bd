/*
 * Binds the ten view fields of GroupBuyProductDetailActivity, among them the RollPagerView and the
 * text views, to views in its layout by id, and clears them again in unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one as the search root, so the
 * activity's content view must already be set when it runs. target also acts as the "still bound"
 * flag, so unbind can succeed only once.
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
import com.jude.rollviewpager.RollPagerView;

public class GroupBuyProductDetailActivity_ViewBinding implements Unbinder {
  private GroupBuyProductDetailActivity target;

  @UiThread
  public GroupBuyProductDetailActivity_ViewBinding(GroupBuyProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyProductDetailActivity_ViewBinding(GroupBuyProductDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view has
    // another class. The quoted field name goes into that message, so a layout change fails here
    // at bind time instead of as a later null.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.rollPager = Utils.findRequiredViewAsType(source, R.id.roll_pager, "field 'rollPager'", RollPagerView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textSell = Utils.findRequiredViewAsType(source, R.id.text_sell, "field 'textSell'", AppCompatTextView.class);
    target.textSummary = Utils.findRequiredViewAsType(source, R.id.text_summary, "field 'textSummary'", AppCompatTextView.class);
    target.textExchange = Utils.findRequiredViewAsType(source, R.id.text_exchange, "field 'textExchange'", AppCompatTextView.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", AppCompatTextView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they cannot be used
    // after unbind.
    target.imageBack = null;
    target.textTitle = null;
    target.rollPager = null;
    target.textName = null;
    target.textIntegral = null;
    target.textSell = null;
    target.textSummary = null;
    target.textExchange = null;
    target.textInfo = null;
    target.textSubmit = null;
  }
}
