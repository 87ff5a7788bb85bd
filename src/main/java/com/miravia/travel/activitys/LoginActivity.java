/*
 * Logs in with a phone number and an SMS code. One click asks the server to send a code and starts
 * a countdown on the get-code button; another click sends the number and code to log in. Two
 * HttpSubscriber objects built in onCreate receive the replies, one for each request. The timer
 * field is shared by the click handler and the send-code error path. A successful login stores the
 * reply under loginId in the info preferences, opens MainActivity and finishes this screen, while
 * the register and forgotten-password buttons open other activities.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.CustomTimer;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.UIUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.edit_login_account)
	AppCompatEditText edit_login_account;
	@BindView(R.id.edit_login_pw)
	AppCompatEditText edit_login_pw;
	@BindView(R.id.text_login_submit)
	AppCompatTextView text_login_submit;
	@BindView(R.id.text_get_code)
	AppCompatTextView textGetCode;
	@BindView(R.id.text_forget_pw)
	AppCompatTextView text_forget_pw;
	@BindView(R.id.register)
	AppCompatTextView register;
	private HttpSubscriber httpSubscriber;
	private HttpSubscriber checkhttpSubscriber;
	/**
	 * Written only in the login error handler, with the data member of the first object when the
	 * error text parses as a JSON array; otherwise it keeps its initial value.
	 */
	private String data = "222";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FitStateUI.setImmersionStateMode(this);

		setContentView(R.layout.activity_mobile_login);

		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout and the listeners below would otherwise be set on null fields.
		ButterKnife.bind(this);

		textGetCode.setOnClickListener(this);
		text_login_submit.setOnClickListener(this);
		register.setOnClickListener(this);
		text_forget_pw.setOnClickListener(this);

		//发送短信验证码
		httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				// Splitting on the data key yields one toast per piece: a reply of
				// {"code":0,"data":"ok"} gives two toasts, the part before the key and "ok"} after
				// it.
				String []msg =result.split("data\":");
				for (int i = 0; i <msg.length ; i++) {
				   Toast.makeText(getApplicationContext(),msg[i],Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(int code,String errorMsg) {
				Toast.makeText(LoginActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
				// Stops the countdown and then runs onFinish directly, so the button label and
				// clickability come back at once after a failed send.
				timer.cancel();
				timer.onFinish();
			}
		});

		//手机验证码登录
		checkhttpSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				Log.e("login", result);
				// commit writes synchronously, so loginId is saved before MainActivity starts; the
				// whole response string is stored as the id.
				TravelApplication.getSharedPreferences("info").edit().putString("loginId", result).commit();
				IntentUtil.skipWithOutParams(LoginActivity.this,MainActivity.class);

				// Finishing removes the login screen from the back stack, so back from
				// MainActivity does not return here.
				finish();

			}

			@Override
			public void onError(int code,String errorMsg) {
				try {
					// The error text is parsed as a JSON array, and the first object's data value
					// is kept; any other shape throws JSONException, which is logged, and the
					// toast below still shows the raw text.
					JSONArray ja = new JSONArray(errorMsg);
					JSONObject jo = ja.getJSONObject(0);
					data = jo.getString("data");

				} catch (JSONException e) {
					e.printStackTrace();
				}

				//服务器返回异常  校验失败
				Toast.makeText(LoginActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
			}
		});
	}


	//验证码设置
	private CustomTimer timer = new CustomTimer(60 * 1000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds by integer division: 45 999 ms left shows 45.
			textGetCode.setText((millisUntilFinished / 1000) + "秒可重发");
			// Set on every tick, so the button stays disabled for the whole countdown.
			textGetCode.setClickable(false);
		}

		@Override
		public void onFinish() {
			textGetCode.setText("获取验证码");
			textGetCode.setClickable(true);

		}
	};


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			//获取验证码
			case R.id.text_get_code:

				String phone = edit_login_account.getEditableText().toString();
				// Only the length is checked, at exactly 11 characters. The timer starts before
				// the request, so the button is disabled at once; a failed send stops it.
				if (phone != null && phone.length() == 11) {
					timer.start();
					//   访问服务器，开启短信验证，后台会返回数据，弹窗显示是否获取成功

					HttpManager.getInstance().sendValidateCode(httpSubscriber,phone);

				} else {
					UIUtils.showSnackbar(this, textGetCode, "请填写正确的电话号码");
				}
				break;

			//登录
			case R.id.text_login_submit:
				String uesr = edit_login_account.getEditableText().toString();
				String code = edit_login_pw.getEditableText().toString();

				// The same 11-character rule as for the code request; an empty code is refused
				// before any request is made.
				if (uesr != null && uesr.length() == 11) {
					if (code != null && code.length() > 0) {
						// The reply arrives in checkhttpSubscriber, which saves the login and
						// leaves this screen.
						HttpManager.getInstance().phoneLogin(checkhttpSubscriber,uesr,code);
					} else {
						UIUtils.showSnackbar(this, textGetCode, "验证码为空");
					}
				} else {
					UIUtils.showSnackbar(this, textGetCode, "请填写正确的电话号码");
				}
				break;

			case R.id.register:
				IntentUtil.skipWithOutParams(LoginActivity.this,RegisterActivity.class);
				break;

			case R.id.text_forget_pw:
				// Opens LoginForPassActivity, the account and password login.
				IntentUtil.skipWithOutParams(LoginActivity.this,LoginForPassActivity.class);
				break;

		}
	}
}
