/*
 * Lets the user change the stored phone number. Tapping the action view trims the input, checks it
 * with AccountValidatorUtil.isMobile, and sends it along with the loginId kept in the "info"
 * preferences through a subscriber that init creates once. On success the loading dialog closes, a
 * "listener_user_info_change" local broadcast is sent and the screen finishes. On error the server
 * message appears in a snackbar. onDestroy unsubscribes that same subscriber.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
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
import com.miravia.travel.utils.AccountValidatorUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;

public class TelActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.edit_tel)
    AppCompatEditText editTel;
    @BindView(R.id.image_clear)
    AppCompatImageView imageClear;
    /**
     * Created once in init and reused for every submit; onDestroy unsubscribes it.
     */
    private HttpSubscriber mHttpObserver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // The subscriber is built after super.onCreate, so it exists before any click can reach
        // onClick.
        init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_tel);
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_tel));
        textAction.setText(getString(R.string.action_done));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
    }

    private void init() {
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                hideLoadingDialog();
                LogUtils.e("修改成功");
                // The local broadcast tells other screens to reload the user's information after
                // the change.
                UIUtils.sendLocalBroadCast(TelActivity.this, "listener_user_info_change");
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("error-->" + errorMsg);
                hideLoadingDialog();
                // The title view serves only as the anchor the snackbar needs to find its parent.
                UIUtils.showSnackbar(TelActivity.this, textTitle, errorMsg);
            }
        });
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        imageClear.setOnClickListener(this);
        textAction.setOnClickListener(this);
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
        // init always runs in onCreate, so the subscriber is set by the time the activity is
        // destroyed.
        mHttpObserver.unSubscribe();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_clear:
                // Empties the phone field; no request is sent.
                editTel.setText("");
                break;
            case R.id.text_action:
                // The trimmed text is both validated and sent, so surrounding spaces never reach
                // the server.
                if (AccountValidatorUtil.isMobile(editTel.getEditableText().toString().trim())) {
                    showLoadingDialog();
                    // If no loginId is stored, an empty string is sent as the account id.
                    HttpManager.getInstance().updateTel(mHttpObserver, TravelApplication.getSharedPreferences("info")
                            .getString("loginId", ""), editTel.getEditableText().toString().trim());
                } else {
                    // Invalid input shows a snackbar and sends no request.
                    UIUtils.showSnackbar(this, textTitle, "请填写正确的电话号码");
                }
                break;
            default:
                break;
        }
    }
}
