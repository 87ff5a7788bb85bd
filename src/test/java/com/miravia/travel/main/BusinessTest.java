/*
 * Robolectric tests for the merchants tab, driven against a backend started afresh for each test
 * and stopped after it. setUp opens MainActivity and selects tab index 1. It then waits until the
 * merchant list has an adapter, since the adapter is set only once the first reply has been
 * handled. The tests tap views and read the intent the activity started or the latest popup
 * window. Some edit `server.store()` under its monitor and then reopen or reload the screen, so
 * that the next requests see the changed data.
 */
package com.miravia.travel.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;
import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.fragments.BusinessFragment;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1, B2: the merchants tab and its list of food merchants in 福州市. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    private BackendStandIn server;
    private MainActivity main;
    private BusinessFragment business;
    private RecyclerView shops;

    @Before
    public void setUp() {
        // MainScreen.startBackend grants the start permissions and logs in the demo user before
        // the backend starts, so it must run before open().
        server = MainScreen.startBackend();
        main = MainScreen.open();
        business = MainScreen.tab(main, 1, BusinessFragment.class);
        // getView() is non-null here only because tab() has already settled the looper for 100 ms
        // after selecting the tab.
        shops = business.getView().findViewById(R.id.recycler_business);
        // waitUntil returns false on timeout, so a backend that never answers fails setUp at this
        // line rather than in a test.
        assertTrue(AppTestSupport.waitUntil(() -> shops.getAdapter() != null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** B1: the merchants tab; its category menu picks another category. */
    @Test
    public void merchantsTabShowsBannerScenicSpotsAndFoodMerchants() {
        View page = business.getView();
        // The cast relies on the RollPagerView keeping its ViewPager as child 0.
        ViewPager banner = (ViewPager) ((RollPagerView) page.findViewById(R.id.roll_pager)).getChildAt(0);
        assertTrue(AppTestSupport.waitUntil(() -> banner.getAdapter() != null));
        assertEquals(2, banner.getAdapter().getCount());
        // shows() only matches TextViews that are shown, so rows must be laid out first.
        MainScreen.draw();
        assertTrue(MainScreen.shows(page.findViewById(R.id.recycler_product), "鼓山"));
        assertEquals(2, shops.getAdapter().getItemCount());
        assertTrue(MainScreen.shows(shops, "聚春园大酒楼"));

        shops.getChildAt(0).findViewById(R.id.frame_item).performClick();
        Intent shop = AppTestSupport.nextStarted(main);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The shop id travels as the string "101", not as a number.
        assertEquals("101", shop.getStringExtra("userId"));
        // The default passed is true, so this passes only if the extra is present and explicitly
        // false.
        assertFalse(shop.getBooleanExtra("isSingle", true));

        // the category menu offers all four categories; the fourth lists the hotels
        page.findViewById(R.id.bmb1).performClick();
        // The menu opens as a popup window, and its content view holds one child per category.
        ViewGroup menu = (ViewGroup) shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        assertEquals(4, menu.getChildCount());
        menu.getChildAt(3).performClick();
        // The redraw sits inside the poll because the hotel list arrives asynchronously and has no
        // rows until it is laid out.
        assertTrue(AppTestSupport.waitUntil(() -> {
            MainScreen.draw();
            return MainScreen.shows(page.findViewById(R.id.viewpager), "坊巷里精品酒店");
        }));
    }

    /** B1: scrolling to the end of the merchants adds the next page below the first. */
    @Test
    public void scrollingLoadsMoreMerchants() {
        // The store is edited while its monitor is held, as in the other tests that change backend
        // data.
        synchronized (server.store()) {
            // The loop runs over a copy, since adding to the live users list while iterating it
            // would break the iterator.
            for (Map<String, Object> user : new ArrayList<>(server.store().users)) {
                if ("101".equals(String.valueOf(user.get("userId")))) {
                    for (int i = 0; i < 10; i++) {
                        // Each clone copies every field of shop 101, so only the id and name
                        // differ: ids 301 to 310, names 闽菜馆0 to 闽菜馆9.
                        Map<String, Object> shop = new LinkedHashMap<>(user);
                        shop.put("userId", 301L + i);
                        shop.put("userName", "闽菜馆" + i);
                        server.store().users.add(shop);
                    }
                }
            }
        }
        // The screen opened in setUp has already loaded, so a new activity is needed to fetch the
        // longer list.
        main = MainScreen.open();
        shops = MainScreen.tab(main, 1, BusinessFragment.class).getView().findViewById(R.id.recycler_business);
        // Two shops plus ten clones make 12 merchants; the first page holds 10 of them.
        assertTrue(AppTestSupport.waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() == 10));
        MainScreen.draw();
        shops.scrollBy(0, 20000);
        // The second page adds the remaining 2, giving 10 + 2 = 12 rows.
        assertTrue(AppTestSupport.waitUntil(() -> shops.getAdapter().getItemCount() == 12));
    }

    /** B2 */
    @Test
    public void sortChoiceReloadsTheList() {
        // A reload replaces the adapter, so a change in identity marks the new list, while the
        // count alone (2 before and after) would not.
        RecyclerView.Adapter before = shops.getAdapter();
        business.getView().findViewById(R.id.radio_sort_evaluate).performClick();
        assertEquals("star", business.getSort());
        assertTrue(AppTestSupport.waitUntil(() -> shops.getAdapter() != before && shops.getAdapter().getItemCount() == 2));

        // by distance, the merchant nearest to the user comes first
        RecyclerView.Adapter sorted = shops.getAdapter();
        // The user's position must be set before sorting by distance, because it decides which
        // merchant is nearest.
        TravelApplication.getInstance().setLocation(26.0815, 119.2968);
        business.getView().findViewById(R.id.radio_sort_location).performClick();
        // Distance order is sent as an empty sort value.
        assertEquals("", business.getSort());
        assertTrue(AppTestSupport.waitUntil(() -> shops.getAdapter() != sorted && shops.getAdapter().getItemCount() == 2));
        MainScreen.draw();
        assertEquals("永和鱼丸老店", AppTestSupport.text(shops.getChildAt(0), R.id.text_subtitle));
    }

    /** When the list cannot be loaded, the empty view offers a reload. */
    @Test
    public void unreachableServerShowsReloadView() {
        // The server is stopped first so that the reload triggered by the sort click fails.
        server.stop();
        business.getView().findViewById(R.id.radio_sort_evaluate).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> {
            // findViewById may return null until the empty view exists, and isShown also requires
            // every ancestor to be visible.
            View empty = business.getView().findViewById(R.id.linearEmpty);
            return empty != null && empty.isShown();
        }));
        assertTrue(MainScreen.shows(business.getView().findViewById(R.id.linearEmpty), "点击重新加载"));
    }
}
