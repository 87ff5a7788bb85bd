/*
 * Binds the login form: six views, the account and password fields, the submit, code,
 * forgotten-password and register texts, are found by id and assigned directly to LoginActivity's
 * fields. Because the binding writes those fields itself, they must stay visible within the
 * package. unbind nulls all six and may be called only once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

/**
 * Copies the views of the login screen into the activity's fields and clears them on unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its already-cleared mark.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view, which holds the layout only after setContentView; called earlier,
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // A missing id, or a view that is not an AppCompatEditText, throws with the quoted field
        // name in the message.
        target.edit_login_account = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'edit_login_account'", AppCompatEditText.class);
        target.edit_login_pw = Utils.findRequiredViewAsType(source, R.id.edit_login_pw, "field 'edit_login_pw'", AppCompatEditText.class);
        target.text_login_submit = Utils.findRequiredViewAsType(source, R.id.text_login_submit, "field 'text_login_submit'", AppCompatTextView.class);
        target.textGetCode = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'textGetCode'", AppCompatTextView.class);
        target.text_forget_pw = Utils.findRequiredViewAsType(source, R.id.text_forget_pw, "field 'text_forget_pw'", AppCompatTextView.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind stops at the check
        // above.
        this.target = null;

        target.edit_login_account = null;
        target.edit_login_pw = null;
        target.text_login_submit = null;
        target.textGetCode = null;
        target.text_forget_pw = null;
        // After this the activity's view fields are null, so code that reads them must not run
        // after unbinding.
        target.register = null;
    }
}
