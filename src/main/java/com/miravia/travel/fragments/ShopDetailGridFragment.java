/*
 * Shows a vertically scrolling, paged list of shop products fetched over HTTP, with
 * pull-to-refresh, load-more and an empty view on failure. onActivityCreated builds one shared
 * HttpSubscriber, registers a local broadcast receiver and requests page 1. Every later request
 * goes through getData with that same subscriber, and its callbacks feed holderData or the empty
 * view. The isComplete flag is cleared when refresh or load-more starts a request and set again
 * when a response or error arrives, so those gestures are ignored while a request is pending.
 * Setting businessAdapter to null makes the next response replace the list instead of appending to
 * it.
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
import com.miravia.travel.adapter.ShopDetailListAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.ShopProductListBean;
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

/**
 * 商户列表
 */
public class ShopDetailGridFragment extends BaseFragment {

    private static final String EXTRA_DATA = "extra_data";
    private final static String EXTRA_DATA2 = "extra_data2";
    @BindView(R.id.swipe_business)
    SwipeRefreshLayout swipeBusiness;
    @BindView(R.id.recycler_business)
    LoadMoreRecyclerView recyclerBusiness;
    @BindView(R.id.relative_content)
    RelativeLayout relativeContent;
    /**
     * Created once in init and reused for every page request, so init must run before the first
     * getData.
     */
    private HttpSubscriber httpSubscriber;
    private String tag = "";
    private String url = "";
    /**
     * Guard for refresh and load-more: false while a request is pending and before the first
     * response, true once holderData or onError has run.
     */
    private boolean isComplete = false;
    /**
     * Rows shown by the adapter; replaced by the response list itself on a fresh load and appended
     * to on later pages.
     */
    private List<ShopProductListBean> mBusinessInfoList = new ArrayList<>();
    private ShopDetailListAdapter businessAdapter;
    /**
     * 1-based page number sent with each request; reset to 1 on refresh or broadcast and advanced
     * by holderData after a full page.
     */
    private int offset = 1;
    /**
     * Cleared by the broadcast receiver and filled with order, lat and lng on a distance
     * broadcast.
     */
    private Map<String, String> params = new HashMap<>();

    /**
     * Stores tag under EXTRA_DATA and id under EXTRA_DATA2 for onCreate to read back.
     */
    public static ShopDetailGridFragment newInstance(String url, String tag, String id) {
        ShopDetailGridFragment businessListFragment = new ShopDetailGridFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_DATA, tag);
        args.putString(EXTRA_DATA2, id);
        businessListFragment.setArguments(args);
        return businessListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to an empty string when a key is absent; the EXTRA_DATA value lands in url
        // and the EXTRA_DATA2 value in tag, and both go out with every list request in getData.
        url = getArguments().containsKey(EXTRA_DATA) ? getArguments()
                .getString(EXTRA_DATA)
                : "";
        tag = getArguments().containsKey(EXTRA_DATA2) ? getArguments()
                .getString(EXTRA_DATA2)
                : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_list, null);
        ButterKnife.bind(this, view);
        swipeBusiness.setColorSchemeResources(R.color.colorPrimary, R.color.orange,
                R.color.green, R.color.colorAccent);
        swipeBusiness.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner starts at 0 and comes to rest 50 px from the top, without scaling.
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
                // A refresh runs only when no request is pending; it drops the adapter and resets
                // to page 1, so holderData rebuilds the list from the first page.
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
                // Fetches the next page, using the offset that holderData already advanced after
                // the last full page.
                if (isComplete()) {
                    setComplete(false);
                    getData();
                }
                // The loading indicator is cleared right away, whether or not a request was
                // started.
                recyclerBusiness.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must precede getData because getData hands over httpSubscriber; the first load runs
        // while isComplete is still false.
        init();
        setupBroadcast();
        getData();
    }

    private void init() {
        // On success the rows go to holderData and any empty view is hidden. On error the request
        // counts as finished so refresh or load-more can run again, the empty view is shown and
        // the spinner stops.
        httpSubscriber = new HttpSubscriber<List<ShopProductListBean>>(new OnResultCallBack<List<ShopProductListBean>>() {
            @Override
            public void onSuccess(List<ShopProductListBean> businessInfoList) {
                LogUtils.e("获取列表成功");
                holderData(businessInfoList);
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

    /**
     * Placeholder shown after a failed load, inflated lazily from the stub inside relativeContent.
     */
    ViewStub stubEmpty;
    LinearLayout linearEmpty;

    private void initEmpty() {
        // A ViewStub leaves its parent once inflated, so this branch runs on the first error and
        // is skipped afterwards, when the stub is no longer attached.
        if (stubEmpty == null || stubEmpty.getParent() != null) {
            stubEmpty = (ViewStub) relativeContent.findViewById(R.id.stub_empty);
            stubEmpty.inflate();
            linearEmpty = (LinearLayout) relativeContent.findViewById(R.id.linearEmpty);
            // Tapping the empty view re-requests the current page and leaves isComplete as it is.
            linearEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
        toggle(View.VISIBLE);

    }

    private void toggle(int status) {
        // The empty view exists only after the first error, so a success before that has nothing
        // to hide.
        if (linearEmpty != null) {
            linearEmpty.setVisibility(status);
        }
    }

    private void getData() {
        // Shows the spinner, then asks for a page of 10 rows at the current offset; the reply
        // arrives through httpSubscriber.
        swipeBusiness.setRefreshing(true);
        HttpManager.getInstance()
                .getShopProductList(httpSubscriber, tag, String.valueOf(getOffset()), String.valueOf(10), url);

    }

    private void holderData(List<ShopProductListBean> businessInfoList) {
        // Paging continues only when the response holds a full page of 10 items. For example, a
        // response of 10 items enables load-more and moves to the next page, while fewer items
        // disable it.
        if (businessInfoList.size() >= 10) {
            recyclerBusiness.setLoadMoreEnable(true);
            setOffset(getOffset() + 1);
        } else {
            recyclerBusiness.setLoadMoreEnable(false);
        }
        // A null adapter marks a fresh load, so the response list itself becomes the backing list.
        // Otherwise the new page is appended and the whole list is handed back to the adapter.
        if (businessAdapter == null) {
            mBusinessInfoList = businessInfoList;
            businessAdapter = new ShopDetailListAdapter(getActivity(), mBusinessInfoList,"");
            recyclerBusiness.setAdapter(businessAdapter);
        } else {
            mBusinessInfoList.addAll(businessInfoList);
            businessAdapter.refreshList(mBusinessInfoList);
        }
        swipeBusiness.setRefreshing(false);
        // Marking complete last re-enables refresh and load-more only after the list has been
        // updated.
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

    private IntentFilter mBFilter;
    private LocalBroadcastManager mBLocalBroadcastManager;
    private BroadcastReceiver mBReceiver;

    private void setupBroadcast() {
        // Unregisters an earlier receiver so calling this again does not leave two registrations.
        if (mBReceiver != null) {
            mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
        }
        mBFilter = new IntentFilter();
        mBFilter.addAction("listener_business_sort_action");
        mBFilter.addAction("listener_business_distance_action");
        mBLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mBReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context,
                                  Intent intent) {
                // Both actions restart from page 1 with an empty list and no adapter, so the reply
                // rebuilds the list from scratch.
                params.clear();
                mBusinessInfoList.clear();
                businessAdapter = null;
                setOffset(1);
                if (intent.getAction().equals(
                        "listener_business_sort_action"
                )) {
                    getData();
                } else if (intent.getAction().equals("listener_business_distance_action")) {
                    // The distance action also records distance ordering and the current
                    // coordinates from TravelApplication in params before fetching.
                    params.put("order", "distance");
                    params.put("lat", String.valueOf(TravelApplication.getInstance().getLat()));
                    params.put("lng", String.valueOf(TravelApplication.getInstance().getLng()));
                    getData();
                }
            }

        };
        mBLocalBroadcastManager.registerReceiver(mBReceiver,
                mBFilter);
    }

    /**
     * 更新标题内容
     *
     * @param title
     */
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
        // Unregisters the receiver and clears the reference; any exception from unregistering is
        // printed and otherwise ignored.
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
