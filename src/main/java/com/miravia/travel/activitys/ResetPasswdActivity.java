/*
 * Screen for resetting a password, built on BaseActivity's hooks. setup sets the layout, binds the
 * views, and sets the title and status-bar options. setupListener then makes this activity the
 * click listener for the back image and the submit text. Because setupListener uses views bound in
 * setup, it must run after setup.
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

/**
 * onResume, onPause, onDestroy and getIntentData only call through to the superclass.
 */
public class ResetPasswdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;

    @BindView(R.id.edit_passwd)
    AppCompatEditText editPasswd;

    @BindView(R.id.text_submit)
    AppCompatTextView textSubmit;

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
        setContentView(R.layout.activity_reset_passwd);
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_reset_passwd));

        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        // Postpones the activity's enter transition until supportStartPostponedEnterTransition is
        // called.
        supportPostponeEnterTransition();
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textSubmit.setOnClickListener(this);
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
        // Only image_back has an action. text_submit and any other id reach the default branch and
        // do nothing.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }
}
