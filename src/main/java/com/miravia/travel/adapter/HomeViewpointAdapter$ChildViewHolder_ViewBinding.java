/*
 * Fills and clears the four view fields of a HomeViewpointAdapter.ChildViewHolder, including the
 * GridView that holds a scenic spot's shops. Construction needs every id in the row with a
 * matching type, and unbind may be called only once.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.ShineTextView;

public class HomeViewpointAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard uses to reject a second call.
   */
  private HomeViewpointAdapter.ChildViewHolder target;

  @UiThread
  public HomeViewpointAdapter$ChildViewHolder_ViewBinding(HomeViewpointAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    // The title is looked up as a ShineTextView, so the layout must use that widget type for this
    // id.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", ShineTextView.class);
    target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'textSubtitle'", AppCompatTextView.class);
    // A row without this grid fails construction, the same as for the other three views.
    target.view_point_shop = Utils.findRequiredViewAsType(source, R.id.view_point_shop, "field 'view_point_shop'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeViewpointAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so unbind leaves no link from the binding to the holder.
    this.target = null;

    target.imageCover = null;
    target.textTitle = null;
    target.textSubtitle = null;
    target.view_point_shop = null;
  }
}
