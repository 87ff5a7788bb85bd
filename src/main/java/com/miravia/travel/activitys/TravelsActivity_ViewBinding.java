/*
 * Binds TravelsActivity's six annotated view fields by id under a root view and nulls them on
 * unbind. The one-argument constructor roots the lookup at the window's decor view, so the content
 * must already be set. Each lookup throws if an id is absent or the view has another type. A
 * second unbind throws because the first one clears the target reference.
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

public class TravelsActivity_ViewBinding implements Unbinder {
  private TravelsActivity target;

  @UiThread
  public TravelsActivity_ViewBinding(TravelsActivity target) {
    // Delegates with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsActivity_ViewBinding(TravelsActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.recyclerTravels = Utils.findRequiredViewAsType(source, R.id.recycler_travels, "field 'recyclerTravels'", LoadMoreRecyclerView.class);
    target.refreshTravels = Utils.findRequiredViewAsType(source, R.id.refresh_travels, "field 'refreshTravels'", SwipeRefreshLayout.class);
    target.imageCamera = Utils.findRequiredViewAsType(source, R.id.image_camera, "field 'imageCamera'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated call fail at the null check.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textAction = null;
    target.recyclerTravels = null;
    target.refreshTravels = null;
    target.imageCamera = null;
  }
}
