/*
 * Shows a product detail screen with a RollPagerView and several text views. setup sets the
 * layout, binds the views and sets the title. Clicks from the back and exchange views both reach
 * onClick, but only back is handled: it closes the screen.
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
import com.jude.rollviewpager.RollPagerView;

public class CustomProductDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.roll_pager)
    RollPagerView rollPager;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.text_exchange)
    AppCompatTextView textExchange;
    @BindView(R.id.text_integral)
    AppCompatTextView textIntegral;
    @BindView(R.id.text_summary)
    AppCompatTextView textSummary;
    @BindView(R.id.text_explain)
    AppCompatTextView textExplain;
    @BindView(R.id.text_submit)
    AppCompatTextView textSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the application's activity list.
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        // The layout must be set before ButterKnife.bind so the bound views exist, and the title
        // can only be set after binding.
        setContentView(R.layout.activity_custom_product_detail);
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_custom_product_detail));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        // Holds back the activity's enter transition.
        supportPostponeEnterTransition();
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        // Both listeners route to onClick; the exchange view's id matches no case there.
        imageBack.setOnClickListener(this);
        textExchange.setOnClickListener(this);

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
            // Back simply finishes; any other id falls through the switch.
            case R.id.image_back://返回
                finish();
                break;
        }
    }

}
