/*
 * Looks up BusinessCommentFragment's refresh layout and load-more list in its inflated view and
 * stores them in its fields, then clears them on unbind.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;
import com.miravia.travel.widget.LoadMoreRecyclerView;

public class BusinessCommentFragment_ViewBinding implements Unbinder {
  private BusinessCommentFragment target;

  @UiThread
  public BusinessCommentFragment_ViewBinding(BusinessCommentFragment target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field name in the error, if the id is missing or the view
    // is not of the given class.
    target.refreshComment = Utils.findRequiredViewAsType(source, R.id.refresh_comment, "field 'refreshComment'", SwipeRefreshLayout.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCommentFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshComment = null;
    target.recyclerComment = null;
  }
}
