/*
 * Binds LoginPwFragment's four annotated view fields to views in the inflated layout and clears
 * them again. Each lookup in the constructor throws if the id is missing or has the wrong view
 * type. unbind nulls the fields and works only once.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class LoginPwFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private LoginPwFragment target;

    @UiThread
    public LoginPwFragment_ViewBinding(LoginPwFragment target, View source) {
        this.target = target;

        target.editLoginAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'editLoginAccount'", AppCompatEditText.class);
        target.editLoginPw = Utils.findRequiredViewAsType(source, R.id.edit_login_pw, "field 'editLoginPw'", AppCompatEditText.class);
        target.textLoginSubmit = Utils.findRequiredViewAsType(source, R.id.text_login_submit, "field 'textLoginSubmit'", AppCompatTextView.class);
        target.textForgetPw = Utils.findRequiredViewAsType(source, R.id.text_forget_pw, "field 'textForgetPw'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPwFragment target = this.target;
        // A repeated unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editLoginAccount = null;
        target.editLoginPw = null;
        target.textLoginSubmit = null;
        target.textForgetPw = null;
    }
}
