/*
 * Fills a BusinessViewpointAdapter row holder's picture and name views from the row's item view
 * and clears both on unbind, which may run only once.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class BusinessViewpointAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BusinessViewpointAdapter.ChildViewHolder target;

  @UiThread
  public BusinessViewpointAdapter$ChildViewHolder_ViewBinding(
      BusinessViewpointAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // The ids here are picture and name rather than the field names; each lookup throws if its
    // view is absent or of another class.
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.picture, "field 'imageCover'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.name, "field 'textName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessViewpointAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCover = null;
    target.textName = null;
  }
}
