/*
 * Binds the five annotated view fields of PrivateTravelsActivity to views found by id and clears
 * them on unbind. The one-argument constructor searches from the window's decor view, so the
 * layout must already be set. unbind() nulls its activity reference first, so a second call throws
 * IllegalStateException.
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

public class PrivateTravelsActivity_ViewBinding implements Unbinder {
  private PrivateTravelsActivity target;

  @UiThread
  public PrivateTravelsActivity_ViewBinding(PrivateTravelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateTravelsActivity_ViewBinding(PrivateTravelsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; note that textTitle
    // is bound to the toolbar title id.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.refreshPrivateTravel = Utils.findRequiredViewAsType(source, R.id.refresh_private_travel, "field 'refreshPrivateTravel'", SwipeRefreshLayout.class);
    target.recyclerPrivateTravels = Utils.findRequiredViewAsType(source, R.id.recycler_private_travels, "field 'recyclerPrivateTravels'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateTravelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is detected above.
    this.target = null;

    // The activity must not touch these views after this, since every field is now null.
    target.imageBack = null;
    target.textTitle = null;
    target.textAction = null;
    target.refreshPrivateTravel = null;
    target.recyclerPrivateTravels = null;
  }
}
