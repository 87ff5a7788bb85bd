/*
 * Robolectric tests for the home page of MainActivity, which is looked up among the attached
 * fragments without selecting a tab. Each test starts a fresh backend and stops it afterwards. The
 * scenic-spot tests wait for the list adapter and open the location popup to switch city, then
 * check what reloads and what a click starts. Where the data must differ, shops are added to
 * `server.store()` under its monitor before MainActivity is reopened, so that the home page
 * fetches them.
 */
package com.miravia.travel.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.library.banner.BannerLayout;
import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.FoodActivity;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.fragments.HomeFragment;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.widget.CustomViewPager;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1, H2, H3: the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendStandIn server;
    private MainActivity main;
    private View home;

    @Before
    public void setUp() {
        server = MainScreen.startBackend();
        main = MainScreen.open();
        home = MainScreen.page(main, HomeFragment.class).getView();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** H1: a scenic spot with six shops shows the first five. */
    @Test
    public void homeShowsBannerScenicSpotsAndMallProducts() {
        // Adding these two gives scenic spot 11 six shops: 109 becomes the fifth and 110 the
        // sixth.
        addShopToScenicSpot11(109, "南后街茶铺");
        addShopToScenicSpot11(110, "衣锦坊小馆");
        // The activity from setUp has already loaded, so it is reopened to fetch the extra shops.
        main = MainScreen.open();
        home = MainScreen.page(main, HomeFragment.class).getView();
        RecyclerView scenics = home.findViewById(R.id.recycler_viewpoint);
        assertTrue(AppTestSupport.waitUntil(() -> scenics.getAdapter() != null));
        MainScreen.draw();
        assertEquals(2, scenics.getAdapter().getItemCount());
        assertTrue(MainScreen.shows(scenics, "三坊七巷"));
        assertTrue(MainScreen.shows(scenics, "南后街茶铺"));
        // The sixth shop stays hidden because only five are shown.
        assertFalse(MainScreen.shows(scenics, "衣锦坊小馆"));
        assertTrue(MainScreen.shows(home.findViewById(R.id.recycler_product), "记忆棉旅行颈枕"));

        // The cast relies on the BannerLayout keeping its RecyclerView as child 0.
        RecyclerView banner = (RecyclerView) ((BannerLayout) home.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getItemCount());
        // Each banner item is expected to span the full screen width.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, banner.getChildAt(0).getWidth());
        banner.getChildAt(0).performClick();
        Intent shop = AppTestSupport.nextStarted(main);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("101", shop.getStringExtra("userId"));
    }

    /** Adds a shop at 三坊七巷 (scenic spot 11, four shops in the seed), a copy of shop 101 under its own id and name. */
    private void addShopToScenicSpot11(long userId, String name) {
        synchronized (server.store()) {
            // The loop runs over a copy because it adds to the users list it scans.
            for (Map<String, Object> user : new ArrayList<>(server.store().users)) {
                if ("101".equals(String.valueOf(user.get("userId")))) {
                    // The new shop copies all fields of shop 101, so it keeps 101's scenic spot
                    // and differs only in id and name.
                    Map<String, Object> shop = new LinkedHashMap<>(user);
                    shop.put("userId", userId);
                    shop.put("userName", name);
                    server.store().users.add(shop);
                }
            }
        }
    }

    /** Waits for the scenic spots, then opens the city list of the location popup. */
    private ListView openCityList(RecyclerView scenics) {
        assertTrue(AppTestSupport.waitUntil(() -> scenics.getAdapter() != null));
        home.findViewById(R.id.text_location).performClick();
        // The popup appears asynchronously after the tap, so the test waits before reading it.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(AppTestSupport.app()).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(AppTestSupport.app()).getLatestPopupWindow();
        ListView cities = popup.getContentView().findViewById(R.id.express_list);
        // draw() lays out the city rows so that callers can pass real row views to
        // performItemClick.
        MainScreen.draw();
        return cities;
    }

    /** H2 */
    @Test
    public void pickedCityReloadsHome() {
        RecyclerView scenics = home.findViewById(R.id.recycler_viewpoint);
        ListView cities = openCityList(scenics);
        assertEquals(4, cities.getCount());
        // Position 1 is 厦门市. The label changes at once, but the scenic spots reload
        // asynchronously.
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertEquals("厦门市", ((TextView) home.findViewById(R.id.text_location)).getText().toString());
        assertTrue(AppTestSupport.waitUntil(() -> scenics.getAdapter().getItemCount() == 1));
        MainScreen.draw();
        assertTrue(MainScreen.shows(scenics, "鼓浪屿"));
    }

    /** H2: a scenic spot without shops shows blank cells that open nothing. */
    @Test
    public void blankShopCellsOpenNothing() {
        RecyclerView scenics = home.findViewById(R.id.recycler_viewpoint);
        ListView cities = openCityList(scenics);
        // Position 3 is the city whose only scenic spot, 武夷山, has no shops.
        cities.performItemClick(cities.getChildAt(3), 3, 3);
        assertTrue(AppTestSupport.waitUntil(() -> MainScreen.shows(scenics, "武夷山")));
        MainScreen.draw();
        GridView shops = scenics.getChildAt(0).findViewById(R.id.view_point_shop);
        shops.getChildAt(0).findViewById(R.id.view_point_relative).performClick();
        // nextStarted returns null when no activity was started, which is how the test shows that
        // the blank cell opens nothing.
        assertNull(AppTestSupport.nextStarted(main));
    }

    /** H3: 免费 switches to the points-mall tab; 美食 opens the food list. */
    @Test
    public void featureGridOpensItsEntries() {
        RecyclerView nav = home.findViewById(R.id.recycler_nav);
        MainScreen.draw();
        // Feature cell 4 (免费) switches the host's pager to item 2 instead of starting an activity.
        nav.getChildAt(4).findViewById(R.id.linear_feature).performClick();
        // A 50 ms settle lets the tab switch complete before the pager is read.
        AppTestSupport.settle(50);
        assertEquals(2, ((CustomViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        nav.getChildAt(0).findViewById(R.id.linear_feature).performClick();
        Intent food = AppTestSupport.nextStarted(main);
        assertEquals(FoodActivity.class.getName(), food.getComponent().getClassName());
        // The food list receives its endpoint path as the "url" extra.
        assertEquals("app/system/getFoodlist", food.getStringExtra("url"));
    }
}
