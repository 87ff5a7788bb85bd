/*
 * Shows one list of orders, filtered by the tag given to newInstance, and loads them in pages of
 * 100 through HttpManager.getOrderList for the user id stored under loginId. onActivityCreated
 * builds the HttpSubscriber in init and sends the first request. Its success callback feeds
 * holderData, which either creates the adapter or appends to it, and moves offset forward after a
 * full page. Pull to refresh and a local broadcast with query_city set both reset offset to 1 and
 * drop the adapter, so the next result replaces the list instead of extending it. init must run
 * before getData, because getData passes the httpSubscriber field.
 */
package com.miravia.travel.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.OrderPageAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.SpacesItemDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderPageFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the tag and onCreate reads it back.
     */
    private static final String EXTRA_DATA = "extra_data";
    /**
     * Set false before refresh and load-more requests, and true once a response or an error has
     * been handled; it is read only through isComplete().
     */
    private boolean isComplete;
    @BindView(R.id.recycler_order)
    PullLoadMoreRecyclerView recyclerOrder;
    /**
     * Action that LocalReceiver listens for; a broadcast with this action reloads the list only
     * when its query_city extra is true.
     */
    public static final String LOCAL_BROADCAST = "com.xfhy.casualweather.LOCAL_BROADCAST";
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private OrderPageAdapter orderPageAdapter;
    private HttpSubscriber httpSubscriber;
    private List<OrderInfo> mOrderInfoList;
    /**
     * One-based page number sent as the request offset; it starts at 1, is reset to 1 on refresh
     * and on the broadcast, and grows by one after each full page.
     */
    private int offset;
    /**
     * True only when the last response held at least 100 items; onLoadMore does nothing while it
     * is false.
     */
    private boolean isMore;
    /**
     * Filter passed unchanged as the last request argument; empty when the arguments lack it.
     */
    private String tag;

    /**
     * The tag travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read it back.
     */
    public static OrderPageFragment newInstance(String tag) {
        OrderPageFragment orderPageFragment = new OrderPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATA, tag);
        orderPageFragment.setArguments(bundle);
        return orderPageFragment;
    }

    public OrderPageFragment() {
        isComplete = false;
        offset = 1;
        isMore = false;
        tag = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is filled only by newInstance, so the fragment has to be created through
        // it.
        tag = getArguments().containsKey(EXTRA_DATA) ? getArguments().getString(EXTRA_DATA) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_page, null);
        ButterKnife.bind(this, view);
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(LOCAL_BROADCAST);
        //注册广播
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOrder.setLinearLayout();

        //设置装饰器
        recyclerOrder.addItemDecoration(new SpacesItemDecoration(0, 0, 8, 8));
        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        recyclerOrder.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                setOffset(1);
                // A null adapter makes holderData build a new one from the next response, so page
                // 1 replaces the old rows instead of being appended.
                orderPageAdapter = null;
                setComplete(false);
                getData();
            }

            @Override
            public void onLoadMore() {
                // holderData already advanced offset after the last full page, so this request
                // fetches the following page.
                if (isMore) {
                    setComplete(false);
                    getData();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init has to come first, since getData hands the httpSubscriber field to the request.
        init();
        getData();
    }

    private void init() {
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<OrderInfo>>() {
            @Override
            public void onSuccess(List<OrderInfo> orderInfoList) {
                LogUtils.e("获取列表成功");
                // 处理数据
                holderData(orderInfoList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("错误--> " + errorMsg);
                // Both indicators are ended so the list can be pulled again; offset and isMore
                // stay unchanged, so a retry asks for the same page.
                setComplete(true);
                recyclerOrder.setRefreshing(false);
                recyclerOrder.setPullLoadMoreCompleted();
            }
        });
    }

    private void getData() {
        // userId becomes an empty string when no loginId has been stored.
        SharedPreferences sharedPreferences = TravelApplication.getSharedPreferences("info");
        String userId = sharedPreferences.getString("loginId", "");
        // The request is page offset with size 100, "1" and the tag.
        HttpManager.getInstance().getOrderList(httpSubscriber, userId, getOffset(), 100, "1", tag);
    }

    /**
     * Example: a first response of 100 items sets isMore, moves offset from 1 to 2 and creates the
     * adapter; a load-more response of 40 clears isMore, disables pushing and appends the 40,
     * giving 140 items in mOrderInfoList.
     */
    private void holderData(List<OrderInfo> orderInfoList) {
        // More data is assumed after a full page of 100 items; offset then moves to the next page.
        if (orderInfoList.size() >= 100) {
            isMore = true;
            recyclerOrder.setPushRefreshEnable(true);
            setOffset(getOffset() + 1);
        } else {
            isMore = false;
            recyclerOrder.setPushRefreshEnable(false);
        }
        if (orderPageAdapter == null) {
            // mOrderInfoList is a copy, while the adapter receives orderInfoList itself; later
            // pages are added to both lists before refreshList gets a new copy of the combined
            // list.
            mOrderInfoList = new ArrayList<>(orderInfoList);
            orderPageAdapter = new OrderPageAdapter(getActivity(), orderInfoList);
            recyclerOrder.setAdapter(orderPageAdapter);
            orderPageAdapter.notifyDataSetChanged();
        } else {
            mOrderInfoList.addAll(orderInfoList);
            orderPageAdapter.getOrderInfoList().addAll(orderInfoList);
            orderPageAdapter.notifyDataSetChanged();
            orderPageAdapter.refreshList(new ArrayList<>(mOrderInfoList));
        }
        // Ends whichever indicator, refresh or load more, started this request.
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

    @Override
    public void onDestroyView() {
        // Unregisters before super, to pair with the registration in onCreateView.
        localBroadcastManager.unregisterReceiver(localReceiver);
        super.onDestroyView();
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LOCAL_BROADCAST)) {
                boolean isQuery = intent.getBooleanExtra("query_city", false);
                if (isQuery) {
                    // Unlike onRefresh, this path builds a new HttpSubscriber through init and
                    // leaves isComplete untouched before reloading page 1.
                    init();
                    setOffset(1);
                    orderPageAdapter = null;
                    getData();
                }
            }
        }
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
