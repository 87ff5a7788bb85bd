/*
 * Shows a paged list of shops from the server, with pull to refresh, scroll to load more, and
 * re-sorting through local broadcasts. Every fetch goes through getData, which sends the current
 * page number, url and sort params. The single HttpSubscriber built in init passes each reply
 * either to holderData or to the failure layout. isComplete is cleared before a refresh or
 * load-more request and set again when a reply arrives, so a second gesture is ignored while one
 * is pending. init must run before the first getData because it creates the subscriber, and
 * onActivityCreated keeps that order.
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
import com.miravia.travel.adapter.BusinessAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.GetShopListBean;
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

public class BusinessListFragment extends BaseFragment {

    @BindView(R.id.recycler_business)
    com.miravia.travel.widget.LoadMoreRecyclerView recyclerBusiness;
    @BindView(R.id.swipe_business)
    SwipeRefreshLayout swipeBusiness;
    @BindView(R.id.relative_content)
    RelativeLayout relativeContent;
    /**
     * Placeholder for the failure layout, which is not bound by ButterKnife; initEmpty looks it up
     * and inflates it on the first error.
     */
    ViewStub stubEmpty;
    /**
     * Root of the inflated failure layout; it stays null until the first error, which is why
     * toggle checks it before use.
     */
    LinearLayout linearEmpty;
    private BusinessAdapter businessAdapter;
    private HttpSubscriber httpSubscriber;
    private static final String EXTRA_DATA = "extra_data";
    private static final String EXTRA_DATA2 = "extra_data2";
    /**
     * tag is passed unchanged to each new BusinessAdapter, and url is sent with every request;
     * both are read from the arguments in onCreate.
     */
    private String tag = "";
    private String url = "";
    /**
     * True while no request is in flight: refresh and load-more start a fetch only when it is
     * true, and both onSuccess and onError set it back to true.
     */
    private boolean isComplete = false;
    /**
     * Rows shown so far: the first page of a fresh list becomes this list itself, and later pages
     * are appended to it.
     */
    private List<GetShopListBean> mBusinessInfoList = new ArrayList<>();
    /**
     * One-based page number sent as the request offset: it starts at 1, goes back to 1 on refresh
     * or a sort broadcast and moves up by one only in holderData.
     */
    private int offset = 1;
    //广播相关
    private IntentFilter mBFilter;
    /**
     * Listens for the sort and distance actions; it is created and registered in setupBroadcast.
     */
    private BroadcastReceiver mBReceiver;
    private LocalBroadcastManager mBLocalBroadcastManager;
    //搜索条件集合
    private Map<String, String> params = new HashMap<>();

    /**
     * Keeps url and tag in the arguments bundle, so onCreate can read them back, also after the
     * system recreates the fragment.
     */
    public static BusinessListFragment newInstance(String url, String tag) {
        BusinessListFragment businessListFragment = new BusinessListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATA, url);
        bundle.putString(EXTRA_DATA2, tag);
        businessListFragment.setArguments(bundle);
        return businessListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives an empty string rather than null, so url and tag are never null
        // afterwards.
        url = getArguments().containsKey(EXTRA_DATA) ? getArguments().getString(EXTRA_DATA) : "";
        tag = getArguments().containsKey(EXTRA_DATA2) ? getArguments().getString(EXTRA_DATA2) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_list, null);
        ButterKnife.bind(this, view);
        swipeBusiness.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        swipeBusiness.setSize(SwipeRefreshLayout.DEFAULT);
        // The refresh spinner travels from 0 to 50 pixels below the top.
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
                // A pull while a request is pending does nothing, so two replies cannot both build
                // a first page.
                if (isComplete()) {
                    // Dropping the adapter makes holderData build a new one from the page 1 reply
                    // instead of appending to the old rows.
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
                // Load-more is honoured only when no request is pending; offset was already raised
                // by holderData after the last full page.
                if (isComplete()) {
                    setComplete(false);
                    getData();
                }
                // The widget's loading flag is cleared at once, whether or not a fetch started;
                // the rows themselves arrive later through holderData.
                recyclerBusiness.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must come before getData, because getData passes the subscriber that init creates.
        init();
        setupBroadcast();
        getData();
    }

    private void init() {
        // One subscriber serves every request, so replies to refresh, load-more, sort and retry
        // all arrive here.
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<GetShopListBean>>() {
            @Override
            public void onSuccess(List<GetShopListBean> businessInfoList) {
                LogUtils.e("获取列表成功");
                holderData(businessInfoList);
                // Hides the failure layout if an earlier error showed it.
                toggle(View.GONE);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Re-arms refresh and load-more after a failure; offset is not changed, so a retry
                // asks for the same page again.
                setComplete(true);
                initEmpty();
                swipeBusiness.setRefreshing(false);
                LogUtils.e("获取列表失败");
            }
        });
    }

    /**
     * 初始化失败布局
     */
    private void initEmpty() {
        // Before inflation the stub has a parent; inflate removes it from that parent, so later
        // errors skip this block and only show the existing layout again.
        if (stubEmpty == null || stubEmpty.getParent() != null) {
            stubEmpty = ((ViewStub) relativeContent.findViewById(R.id.stub_empty));
            stubEmpty.inflate();
            linearEmpty = (LinearLayout) relativeContent.findViewById(R.id.linearEmpty);
            linearEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the failure layout retries with the current offset and params.
                    getData();
                }
            });
        }
        toggle(View.VISIBLE);
    }

    /**
     * 设置失败布局的显示和隐藏
     *
     * @param status 可见性
     */
    private void toggle(int status) {
        if(linearEmpty != null){
            linearEmpty.setVisibility(status);
        }
    }


    private void getData() {
        // The spinner shows for every fetch, including load-more, and holderData or onError hides
        // it.
        swipeBusiness.setRefreshing(true);
        // City and page size (10) are fixed; the page number, url and sort params vary.
        HttpManager.getInstance().getShopList(httpSubscriber, "福州市",
                String.valueOf(getOffset()), String.valueOf(10), url, params);
    }

    private void holderData(List<GetShopListBean> businessInfoList) {
        // Worked example: a full page of 10 rows turns load-more on and moves to the next page;
        // fewer rows turn it off.
        if (businessInfoList.size() >= 10) {
            recyclerBusiness.setLoadMoreEnable(true);
            setOffset(getOffset() + 1);
        } else {
            recyclerBusiness.setLoadMoreEnable(false);
        }
        if (businessAdapter == null) {
            // A fresh list adopts the reply as mBusinessInfoList and gives it to a new adapter
            // together with tag.
            mBusinessInfoList = businessInfoList;
            businessAdapter = new BusinessAdapter(getActivity(), mBusinessInfoList, tag);
            recyclerBusiness.setAdapter(businessAdapter);
        } else {
            // Later pages are appended, and the whole list is handed to the adapter again.
            mBusinessInfoList.addAll(businessInfoList);
            businessAdapter.refreshList(mBusinessInfoList);
        }
        swipeBusiness.setRefreshing(false);
        // Set last, so the next gesture is accepted only after the rows are in place.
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

    /**
     * 初始化排序的广播
     */
    private void setupBroadcast() {
        // mBLocalBroadcastManager is assigned only below, so this branch relies on an earlier call
        // having set it.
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
                // Each broadcast starts over: no filter params, empty rows, a new adapter built
                // from the next reply, and page 1.
                params.clear();
                mBusinessInfoList.clear();
                businessAdapter = null;
                setOffset(1);
                // The sort action fetches with empty params; the distance action adds
                // order=distance plus the latitude and longitude held by TravelApplication, each
                // turned into a string.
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
        // Registered in onActivityCreated, replacing any earlier receiver, and removed in onDestroy.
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
        // A reply that arrives after the page is gone must not reach its views.
        if (httpSubscriber != null) {
            httpSubscriber.unSubscribe();
        }
        // Any exception thrown while unregistering is printed and swallowed, so onDestroy still
        // completes.
        try {
            if (mBReceiver != null) {
                mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
                // Cleared so that a later setupBroadcast does not unregister it a second time.
                mBReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
