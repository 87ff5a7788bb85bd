package com.miravia.travel.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.OrderDetailActivity;
import com.miravia.travel.server.BackendStandIn;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Checkout of one product (ConfirmOrderActivity, O1) and the payment result it gets (PayActivity, P2). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    private BackendStandIn server;
    private ConfirmOrderActivity confirm;
    private int ordersBefore;

    @Before
    public void setUp() {
        server = Screens.startBackend();
        ordersBefore = server.store().orders.size();
        // as ProductDetailActivity's confirm_car opens it
        Intent intent = new Intent(AppTestSupport.app(), ConfirmOrderActivity.class);
        intent.putExtra("id", "40010");
        intent.putExtra("price", "168.0");
        confirm = AppTestSupport.launch(ConfirmOrderActivity.class, intent);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void chooseFirstAddress() {
        Screens.click(confirm.getWindow().getDecorView(), R.id.set_address);
        final RecyclerView addresses = (RecyclerView) Screens.popup().getContentView().findViewById(R.id.recycler_deliver);
        assertTrue(AppTestSupport.waitUntil(() -> Screens.rows(addresses) == 2));
        Screens.click(Screens.row(addresses, 0), R.id.relative_item);
    }

    /** The order the checkout placed, once the backend holds it. */
    private Map<String, Object> placedOrder() {
        assertTrue(AppTestSupport.waitUntil(() -> server.store().orders.size() == ordersBefore + 1));
        return server.store().orders.get(ordersBefore);
    }

    @Test
    public void o1_placesTheOrderAndAlipayAnswersUnpaid() {
        chooseFirstAddress();
        View screen = confirm.getWindow().getDecorView();
        assertEquals("米小旅", Screens.text(screen, R.id.user_name));
        assertEquals("¥168.0", Screens.text(screen, R.id.text_price));
        Screens.click(screen, R.id.text_confirm);
        Map<String, Object> order = placedOrder();
        assertTrue(Screens.toastShown("支付失败"));
        assertEquals("0", order.get("orderStatus"));
        assertEquals("1", order.get("payType"));
        assertEquals("茉莉花茶礼盒", ((List<Map<String, Object>>) order.get("productList")).get(0).get("productName"));
    }

    @Test
    public void o1_refusesACheckoutWithoutAnAddress() {
        Screens.click(confirm.getWindow().getDecorView(), R.id.text_confirm);
        assertTrue(Screens.toastShown("请选择收货地址"));
        AppTestSupport.settle(300);
        assertEquals(ordersBefore, server.store().orders.size());
    }

    @Test
    public void p2_aPaidResultFromWeChatOpensTheOrder() {
        chooseFirstAddress();
        Screens.click(confirm.getWindow().getDecorView(), R.id.relative_wxpay);
        Screens.click(confirm.getWindow().getDecorView(), R.id.text_confirm);
        String orderId = (String) placedOrder().get("orderId");
        AppTestSupport.settle(300);
        // only the test pays: the backend records the payment, WeChat answers paid
        assertTrue(server.store().pay(orderId));
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        confirm.onResp(paid);
        // the order list (PayActivity) on top of the order's detail (ConfirmOrderActivity.paySuccess)
        assertEquals(OrderActivity.class.getName(), AppTestSupport.nextStarted(confirm).getComponent().getClassName());
        Intent detail = AppTestSupport.nextStarted(confirm);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("orderNo"));
        assertTrue(confirm.isFinishing());
    }
}
