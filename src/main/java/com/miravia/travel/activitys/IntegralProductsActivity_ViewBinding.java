/*
 * Binds the eight views IntegralProductsActivity uses to their layout ids, the sort group and its
 * three buttons included, and nulls them on unbind.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.LoadMoreRecyclerView;

public class IntegralProductsActivity_ViewBinding implements Unbinder {
  private IntegralProductsActivity target;

  @UiThread
  public IntegralProductsActivity_ViewBinding(IntegralProductsActivity target) {
    // Looks views up from the window's decor view, so the content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralProductsActivity_ViewBinding(IntegralProductsActivity target, View source) {
    this.target = target;

    // Each call throws when the id is absent from the layout or the view is of another type. The
    // field description strings are what appear in that exception.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
    target.radioSortAll = Utils.findRequiredViewAsType(source, R.id.radio_sort_all, "field 'radioSortAll'", RadioButton.class);
    target.radioSortNew = Utils.findRequiredViewAsType(source, R.id.radio_sort_new, "field 'radioSortNew'", RadioButton.class);
    target.radioSortHot = Utils.findRequiredViewAsType(source, R.id.radio_sort_hot, "field 'radioSortHot'", RadioButton.class);
    target.swipeProducts = Utils.findRequiredViewAsType(source, R.id.swipe_products, "field 'swipeProducts'", SwipeRefreshLayout.class);
    target.recyclerProducts = Utils.findRequiredViewAsType(source, R.id.recycler_products, "field 'recyclerProducts'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralProductsActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so this binding holds no reference to the activity afterward.
    this.target = null;

    // Every bound field is nulled, so the activity must not touch these views after unbind.
    target.imageBack = null;
    target.textTitle = null;
    target.groupSort = null;
    target.radioSortAll = null;
    target.radioSortNew = null;
    target.radioSortHot = null;
    target.swipeProducts = null;
    target.recyclerProducts = null;
  }
}
