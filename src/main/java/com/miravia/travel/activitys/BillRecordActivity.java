/*
 * Shows the bill and recharge record list. setup() inflates the layout and binds views with
 * ButterKnife. It then styles the status bar and a disabled swipe-refresh, and gives the
 * RecyclerView a vertical linear layout with dividers. onCreate registers the activity with the
 * application, and test() attaches a BillAdapter built from this context alone. The back icon
 * closes the page and the action text, labelled 充值, opens RechargeActivity.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.BillAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.widget.DividerGridItemDecoration;

/**
 * 账单和充值记录页面
 */
public class BillRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textToolbarTitle;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.refresh_bill)
    SwipeRefreshLayout refreshBill;
    @BindView(R.id.recycler_bill)
    RecyclerView recyclerBill;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // recyclerBill is assigned only by ButterKnife.bind in setup(), so this call must come
        // after that binding or it meets a null field.
        test();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_bill_record);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textToolbarTitle.setText(R.string.title_bill_record);
        textAction.setText("充值");
        refreshBill.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green,
                R.color.colorAccent);
        refreshBill.setSize(SwipeRefreshLayout.DEFAULT);
        // The progress circle starts at offset 0 and ends 50 px down; false means it is not scaled
        // while it moves.
        refreshBill.setProgressViewOffset(false, 0, 50);
        // The list is filled locally and has nothing to reload, so the pull gesture is off.
        refreshBill.setEnabled(false);
        //TODO 实例化RecyclerView的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerBill.setLayoutManager(linearLayoutManager);
        //TODO 设置分割线
        recyclerBill.addItemDecoration(new DividerGridItemDecoration(this));
    }

    private void test() {
        // The adapter receives only the context, so its rows come from BillAdapter itself and not
        // from any request made in this activity.
        recyclerBill.setAdapter(new BillAdapter(this));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        // Both clickable views share this activity as their listener, and onClick tells them apart
        // by view id.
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
        // Any other id falls through to default and is ignored.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_action:
                // Opens RechargeActivity without passing any extras.
                IntentUtil.skipWithOutParams(this, RechargeActivity.class);
                break;
            default:
                break;
        }

    }
}
