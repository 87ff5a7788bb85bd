/*
 * Binds the three annotated views of LoginForPassActivity to its fields, looking each one up by id
 * under a root view, and clears them again in unbind.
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

public class LoginForPassActivity_ViewBinding implements Unbinder {
	private LoginForPassActivity target;

	@UiThread
	public LoginForPassActivity_ViewBinding(LoginForPassActivity target) {
		// With no root given, the window's decor view is searched, which contains the activity's
		// whole content.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginForPassActivity_ViewBinding(LoginForPassActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type, naming
		// the field given here.
		target.edit_login_account = Utils.findRequiredViewAsType(source, R.id.edit_login_account, "field 'edit_login_account'", AppCompatEditText.class);
		target.edit_login_pw = Utils.findRequiredViewAsType(source, R.id.edit_login_pw, "field 'edit_login_pw'", AppCompatEditText.class);
		target.text_login_submit = Utils.findRequiredViewAsType(source, R.id.text_login_submit, "field 'text_login_submit'", AppCompatTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginForPassActivity target = this.target;
		// Nulling target makes a second unbind call throw instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.edit_login_account = null;
		target.edit_login_pw = null;
		target.text_login_submit = null;
	}
}
