/*
 * Hosts an order screen with two fragment pages, NormalOrderFragment at index 0 and
 * ExchangeOrderPageFragment at index 1, inside a pager that cannot be swiped. setup inflates the
 * layout, binds the views and builds the pager adapter through setupMenu, and setupListener wires
 * the back arrow and both tab headers to onClick. onClick keeps the headers in step with the
 * pager: the chosen tab's text turns bold and its underline shows, while the other turns plain and
 * its underline hides. The payment callbacks onResp, paySuccess and payFail only pass through to
 * the base class.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.SinglePagerAdapter;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.base.PayActivity;
import com.miravia.travel.fragments.ExchangeOrderPageFragment;
import com.miravia.travel.fragments.NormalOrderFragment;
import com.miravia.travel.utils.CalculateUtil;
import com.miravia.travel.widget.CustomViewPager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 *
 */

public class ExcOrderActivity extends PayActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;

    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.linear_exchange)
    LinearLayout linearExchange;
    @BindView(R.id.linear_normal)
    LinearLayout linearNormal;
    @BindView(R.id.text_normal)
    AppCompatTextView textNormal;
    @BindView(R.id.text_exchange)
    AppCompatTextView textExchange;
    @BindView(R.id.line_normal)
    View lineNormal;
    @BindView(R.id.line_exchange)
    View lineExchange;


    /**
     * viewPager的页面
     */
    private List<Fragment> viewFragment = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);

        // Bolds the whole label, from 0 to its length, so the index-0 tab starts out marked as
        // selected. textNormal must already be bound by the time super.onCreate returns, or this
        // line fails on a null view.
        textNormal.setText(CalculateUtil.formatBold(this, textNormal.getText().toString(), 0, textNormal.getText().toString().length()));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }


    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(4);
        // With paging off the user cannot swipe between pages, so the setCurrentItem calls in
        // onClick are the only way to switch.
        viewPager.setPagingEnabled(false);
        textTitle.setText("我的订单");
        setupMenu();
    }

    private void setupMenu() {
        // The order of these adds fixes the page indices: 0 is the normal-order fragment and 1 the
        // exchange fragment, which matches the indices used in onClick.
        viewFragment.add(NormalOrderFragment.newInstance());
        viewFragment.add(ExchangeOrderPageFragment.newInstance(""));
        SinglePagerAdapter pagerAdapter = new SinglePagerAdapter(this, getSupportFragmentManager(), viewFragment);
        viewPager.setAdapter(pagerAdapter);
    }


    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        linearNormal.setOnClickListener(this);
        linearExchange.setOnClickListener(this);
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
        // Each tab branch updates both labels and both underlines together, so exactly one tab
        // looks selected after any tap.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_exchange:
                // formatBold and formatNormal get the label's full range, 0 to length, so the
                // style changes for the whole text and not for part of it.
                textExchange.setText(CalculateUtil.formatBold(this, textExchange.getText().toString(), 0, textExchange.getText().toString().length()));
                textNormal.setText(CalculateUtil.formatNormal(this, textNormal.getText().toString(), 0, textNormal.getText().toString().length()));
                lineExchange.setVisibility(View.VISIBLE);
                lineNormal.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(1);
                break;
            case R.id.linear_normal:
                textNormal.setText(CalculateUtil.formatBold(this, textNormal.getText().toString(), 0, textNormal.getText().toString().length()));
                textExchange.setText(CalculateUtil.formatNormal(this, textExchange.getText().toString(), 0, textExchange.getText().toString().length()));
                lineNormal.setVisibility(View.VISIBLE);
                lineExchange.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Passes the response on to the base class; this screen adds no handling of its own.
        super.onResp(resp);
    }

    @Override
    protected void paySuccess() {
        super.paySuccess();
    }

    @Override
    protected void payFail() {
        super.payFail();
    }
}
