/*
 * Drives My orders against a backend started before each test, with OrderActivity launched in
 * setUp. Screens.orderTab is passed a tab key ("" for all, "0", "2") and the row count the test
 * expects, and the buttons on a row trigger pay, cancel, detail, tracking and receipt actions.
 * status reads an order's status straight from the backend's store under its monitor, so each test
 * checks both the toast or screen and the change recorded on the server. Some tests edit the store
 * directly, to set up a long list or a stale order, before they act.
 */
package com.miravia.travel.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.OrderDetailActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My orders (OrderActivity, NormalOrderFragment, OrderPageFragment, OrderPageAdapter): O2–O7. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private BackendStandIn server;
    /**
     * Launched in setUp; aLongOrderListShowsEachOrderOnce replaces it with a fresh launch after it
     * adds orders.
     */
    private OrderActivity orders;

    @Before
    public void setUp() {
        server = Screens.startBackend();
        orders = AppTestSupport.launch(OrderActivity.class, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The order's status as the backend holds it. */
    private String status(String orderId) {
        // Scans under the store's monitor, the same lock the tests take when they edit orders;
        // returns null if no order has that id.
        synchronized (server.store()) {
            for (Map<String, Object> o : server.store().orders) {
                if (orderId.equals(o.get("orderId"))) {
                    return (String) o.get("orderStatus");
                }
            }
        }
        return null;
    }

    @Test
    public void o2_listsMyOrdersByStatus() {
        // The all tab ("") holds seven orders; its first row is order 5001, which o5 opens.
        View first = Screens.row(Screens.orderTab(orders, "", 7), 0);
        assertEquals("聚春园大酒楼", AppTestSupport.text(first, R.id.text_title));
        assertEquals("待支付", AppTestSupport.text(first, R.id.text_state));
        assertEquals("待收货", AppTestSupport.text(Screens.row(Screens.orderTab(orders, "2", 2), 0), R.id.text_state));
    }

    /** O2: with twelve orders the list shows each once, also after scrolling to its end. */
    @Test
    public void aLongOrderListShowsEachOrderOnce() {
        synchronized (server.store()) {
            Map<String, Object> first = server.store().orders.get(0);
            // Five copies of the first order, with ids 5900 to 5904, bring the seven orders up to
            // twelve.
            for (int i = 0; i < 5; i++) {
                Map<String, Object> copy = new LinkedHashMap<>(first);
                copy.put("orderId", "590" + i);
                server.store().orders.add(copy);
            }
        }
        // Relaunching makes the screen fetch the enlarged list; the instance from setUp had
        // already loaded seven.
        orders = AppTestSupport.launch(OrderActivity.class, null);
        RecyclerView list = Screens.orderTab(orders, "", 12);
        // A RecyclerView lays out only the rows that fit, so it is measured and laid out at
        // 720×1280 and scrolled far past its end; counting twelve rows afterwards shows that no
        // order was loaded twice.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.scrollBy(0, 50000);
        AppTestSupport.settle(300);
        assertEquals(12, Screens.rows(list));
    }

    @Test
    public void o3_paysAnUnpaidOrderWithAlipayWhichAnswersUnpaid() {
        // Tab "0" holds one unpaid order, 5001; Alipay answers unpaid, so its status stays "0".
        Screens.click(Screens.row(Screens.orderTab(orders, "0", 1), 0), R.id.tvAlipay);
        assertTrue(Screens.toastShown("支付失败"));
        assertEquals("0", status("5001"));
    }

    @Test
    public void o4_cancelsAnUnpaidOrderAndTheListRefreshes() {
        Screens.click(Screens.row(Screens.orderTab(orders, "0", 1), 0), R.id.cancel);
        assertTrue(Screens.toastShown("成功取消订单"));
        assertEquals("7", status("5001"));
        // Tab "0" is now expected to be empty; the all tab still shows seven rows, and the test
        // waits until the first one reads the cancelled state.
        Screens.orderTab(orders, "0", 0);
        RecyclerView all = Screens.orderTab(orders, "", 7);
        assertTrue(AppTestSupport.waitUntil(() -> "已取消".equals(AppTestSupport.text(Screens.row(all, 0), R.id.text_state))));
    }

    @Test
    public void o5_opensAnOrdersDetail() {
        Screens.click(Screens.row(Screens.orderTab(orders, "", 7), 0), R.id.linear_info);
        Intent next = AppTestSupport.nextStarted(orders);
        assertEquals("5001", next.getStringExtra("orderNo"));
        final OrderDetailActivity detail = AppTestSupport.launch(OrderDetailActivity.class, next);
        // The detail fields fill in after launch, so the test waits for the product name before it
        // reads the rest.
        assertTrue(AppTestSupport.waitUntil(() -> "荔枝肉".equals(AppTestSupport.text(detail.getWindow().getDecorView(), R.id.productname))));
        View screen = detail.getWindow().getDecorView();
        assertEquals("聚春园大酒楼", AppTestSupport.text(screen, R.id.text_shop_name));
        assertEquals("待付款", AppTestSupport.text(screen, R.id.status));
        assertEquals("MT20240430000000005001", AppTestSupport.text(screen, R.id.order_number));
    }

    @Test
    public void o6_tracksAShipment() {
        Screens.click(Screens.row(Screens.orderTab(orders, "2", 2), 0), R.id.see);
        // Waits until the tracking popup exists and is showing before it reads from it.
        assertTrue(AppTestSupport.waitUntil(() -> Screens.popup() != null && Screens.popup().isShowing()));
        View popup = Screens.popup().getContentView();
        assertEquals("顺丰速运", AppTestSupport.text(popup, R.id.express_name));
        assertEquals("SF1400203005006", AppTestSupport.text(popup, R.id.track_number));
        // The express list holds three entries for this shipment.
        assertEquals(3, ((ListView) popup.findViewById(R.id.express_list)).getAdapter().getCount());
    }

    @Test
    public void o7_confirmsReceiptAndTheOrderMovesOn() {
        Screens.click(Screens.row(Screens.orderTab(orders, "2", 2), 0), R.id.confirm);
        assertTrue(Screens.toastShown("确认收货成功"));
        // Confirming receipt moves order 5003 to "3", and tab "2" then holds one row fewer, 1
        // instead of 2.
        assertEquals("3", status("5003"));
        Screens.orderTab(orders, "2", 1);
    }

    @Test
    public void payingAnOrderCancelledElsewhereShowsTheServersRefusal() {
        // The row is read first and then the order is set to "7" on the server, so the screen
        // still offers payment for an order the backend no longer accepts.
        View row = Screens.row(Screens.orderTab(orders, "0", 1), 0);
        synchronized (server.store()) {
            server.store().orders.get(0).put("orderStatus", "7");
        }
        Screens.click(row, R.id.tvWxpay);
        // The backend's refusal message reaches the user as a toast.
        assertTrue(Screens.toastShown("订单已支付或已取消"));
    }
}
