/*
 * Wires a SearchResultAdapter.ChildViewHolder to its row views. The constructor looks up the item
 * container and the name text by resource id and stores them on the holder, and unbind clears
 * them. The first unbind nulls the target, so a second call throws.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class SearchResultAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.ChildViewHolder target;

  @UiThread
  public SearchResultAdapter$ChildViewHolder_ViewBinding(SearchResultAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the
    // requested class, so the row layout must contain both ids.
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearItem = null;
    target.tvName = null;
  }
}
