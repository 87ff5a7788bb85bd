/*
 * Connects ChangePWActivity to its layout. The constructor finds each required view by id under
 * the given root and assigns it to the activity's matching field. unbind() sets those fields back
 * to null. The ids and types must match the activity's @BindView declarations.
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

public class ChangePWActivity_ViewBinding implements Unbinder {
  private ChangePWActivity target;

  @UiThread
  public ChangePWActivity_ViewBinding(ChangePWActivity target) {
    // Uses the window's decor view as the root when none is passed, so the lookup covers the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePWActivity_ViewBinding(ChangePWActivity target, View source) {
    this.target = target;

    // Throws when a view is absent or not the expected type; the string names the field in that
    // error.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_toolbar_title, "field 'textTitle'", AppCompatTextView.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", AppCompatTextView.class);
    target.editPwCurrent = Utils.findRequiredViewAsType(source, R.id.edit_pw_current, "field 'editPwCurrent'", AppCompatEditText.class);
    target.editPwNew = Utils.findRequiredViewAsType(source, R.id.edit_pw_new, "field 'editPwNew'", AppCompatEditText.class);
    target.editPwConfirm = Utils.findRequiredViewAsType(source, R.id.edit_pw_confirm, "field 'editPwConfirm'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePWActivity target = this.target;
    // Clearing target before the fields makes any later unbind call fail, so the views are
    // released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textAction = null;
    target.editPwCurrent = null;
    target.editPwNew = null;
    target.editPwConfirm = null;
  }
}
