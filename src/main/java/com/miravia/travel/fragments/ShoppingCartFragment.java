/*
 * Shows the current user's shopping cart in a ListView and reloads it from the server each time
 * the fragment is reported visible. setUserVisibleHint(true) builds a new HttpSubscriber and
 * requests the cart for the loginId kept in the "info" shared preferences, and the success
 * callback installs a fresh adapter. A local broadcast receiver, registered in onActivityCreated
 * and unregistered in onDestroyView, repeats that load when a LOCAL_BROADCAST intent carries
 * query_city set to true.
 */
package com.miravia.travel.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.ShopCartBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.shopcar.ShoppingCartAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends BaseFragment {

    @BindView(R.id.list_shopping_cart)
    ListView list_shopping_cart;
    @BindView(R.id.null_p)
    ImageView null_p;
    private ShoppingCartAdapter shoppingCartAdapter;
    private HttpSubscriber httpSubscriber;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private List<ShopCartBean> shopCartBeans = new ArrayList<>();
    /**
     * Action the local receiver listens for; an intent with this action and query_city true
     * triggers a cart reload.
     */
    public static final String LOCAL_BROADCAST = "ccom.aitp.travel.fragments.LOCAL_BROADCAST";

    public static ShoppingCartFragment newInstance() {
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        return shoppingCartFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_shopping_cart_activity, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is paired with the unregister in onDestroyView, so the receiver is active
        // only while the view exists.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localReceiver = new LocalReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(LOCAL_BROADCAST);
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        localBroadcastManager.unregisterReceiver(localReceiver);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint loads; when no loginId is stored, an empty string is sent as the id.
        if (isVisibleToUser) {
            httpSubscriber = new HttpSubscriber<List<ShopCartBean>>(new OnResultCallBack<List<ShopCartBean>>() {
                @Override
                public void onSuccess(List<ShopCartBean> userInfo) {
                    // A new adapter is built for each result; the empty-cart image shows only when the cart is empty.
                    shoppingCartAdapter = new ShoppingCartAdapter(getContext());
                    list_shopping_cart.setAdapter(shoppingCartAdapter);
                    shoppingCartAdapter.setShoppingCartBeanList(userInfo);
                    shoppingCartAdapter.isShow(false);
                    null_p.setVisibility(userInfo == null || userInfo.isEmpty() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(int code, String errorMsg) {
                }
            });
            HttpManager.getInstance().getShopCart(httpSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""));
        }
    }

    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LOCAL_BROADCAST)) {
                boolean queryCity = intent.getBooleanExtra("query_city", false);
                if (queryCity) {
                    // Goes through the visibility path, so a broadcast reload behaves exactly like
                    // the fragment becoming visible.
                    setUserVisibleHint(true);
                }
            }
        }
    }

}
