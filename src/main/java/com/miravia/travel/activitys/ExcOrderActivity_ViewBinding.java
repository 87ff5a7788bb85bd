/*
 * Binds ExcOrderActivity's annotated view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches any root it is given. Each binding instance serves a single target, and unbind may
 * run only once.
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

public class ExcOrderActivity_ViewBinding implements Unbinder {
  private ExcOrderActivity target;

  @UiThread
  public ExcOrderActivity_ViewBinding(ExcOrderActivity target) {
    // Delegates with the window's decor view as the root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExcOrderActivity_ViewBinding(ExcOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.linearExchange = Utils.findRequiredViewAsType(source, R.id.linear_exchange, "field 'linearExchange'", LinearLayout.class);
    target.linearNormal = Utils.findRequiredViewAsType(source, R.id.linear_normal, "field 'linearNormal'", LinearLayout.class);
    target.textNormal = Utils.findRequiredViewAsType(source, R.id.text_normal, "field 'textNormal'", AppCompatTextView.class);
    target.textExchange = Utils.findRequiredViewAsType(source, R.id.text_exchange, "field 'textExchange'", AppCompatTextView.class);
    // The two underline views are plain View fields, so no type check against a class is needed.
    target.lineNormal = Utils.findRequiredView(source, R.id.line_normal, "field 'lineNormal'");
    target.lineExchange = Utils.findRequiredView(source, R.id.line_exchange, "field 'lineExchange'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcOrderActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call hits this check
    // and throws.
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
