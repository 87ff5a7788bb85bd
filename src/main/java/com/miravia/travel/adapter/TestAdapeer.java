/*
 * Loads a product list page by page into a two-column LoadMoreRecyclerView, with pull-to-refresh,
 * load-more, an empty-state view and two local broadcasts that restart the list. onActivityCreated
 * builds one shared HttpSubscriber, registers the broadcast receiver and requests the first page.
 * Every request goes through getData, and the subscriber's callbacks either merge the page through
 * holderData or show the empty view. The isComplete flag keeps the refresh and load-more listeners
 * from starting a request before the previous one has answered. offset holds the page number to
 * ask for next.
 */
package com.miravia.travel.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.ShopProductListBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.CustomGridLayoutManager;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestAdapeer extends BaseFragment {
    private String tag = "";
    /**
     * Filled in onCreate from the EXTRA_DATA argument and sent as the last argument of every list
     * request.
     */
    private String url = "";

    @BindView(R.id.relative_content)
    RelativeLayout relativeContent;
    /**
     * Not bound by ButterKnife; initEmpty looks it up the first time the empty view is needed.
     */
    ViewStub stubEmpty;
    @BindView(R.id.recycler_business)
    LoadMoreRecyclerView recyclerBusiness;
    @BindView(R.id.swipe_business)
    SwipeRefreshLayout swipeBusiness;
    /**
     * Stays null until the stub is inflated, which is why toggle checks it.
     */
    LinearLayout linearEmpty;

    /**
     * Starts false, so refresh and load-more are ignored until the first response or error
     * arrives.
     */
    private boolean isComplete = false;
    /**
     * A null adapter tells holderData that the next page replaces the list instead of appending to
     * it.
     */
    private ShopDetailListAdapter businessAdapter;

    private List<ShopProductListBean> mBusinessInfoList = new ArrayList<>();
    private int offset = 1;//页码
    /**
     * Cleared and refilled by the broadcast receiver.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * 广播
     */
    private LocalBroadcastManager mBLocalBroadcastManager;
    private BroadcastReceiver mBReceiver;
    private IntentFilter mBFilter;

    /**
     * Key用于获取Fragment传递过来的值
     */
    private static final String EXTRA_DATA2 = "extra_data2";
    private static final String EXTRA_DATA = "extra_data";
    private HttpSubscriber httpSubscriber;



    /**
     * Stores tag under EXTRA_DATA and scenicId under EXTRA_DATA2; the arguments bundle survives
     * re-creation of the fragment.
     */
    public static TestAdapeer newInstance(String url, String tag, String scenicId) {
        TestAdapeer businessListFragment = new TestAdapeer();
        Bundle args = new Bundle();
        args.putString(EXTRA_DATA, tag);
        args.putString(EXTRA_DATA2, scenicId);
        businessListFragment.setArguments(args);
        return businessListFragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url receives the value stored under EXTRA_DATA and tag the one under EXTRA_DATA2.
        // getArguments must be non-null here, so the fragment has to be created with arguments, as
        // newInstance does.
        url = getArguments().containsKey(EXTRA_DATA) ? getArguments().getString(EXTRA_DATA) : "";
        tag = getArguments().containsKey(EXTRA_DATA2) ? getArguments().getString(EXTRA_DATA2) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the container's layout params are not applied to the
        // root of the layout.
        View view = inflater.inflate(R.layout.fragment_business_list, null);
        ButterKnife.bind(this, view);
        swipeBusiness.setColorSchemeResources(R.color.colorPrimary, R.color.orange
                , R.color.green, R.color.colorAccent);
        swipeBusiness.setSize(SwipeRefreshLayout.DEFAULT);
        // Places the refresh spinner between 0 and 50 pixels from the top, without scaling it.
        swipeBusiness.setProgressViewOffset(false, 0, 50);
        final CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 2);
        recyclerBusiness.setLayoutManager(gridLayoutManager);
        recyclerBusiness.addItemDecoration(new SpacesItemDecoration(0, 0, 10, 0));
        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();


        swipeBusiness.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing drops the adapter and resets the page to 1, so the answer replaces
                // the list. While a request is outstanding, the pull is ignored.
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
                // Runs on every load-more callback, even when no request was started, so the
                // footer never stays in its loading state.
                recyclerBusiness.setLoadingMore(false);

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before getData, because getData passes the httpSubscriber that init
        // creates.
        init();
        setupBroadcast();
        getData();
    }



    private void init() {
        // One subscriber is created and passed to every request made by this fragment.
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<ShopProductListBean>>() {
            @Override
            public void onSuccess(List<ShopProductListBean> businessInfoList) {
                LogUtils.e("获取列表成功");
                holderData(businessInfoList);
                toggle(View.GONE);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Marking the request complete after an error lets the user retry with a pull to
                // refresh.
                setComplete(true);
                initEmpty();
                swipeBusiness.setRefreshing(false);

                LogUtils.e("获取列表失败");
            }
        });

    }

    private void initEmpty() {
        // True only before the first inflation: stubEmpty is null on the first call, and after
        // inflate a ViewStub has no parent, so later calls skip to toggle.
        if (stubEmpty == null || stubEmpty.getParent() != null) {
            stubEmpty = (ViewStub) relativeContent.findViewById(R.id.stub_empty);
            stubEmpty.inflate();
            linearEmpty = (LinearLayout) relativeContent.findViewById(R.id.linearEmpty);
            linearEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries the current offset without changing isComplete.
                    getData();
                }
            });
        }
        toggle(View.VISIBLE);
    }

    private void toggle(int status) {
        if (linearEmpty != null) {
            linearEmpty.setVisibility(status);
        }
    }

    private void getData() {
        // The spinner shows for every request, including load-more pages.
        swipeBusiness.setRefreshing(true);
        // The page size is fixed at 10; holderData uses the same 10 to decide whether another page
        // may exist.
        HttpManager.getInstance().getShopProductList(httpSubscriber,
                tag,
                String.valueOf(getOffset()),
                String.valueOf(10),
                url);
    }


    /**
     * 处理数据
     *
     * @param businessInfoList
     */
    private void holderData(final List<ShopProductListBean> businessInfoList) {
        // Example: on page 1 (offset 1) a full result of 10 items enables load-more and offset
        // becomes 2.
        if (businessInfoList.size() >= 10) {
            // Advancing offset only after a full page means a short page leaves offset where it
            // was and stops load-more.
            recyclerBusiness.setLoadMoreEnable(true);
            setOffset(getOffset() + 1);
        } else {
            recyclerBusiness.setLoadMoreEnable(false);
        }

        // After a refresh or broadcast the response list itself becomes the backing list. Later
        // pages are appended to it, so the same list object grows: 10 items from page 1 plus 4
        // from page 2 gives 14 rows.
        if (businessAdapter == null) {
            mBusinessInfoList = businessInfoList;
            businessAdapter = new ShopDetailListAdapter(getActivity(), mBusinessInfoList, "");
            recyclerBusiness.setAdapter(businessAdapter);
        } else {
            mBusinessInfoList.addAll(businessInfoList);
            businessAdapter.refreshList(mBusinessInfoList);
        }

        swipeBusiness.setRefreshing(false);
        // Re-opens the refresh and load-more listeners for the next request.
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
     * 设置广播
     */
    private void setupBroadcast() {
        mBFilter = new IntentFilter();
        mBFilter.addAction("listener_business_sort_action");
        mBFilter.addAction("listener_business_distance_action");//距离排序
        mBLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Unregisters any earlier receiver so that calling setupBroadcast again does not leave two
        // receivers handling each broadcast.
        if (mBReceiver != null) {
            mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
        }
        mBReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast resets the list, the adapter and the page to 1 before requesting,
                // so the next answer builds a new adapter; isComplete is not touched here.
                params.clear();
                mBusinessInfoList.clear();
                businessAdapter = null;
                setOffset(1);
                // The filter admits only these two actions, so one of the branches always runs.
                if (intent.getAction().equals("listener_business_sort_action")) {
                    getData();
                } else if (intent.getAction().equals("listener_business_distance_action")) {
                    params.put("order", "distance");
                    // Coordinates come from the application object as they stand when the
                    // broadcast arrives.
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
        // Unregister errors are only printed, so teardown continues regardless.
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
