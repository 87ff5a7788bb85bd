/*
 * Looks up the six views of a selected-product row by resource id, stores them on a
 * SelectAdapter.ViewHolder, and clears all six on unbind. The holder's constructor attaches click
 * listeners right after binding, so every lookup here must succeed first. A missing id or a wrong
 * view class stops construction. Calling unbind twice throws because the first call nulls the
 * target.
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

public class SelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAdapter.ViewHolder target;

  @UiThread
  public SelectAdapter$ViewHolder_ViewBinding(SelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTextName'", AppCompatTextView.class);
    target.mTextCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'mTextCost'", AppCompatTextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTextCount'", AppCompatTextView.class);
    target.mLinearSubtract = Utils.findRequiredViewAsType(source, R.id.linear_subtract, "field 'mLinearSubtract'", LinearLayout.class);
    target.mLinearPlus = Utils.findRequiredViewAsType(source, R.id.linear_plus, "field 'mLinearPlus'", LinearLayout.class);
    target.mLinearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'mLinearInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail the check above.
    this.target = null;

    target.mTextName = null;
    target.mTextCost = null;
    target.mTextCount = null;
    target.mLinearSubtract = null;
    target.mLinearPlus = null;
    target.mLinearInfo = null;
  }
}
