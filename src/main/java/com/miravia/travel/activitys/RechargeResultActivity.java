/*
 * Shows a recharge result screen with a title, a done action and an amount view. The back icon and
 * the done text both close the screen through onClick. setup binds the views, so it must run
 * before setupListener attaches handlers to them.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;

public class RechargeResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back) AppCompatImageView imageBack;
    /**
     * Bound to the toolbar title id, not the text_title id that the recharge screen uses.
     */
    @BindView(R.id.text_toolbar_title) AppCompatTextView textTitle;
    @BindView(R.id.text_action) AppCompatTextView textAction;
    @BindView(R.id.text_amount) AppCompatTextView textAmount;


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
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_recharge_result));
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
    public void onClick(View view) {
        switch (view.getId()){
            // Back and done behave the same: each one just finishes the activity.
            case R.id.image_back:
                finish();
                break;
            case R.id.text_action:
                finish();
                break;
            default:
                break;
        }
    }
}
