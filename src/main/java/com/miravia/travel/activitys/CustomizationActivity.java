/*
 * Paged list screen that loads customization products from the server, 10 per page, into a
 * LoadMoreRecyclerView inside a SwipeRefreshLayout. getData sends the current offset and sort key
 * through HttpManager, and the single HttpSubscriber made in init either builds the adapter from
 * the first page or appends later pages to it. The isComplete flag, the offset and the adapter
 * field are shared state: refresh and load-more start a request only after the previous one has
 * finished, and a refresh or sort change clears the adapter and resets the offset to 0 so the next
 * result replaces the list.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.CustomizationAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.IntegralProductInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

public class CustomizationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.radio_sort_all)
    RadioButton radioSortAll;
    @BindView(R.id.group_sort)
    RadioGroup groupSort;
    @BindView(R.id.recycler_store)
    LoadMoreRecyclerView recyclerStore;
    @BindView(R.id.refresh_store)
    SwipeRefreshLayout refreshStore;

    private HttpSubscriber mHttpObserver;
    /**
     * Set from the radio group and sent with every request.
     */
    private String sort = "";
    /**
     * False while a request is in flight; either callback sets it back to true.
     */
    private boolean isComplete = false;
    /**
     * Page index sent to the server, not an item count: it grows by 1 for each full page received.
     */
    private int offset = 0;
    private String order = "";

    /**
     * Backing list shared with the adapter: it is the first page's list object, and later pages
     * are added into it.
     */
    private List<IntegralProductInfo> GetGrouplistInfos;
    private CustomizationAdapter customizationAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        init();
        getData();
    }

    private void init() {
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<IntegralProductInfo>>() {
            @Override
            public void onSuccess(List<IntegralProductInfo> _storeInfoList) {
                LogUtils.e("获取订制商家成功");
                // A page of 10 or more means more may follow, e.g. offset 0 returns 10 items,
                // load-more is enabled and the next request sends 1; a page of 4 items disables
                // load-more and leaves the offset unchanged.
                if (_storeInfoList.size() >= 10) {
                    recyclerStore.setLoadMoreEnable(true);
                    setOffset(getOffset() + 1);
                } else {
                    recyclerStore.setLoadMoreEnable(false);
                }
                // A null adapter marks a fresh load (first open, refresh or sort change), so the
                // list is replaced rather than appended to.
                if (customizationAdapter == null) {
                    GetGrouplistInfos = _storeInfoList;
                    customizationAdapter = new CustomizationAdapter(CustomizationActivity.this, GetGrouplistInfos);
                    recyclerStore.setAdapter(customizationAdapter);
                } else {
                    GetGrouplistInfos.addAll(_storeInfoList);
                    customizationAdapter.refreshData(GetGrouplistInfos);
                }
                refreshStore.setRefreshing(false);
                // Reopening the gate lets the next refresh or load-more run.
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("获取信息失败", errorMsg);
                refreshStore.setRefreshing(false);
                setComplete(true);
                recyclerStore.setLoadMoreEnable(false);
                // After an error load-more is turned off and the offset is set to 1; a refresh
                // resets it to 0.
                setOffset(1);
            }
        });
    }

    private void getData() {
        // Shows the spinner here because onCreate and sort changes call this without a swipe
        // gesture.
        refreshStore.setRefreshing(true);
        // The base address comes from the travel.api system property, with a built-in default, and
        // the login id from the "info" shared preferences; offset and the page size 10 are sent as
        // strings.
        HttpManager.getInstance().getIntegralProductList(
                mHttpObserver,
                System.getProperty("travel.api", "http://www.travel-app.example/admin/") + "app/system/getCustomizelist",
                TravelApplication.getSharedPreferences("info").getString("loginId",""),
                String.valueOf(getOffset()),
                String.valueOf(10),
                sort
        );
    }

    private void setSort(String _sort) {
        sort = _sort;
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
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        // Views are bound here, before setupListener and the getData call in onCreate use them.
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textTitle.setText("为你订制");
        refreshStore.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshStore.setSize(SwipeRefreshLayout.DEFAULT);
        refreshStore.setProgressViewOffset(false, 0,
                50);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerStore.setLayoutManager(linearLayoutManager);
        recyclerStore.addItemDecoration(new SpacesItemDecoration(0,0,24,0));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        groupSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_sort_all:
                        setSort("");
                        break;
                    case R.id.radio_sort_hot:
                        setSort("star");
                        break;
                    case R.id.radio_sort_new:
                        setSort("createTime");
                        break;
                }
                // A sort change restarts the list from the first page, as a refresh does.
                customizationAdapter = null;
                setComplete(false);
                setOffset(0);
                getData();
            }
        });
        refreshStore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request is running, so a swipe during loading does not start a
                // second fetch.
                if (isComplete()) {
                    customizationAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });
        recyclerStore.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps the offset and the adapter, so the request fetches the next page and its
                // items are appended.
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
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
