/*
 * Robolectric test of the food list, FoodActivity, run against a BackendStandIn started per test
 * with the demo user logged in. The test fixes the device location, opens the list with a title
 * and a server path in its intent, waits for the adapter, then reads each row's name, address and
 * distance through BrowseSteps before tapping one row and checking the merchant page intent.
 */
package com.miravia.travel.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.BusinessDetailActivity;
import com.miravia.travel.activitys.FoodActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = BrowseSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** F1: the food merchants from the feature grid, best rated first, with their distance; one opens its merchant page. */
    @Test
    public void foodListOpensMerchantPage() {
        // Set before launch so the distances shown are measured from this point.
        TravelApplication.getInstance().setLocation(26.086, 119.301);
        FoodActivity food = AppTestSupport.launch(FoodActivity.class,
                new Intent().putExtra("title", "美食").putExtra("url", "app/system/getFoodlist"));
        RecyclerView list = food.findViewById(R.id.recycler_food);
        // The adapter appears only once the server's list has arrived.
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null));
        assertEquals("美食", BrowseSteps.texts(food.findViewById(R.id.text_title)).get(0));
        assertEquals(Arrays.asList("聚春园大酒楼", "永和鱼丸老店", "鼓浪屿海鲜大排档"), BrowseSteps.column(list, R.id.text_name));
        assertEquals(Arrays.asList("三坊七巷", "三坊七巷", "鼓浪屿"), BrowseSteps.column(list, R.id.text_address));
        // distances from here, at 聚春园大酒楼, in km
        List<String> distances = BrowseSteps.column(list, R.id.text_distance);
        // The first merchant lies at the set location, so its distance shows 0.0km; the regex
        // requires the third to be three digits starting with 2 before the point, i.e. 200 to just
        // under 300 km.
        assertEquals("0.0km", distances.get(0));
        assertTrue(distances.get(2), distances.get(2).matches("2\\d\\d\\.\\d+km"));

        // Row 2 is the third merchant, 鼓浪屿海鲜大排档, opened with userId 107.
        BrowseSteps.row(list, 2).findViewById(R.id.relative_item).performClick();
        Intent next = AppTestSupport.nextStarted(food);
        assertEquals(BusinessDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("107", next.getStringExtra("userId"));
    }
}
