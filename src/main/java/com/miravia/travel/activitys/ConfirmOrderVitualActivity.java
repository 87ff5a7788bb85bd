/*
 * Confirms exchanging one store product for points. It reads the product id and point cost from
 * the launching intent and shows the cost. It lets the user pick a delivery address from a popup
 * list fetched from the server, then submits the exchange. Picking an address row fills the name,
 * phone and address fields, sets addressid, and makes the confirm button clickable and blue. A
 * confirm tap runs placeOrder, which sends the login id, storeId and addressid through
 * placeOrderSubscriber; its callbacks show the outcome and close the screen on success. onDestroy
 * releases the latest address subscriber and the order subscriber.
 */
package com.miravia.travel.activitys;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.ConfimlistAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.DeliverBean;
import com.miravia.travel.bean.PlaceOrderInfo;
import com.miravia.travel.bean.ProductJsonBean;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;
import com.miravia.travel.widget.SpacesItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmOrderVitualActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.edit_user_address)
    AppCompatEditText address;
    @BindView(R.id.edit_user_name)
    AppCompatEditText editUserName;
    @BindView(R.id.edit_user_tel)
    AppCompatEditText editUserTel;
    @BindView(R.id.text_integral)
    AppCompatTextView textIntegral;
    @BindView(R.id.text_confirm)
    AppCompatTextView textConfirm;
    private PlaceOrderInfo orderInfo;
    /**
     * Addresses from the last successful fetch; replaced each time the popup is opened and the
     * request succeeds.
     */
    private List<DeliverBean.DeliverInfo> paramDeliverList;

    private ConfimlistAdapter mDeliverAdapter;
    private HttpSubscriber mHttpObserver;
    private BackgroundDarkPopupWindow mPopupWindow;

    /**
     * Set only when the launch bundle carries a "selectedProduct" map, otherwise null; each value
     * supplies a product id, a count and a showing score.
     */
    HashMap<String, SelectProduct> selectedList;
    private HttpSubscriber httpSubscriber;
    /**
     * Product id sent with the exchange request: taken from the "id" extra, or from the first
     * entry of selectedList when that map is present.
     */
    private String storeId;
    private String phone;
    private String name;
    private String addressText;
    private String score;
    /**
     * Id of the address row picked in the popup; null until a row is clicked.
     */
    private String addressid;
    @BindView(R.id.message_linear)
    LinearLayout message_linear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);


        // Creates placeOrderSubscriber, which must exist before any confirm tap and before
        // onDestroy, since onDestroy unsubscribes it without a null check.
        init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to empty strings, so with a bundle present neither value is
            // null unless the key holds a null.
            storeId = bundle.containsKey("id") ? bundle.getString("id") : "";
            score = bundle.containsKey("score") ? bundle.getString("score") : "";
            // WelfareAdapter sends the product as a one-entry "selectedProduct" map instead.
            selectedList = (HashMap<String, SelectProduct>) bundle.getSerializable("selectedProduct");
            if (selectedList != null) {
                // Only the first entry's id and score are used; iterator().next() throws
                // NoSuchElementException on an empty map, and with several entries HashMap order
                // decides which one is taken.
                storeId = selectedList.values().iterator().next().getProductId();
                score = selectedList.values().iterator().next().getShowScore();
            }
        }
    }

    /**
     * Turns every selected product into a ProductJsonBean of numeric id and count and serializes
     * the list with Gson; for example id "12" with count 2 becomes ProductJsonBean(12, 2). A
     * non-numeric id makes Integer.parseInt throw, and selectedList must be non-null.
     */
    private String formatProduct() {
        List<ProductJsonBean> jsonBeanList = new ArrayList<>();
        for (SelectProduct selectProduct : selectedList.values()) {
            jsonBeanList.add(new ProductJsonBean(Integer.parseInt(selectProduct.getProductId()), selectProduct.getCount()));
        }
        return new Gson().toJson(jsonBeanList);
    }

    public PlaceOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(PlaceOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    protected void setup() {
        super.setup();
        setContentView(R.layout.activity_confirm_order_vitual);
        ButterKnife.bind(this);
        // score is concatenated into the cost label, so it must already have been read from the
        // intent when setup runs.
        textIntegral.setText("需消耗" + score + "星星豆");
        textConfirm.setClickable(false);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textTitle.setText(getString(R.string.title_confirm_order));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerProduct.setLayoutManager(linearLayoutManager);
        //设置Item之间间隔样式
        recyclerProduct.addItemDecoration(new SpacesItemDecoration(0, 0, 24, 0));
        // Each tap builds a new popup, list and subscriber and fetches the addresses again;
        // mPopupWindow and mHttpObserver are overwritten, so onDestroy only reaches the latest
        // ones.
        message_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentView = LayoutInflater.from(ConfirmOrderVitualActivity.this).inflate(R.layout.popup_address, null);
                mPopupWindow = new BackgroundDarkPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                final RecyclerView confirm_order_list = (RecyclerView) contentView.findViewById(R.id.recycler_deliver);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ConfirmOrderVitualActivity.this);
                linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                confirm_order_list.setLayoutManager(linearLayoutManager);
                //设置Item之间间隔样式
                confirm_order_list.addItemDecoration(new SpacesItemDecoration(0, 0, 2, 0));
                // On success builds the adapter over the returned list and wires row clicks; on
                // error it only logs, so the popup stays open with no rows.
                mHttpObserver = new HttpSubscriber<>(new OnResultCallBack<List<DeliverBean.DeliverInfo>>() {
                    @Override
                    public void onSuccess(final List<DeliverBean.DeliverInfo> deliverInfoList) {
                        LogUtils.e("获取地址成功");
                        paramDeliverList = deliverInfoList;
                        mDeliverAdapter = new ConfimlistAdapter(ConfirmOrderVitualActivity.this, paramDeliverList);
                        mDeliverAdapter.notifyDataSetChanged();
                        confirm_order_list.setAdapter(mDeliverAdapter);

                        mDeliverAdapter.setOnItemClickListener(new ConfimlistAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Copies the picked row into the fields that placeOrder sends and
                                // the form shows; the address is province, city, district and
                                // street joined with no separator.
                                addressid = String.valueOf(deliverInfoList.get(position).getAddressId());
                                addressText = deliverInfoList.get(position).getProvinceName() + deliverInfoList.get(position).getCityName() + deliverInfoList.get(position).getDistrictName() + deliverInfoList.get(position).getAddressName();
                                name = deliverInfoList.get(position).getReceiverName();
                                phone = deliverInfoList.get(position).getTelephone();
                                editUserTel.setText(phone);
                                editUserName.setText(name);
                                address.setText(addressText);
                                mPopupWindow.dismiss();
                                textConfirm.setClickable(true);
                                textConfirm.setBackgroundColor(ContextCompat.getColor(ConfirmOrderVitualActivity.this, R.color.colorBlue));
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        LogUtils.e("获取地址失败-->" + errorMsg);
                    }
                });
                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();
                // The popup is shown before the request is sent, so it stays empty until onSuccess
                // sets the adapter.
                mPopupWindow.showAtLocation(address, Gravity.CENTER, 0, 0);
                // The login id comes from the "info" shared preferences, with an empty string sent
                // when none is stored.
                HttpManager.getInstance().getDeliverList(mHttpObserver, TravelApplication.getSharedPreferences("info").getString("loginId", ""));
            }
        });


    }


    private void init() {
        // Both callbacks can report success: onSuccess, or onError with the message "success",
        // shows the success toast and finishes; any other error shows the failure toast and leaves
        // the screen open.
        placeOrderSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {

            @Override
            public void onSuccess(String orderInfo) {
                LogUtils.e("下单成功");
                Toast.makeText(ConfirmOrderVitualActivity.this, "兑换成功", Toast.LENGTH_LONG).show();
                finish();

            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                // equals is called on errorMsg, so the callback must pass a non-null message.
                if (errorMsg.equals("success")) {
                    LogUtils.e("下单成功");
                    Toast.makeText(ConfirmOrderVitualActivity.this, "兑换成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    LogUtils.e("下单失败");
                    Toast.makeText(ConfirmOrderVitualActivity.this, "兑换失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Created once in init and reused for every confirm tap, then unsubscribed in onDestroy.
     */
    private HttpSubscriber placeOrderSubscriber;

    private void holderData(String orderId) {
        hideLoadingDialog();
        payOrder(orderId);
    }

    private void placeOrder() {

        // Only the name and phone fields are checked, and any non-empty text passes, including
        // text typed by hand rather than picked from the popup.
        if (this.editUserName.getEditableText().toString().equals("") || this.editUserTel.getEditableText().toString().equals("")) {
            UIUtils.showSnackbar(this, editUserName, "请选择联系信息");
        } else {
            showLoadingDialog();
            // addressid is whatever the last popup pick set, or null if the fields were filled
            // without a pick.
            HttpManager.getInstance().exchangeProduct(TravelApplication.getSharedPreferences("info").getString("loginId", ""), storeId, addressid, placeOrderSubscriber);
        }

    }

    private void payOrder(String orderId) {

    }


    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        //进行网络请求
        textConfirm.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The latest address request and a visible popup are cleaned up before the base teardown;
     * placeOrderSubscriber is unsubscribed after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mHttpObserver != null) {
            mHttpObserver.unSubscribe();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
        placeOrderSubscriber.unSubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_confirm:
                placeOrder();
                break;
        }
    }

    /**
     * Adds the showing score of every selected product with Airth.plus, starting from "0.00"; for
     * example, two products take two plus calls before the total fills lab_order_integral. Nothing
     * happens when selectedList is null.
     */
    private void computePrice() {
        if (selectedList != null) {
            String price = "0.00";
            for (String key : selectedList.keySet()) {
                price = Airth.plus(price, selectedList.get(key).getShowScore());
            }
            textIntegral.setText(getString(R.string.lab_order_integral, price));
        }
    }
}
