package com.miravia.travel.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ConfirmOrderVitualActivity;
import com.miravia.travel.activitys.IntegralProductsActivity;
import com.miravia.travel.activitys.StoreProductDetailActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points mall: virtual products, a product's detail, exchanging points for it (I3, I4, I5). */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = MallSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** I3: the virtual-products list, as the points tab opens it, sorted on request; a product opens its exchange. */
    @Test
    public void virtualProductsListAndOpenExchange() {
        Bundle extras = new Bundle();
        extras.putString("title", "虚拟产品");
        // The url and tag extras select the virtual-products list; GroupBuyTest opens the same
        // activity for group buys.
        extras.putString("url", "app/system/getVituallist");
        extras.putString("tag", "virtual");
        IntegralProductsActivity activity = AppTestSupport.launch(IntegralProductsActivity.class, MallSteps.intent(extras));
        RecyclerView list = activity.findViewById(R.id.recycler_products);
        MallSteps.waitForRows(list, 2);
        // Exactly two rows, not just at least two, so no further page is loaded.
        assertEquals(2, list.getAdapter().getItemCount());
        // Each sort tap must replace the adapter and reload the same two rows from the first page.
        MallSteps.sortReloadsFirstPage(activity, list, 2);
        View first = MallSteps.row(list, 0);
        assertEquals("视频会员月卡", AppTestSupport.text(first, R.id.text_title));

        first.findViewById(R.id.image_cover).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(ConfirmOrderVitualActivity.class.getName(), next.getComponent().getClassName());
        ConfirmOrderVitualActivity confirm = AppTestSupport.launch(ConfirmOrderVitualActivity.class, next);
        // The cost is shown with one decimal inside the label text.
        assertEquals("需消耗600.0星星豆", AppTestSupport.text(confirm, R.id.text_integral));
    }

    /** I4: a points product's detail, as the mall grid opens it; its button opens the exchange. */
    @Test
    public void productDetailOpensExchange() {
        Bundle extras = new Bundle();
        // The detail is opened with the getProductId key that the mall grid uses.
        extras.putString("getProductId", "50001");
        StoreProductDetailActivity activity = AppTestSupport.launch(StoreProductDetailActivity.class, MallSteps.intent(extras));
        assertTrue(AppTestSupport.waitUntil(() -> "记忆棉旅行颈枕".equals(AppTestSupport.text(activity, R.id.product_detail_name))));
        assertEquals("300", AppTestSupport.text(activity, R.id.showPrice));

        activity.findViewById(R.id.text_cart).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(ConfirmOrderVitualActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are Strings, the same keys openExchange uses, so the confirmation can be
        // opened directly in the next tests.
        assertEquals("50001", next.getStringExtra("id"));
        assertEquals("300", next.getStringExtra("score"));
    }

    /** I5: pick the delivery address, confirm: the points are spent and the exchange order is stored. */
    @Test
    public void exchangeForPointsToAnAddress() {
        ConfirmOrderVitualActivity activity = openExchange("50001", "300");
        // Tapping the contact area opens a popup window listing the delivery addresses.
        activity.findViewById(R.id.message_linear).performClick();
        RecyclerView addresses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_deliver);
        MallSteps.waitForRows(addresses, 2);
        // Picking the first address fills the contact name on the form.
        MallSteps.row(addresses, 0).findViewById(R.id.relative_item).performClick();
        assertEquals("米小旅", AppTestSupport.text(activity, R.id.edit_user_name));

        activity.findViewById(R.id.text_confirm).performClick();
        // The success toast is awaited first; after it, the page must have closed itself.
        assertTrue(MallSteps.toastShown("兑换成功"));
        assertTrue(activity.isFinishing());
        Map<String, Object> user = server.store().users.get(0);
        // The product costs 300 points, so the demo user keeps 1247 - 300 = 947.
        assertEquals(1247 - 300, ((Number) user.get("score")).intValue());
        // The new order is the last one in the store, with type "2" and the picked contact's name.
        Map<String, Object> order = server.store().orders.get(server.store().orders.size() - 1);
        assertEquals("2", order.get("type"));
        assertEquals("米小旅", order.get("contactName"));
    }

    /** I5 check: without contact details picked, confirm is refused and nothing is exchanged. */
    @Test
    public void exchangeWithoutContactIsRefused() {
        ConfirmOrderVitualActivity activity = openExchange("50001", "300");
        // The order count before the tap is kept to prove no order is added.
        int orders = server.store().orders.size();
        activity.findViewById(R.id.text_confirm).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.shows(activity.getWindow().getDecorView(), "请选择联系信息")));
        // Extra time lets any request sent after the refusal arrive before the store is checked;
        // the score must still be 1247.
        AppTestSupport.settle(300);
        assertEquals(orders, server.store().orders.size());
        assertEquals(1247, ((Number) server.store().users.get(0).get("score")).intValue());
    }

    /**
     * Passes id and score as Strings, as the product detail does.
     */
    private static ConfirmOrderVitualActivity openExchange(String id, String score) {
        Bundle extras = new Bundle();
        extras.putString("id", id);
        extras.putString("score", score);
        return AppTestSupport.launch(ConfirmOrderVitualActivity.class, MallSteps.intent(extras));
    }
}
