/*
 * Lists the logged-in user's travel notes ten per page under a pull-to-refresh layout. getData()
 * asks for the page at offset with the user id read from the "info" shared preferences, and the
 * single subscriber built in init() handles every response: it appends to or replaces the list,
 * advances the page index when a full page arrives and turns load-more on or off. Pulling down
 * resets offset to 0 so the next response replaces the list. init() must run before getData(),
 * which passes mHttpObserver to the request, and setup() must already have bound the views that
 * getData() touches.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.PrivateTravelAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.TravelInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.List;

public class PrivateTravelsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_toolbar_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_action)
    AppCompatTextView textAction;
    @BindView(R.id.refresh_private_travel)
    SwipeRefreshLayout refreshPrivateTravel;
    @BindView(R.id.recycler_private_travels)
    LoadMoreRecyclerView recyclerPrivateTravels;

    /**
     * Shared by every page request, so all responses go through the same callback.
     */
    private HttpSubscriber mHttpObserver;
    /**
     * Backing list handed to the adapter; after the first response it is that response's list
     * itself, and later pages are added to it in place.
     */
    private List<TravelInfo> travelInfoList;
    private PrivateTravelAdapter privateTravelAdapter;

    /**
     * Set to true once a response, successful or not, has been handled.
     */
    private boolean isComplete = false;
    /**
     * Page index sent with each request, not an item count; starts at 0 and rises by one for each
     * full page received.
     */
    private int offset = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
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
        setContentView(R.layout.activity_private_travels);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textTitle.setText(getString(R.string.title_private_travels));
        textAction.setText("");
        refreshPrivateTravel.setColorSchemeResources(R.color.colorPrimary,
                R.color.orange,
                R.color.green,
                R.color.colorAccent);
        refreshPrivateTravel.setSize(SwipeRefreshLayout.DEFAULT);
        refreshPrivateTravel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 0 marks the next response as the first page, which clears the
                // old items before adding the new ones.
                setOffset(0);
                getData();
            }
        });
        refreshPrivateTravel.setProgressViewOffset(false, 0, 50);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerPrivateTravels.setLayoutManager(linearLayoutManager);
        recyclerPrivateTravels.addItemDecoration(new SpacesItemDecoration(20, 0, 0, 0));
    }

    private void init() {

        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<TravelInfo>>() {
            @Override
            public void onSuccess(List<TravelInfo> travelList) {
                LogUtils.e("成功获取我的游记");
                // Must be read before the offset is advanced below; otherwise a full first page
                // would look like a later one and would be appended instead of replacing.
                boolean firstPage = getOffset() == 0;
                // Ten or more items means more may follow: offset 0 returning 10 items moves
                // offset to 1 with load-more on, and a next page of 4 items leaves offset at 1
                // with load-more off.
                if (travelList.size() >= 10) {
                    recyclerPrivateTravels.setLoadMoreEnable(true);
                    setOffset(getOffset() + 1);
                } else {
                    recyclerPrivateTravels.setLoadMoreEnable(false);
                }

                // The first response creates the adapter around the received list; later responses
                // reuse it.
                if (privateTravelAdapter == null) {
                    travelInfoList = travelList;
                    privateTravelAdapter = new PrivateTravelAdapter(PrivateTravelsActivity.this, travelInfoList);
                    recyclerPrivateTravels.setAdapter(privateTravelAdapter);
                } else {
                    // A first-page response discards the old items, while later pages are appended
                    // after them.
                    if (firstPage) {
                        travelInfoList.clear();
                    }
                    travelInfoList.addAll(travelList);
                    privateTravelAdapter.refreshData(travelInfoList);
                }

                refreshPrivateTravel.setRefreshing(false);
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("获取信息失败", errorMsg);
                refreshPrivateTravel.setRefreshing(false);
                setComplete(true);
                recyclerPrivateTravels.setLoadMoreEnable(false);
                // After a failure the page index is 1 and load-more is off; a pull-to-refresh
                // still starts again from page 0.
                setOffset(1);
            }
        });
    }

    private void getData() {
        // The indicator is switched off again by either callback.
        refreshPrivateTravel.setRefreshing(true);

        // The page index and the page size of 10 are sent as strings, and the size has to match
        // the 10 checked in onSuccess, or full pages would not be recognised.
        HttpManager.getInstance().getTravelOfUser(mHttpObserver,
                TravelApplication.getSharedPreferences("info").getString("loginId", ""),
                String.valueOf(getOffset()),
                String.valueOf(10));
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

    private void test() {
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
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
