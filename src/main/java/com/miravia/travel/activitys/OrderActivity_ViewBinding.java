/*
 * ButterKnife view binder for OrderActivity, used when OrderActivity calls ButterKnife.bind(this).
 * The constructor looks up each annotated view by id in the given root and stores it in the
 * matching field of the activity. unbind clears all those fields and can run only once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.CustomViewPager;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type. A
    // layout that lacks any of these views therefore fails at bind time instead of later.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.linearExchange = Utils.findRequiredViewAsType(source, R.id.linear_exchange, "field 'linearExchange'", LinearLayout.class);
    target.linearNormal = Utils.findRequiredViewAsType(source, R.id.linear_normal, "field 'linearNormal'", LinearLayout.class);
    target.textNormal = Utils.findRequiredViewAsType(source, R.id.text_normal, "field 'textNormal'", AppCompatTextView.class);
    target.textExchange = Utils.findRequiredViewAsType(source, R.id.text_exchange, "field 'textExchange'", AppCompatTextView.class);
    target.lineNormal = Utils.findRequiredView(source, R.id.line_normal, "field 'lineNormal'");
    target.lineExchange = Utils.findRequiredView(source, R.id.line_exchange, "field 'lineExchange'");
  }

  /**
   * Clearing target first makes a second call throw "Bindings already cleared." The field nulls
   * then release the views held by the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.viewPager = null;
    target.linearExchange = null;
    target.linearNormal = null;
    target.textNormal = null;
    target.textExchange = null;
    target.lineNormal = null;
    target.lineExchange = null;
  }
}
