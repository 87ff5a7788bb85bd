/*
 * Looks up the share icon and platform label views of a ShareAdapter.ItemViewHolder row by id and
 * stores them on the holder; unbind clears both. The first unbind nulls the target, so a second
 * call throws instead of clearing the fields again.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ShareAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShareAdapter.ItemViewHolder target;

  @UiThread
  public ShareAdapter$ItemViewHolder_ViewBinding(ShareAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not the requested
    // class.
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'mImageShare'", AppCompatImageView.class);
    target.mTextSocial = Utils.findRequiredViewAsType(source, R.id.text_social, "field 'mTextSocial'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageShare = null;
    target.mTextSocial = null;
  }
}
