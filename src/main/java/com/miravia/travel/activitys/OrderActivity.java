/*
 * Hosts two order lists, normal orders and exchange orders, as pages of a swipeable pager, with a
 * tab strip above them. Tapping a tab and swiping to a page both go through onClick, which sets
 * the tapped label bold and the other label normal, moves the underline and selects the page, so
 * the tabs always match the visible page. The normal tab is styled bold at start. The payment
 * callbacks inherited from PayActivity are passed through unchanged.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

public class OrderActivity extends PayActivity implements View.OnClickListener {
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
     * The order here sets the page indices that onClick and onPageSelected rely on: index 0 is
     * normal orders and index 1 is exchange orders.
     */
    private List<Fragment> viewFragment = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);

        // Marks the first tab as selected at start, because the pager opens on page 0. The bound
        // textNormal view must already exist when this runs.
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
        setDrawUnderStatusbar(true);//沉浸状态栏
        setLightStatusbar(true);//亮色状态栏
        supportPostponeEnterTransition();
        viewPager.setPagingEnabled(true);//左右滑动切换 true可以 false禁止
        // With only two pages, a limit of 4 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        viewPager.setOffscreenPageLimit(4);

        textTitle.setText("我的订单");
        setupMenu();
    }

    /**
     * Must run after binding, because it attaches the adapter to the bound viewPager.
     */
    private void setupMenu() {
        //一般订单
        viewFragment.add(NormalOrderFragment.newInstance());
        //换购订单
        viewFragment.add(ExchangeOrderPageFragment.newInstance(""));

        SinglePagerAdapter singlePagerAdapter = new SinglePagerAdapter(this, this.getSupportFragmentManager(), viewFragment);
        viewPager.setAdapter(singlePagerAdapter);
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);

        linearNormal.setOnClickListener(this);
        linearExchange.setOnClickListener(this);
        // A swipe is turned into the matching tab click so the label and underline styling follow
        // the page. The setCurrentItem call inside onClick then targets the page that is already
        // selected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onClick(position == 1 ? linearExchange : linearNormal);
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

    /**
     * Each tab case restyles both labels from their current text, shows one underline and hides
     * the other, then switches to that tab's page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();//返回
                break;
            case R.id.linear_exchange:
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

    /**
     * The payment response and both of its outcomes are left entirely to PayActivity.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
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
