/*
 * Logs in with an account and password and handles the result. Tapping submit shows a loading
 * dialog and sends both fields to HttpManager.login through mHttpObserver. On success the user id
 * and info are saved and MainActivity replaces the host screen; on error the server's message is
 * shown. The observer is created in onActivityCreated and unsubscribed in onDestroy, so both must
 * run in that order. The forgot-password link opens FindPasswdActivity and finishes the host.
 */
package com.miravia.travel.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.FindPasswdActivity;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.FileUtils;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;

public class LoginPwFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.edit_login_account)
    AppCompatEditText editLoginAccount;
    @BindView(R.id.edit_login_pw)
    AppCompatEditText editLoginPw;
    @BindView(R.id.text_login_submit)
    AppCompatTextView textLoginSubmit;
    @BindView(R.id.text_forget_pw)
    AppCompatTextView textForgetPw;
    /**
     * Every login request reuses this observer, so its callbacks handle all results until
     * onDestroy unsubscribes it.
     */
    private HttpSubscriber mHttpObserver;

    public static LoginPwFragment newInstance() {
        LoginPwFragment loginPwFragment = new LoginPwFragment();
        return loginPwFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_pw, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        textForgetPw.setOnClickListener(this);
        textLoginSubmit.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtils.e("登录成功");
                // Only loginId is stored here; the registration flow also sets isRegister.
                TravelApplication.getSharedPreferences("info").edit().putString("loginId", String.valueOf(userInfo.getUserId())).commit();
                FileUtils.getInstance(getActivity()).saveUserInfo(userInfo);
                hideLoadingDialog();
                IntentUtil.skipWithOutParams(getActivity(), MainActivity.class);
                // Finishing the host keeps the back button from returning to the login screen.
                getActivity().finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                UIUtils.showSnackbar(getActivity(), editLoginAccount, errorMsg);
                Log.e("失败", "登录结果--> " + code + "---" + errorMsg);
            }
        });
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
    public void onDestroy() {
        super.onDestroy();
        // Relies on onActivityCreated having created the observer first.
        mHttpObserver.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_forget_pw:
                IntentUtil.skipWithOutParams(getActivity(), FindPasswdActivity.class);
                getActivity().finish();
                break;
            case R.id.text_login_submit:
                // The dialog is hidden in both onSuccess and onError.
                showLoadingDialog();
                // Both fields are sent as typed, with no check for empty input.
                HttpManager.getInstance().login(mHttpObserver, editLoginAccount.getEditableText().toString(),
                        editLoginPw.getEditableText().toString());
                break;
            default:
                break;
        }
    }
}
