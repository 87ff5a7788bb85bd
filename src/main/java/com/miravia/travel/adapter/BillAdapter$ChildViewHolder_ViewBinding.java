/*
 * Fills a BillAdapter row holder's three text views from its item view and clears them on unbind;
 * unbind works once, after which the holder's fields are null.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class BillAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private BillAdapter.ChildViewHolder target;

  @UiThread
  public BillAdapter$ChildViewHolder_ViewBinding(BillAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Lookups search only within source, the row's item view, and throw if an id is absent or its
    // view has another type.
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapter.ChildViewHolder target = this.target;
    // Because target is nulled first, a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textType = null;
    target.textDate = null;
    target.textAmount = null;
  }
}
