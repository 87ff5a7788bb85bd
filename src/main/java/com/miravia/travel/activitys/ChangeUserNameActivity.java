/*
 * Lets the user edit their nickname and submit it to the server. setup inflates the layout and
 * binds the views, setupListener wires the back, clear and save controls, and init builds one
 * HttpSubscriber that every save request reuses. A save with non-blank text shows a loading dialog
 * and calls updateUserName with the stored login id. On success the dialog closes, a
 * "listener_user_info_change" local broadcast is sent and the activity finishes. On error the
 * message appears in a snackbar and the screen stays open.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;

public class ChangeUserNameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One result handler shared by every save click; init creates it and onDestroy unsubscribes
     * it.
     */
    private HttpSubscriber mHttpObserver;
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.image_clear)
    AppCompatImageView imageClear;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.edit_user_name)
    AppCompatEditText editUserName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // init must run during creation so that mHttpObserver exists before onClick or onDestroy
        // use it.
        init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_change_username);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout; the title and action text set below depend on it.
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_user_name));
        textAction.setText(getString(R.string.action_save));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
    }

    private void init() {
        // Both onSuccess and onError hide the loading dialog that onClick opened, so the dialog is
        // closed however the request ends.
        mHttpObserver = new HttpSubscriber(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LogUtils.e("修改成功");
                hideLoadingDialog();
                // The broadcast goes out before finish, while this screen is still alive.
                UIUtils.sendLocalBroadCast(ChangeUserNameActivity.this, "listener_user_info_change");
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                LogUtils.e("error-->" + errorMsg);
                // The snackbar is anchored on the toolbar title view.
                UIUtils.showSnackbar(ChangeUserNameActivity.this, textTitle, errorMsg);
            }
        });

    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        imageClear.setOnClickListener(this);
        textAction.setOnClickListener(this);
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check is not trimmed, so text made only of spaces still shows the clear
                // icon, even though the save action treats it as empty.
                if (editable != null && !editable.toString().equals("")) {
                    imageClear.setVisibility(View.VISIBLE);
                } else {
                    imageClear.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHttpObserver.unSubscribe();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_clear:
                // Setting empty text fires afterTextChanged, which hides the clear icon again.
                editUserName.setText("");
                break;
            case R.id.text_action:
                // The text is trimmed before the check, so "  " counts as empty; only a snackbar
                // prompt is shown and no request is sent.
                if (editUserName.getEditableText().toString().trim().equals("")) {
                    UIUtils.showSnackbar(this, textTitle, "请填写正确的昵称");
                } else {
                    showLoadingDialog();
                    // The login id comes from the "info" shared preferences and falls back to an
                    // empty string when absent; the name is sent trimmed, so " Amy " goes out as
                    // "Amy".
                    HttpManager.getInstance().updateUserName(mHttpObserver, TravelApplication.getSharedPreferences("info").getString("loginId", ""), editUserName.getEditableText().toString().trim());
                }
                break;
            default:
                break;
        }
    }
}
