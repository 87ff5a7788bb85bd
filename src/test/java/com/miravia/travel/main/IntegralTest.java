/*
 * Robolectric tests for the points-mall tab (index 2). setUp waits until both the product list and
 * the category grid have adapters, then draws. Category cells filter the products; cell 7 opens a
 * popup of every category instead. Some tests change the demo user's score or the categories of
 * user 200 in `server.store()`, then leave and return to the tab so that it reloads.
 */
package com.miravia.travel.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.jude.rollviewpager.RollPagerView;
import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.activitys.StoreProductDetailActivity;
import com.miravia.travel.fragments.HomeFragment;
import com.miravia.travel.fragments.IntegralFragment;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I1, I2: the points-mall tab (星星商城) of the mall factory's products. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    private BackendStandIn server;
    private MainActivity main;
    private View page;
    private RecyclerView products;
    private GridView categories;

    @Before
    public void setUp() {
        server = MainScreen.startBackend();
        main = MainScreen.open();
        page = MainScreen.tab(main, 2, IntegralFragment.class).getView();
        products = page.findViewById(R.id.recycler_integral_product);
        categories = page.findViewById(R.id.integral_tab_list);
        // The two adapters come from separate replies, so the test waits for both.
        assertTrue(AppTestSupport.waitUntil(() -> products.getAdapter() != null && categories.getAdapter() != null));
        MainScreen.draw();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** I1 */
    @Test
    public void mallShowsBannerCategoriesAndProducts() {
        ViewPager banner = (ViewPager) ((RollPagerView) page.findViewById(R.id.roll_pager)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // The points balance arrives on its own, after the lists, so it is polled.
        assertTrue(AppTestSupport.waitUntil(() -> MainScreen.shows(page.findViewById(R.id.text_integral), "1247")));
        assertTrue(MainScreen.shows(page.findViewById(R.id.text_count), "2"));
        // The grid always has eight cells, the last being 更多, whatever the number of categories.
        assertEquals(8, categories.getCount());
        assertTrue(MainScreen.shows(categories, "旅行好物"));
        assertTrue(MainScreen.shows(categories, "更多"));
        assertEquals(10, products.getAdapter().getItemCount());
        assertTrue(MainScreen.shows(products, "记忆棉旅行颈枕"));

        products.getChildAt(0).findViewById(R.id.image_cover).performClick();
        Intent detail = AppTestSupport.nextStarted(main);
        assertEquals(StoreProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id reaches the detail screen under the extra key "getProductId".
        assertEquals("50001", detail.getStringExtra("getProductId"));

        // back on the tab after another, it shows the balance the backend holds now
        synchronized (server.store()) {
            // The live list is iterated here, because the loop only changes a field and never adds
            // or removes users.
            for (Map<String, Object> user : server.store().users) {
                if (AppTestSupport.DEMO_USER_ID.equals(String.valueOf(user.get("userId")))) {
                    user.put("score", 1999);
                }
            }
        }
        // Switching to Home and back makes the tab request the balance again, so it reads 1999.
        MainScreen.tab(main, 0, HomeFragment.class);
        MainScreen.tab(main, 2, IntegralFragment.class);
        assertTrue(AppTestSupport.waitUntil(() -> MainScreen.shows(page.findViewById(R.id.text_integral), "1999")));
    }

    /** I2: a cell shows its category; 更多 lists every category. */
    @Test
    public void categoryChoiceFiltersProducts() {
        // Cell 1 is the second cell; the id argument is not used by these assertions.
        categories.performItemClick(categories.getChildAt(1), 1, 0);
        assertTrue(AppTestSupport.waitUntil(() -> products.getAdapter().getItemCount() == 2));
        MainScreen.draw();
        assertTrue(MainScreen.shows(products, "鼓山索道往返票"));

        // Cell 7 opens the popup listing every category instead of filtering.
        categories.performItemClick(categories.getChildAt(7), 7, 0);
        ListView more = shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView().findViewById(R.id.more_list);
        assertEquals(8, more.getCount());
        // The view argument is null and position 2 picks the third category in the popup. The
        // click both filters, to 6 products, and dismisses the popup.
        more.performItemClick(null, 2, 0);
        assertTrue(AppTestSupport.waitUntil(() -> products.getAdapter().getItemCount() == 6));
        assertFalse(shadowOf(AppTestSupport.app()).getLatestPopupWindow().isShowing());
    }

    /** I2: with five categories the cells after them stay blank and open nothing; 更多 lists the five. */
    @Test
    public void fewerCategoriesLeaveBlankCells() {
        String sixth;
        synchronized (server.store()) {
            // Only categories with userId 200 feed this grid, so they are collected in store
            // order.
            List<Map<String, Object>> factoryCategories = new ArrayList<>();
            for (Map<String, Object> category : server.store().categories) {
                if ("200".equals(String.valueOf(category.get("userId")))) {
                    factoryCategories.add(category);
                }
            }
            // The sixth name is read before removal so the test can wait until the grid no longer
            // shows it.
            sixth = String.valueOf(factoryCategories.get(5).get("name"));
            // Everything from index 5 onward is removed, keeping the first five categories.
            server.store().categories.removeAll(factoryCategories.subList(5, factoryCategories.size()));
        }
        MainScreen.tab(main, 0, HomeFragment.class);
        MainScreen.tab(main, 2, IntegralFragment.class);
        // draw() runs inside the poll because the reloaded grid appears only after layout.
        assertTrue(AppTestSupport.waitUntil(() -> {
            MainScreen.draw();
            return !MainScreen.shows(categories, sixth);
        }));
        // This count is the baseline for showing that a blank cell changes nothing.
        int shown = products.getAdapter().getItemCount();
        categories.performItemClick(categories.getChildAt(6), 6, 0);
        // A fixed 300 ms settle gives any unwanted reload time to land before the count is
        // compared.
        AppTestSupport.settle(300);
        assertEquals(shown, products.getAdapter().getItemCount());

        categories.performItemClick(categories.getChildAt(7), 7, 0);
        ListView more = shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView().findViewById(R.id.more_list);
        // With five categories the popup lists five rows, not eight.
        assertEquals(5, more.getCount());
    }
}
