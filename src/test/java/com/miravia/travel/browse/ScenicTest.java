/*
 * Robolectric tests of the scenic pages, each run against its own BackendStandIn with the demo
 * user logged in. One test reads the ranked scenic list and follows a cover to ViewpointActivity.
 * Another loads a spot's detail, follows a shop row and switches the category menu. A third taps
 * the address when no map app is installed. Pages load from the server, so each check first polls
 * with AppTestSupport.waitUntil for the intro text or a list adapter.
 */
package com.miravia.travel.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ScenicActivity;
import com.miravia.travel.activitys.ScenicDetailActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.activitys.ViewpointActivity;
import com.miravia.travel.bean.ScenicInfo;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScenicTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = BrowseSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The detail page is opened with only the spot's id.
     */
    private static Intent scenic(String scenicId) {
        return new Intent().putExtra("scenicId", scenicId);
    }

    /** SC1: the scenic spots, best rated first; a cover opens the viewpoint page with that spot. */
    @Test
    public void scenicListOpensViewpoint() {
        ScenicActivity scenic = AppTestSupport.launch(ScenicActivity.class, new Intent().putExtra("title", "推荐景点"));
        RecyclerView list = scenic.findViewById(R.id.recycler_scenic);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null));
        assertEquals(Arrays.asList("三坊七巷", "鼓浪屿", "武夷山", "鼓山", "清源山"), BrowseSteps.column(list, R.id.text_title));

        // Row 1 is the second spot, 鼓浪屿, sent as a ScenicInfo with id 13, the same id SearchTest
        // gets for 鼓浪屿.
        BrowseSteps.row(list, 1).findViewById(R.id.image_cover).performClick();
        Intent next = AppTestSupport.nextStarted(scenic);
        assertEquals(ViewpointActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", ((ScenicInfo) next.getSerializableExtra("scenic")).getScenicId());
        // Launched with that intent, the viewpoint page must keep running rather than finish at
        // once.
        assertFalse(AppTestSupport.launch(ViewpointActivity.class, next).isFinishing());
    }

    /** SC2: a scenic spot's intro and its food shops; a shop opens its detail page; the menu picks another category. */
    @Test
    public void scenicDetailListsShops() {
        // Spot 11 is 三坊七巷; its shops are the two merchants that FoodTest shows with the address
        // 三坊七巷.
        ScenicDetailActivity detail = AppTestSupport.launch(ScenicDetailActivity.class, scenic("11"));
        TextView intro = detail.findViewById(R.id.scenic_detail_introduction);
        RecyclerView shops = detail.findViewById(R.id.recycler_business);
        // Intro and shop list arrive separately, so both are awaited together.
        assertTrue(AppTestSupport.waitUntil(() -> intro.length() > 0 && shops.getAdapter() != null));
        assertEquals("福州老城的历史街区，坊巷纵横，白墙瓦屋，明清古建筑群保存完好。", intro.getText().toString());
        assertEquals(Arrays.asList("聚春园大酒楼", "永和鱼丸老店"), BrowseSteps.column(shops, R.id.text_title));

        // Row 1 is 永和鱼丸老店, opened as shop 102 along with its logo path.
        BrowseSteps.row(shops, 1).findViewById(R.id.frame_item).performClick();
        Intent next = AppTestSupport.nextStarted(detail);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("userId"));
        assertEquals("/images/shop/102/logo.jpg", next.getStringExtra("pic"));

        // the category menu offers all four categories; the fourth lists the spot's hotels
        detail.findViewById(R.id.bmb1).performClick();
        // The menu is the latest PopupWindow; its content view holds one child per category.
        ViewGroup menu = (ViewGroup) shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        assertEquals(4, menu.getChildCount());
        menu.getChildAt(3).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> {
            // The list is looked up again on each poll, so the check still holds if the category
            // change puts a new list view in place.
            RecyclerView hotels = detail.findViewById(R.id.recycler_business);
            return hotels.getAdapter() != null
                    && Arrays.asList("坊巷里精品酒店").equals(BrowseSteps.column(hotels, R.id.text_title));
        }));
    }

    /** SC3: directions need the Baidu Map app; without it the page says so and opens nothing. */
    @Test
    public void directionsWithoutBaiduMapSayItIsMissing() {
        ScenicDetailActivity detail = AppTestSupport.launch(ScenicDetailActivity.class, scenic("12"));
        TextView intro = detail.findViewById(R.id.scenic_detail_introduction);
        // The intro is awaited so the tap acts on a loaded spot.
        assertTrue(AppTestSupport.waitUntil(() -> intro.length() > 0));
        detail.findViewById(R.id.address).performClick();
        // Robolectric's package manager has no map app installed, so the page takes its
        // missing-app path: a toast and no started activity.
        assertEquals("没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.nextStarted(detail));
    }
}
