/*
 * Connects BillRecordActivity's five @BindView fields to their views and later clears them. Each
 * lookup throws if the id is absent or the view is of another type, and the quoted field name goes
 * into that message. unbind() may run only once: it nulls target first, so a second call throws.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class BillRecordActivity_ViewBinding implements Unbinder {
  private BillRecordActivity target;

  @UiThread
  public BillRecordActivity_ViewBinding(BillRecordActivity target) {
    // Using the decor view means the whole window is searched, so setContentView must have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillRecordActivity_ViewBinding(BillRecordActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textToolbarTitle'", AppCompatTextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.refreshBill = Utils.findRequiredViewAsType(source, R.id.refresh_bill, "field 'refreshBill'", SwipeRefreshLayout.class);
    target.recyclerBill = Utils.findRequiredViewAsType(source, R.id.recycler_bill, "field 'recyclerBill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textToolbarTitle = null;
    target.textAction = null;
    target.refreshBill = null;
    target.recyclerBill = null;
  }
}
