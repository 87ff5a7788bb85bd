/*
 * Shows a paged list of scenic spots that grows in pages of ten through pull-to-refresh and
 * load-more. onCreate builds one HttpSubscriber whose callbacks handle every page, and getData
 * asks the server for the page held in offset. The isComplete flag lets only one request run at a
 * time: the refresh and load-more listeners clear it before calling getData, and both callbacks
 * set it again. A refresh drops the adapter and resets offset, so the next success starts a new
 * list instead of appending.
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
import com.miravia.travel.adapter.ScenicAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

public class ScenicActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.refresh_scenic)
    SwipeRefreshLayout refreshScenic;
    @BindView(R.id.recycler_scenic)
    LoadMoreRecyclerView recyclerScenic;
    private String title = "";
    private String url = "";
    private HttpSubscriber mHttpObserver;
    private ScenicAdapter scenicAdapter;
    /**
     * Becomes the first page's own list; later pages are appended to it and handed back to the
     * adapter.
     */
    private List<ScenicInfo> scenicInfoList;
    //是否加载完成
    private boolean isComplete = false;
    //页码
    private int offset = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        init();
        // getData touches refreshScenic, so it relies on the views being bound before this point.
        getData();
    }

    private void init() {
        // The single subscriber serves the first load, refresh and load-more alike, and is
        // unsubscribed in onDestroy.
        mHttpObserver = new HttpSubscriber<List<ScenicInfo>>(new OnResultCallBack<List<ScenicInfo>>() {
            @Override
            public void onSuccess(List<ScenicInfo> infoList) {
                LogUtils.e("获取" + title + "成功");
                // A full page of ten, the same size getData asks for, means more may follow, so
                // load-more stays on and offset moves on; e.g. offset 0 returning 10 items makes
                // the next request use offset 1, while 7 items turns load-more off and keeps
                // offset.
                if (infoList.size() >= 10) {
                    recyclerScenic.setLoadMoreEnable(true);
                    setOffset(getOffset() + 1);
                } else {
                    recyclerScenic.setLoadMoreEnable(false);
                }
                // A null adapter marks the first page or a refresh, so the response list itself
                // becomes the backing list.
                if (scenicAdapter == null) {
                    scenicInfoList = infoList;
                    scenicAdapter = new ScenicAdapter(ScenicActivity.this, scenicInfoList);
                    recyclerScenic.setAdapter(scenicAdapter);
                } else {
                    scenicInfoList.addAll(infoList);
                    scenicAdapter.refreshData(scenicInfoList);
                }
                refreshScenic.setRefreshing(false);
                // Reopening the guard only after the list is updated keeps refresh and load-more
                // from starting a second request meanwhile.
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("获取信息失败", errorMsg);
                refreshScenic.setRefreshing(false);
                setComplete(true);
                recyclerScenic.setLoadMoreEnable(false);
                // After a failure load-more is off and the page index is set to 1; a refresh still
                // resets it to 0.
                setOffset(1);
            }
        });
    }

    private void getData() {
        refreshScenic.setRefreshing(true);
        // Falls back to an empty login id when none is stored in the info preferences.
        String loginId = TravelApplication.getSharedPreferences("info").getString("loginId", "");
        // Page size goes out as 10 and sort as star; onSuccess judges whether more pages exist
        // against that same 10.
        HttpManager.getInstance().getScenicList(mHttpObserver, loginId, String.valueOf(getOffset()), String.valueOf(10), "star");
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_scenic);
        ButterKnife.bind(this);
        textTitle.setText("景点");
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();

        refreshScenic.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshScenic.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner starts at 0 and settles 50 pixels down from the top.
        refreshScenic.setProgressViewOffset(false, 0, 50);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerScenic.setLayoutManager(linearLayoutManager);
        recyclerScenic.addItemDecoration(new SpacesItemDecoration(0, 0, 12, 0));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        refreshScenic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request is in flight; otherwise the adapter is dropped and
                // offset reset so onSuccess builds a fresh list from page 0.
                if (isComplete()) {
                    scenicAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });

        recyclerScenic.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current offset, and is ignored while another request is still running.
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
        // Stops the shared subscriber so no callback runs after destruction.
        if (mHttpObserver != null) {
            mHttpObserver.unSubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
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
