/*
 * Logs in with an account and a password. A click on submit shows a loading dialog and sends both
 * fields as typed, with no length check. The reply goes to a single HttpSubscriber. On an error,
 * that subscriber hides the dialog and shows a fixed message, whatever the server's code or text.
 * The back view only finishes the activity.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.IntentUtil;

/**
 * Login by account and password. Success stores the returned user's id as loginId, as the SMS
 * login stores its response, then opens Main.
 */
public class LoginForPassActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.edit_login_account)
	AppCompatEditText edit_login_account;
	@BindView(R.id.edit_login_pw)
	AppCompatEditText edit_login_pw;
	@BindView(R.id.text_login_submit)
	AppCompatTextView text_login_submit;
	private HttpSubscriber mHttpObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FitStateUI.setImmersionStateMode(this);

		setContentView(R.layout.activity_login_for_pass);
		ButterKnife.bind(this);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		text_login_submit.setOnClickListener(this);
		mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// userId is turned into a string so it sits under the same loginId key, and in the
				// same string form, that the SMS login writes.
				TravelApplication.getSharedPreferences("info").edit().putString("loginId", String.valueOf(userInfo.getUserId())).commit();
				IntentUtil.skipWithOutParams(LoginForPassActivity.this, MainActivity.class);
				finish();
			}

			@Override
			public void onError(int code,String errorMsg) {
				hideLoadingDialog();
				// The toast always shows the same wrong-account message; the server's code and
				// text go only to the log on the next line.
				Toast.makeText(LoginForPassActivity.this, "账号或密码错误", Toast.LENGTH_SHORT).show();
				Log.e("失败", "登录结果--> " + code + "---" + errorMsg);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.text_login_submit:
				// The dialog is shown before the request, and the error handler hides it again.
				showLoadingDialog();
				HttpManager.getInstance().login(
						mHttpObserver, edit_login_account.getEditableText().toString(), edit_login_pw.getEditableText().toString());
				break;
		}
	}
}
