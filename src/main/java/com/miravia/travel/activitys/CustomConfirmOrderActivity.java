/*
 * Lets a user confirm an order for products picked at one store. It reads the selected products
 * and the store from the intent, then shows the store name, the product list and a summed price.
 * It also collects a contact name, phone, remark, use date and payment choice. These values
 * collect in one shared PlaceParams, which also holds the user id, store id and product JSON. When
 * httpSubscriber's callback succeeds, the returned OrderInfo is kept and a payment request is
 * sent; a successful payment opens PayCompleteActivity with the store name and that OrderInfo.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.OrderDetailProductAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.CalendarInfo;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.bean.PlaceParams;
import com.miravia.travel.bean.ProductJsonBean;
import com.miravia.travel.bean.SelectProduct;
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
import com.miravia.travel.widget.SpacesItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CustomConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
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

    /**
     * Product id mapped to its selected product, taken as-is from the "selectedProduct" extra. The
     * same map feeds the order JSON, the price sum and the list adapter. It is null when the extra
     * is absent.
     */
    HashMap<String, SelectProduct> selectedList;
    private String storeId;
    private String storeName;
    /**
     * Request parameters are filled in stages: the user id in onCreate, the store id and product
     * JSON in getIntentData, and the contact fields and use dates in placeOrder. payOrder later
     * reads the user id back from here.
     */
    private PlaceParams placeParams = new PlaceParams();
    /**
     * Receives the order-creation result; its success callback both stores the OrderInfo and
     * starts payment.
     */
    private HttpSubscriber httpSubscriber;
    /**
     * Receives the payment result. On success it forwards orderInfo, so httpSubscriber's callback
     * must have set that field first.
     */
    private HttpSubscriber paySubscriber;
    /**
     * Currently chosen use date. It starts as today in init and is replaced by the today, tomorrow
     * and date-picker actions.
     */
    private CalendarInfo calendarInfo;



    /**
     * Order returned by the order callback and handed on to the pay-complete screen.
     */
    private OrderInfo orderInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the application's activity list.
        TravelApplication.getInstance().addActivity(this);
        // Reads the login id from the "info" preferences; an empty string is stored when none is
        // saved.
        placeParams.setUserId(TravelApplication.getSharedPreferences("info").getString("loginId", ""));
        // initData reads storeName, selectedList and bound views, so those must be in place before
        // it runs. init comes after it and sets calendarInfo, which the date actions and
        // placeOrder read.
        initData();
        init();

    }


    private void initData() {
        textName.setText(storeName);
        computePrice();
        // The adapter gets the same map that was used for the price, so the list and the total
        // describe one selection.
        recyclerProduct.setAdapter(new OrderDetailProductAdapter(this, selectedList));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra must be a HashMap of SelectProduct; a missing key leaves selectedList
            // null.
            selectedList = bundle.containsKey("selectedProduct") ? (HashMap<String, SelectProduct>) bundle.getSerializable("selectedProduct") : null;
            storeId = bundle.containsKey("storeId") ? bundle.getString("storeId") : "";
            storeName = bundle.containsKey("storeName") ? bundle.getString("storeName") : "";

            placeParams.setSjId(storeId);
            // formatProduct walks selectedList, so the product extra must be present whenever a
            // bundle is passed; otherwise the loop dereferences a null map.
            placeParams.setProductListJson(formatProduct());
        }


    }

    /**
     * 格式化选择数据送出订单
     */
    private String formatProduct() {
        // Builds one ProductJsonBean per selected product, pairing the numeric product id with its
        // count, and serialises the list with Gson. For example, two entries with ids "12" and "7"
        // give a JSON array of two objects, ordered by HashMap iteration rather than by selection.
        // An id that is not a whole number makes Integer.parseInt throw NumberFormatException.
        ProductJsonBean productJsonBean;
        List<ProductJsonBean> productJsonBeanList = new ArrayList<>();
        for (Iterator iterator = selectedList.values().iterator(); iterator.hasNext(); ) {
            SelectProduct selectProduct = (SelectProduct) iterator.next();
            productJsonBean = new ProductJsonBean(Integer.parseInt(selectProduct.getProductId()), selectProduct.getCount());
            productJsonBeanList.add(productJsonBean);
        }
        return new Gson().toJson(productJsonBeanList);
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    protected void setup() {
        super.setup();
        // The layout has to be set before ButterKnife.bind, because the binding looks the views up
        // in the window's content.
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        // Holds back the activity's enter transition.
        supportPostponeEnterTransition();
        textTitle.setText(getString(R.string.title_confirm_order));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProduct.setLayoutManager(linearLayoutManager);
        recyclerProduct.addItemDecoration(new SpacesItemDecoration(0, 0, 24, 0));
    }

    private void test(){
    }

    private void init() {
        // Today is the default use date until a date action replaces it.
        calendarInfo = CalendarUtil.getCurrentDate();
        // On success, shows a notice, stores the OrderInfo and passes its order id to holderData,
        // which starts payment.
        httpSubscriber=new HttpSubscriber<OrderInfo>(new OnResultCallBack<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo myResult) {
                LogUtils.e("下单成功");
                UIUtils.showSnackbar(CustomConfirmOrderActivity.this,textName,"下单成功，执行支付");
                setOrderInfo(myResult);
                holderData(myResult.getOrderId());
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On failure the loading dialog is hidden here; on success holderData hides it
                // before paying.
                hideLoadingDialog();
                UIUtils.showSnackbar(CustomConfirmOrderActivity.this,textTitle,"订单创建失败，请重试");
                LogUtils.e("下单失败");
            }
        });
        paySubscriber=new HttpSubscriber(new OnResultCallBack() {
            @Override
            public void onSuccess(Object myResult) {
                LogUtils.e("支付成功");
                hideLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("storeName", storeName);
                bundle.putSerializable("orderInfo", orderInfo);
                // The pay-complete screen receives the store name and the whole OrderInfo through
                // the bundle.
                IntentUtil.skipWithParams(CustomConfirmOrderActivity.this, PayCompleteActivity.class, bundle);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtils.e("支付失败");
                hideLoadingDialog();
            }
        });
    }

    /**
     * 处理下单返回
     */
    private void holderData(String orderId){
        // Hides the order dialog, then sends the payment request for the returned id; the result
        // arrives in paySubscriber.
        hideLoadingDialog();
        payOrder(orderId);
        if (checkWxpay.isChecked()){
            //微信支付
        }else if (checkAlipay.isChecked()){
            //阿里支付
        }

    }

    /**
     * 组装下单参数
     */
    private void placeOrder(){
        // Shows the loading dialog and copies the form into placeParams. Text is taken exactly as
        // typed, so empty fields become empty strings.
        showLoadingDialog();
        placeParams.setContactName(editUserName.getEditableText().toString());
        placeParams.setContactPhone(editUserTel.getEditableText().toString());
        placeParams.setBuyerMessage(editRemark.getEditableText().toString());
        // Start and end of the use period are both set to the single chosen day.
        placeParams.setUseTimebegin(calendarInfo.getDate());
        placeParams.setUseTimeEnd(calendarInfo.getDate());
    }
    private void payOrder(String orderId){
        // Uses the same user id that onCreate stored on placeParams.
        HttpManager.getInstance().payOrder(paySubscriber,placeParams.getUserId(), orderId);
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        relativeAlipay.setOnClickListener(this);
        relativeWxpay.setOnClickListener(this);

        textToday.setOnClickListener(this);
        textTomorrow.setOnClickListener(this);
        textMore.setOnClickListener(this);

        relativeAlipay.setOnClickListener(this);
        relativeWxpay.setOnClickListener(this);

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
        // Releases both subscribers created in init; init must have run, since both are
        // dereferenced here.
        httpSubscriber.unSubscribe();
        paySubscriber.unSubscribe();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back://返回
                finish();
                break;
            // Tapping either payment row checks its own box and clears the other, so after a tap
            // only that method is checked.
            case R.id.relative_alipay:
                checkAlipay.setChecked(true);
                checkWxpay.setChecked(false);
                break;
            case R.id.relative_wxpay:
                checkWxpay.setChecked(true);
                checkAlipay.setChecked(false);
                break;
            case R.id.text_confirm:
                placeOrder();
                break;
            case R.id.text_more:
                // Opens the picker at the current choice. The callback updates the calendar,
                // millis and date string together so they stay in step. It also highlights the
                // more-dates button and labels it with the chosen date.
                DialogUtil.MonthDayPicker(this, calendarInfo.getTimeMillis(), new IDatePickerCallback() {
                    @Override
                    public void pickDate(Calendar calendar) {
                        calendarInfo.setCalendar(calendar);
                        calendarInfo.setTimeMillis(calendar.getTimeInMillis());
                        // Calendar.MONTH counts from zero, hence the plus one. Parts are not
                        // zero-padded, so month index 2 and day 5 give year-3-5.
                        calendarInfo.setDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
                        textToday.setBackgroundResource(R.drawable.button_border_black);
                        textTomorrow.setBackgroundResource(R.drawable.button_border_black);
                        textMore.setBackgroundResource(R.drawable.button_border_purple);
                        textMore.setText(calendarInfo.getDate());
                    }
                });
                break;
            case R.id.text_today:
                // Highlights today, restores the more-dates label and resets the date to now.
                textToday.setBackgroundResource(R.drawable.button_border_purple);
                textTomorrow.setBackgroundResource(R.drawable.button_border_black);
                textMore.setBackgroundResource(R.drawable.button_border_black);
                textMore.setText("更多日期");
                calendarInfo = CalendarUtil.getCurrentDate();

                break;
            case R.id.text_tomorrow:
                // The next date comes from a fresh current date, not from the previous choice, so
                // repeated taps always give the day after today.
                calendarInfo = CalendarUtil.getCurrentDate();
                calendarInfo = CalendarUtil.getNextDate(calendarInfo.getCalendar().getTimeInMillis());
                textToday.setBackgroundResource(R.drawable.button_border_black);
                textTomorrow.setBackgroundResource(R.drawable.button_border_purple);
                textMore.setBackgroundResource(R.drawable.button_border_black);
                textMore.setText("更多日期");

                break;
        }
    }

    /**
     * 计算金额
     */
    private void computePrice() {
        // Adds up getTotal of every selected product with Airth.plus, starting from "0.00", and
        // shows the sum through the lab_total_price format string. A null map leaves the price
        // text untouched; an empty one shows the starting "0.00".
        if (selectedList != null) {
            String price = "0.00";
            for (Iterator iterator = selectedList.keySet().iterator(); iterator.hasNext(); ) {
                String productId = (String) iterator.next();
                price = Airth.plus(price, selectedList.get(productId).getTotal());

            }
            textPrice.setText(getString(R.string.lab_total_price, price));
        }

    }


}
