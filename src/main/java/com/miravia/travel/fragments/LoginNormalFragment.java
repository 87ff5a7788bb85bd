/*
 * Registers a new account through SMS verification. The user types an 11-digit phone number and
 * requests a code, which starts a 60-second countdown on the request button. The user then enters
 * the code and a password; once the SMS service confirms the code, the phone and password go to
 * HttpManager.register. On success the user info is saved and the main screen opens. The params
 * map carries state between these steps: country is set in onActivityCreated, phone only when a
 * code is requested, and code on submit, so a code must be requested before submitting.
 */
package com.miravia.travel.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.activitys.VerifyActivity;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.CustomTimer;
import com.miravia.travel.utils.FileUtils;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginNormalFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.edit_login_account)
    AppCompatEditText editLoginAccount;
    @BindView(R.id.text_get_code)
    AppCompatTextView textGetCode;
    @BindView(R.id.edit_login_pw)
    AppCompatEditText editLoginPw;
    @BindView(R.id.text_login_submit)
    AppCompatTextView textLoginSubmit;
    @BindView(R.id.image_wx_login)
    AppCompatImageView imageWxLogin;
    @BindView(R.id.image_qq_login)
    AppCompatImageView imageQQLogin;
    @BindView(R.id.editLoginPassword)
    AppCompatEditText editLoginPassword;
    /**
     * Shared by the click handlers and registerAccount under the keys country, phone and code; a
     * later click overwrites the earlier value for the same key.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Built in setupSubscriber and passed to every register call this fragment makes.
     */
    private HttpSubscriber registerObserver;

    private boolean isVerify = false;

    public static LoginNormalFragment newInstance() {
        LoginNormalFragment loginNormalFragment = new LoginNormalFragment();
        return loginNormalFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_normal, null);
        // Fills the @BindView fields through LoginNormalFragment_ViewBinding; they stay null until
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        textLoginSubmit.setOnClickListener(this);
        imageQQLogin.setOnClickListener(this);
        imageWxLogin.setOnClickListener(this);
        textGetCode.setOnClickListener(this);
    }

    private void setupSubscriber() {
        // Both callbacks hide the loading dialog that registerAccount shows.
        registerObserver = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtils.e("注册并登录成功");
                // Each preference is written with its own edit and commit, so isRegister and
                // loginId in the info file are saved one after the other, synchronously.
                TravelApplication.getSharedPreferences("info").edit().putBoolean("isRegister", true).commit();
                TravelApplication.getSharedPreferences("info").edit().putString("loginId", String.valueOf(userInfo.getUserId())).commit();
                FileUtils.getInstance(getActivity()).saveUserInfo(userInfo);
                hideLoadingDialog();
                // Finishing the host after starting MainActivity removes the login screen from the
                // back stack.
                IntentUtil.skipWithOutParams(getActivity(), MainActivity.class);
                getActivity().finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                // The snackbar is anchored to the account field and shows the server's message as
                // given.
                UIUtils.showSnackbar(getActivity(), editLoginAccount, errorMsg);
                Log.e("失败", "登录结果--> " + code + "---" + errorMsg);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creating the observer here means it exists before any click can call registerAccount.
        setupSubscriber();
        // Country code defaults to 86 and is never changed in this class.
        params.put("country", "86");
    }

    @Override
    public void setupPageinfo(String title) {
        super.setupPageinfo(title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                getActivity().finish();
                break;
            case R.id.text_get_code:

                String phone = editLoginAccount.getEditableText().toString();
                // Only the length is checked: "13800138000" passes, while a 10-character entry
                // shows the error snackbar instead.
                if (phone != null && phone.length() == 11) {
                    params.put("phone", phone);
                    // The countdown starts as soon as the request is made, without waiting for the
                    // send result.
                    sendCode(params.get("country"), params.get("phone"));
                    timer.start();
                } else {
                    UIUtils.showSnackbar(getContext(), textGetCode, "请填写正确的电话号码");
                }
                break;
            case R.id.text_login_submit:
                String code = editLoginPw.getEditableText().toString();
                // An empty code field is ignored without any message.
                if (!code.isEmpty()) {
                    params.put("code", code);
                    // The phone sent here is the one stored by the last code request, not whatever
                    // the account field holds now.
                    submitCode(params.get("country"), params.get("phone"), params.get("code"));
                }
                break;
            case R.id.image_wx_login:
                ((VerifyActivity) getActivity()).wxLogin();


                break;
            case R.id.image_qq_login:
                // When the host is not a VerifyActivity, control falls through to default, which
                // does nothing.
                if (getActivity() instanceof VerifyActivity) {
                    ((VerifyActivity) getActivity()).qqLogin();
                    break;
                }

            default:
                break;
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendCode(String country, String phone) {

        // 注册一个事件回调，用于处理发送验证码的结果
        SMSSDK.registerEventHandler(new EventHandler() {
            // Reports only whether the send request finished; the SMS itself may arrive later.
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 请注意，此时只是完成了发送验证码的请求，验证码短信还需要几秒钟之后才送达
                    UIUtils.showSnackbar(getActivity(), textGetCode, "验证码已发送");
                } else {
                    UIUtils.showSnackbar(getActivity(), textGetCode, "验证码发送失败，请重试");
                }
                // Removing itself after the first result keeps a handler from reacting to later
                // SMSSDK events, such as the submit result.
                SMSSDK.unregisterEventHandler(this);
            }

        });

        // Both a voice code and a text code are requested for the same number.
        SMSSDK.getVoiceVerifyCode(country, phone);
        // 触发操作
        SMSSDK.getVerificationCode(country, phone);
    }

    /**
     * 提交短信验证码
     */
    private void submitCode(String country, String phone, String code) {

        // 注册一个事件回调，用于处理提交验证码的结果
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // Registration only continues when the code is confirmed. Any other result shows
                // a message and removes the handler.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    registerAccount();
                } else {
                    UIUtils.showSnackbar(getActivity(), textLoginSubmit, "验证码错误，请重试");
                }
                SMSSDK.unregisterEventHandler(this);
            }

        });
        // 提交验证码
        SMSSDK.submitVerificationCode(country, phone, code);
    }

    /**
     * register account
     */
    private void registerAccount() {
        // Moved onto the UI thread because it shows dialogs and reads views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
                // The password is checked only after the SMS code is confirmed, so an empty
                // password means the code must be verified again on the next try.
                if (editLoginPassword.getEditableText().toString().isEmpty()) {
                    hideLoadingDialog();
                    UIUtils.showSnackbar(getContext(), editLoginPassword, "请输入密码后重试");
                } else {
                    // The phone number fills the first, third and fourth arguments and the
                    // password the second; the last four arguments are empty strings.
                    HttpManager.getInstance().register(registerObserver, params.get("phone"),
                            editLoginPassword.getEditableText().toString(), params.get("phone"),
                            params.get("phone"), "", "", "", "");
                }
            }
        });
    }


    /**
     * Runs for 60000 ms with a tick every 1000 ms; for example, a tick with 42000 ms left shows
     * "42" before the resend label.
     */
    private CustomTimer timer = new CustomTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            textGetCode.setText((millisUntilFinished / 1000) + "秒可重发");
            // Keeping the button unclickable on every tick blocks repeat code requests until
            // onFinish.
            textGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            textGetCode.setText("获取验证码");
            // Restores the original label and lets the user request another code.
            textGetCode.setClickable(true);

        }
    };

}
