/*
 * Shows the user's saved items in a pull-to-refresh list that loads more items in pages of ten.
 * getData requests a page starting at offset * 10 + 1, and halderData either builds the adapter
 * from the first page or appends later pages to the same list. The complete flag is false while a
 * request is running and becomes true when it succeeds or fails. Within this class only the
 * refresh handler reads that flag. A page of ten or more items advances offset and enables load
 * more, while a shorter page disables it.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.CollectAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.CollectInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

public class CollectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    /**
     * One result handler reused for the first load, every refresh and every further page.
     */
    private HttpSubscriber mHttpObserver;
    /**
     * Holds every item loaded so far; the first page's own list object becomes this list, and
     * later pages are added to it.
     */
    private List<CollectInfo> mCollectList;
    private CollectAdapter collectAdapter;
    @BindView(R.id.recycler_collect)
    LoadMoreRecyclerView recyclerCollect;
    @BindView(R.id.refresh_collect)
    SwipeRefreshLayout refreshCollect;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    /**
     * Zero-based page counter, multiplied by ten to form the 1-based start index sent to the
     * server.
     */
    private int offset = 0;
    private boolean complete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        mHttpObserver = new HttpSubscriber(new OnResultCallBack<List<CollectInfo>>() {
            @Override
            public void onSuccess(List<CollectInfo> collectInfoList) {
                LogUtils.e("获取收藏列表成功");
                halderData(collectInfoList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Setting complete on error lets a later pull-to-refresh start a new request.
                setComplete(true);
                refreshCollect.setRefreshing(false);
                LogUtils.e("获取收藏列表失败" + "-->" + errorMsg);
            }
        });
        // getData uses refreshCollect, so the views must already be bound when this runs.
        getData();
    }

    private void halderData(List<CollectInfo> collectInfoList) {
        // Ten matches the page size that getData requests, so a full page means more items may
        // follow. Example: at offset 0 a page of 10 items sets offset to 1, and the next request
        // starts at 11; a page of 7 leaves offset unchanged and turns load more off.
        if (collectInfoList.size() >= 10) {
            recyclerCollect.setLoadMoreEnable(true);
            setOffset(getOffset() + 1);
        } else {
            recyclerCollect.setLoadMoreEnable(false);
        }
        // The first page becomes the adapter's data set; later pages are appended to it.
        if (collectAdapter == null) {
            mCollectList = collectInfoList;
            collectAdapter = new CollectAdapter(this, mCollectList);
            recyclerCollect.setAdapter(collectAdapter);
        } else {
            mCollectList.addAll(collectInfoList);
            collectAdapter.refreshData(mCollectList);
        }
        // Stops the spinner and marks the request finished only after the data reaches the
        // adapter.
        refreshCollect.setRefreshing(false);
        setComplete(true);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textTitle.setText(getString(R.string.title_collect));
        refreshCollect.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshCollect.setSize(SwipeRefreshLayout.DEFAULT);
        refreshCollect.setProgressViewOffset(false, 0, 50);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCollect.setLayoutManager(linearLayoutManager);
        recyclerCollect.addItemDecoration(new SpacesItemDecoration(24, 0, 0, 0));
    }

    private void getData() {
        refreshCollect.setRefreshing(true);
        setComplete(false);
        // The arguments are the login id from the "info" preferences (an empty string if absent),
        // the 1-based start index, a page size of 10, then "star" and "desc".
        HttpManager.getInstance().getCollectList(mHttpObserver, TravelApplication.getSharedPreferences("info").getString("loginId", ""), String.valueOf(getOffset() * 10 + 1), String.valueOf(10), "star", "desc");
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        refreshCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made while a request is still running is ignored, so it cannot start a
                // second request on top of the first.
                if (isComplete()) {
                    // With the adapter dropped, the next halderData call treats the result as a
                    // first page, so it replaces the list instead of appending to it.
                    collectAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });
        recyclerCollect.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page using whatever offset the last full page left behind.
                getData();
            }
        });
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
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
            default:
                break;
        }
    }
}
