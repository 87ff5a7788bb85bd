/*
 * Lists items from the server in a two-column grid that loads ten at a time, with a sort choice,
 * pull-to-refresh and load-more. The endpoint path, the title and a tag passed to WelfareAdapter
 * all come from the launching intent. Every request goes through getData with the current offset
 * and sort. One shared callback appends each page to the adapter's list, advances the offset after
 * a full page and marks the request complete. Changing the sort or refreshing clears the adapter
 * and the offset, so the grid is rebuilt from page 0.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.WelfareAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.IntegralProductInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.DividerGridItemDecoration;
import com.miravia.travel.widget.LoadMoreRecyclerView;

import java.util.List;

public class IntegralProductsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.group_sort)
    RadioGroup groupSort;
    @BindView(R.id.swipe_products)
    SwipeRefreshLayout swipeProducts;
    @BindView(R.id.recycler_products)
    LoadMoreRecyclerView recyclerProducts;
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.radio_sort_all)
    RadioButton radioSortAll;
    @BindView(R.id.radio_sort_new)
    RadioButton radioSortNew;
    @BindView(R.id.radio_sort_hot)
    RadioButton radioSortHot;

    private List<IntegralProductInfo> productInfoList;

    private HttpSubscriber mHttpObserver;
    private WelfareAdapter welfareAdapter;

    private String title = "";
    private String url = "";
    /**
     * Passed unchanged to WelfareAdapter when it is built.
     */
    private String tag = "";

    private boolean isComplete = false;
    /**
     * Page index, starting at 0 and raised by one after each full page of 10; not an item count.
     */
    private int offset = 0;
    /**
     * Empty means no sort; the radio group sets createTime or star.
     */
    private String sort = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // Uses the title read in getIntentData and the view bound in setup.
        textTitle.setText(title);
        init();
        // init has to run first so getData passes a built callback.
        getData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            url = bundle.getString("url", "");
            tag = bundle.getString("tag", "");
        }

    }

    private void init() {
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<IntegralProductInfo>>() {
            @Override
            public void onSuccess(List<IntegralProductInfo> _productInfoList) {
                LogUtils.e("获取" + title + "成功");
                // 10 matches the page size in getData. Example: page 0 returns 10 items, so
                // load-more turns on and offset becomes 1; page 1 then returns 3 items, so
                // load-more turns off and offset stays 1.
                if (_productInfoList.size() >= 10) {
                    recyclerProducts.setLoadMoreEnable(true);
                    setOffset(getOffset() + 1);
                } else {
                    recyclerProducts.setLoadMoreEnable(false);
                }

                // Null after launch, a sort change or a refresh, so this page replaces the list
                // rather than extending it.
                if (welfareAdapter == null) {
                    productInfoList = _productInfoList;
                    welfareAdapter = new WelfareAdapter(IntegralProductsActivity.this, productInfoList, tag);
                    recyclerProducts.setAdapter(welfareAdapter);
                } else {
                    // Appends to whatever list the adapter currently reports, rather than to the
                    // field's earlier reference.
                    productInfoList = welfareAdapter.getDataList();
                    productInfoList.addAll(_productInfoList);
                    welfareAdapter.refreshData(productInfoList);
                }
                swipeProducts.setRefreshing(false);
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("获取信息失败", errorMsg);
                swipeProducts.setRefreshing(false);
                setComplete(true);
                recyclerProducts.setLoadMoreEnable(false);
                // After a failure the next load requests page 1 unless a sort change or a refresh
                // resets the offset to 0.
                setOffset(1);
            }
        });
    }

    private void getData() {
        swipeProducts.setRefreshing(true);
        // The path after the base address is the url extra, so an empty extra requests the base
        // address itself. loginId comes from the info preferences and is empty when absent.
        HttpManager.getInstance().getIntegralProductList(mHttpObserver,
                System.getProperty("travel.api", "http://www.tourapp.example/admin/") + url,
                TravelApplication.getSharedPreferences("info").getString("loginId", ""),
                String.valueOf(getOffset()),
                String.valueOf(10),
                sort
        );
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
        setContentView(R.layout.activity_integral_products);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();

        swipeProducts.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        swipeProducts.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner moves from 0 to 50 pixels below the top while refreshing.
        swipeProducts.setProgressViewOffset(false, 0, 50);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerProducts.setLayoutManager(gridLayoutManager);// 布局管理器
        recyclerProducts.addItemDecoration(new DividerGridItemDecoration(this));
    }

    private void setSort(String _sort) {
        sort = _sort;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);

        groupSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Reads the group's checked id rather than checkedId. An id outside the three
                // cases leaves the sort unchanged but still reloads.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_sort_all:
                        setSort("");
                        break;
                    case R.id.radio_sort_new:
                        setSort("createTime");
                        break;
                    case R.id.radio_sort_hot:
                        setSort("star");
                        break;
                }
                // The chosen sort stays set, and later load-more and refresh requests send it too.
                // A sort change restarts the list from the first page, as a refresh does.
                welfareAdapter = null;
                setComplete(false);
                setOffset(0);
                getData();
            }
        });
        swipeProducts.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skipped while a request is pending; otherwise it resets to page 0 with a new
                // adapter.
                if (isComplete()) {
                    welfareAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });
        recyclerProducts.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches the page at the current offset whenever the list asks, whether or not a
                // request is pending.
                setComplete(false);
                getData();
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
        // Only the back arrow has a case; it closes this screen.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

}
