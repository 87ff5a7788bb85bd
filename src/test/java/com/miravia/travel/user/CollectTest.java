package com.miravia.travel.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.BusinessDetailActivity;
import com.miravia.travel.activitys.CollectActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My favourite shops: view (CO1), remove (CO2), add from the shop page (CO3). */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = UserSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CollectActivity openFavourites() {
        CollectActivity activity = AppTestSupport.launch(CollectActivity.class, null);
        UserSteps.waitForRows(activity.findViewById(R.id.recycler_collect), 2);
        return activity;
    }

    /** Adds n shops (copies of shop 102, ids 201 on) to the demo user's favourites, newer than the seed's. */
    private void addFavouriteShops(int n) {
        synchronized (server.store()) {
            Map<String, Object> shop102 = null;
            for (Map<String, Object> user : server.store().users) {
                if ("102".equals(String.valueOf(user.get("userId")))) {
                    shop102 = user;
                }
            }
            for (int i = 0; i < n; i++) {
                Map<String, Object> shop = new LinkedHashMap<>(shop102);
                shop.put("userId", 201L + i);
                shop.put("userName", "新店" + i);
                server.store().users.add(shop);
                Map<String, Object> favourite = new LinkedHashMap<>();
                favourite.put("favoriteId", 8001L + i);
                favourite.put("userId", 1L);
                favourite.put("sjId", 201L + i);
                favourite.put("createTime", 1750000000000L + i);
                server.store().favorites.add(favourite);
            }
        }
    }

    private static String name(RecyclerView rows, int pos) {
        return ((TextView) UserSteps.row(rows, pos).findViewById(R.id.text_name)).getText().toString();
    }

    /** CO1: the list shows my favourite shops; a row opens the shop's page. */
    @Test
    public void viewsFavouriteShops() {
        CollectActivity activity = openFavourites();
        RecyclerView rows = activity.findViewById(R.id.recycler_collect);
        assertEquals("坊巷里精品酒店", name(rows, 0));
        assertEquals("聚春园大酒楼", name(rows, 1));
        assertEquals(5, ((ViewGroup) UserSteps.row(rows, 0).findViewById(R.id.rating_bar)).getChildCount());
        UserSteps.row(rows, 1).findViewById(R.id.relative_item).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("userId"));
    }

    /** CO2: a row's delete removes the favourite from the list and the store. */
    @Test
    public void removesFavourite() {
        RecyclerView rows = openFavourites().findViewById(R.id.recycler_collect);
        UserSteps.row(rows, 0).findViewById(R.id.text_delete).performClick();
        UserSteps.waitForRows(rows, 1);
        assertEquals("聚春园大酒楼", name(rows, 0));
        assertEquals(Arrays.asList("101"), UserSteps.demoUserRecords(server, server.store().favorites, "sjId"));
    }

    /** CO1: scrolling to the end adds the next page below the first. */
    @Test
    public void scrollingLoadsTheNextPage() {
        addFavouriteShops(10);
        CollectActivity activity = AppTestSupport.launch(CollectActivity.class, null);
        RecyclerView rows = activity.findViewById(R.id.recycler_collect);
        UserSteps.waitForRows(rows, 10);
        String first = name(rows, 0);
        rows.scrollBy(0, 20000);
        UserSteps.waitForRows(rows, 12);
        rows.scrollToPosition(0);
        assertEquals(first, name(rows, 0));
    }

    /** CO2: a second delete before the first answer is ignored, so the list keeps matching the store. */
    @Test
    public void deletesOneFavouriteAtATime() {
        RecyclerView rows = openFavourites().findViewById(R.id.recycler_collect);
        UserSteps.row(rows, 0).findViewById(R.id.text_delete).performClick();
        UserSteps.row(rows, 1).findViewById(R.id.text_delete).performClick();
        UserSteps.waitForRows(rows, 1);
        AppTestSupport.settle(300);
        assertEquals(Arrays.asList("101"), UserSteps.demoUserRecords(server, server.store().favorites, "sjId"));
        assertEquals("聚春园大酒楼", name(rows, 0));
    }

    /** CO3: the merchant page finds its favourite beyond the first 30 and shows the full star. */
    @Test
    public void merchantPageFindsAnOlderFavourite() {
        addFavouriteShops(30);
        BusinessDetailActivity merchant = AppTestSupport.launch(BusinessDetailActivity.class,
                new Intent().putExtra("isSingle", false).putExtra("userId", "101"));
        ImageView star = merchant.findViewById(R.id.image_collect);
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_star_purple_full));
    }

    /** CO3: the shop page's favourite button stores the shop and says so; the merchant page's star adds and removes it. */
    @Test
    public void addsShopFromItsPage() {
        Bundle extras = new Bundle();
        extras.putString("userId", "102");
        extras.putString("storeName", "永和鱼丸老店");
        ShopDetailActivity shop = AppTestSupport.launch(ShopDetailActivity.class, new Intent().putExtras(extras));
        TextView shopName = shop.findViewById(R.id.shop_name);
        assertTrue(AppTestSupport.waitUntil(() -> "永和鱼丸老店".contentEquals(shopName.getText())));
        shop.findViewById(R.id.favorite).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "成功添加收藏".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(UserSteps.demoUserRecords(server, server.store().favorites, "sjId").contains("102"));

        // the merchant page's star: found set on opening, or set on this visit, a tap removes the favourite
        BusinessDetailActivity merchant = AppTestSupport.launch(BusinessDetailActivity.class,
                new Intent().putExtra("isSingle", false).putExtra("userId", "101"));
        ImageView star = merchant.findViewById(R.id.image_collect);
        for (boolean stored : new boolean[] {true, false, true}) {
            int icon = stored ? R.drawable.icon_star_purple_full : R.drawable.icon_collect_black;
            assertTrue(AppTestSupport.waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == icon
                    && UserSteps.demoUserRecords(server, server.store().favorites, "sjId").contains("101") == stored));
            star.performClick();
        }
        assertTrue(AppTestSupport.waitUntil(() -> !UserSteps.demoUserRecords(server, server.store().favorites, "sjId").contains("101")));
    }
}
