/*
 * Binds LoginNormalFragment's seven annotated view fields to views in the inflated layout and
 * clears them again. The constructor looks up each id in the source view and assigns it to the
 * matching field. Utils.findRequiredViewAsType throws if an id is missing or the view has the
 * wrong type, so the layout must contain all seven views. unbind nulls every field and can run
 * only once.
 */
package com.miravia.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

public class LoginNormalFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the marker that the bindings are gone.
     */
    private LoginNormalFragment target;

    @UiThread
    public LoginNormalFragment_ViewBinding(LoginNormalFragment target, View source) {
        this.target = target;

        target.editLoginAccount = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'editLoginAccount'", AppCompatEditText.class);
        target.textGetCode = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'textGetCode'", AppCompatTextView.class);
        target.editLoginPw = Utils.findRequiredViewAsType(source, R.id.edit_login_pw, "field 'editLoginPw'", AppCompatEditText.class);
        target.textLoginSubmit = Utils.findRequiredViewAsType(source, R.id.text_login_submit, "field 'textLoginSubmit'", AppCompatTextView.class);
        target.imageWxLogin = Utils.findRequiredViewAsType(source, R.id.image_wx_login, "field 'imageWxLogin'", AppCompatImageView.class);
        target.imageQQLogin = Utils.findRequiredViewAsType(source, R.id.image_qq_login, "field 'imageQQLogin'", AppCompatImageView.class);
        target.editLoginPassword = Utils.findRequiredViewAsType(source, R.id.editLoginPassword, "field 'editLoginPassword'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginNormalFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views, so code touching
        // them after unbind sees null.
        target.editLoginAccount = null;
        target.textGetCode = null;
        target.editLoginPw = null;
        target.textLoginSubmit = null;
        target.imageWxLogin = null;
        target.imageQQLogin = null;
        target.editLoginPassword = null;
    }
}
