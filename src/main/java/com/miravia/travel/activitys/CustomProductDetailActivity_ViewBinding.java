/*
 * ButterKnife view binder for CustomProductDetailActivity: the constructor finds each view by id
 * under a root view and writes it into the activity's fields, and unbind sets those fields back to
 * null. The one-argument constructor takes the window's decor view as that root. Every lookup goes
 * through findRequiredViewAsType, which throws an exception naming the field when the id is
 * missing or the view has another type, so the layout must contain all nine ids. unbind works
 * once; a second call finds target null and throws.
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

public class CustomProductDetailActivity_ViewBinding implements Unbinder {
  private CustomProductDetailActivity target;

  @UiThread
  public CustomProductDetailActivity_ViewBinding(CustomProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomProductDetailActivity_ViewBinding(CustomProductDetailActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.rollPager = Utils.findRequiredViewAsType(source, R.id.roll_pager, "field 'rollPager'", RollPagerView.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textIntegral = Utils.findRequiredViewAsType(source, R.id.text_integral, "field 'textIntegral'", AppCompatTextView.class);
    target.textSummary = Utils.findRequiredViewAsType(source, R.id.text_summary, "field 'textSummary'", AppCompatTextView.class);
    target.textExchange = Utils.findRequiredViewAsType(source, R.id.text_exchange, "field 'textExchange'", AppCompatTextView.class);
    target.textExplain = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'textExplain'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomProductDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.rollPager = null;
    target.textSubmit = null;
    target.textName = null;
    target.textIntegral = null;
    target.textSummary = null;
    target.textExchange = null;
    target.textExplain = null;
  }
}
