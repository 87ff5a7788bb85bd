/*
 * Connects the six view fields of FindPasswdActivity to the views in its layout by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, so the
 * layout must be set before it runs. Each lookup is required and typed, so a missing id or a view
 * of another class fails at binding time, with the quoted field name in the message.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class FindPasswdActivity_ViewBinding implements Unbinder {
  private FindPasswdActivity target;

  @UiThread
  public FindPasswdActivity_ViewBinding(FindPasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswdActivity_ViewBinding(FindPasswdActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", AppCompatEditText.class);
    target.textGetCode = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'textGetCode'", AppCompatTextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", AppCompatEditText.class);
    target.textNext = Utils.findRequiredViewAsType(source, R.id.text_next, "field 'textNext'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call hit the check above
    // and throw, rather than run twice.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.editAccount = null;
    target.textGetCode = null;
    target.editCode = null;
    target.textNext = null;
  }
}
