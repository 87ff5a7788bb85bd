/*
 * Binds the five views StoreActivity uses, finding each by id under a root view and storing it in
 * the matching field, and nulls them again on unbind. The single-argument constructor searches the
 * activity's window decor view, so it needs the layout to be set first. A missing id makes the
 * lookup throw, with the quoted field name in its message.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.LoadMoreRecyclerView;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
    target.refreshStore = Utils.findRequiredViewAsType(source, R.id.refresh_store, "field 'refreshStore'", SwipeRefreshLayout.class);
    target.recyclerStore = Utils.findRequiredViewAsType(source, R.id.recycler_store, "field 'recyclerStore'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imageBack = null;
    target.groupSort = null;
    target.refreshStore = null;
    target.recyclerStore = null;
  }
}
