/*
 * Confirms an order: it takes the chosen item or picked products from the intent extras, shows the
 * store name, product list and total, and lets the user pick a receiving address from a popup, a
 * day and one of two payment boxes. getIntentData fills id, price, storeId and selectedList, setup
 * binds the views and builds the item JSON in js, and onCreate then shows the list and recomputes
 * the total. Pressing confirm sends js, addressid and the remark through HttpManager.
 * httpSubscriber stores the result in orderInfo and passes it to holderPay, and paySuccess opens
 * the order detail page with that order id.
 */
package com.miravia.travel.activitys;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.ConfimlistAdapter;
import com.miravia.travel.adapter.OrderDetailProductAdapter;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.base.PayActivity;
import com.miravia.travel.bean.AlipaySign;
import com.miravia.travel.bean.CalendarInfo;
import com.miravia.travel.bean.DeliverBean;
import com.miravia.travel.bean.PlaceOrderInfo;
import com.miravia.travel.bean.PlaceParams;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.bean.WxPayParamBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.IDatePickerCallback;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.CalendarUtil;
import com.miravia.travel.utils.DialogUtil;
import com.miravia.travel.utils.IntentUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.BackgroundDarkPopupWindow;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单页
 */
public class ConfirmOrderActivity extends PayActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_name)
    AppCompatTextView textName;
    @BindView(R.id.recycler_product)
    RecyclerView recyclerProduct;
    @BindView(R.id.edit_user_name)
    AppCompatEditText editUserName;
    @BindView(R.id.edit_user_tel)
    AppCompatEditText editUserTel;
    @BindView(R.id.edit_user_address)
    AppCompatTextView address;
    @BindView(R.id.text_today)
    AppCompatTextView textToday;
    @BindView(R.id.text_tomorrow)
    AppCompatTextView textTomorrow;
    @BindView(R.id.text_more)
    AppCompatTextView textMore;
    @BindView(R.id.edit_remark)
    AppCompatEditText editRemark;
    @BindView(R.id.relative_wxpay)
    RelativeLayout relativeWxpay;
    @BindView(R.id.check_alipay)
    CheckBox checkAlipay;
    @BindView(R.id.relative_alipay)
    RelativeLayout relativeAlipay;
    @BindView(R.id.check_wxpay)
    CheckBox checkWxpay;
    @BindView(R.id.text_price)
    AppCompatTextView textPrice;
    @BindView(R.id.text_confirm)
    AppCompatTextView textConfirm;
    @BindView(R.id.set_address)
    RelativeLayout set_address;
    @BindView(R.id.address_text)
    TextView address_text;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.mobil_number)
    TextView mobil_number;

    /**
     * Popup listing the user's addresses; each tap on set_address builds a new one and replaces
     * this reference, which the item click later dismisses.
     */
    private BackgroundDarkPopupWindow mPopupWindow;
    /**
     * 下单参数
     */
    private PlaceParams placeParams = new PlaceParams();
    private CalendarInfo calendarInfo;
    /**
     * 下单返回的结果
     */
    private PlaceOrderInfo orderInfo;
    private ConfimlistAdapter mDeliverAdapter;
    /**
     * mHttpObserver receives the address list, mHttpObserverDelete the result of removing the row
     * at position, httpSubscriber the placed order and paySubscriber a payment sign; only the last
     * two are unsubscribed in onDestroy.
     */
    private HttpSubscriber mHttpObserver, mHttpObserverDelete, httpSubscriber, paySubscriber;
    private List<DeliverBean.DeliverInfo> paramDeliverList;
    private String storeId;
    private String id, price;
    private String storeName;
    /**
     * Both stay null until an address row is clicked; the confirm button checks name to refuse
     * ordering before an address is chosen.
     */
    private String name, phone;
    private String addressText;
    private String addressid;
    /**
     * Item JSON without the outer brackets: one object, or several objects joined by commas;
     * placeOrder wraps it in "[" and "]".
     */
    private String js;
    private boolean isComplete = false;
    /**
     * -1 means no address row is waiting for deletion; both delete callbacks reset it to -1
     * whether the call succeeds or fails.
     */
    private int position = -1;

    /**
     * Picked products keyed by a string; null when the extras carry no "selectedProduct", which
     * selects the single id path in setJs and keeps the extras price in computePrice.
     */
    HashMap<String,SelectProduct> selectedList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FitStateUI.setImmersionStateMode(this);

        TravelApplication.getInstance().addActivity(this);
        // The user id comes from the "info" preferences and falls back to "" when no "loginId" is
        // stored.
        placeParams.setUserId(TravelApplication.getSharedPreferences("info").getString("loginId", ""));

        // initData reads bound views and selectedList, so both must be ready by now; init creates
        // the order and pay subscribers, which must exist before confirm can be pressed.
        initData();
        init();
    }

    private void initData() {
        textName.setText(storeName);
        // The total is computed before the adapter is set, so the text shown in setup is replaced
        // whenever selectedList is present.
        computePrice();
        recyclerProduct.setAdapter(new OrderDetailProductAdapter(this, selectedList));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            price = bundle.getString("price");
            // The shop menus (PlaceOrderFragment, PlaceOrderSingleFragment, StoreProductAdapter) send
            // the picked products instead.
            storeId = bundle.getString("storeId");
            storeName = bundle.getString("storeName");
            // Unchecked cast of the serialized map; null when the key is absent.
            selectedList = (HashMap<String, SelectProduct>) bundle.getSerializable("selectedProduct");
            placeParams.setSjId(storeId);
        }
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
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();
        textTitle.setText(getString(R.string.title_confirm_order));
        // Shows the extras price first; computePrice overwrites it when products were picked.
        textPrice.setText("¥" + price);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProduct.setLayoutManager(linearLayoutManager);
        recyclerProduct.addItemDecoration(new SpacesItemDecoration(0, 0, 24, 0));
        // The checkAlipay box starts checked, so an order placed without touching either box takes
        // the second branch of placeOrder.
        checkAlipay.setChecked(true);
        checkWxpay.setChecked(false);
        // Builds the single order item with count "1" and cartId "1" for the id taken from the
        // intent, or the items of the picked products.
        setJs("1","1");
    }

    private void init() {
        calendarInfo = CalendarUtil.getCurrentDate();
        // On success the returned bean is kept as the order info for paySuccess and handed to
        // holderPay, which pays with the box still checked; on failure only the dialog is closed
        // and a retry message shown.
        httpSubscriber = new HttpSubscriber<WxPayParamBean>(new OnResultCallBack<WxPayParamBean>() {
            @Override
            public void onSuccess(WxPayParamBean orderInfo) {
                LogUtils.e("下单成功");
                hideLoadingDialog();
                UIUtils.showSnackbar(ConfirmOrderActivity.this, textName, "下单成功");
                setOrderInfo(orderInfo);
                holderPay(orderInfo);
            }

            @Override
            public void onError(int code, String errorMsg) {
                hideLoadingDialog();
                UIUtils.showSnackbar(ConfirmOrderActivity.this, textTitle, "订单创建失败，请重试");
                LogUtils.e("下单失败");
            }
        });
        // Passes the sign from a successful response to alipay; placeOrder does not use this
        // subscriber.
        paySubscriber = new HttpSubscriber<AlipaySign>(new OnResultCallBack<AlipaySign>() {
            @Override
            public void onSuccess(AlipaySign sign) {
                hideLoadingDialog();
                alipay(sign.getSign());
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("支付失败");
                hideLoadingDialog();
            }
        });


    }

    /**
     * Builds the JSON of one order item with id, count and cartId, or, when a shop menu sent its
     * picked products, of one item per product with its id and count.
     */
    private void setJs(String count, String cartId) {
        JSONObject json = new JSONObject();
        JSONObject js = new JSONObject();
        try {
            js.put("id",id);
            js.put("count",count);
            js.put("cartId",cartId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The single item is stored first and stays in js when selectedList is null.
        this.js = js.toString();
        if (selectedList != null) {
            JSONArray items = new JSONArray();
            try {
                for (SelectProduct product : selectedList.values()) {
                    items.put(new JSONObject().put("id", product.getProductId()).put("count", String.valueOf(product.getCount())));
                }
                // join drops the array brackets: products A with count 2 and B with count 1 give
                // {"id":A,"count":"2"},{"id":B,"count":"1"}, in the map's iteration order, which
                // placeOrder then wraps into a two-element array.
                this.js = items.join(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void placeOrder() {
        showLoadingDialog();
        // Both branches send the same request to httpSubscriber and differ only in the second
        // argument: "0" when checkWxpay is checked, "1" when checkAlipay is.
        if (checkWxpay.isChecked()){
            HttpManager.getInstance().placeOrder(httpSubscriber,"1","0",
                    TravelApplication.getSharedPreferences("info").getString("loginId", ""),"["+js+"]",addressid,editRemark.getEditableText().toString());
        }else if (checkAlipay.isChecked()){
            HttpManager.getInstance().placeOrder(httpSubscriber,"1","1",
                    TravelApplication.getSharedPreferences("info").getString("loginId", ""),"["+js+"]",addressid,editRemark.getEditableText().toString());
        }

    }


    /**
     * Reads the same two boxes as placeOrder: checkWxpay passes the whole bean to wxpay,
     * checkAlipay only its sign to alipay.
     */
    private void holderPay(WxPayParamBean wxPayParamBean) {
        if (checkWxpay.isChecked()) {
            wxpay(wxPayParamBean);
        } else if (checkAlipay.isChecked()) {
            alipay(wxPayParamBean.getSign());
        }
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        textToday.setOnClickListener(this);
        textTomorrow.setOnClickListener(this);
        textMore.setOnClickListener(this);
        relativeAlipay.setOnClickListener(this);
        relativeWxpay.setOnClickListener(this);
        address.setOnClickListener(this);
        set_address.setOnClickListener(this);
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
        httpSubscriber.unSubscribe();
        paySubscriber.unSubscribe();
    }

    @Override
    public void onClick(View view) {
        // The two payment rows check their own box and uncheck the other; the three day buttons
        // move the purple border and reset calendarInfo.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.relative_alipay:
                checkAlipay.setChecked(true);
                checkWxpay.setChecked(false);
                break;
            case R.id.relative_wxpay:
                checkWxpay.setChecked(true);
                checkAlipay.setChecked(false);
                break;
            case R.id.set_address:
                // A fresh popup, list and pair of subscribers are built on every tap, so earlier
                // instances are only replaced, not reused.
                View wh_sex = LayoutInflater.from(this).inflate(R.layout.popup_address, null);
                mPopupWindow = new BackgroundDarkPopupWindow(wh_sex, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                final RecyclerView confirm_order_list = (RecyclerView) wh_sex.findViewById(R.id.recycler_deliver);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                confirm_order_list.setLayoutManager(linearLayoutManager);
                confirm_order_list.addItemDecoration(new SpacesItemDecoration(0, 0, 2, 0));

                mHttpObserver = new HttpSubscriber<List<DeliverBean.DeliverInfo>>(new OnResultCallBack<List<DeliverBean.DeliverInfo>>() {
                    @Override
                    public void onSuccess(final List<DeliverBean.DeliverInfo> deliverInfoList) {
                        LogUtils.e("获取地址成功");
                        paramDeliverList = deliverInfoList;
                        // A new adapter is built for each response, and its item listener reads
                        // from the same list that filled the rows, so clicked positions map to
                        // these entries.
                        mDeliverAdapter = new ConfimlistAdapter(ConfirmOrderActivity.this, paramDeliverList);
                        mDeliverAdapter.notifyDataSetChanged();
                        confirm_order_list.setAdapter(mDeliverAdapter);


                        mDeliverAdapter.setOnItemClickListener(new ConfimlistAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Copies the row's id, receiver, phone and address into the fields
                                // placeOrder and the confirm check use, then shows them and closes
                                // the popup.
                                addressid = String.valueOf(deliverInfoList.get(position).getAddressId());
                                // Province, city, district and address name are joined with no
                                // separator between them.
                                addressText = deliverInfoList.get(position).getProvinceName() + deliverInfoList.get(position).getCityName() + deliverInfoList.get(position).getDistrictName() +
                                        deliverInfoList.get(position).getAddressName();
                                name = deliverInfoList.get(position).getReceiverName();
                                phone = deliverInfoList.get(position).getTelephone();
                                mobil_number.setText(phone);
                                user_name.setText(name);
                                address_text.setText(addressText);
                                mPopupWindow.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        LogUtils.e("获取地址失败-->" + errorMsg);
                    }
                });

                mHttpObserverDelete = new HttpSubscriber<String>(new OnResultCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoadingDialog();
                        LogUtils.e("删除地址成功");
                        // Removes the row only when an adapter exists and a position was set.
                        if (mDeliverAdapter != null && position != -1) {
                            mDeliverAdapter.delDeliver(position);
                        }
                        position = -1;
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        hideLoadingDialog();
                        LogUtils.e("删除地址失败-->" + errorMsg);
                        position = -1;
                    }
                });

                // The popup is shown before the list request is sent, so it stays empty until
                // mHttpObserver receives the addresses.
                mPopupWindow.setDarkStyle(-1);
                mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
                mPopupWindow.resetDarkPosition();
                mPopupWindow.darkFillScreen();
                mPopupWindow.showAtLocation(address, Gravity.CENTER, 0, 0);
                HttpManager.getInstance().getDeliverList(mHttpObserver, TravelApplication.getSharedPreferences("info").getString("loginId", ""));

                break;
            case R.id.text_confirm:
                // name is set only by an address row click, so this is the check that an address
                // was chosen.
                if (name != null){
                    placeOrder();
                }else{
                    Toast.makeText(ConfirmOrderActivity.this,"请选择收货地址",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.text_more:
                // The picker opens at the currently selected day and, on a pick, stores the
                // calendar, its millis and a "year-month-day" text in calendarInfo.
                DialogUtil.MonthDayPicker(this, calendarInfo.getTimeMillis(), new IDatePickerCallback() {
                    @Override
                    public void pickDate(Calendar calendar) {
                        calendarInfo.setCalendar(calendar);
                        calendarInfo.setTimeMillis(calendar.getTimeInMillis());
                        // Calendar months start at 0, so 1 is added, and no zero padding is
                        // applied: a pick on the fifth of January yields "Y-1-5".
                        calendarInfo.setDate(calendar.get(Calendar.YEAR) + "-"
                                + (calendar.get(Calendar.MONTH) + 1) + "-"
                                + calendar.get(Calendar.DAY_OF_MONTH));
                        textToday.setBackgroundResource(R.drawable.button_border_black);
                        textTomorrow.setBackgroundResource(R.drawable.button_border_black);
                        textMore.setBackgroundResource(R.drawable.button_border_purple);
                        textMore.setText(calendarInfo.getDate());
                    }
                });
                break;
            case R.id.text_today:
                textToday.setBackgroundResource(R.drawable.button_border_purple);
                textTomorrow.setBackgroundResource(R.drawable.button_border_black);
                textMore.setBackgroundResource(R.drawable.button_border_black);
                textMore.setText("更多日期");
                // Resetting to the current date undoes any day chosen with text_more or
                // text_tomorrow.
                calendarInfo = CalendarUtil.getCurrentDate();
                break;
            case R.id.text_tomorrow:
                calendarInfo = CalendarUtil.getCurrentDate();
                // Takes the current date's millis and asks CalendarUtil for the following day.
                calendarInfo = CalendarUtil.getNextDate(calendarInfo.getCalendar().getTimeInMillis());
                textToday.setBackgroundResource(R.drawable.button_border_black);
                textTomorrow.setBackgroundResource(R.drawable.button_border_purple);
                textMore.setBackgroundResource(R.drawable.button_border_black);
                textMore.setText("更多日期");
                break;

        }
    }

    @Override
    protected void paySuccess() {
        super.paySuccess();
        Bundle bundle = new Bundle();
        // orderInfo is set by httpSubscriber's success callback before holderPay starts payment,
        // so it holds the order paid for here.
        bundle.putString("orderNo", orderInfo.getOrderId());
        bundle.putString("storeName", storeName);
        IntentUtil.skipWithParams(this, OrderDetailActivity.class, bundle);
        finish();
    }

    @Override
    protected void payFail() {
        super.payFail();
    }

    /**
     * Sums each picked product's total with Airth.plus: totals "12.50" and "3.00" give "0.00" +
     * "12.50" + "3.00", shown as "¥15.50".
     */
    private void computePrice(){
        if (selectedList!=null){
            price = "0.00";
            // Totals are added as decimal strings, starting from "0.00". A null map skips the
            // loop and leaves the price from the extras.
            for (String key:selectedList.keySet()
                    ) {
                price = Airth.plus(price,selectedList.get(key).getTotal());
            }
            textPrice.setText("¥" + price);
        }
    }
}
