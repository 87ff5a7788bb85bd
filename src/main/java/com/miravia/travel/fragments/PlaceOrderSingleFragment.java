/*
 * The cart is a LinkedHashMap, and the product grid adapter and the bottom-sheet adapter both read
 * that same map. The add and subtract broadcasts edit the map, and then update recomputes the
 * totals and pushes them to every view that shows the cart. onActivityCreated must follow
 * onCreateView, because the receiver, the sheet listeners and update all use views that
 * ButterKnife binds there. The receiver registered in onActivityCreated is released in
 * onDestroyView. A confirm broadcast passes the map as it stands to ConfirmOrderActivity.
 */
package com.miravia.travel.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.adapter.PlaceOrderSingleProductAdapter;
import com.miravia.travel.adapter.SelectAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.SingleProductsInfo;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.activitys.BusinessDetailActivity;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.CalculateUtil;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.MD5Util;
import com.miravia.travel.widget.CustomGridLayoutManager;
import com.miravia.travel.widget.DividerGridItemDecoration;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shows one store's single products in a two-column grid and keeps a cart in selectedList. Cart
 * changes arrive as local broadcasts and are reflected in a bottom sheet and in BusinessDetailActivity's
 * badge, price and checkout button.
 */
public class PlaceOrderSingleFragment extends BaseFragment implements View.OnClickListener {
    /**
     * EXTRA_DATA holds the store id and EXTRA_DATA2 the store name; onCreate falls back to "" when
     * either key is absent.
     */
    private static final String EXTRA_DATA = "extra_data";
    private static final String EXTRA_DATA2 = "extra_data2";
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;

    private String storeId;
    private String storeName;
    private HttpSubscriber httpSubscriber;
    private PlaceOrderSingleProductAdapter productAdapter;
    /**
     * Keyed by the MD5 of name, product id and show price, so the same product at another price
     * becomes a separate entry; insertion order is kept for the sheet and the confirm screen. The
     * field is never reassigned, and clearing works in place, so both adapters keep seeing the
     * current cart.
     */
    private LinkedHashMap<String, SelectProduct> selectedList = new LinkedHashMap<>();
    private BroadcastReceiver mBReceiver;
    private IntentFilter mBFilter;
    private LocalBroadcastManager mBLocalBroadcastManager;
    /**
     * Inflated once in createBottomSheetView and reused every time the sheet opens.
     */
    private View bottomSheet;
    private SelectAdapter selectAdapter;
    private AppCompatTextView mSheetTextNum;
    private RecyclerView rvSelected;

    public static PlaceOrderSingleFragment newInstance(String storeId, String storeName) {
        PlaceOrderSingleFragment placeOrderFragment = new PlaceOrderSingleFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_DATA, storeId);
        placeOrderFragment.setArguments(args);
        args.putString(EXTRA_DATA2, storeName);
        return placeOrderFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getArguments().containsKey(EXTRA_DATA) ? getArguments().getString(EXTRA_DATA) : "";
        storeName = getArguments().containsKey(EXTRA_DATA2) ? getArguments().getString(EXTRA_DATA2) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_order_single, null);
        ButterKnife.bind(this, view);
        // Two columns per row.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 2);
        recyclerProduct.setLayoutManager(gridLayoutManager);
        return view;
    }

    private void init() {
        // Built once and reused by getData; a failure is only logged, so the grid stays empty.
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<SingleProductsInfo>>() {
            @Override
            public void onSuccess(List<SingleProductsInfo> productsInfoList) {
                LogUtils.e("获取列表成功");
                holderData(productsInfoList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                //获取列表失败
                LogUtils.e("获取列表失败");
            }
        });
    }

    private void getData() {
        HttpManager.getInstance().getSingleProducts(httpSubscriber, storeId, String.valueOf(11), String.valueOf(10), "star", "desc");
    }

    private void holderData(List<SingleProductsInfo> productsInfoList) {
        // A new adapter is built for each successful load and given the live cart map, so cells
        // can show current counts; update later pushes changes through refreshData.
        productAdapter = new PlaceOrderSingleProductAdapter(getActivity(), productsInfoList, selectedList);
        recyclerProduct.setAdapter(productAdapter);
    }

    /**
     * A new key stores the incoming object itself. An existing key adds addCount to its count, but
     * adds only one show price to its total through Airth.plus, whatever addCount is. The
     * broadcast path always passes 1.
     */
    public void add(SelectProduct item, int addCount) {
        //保存加入商品到选择列表
        String key = MD5Util.getMD5(item.getName() + item.getProductId() + item.getShowPrice());
        LogUtils.e("key---->" + key);
        LogUtils.e("total -- > " + item.getTotal());
        SelectProduct temp = selectedList.get(key);
        if (temp == null) {
            selectedList.put(key, item);
        } else {
            temp.setCount(temp.getCount() + addCount);
            temp.setTotal(Airth.plus(temp.getTotal(), temp.getShowPrice()));
            selectedList.put(key, temp);
        }
        LogUtils.e("size --> " + selectedList.size());
        update();
    }

    public void remove(SelectProduct item) {
        // Uses the same key formula as add, so a subtract must carry the same name, id and show
        // price to find its entry; an unknown key changes nothing but still refreshes the views.
        String key = MD5Util.getMD5(item.getName() + item.getProductId() + item.getShowPrice());
        SelectProduct temp = selectedList.get(key);
        if (temp != null) {
            // The stored entry's count is checked before anything is overwritten. Otherwise the
            // count is copied from the incoming item, and the total is rebuilt from that count and
            // the show price via Airth.mul.
            if (temp.getCount() < 1) {
                selectedList.remove(key);
            } else {
                selectedList.get(key).setCount(item.getCount());
                selectedList.get(key).setTotal(Airth.mul(String.valueOf(item.getCount()), item.getShowPrice()));
            }
        }
        update();
    }

    /**
     * Recomputes count and cost from every cart entry, then updates the host's badge, price and
     * checkout button, both adapters and the sheet. The checkout button is primary-coloured and
     * clickable only when Airth.compare of the cost against "0.01" returns 1 or 0; otherwise it is
     * greyed and taps are blocked.
     */
    private void update() {
        int count = 0;
        String cost = "0.00";
        for (SelectProduct item : selectedList.values()) {
            count += item.getCount();
            cost = Airth.plus(cost, Airth.format(item.getTotal()));
            LogUtils.e("cost--> " + cost);
        }
        // The badge, price and checkout button are touched only when the host is BusinessDetailActivity.
        // mSheetTextNum must already exist, which createBottomSheetView guarantees.
        if (getActivity() instanceof BusinessDetailActivity) {
            // Example: entries with counts 2 and 3 give 5, shown in both badges and made visible.
            // An empty cart gives 0, which hides both badges, and the cost stays at its starting
            // "0.00".
            if (count < 1) {
                ((BusinessDetailActivity) getActivity()).textNum.setVisibility(View.GONE);
                mSheetTextNum.setVisibility(View.GONE);
            } else {
                ((BusinessDetailActivity) getActivity()).textNum.setVisibility(View.VISIBLE);
                mSheetTextNum.setVisibility(View.VISIBLE);
            }
            ((BusinessDetailActivity) getActivity()).textNum.setText(String.valueOf(count));
            mSheetTextNum.setText(String.valueOf(count));
            // 修改结算的颜色
            if (Airth.compare(cost, "0.01") == 1 || Airth.compare(cost, "0.01") == 0) {
                ((BusinessDetailActivity) getActivity()).textCheck.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                ((BusinessDetailActivity) getActivity()).textCheck.setClickable(true);
            } else {
                ((BusinessDetailActivity) getActivity()).textCheck.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_pressed));
                ((BusinessDetailActivity) getActivity()).textCheck.setClickable(false);
            }
            ((BusinessDetailActivity) getActivity()).textPrice.setText(CalculateUtil.formatPrice(getActivity(), Airth.format(cost), 18, -1));
        }
        // productAdapter stays null until the first product load succeeds, and selectAdapter until
        // the sheet is first shown, so earlier broadcasts update only the counts.
        if (productAdapter != null) {
            productAdapter.refreshData(selectedList);
        }
        if (selectAdapter != null) {
            selectAdapter.notifyDataSetChanged();
        }
        // Emptying the cart while the sheet is open, for example with the clear button, closes the
        // sheet.
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }

    @Override
    protected void setupListener() {
        super.setupListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before getData, which passes the subscriber that init creates.
        // createBottomSheetView sets up mSheetTextNum and rvSelected, which update and
        // showBottomSheet rely on.
        setupBroadcast();
        createBottomSheetView();
        init();
        getData();
    }


    @Override
    public void setupPageinfo(String title) {
        super.setupPageinfo(title);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in setupBroadcast, so cart broadcasts stop reaching this
        // fragment once its views are gone.
        if (mBLocalBroadcastManager != null && mBReceiver != null) {
            mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // No view id is handled; every click falls to the empty default.
        switch (view.getId()) {
            default:
        }
    }

    private void setupBroadcast() {
        // Each of the four actions has its own branch in onReceive; an action added here without a
        // branch would be received and ignored.
        mBFilter = new IntentFilter();
        mBFilter.addAction("listener_shopping_cart_action");
        mBFilter.addAction("listener_add_product_action");
        mBFilter.addAction("listener_subtract_product_action");
        mBFilter.addAction("listener_confirm_order_action");
        mBLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mBReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.e("bug", "" + intent);
                Bundle bundle = intent.getExtras();
                // The cart action opens or closes the sheet through showBottomSheet, and is
                // ignored while the cart is empty.
                if (intent.getAction().equals("listener_shopping_cart_action")) {
                    if (selectedList.size() > 0)
                        showBottomSheet();
                } else if (intent.getAction().equals("listener_add_product_action")) {
                    // Add and subtract read a Serializable SelectProduct under the "product"
                    // extra; the cast requires exactly that type.
                    SelectProduct product = (SelectProduct) bundle.getSerializable("product");
                    add(product, 1);
                } else if (intent.getAction().equals("listener_subtract_product_action")) {
                    SelectProduct product = (SelectProduct) bundle.getSerializable("product");
                    remove(product);
                } else if (intent.getAction().equals("listener_confirm_order_action")) {
                    // Sends the cart as it currently stands, with no check for an empty map.
                    skipToConfirmOrder(storeName, selectedList);
                }
            }
        };
        mBLocalBroadcastManager.registerReceiver(mBReceiver, mBFilter);
    }

    private void createBottomSheetView() {
        // Inflated against the window's decor view with attachToRoot false, so the root's layout
        // params are resolved without adding the sheet to the window.
        bottomSheet = LayoutInflater.from(getActivity())
                .inflate(R.layout.shopping_bottom_sheet,
                        (ViewGroup) getActivity().getWindow().getDecorView(), false);
        // 底部栏数量
        mSheetTextNum = (AppCompatTextView) bottomSheet.findViewById(R.id.text_num);
        // 底部栏数据
        rvSelected = (RecyclerView) bottomSheet.findViewById(R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSelected.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        // 清空
        AppCompatTextView clear = (AppCompatTextView) bottomSheet.findViewById(R.id.clear);
        // Clears the shared map in place so both adapters see the empty cart, then update resets
        // the badges and closes an open sheet.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedList != null) {
                    selectedList.clear();
                    update();
                }
            }
        });

        // HIDDEN restores BusinessDetailActivity's bar and PEEKED hides it. The cast assumes the host is
        // BusinessDetailActivity.
        bottomSheetLayout.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                LogUtils.e(state.name());
                if (state == BottomSheetLayout.State.HIDDEN) {
                    ((BusinessDetailActivity) getActivity()).show();
                } else if (state == BottomSheetLayout.State.PEEKED) {
                    ((BusinessDetailActivity) getActivity()).hide();
                }
            }
        });
        bottomSheetLayout.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
            }
        });
    }

    /**
     * storeId comes from this fragment and storeName from the parameter; the map travels as a
     * Serializable. When the fragment is detached, getContext is null and nothing is started.
     */
    public void skipToConfirmOrder(String storeName, LinkedHashMap<String, SelectProduct> selectedList) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("storeName", storeName);
        bundle.putSerializable("selectedProduct", selectedList);
        if (getContext() != null)
            IntentUtil.skipWithParams(getContext(), ConfirmOrderActivity.class, bundle);
    }

    private void showBottomSheet() {
        // Works as a toggle, so a second cart broadcast while the sheet is open closes it. Each
        // opening builds a new SelectAdapter over the same map with the application context.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else if (selectedList != null && selectedList.size() != 0) {
            bottomSheetLayout.showWithSheetView(bottomSheet);
            selectAdapter = new SelectAdapter(TravelApplication.getInstance(), selectedList);
            rvSelected.setAdapter(selectAdapter);
        }
    }

}
