/*
 * Binds the four views of a ResetPasswdActivity into its fields by resource id and clears them
 * again on unbind. A binding holds its target from construction until unbind, and unbind may run
 * only once.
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

public class ResetPasswdActivity_ViewBinding implements Unbinder {
  private ResetPasswdActivity target;

  @UiThread
  public ResetPasswdActivity_ViewBinding(ResetPasswdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswdActivity_ViewBinding(ResetPasswdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // only feeds that error message.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.editPasswd = Utils.findRequiredViewAsType(source, R.id.edit_passwd, "field 'editPasswd'", AppCompatEditText.class);
    target.textSubmit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'textSubmit'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.editPasswd = null;
    target.textSubmit = null;
  }
}
