/*
 * Shows one tab of exchange orders, filtered by the tag it was created with, loading up to 100
 * rows per page with pull to refresh and push to load more. getData sends the loginId stored in
 * shared preferences, the zero-based page offset, the page size and the tag. The single subscriber
 * built in init passes replies to holderData, which decides whether more pages exist and either
 * creates the adapter or appends to it. init must run before getData, and onActivityCreated keeps
 * that order.
 */
package com.miravia.travel.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.ExchangeOrderAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.SpacesItemDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * 兑换订单列表页
 */

public class ExchangeOrderPageFragment extends BaseFragment {

    @BindView(R.id.recycler_order)
    PullLoadMoreRecyclerView recyclerOrder;
    private ExchangeOrderAdapter exchangeOrderAdapter;
    private HttpSubscriber httpSubscriber;
    private static final String EXTRA_DATA = "extra_data";
    /**
     * This default is replaced in onCreate, either by the argument or by an empty string when the
     * key is missing.
     */
    private String tag = "all";
    private boolean isComplete = false;
    /**
     * Zero-based page number: it is reset to 0 on refresh and raised by one only when a full page
     * arrives.
     */
    private int offset = 0;
    /**
     * Set only by holderData; onLoadMore starts a fetch only while it is true.
     */
    private boolean isMore = false;

    public static ExchangeOrderPageFragment newInstance(String tag) {
        ExchangeOrderPageFragment exchangeOrderPageFragment = new ExchangeOrderPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATA, tag);
        exchangeOrderPageFragment.setArguments(bundle);
        return exchangeOrderPageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getArguments().containsKey(EXTRA_DATA) ? getArguments().getString(EXTRA_DATA) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_page, null);
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOrder.addItemDecoration(new SpacesItemDecoration(8, 0, 8, 0));
        recyclerOrder.setLinearLayout();
        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        recyclerOrder.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 0 and drops the adapter, so holderData builds a new
                // one instead of appending.
                recyclerOrder.setRefreshing(true);
                setOffset(0);
                exchangeOrderAdapter = null;
                setComplete(false);
                getData();
            }

            @Override
            public void onLoadMore() {
                // When the last reply was short, a push does nothing; holderData also turns push
                // loading off in that case.
                if (isMore) {
                    LogUtils.e("加载更多");
                    isComplete = false;
                    getData();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        getData();
    }

    private void init() {
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> orderInfoList) {
                LogUtils.e("获取列表成功");
                holderData(orderInfoList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("错误--> " + errorMsg);
                // A failure stops both the refresh and the load-more indicators; offset is left as
                // it is, so the next attempt repeats the same page.
                setComplete(true);
                recyclerOrder.setRefreshing(false);
                recyclerOrder.setPullLoadMoreCompleted();
            }
        });
    }

    private void getData() {
        // A missing loginId is sent as an empty string; the page size of 100 matches the threshold
        // used in holderData.
        HttpManager.getInstance().getOrderList(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), offset, 100, "2", tag);
    }

    private void holderData(List<OrderInfo> orderInfoList) {
        // Worked example: 100 or more rows mark more data and move to the next page; 99 rows disable
        // push loading.
        if (orderInfoList.size() >= 100) {
            LogUtils.e("有更多数据");
            isMore = true;
            setOffset(getOffset() + 1);
            recyclerOrder.setPushRefreshEnable(true);
        } else {
            LogUtils.e("没有更多数据");
            isMore = false;
            recyclerOrder.setPushRefreshEnable(false);
        }
        // The first page creates the adapter from the reply list; later pages are added to the
        // adapter's own list and the whole view is redrawn.
        if (exchangeOrderAdapter == null) {
            exchangeOrderAdapter = new ExchangeOrderAdapter(getActivity(), orderInfoList);
            recyclerOrder.setAdapter(exchangeOrderAdapter);
        } else {
            exchangeOrderAdapter.getOrderInfoList().addAll(orderInfoList);
            exchangeOrderAdapter.notifyDataSetChanged();
        }
        // Stops whichever indicator started this request.
        recyclerOrder.setRefreshing(false);
        recyclerOrder.setPullLoadMoreCompleted();
        setComplete(true);
    }

    @Override
    public void setupPageinfo(String title) {
        super.setupPageinfo(title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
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


}
