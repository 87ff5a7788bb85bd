/*
 * Shows the password-recovery screen with account and code inputs, and routes taps on the back
 * arrow, the get-code label and the next label through one onClick. The base class calls setup and
 * setupListener; setup inflates the layout and binds the views before setupListener attaches
 * handlers, so that order must hold. Going next opens ResetPasswdActivity with a bundle holding a
 * "code" entry, and going back just finishes this screen.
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
import com.miravia.travel.utils.IntentUtil;

/**
 * 找回密码界面
 */

public class FindPasswdActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.edit_account)
    AppCompatEditText editAccount;
    @BindView(R.id.text_get_code)
    AppCompatTextView textGetCode;
    @BindView(R.id.edit_code)
    AppCompatEditText editCode;
    @BindView(R.id.text_next)
    AppCompatTextView textNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_find_passwd);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated; the title line below would hit a null field otherwise.
        ButterKnife.bind(this);

        textTitle.setText(getString(R.string.title_find_passwd));

        setDrawUnderStatusbar(true);
        setLightStatusbar(true);

        supportPostponeEnterTransition();
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        // All three clickable views share this activity as their listener, so onClick tells them
        // apart by view id.
        imageBack.setOnClickListener(this);
        textGetCode.setOnClickListener(this);
        textNext.setOnClickListener(this);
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
            case R.id.text_next:
                // The next screen gets its data through a Bundle, passed on under the "code" key.
                Bundle bundle = new Bundle();
                bundle.putString("code", "");
                IntentUtil.skipWithParams(this, ResetPasswdActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
