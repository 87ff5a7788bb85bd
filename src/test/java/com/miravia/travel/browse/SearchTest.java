/*
 * Robolectric tests of the search page, SearchActivity, each run against its own BackendStandIn
 * with the demo user logged in. A test types a name, taps the search label and polls the result
 * list's child count. Results are read with BrowseSteps.texts and tapped through BrowseSteps.item.
 * One test follows a shop hit and a scenic hit to their pages; the other checks that a refused
 * empty search leaves the earlier results in place.
 */
package com.miravia.travel.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ScenicDetailActivity;
import com.miravia.travel.activitys.SearchActivity;
import com.miravia.travel.activitys.ShopDetailActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = BrowseSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** S1: a name finds shops and scenic spots; a shop hit opens the shop, a scenic hit the scenic spot. */
    @Test
    public void searchOpensShopAndScenicSpot() {
        SearchActivity search = AppTestSupport.launch(SearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.edit_search)).setText("鼓");
        search.findViewById(R.id.text_search).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerSearch);
        // Five rows for 鼓, with the three shops ahead of the two scenic spots; only the first five
        // shown texts are compared.
        assertTrue(AppTestSupport.waitUntil(() -> list.getChildCount() == 5));
        assertEquals(Arrays.asList("鼓山温泉乐园", "鼓岭云居民宿", "鼓浪屿海鲜大排档", "鼓山", "鼓浪屿"),
                BrowseSteps.texts(list).subList(0, 5));

        // item climbs from the matching TextView up to the list's direct child, so the click lands
        // on the whole row; the text must be on screen.
        BrowseSteps.item(list, "鼓岭云居民宿").performClick();
        Intent shop = AppTestSupport.nextStarted(search);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("106", shop.getStringExtra("userId"));

        BrowseSteps.item(list, "鼓浪屿").performClick();
        // A one-element array lets the polling lambda keep the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] scenic = new Intent[1];
        // This start is polled for rather than read once, so it is still caught if it comes some
        // time after the click.
        assertTrue(AppTestSupport.waitUntil(() -> (scenic[0] = AppTestSupport.nextStarted(search)) != null));
        assertEquals(ScenicDetailActivity.class.getName(), scenic[0].getComponent().getClassName());
        assertEquals("13", scenic[0].getStringExtra("scenicId"));
    }

    /** S1 error path: an empty search is refused by the server; the last results stay on screen. */
    @Test
    public void refusedSearchKeepsLastResults() {
        SearchActivity search = AppTestSupport.launch(SearchActivity.class, new Intent());
        EditText name = search.findViewById(R.id.edit_search);
        RecyclerView list = search.findViewById(R.id.recyclerSearch);
        name.setText("坊");
        search.findViewById(R.id.text_search).performClick();
        // 坊 gives three rows.
        assertTrue(AppTestSupport.waitUntil(() -> list.getChildCount() == 3));

        name.setText("");
        search.findViewById(R.id.text_search).performClick();
        // A refused search changes nothing on screen, so the test waits a fixed settle instead of
        // polling for a change.
        AppTestSupport.settle(1000);
        // The same three names as before the empty search, in the same order.
        assertEquals(Arrays.asList("三坊七巷文创馆", "坊巷里精品酒店", "三坊七巷"), BrowseSteps.texts(list));
    }
}
