/*
 * Binds the six views of one delivery-address row to the fields of a
 * DeliverAdapter.ChildViewHolder, and clears them again on unbind. The constructor looks each id
 * up in the row's root view and stores the cast view in the holder; unbind then drops the holder
 * and nulls every field, so it can run only once per binding.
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

public class DeliverAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private DeliverAdapter.ChildViewHolder target;

  @UiThread
  public DeliverAdapter$ChildViewHolder_ViewBinding(DeliverAdapter.ChildViewHolder target,
      View source) {
    // The holder is kept so unbind can clear the same fields later; each lookup below fails if its
    // id is missing from the row layout.
    this.target = target;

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
    DeliverAdapter.ChildViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call fails the check
    // above.
    this.target = null;

    target.relativeItem = null;
    target.textUserName = null;
    target.textDefault = null;
    target.textTel = null;
    target.textAddress = null;
    target.textDelete = null;
  }
}
