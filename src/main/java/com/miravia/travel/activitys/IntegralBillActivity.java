/*
 * Shows records from the getScoreDetail endpoint in a two-column grid that loads ten at a time,
 * with pull-to-refresh and load-more. getIntentData reads the title, setup inflates and binds the
 * views, and setupListener wires the gestures. onCreate builds the HTTP callback and requests the
 * first page. Every request goes through getData with the current offset. The shared callback
 * appends each page, advances the offset when a full page came back, and sets isComplete to true
 * so the next refresh or load-more may start.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.IntegralBillAdapter;
import com.miravia.travel.adapter.PingtTuanAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.IntegralNumberInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.DividerGridItemDecoration;
import com.miravia.travel.widget.LoadMoreRecyclerView;

import java.util.List;

public class IntegralBillActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recycler_products)
    LoadMoreRecyclerView recyclerBill;
    @BindView(R.id.refresh_bill)
    SwipeRefreshLayout refreshBill;
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;

    /**
     * Backing list handed to the adapter on the first page; later pages are appended to this same
     * list object before refreshData is called.
     */
    private List<IntegralNumberInfo> productInfoList;

    private HttpSubscriber mHttpObserver;
    private PingtTuanAdapter pingtTuanAdapter;
    private IntegralBillAdapter IntegralBillAdapter;

    private String title = "";
    private String url = "";

    /**
     * False while a request is in flight and true once it succeeds or fails; refresh and load-more
     * both check it before starting another request.
     */
    private boolean isComplete = false;
    /**
     * Page index sent to the server, not an item count: it starts at 0 and grows by one after each
     * full page of 10.
     */
    private int offset = 0;
    private String sort = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // Depends on title having been read by getIntentData and textTitle having been bound in
        // setup.
        textTitle.setText(title);
        init();
        // init has to run first so mHttpObserver is not null when getData hands it to HttpManager.
        getData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            url = bundle.getString("url", "");
        }

    }

    private void init() {
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<IntegralNumberInfo>>() {
            @Override
            public void onSuccess(List<IntegralNumberInfo> _productInfoList) {
                LogUtils.e("获取" + title + "成功");
                // A full page of 10, the size getData asks for, means more may follow. Example:
                // offset 0 returns 10 rows, so load-more turns on and offset becomes 1; offset 1
                // then returns 4 rows, so load-more turns off and offset stays 1.
                if (_productInfoList.size() >= 10) {
                    recyclerBill.setLoadMoreEnable(true);
                    setOffset(getOffset() + 1);
                } else {
                    recyclerBill.setLoadMoreEnable(false);
                }

                // A null adapter marks the first page after launch or a refresh, so the list is
                // replaced instead of appended to.
                if (IntegralBillAdapter == null) {
                    productInfoList = _productInfoList;
                    IntegralBillAdapter = new com.miravia.travel.adapter.IntegralBillAdapter(IntegralBillActivity.this, productInfoList);
                    recyclerBill.setAdapter(IntegralBillAdapter);
                } else {
                    productInfoList.addAll(_productInfoList);
                    IntegralBillAdapter.refreshData(productInfoList);
                }
                refreshBill.setRefreshing(false);
                // Reopens the gate that refresh and load-more check.
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("获取信息失败", errorMsg);
                refreshBill.setRefreshing(false);
                setComplete(true);
                recyclerBill.setLoadMoreEnable(false);
                // After a failure load-more stays off, and the next request asks for page 1 unless
                // a refresh resets the offset to 0.
                setOffset(1);
            }
        });
    }

    private void getData() {
        refreshBill.setRefreshing(true);
        // The base address comes from the travel.api system property, falling back to the built-in
        // host. loginId is read from the info preferences and is empty when absent. The page size
        // of 10 must match the threshold in onSuccess.
        HttpManager.getInstance().getScoreDetailList(mHttpObserver,
                System.getProperty("travel.api", "http://www.tourapp.example/admin/") + "app/system/getScoreDetail",
                TravelApplication.getSharedPreferences("info").getString("loginId", ""),
                String.valueOf(getOffset()), String.valueOf(10));
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_integral_bill);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();

        refreshBill.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshBill.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner starts at 0 and settles 50 pixels down from the top.
        refreshBill.setProgressViewOffset(false, 0, 50);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerBill.setLayoutManager(gridLayoutManager);// 布局管理器
        recyclerBill.addItemDecoration(new DividerGridItemDecoration(this));
    }

    private void setSort(String _sort) {
        sort = _sort;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);

        refreshBill.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request is still running. Clearing the adapter and the offset
                // makes the next success build a fresh adapter over page 0 instead of appending.
                if (isComplete()) {
                    pingtTuanAdapter = null;
                    IntegralBillAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });
        recyclerBill.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches the page at the current offset only when no request is pending.
                if (isComplete()) {
                    setComplete(false);
                    getData();
                }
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

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; it closes this screen.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

}
