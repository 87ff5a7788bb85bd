/*
 * Robolectric tests of the shop page, ShopDetailActivity, each run against its own BackendStandIn
 * with the demo user logged in. openShop launches a shop with its id and logo path, then waits
 * until the phone field no longer shows 暂无电话, which marks the shop's data as loaded. The tests
 * check the header layout and product list, filter by category and follow a product. Others check
 * that a call needs the permission and that the star adds the shop to favourites in the server's
 * store.
 */
package com.miravia.travel.browse;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ProductDetailActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = BrowseSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a shop as the scenic spot's shop list does and waits for its detail. */
    private static ShopDetailActivity openShop(String userId) {
        // The logo path is built from the id the way ScenicTest sees it sent; for example, 101
        // gives /images/shop/101/logo.jpg.
        ShopDetailActivity shop = AppTestSupport.launch(ShopDetailActivity.class,
                new Intent().putExtra("userId", userId).putExtra("pic", "/images/shop/" + userId + "/logo.jpg"));
        TextView phone = shop.findViewById(R.id.phone);
        assertTrue(AppTestSupport.waitUntil(() -> !"暂无电话".contentEquals(phone.getText())));
        return shop;
    }

    /** B3: a shop's details and products; the category menu filters them; a product opens its page. */
    @Test
    public void shopDetailListsProductsByCategory() {
        ShopDetailActivity shop = openShop("101");
        assertEquals("聚春园大酒楼", ((TextView) shop.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("福州市鼓楼区东街2号", ((TextView) shop.findViewById(R.id.address)).getText().toString());
        assertEquals("人均消费： 120/人", ((TextView) shop.findViewById(R.id.consumption_person)).getText().toString());
        // the logo overlaps the lower 60 dp of the background picture
        int backgroundHeight = shop.findViewById(R.id.business_background).getLayoutParams().height;
        // The (int) cast truncates; at density 1.0, for example, a 200 px background gives a 140
        // px top margin.
        assertEquals((int) (backgroundHeight - 60 * shop.getResources().getDisplayMetrics().density),
                ((ViewGroup.MarginLayoutParams) shop.findViewById(R.id.head).getLayoutParams()).topMargin);
        RecyclerView[] products = new RecyclerView[1];
        // The product list is looked up on each poll and kept in a one-element array, since a
        // lambda cannot assign a local; the null check covers a view not yet in place.
        assertTrue(AppTestSupport.waitUntil(() -> (products[0] = shop.findViewById(R.id.recycler_business)) != null
                && products[0].getAdapter() != null));
        assertEquals(Arrays.asList("佛跳墙（位）", "荔枝肉", "鼎边糊", "光饼（四个）"),
                BrowseSteps.column(products[0], R.id.text_title));

        shop.findViewById(R.id.content_hamburger).performClick();
        GridView categories = shop.findViewById(R.id.shop_fenlei);
        // The category grid fills after the menu tap; two children means both categories are
        // shown.
        assertTrue(AppTestSupport.waitUntil(() -> categories.getChildCount() == 2));
        assertEquals(Arrays.asList("招牌闽菜", "福州小吃"), BrowseSteps.texts(categories));
        // performItemClick at position 1 picks the second category, 福州小吃, through the grid's own
        // item-click handling.
        categories.performItemClick(categories.getChildAt(1), 1, 0);
        // The wait is on an item count of 2, because the earlier list of four already has an
        // adapter and would pass a plain adapter check.
        assertTrue(AppTestSupport.waitUntil(() -> (products[0] = shop.findViewById(R.id.recycler_business)) != null
                && products[0].getAdapter() != null && products[0].getAdapter().getItemCount() == 2));
        assertEquals(Arrays.asList("鼎边糊", "光饼（四个）"), BrowseSteps.column(products[0], R.id.text_title));

        // Row 0 of the filtered list is 鼎边糊, whose product page opens with id 40003.
        BrowseSteps.row(products[0], 0).findViewById(R.id.shop_list_item).performClick();
        Intent next = AppTestSupport.nextStarted(shop);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("40003", next.getStringExtra("getProductId"));
    }

    /** B4: the phone number asks for the call permission, then calls the shop once the app may. */
    @Test
    public void phoneCallsShopOnlyWithCallPermission() {
        ShopDetailActivity shop = openShop("102");
        TextView phone = shop.findViewById(R.id.phone);
        phone.performClick();
        // The first tap only requests CALL_PHONE; the next started intent is not a call.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(shop).getLastRequestedPermission().requestedPermissions);
        assertNotEquals(Intent.ACTION_CALL, AppTestSupport.nextStarted(shop).getAction());

        // Granting through Robolectric's application shadow lets the second tap pass the
        // permission check.
        shadowOf(AppTestSupport.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone.performClick();
        Intent call = AppTestSupport.nextStarted(shop);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call's data is tel: followed by the number shown on the page.
        assertEquals("tel:" + phone.getText(), call.getData().toString());
    }

    /** CO3: the star adds the shop to the user's favourites. */
    @Test
    public void starAddsShopToFavourites() {
        ShopDetailActivity shop = openShop("102");
        shop.findViewById(R.id.favorite).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "成功添加收藏".equals(ShadowToast.getTextOfLatestToast())));
        // The favourite record is matched as text on userId 1 and sjId 102, so numeric values
        // stored as 1.0 or 102.0 still match.
        assertTrue(BrowseSteps.has(server.store(), server.store().favorites, "userId", "1", "sjId", "102"));
    }
}
