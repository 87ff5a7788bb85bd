/*
 * Drives the pick-up store screens under Robolectric against a backend that MallSteps.startBackend
 * starts before each test and that is stopped after it. Each test launches an activity, waits for
 * the RecyclerView rows the backend feeds, clicks a row or a button, and then reads the Intent the
 * activity started through AppTestSupport.nextStarted. Where the next screen matters, the test
 * launches it by hand with that same Intent. ST2 follows one product from the store list through
 * ConfirmOrderActivity to the order the backend records.
 */
package com.miravia.travel.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.activitys.StoreActivity;
import com.miravia.travel.activitys.StoreProductActivity;
import com.miravia.travel.activitys.StoreShoppingCartActivity;
import com.miravia.travel.bean.IntegralStoreInfo;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Pick-up stores: the store list, one store's products, the store cart page (ST1–ST3). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Started anew by setUp for each test and stopped by tearDown; ST2 reads the submitted order
     * back from it.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = MallSteps.startBackend();
    }

    @After
    public void tearDown() {
        // Pairs every startBackend with a stop, so each test's server is stopped before the next
        // setUp starts another.
        server.stop();
    }

    /** ST1: the pick-up stores, as the points tab opens them; a store opens its products. */
    @Test
    public void storeListOpensStore() {
        // The extras the points tab passes: a title shown in the toolbar and the tag "store"; ST2
        // launches with no extras and still gets the list.
        Bundle extras = new Bundle();
        extras.putString("title", "来店取货");
        extras.putString("tag", "store");
        StoreActivity activity = AppTestSupport.launch(StoreActivity.class, MallSteps.intent(extras));
        assertEquals("来店取货", AppTestSupport.text(activity, R.id.text_title));
        RecyclerView list = activity.findViewById(R.id.recycler_store);
        // Rows arrive from the backend, so the test waits for them before it reads row 0.
        MallSteps.waitForRows(list, 1);
        View store = MallSteps.row(list, 0);
        assertEquals("星星商城", AppTestSupport.text(store, R.id.text_store_name));

        store.performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(StoreProductActivity.class.getName(), next.getComponent().getClassName());
        // The clicked store travels as a serialized IntegralStoreInfo under "store"; its getUserId
        // is the same "200" that ST2 sees as the storeId extra.
        assertEquals("200", ((IntegralStoreInfo) next.getSerializableExtra("store")).getUserId());
    }

    /** ST2: one store's products; the cart button orders one with the store's id and name, and the order holds it. */
    @Test
    @SuppressWarnings("unchecked")
    public void storeProductsOrderOne() {
        StoreActivity stores = AppTestSupport.launch(StoreActivity.class, null);
        RecyclerView storeList = stores.findViewById(R.id.recycler_store);
        MallSteps.waitForRows(storeList, 1);
        MallSteps.row(storeList, 0).performClick();
        // The product screen is launched with the exact Intent the store list started, so it gets
        // the store extra that ST1 checks.
        StoreProductActivity activity = AppTestSupport.launch(StoreProductActivity.class, AppTestSupport.nextStarted(stores));
        assertEquals("星星商城", AppTestSupport.text(activity, R.id.text_title));
        RecyclerView list = activity.findViewById(R.id.recycler_product);
        MallSteps.waitForRows(list, 10);
        View first = MallSteps.row(list, 0);
        assertEquals("记忆棉旅行颈枕", AppTestSupport.text(first, R.id.text_title));

        // The frame_cart view inside the row, not the row itself, is what starts checkout.
        first.findViewById(R.id.frame_cart).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("200", next.getStringExtra("storeId"));
        // The selection map is keyed by the store name shown in the title, not by product id; here
        // it holds the one product 50001.
        Map<String, SelectProduct> selected = (Map<String, SelectProduct>) next.getSerializableExtra("selectedProduct");
        assertEquals("50001", selected.get("星星商城").getProductId());
        ConfirmOrderActivity confirm = AppTestSupport.launch(ConfirmOrderActivity.class, next);
        AppTestSupport.chooseFirstAddress(confirm);
        // The expected list holds a single line, naming product 50001 with a count of 1, for the
        // one product ordered.
        assertEquals(Arrays.asList("50001×1"), AppTestSupport.submitOrder(confirm, server));
    }

    /** ST3: the store cart page shows its fixed rows; submit opens my orders. */
    @Test
    public void storeCartSubmitOpensOrders() {
        StoreShoppingCartActivity activity = AppTestSupport.launch(StoreShoppingCartActivity.class, null);
        assertEquals("兑换确认", AppTestSupport.text(activity, R.id.text_title));
        RecyclerView list = activity.findViewById(R.id.recycler_cart);
        // Six is the count the page shows when it is started with a null Intent and no selection
        // passed in.
        assertEquals(6, list.getAdapter().getItemCount());

        activity.findViewById(R.id.text_submit).performClick();
        assertEquals(OrderActivity.class.getName(), AppTestSupport.nextStarted(activity).getComponent().getClassName());
    }
}
