/*
 * Shows travel-companion posts in a paged list with pull-to-refresh, and opens
 * PublishFriendTravelActivity from the action label. One HttpSubscriber, built in init, handles
 * every page: the first page or a refresh creates the adapter, and later pages are appended. Each
 * request sends the login id, the page index, a page size of 10, an order type taken from the
 * checked sort button and the coordinates held by TravelApplication. The offset and isComplete
 * fields pace the requests so that only one runs at a time.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.FriendsTravelAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.FriendsTravelInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

public class FriendsTravelActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.group_sort)
    RadioGroup groupSort;
    @BindView(R.id.radio_sort_distance)
    RadioButton radioSortDistance;
    @BindView(R.id.radio_sort_date)
    RadioButton radioSortDate;
    @BindView(R.id.refresh_travel)
    SwipeRefreshLayout refreshTravel;
    @BindView(R.id.recycler_travel)
    LoadMoreRecyclerView recyclerTravel;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;

    private List<FriendsTravelInfo> friendsTravelInfoList;
    private FriendsTravelAdapter friendsTravelAdapter;
    private HttpSubscriber mHttpObserver;
    private boolean isComplete = false;
    private int offset = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // init runs before getData so the request has its subscriber; getData also reads the bound
        // views, which setup must already have filled.
        init();
        getData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_friends_travel);
        ButterKnife.bind(this);

        textTitle.setText(getString(R.string.title_friends_travel));
        textAction.setText(getString(R.string.action_publish));

        setDrawUnderStatusbar(true);
        setLightStatusbar(true);

        supportPostponeEnterTransition();

        refreshTravel.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshTravel.setSize(SwipeRefreshLayout.DEFAULT);
        refreshTravel.setProgressViewOffset(false, 0, (int) 50);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTravel.setLayoutManager(linearLayoutManager);
        recyclerTravel.addItemDecoration(new SpacesItemDecoration(0, 0, 24, 0));


    }

    private void init() {
        mHttpObserver = new HttpSubscriber<List<FriendsTravelInfo>>(new OnResultCallBack<List<FriendsTravelInfo>>() {
            @Override
            public void onSuccess(List<FriendsTravelInfo> travelInfoList) {
                LogUtils.e("成功获取途伴");
                // A full page of 10 enables load-more and advances offset. For example, offset 2
                // returning 10 posts makes the next load-more request page 3; fewer than 10 posts
                // turns load-more off and keeps offset as it is.
                if (travelInfoList.size() >= 10) {
                    recyclerTravel.setLoadMoreEnable(true);
                    setOffset(getOffset() + 1);
                } else {
                    recyclerTravel.setLoadMoreEnable(false);
                }
                // A null adapter means a first load or a refresh, so the received list becomes the
                // backing list; otherwise the new posts are appended to it and the whole list is
                // handed to the adapter again.
                if (friendsTravelAdapter == null) {
                    friendsTravelInfoList = travelInfoList;
                    friendsTravelAdapter = new FriendsTravelAdapter(FriendsTravelActivity.this, friendsTravelInfoList);
                    recyclerTravel.setAdapter(friendsTravelAdapter);
                } else {
                    friendsTravelInfoList.addAll(travelInfoList);
                    friendsTravelAdapter.refreshData(friendsTravelInfoList);
                }
                refreshTravel.setRefreshing(false);
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                refreshTravel.setRefreshing(false);
                // On failure the gate reopens but paging is turned off, so only a pull-to-refresh,
                // which resets offset to 0, starts the next request.
                setComplete(true);
                recyclerTravel.setLoadMoreEnable(false);
                setOffset(1);
            }
        });
    }

    private void getData() {
        refreshTravel.setRefreshing(true);
        // Coordinates are read from TravelApplication at call time, so each page uses the position
        // known when that page is requested.
        HttpManager.getInstance().getFriendsTravel(mHttpObserver, TravelApplication.getSharedPreferences("info").getString("loginId", ""), String.valueOf(getOffset()), String.valueOf(10), getOrderType(), String.valueOf(TravelApplication.getInstance().getLat()), String.valueOf(TravelApplication.getInstance().getLng()));
    }

    /**
     * Read on each call to getData, so a changed sort button applies from the next request on. Any
     * state other than the date button being checked, including neither button checked, yields
     * "2".
     */
    private String getOrderType() {
        //1时间排序 2范围排序
        if (radioSortDate.isChecked()) {
            return String.valueOf("1");
        } else {
            return String.valueOf("2");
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

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textAction.setOnClickListener(this);
        groupSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_sort_date:

                        break;
                    case R.id.radio_sort_distance:

                        break;
                }
            }
        });
        refreshTravel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is ignored while a request is pending, including the first one from
                // onCreate, since isComplete starts false; otherwise it restarts from page 0 with
                // a new adapter.
                if (isComplete()) {
                    friendsTravelAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });
        recyclerTravel.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps offset and the adapter, so the next page is appended to the
                // current list.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            // The publish label opens PublishFriendTravelActivity without extras.
            case R.id.text_action:
                IntentUtil.skipWithOutParams(this, PublishFriendTravelActivity.class);
                break;
        }
    }

    private void test(){

    }
}
