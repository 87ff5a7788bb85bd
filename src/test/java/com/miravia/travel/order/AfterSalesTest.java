/*
 * Exercises reviews and after-sales requests end to end: each test opens the review or refund
 * screen the way My orders does, fills it in, submits, and then checks both the screen's outcome
 * and the records held in the store of the backend that Screens.startBackend starts. Helpers open
 * each screen from a specific order row and read after-sales entries while holding the store's
 * monitor. Counts taken before a submit let a test find the record it added, or prove that none
 * was added. Refusal cases check that a missing field, or a status changed on the server, leaves
 * the store as it was.
 */
package com.miravia.travel.order;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.EvaluateActivity;
import com.miravia.travel.activitys.EvaluateFinishActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.OutOrderActivity;
import com.miravia.travel.activitys.OutOrderDetailActivity;
import com.miravia.travel.activitys.RefundActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviews (EvaluateActivity, RE1) and after-sales (RefundActivity, OutOrderActivity, OutOrderDetailActivity, AS1–AS3). */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    /**
     * New for each test; the tests add comments and after-sales entries to its store and read them
     * back.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The review screen as the 待评价 row of My orders opens it. */
    private EvaluateActivity openReview() {
        OrderActivity orders = AppTestSupport.launch(OrderActivity.class, null);
        // Row 4 of the all-orders tab, which has 7 rows, is the order awaiting review; it matches
        // server.store().orders.get(4), which re1 reads later.
        View row = Screens.row(Screens.orderTab(orders, "", 7), 4);
        assertEquals("待评价", AppTestSupport.text(row, R.id.text_state));
        Screens.click(row, R.id.text_evaluate);
        return AppTestSupport.launch(EvaluateActivity.class, AppTestSupport.nextStarted(orders));
    }

    /** The after-sales form as the 待发货 row of My orders opens it. */
    private RefundActivity openRefund() {
        OrderActivity orders = AppTestSupport.launch(OrderActivity.class, null);
        // Tab "1" holds one row; on that row the text_evaluate view starts RefundActivity, not the
        // review screen.
        Screens.click(Screens.row(Screens.orderTab(orders, "1", 1), 0), R.id.text_evaluate);
        return AppTestSupport.launch(RefundActivity.class, AppTestSupport.nextStarted(orders));
    }

    private ListView openAfterSales(OutOrderActivity list) {
        final ListView rows = (ListView) list.findViewById(R.id.out_order_list);
        // Waits until the adapter exists and holds exactly one application; as3 and the refusal
        // test then use index 0 both on screen and in the store.
        assertTrue(AppTestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1));
        return rows;
    }

    private Map<String, Object> afterSale(int index) {
        // Reads under the store's monitor, the same lock OrderListTest takes around its reads and
        // writes of the store.
        synchronized (server.store()) {
            return server.store().afterSales.get(index);
        }
    }

    @Test
    public void re1_reviewsAProductAndTheOrderIsDone() {
        EvaluateActivity review = openReview();
        assertEquals("福州鱼丸（碗）", AppTestSupport.text(review.getWindow().getDecorView(), R.id.text_name));
        ((ViewGroup) review.findViewById(R.id.rating_bar)).getChildAt(3).performClick();
        ((EditText) review.findViewById(R.id.edit_evaluate)).setText("鱼丸弹牙，汤很鲜");
        // Taken before the submit, this count is the index the new comment will get.
        int comments = server.store().comments.size();
        review.findViewById(R.id.text_action).performClick();
        // Polls for isFinishing instead of checking right after the click.
        assertTrue(AppTestSupport.waitUntil(review::isFinishing));
        Map<String, Object> comment = server.store().comments.get(comments);
        assertEquals("鱼丸弹牙，汤很鲜", comment.get("content"));
        // The child at index 3 of the rating bar, the fourth star, was clicked, so the stored star
        // is "4".
        assertEquals("4", comment.get("star"));
        assertEquals(EvaluateFinishActivity.class.getName(), AppTestSupport.nextStarted(review).getComponent().getClassName());
        // Reviewing also moves the order on: index 4, the order the review was opened from, now
        // holds status "4".
        assertEquals("4", server.store().orders.get(4).get("orderStatus"));
    }

    @Test
    public void aReviewWithoutTextIsRefused() {
        EvaluateActivity review = openReview();
        int comments = server.store().comments.size();
        review.findViewById(R.id.text_action).performClick();
        // With the text left empty, the screen shows the hint to write a comment first; waitUntil
        // polls the decor view until it appears.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.shows(review.getWindow().getDecorView(), "请先填写评论")));
        // Settling for 300 ms gives any request the click might have sent time to land before the
        // count is compared.
        AppTestSupport.settle(300);
        assertEquals(comments, server.store().comments.size());
        assertNull(AppTestSupport.nextStarted(review));
    }

    @Test
    public void as1_appliesForReturnAndRefund() {
        RefundActivity refund = openRefund();
        int before = server.store().afterSales.size();
        refund.findViewById(R.id.cause).performClick();
        // The cause, type and state pickers each open a popup; the options chosen here, a, g and
        // m, lead to type "1" and received "1" below.
        Screens.click(Screens.popup().getContentView(), R.id.a);
        refund.findViewById(R.id.type).performClick();
        Screens.click(Screens.popup().getContentView(), R.id.g);
        refund.findViewById(R.id.state).performClick();
        Screens.click(Screens.popup().getContentView(), R.id.m);
        assertEquals("七天无理由退换", AppTestSupport.text(refund.getWindow().getDecorView(), R.id.text_cause));
        ((EditText) refund.findViewById(R.id.message)).setText("伞骨有一根弯了");
        refund.findViewById(R.id.cofim).performClick();
        assertTrue(Screens.toastShown("售后申请已提交"));
        assertTrue(refund.isFinishing());
        // The new application lands at index before, the count taken before the submit.
        Map<String, Object> applied = afterSale(before);
        // String.valueOf lets the check pass whether the store holds the id as a string or as a
        // number.
        assertEquals("6002", String.valueOf(applied.get("orderProductId")));
        assertEquals("1", applied.get("type"));
        assertEquals("1", applied.get("received"));
        assertEquals("七天无理由退换", applied.get("afterSalesReason"));
        assertEquals("伞骨有一根弯了", applied.get("userMessage"));
        // Applying also marks the first product line of orders.get(1) with afterSalesStatus 1,
        // again compared as text.
        Map<String, Object> line = ((List<Map<String, Object>>) server.store().orders.get(1).get("productList")).get(0);
        assertEquals("1", String.valueOf(line.get("afterSalesStatus")));
    }

    @Test
    public void anApplicationWithoutACauseIsNotSent() {
        RefundActivity refund = openRefund();
        int before = server.store().afterSales.size();
        // With nothing chosen, the confirm click sends nothing and the form stays open.
        refund.findViewById(R.id.cofim).performClick();
        AppTestSupport.settle(300);
        assertEquals(before, server.store().afterSales.size());
        assertFalse(refund.isFinishing());

        // a cause alone is not enough either: the type and the received state are still to choose
        refund.findViewById(R.id.cause).performClick();
        Screens.click(Screens.popup().getContentView(), R.id.a);
        refund.findViewById(R.id.cofim).performClick();
        AppTestSupport.settle(300);
        assertEquals(before, server.store().afterSales.size());
    }

    @Test
    public void as2_listsMyAfterSalesAndOpensOne() {
        OutOrderActivity list = AppTestSupport.launch(OutOrderActivity.class, null);
        // The single application shows its applying state; clicking the row starts the detail
        // screen with the Intent the test then launches by hand.
        View row = Screens.row(openAfterSales(list), 0);
        assertEquals("申请中", AppTestSupport.text(row, R.id.text_state));
        row.performClick();
        Intent next = AppTestSupport.nextStarted(list);
        OutOrderDetailActivity detail = AppTestSupport.launch(OutOrderDetailActivity.class, next);
        View screen = detail.getWindow().getDecorView();
        assertEquals("鼓山温泉乐园", AppTestSupport.text(screen, R.id.text_title));
        assertEquals("温泉成人票", AppTestSupport.text(screen, R.id.text_order_name));
        assertEquals("申请原因：行程有变", AppTestSupport.text(screen, R.id.cause));
        // The amount is shown with a label prefix and two decimals, 396.00.
        assertEquals("申请退款金额396.00", AppTestSupport.text(screen, R.id.text_amount));
        screen.findViewById(R.id.call).performClick();
        // The call button asks for CALL_PHONE; Robolectric's shadow records the request, so the
        // test checks which permission was asked for.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(detail).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void as3_cancelsAnApplication() {
        OutOrderActivity list = AppTestSupport.launch(OutOrderActivity.class, null);
        Screens.click(Screens.row(openAfterSales(list), 0), R.id.cancel);
        // Cancelling writes status "4" to the application on the backend; the test polls until
        // that value appears.
        assertTrue(AppTestSupport.waitUntil(() -> "4".equals(afterSale(0).get("status"))));
    }

    @Test
    public void cancellingAnApplicationTheShopHandlesShowsTheServersRefusal() {
        OutOrderActivity list = AppTestSupport.launch(OutOrderActivity.class, null);
        View row = Screens.row(openAfterSales(list), 0);
        // Setting status "1" on the server after the list is shown leaves the row stale, so the
        // cancel request meets a status the backend refuses and its message shows as a toast.
        afterSale(0).put("status", "1");
        Screens.click(row, R.id.cancel);
        assertTrue(Screens.toastShown("售后申请已在处理，无法撤销"));
        // The refused cancel leaves the status as the test set it.
        assertEquals("1", afterSale(0).get("status"));
    }
}
