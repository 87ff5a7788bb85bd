/*
 * Assigns the eight view fields of FoodActivity from its layout by id, including the sort radio
 * group and buttons, the SwipeRefreshLayout and the LoadMoreRecyclerView, and sets them all back
 * to null on unbind. Each lookup is required and typed, so a missing id or a view of another class
 * fails at binding time and names the field. The one-argument form searches the activity's decor
 * view, which needs the content view already set.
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

public class FoodActivity_ViewBinding implements Unbinder {
  private FoodActivity target;

  @UiThread
  public FoodActivity_ViewBinding(FoodActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodActivity_ViewBinding(FoodActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.groupSort = Utils.findRequiredViewAsType(source, R.id.group_sort, "field 'groupSort'", RadioGroup.class);
    target.radioSortAll = Utils.findRequiredViewAsType(source, R.id.radio_sort_all, "field 'radioSortAll'", RadioButton.class);
    target.radioSortEvaluate = Utils.findRequiredViewAsType(source, R.id.radio_sort_evaluate, "field 'radioSortEvaluate'", RadioButton.class);
    target.radioSortLocation = Utils.findRequiredViewAsType(source, R.id.radio_sort_location, "field 'radioSortLocation'", RadioButton.class);
    target.refreshFood = Utils.findRequiredViewAsType(source, R.id.refresh_food, "field 'refreshFood'", SwipeRefreshLayout.class);
    target.recyclerFood = Utils.findRequiredViewAsType(source, R.id.recycler_food, "field 'recyclerFood'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a second unbind finds null and throws instead of clearing the
    // fields twice.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.groupSort = null;
    target.radioSortAll = null;
    target.radioSortEvaluate = null;
    target.radioSortLocation = null;
    target.refreshFood = null;
    target.recyclerFood = null;
  }
}
