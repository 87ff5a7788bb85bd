/*
 * Shows the details of one exchange order and lets the user ask for it to be cancelled.
 * getIntentData reads the order number and store name from the launching intent. onCreate then
 * builds the two HTTP callbacks and requests the order details, in that order, because the request
 * is handed orderSubscriber. The detail callback fills the labels and a one-item product list from
 * the first product, and chooses a status label and whether the coupon-code row shows from that
 * product's type and status. Tapping the refund text sends a signed refund request, and on success
 * the details are fetched again so the screen shows the new status.
 */
package com.miravia.travel.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.adapter.OrderDetailProductAdapter;
import com.miravia.travel.base.BaseActivity;
import com.miravia.travel.base.FitStateUI;
import com.miravia.travel.bean.OrderDetailsBean;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.http.HttpManager;
import com.miravia.travel.http.callback.OnResultCallBack;
import com.miravia.travel.http.subscriber.HttpSubscriber;
import com.miravia.travel.utils.Airth;
import com.miravia.travel.utils.LogUtils;
import com.miravia.travel.utils.MD5andKL;
import com.miravia.travel.utils.TimeHelper;
import com.miravia.travel.utils.UIUtils;
import com.miravia.travel.widget.SpacesItemDecoration;

import java.util.Date;
import java.util.HashMap;

/**
 * 积分兑换详情
 */

public class ExchangeOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.image_back)
    AppCompatImageView imageBack;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_shop_name)
    AppCompatTextView textShopName;

    @BindView(R.id.recycler_order_product)
    RecyclerView recyclerOrderProduct;
    @BindView(R.id.text_integral)
    AppCompatTextView textIntegral;
    @BindView(R.id.text_amount)
    AppCompatTextView textAmount;
    @BindView(R.id.text_refund)
    AppCompatTextView textRefund;
    @BindView(R.id.text_ticket_code)
    AppCompatTextView textTicketCode;
    @BindView(R.id.text_order_no)
    AppCompatTextView textOrderNo;
    @BindView(R.id.text_order_date)
    AppCompatTextView textOrderDate;
    @BindView(R.id.text_order_status)
    AppCompatTextView textOrderPayway;
    @BindView(R.id.relativeCode)
    RelativeLayout relativeCode;

    /**
     * Holds the last order returned by the detail request, and stays null until the first success.
     */
    private OrderDetailsBean orderDetail;//订单详情

    /**
     * Created once in setupSubscriber and reused for every detail request, including the refetch
     * after a refund.
     */
    private HttpSubscriber<OrderDetailsBean> orderSubscriber;
    private HttpSubscriber<String> refundSubscriber;

    /**
     * Both default to empty strings and keep them if the intent has no extras or lacks either key.
     * An empty orderNo is still sent with the requests.
     */
    private String orderNo = "";
    private String storeName = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupSubscriber must run first, because getOrderById passes orderSubscriber, which would
        // otherwise still be null.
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
        setContentView(R.layout.activity_exchange_order_detail);
        ButterKnife.bind(this);
        setDrawUnderStatusbar(true);
        setLightStatusbar(true);
        supportPostponeEnterTransition();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOrderProduct.setLayoutManager(layoutManager);
        recyclerOrderProduct.addItemDecoration(new SpacesItemDecoration(24, 0, 0, 0));

        textTitle.setText(getString(R.string.title_order_detail));
        // Shows storeName as read from the intent, or an empty label when the key was absent.
        textShopName.setText(storeName);


    }

    @Override
    protected void setupListener() {
        super.setupListener();
        imageBack.setOnClickListener(this);
        textRefund.setOnClickListener(this);
    }

    private void setupSubscriber() {
        orderSubscriber = new HttpSubscriber<>(new OnResultCallBack<OrderDetailsBean>() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(OrderDetailsBean order) {
                orderDetail = order;

                textOrderNo.setText(order.getOrderNumber());
                textOrderDate.setText(TimeHelper.formatDateDetail(new Date(order.getCreateTime())));
                // Both the points line and the cost line are built from the first product's
                // productScore. An empty product list throws at this first get(0), after the order
                // number and date are already set.
                textIntegral.setText(getString(R.string.lab_get_integral, order.getProductList().get(0).getProductScore()));
                textAmount.setText(getString(R.string.lab_cost, Airth.format(String.valueOf(order.getProductList().get(0).getProductScore()))));
                //获取商品清单
                HashMap<String, SelectProduct> checkProduct = new HashMap<>();

                OrderDetailsBean.ProductListBean productListBean = order.getProductList().get(0);
                // The constructor takes positional arguments, most of them empty strings. The ones
                // that are filled are the count (as text and as a number), the name, the formatted
                // score, the formatted price (twice), the image and a trailing 1.
                SelectProduct selectProduct = new SelectProduct(
                        "",
                        String.valueOf(productListBean.getProductCount()),
                        "",
                        "",
                        "",
                        "",
                        productListBean.getProductName(),
                        "",
                        "",
                        Airth.format(String.valueOf(productListBean.getProductScore())),
                        Airth.format(String.valueOf(productListBean.getProductPrice())),
                        "",
                        productListBean.getPicImg(),
                        "",
                        productListBean.getProductCount(),
                        Airth.format(String.valueOf(productListBean.getProductPrice())),
                        1
                );
                // The map gets a single entry under the empty key, so the adapter always receives
                // exactly one product.
                checkProduct.put("", selectProduct);

                recyclerOrderProduct.setAdapter(new OrderDetailProductAdapter(ExchangeOrderDetailActivity.this, checkProduct));

                // Type 1 always hides the coupon-code row and maps status 1, 2, 4 or 6 to a label.
                // Any other status leaves the label as it was.
                if (order.getProductList().get(0).getProductType() == 1) {
                    relativeCode.setVisibility(View.GONE);
                    if (order.getProductList().get(0).getStatus() == 1) {
                        //待发货
                        textOrderPayway.setText("待发货");
                    } else if (order.getProductList().get(0).getStatus() == 2) {
                        //待收货
                        textOrderPayway.setText("待收货");
                    } else if (order.getProductList().get(0).getStatus() == 4) {
                        //完成
                        textOrderPayway.setText("已完成");
                    } else if (order.getProductList().get(0).getStatus() == 6) {
                        //过期
                        textOrderPayway.setText("已过期");
                    }
                } else if (order.getProductList().get(0).getProductType() == 2) {
                    // Type 2 shows the coupon-code row, the same label and the coupon code for
                    // both status 1 and status 2. For example, type 2 with status 2 makes
                    // relativeCode visible and puts getCouponCode() in textTicketCode. Statuses 4
                    // and 6 hide the row, and other statuses change nothing.
                    if (order.getProductList().get(0).getStatus() == 1) {
                        //待使用
                        relativeCode.setVisibility(View.VISIBLE);
                        textOrderPayway.setText("待使用");
                        textTicketCode.setText(order.getProductList().get(0).getCouponCode());
                    } else if (order.getProductList().get(0).getStatus() == 2) {
                        //待使用
                        relativeCode.setVisibility(View.VISIBLE);
                        textOrderPayway.setText("待使用");
                        textTicketCode.setText(order.getProductList().get(0).getCouponCode());
                    } else if (order.getProductList().get(0).getStatus() == 4) {
                        //已使用
                        relativeCode.setVisibility(View.GONE);
                        textOrderPayway.setText("已使用");
                    } else if (order.getProductList().get(0).getStatus() == 6) {
                        //已过期
                        relativeCode.setVisibility(View.GONE);
                        textOrderPayway.setText("已过期");
                    }
                } else {
                    // Any product type other than 1 or 2 clears the status label and leaves the
                    // code row as it was.
                    textOrderPayway.setText("");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Only shows the message: this request opens no loading dialog, so there is none
                // to hide.
                UIUtils.showSnackbar(ExchangeOrderDetailActivity.this, textTitle, errorMsg);
            }
        });

        refundSubscriber = new HttpSubscriber<>(new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String orderNo) {
                LogUtils.e("退款成功");
                UIUtils.showSnackbar(ExchangeOrderDetailActivity.this, textTitle, "已向商家申请取消订单");
                // Both refund callbacks hide the dialog that refund() opened, so it closes whether
                // the request succeeds or fails.
                hideLoadingDialog();
                // Refetches with the same orderNo so the status label reflects the refund request.
                getOrderById();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hideLoadingDialog();
                UIUtils.showSnackbar(ExchangeOrderDetailActivity.this, textTitle, errorMsg);
            }
        });
    }

    private void holderStatus(int status) {
        switch (status) {
            case 0:
            case 1: {
                relativeCode.setVisibility(View.GONE);
                textRefund.setVisibility(View.GONE);
                relativeCode.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                relativeCode.setVisibility(View.GONE);

            }
            break;
            case -1: {
                relativeCode.setVisibility(View.GONE);
                textRefund.setVisibility(View.GONE);
            }
            break;
            case 3: {
                relativeCode.setVisibility(View.GONE);
                textRefund.setVisibility(View.GONE);

            }
            break;
            default:

                break;
        }
    }


    private void getOrderById() {
        // loginId comes from the info preferences and is empty when missing. The details are
        // requested for that user and orderNo.
        String loginId = TravelApplication.getSharedPreferences("info").getString("loginId", "");
        HttpManager.getInstance().getOrderDetails(orderSubscriber, loginId, orderNo);
    }

    /**
     * 退款
     */
    private void refund() {
        // The dialog opened here is closed only by refundSubscriber's callbacks.
        showLoadingDialog();
        String loginId = TravelApplication.getSharedPreferences("info").getString("loginId", "");

        // The first argument is the MD5andKL.MD5 digest of the getAppenStr string. That string
        // holds the same orderNo and message that are also passed as separate arguments, so the
        // literal must stay identical in both places.
        HttpManager.getInstance().refund(MD5andKL.MD5(getAppenStr(orderNo, "退款")), loginId, orderNo, "退款", refundSubscriber);
    }

    /**
     * Builds the string that refund() signs, with the fields in the fixed order msg, orderId,
     * userId, srcKey, each preceded by an ampersand. It reads loginId from preferences itself. For
     * example, orderId A1 and loginId 42 give &msg=<msg>&orderId=A1&userId=42&srcKey= followed by
     * the fixed key literal.
     */
    private <T> String getAppenStr(String orderId, String msg) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("&msg=").append(msg).append("&orderId=").append(orderId)
                .append("&userId=").append(TravelApplication.getSharedPreferences("info").getString("loginId", ""))
                .append("&srcKey=").append("YOUR_SRC_KEY");
        return stringBuffer.toString();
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
        // The refund text starts the request directly, with no confirmation step.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_refund:
                //申请退款
                refund();
                break;
            default:
                break;
        }
    }
}
