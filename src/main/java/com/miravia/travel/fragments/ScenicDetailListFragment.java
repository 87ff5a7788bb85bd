/*
 * Shows a paged list of shops for one scenic id and tag, with pull-to-refresh, load-more paging
 * and an empty view that retries when tapped. The isComplete flag gates refresh and load-more:
 * each gated request sets it false, and it becomes true again when a response succeeds or fails,
 * so a second swipe or scroll during a request is ignored. Successful pages go through holderData,
 * which either starts a new list and adapter or appends to the current ones. Refresh and the
 * filter broadcasts null the adapter, so the next page replaces the list. The receiver registered
 * in onActivityCreated stays registered until onDestroy.
 */
package com.miravia.travel.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.ScenicDetailListAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.ScenicDetailListBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenicDetailListFragment extends BaseFragment {

    /**
     * EXTRA_DATA2 carries the tag and EXTRA_DATA3 the scenic id, and both are sent with every
     * request; onCreate falls back to "" when a key is absent.
     */
    private static final String EXTRA_DATA2 = "extra_data2";
    private static final String EXTRA_DATA3 = "extra_data3";

    @BindView(R.id.relative_content)
    RelativeLayout relativeContent;
    @BindView(R.id.recycler_business)
    LoadMoreRecyclerView recyclerBusiness;
    @BindView(R.id.swipe_business)
    SwipeRefreshLayout swipeBusiness;
    /**
     * Filled lazily by initEmpty on the first failed load; both stay null until then.
     */
    ViewStub stubEmpty;
    LinearLayout linearEmpty;


    private HttpSubscriber httpSubscriber;
    private String tag = "";
    private String url = "";
    private String scenicId = "";
    /**
     * Starts false and turns true only after the first response, so refresh and load-more do
     * nothing until the initial load from onActivityCreated finishes.
     */
    private boolean isComplete = false;
    /**
     * After the first page this is the same list object the adapter was built with, so later pages
     * are appended to it.
     */
    private List<ScenicDetailListBean> ScenicDetailListBean = new ArrayList<>();
    private ScenicDetailListAdapter businessAdapter;
    /**
     * Pages start at 1. The counter advances only when a response holds a full page of 10
     * items.
     */
    private int offset = 1;
    private Map<String, String> params = new HashMap<>();


    private IntentFilter mBFilter;
    private LocalBroadcastManager mBLocalBroadcastManager;
    private BroadcastReceiver mBReceiver;

    public static ScenicDetailListFragment newInstance(String url, String tag, String scenicId) {
        ScenicDetailListFragment businessListFragment = new ScenicDetailListFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_DATA2, tag);
        args.putString(EXTRA_DATA3, scenicId);
        businessListFragment.setArguments(args);
        return businessListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getArguments().containsKey(EXTRA_DATA2) ? getArguments().getString(EXTRA_DATA2) : "";
        scenicId = getArguments().containsKey(EXTRA_DATA3) ? getArguments().getString(EXTRA_DATA3) : "";


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_list, null);
        ButterKnife.bind(this, view);
        swipeBusiness.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        swipeBusiness.setSize(SwipeRefreshLayout.DEFAULT);
        swipeBusiness.setProgressViewOffset(false, 0, 50);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerBusiness.setLayoutManager(linearLayoutManager);
        recyclerBusiness.addItemDecoration(new SpacesItemDecoration(0, 0, 10, 0));
        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        swipeBusiness.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and nulls the adapter, so holderData builds a fresh adapter
                // instead of appending to the old rows.
                if (isComplete()) {
                    businessAdapter = null;
                    setComplete(false);
                    setOffset(1);
                    getData();

                }
            }
        });
        recyclerBusiness.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isComplete()) {
                    setComplete(false);
                    getData();
                }
                // The loading indicator is cleared at once; the request itself finishes later in
                // the subscriber callbacks.
                recyclerBusiness.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        setupBroadcast();
        getData();
    }

    private void init() {
        // On success the list is filled and the empty view hidden. On failure the gate is
        // reopened, the empty view shown and the spinner stopped, and offset is left unchanged so
        // a retry asks for the same page.
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<ScenicDetailListBean>>() {
            @Override
            public void onSuccess(List<ScenicDetailListBean> ScenicDetailListBean) {
                //获取列表成功
                LogUtils.e("ScenicDetailListBean");
                holderData(ScenicDetailListBean);
                toggle(View.GONE);
            }

            @Override
            public void onError(int code, String errorMsg) {
                setComplete(true);
                initEmpty();
                swipeBusiness.setRefreshing(false);
                LogUtils.e("获取列表失败");
            }
        });
    }

    private void initEmpty() {
        // On the first call stubEmpty is null, so the stub is found and inflated. A ViewStub
        // leaves its parent once inflated, so later calls see a null parent and skip this block.
        // That keeps the stub from being inflated a second time, which would throw; later calls
        // only make the view visible.
        if (stubEmpty == null || stubEmpty.getParent() != null) {
            stubEmpty = (ViewStub) relativeContent.findViewById(R.id.stub_empty);
            stubEmpty.inflate();
            linearEmpty = (LinearLayout) relativeContent.findViewById(R.id.linearEmpty);
            linearEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries with the current offset, so the same page is requested again.
                    getData();
                }
            });
        }
        toggle(View.VISIBLE);
    }

    private void toggle(int status) {
        // Before the first failure there is no empty view, so hiding it on success does nothing.
        if (linearEmpty != null) {
            linearEmpty.setVisibility(status);
        }
    }

    private void getData() {
        // Shows the spinner for every request, including load-more and filter reloads; holderData
        // or onError turns it off.
        swipeBusiness.setRefreshing(true);
        HttpManager.getInstance().getScenicShopList(httpSubscriber,scenicId,String.valueOf(getOffset()),String.valueOf(10),tag);

    }

    private void holderData(List<ScenicDetailListBean> ScenicDetailListBeans) {
        // Example: at offset 1, a response of 10 items sets offset to 2 and enables load-more. The
        // next load-more asks for page 2. If 4 items come back, they are appended, load-more turns
        // off and offset stays 2.
        Log.e("Offset", String.valueOf(getOffset()));
        // With 10 per page, a full page of 10 items enables load-more and moves to the next page.
        // Fewer than 10 items disable it.
        if (ScenicDetailListBeans.size() >= 10) {
            recyclerBusiness.setLoadMoreEnable(true);
            setOffset(getOffset() + 1);
            Log.e("setOffset", String.valueOf(getOffset()));
        } else {
            recyclerBusiness.setLoadMoreEnable(false);
        }

        if (businessAdapter == null) {
            ScenicDetailListBean = ScenicDetailListBeans;
            businessAdapter = new ScenicDetailListAdapter(getActivity(), ScenicDetailListBean,"");
            recyclerBusiness.setAdapter(businessAdapter);
        } else {
            // append the new page to the list already shown
            ScenicDetailListBean.addAll(ScenicDetailListBeans);
            businessAdapter.refreshList(ScenicDetailListBean);
        }
        swipeBusiness.setRefreshing(false);
        // Reopens the gate only after the list and adapter have been updated.
        setComplete(true);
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

    private void setupBroadcast() {
        // Any earlier receiver is unregistered first, so a repeated onActivityCreated does not
        // leave two receivers reacting to one broadcast.
        if (mBReceiver != null) {
            mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
        }
        mBFilter = new IntentFilter();
        mBFilter.addAction("listener_business_sort_action");
        mBFilter.addAction("listener_business_distance_action");
        mBLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mBReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any filter broadcast clears the list, the adapter and the page, so the next
                // result starts a fresh list.
                params.clear();
                setOffset(1);
                ScenicDetailListBean.clear();
                businessAdapter = null;
                if (intent.getAction().equals("listener_business_sort_action")) {
                    getData();
                } else if (intent.getAction().equals("listener_business_distance_action")) {
                    params.put("order", "distance");
                    params.put("lat", String.valueOf(TravelApplication.getInstance().getLat()));
                    params.put("lng", String.valueOf(TravelApplication.getInstance().getLng()));
                    getData();
                }
            }
        };
        mBLocalBroadcastManager.registerReceiver(mBReceiver, mBFilter);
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
    public void onDestroy() {
        super.onDestroy();
        // Failures to unregister are caught and printed, so teardown carries on.
        try {
            if (mBReceiver != null) {
                mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
                mBReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
