/*
 * Checks single-product checkout, the WeChat payment answer that follows it, and the older store
 * checkout with its pay-complete page, all under Robolectric against a backend started anew for
 * each test. checkout builds the Intent the product detail page sends, and placedOrder waits for
 * the backend's order list to grow by one and returns the entry at the old size. The order count
 * taken in setUp is the baseline both for finding the placed order and for proving that no order
 * was placed. Payment answers are fed in by the test itself, through the backend's pay call and
 * ConfirmOrderActivity.onResp.
 */
package com.miravia.travel.order;

import android.content.Intent;
import android.view.View;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.google.gson.Gson;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.activitys.CustomConfirmOrderActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.OrderDetailActivity;
import com.miravia.travel.activitys.PayCompleteActivity;
import com.miravia.travel.bean.OrderInfo;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.server.BackendStandIn;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Checkout of one product (ConfirmOrderActivity, O1), the payment result it gets (PayActivity, P2),
 * and the old store checkout with its pay-complete page (CustomConfirmOrderActivity, PayCompleteActivity, O8).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    private BackendStandIn server;
    private ConfirmOrderActivity confirm;
    /**
     * Order count before the test; the next placed order gets this index.
     */
    private int ordersBefore;

    @Before
    public void setUp() {
        server = Screens.startBackend();
        // Read after the backend starts, so it counts the orders the backend begins with.
        ordersBefore = server.store().orders.size();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The checkout as ProductDetailActivity's confirm_car opens it. */
    private void checkout() {
        Intent intent = new Intent(AppTestSupport.app(), ConfirmOrderActivity.class);
        // Product 40010 at a price of 168.0; the price extra is a string, and the screen shows it
        // as ¥168.0.
        intent.putExtra("id", "40010");
        intent.putExtra("price", "168.0");
        confirm = AppTestSupport.launch(ConfirmOrderActivity.class, intent);
    }

    /** The order the checkout placed, once the backend holds it. */
    private Map<String, Object> placedOrder() {
        // Waits for the count to reach ordersBefore + 1; if it never does, waitUntil returns false
        // and the assertion fails.
        assertTrue(AppTestSupport.waitUntil(() -> server.store().orders.size() == ordersBefore + 1));
        return server.store().orders.get(ordersBefore);
    }

    @Test
    public void o1_placesTheOrderAndAlipayAnswersUnpaid() {
        checkout();
        // An address must be chosen first; o1_refusesACheckoutWithoutAnAddress shows that without
        // one no order is placed.
        AppTestSupport.chooseFirstAddress(confirm);
        View screen = confirm.getWindow().getDecorView();
        assertEquals("米小旅", AppTestSupport.text(screen, R.id.user_name));
        assertEquals("¥168.0", AppTestSupport.text(screen, R.id.text_price));
        Screens.click(screen, R.id.text_confirm);
        Map<String, Object> order = placedOrder();
        // The order is placed first and the Alipay answer comes back unpaid, so the failure toast
        // shows while the order stays at status "0" with payType "1".
        assertTrue(Screens.toastShown("支付失败"));
        assertEquals("0", order.get("orderStatus"));
        assertEquals("1", order.get("payType"));
        assertEquals("茉莉花茶礼盒", ((List<Map<String, Object>>) order.get("productList")).get(0).get("productName"));
    }

    @Test
    public void o1_refusesACheckoutWithoutAnAddress() {
        checkout();
        Screens.click(confirm.getWindow().getDecorView(), R.id.text_confirm);
        assertTrue(Screens.toastShown("请选择收货地址"));
        AppTestSupport.settle(300);
        assertEquals(ordersBefore, server.store().orders.size());
    }

    @Test
    public void p2_aPaidResultFromWeChatOpensTheOrder() {
        checkout();
        AppTestSupport.chooseFirstAddress(confirm);
        // Switching to the WeChat row before confirming; the order is still placed and read back
        // by placedOrder.
        Screens.click(confirm.getWindow().getDecorView(), R.id.relative_wxpay);
        Screens.click(confirm.getWindow().getDecorView(), R.id.text_confirm);
        String orderId = (String) placedOrder().get("orderId");
        // Lets the checkout's own requests settle before the test records the payment on the
        // backend.
        AppTestSupport.settle(300);
        // only the test pays: the backend records the payment, WeChat answers paid
        assertTrue(server.store().pay(orderId));
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // onResp with ERR_OK is the callback through which WeChat's SDK delivers a paid result;
        // calling it directly plays that answer.
        confirm.onResp(paid);
        // the order list (PayActivity) on top of the order's detail (ConfirmOrderActivity.paySuccess)
        assertEquals(OrderActivity.class.getName(), AppTestSupport.nextStarted(confirm).getComponent().getClassName());
        // A second nextStarted call yields the next started Intent, here the order detail, which
        // carries the order's id as orderNo.
        Intent detail = AppTestSupport.nextStarted(confirm);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("orderNo"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void o8_theOldStoreCheckoutShowsTheTotalAndThePayCompletePageTheOrder() {
        // the store basket as PlaceOrderFragment hands it on
        LinkedHashMap<String, SelectProduct> basket = new LinkedHashMap<>();
        // One line of 2 portions at 58.0, stored with 116.00 as its total and the same 101 as the
        // storeId extra, keyed by product id.
        basket.put("40002", new SelectProduct("40002", "", "", "", "", "份", "荔枝肉", "", "", "0", "58.0", "",
                "/images/product/40002/0.jpg", "", 2, "116.00", 101));
        Intent intent = new Intent(AppTestSupport.app(), CustomConfirmOrderActivity.class);
        intent.putExtra("storeId", "101");
        intent.putExtra("storeName", "聚春园大酒楼");
        intent.putExtra("selectedProduct", basket);
        View screen = AppTestSupport.launch(CustomConfirmOrderActivity.class, intent).getWindow().getDecorView();
        assertEquals("聚春园大酒楼", AppTestSupport.text(screen, R.id.text_name));
        // Looking up text_price inside the confirm button's parent bar reads the total shown
        // there, 116.00 from the basket line.
        View bottomBar = (View) screen.findViewById(R.id.text_confirm).getParent();
        assertEquals("合计：¥116.00", AppTestSupport.text(bottomBar, R.id.text_price));
        Screens.click(screen, R.id.text_confirm);
        AppTestSupport.settle(300);
        // Confirming on the old store checkout places no order on the backend, so the count stays
        // at the baseline.
        assertEquals(ordersBefore, server.store().orders.size());
        // the pay-complete page as the old checkout's pay answer opens it, for a paid order
        Gson gson = new Gson();
        Intent complete = new Intent(AppTestSupport.app(), PayCompleteActivity.class);
        complete.putExtra("storeName", "坊巷里精品酒店");
        // Round-trips the backend's stored map at index 5 through Gson to get the OrderInfo the
        // page takes; that order holds the 588.00 and the ticket code checked below.
        complete.putExtra("orderInfo", gson.fromJson(gson.toJson(server.store().orders.get(5)), OrderInfo.class));
        View done = AppTestSupport.launch(PayCompleteActivity.class, complete).getWindow().getDecorView();
        assertEquals("¥588.00", AppTestSupport.text(done, R.id.text_amount));
        assertEquals("坊巷里精品酒店", AppTestSupport.text(done, R.id.text_name));
        assertEquals("券码：MT20240422000000005006", AppTestSupport.text(done, R.id.text_ticket));
    }
}
