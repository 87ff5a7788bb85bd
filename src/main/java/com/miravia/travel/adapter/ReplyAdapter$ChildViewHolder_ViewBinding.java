/*
 * Looks up the single textReply view of a ReplyAdapter.ChildViewHolder by id when constructed and
 * clears it on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ReplyAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private ReplyAdapter.ChildViewHolder target;

  @UiThread
  public ReplyAdapter$ChildViewHolder_ViewBinding(ReplyAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.textReply = Utils.findRequiredViewAsType(source, R.id.text_reply, "field 'textReply'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textReply = null;
  }
}
