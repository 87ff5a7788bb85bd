/*
 * Shows a recharge screen where the user picks one of two payment methods by tapping its row.
 * setup sets the layout, binds the views and sets the title. setupListener sends the back icon and
 * both method rows to onClick, which either closes the screen or calls halderPayway with "alipay"
 * or "wxpay". Only the chosen method's check box is then visible and checked, and the other is
 * hidden and cleared.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseActivity;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back) AppCompatImageView imageBack;
    @BindView(R.id.text_title) AppCompatTextView textTitle;
    @BindView(R.id.edit_recharge_amount) AppCompatEditText editRechargeAmount;
    @BindView(R.id.relative_alipay) RelativeLayout relativeAlipay;
    @BindView(R.id.check_alipay) CheckBox checkAlipay;
    @BindView(R.id.relative_wxpay) RelativeLayout relativeWxpay;
    @BindView(R.id.check_wxpay) CheckBox checkWxpay;
    @BindView(R.id.text_next) AppCompatTextView textNext;

    @BindView(R.id.check_overage) CheckBox checkOverage;
    @BindView(R.id.text_overage) AppCompatTextView textOverage;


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
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_recharge));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
    }
    @Override
    protected void setupListener() {
        super.setupListener();
        // Only these three views get click handling here, and onClick has cases for exactly these
        // ids.
        imageBack.setOnClickListener(this);
        relativeAlipay.setOnClickListener(this);
        relativeWxpay.setOnClickListener(this);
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
            case R.id.image_back:
                finish();
                break;
            case R.id.relative_alipay:
                halderPayway("alipay");
                break;
            case R.id.relative_wxpay:
                halderPayway("wxpay");
                break;
            default:
                break;
        }
    }

    /**
     * Both boxes are reset first, so at most one method is ever selected. Tapping the wxpay row
     * after the alipay row hides the alipay box and shows only the wxpay one. Any string other
     * than the two names leaves both boxes cleared and hidden.
     */
    private void halderPayway(String payway){
        checkWxpay.setChecked(false);
        checkAlipay.setChecked(false);
        checkWxpay.setVisibility(View.GONE);
        checkAlipay.setVisibility(View.GONE);
        if(payway.equals("wxpay")){
            checkWxpay.setChecked(true);
            checkWxpay.setVisibility(View.VISIBLE);
        }else if(payway.equals("alipay")){
            checkAlipay.setChecked(true);
            checkAlipay.setVisibility(View.VISIBLE);
        }
    }
    private void halderPay(String payway){

    }
}
