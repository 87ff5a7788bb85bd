/*
 * Binds the four views of one evaluation row to the fields of an
 * EvaluateLessAdapter.ChildViewHolder by id, and clears them on unbind. Every view here is looked
 * up as an AppCompatTextView, including imageCover. The constructor fills the fields, and unbind
 * may follow once.
 */
package com.miravia.travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class EvaluateLessAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private EvaluateLessAdapter.ChildViewHolder target;

  @UiThread
  public EvaluateLessAdapter$ChildViewHolder_ViewBinding(
      EvaluateLessAdapter.ChildViewHolder target, View source) {
    // The holder is stored so unbind can null the same four fields later.
    this.target = target;

    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", AppCompatTextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textEvaluate = Utils.findRequiredViewAsType(source, R.id.text_evaluate, "field 'textEvaluate'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateLessAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the guard above catches any repeat call.
    this.target = null;

    target.imageCover = null;
    target.textName = null;
    target.textDate = null;
    target.textEvaluate = null;
  }
}
