/*
 * Wires the four text views of a MessageAdapter.ChildViewHolder from its inflated row, and clears
 * them on request. The constructor fills the holder's package-visible fields by id. unbind() nulls
 * them and drops the holder, so a second unbind() throws.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class MessageAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null once unbound.
   */
  private MessageAdapter.ChildViewHolder target;

  @UiThread
  public MessageAdapter$ChildViewHolder_ViewBinding(MessageAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", AppCompatTextView.class);
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'textDelete'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textType = null;
    target.textDate = null;
    target.textContent = null;
    target.textDelete = null;
  }
}
