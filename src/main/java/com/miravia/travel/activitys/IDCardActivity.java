/*
 * Lets the user enter an ID-card number and send it through HttpManager.updateIDCard for the
 * stored loginId. onCreate registers the activity with TravelApplication and builds the one
 * HttpSubscriber that each submit reuses, and onClick validates the text and starts the request
 * with it. On success the subscriber hides the loading dialog, sends the local broadcast
 * listener_user_info_change and finishes. On error it hides the dialog and shows the message.
 * setupListener uses the fields bound in setup, so setup must run first.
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

public class IDCardActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.edit_id_code) AppCompatEditText editIdCode;
  @BindView(R.id.image_back) AppCompatImageView imageBack;
  @BindView(R.id.text_action) AppCompatTextView textAction;
  /**
   * This field is bound to the toolbar title view, id text_toolbar_title, not text_title.
   */
  @BindView(R.id.text_toolbar_title) AppCompatTextView textTitle;
  @BindView(R.id.image_clear) AppCompatImageView imageClear;
  /**
   * Non-null from onCreate on, which onDestroy relies on when unsubscribing.
   */
  private HttpSubscriber<UserInfo> mHttpObserver;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TravelApplication.getInstance().addActivity(this);
    // init runs here so mHttpObserver exists before any click can reach onClick.
    init();
  }

  @Override
  protected void getIntentData() {
    super.getIntentData();
  }

  @Override
  protected void setup() {
    super.setup();
    setContentView(R.layout.activity_id_card);
    ButterKnife.bind(this);
    textTitle.setText(getString(R.string.title_id_card));
    textAction.setText(getString(R.string.action_done));
    setDrawUnderStatusbar(true);
    setLightStatusbar(true);
    supportPostponeEnterTransition();
  }

  @Override
  protected void setupListener() {
    super.setupListener();
    imageBack.setOnClickListener(this);
    imageClear.setOnClickListener(this);
    textAction.setOnClickListener(this);
  }

  private void init() {
    mHttpObserver = new HttpSubscriber<UserInfo>(new OnResultCallBack<UserInfo>() {
      @Override
      public void onSuccess(UserInfo userInfo) {
        LogUtils.e("修改成功");
        hideLoadingDialog();
        UIUtils.sendLocalBroadCast(IDCardActivity.this,"listener_user_info_change");
        finish();
      }

      @Override
      public void onError(int code, String errorMsg) {
        hideLoadingDialog();
        LogUtils.e("error-->" + errorMsg);
        // The snackbar is anchored on textTitle and shows the server's message unchanged.
        UIUtils.showSnackbar(IDCardActivity.this, textTitle, errorMsg);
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
      case R.id.text_action:
        // Only text that isIDCard accepts after trimming sends a request. The loading dialog is
        // shown first so that either callback can hide it. The login id comes from the "info"
        // preferences, or "" if none is stored.
        if (AccountValidatorUtil.isIDCard(editIdCode.getEditableText().toString().trim())) {
          showLoadingDialog();
          HttpManager.getInstance()
              .updateIDCard(mHttpObserver,
                  TravelApplication.getSharedPreferences("info").getString("loginId", ""),
                  editIdCode.getEditableText().toString().trim());
        } else {
          UIUtils.showSnackbar(IDCardActivity.this, textTitle, "请填写正确的身份证号码");
        }
        break;
      case R.id.image_clear:
        // Clears the input locally; no request is made.
        editIdCode.setText("");
        break;
      default:
        break;
    }
  }
}
