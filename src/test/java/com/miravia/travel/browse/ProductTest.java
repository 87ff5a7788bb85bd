/*
 * Robolectric tests of the product page, ProductDetailActivity, each run against its own
 * BackendStandIn with the demo user logged in. openProduct launches the page with a product id and
 * waits for the name. One test checks the shown details and the order intent sent by the buy
 * button. The other adds the product to the cart, finds the record in the server's store, and
 * follows the cart button to MainActivity's cart list.
 */
package com.miravia.travel.browse;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.activitys.ProductDetailActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.miravia.travel.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = BrowseSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a product as the shop's product grid does and waits for its detail. */
    private static ProductDetailActivity openProduct(String productId) {
        // getProductId is the extra the shop's product grid sends (ShopTest checks it).
        ProductDetailActivity product = AppTestSupport.launch(ProductDetailActivity.class,
                new Intent().putExtra("getProductId", productId));
        TextView name = product.findViewById(R.id.product_detail_name);
        // A non-empty name marks the product data as shown.
        assertTrue(AppTestSupport.waitUntil(() -> name.length() > 0));
        return product;
    }

    /** PR1: a product's name, price, intro and notes; buying it opens the order page with its id and price. */
    @Test
    public void productDetailShowsProductAndBuys() {
        ProductDetailActivity product = openProduct("40011");
        assertEquals("温泉成人票", text(product, R.id.product_detail_name));
        // The price shows one decimal place, ¥198.0, both here and on the bottom bar; the order
        // intent below carries the same number as 198.0 without the sign.
        assertEquals("¥198.0", text(product, R.id.showPrice));
        assertEquals("¥198.0", text(product, R.id.bar_price));
        assertTrue(text(product, R.id.introduce).length() > 0);
        assertTrue(text(product, R.id.getNotesBuy).length() > 0);

        product.findViewById(R.id.confirm_car).performClick();
        Intent next = AppTestSupport.nextStarted(product);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("40011", next.getStringExtra("id"));
        assertEquals("198.0", next.getStringExtra("price"));
    }

    /** C1: a product added to the cart is stored and shows in the cart tab that the cart button opens. */
    @Test
    public void addedProductShowsInCartTab() {
        ProductDetailActivity product = openProduct("40003");
        product.findViewById(R.id.add_shop_car).performClick();
        // Polled because the toast appears only after the server answers the add request.
        assertTrue(AppTestSupport.waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        // has compares values as text, so a numeric productId stored as 40003.0 still matches
        // "40003"; it scans the carts while holding the store's lock.
        assertTrue(BrowseSteps.has(server.store(), server.store().carts, "userId", "1", "productId", "40003"));

        product.findViewById(R.id.shop_cart).performClick();
        Intent next = AppTestSupport.nextStarted(product);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = AppTestSupport.launch(MainActivity.class, next);
        ListView cart = main.findViewById(R.id.list_shopping_cart);
        // Three lines: the added 40003 (鼎边糊) and two other products that this test did not add.
        assertTrue(AppTestSupport.waitUntil(() -> cart.getCount() == 3));
        // The ListView column scrolls each row into view, so every line is read even past the
        // first screen.
        assertEquals(Arrays.asList("鼎边糊", "福州油纸伞", "荔枝肉"), BrowseSteps.column(cart, R.id.tv_commodity_name));
    }
}
