/*
 * Lets the user change their password. The current password, new password and confirmation are
 * read when the done action is tapped. Only equality of new and confirm is checked locally, and
 * then all three are sent to changePW together with the stored login id. On success the screen
 * closes; on error the server's message is shown in a snackbar.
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
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.UIUtils;

public class ChangePWActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.edit_pw_current)
    AppCompatEditText editPwCurrent;
    @BindView(R.id.edit_pw_new)
    AppCompatEditText editPwNew;
    @BindView(R.id.edit_pw_confirm)
    AppCompatEditText editPwConfirm;

    /**
     * Created by init() from onCreate before any click can send a request, and shared by every
     * attempt to change the password.
     */
    private HttpSubscriber mHttpObserver;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this screen to the application's own list of open activities.
        TravelApplication.getInstance().addActivity(this);

        init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        // Applies the immersive status-bar mode before the layout is set.
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_change_pw);
        // Binding must follow setContentView, or the view ids would not be found.
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_change_pw));
        textAction.setText(getString(R.string.action_done));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textAction.setOnClickListener(this);
    }

    private void init() {
        // Either outcome hides the dialog that onClick showed; an error keeps the screen open so
        // the user can correct the fields and try again.
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                UIUtils.showSnackbar(ChangePWActivity.this, textTitle, msg);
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_action:
                // The comparison is exact and case-sensitive; two empty fields count as matching,
                // since "" equals "", and are sent on.
                String newPW = editPwNew.getEditableText().toString();
                String currentPW = editPwCurrent.getEditableText().toString();
                String confirmPW = editPwConfirm.getEditableText().toString();
                if (!newPW.equals(confirmPW)) {
                    UIUtils.showSnackbar(this, textTitle, "两次密码不一致");
                    return;
                }
                showLoadingDialog();
                // The login id is read from the "info" preferences and is "" when no value is
                // stored; the confirmation is sent along with the other two passwords.
                HttpManager.getInstance().changePW(mHttpObserver,
                        TravelApplication
                        .getSharedPreferences("info")
                        .getString("loginId", ""), currentPW, newPW, confirmPW);
                break;
            default:
                break;
        }
    }


}
