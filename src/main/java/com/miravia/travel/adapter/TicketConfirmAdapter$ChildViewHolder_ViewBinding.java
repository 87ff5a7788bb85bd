/*
 * Binds the three text views of a TicketConfirmAdapter.ChildViewHolder from a row view and clears
 * them again through Unbinder. The constructor resolves each view by id and expected class; unbind
 * nulls the holder reference and every bound field.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class TicketConfirmAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private TicketConfirmAdapter.ChildViewHolder target;

  @UiThread
  public TicketConfirmAdapter$ChildViewHolder_ViewBinding(TicketConfirmAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an AppCompatTextView; the quoted text names
    // the field in that error.
    target.textTicketName = Utils.findRequiredViewAsType(source, R.id.text_ticket_name, "field 'textTicketName'", AppCompatTextView.class);
    target.textTicketExplain = Utils.findRequiredViewAsType(source, R.id.text_ticket_explain, "field 'textTicketExplain'", AppCompatTextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketConfirmAdapter.ChildViewHolder target = this.target;
    // A second unbind finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTicketName = null;
    target.textTicketExplain = null;
    target.textPrice = null;
  }
}
