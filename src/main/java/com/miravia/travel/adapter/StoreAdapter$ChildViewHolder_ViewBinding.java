/*
 * Connects the views of one store row to StoreAdapter.ChildViewHolder and later releases them.
 * Running the constructor fills all five fields from the row view. unbind nulls them and may run
 * only once per binder.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class StoreAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.ChildViewHolder target;

  @UiThread
  public StoreAdapter$ChildViewHolder_ViewBinding(StoreAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Lookups stop at the first view that is missing from the row or has the wrong class, failing
    // with an exception that names the field. So adapter_item_store must hold all five ids.
    target.linearStore = Utils.findRequiredViewAsType(source, R.id.linear_store, "field 'linearStore'", LinearLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatImageView.class);
    target.textStoreName = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'textStoreName'", AppCompatTextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", AppCompatTextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.ChildViewHolder target = this.target;
    // The null check comes before clearing, so a repeated unbind reports the misuse instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearStore = null;
    target.imageCover = null;
    target.textStoreName = null;
    target.textCount = null;
    target.textDistance = null;
  }
}
