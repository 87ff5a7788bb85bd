/*
 * Robolectric tests for the cart tab (index 3). setUp waits until the list adapter reports two
 * items, then draws so that the rows exist. The tests read rows, delete items and check
 * `server.store().carts`, or start checkout and inspect the resulting intent.
 */
package com.miravia.travel.main;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.fragments.ShoppingCartFragment;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C2, C3, C4: the cart tab with the demo user's two seeded items. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private BackendStandIn server;
    private MainActivity main;
    private View page;
    private ListView list;

    @Before
    public void setUp() {
        server = MainScreen.startBackend();
        main = MainScreen.open();
        page = MainScreen.tab(main, 3, ShoppingCartFragment.class).getView();
        list = page.findViewById(R.id.list_shopping_cart);
        // getCount() counts adapter items, not laid-out rows, so draw() must follow before
        // getChildAt() can return anything.
        assertTrue(AppTestSupport.waitUntil(() -> list.getCount() == 2));
        MainScreen.draw();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** C2 */
    @Test
    public void cartListsMyItemsNewestFirst() {
        View row = list.getChildAt(0);
        assertTrue(MainScreen.shows(row, "福州油纸伞"));
        assertTrue(MainScreen.shows(row, "¥128.0"));
        assertTrue(MainScreen.shows(row, "5.12"));
        assertTrue(MainScreen.shows(list.getChildAt(1), "荔枝肉"));
        // The empty-cart picture stays GONE while the cart holds items.
        assertEquals(View.GONE, page.findViewById(R.id.null_p).getVisibility());
    }

    /** C3 */
    @Test
    public void deleteRemovesItemAndReloads() {
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> list.getCount() == 1));
        MainScreen.draw();
        assertTrue(MainScreen.shows(list.getChildAt(0), "荔枝肉"));
        // The store is read under its monitor to confirm that the delete reached the backend, not
        // just the list.
        synchronized (server.store()) {
            assertEquals(1, server.store().carts.size());
            // The literal must be a long: assertEquals(Object, Object) compares a boxed Long,
            // which an int 40002 would never equal.
            assertEquals(40002L, server.store().carts.get(0).get("productId"));
        }
        // the last delete leaves the empty-cart picture
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Both conditions are polled together, since the list and the empty picture may update on
        // different frames.
        assertTrue(AppTestSupport.waitUntil(() -> list.getCount() == 0 && page.findViewById(R.id.null_p).getVisibility() == View.VISIBLE));
    }

    /** C4 */
    @Test
    public void checkoutOpensOrderConfirmationForTheItem() {
        list.getChildAt(0).findViewById(R.id.commit).performClick();
        Intent confirm = AppTestSupport.nextStarted(main);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // Id and price both reach ConfirmOrderActivity as strings, the price formatted as "128.0".
        assertEquals("40009", confirm.getStringExtra("id"));
        assertEquals("128.0", confirm.getStringExtra("price"));
    }
}
