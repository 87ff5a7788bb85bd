/*
 * Order screen that reads a map of selected products from the launching intent, lists them, shows
 * the product's score as the total, lets the user pick start and end dates and enter contact
 * details, then submits the order through OrderHelper. The HttpSubscriber built in setupSubscriber
 * receives the result: on success it stores the returned PlaceOrderInfo and closes the screen, on
 * error it shows a message and keeps the form. The start and end CalendarInfo fields are shared by
 * setupData, the two date pickers and placeOrder, which reads their millisecond values when
 * submitting.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.OrderDetailProductAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.bean.CalendarInfo;
import com.miravia.travel.bean.PlaceOrderInfo;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.http.callback.IDatePickerCallback;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.CalendarUtil;
import com.miravia.travel.utils.DialogUtil;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.OrderHelper;
import com.miravia.travel.utils.TimeHelper;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CustomShoppingCartActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_submit)
    AppCompatTextView textSubmit;
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.edit_id_address)
    AppCompatEditText address;
    @BindView(R.id.linear_start_date)
    LinearLayout linearStartDate;
    @BindView(R.id.text_start_date)
    AppCompatTextView textStartDate;
    @BindView(R.id.linear_end_date)
    LinearLayout linearEndDate;
    @BindView(R.id.text_end_date)
    AppCompatTextView textEndDate;
    @BindView(R.id.edit_tel)
    AppCompatEditText editTel;
    @BindView(R.id.edit_id_card)
    AppCompatEditText editIdCard;
    @BindView(R.id.edit_name)
    AppCompatEditText editName;
    @BindView(R.id.text_integral)
    AppCompatTextView textIntegral;

    /**
     * Created once in onCreate and reused for every submission from placeOrder.
     */
    private HttpSubscriber httpSubscriber;
    private PlaceOrderInfo orderInfo;

    /**
     * Each holds both the millisecond time sent with the order and the month-day label shown on
     * screen; setupData and the pickers keep the two in step.
     */
    private CalendarInfo startCalendarInfo;
    private CalendarInfo endCalendarInfo;
    /**
     * Map deserialized from the "selectProduct" intent extra and handed whole to the list adapter.
     */
    HashMap<String,SelectProduct> selectedList;
    private SelectProduct product;
    /**
     * Starts at "0" and is overwritten by computePrice.
     */
    private String score = "0";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The lines below use selectedList, recyclerCart and textIntegral, so the intent data must
        // be read and the views bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        TravelApplication.getInstance().addActivity(this);
        // The subscriber must exist before any submit click reaches placeOrder.
        setupSubscriber();
        recyclerCart.setAdapter(new OrderDetailProductAdapter(this,selectedList));
        computePrice();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The launching intent must carry the "selectProduct" extra; the cast is unchecked.
        selectedList = (HashMap<String,SelectProduct>)getIntent().getExtras().getSerializable("selectProduct");
        // product is null when the map has no entry for this key; computePrice handles that case.
        product = selectedList.get("");
    }

    public void setOrderInfo(PlaceOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
    @Override
    protected void setup() {
        super.setup();
        // Views are bound here, so this must run before setupListener and the rest of onCreate
        // touch them.
        setContentView(R.layout.activity_custom_shoppingcart);
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_custom_shopping_cart));
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCart.setLayoutManager(linearLayoutManager);
        recyclerCart.addItemDecoration(new SpacesItemDecoration(0,0,24,0));

        // setupData writes to textStartDate and textEndDate, which exist only after
        // ButterKnife.bind above.
        setupData();
    }

    private void setupSubscriber(){
        httpSubscriber = new HttpSubscriber<>(new OnResultCallBack<PlaceOrderInfo>() {
            @Override
            public void onSuccess(PlaceOrderInfo orderInfo) {
                LogUtils.e("下单成功");
                hideLoadingDialog();
                UIUtils.showSnackbar(CustomShoppingCartActivity.this,textTitle,"兑换成功");
                setOrderInfo(orderInfo);
                Toast.makeText(CustomShoppingCartActivity.this,"兑换成功",Toast.LENGTH_SHORT).show();
                // The toast stays visible after finish closes the activity, while the snackbar
                // anchored to textTitle leaves with it.
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // The loading dialog is hidden and the form kept, so the user can submit again.
                hideLoadingDialog();
                UIUtils.showSnackbar(CustomShoppingCartActivity.this,textTitle,"订单创建失败，请重试");
                LogUtils.e("下单失败");
            }
        });
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        linearStartDate.setOnClickListener(this);
        linearEndDate.setOnClickListener(this);
        textSubmit.setOnClickListener(this);
    }

    private void setupData() {
        // Start defaults to today and end to the following day, e.g. a start of 5 March gives an
        // end of 6 March.
        startCalendarInfo = CalendarUtil.getCurrentDate();
        endCalendarInfo = CalendarUtil.getCurrentDate();
        endCalendarInfo = CalendarUtil.getNextDate(endCalendarInfo.getTimeMillis());

        // Calendar.MONTH counts from 0 and the int addition runs before the string join, so 5
        // March gives 2 + 1 = 3 and the label 3月5日.
        startCalendarInfo.setDate(startCalendarInfo.getCalendar().get(Calendar.MONTH) + 1 + "月" + startCalendarInfo.getCalendar().get(Calendar.DATE) + "日");
        endCalendarInfo.setDate(endCalendarInfo.getCalendar().get(Calendar.MONTH) + 1 + "月" + endCalendarInfo.getCalendar().get(Calendar.DATE) + "日");
        textStartDate.setText(startCalendarInfo.getDate());
        textEndDate.setText(endCalendarInfo.getDate());
    }

    private void computePrice(){
        // Falls back to "0" when the map had no product or the product has no score, so the label
        // always gets a value.
        score = (product != null && product.getShowScore() != null) ? product.getShowScore() : "0";
        textIntegral.setText(getString(R.string.lab_total_score, score));
    }

    private void placeOrder(){
        // Only name and phone are required; address, both dates and the product's user id are
        // passed as they are.
        if (!editName.getEditableText().toString().equals("") && !editTel.getEditableText().toString().equals("") ){
            LogUtils.e("积分--->"+score);
            if(score.equals(null)){
                UIUtils.showSnackbar(this,editName,"商品暂不支持兑换");
            }else{
                // The dialog shown here is hidden again in both subscriber callbacks.
                showLoadingDialog();
                // Dates go out as TimeHelper.formatDetail strings built from the stored
                // milliseconds; product must be non-null here because getUserId is called on it.
                OrderHelper.getInstance(this).placeOrder(
                        httpSubscriber,
                        "1",
                        address.getText().toString(),
                        "",
                        editTel.getEditableText().toString(),
                        editName.getEditableText().toString(),
                        String.valueOf(product.getUserId()),
                        TimeHelper.formatDetail(new Date(startCalendarInfo.getTimeMillis())),
                        TimeHelper.formatDetail(new Date(endCalendarInfo.getTimeMillis())),
                        "");
            }
        }else{
            UIUtils.showSnackbar(this,editName,"请先填写联系信息");
        }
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
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_end_date:
                // The picker opens at the stored end time; pickDate updates calendar, millis and
                // label together so the screen and placeOrder agree.
                DialogUtil.MonthDayPicker(CustomShoppingCartActivity.this, endCalendarInfo.getTimeMillis(), new IDatePickerCallback() {
                    @Override
                    public void pickDate(Calendar calendar) {
                        endCalendarInfo.setCalendar(calendar);
                        endCalendarInfo.setTimeMillis(calendar.getTimeInMillis());
                        endCalendarInfo.setDate(calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日");
                        textEndDate.setText(endCalendarInfo.getDate());
                    }
                });
                break;
            case R.id.linear_start_date:
                // Same as the end picker, but for the start date fields.
                DialogUtil.MonthDayPicker(CustomShoppingCartActivity.this, startCalendarInfo.getTimeMillis(), new IDatePickerCallback() {
                    @Override
                    public void pickDate(Calendar calendar) {
                        startCalendarInfo.setCalendar(calendar);
                        startCalendarInfo.setTimeMillis(calendar.getTimeInMillis());
                        startCalendarInfo.setDate(calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DATE) + "日");
                        textStartDate.setText(startCalendarInfo.getDate());
                    }
                });
                break;
            case R.id.text_submit:
                placeOrder();
                break;
        }
    }
}
