/*
 * Binds the verify login screen: the title, the password-login text and the back arrow are found
 * by id and written into VerifyActivity's fields; unbind nulls them and may run only once.
 */
package com.miravia.travel.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravia.travel.R;

/**
 * Copies the views of the verify login screen into the activity's fields and clears them on unbind.
 */
public class VerifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null is the cleared mark.
     */
    private VerifyActivity target;

    @UiThread
    public VerifyActivity_ViewBinding(VerifyActivity target) {
        // Looks in the window's decor view, which holds the layout only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyActivity_ViewBinding(VerifyActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        // Requires an AppCompatTextView under text_passwd_login; otherwise it throws naming
        // textPasswdLogin.
        target.textPasswdLogin = Utils.findRequiredViewAsType(source, R.id.text_passwd_login, "field 'textPasswdLogin'", AppCompatTextView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes any repeat unbind fail at the check above.
        this.target = null;

        target.textTitle = null;
        target.textPasswdLogin = null;
        target.imageBack = null;
    }
}
