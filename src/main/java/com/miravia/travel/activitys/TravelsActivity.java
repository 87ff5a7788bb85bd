/*
 * Shows a paged list of travel entries with pull-to-refresh and load-more. getData requests page
 * number offset with a page size of 10. The shared subscriber either builds the adapter from the
 * first page or appends later pages, and it advances offset only after a full page. The isComplete
 * flag gates both gestures, so a new request starts only after the previous one succeeded or
 * failed. A refresh nulls the adapter and resets offset to 0, which makes the next success replace
 * the list instead of appending to it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.TravelsAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.TravelInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

/**
 * 别人的旅行
 */
public class TravelsActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.image_back) AppCompatImageView imageBack;
  @BindView(R.id.image_camera) AppCompatImageView imageCamera;
  @BindView(R.id.text_toolbar_title) AppCompatTextView textTitle;
  @BindView(R.id.text_action) AppCompatTextView textAction;
  @BindView(R.id.recycler_travels) LoadMoreRecyclerView recyclerTravels;
  @BindView(R.id.refresh_travels) SwipeRefreshLayout refreshTravels;
  /**
   * One subscriber, made in init, serves every request, so all pages arrive in the same callback.
   */
  private HttpSubscriber mHttpObserver;
  private List<TravelInfo> travelInfoList;
  private TravelsAdapter travelsAdapter;
  /**
   * True when no request is in flight; both refresh and load-more check it before calling getData.
   */
  private boolean isComplete = false;
  /**
   * Page index, not item count: 0 for the first page, increased by one after each full page.
   */
  private int offset = 0;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TravelApplication.getInstance().addActivity(this);
    // getData touches refreshTravels, so the views must already be bound by setup before this
    // runs.
    init();
    getData();
  }

  private void init() {
    mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<TravelInfo>>() {
      @Override public void onSuccess(final List<TravelInfo> travelList) {
        LogUtils.e("成功获取游记");
        // A page of 10 or more items means more may follow. Example: a first page of 10 items sets
        // offset to 1 and enables load-more; a next page of 4 disables it and leaves offset at 1.
        if (travelList.size() >= 10) {
          recyclerTravels.setLoadMoreEnable(true);
          setOffset(getOffset() + 1);
        } else {
          recyclerTravels.setLoadMoreEnable(false);
        }
        if (travelsAdapter == null) {
          // The first page's list object becomes the backing list, and later pages are added into
          // that same object.
          travelInfoList = travelList;
          travelsAdapter = new TravelsAdapter(TravelsActivity.this, travelInfoList);
          recyclerTravels.setAdapter(travelsAdapter);
        } else {
          // append the next page to the pages already shown
          travelInfoList.addAll(travelList);
          travelsAdapter.refreshData(travelInfoList);
        }
        refreshTravels.setRefreshing(false);
        // Reopens the gate only after the list and spinner are updated.
        setComplete(true);
      }

      @Override public void onError(int code, String errorMsg) {
        Log.e("获取信息失败", errorMsg);
        // The error path also reopens the gate, so a pull-to-refresh can retry; that refresh
        // resets offset to 0.
        refreshTravels.setRefreshing(false);
        setComplete(true);
        recyclerTravels.setLoadMoreEnable(false);
        setOffset(1);
      }
    });
  }

  private void getData() {
    refreshTravels.setRefreshing(true);
    // Page number and page size are sent as strings; the 10 here matches the threshold in
    // onSuccess.
    HttpManager.getInstance().getTravels(mHttpObserver, String.valueOf(getOffset()), String.valueOf(10));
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

  @Override protected void getIntentData() {
    super.getIntentData();
    TravelApplication.getInstance().addActivity(this);
  }

  @Override protected void setup() {
    super.setup();
    setContentView(R.layout.activity_travels);
    ButterKnife.bind(this);
    textTitle.setText(getString(R.string.title_travels));
    textAction.setText(getString(R.string.action_travel));
    setDrawUnderStatusbar(true);
    setLightStatusbar(true);
    supportPostponeEnterTransition();
    refreshTravels.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green,
        R.color.colorAccent);
    refreshTravels.setSize(SwipeRefreshLayout.DEFAULT);
    // The spinner is drawn from 0 to 50 px from the top, without scaling.
    refreshTravels.setProgressViewOffset(false, 0, 50);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerTravels.setLayoutManager(linearLayoutManager);
    recyclerTravels.addItemDecoration(new SpacesItemDecoration(20, 0, 0, 0));
  }

  @Override protected void setupListener() {
    super.setupListener();
    imageBack.setOnClickListener(this);
    textAction.setOnClickListener(this);
    imageCamera.setOnClickListener(this);
    refreshTravels.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        if (isComplete()) {
          // Dropping the adapter makes the next success build a fresh one from the first page.
          travelsAdapter = null;
          setComplete(false);
          setOffset(0);
          getData();
        }
      }
    });
    recyclerTravels.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
      @Override public void onLoadMore() {
        // Ignored while a request is in flight, so the same page is not fetched twice.
        if (isComplete()) {
          setComplete(false);
          getData();
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.image_back:
        finish();
        break;
      case R.id.image_camera:
        // The camera button forwards this screen's own extras to the publish screen.
        IntentUtil.skipWithParams(this, PublishPrivateTravelActivity.class, getIntent().getExtras());
        break;
      case R.id.text_action:
        IntentUtil.skipWithOutParams(this, PrivateTravelsActivity.class);
        break;
      default:
        break;
    }
  }
}
