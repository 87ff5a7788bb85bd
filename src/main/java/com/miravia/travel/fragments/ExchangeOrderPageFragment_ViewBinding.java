/*
 * Connects the recyclerOrder field of ExchangeOrderPageFragment to its view when constructed, and
 * clears that field again on unbind.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * 兑换订单列表页的视图绑定
 */

public class ExchangeOrderPageFragment_ViewBinding implements Unbinder {
  private ExchangeOrderPageFragment target;

  @UiThread
  public ExchangeOrderPageFragment_ViewBinding(ExchangeOrderPageFragment target, View source) {
    this.target = target;

    // Fails when the layout has no R.id.recycler_order view or that view is not a
    // PullLoadMoreRecyclerView.
    target.recyclerOrder = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerOrder'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeOrderPageFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrder = null;
  }
}
