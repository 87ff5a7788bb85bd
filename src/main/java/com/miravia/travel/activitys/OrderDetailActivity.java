/*
 * Shows one order's details, fetched by the order number passed in the launch extras for the
 * stored loginId. The success callback fills the screen from the order and its first product. For
 * the status line, an after-sales status of 1, 2 or 5 shows an after-sales label, while 0, 3 or 4
 * falls back to getOrderStatus, which maps the product's own status. Errors are shown as a toast,
 * and the subscriber is released in onDestroy.
 */
package com.miravia.travel.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.base.PayActivity;
import com.miravia.travel.bean.OrderDetailsBean;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.GlideApp;
import com.miravia.travel.utils.TimeHelper;

import java.util.Date;

public class OrderDetailActivity extends PayActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.productname)
    TextView productname;
    @BindView(R.id.text_shop_name)
    AppCompatTextView text_shop_name;
    @BindView(R.id.shop_phone)
    AppCompatTextView shop_phone;
    @BindView(R.id.text_order_date)
    AppCompatTextView text_order_date;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.user_name)
    AppCompatTextView user_name;
    @BindView(R.id.text_ticket_code)
    AppCompatTextView text_ticket_code;
    @BindView(R.id.user_phone)
    AppCompatTextView user_phone;
    @BindView(R.id.user_address)
    AppCompatTextView user_address;
    @BindView(R.id.order_number)
    AppCompatTextView order_number;
    @BindView(R.id.relativeCode)
    RelativeLayout relativeCode;
    @BindView(R.id.status)
    AppCompatTextView status;

    private HttpSubscriber orderSubscriber;

    /**
     * Both default to empty and stay empty when the activity is started without extras. An empty
     * orderNo is then sent as-is in the detail request.
     */
    private String orderNo = "";
    private String storeName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subscriber must be created before getOrderById, which passes it to the request.
        setupSubscriber();
        getOrderById();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo", "");
            storeName = bundle.getString("storeName", "");
        }
    }

    @Override
    protected void setup() {
        super.setup();
        FitStateUI.setImmersionStateMode(this);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        textTitle.setText(getString(R.string.title_order_detail));
    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
    }

    private void setupSubscriber() {
        // Every product-related field reads index 0 of the product list, so only the first product
        // of the order is displayed.
        orderSubscriber = new HttpSubscriber<>(new OnResultCallBack<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean orderDetails) {
                GlideApp.with(OrderDetailActivity.this).
                        load("http://oss.example/files" + orderDetails.getProductList().get(0).getPicImg()).centerCrop().placeholder(R.mipmap.test_image_cover).into(image);
                productname.setText(orderDetails.getProductList().get(0).getProductName());
                text_shop_name.setText(orderDetails.getSellerName());
                price.setText("￥"+orderDetails.getOrderAmount());
                // Product status 0 is the awaiting-payment state in getOrderStatus. It gets the
                // future-tense wording for the score; every other status gets the past-tense
                // wording.
                if(orderDetails.getProductList().get(0).getStatus()==0){
                    score.setText("即将生成"+orderDetails.getProductList().get(0).getScore()+"星星豆");
                }else {
                    score.setText("生成"+orderDetails.getProductList().get(0).getScore()+"星星豆");
                }
                // The code row is shown only when a coupon code is present. A null code hides it
                // completely.
                if(orderDetails.getProductList().get(0).getCouponCode()!=null){
                    text_ticket_code.setText(orderDetails.getProductList().get(0).getCouponCode());
                    relativeCode.setVisibility(View.VISIBLE);
                }else {
                    relativeCode.setVisibility(View.GONE);
                }
                // An after-sales status other than 0 to 5 matches no case, which leaves the status
                // text unchanged.
                switch (orderDetails.getProductList().get(0).getAfterSalesStatus()) {
                    case 1://等待售后处理
                        status.setText("等待售后处理");
                        break;
                    case 2://售后处理中
                        status.setText("售后处理中");
                        break;
                    case 5://售后已完成
                        status.setText("售后已完成");
                        break;
                    case 0:
                    case 3:
                    case 4:
                        //显示订单本身的状态
                        status.setText(getOrderStatus(orderDetails.getProductList().get(0)));
                        break;
                }
                shop_phone.setText(orderDetails.getSellerPhone());
                order_number.setText(orderDetails.getOrderNumber());
                // The create time is treated as epoch milliseconds when it is wrapped in a Date.
                text_order_date.setText(TimeHelper.formatDateDetail(new Date(orderDetails.getCreateTime())));
                user_phone.setText(orderDetails.getContactPhone());
                user_name.setText(orderDetails.getContactName());
                user_address.setText(orderDetails.getUserAdress());
            }

            @Override
            public void onError(int code, String errorMsg) {
                Toast.makeText(getApplicationContext(),errorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps product status 0 to 7 to a label. Status 2 is split by product type: type 1 reads as
     * awaiting receipt, and any other type reads as awaiting use. A status outside 0 to 7 returns
     * null.
     */
    private String getOrderStatus(OrderDetailsBean.ProductListBean orderDetailsBean) {
        String statusStr = null;
        switch (orderDetailsBean.getStatus()) {
            case 0://待付款
                statusStr = "待付款";
                break;
            case 1://待发货
                statusStr = "待发货";
                break;
            case 2://待收货/使用
                if (orderDetailsBean.getProductType() == 1) {
                    statusStr = "待收货";
                } else {
                    statusStr = "待使用";
                }
                break;
            case 3://待评价
                statusStr = "待评价";
                break;
            case 4://已完成
                statusStr = "已完成";
                break;
            case 5://已退款
                statusStr = "已退款";
                break;
            case 6://已过期
                statusStr = "已过期";
                break;
            case 7://已取消
                statusStr = "已取消";
                break;
        }
        return statusStr;
    }

    /**
     * Sends the stored loginId (an empty string if none is stored) and the current orderNo. The
     * result arrives in orderSubscriber's callbacks.
     */
    private void getOrderById() {
        HttpManager.getInstance().getOrderDetails(orderSubscriber, TravelApplication.getSharedPreferences("info").getString("loginId", ""), orderNo);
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
        // Unsubscribing stops the detail callback from touching views after the activity is gone.
        orderSubscriber.unSubscribe();
    }

    /**
     * Only shows the loading dialog.
     */
    private void refund() {
        showLoadingDialog();
    }

    /**
     * Back closes the screen. A view with id text_refund is routed to refund.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_refund:
                refund();
                break;
            default:
                break;
        }
    }
}
