/*
 * Binds the six child views of a ConfimlistAdapter address row to the holder's fields by id, and
 * sets them back to null on unbind. ButterKnife.bind, called in the holder's constructor, locates
 * this class from the holder's class name.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class ConfimlistAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which is what lets a repeated unbind be detected.
   */
  private ConfimlistAdapter.ChildViewHolder target;

  @UiThread
  public ConfimlistAdapter$ChildViewHolder_ViewBinding(ConfimlistAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception that names the quoted field.
    target.relativeItem = Utils.findRequiredViewAsType(source, R.id.relative_item, "field 'relativeItem'", RelativeLayout.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", AppCompatTextView.class);
    target.textDefault = Utils.findRequiredViewAsType(source, R.id.text_default, "field 'textDefault'", AppCompatTextView.class);
    target.textTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'textTel'", AppCompatTextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", AppCompatTextView.class);
    target.textDelete = Utils.findRequiredViewAsType(source, R.id.text_delete, "field 'textDelete'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfimlistAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder.
    this.target = null;

    target.relativeItem = null;
    target.textUserName = null;
    target.textDefault = null;
    target.textTel = null;
    target.textAddress = null;
    target.textDelete = null;
  }
}
