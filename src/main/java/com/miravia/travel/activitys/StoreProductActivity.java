/*
 * Shows the products of one store, passed in by the launching intent, in a pull-to-refresh grid.
 * getIntentData reads the store, and setup titles the screen with its name. getData asks for the
 * store's first ten products through the current HttpSubscriber. That subscriber's callbacks stop
 * the spinner and then either build a new adapter from the list or show the error text in a toast.
 * Each swipe refresh unsubscribes the current subscriber and makes a new one before asking again,
 * and onDestroy unsubscribes whichever one is current.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.StoreProductAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.IntegralStoreInfo;
import com.miravia.travel.bean.SingleProductsInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.widget.CustomGridLayoutManager;
import com.miravia.travel.widget.DividerGridItemDecoration;

import java.util.List;

public class StoreProductActivity extends BaseActivity implements View.OnClickListener {

    private IntegralStoreInfo storeInfo;

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.refresh_product)
    SwipeRefreshLayout refreshProduct;
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;

    private StoreProductAdapter storeProductAdapter;

    /**
     * Replaced on each refresh; onDestroy unsubscribes only the one that is current at that time.
     */
    private HttpSubscriber httpSubscriber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // setupSubscriber must come first, since getData hands httpSubscriber to the request.
        setupSubscriber();
        getData();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The intent must carry extras with an IntegralStoreInfo under "store". If getExtras() is
        // null this line throws, and a missing entry leaves storeInfo null for setup and getData,
        // which both read it.
        storeInfo = (IntegralStoreInfo) getIntent().getExtras().getSerializable("store");
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_store_product);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        // Depends on getIntentData having filled storeInfo before setup runs.
        textTitle.setText(storeInfo.getUserName());
        refreshProduct.setColorSchemeResources(R.color.colorPrimary, R.color.orange, R.color.green, R.color.colorAccent);
        refreshProduct.setSize(SwipeRefreshLayout.DEFAULT);
        refreshProduct.setProgressViewOffset(false, 0, 50);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);
        recyclerProduct.setLayoutManager(gridLayoutManager);
        recyclerProduct.addItemDecoration(new DividerGridItemDecoration(this));
    }

    private void setupSubscriber() {
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<SingleProductsInfo>>() {
            @Override
            public void onSuccess(List<SingleProductsInfo> productsInfoList) {
                refreshProduct.setRefreshing(false);
                holderData(productsInfoList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                refreshProduct.setRefreshing(false);
                // The server's message is shown as is, and the existing grid is left untouched.
                Toast.makeText(StoreProductActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void holderData(List<SingleProductsInfo> productsInfoList) {
        // Each result builds a new adapter that also receives storeInfo, so a refresh replaces the
        // whole list rather than appending to it.
        storeProductAdapter = new StoreProductAdapter(this, productsInfoList, storeInfo);
        recyclerProduct.setAdapter(storeProductAdapter);
    }

    private void getData() {
        // The first page (offset 0) of 10 products; the last two arguments go out as empty
        // strings.
        HttpManager.getInstance().getSingleProducts(httpSubscriber, storeInfo.getUserId(),
                String.valueOf(0), String.valueOf(10), "", "");
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        refreshProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old subscriber is unsubscribed before a new one is built and used, so each
                // refresh request reports to a freshly created callback.
                httpSubscriber.unSubscribe();
                setupSubscriber();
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
        // Unsubscribes whichever subscriber is current at destroy time; earlier ones were already
        // unsubscribed by onRefresh.
        httpSubscriber.unSubscribe();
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
