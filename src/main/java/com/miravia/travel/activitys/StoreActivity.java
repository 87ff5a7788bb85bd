/*
 * Lists the pick-up store in a pull-to-refresh grid. onCreate builds one HttpSubscriber in init
 * and then fires getData. The subscriber's callbacks stop the spinner and set isComplete to true
 * whether the call succeeds or fails, and a success also puts the result in the grid. Swipe
 * refresh and load more act only while isComplete is true and clear it before requesting again, so
 * neither fires while a request that cleared the flag is still pending. A sort change reissues the
 * request without that check.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.StoreAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.FactoryHead;
import com.miravia.travel.bean.IntegralStoreInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.widget.CustomGridLayoutManager;
import com.miravia.travel.widget.LoadMoreRecyclerView;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.group_sort)
    RadioGroup groupSort;
    @BindView(R.id.refresh_store)
    SwipeRefreshLayout refreshStore;
    @BindView(R.id.recycler_store)
    LoadMoreRecyclerView recyclerStore;

    /**
     * Created once in init and reused for every request that getData sends.
     */
    private HttpSubscriber mHttpObserver;
    /**
     * Starts false, so a swipe or load-more before the first reply arrives is ignored; both
     * response callbacks set it to true.
     */
    private boolean isComplete = false;
    private int offset = 0;

    private String sort = "";

    private List<IntegralStoreInfo> storeInfoList;
    private StoreAdapter storeAdapter;

    private Map<String, String> params = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        init();
        getData();
    }

    private void init() {
        // The head of the points mall names its store: the one pick-up store listed here.
        mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<FactoryHead>() {
            @Override
            public void onSuccess(FactoryHead factoryHead) {
                // Wraps the single user from the response in a one-element list;
                // Collections.singletonList is immutable, so any attempt to add to or remove from
                // this list throws UnsupportedOperationException.
                storeInfoList = Collections.<IntegralStoreInfo>singletonList(factoryHead.getUser());
                // A new adapter replaces the old one on each success instead of updating it.
                storeAdapter = new StoreAdapter(StoreActivity.this, storeInfoList);
                recyclerStore.setAdapter(storeAdapter);
                refreshStore.setRefreshing(false);
                setComplete(true);
            }

            @Override
            public void onError(int code, String errorMsg) {
                refreshStore.setRefreshing(false);
                // Marked complete on error as well; otherwise the refresh and load-more guards
                // would stay closed and the screen could not request again.
                setComplete(true);
            }
        });
    }

    /**
     * Shows the spinner before sending, and the callbacks hide it. Because it reads refreshStore,
     * the views must already have been bound by setup when onCreate calls it.
     */
    private void getData() {
        refreshStore.setRefreshing(true);
        HttpManager.getInstance().getRecommendProduct(mHttpObserver);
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
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textTitle.setText(getString(R.string.title_store));
        refreshStore.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshStore.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner is not scaled and travels from 0 to 50 pixels below the top while
        // refreshing.
        refreshStore.setProgressViewOffset(false, 0, 50);
        // Turns off nested scrolling, so the list does not pass its scroll deltas on to a
        // nested-scrolling parent.
        recyclerStore.setNestedScrollingEnabled(false);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        recyclerStore.setLayoutManager(gridLayoutManager);
        recyclerStore.addItemDecoration(new SpacesItemDecoration(0, 0, 24, 0));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        groupSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The parameters are rebuilt from scratch on each choice, so the distance keys do
                // not linger after switching back to all or hot.
                params.clear();
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_sort_all:
                        sort = "";
                        break;
                    case R.id.radio_sort_hot:
                        sort = "star";
                        break;
                    case R.id.radio_sort_distance:
                        sort = "";
                        params.put("order", "distance");
                        // The location is read from the application at the moment the option is
                        // picked and stored as text; for example, a latitude of 31.2 becomes
                        // "31.2".
                        params.put("lat", String.valueOf(TravelApplication.getInstance().getLat()));
                        params.put("lng", String.valueOf(TravelApplication.getInstance().getLng()));
                        break;
                }
                getData();
            }
        });

        refreshStore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request is pending. Otherwise it drops the adapter, clears the
                // flag, resets offset to 0 and reloads from the start.
                if (isComplete()) {
                    storeAdapter = null;
                    setComplete(false);
                    setOffset(0);
                    getData();
                }
            }
        });

        recyclerStore.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the same guard as refresh but leaves offset and the adapter as they are.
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
        // Only the back arrow is handled, and it closes this screen.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
