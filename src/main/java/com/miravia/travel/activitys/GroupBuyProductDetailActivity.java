/*
 * Shows a group-buy product's detail layout: it inflates and binds the views, sets the title from
 * a string resource and makes this activity the click listener for the back and submit views. No
 * other view is filled in. onClick's switch has only a default branch, so both clicks currently do
 * nothing.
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

public class GroupBuyProductDetailActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.roll_pager)
    RollPagerView rollPager;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.text_summary)
    AppCompatTextView textSummary;
    @BindView(R.id.text_integral)
    AppCompatTextView textIntegral;
    @BindView(R.id.text_sell)
    AppCompatTextView textSell;
    @BindView(R.id.text_exchange)
    AppCompatTextView textExchange;
    @BindView(R.id.text_info)
    AppCompatTextView textInfo;
    @BindView(R.id.text_submit)
    AppCompatTextView textSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the order detail screen, this one registers with TravelApplication in onCreate,
        // after the base class has run.
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_group_buy_product_detail);
        ButterKnife.bind(this);
        // Binding before this line is required, since textTitle is null until ButterKnife.bind
        // assigns it.
        textTitle.setText(getString(R.string.title_group_buy_product_detail));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        // Holds the enter transition until supportStartPostponedEnterTransition is called.
        supportPostponeEnterTransition();
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        // Both registered views route to onClick.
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
    public void onClick(View view) {
        // Only a default branch exists, so clicks on the back and submit views fall through
        // without any action.
        switch (view.getId()){
            default:
                break;
        }
    }
}
