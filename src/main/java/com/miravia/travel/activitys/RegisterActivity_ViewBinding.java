/*
 * Butter Knife view binding for RegisterActivity. The constructor finds each bound id under a root
 * view, checks its type and stores it in the matching activity field; unbind drops those
 * references, and it can do so only once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so every id inflated by setContentView is found.
    // It must therefore run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in that message.
    target.editLoginAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'editLoginAccount'", AppCompatEditText.class);
    target.textGetCode = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'textGetCode'", AppCompatTextView.class);
    target.editLoginPw = Utils.findRequiredViewAsType(source, R.id.edit_login_pw, "field 'editLoginPw'", AppCompatEditText.class);
    target.textLoginSubmit = Utils.findRequiredViewAsType(source, R.id.text_login_submit, "field 'textLoginSubmit'", AppCompatTextView.class);
    target.editLoginPassword = Utils.findRequiredViewAsType(source, R.id.editLoginPassword, "field 'editLoginPassword'", AppCompatEditText.class);
    target.user_service = Utils.findRequiredViewAsType(source, R.id.user_service, "field 'user_service'", AppCompatTextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, and the fields below are then nulled through the
    // local copy.
    this.target = null;

    target.editLoginAccount = null;
    target.textGetCode = null;
    target.editLoginPw = null;
    target.textLoginSubmit = null;
    target.editLoginPassword = null;
    target.user_service = null;
    target.check = null;
  }
}
