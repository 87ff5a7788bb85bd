/*
 * Shows the logged-in user's refund and after-sales orders in a list. setup inflates the layout,
 * binds the views, and sets the title (refund/after-sales orders) and the back action.
 * setupListener then builds a subscriber and asks HttpManager for the list with the stored login
 * id. A successful reply becomes a fresh OutOrderItemAdapter on the list view, and an error is
 * shown as a short toast with the error message.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.OutOrderItemAdapter;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.base.PayActivity;
import com.miravia.travel.bean.OutOrderListBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

public class OutOrderActivity extends PayActivity implements View.OnClickListener {

    @BindView(R.id.out_order_list)
    ListView out_order_list;
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;

    /**
     * Holds the subscriber created in setupListener, which replaces it each time that method runs.
     */
    private HttpSubscriber httpSubscriber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_out_order);
        ButterKnife.bind(this);
        // The back arrow gets its own listener that finishes the activity, the same effect as the
        // image_back case in onClick.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textTitle.setText("退款/售后订单");
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<OutOrderListBean>>() {
            @Override
            public void onSuccess(List<OutOrderListBean> list) {
                // Each successful reply replaces the adapter outright, so the list shows exactly
                // the returned items and nothing from an earlier load.
                OutOrderItemAdapter outOrderItemAdapter = new OutOrderItemAdapter(OutOrderActivity.this,
                        list);
                out_order_list.setAdapter(outOrderItemAdapter);
                outOrderItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(OutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        // Falls back to an empty string when no loginId has been saved in the info preferences.
        String loginId = TravelApplication.getSharedPreferences("info").getString("loginId", "");
        HttpManager.getInstance().getAfterSalesList(httpSubscriber, loginId);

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
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
    }

    @Override
    protected void paySuccess() {
        super.paySuccess();
    }

    @Override
    protected void payFail() {
        super.payFail();
    }
}
