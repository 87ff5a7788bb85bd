/*
 * Registers a new account by phone number and text-message code, then logs the user in. The
 * get-code button checks the number's length, starts a 60-second countdown that locks the button,
 * and asks the server to send a code. The submit button needs the agreement checkbox and a
 * non-empty code; it has the server check the code, and only if that succeeds does it register
 * with the phone number and the password field. One subscriber built in onCreate handles the
 * register result: it saves the user id as loginId in the "info" preferences, opens MainActivity
 * and closes this screen.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.CustomTimer;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Views are injected by ButterKnife.bind in onCreate, so no bound field may be used before
 * setContentView and bind have run.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.edit_login_account)
    AppCompatEditText editLoginAccount;
    @BindView(R.id.text_get_code)
    AppCompatTextView textGetCode;
    @BindView(R.id.edit_login_pw)
    AppCompatEditText editLoginPw;

    @BindView(R.id.text_login_submit)
    AppCompatTextView textLoginSubmit;

    @BindView(R.id.editLoginPassword)
    AppCompatEditText editLoginPassword;

    @BindView(R.id.user_service)
    AppCompatTextView user_service;

    /**
     * Created once in setupSubscriber and reused for every register call, so onCreate must build
     * it before any submit click can pass it on.
     */
    private HttpSubscriber registerObserver;
    private HttpSubscriber httpSubscriber;
    private Map<String, String> params = new HashMap<>();
    private HttpSubscriber checkhttpSubscriber;
    private String s;
    /**
     * Mirrors the agreement checkbox, and submit is refused while it is false. It starts false
     * even if the layout pre-checks the box, because the listener fires only on later changes.
     */
    private boolean isVerify=false;
    @BindView(R.id.check)
    CheckBox check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_register2);
        ButterKnife.bind(this);
        user_service.setOnClickListener(this);
        textLoginSubmit.setOnClickListener(this);
        textGetCode.setOnClickListener(this);
        setupSubscriber();
        params.put("country", "86");
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    isVerify=true;
                }else{
                    isVerify=false;
                }
            }
        });
    }

    /**
     * 设置注册接口订阅者
     */
    private void setupSubscriber() {
        registerObserver = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                hideLoadingDialog();
                Toast.makeText(RegisterActivity.this.getApplicationContext(), "注册并登录成功", Toast.LENGTH_SHORT).show();
                // The user id is written as a string under loginId with commit, which completes
                // the write before MainActivity starts. RefundActivity reads the same key when it
                // sends its request.
                TravelApplication.getSharedPreferences("info").edit().putString("loginId", String.valueOf(userInfo.getUserId())).commit();

                //跳转主界面
                IntentUtil.skipWithOutParams(RegisterActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                // On error the user stays on this screen; the server's message appears in a
                // snackbar and the code is logged.
                UIUtils.showSnackbar(RegisterActivity.this, editLoginAccount, errorMsg);
                Log.e("失败", "登录结果--> " + code + "---" + errorMsg);
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode(String code, String tel) {

        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    UIUtils.showSnackbar(RegisterActivity.this, textGetCode, "验证码已发送");
                } else {
                    UIUtils.showSnackbar(RegisterActivity.this, textGetCode, "验证码发送失败，请重试");
                }
                SMSSDK.unregisterEventHandler(this);
            }
        });

        //语音验证码
        SMSSDK.getVoiceVerifyCode(code, tel);
        SMSSDK.getVerificationCode(code, tel);
    }


    /**
     * 验证手机验证码
     * <p>
     * country 国家代号 86
     * phoneNumber 手机号码
     * code 验证码
     */
    private void submitCode(String country, String phoneNumber, String code) {

        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    registerAccount();
                }
                SMSSDK.unregisterEventHandler(this);
            }
        });
        SMSSDK.submitVerificationCode(country, phoneNumber, code);
    }

    private void registerAccount() {
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              showLoadingDialog();
                              if (editLoginPassword.getEditableText().toString().isEmpty()) {
                                  UIUtils.showSnackbar(RegisterActivity.this, editLoginPassword, "请输入密码后重试");
                              } else {
                                  HttpManager.getInstance().register(registerObserver, params.get("phone"), editLoginPassword.getEditableText()
                                          .toString(), params.get("phone"), params.get("phone"), "", "", "", "");
                              }
                          }
                      });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.user_service:
                IntentUtil.skipWithOutParams(this, UserRegisterProtocolActivity.class);
                break;
            case R.id.text_get_code:
                final String phone = editLoginAccount.getEditableText().toString();
                // Only the length is checked. "13800000000" (11 characters) passes, a 10-character
                // entry is rejected, and the characters themselves are not tested.
                if (phone == null || phone.length() != 11) {
                    UIUtils.showSnackbar(this, textGetCode, "请填写正确的电话号码");
                    return;
                }
                // The countdown starts before the request is made; onError reports the error and
                // stops it, so the button is free again when sending fails.
                timer.start();
                // Each click gets a new subscriber, so every send request has its own callbacks.
                httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        String[] b = o.split("data\":");
                        for (int i = 0; i < b.length; i++) {
                            s=b[i];
                        }
                        UIUtils.showSnackbar(RegisterActivity.this, textGetCode, "验证码已发送");
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        UIUtils.showSnackbar(RegisterActivity.this, textGetCode, errorMsg);
                        timer.cancel();
                        timer.onFinish();
                    }
                });
                HttpManager.getInstance().sendValidateCode(httpSubscriber, phone);
                break;
            case R.id.text_login_submit:

                // The code is read first, but the agreement test comes before the empty-code test,
                // so an unticked box is reported even when the code is also empty.
                String code = editLoginPw.getEditableText().toString();
                if (isVerify) {
                    if (code.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Code check and registration run in sequence: register is called only
                        // from this onSuccess. The account field fills the first, third and fourth
                        // arguments, the password field the second, and empty strings the last
                        // four.
                        checkhttpSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
                            @Override
                            public void onSuccess(String o) {
                                String[] b = o.split("data\":");
                                HttpManager.getInstance()
                                        .register(registerObserver,
                                                editLoginAccount.getText().toString(),
                                                editLoginPassword.getEditableText()
                                                .toString(), editLoginAccount.getText().toString(), editLoginAccount.getText().toString(), "", "", "", "");
                            }

                            @Override
                            public void onError(int code, String errorMsg) {
                                // A rejected code only shows the server message. No field is
                                // cleared, so the user can correct the code and submit again.
                                Toast.makeText(getApplicationContext(), errorMsg,Toast.LENGTH_LONG).show();

                            }
                        });
                        HttpManager.getInstance().checkValidateCode(checkhttpSubscriber, editLoginAccount.getText()
                                .toString(), code.toString());
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "尚未同意用户协议", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. As a field initializer it exists before onCreate, but
     * it touches textGetCode only after onClick starts it, which is after binding.
     */
    private CustomTimer timer = new CustomTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Whole seconds left, by integer division: 59000 ms shows 59 and 58400 ms shows 58.
            // The button is made unclickable again on every tick.
            textGetCode.setText((l / 1000) + "秒可重发");
            textGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button clickable again. This runs when the
            // countdown ends and when onError calls it directly.
            textGetCode.setText("获取验证码");
            textGetCode.setClickable(true);
        }
    };
}
