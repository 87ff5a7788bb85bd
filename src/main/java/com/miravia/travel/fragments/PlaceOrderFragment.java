/*
 * Fetches the store's categories with their products through getCategoryProducts, flattens them
 * into one product list, and keeps the category list and the product grid in step while the grid
 * scrolls. Cart entries are keyed by an MD5 of name, product id and show price, so the same
 * product at the same price always maps to one entry. add and remove change an entry, and update
 * then recomputes count and total and pushes them to the host bar, the sheet and the adapters.
 * onActivityCreated must build the sheet before the first update, since update writes to
 * mSheetTextNum when the host is BusinessDetailActivity.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.adapter.CategoryAdapter;
import com.miravia.travel.adapter.PlaceOrderProductAdapter;
import com.miravia.travel.adapter.SelectAdapter;
import com.miravia.travel.base.BaseFragment;
import com.miravia.travel.bean.CategoryProductInfo;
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
import com.miravia.travel.widget.DividerGridItemDecoration;
import com.miravia.travel.widget.GridViewWithHeaderAndFooter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Ordering screen for one store. It loads categories with their products for storeId and holds the
 * cart in selectedList. Count and total are mirrored to BusinessDetailActivity's bar and the bottom sheet.
 * Add, subtract, cart and confirm actions arrive as local broadcasts.
 */
public class PlaceOrderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key for storeId.
     */
    private static final String EXTRA_DATA = "extra_data";
    /**
     * Argument key for storeName.
     */
    private static final String EXTRA_DATA2 = "extra_data2";
    @BindView(R.id.sticky_view)
    StickyListHeadersListView stickyView;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    private HttpSubscriber httpSubscriber;
    /**
     * Categories in server order; getSelectedGroupPosition returns indexes into this list, which
     * match categoryAdapter's rows.
     */
    private List<CategoryProductInfo> typeList;
    /**
     * Products of all categories joined in category order; categories with a null or empty product
     * list add nothing.
     */
    private List<SingleProductsInfo> dataList;
    private String storeId;
    private String storeName;
    private CategoryAdapter categoryAdapter;
    private PlaceOrderProductAdapter productAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_product)
    GridViewWithHeaderAndFooter recyclerProduct;
    /**
     * Insertion order keeps cart entries in the order they were first added. The same map is
     * passed to PlaceOrderProductAdapter and SelectAdapter and is serialized into the
     * confirm-order bundle.
     */
    private LinkedHashMap<String, SelectProduct> selectedList = new LinkedHashMap<>();
    private View bottomSheet;
    /**
     * Count badge inside the bottom sheet; null until createBottomSheetView runs.
     */
    private AppCompatTextView mSheetTextNum;
    private RecyclerView rvSelected;
    private SelectAdapter selectAdapter;
    private HttpSubscriber httpSubscribers;
    private IntentFilter mBFilter;
    private LocalBroadcastManager mBLocalBroadcastManager;
    private BroadcastReceiver mBReceiver;
    /**
     * Header row of recyclerProduct; it is the reason onScroll subtracts one from the first
     * visible position.
     */
    private View view1;
    private TextView textView;
    @BindView(R.id.linear_parent)
    LinearLayout linearParent;


    public static PlaceOrderFragment newInstance(String storeId, String storeName) {
        PlaceOrderFragment placeOrderFragment = new PlaceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DATA, storeId);
        bundle.putString(EXTRA_DATA2, storeName);
        placeOrderFragment.setArguments(bundle);
        return placeOrderFragment;
    }

    private void init() {
        // On error the failure is only logged, and the lists and adapters stay as they were.
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<List<CategoryProductInfo>>() {
            @Override
            public void onSuccess(List<CategoryProductInfo> categoryInfoList) {
                LogUtils.e("获取分类+商品列表成功");
                // 处理数据
                holderData(categoryInfoList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("获取分类+商品列表失败");
            }
        });
    }

    private void getData() {
        HttpManager.getInstance().getCategoryProducts(httpSubscriber, storeId);
    }


    /**
     * Rebuilds both adapters from the response. onScroll maps firstVisibleItem, past the header, to
     * an index into dataList, so recyclerProduct's items must follow dataList's order.
     */
    private void holderData(List<CategoryProductInfo> categoryProductInfoList) {
        typeList = categoryProductInfoList;
        // Both adapters are rebuilt on every response rather than refreshed.
        categoryAdapter = new CategoryAdapter(getActivity(), typeList);

        dataList = new ArrayList<>();
        for (CategoryProductInfo item : categoryProductInfoList) {
            if (item.getProductList() != null && item.getProductList().size() > 0) {
                dataList.addAll(item.getProductList());
            }
        }

        // The adapter gets the category list, the flat list and the live cart map, so it can show
        // the current counts.
        productAdapter = new PlaceOrderProductAdapter(getActivity(), categoryProductInfoList, dataList, selectedList);

        // 绑定数据
        recyclerView.setAdapter(categoryAdapter);
        recyclerProduct.setAdapter(productAdapter);

        recyclerProduct.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Position 0 is the header view, so the product rows start at 1.
                int index = Math.max(0, firstVisibleItem - 1);
                // Skips positions past the end of dataList, for example while the grid is still
                // empty.
                if (dataList != null && dataList.size() > index) {
                    SingleProductsInfo item = dataList.get(index);
                    // Category ids are parsed as integers, so a non-numeric id throws
                    // NumberFormatException. The redraw and scroll run only when the category
                    // changes, not on every scroll event.
                    if (categoryAdapter.selectTypeId != Integer.parseInt(item.getCategoryId())) {
                        categoryAdapter.selectTypeId = Integer.parseInt(item.getCategoryId());
                        categoryAdapter.notifyDataSetChanged();
                        // getSelectedGroupPosition falls back to 0, so an id missing from typeList
                        // scrolls to the first category.
                        recyclerView.smoothScrollToPosition(getSelectedGroupPosition(Integer.parseInt(item.getCategoryId())));
                    }
                }
            }
        });

        // Runs after the new productAdapter exists, so refreshData hands it the current cart.
        update();
    }

    /**
     * Returns the index of the first product in the category, or 0 when none matches, which cannot
     * be told apart from a match at index 0.
     */
    private int getSelectedPosition(int typeId) {
        int position = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (Integer.parseInt(dataList.get(i).getCategoryId()) == typeId) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Linear search over typeList; returns 0 when the id is absent.
     */
    public int getSelectedGroupPosition(int typeId) {
        for (int i = 0; i < typeList.size(); i++) {
            if (typeId == Integer.parseInt(typeList.get(i).getCategoryId())) {
                return i;
            }
        }
        return 0;
    }

    /** Also kept in the arguments, for when the page is created after the name arrives. */
    public void setStoreName(String storeName) {
        getArguments().putString(EXTRA_DATA2, storeName);
        this.storeName = storeName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives an empty string rather than null.
        storeId = getArguments().containsKey(EXTRA_DATA) ? getArguments().getString(EXTRA_DATA) : "";
        storeName = getArguments().containsKey(EXTRA_DATA2) ? getArguments().getString(EXTRA_DATA2) : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_place_order, null);
        ButterKnife.bind(this, view);

        view1 = LayoutInflater.from(getActivity()).inflate(R.layout.head_view, null);
        // The header is added here, before holderData sets any adapter on the grid.
        recyclerProduct.addHeaderView(view1);
        textView = (TextView)view1.findViewById(R.id.title);

        return view;
    }

    @Override
    protected void setupListener() {
        super.setupListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver and the sheet are set up before the request, so broadcasts and update calls
        // that arrive with the response find them in place.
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
    public void onDestroy() {
        super.onDestroy();
        // Otherwise a closed page goes on taking the next merchant page's add and subtract broadcasts.
        if (mBReceiver != null) {
            mBLocalBroadcastManager.unregisterReceiver(mBReceiver);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * The first add stores the incoming item as the entry, with its count and total. Later adds
     * raise the count by addCount and the total by one showPrice; for example count 2, total 10.00
     * and price 5.00 become count 3 and total 15.00.
     */
    public void add(SelectProduct item, int addCount) {
        // A product whose name or show price changes hashes to a new key and so gets a separate
        // entry.
        String key = MD5Util.getMD5(item.getName() + item.getProductId() + item.getShowPrice());
        SelectProduct temp = selectedList.get(key);
        if (temp == null) {
            selectedList.put(key, item);
        } else {
            temp.setCount(temp.getCount() + addCount);
            temp.setTotal(Airth.plus(temp.getTotal(), temp.getShowPrice()));
            selectedList.put(key, temp);
        }
        update();
    }

    /**
     * The stored count is not decremented here; it takes the count the sender put in item, and
     * total becomes that count times showPrice. An entry is dropped only when its stored count is
     * already below 1; for example a stored count of 1 with an incoming count of 0 becomes count
     * 0, total 0, and the next remove deletes it.
     */
    public void remove(SelectProduct item) {
        String key = MD5Util.getMD5(item.getName() + item.getProductId() + item.getShowPrice());
        SelectProduct temp = selectedList.get(key);
        if (temp != null) {
            if (temp.getCount() < 1) {
                selectedList.remove(key);
            } else {
                selectedList.get(key).setCount(item.getCount());
                selectedList.get(key).setTotal(Airth.mul(String.valueOf(item.getCount()),item.getShowPrice()));
            }
        }
        update();
    }

    /**
     * Example: entries with count 2, total 10.00 and count 1, total 3.50 give count 3 and cost
     * 13.50. Amounts stay as decimal strings through Airth.
     */
    private void update() {
        int count = 0;
        String cost = "0.00";
        for (SelectProduct item : selectedList.values()) {
            count += item.getCount();
            cost = Airth.plus(cost, Airth.format(item.getTotal()));
            LogUtils.e("cost--> " + cost + item.getName() + item.getShowPrice());
        }
        // The bar and the sheet count are updated only when the host is BusinessDetailActivity.
        if (getActivity() instanceof BusinessDetailActivity) {
            if (count < 1) {
                ((BusinessDetailActivity) getActivity()).textNum.setVisibility(View.GONE);
                mSheetTextNum.setVisibility(View.GONE);
            } else {
                ((BusinessDetailActivity) getActivity()).textNum.setVisibility(View.VISIBLE);
                mSheetTextNum.setVisibility(View.VISIBLE);
            }
            ((BusinessDetailActivity) getActivity()).textNum.setText(String.valueOf(count));
            mSheetTextNum.setText(String.valueOf(count));

            // Checkout is enabled when cost is at least 0.01 (compare gives 1 or 0); a cost of
            // 0.00 greys it out and makes it unclickable.
            if (Airth.compare(cost, "0.01") == 1 || Airth.compare(cost, "0.01") == 0) {
                ((BusinessDetailActivity) getActivity()).textCheck.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                ((BusinessDetailActivity) getActivity()).textCheck.setClickable(true);
            } else {
                ((BusinessDetailActivity) getActivity()).textCheck.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.gray_pressed));
                ((BusinessDetailActivity) getActivity()).textCheck.setClickable(false);
            }

            ((BusinessDetailActivity) getActivity()).textPrice.setText(CalculateUtil.formatPrice(getActivity(), Airth.format(cost), 18, -1));
            // productAdapter stays null until the first response reaches holderData.
            if (productAdapter != null) {
                productAdapter.refreshData(selectedList);
            }
        }

        // selectAdapter exists only after the sheet has been shown once.
        if (selectAdapter != null) {
            selectAdapter.notifyDataSetChanged();
        }

        // Closes the open sheet once the cart is empty, for example after clear or after the last
        // entry is removed.
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }

    /**
     * Four actions: the cart toggles the sheet, add and subtract change the cart, and confirm
     * opens the confirm-order screen.
     */
    private void setupBroadcast() {
        mBFilter = new IntentFilter();
        mBFilter.addAction("listener_shopping_cart_action");
        mBFilter.addAction("listener_add_product_action");
        mBFilter.addAction("listener_subtract_product_action");
        mBFilter.addAction("listener_confirm_order_action");
        mBLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mBReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (intent.getAction().equals("listener_shopping_cart_action")) {
                    if (selectedList.size() > 0) {
                        showBottomSheet();
                    }
                } else if (intent.getAction().equals("listener_add_product_action")) {
                    LogUtils.e("添加商品");
                    // The sender must put a SelectProduct under the extra "product".
                    SelectProduct product = (SelectProduct) bundle.getSerializable("product");
                    add(product, 1);
                } else if (intent.getAction().equals("listener_subtract_product_action")) {
                    SelectProduct product = (SelectProduct) bundle.getSerializable("product");
                    remove(product);
                } else if (intent.getAction().equals("listener_confirm_order_action")) {
                    // Passes the live map itself; skipToConfirmOrder serializes it into the
                    // bundle.
                    skipToConfirmOrder(storeName, selectedList);
                }
            }
        };
        mBLocalBroadcastManager.registerReceiver(mBReceiver, mBFilter);
    }


    /**
     * Does nothing when the fragment has no context, so a broadcast arriving after detach opens no
     * screen.
     */
    public void skipToConfirmOrder(String storeName, LinkedHashMap<String, SelectProduct> selectedList) {
        Bundle b = new Bundle();
        b.putString("storeId", storeId);
        b.putString("storeName", storeName);
        b.putSerializable("selectedProduct", selectedList);
        if (getContext() != null) {
            IntentUtil.skipWithParams(getContext(), ConfirmOrderActivity.class, b);
        }
    }

    private void createBottomSheetView() {
        // Inflated against the decor view for its layout params but not attached, so the sheet
        // appears only through showWithSheetView.
        bottomSheet = LayoutInflater.from(getActivity())
                .inflate(R.layout.shopping_bottom_sheet,
                        (ViewGroup) getActivity().getWindow().getDecorView(), false);
        mSheetTextNum = (AppCompatTextView) bottomSheet.findViewById(R.id.text_num);
        rvSelected = (RecyclerView) bottomSheet.findViewById(R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSelected.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        AppCompatTextView clear = (AppCompatTextView) bottomSheet.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the cart; update then hides both badges, disables checkout when the host
                // is BusinessDetailActivity, and dismisses the sheet.
                if (selectedList != null) {
                    selectedList.clear();
                    update();
                }
            }
        });

        bottomSheetLayout.addOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
            @Override
            public void onSheetStateChanged(BottomSheetLayout.State state) {
                LogUtils.e(state.name());
                // The casts assume the host is BusinessDetailActivity; otherwise they throw
                // ClassCastException. HIDDEN calls show() and PEEKED calls hide().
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
     * Toggles the sheet: a showing sheet is dismissed, otherwise it opens only for a non-empty
     * cart, with a new SelectAdapter over selectedList each time.
     */
    private void showBottomSheet() {
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else if (selectedList != null && selectedList.size() != 0) {
            bottomSheetLayout.showWithSheetView(bottomSheet);
            selectAdapter = new SelectAdapter(TravelApplication.getInstance(), selectedList);
            rvSelected.setAdapter(selectAdapter);
        }
    }
}
