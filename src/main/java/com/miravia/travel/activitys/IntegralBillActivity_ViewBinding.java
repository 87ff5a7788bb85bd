/*
 * Binds the four views that IntegralBillActivity reads to their layout ids, and clears them again
 * on unbind.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.LoadMoreRecyclerView;

public class IntegralBillActivity_ViewBinding implements Unbinder {
  private IntegralBillActivity target;

  @UiThread
  public IntegralBillActivity_ViewBinding(IntegralBillActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralBillActivity_ViewBinding(IntegralBillActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.refreshBill = Utils.findRequiredViewAsType(source, R.id.refresh_bill, "field 'refreshBill'", SwipeRefreshLayout.class);
    target.recyclerBill = Utils.findRequiredViewAsType(source, R.id.recycler_products, "field 'recyclerBill'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralBillActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields leaves this binding unable to reach the activity
    // again.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.refreshBill = null;
    target.recyclerBill = null;
  }
}
