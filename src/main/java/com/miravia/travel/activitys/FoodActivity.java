/*
 * Loads a paged list of businesses from an endpoint named by the launching intent and shows it in
 * a list with pull-to-refresh and load-more. One HttpSubscriber, built in init, handles every
 * response: it creates the adapter over the first page or appends later pages to the same list.
 * The offset field is the page index sent with each request, and isComplete blocks a new request
 * while one is running. Pull-to-refresh resets both the offset and the adapter, while load-more
 * keeps them. The subscriber is unsubscribed in onDestroy.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.FoodAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.BusinessInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.widget.LoadMoreRecyclerView;

import java.util.List;

public class FoodActivity extends BaseActivity implements View.OnClickListener {

    private String title = "";
    private String url = "";
    private String sort = "";

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.group_sort)
    RadioGroup groupSort;
    @BindView(R.id.radio_sort_all)
    RadioButton radioSortAll;
    @BindView(R.id.radio_sort_evaluate)
    RadioButton radioSortEvaluate;
    @BindView(R.id.radio_sort_location)
    RadioButton radioSortLocation;
    @BindView(R.id.refresh_food)
    SwipeRefreshLayout refreshFood;
    @BindView(R.id.recycler_food)
    LoadMoreRecyclerView recyclerFood;
    private List<BusinessInfo> businessInfoList;
    private FoodAdapter foodAdapter;
    private HttpSubscriber mHttpObserver;

    private boolean isComplete = false;
    private int offset = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // init must run before getData, since the request is handed mHttpObserver; getData also
        // touches refreshFood, so the views must already be bound by setup.
        init();
        getData();
    }

    private void init() {
        mHttpObserver = new HttpSubscriber<List<BusinessInfo>>(new OnResultCallBack<List<BusinessInfo>>() {
            @Override
            public void onSuccess(List<BusinessInfo> businessInfoList) {
                // A full page of 10 means more may exist, so load-more is enabled and offset moves
                // to the next page. For example, offset 0 returning 10 items makes the next
                // request ask for page 1, while a reply of 4 items stops paging and leaves offset
                // unchanged.
                if (businessInfoList.size() >= 10) {
                    recyclerFood.setLoadMoreEnable(true);
                    setOffset(getOffset() +1);
                } else {
                    recyclerFood.setLoadMoreEnable(false);
                }
                // A null adapter marks a first load or a refresh, so the received list becomes the
                // backing list; otherwise the page is appended and the adapter is refreshed with
                // the whole list.
                if (foodAdapter == null) {
                    FoodActivity.this.businessInfoList = businessInfoList;
                    foodAdapter = new FoodAdapter(FoodActivity.this, FoodActivity.this.businessInfoList);
                    recyclerFood.setAdapter(foodAdapter);
                } else {
                    FoodActivity.this.businessInfoList.addAll(businessInfoList);
                    foodAdapter.refreshData(FoodActivity.this.businessInfoList);
                }
                refreshFood.setRefreshing(false);
                // Marks the request finished so the refresh and load-more handlers will accept the
                // next one.
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("获取信息失败", errorMsg);
                // Failure also reopens the gate and turns paging off, so only a pull-to-refresh
                // starts the next request.
                refreshFood.setRefreshing(false);
                setComplete(true);
                recyclerFood.setLoadMoreEnable(false);
                setOffset(1);
            }
        });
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
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, title and url keep their initial values.
        if (bundle != null) {
            title = bundle.getString("title");
            url = bundle.getString("url");
        }
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_food);
        ButterKnife.bind(this);

        textTitle.setText(title);

        setDrawUnderStatusbar(true);
        setLightStatusbar(true);

        supportPostponeEnterTransition();
        
        refreshFood.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshFood.setSize(SwipeRefreshLayout.DEFAULT);
        refreshFood.setProgressViewOffset(false, 0, (int) 50);
        
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerFood.setLayoutManager(linearLayoutManager);
        recyclerFood.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        
    }

    private void getData() {
        refreshFood.setRefreshing(true);
        // Builds the endpoint from the "travel.api" system property, or its built-in default,
        // followed by the url extra. It sends the login id from the "info" preferences, the
        // current page index and a page size of 10, which must match the threshold in onSuccess.
        HttpManager.getInstance().getMenuList(mHttpObserver, System.getProperty("travel.api", "http://www.travel-service.example/admin/") + url, TravelApplication.getSharedPreferences("info").getString("loginId", ""), String.valueOf(getOffset()), String.valueOf(10), "");
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        refreshFood.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request is still running, including the first one started from
                // onCreate, since isComplete starts false. Nulling the adapter makes onSuccess
                // replace the list instead of appending to it.
                if (isComplete()) {
                    foodAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });
        recyclerFood.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps the current offset, so the request asks for the page after the last full
                // one.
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
        if (mHttpObserver != null) {
            // Releases the shared subscriber when the screen is destroyed.
            mHttpObserver.unSubscribe();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
