package com.miravia.travel.mall;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.GroupBuyOrderDetailActivity;
import com.miravia.travel.activitys.GroupBuyProductDetailActivity;
import com.miravia.travel.activitys.GroupBuyShoppingCartActivity;
import com.miravia.travel.activitys.IntegralProductsActivity;
import com.miravia.travel.activitys.StoreProductDetailActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Group-buy: the product list and a product's detail, the group-buy pages (G1, G2). */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = MallSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** G1: the group-buy products, as the points tab opens them; a product opens its detail. */
    @Test
    public void groupBuyProductsOpenDetail() {
        Bundle extras = new Bundle();
        extras.putString("title", "一起拼团");
        extras.putString("tag", "group");
        // The url extra selects the group-buy list; PointsMallTest opens the same activity with
        // the virtual-products url.
        extras.putString("url", "app/system/getGrouplist");
        IntegralProductsActivity activity = AppTestSupport.launch(IntegralProductsActivity.class, MallSteps.intent(extras));
        // The title shown comes from the title extra.
        assertEquals("一起拼团", AppTestSupport.text(activity, R.id.text_title));
        RecyclerView list = activity.findViewById(R.id.recycler_products);
        MallSteps.waitForRows(list, 2);
        View first = MallSteps.row(list, 0);
        assertEquals("武夷山两日游拼团", AppTestSupport.text(first, R.id.text_title));

        first.findViewById(R.id.image_cover).performClick();
        // nextStarted only returns the started intent, so the detail activity is launched with it
        // here.
        StoreProductDetailActivity detail = AppTestSupport.launch(StoreProductDetailActivity.class, AppTestSupport.nextStarted(activity));
        assertTrue(AppTestSupport.waitUntil(() -> "武夷山两日游拼团".equals(AppTestSupport.text(detail, R.id.product_detail_name))));
        // The price shows as a whole number of points, "1500".
        assertEquals("1500", AppTestSupport.text(detail, R.id.showPrice));
    }

    /** G2: the group-buy product, order form and order pages open with their titles; submit is unwired. */
    @Test
    public void groupBuyPagesOpen() {
        // Launched with no intent extras; only the static title is checked.
        GroupBuyProductDetailActivity product = AppTestSupport.launch(GroupBuyProductDetailActivity.class, null);
        assertEquals("拼团详情", AppTestSupport.text(product, R.id.text_title));
        product.findViewById(R.id.text_submit).performClick();
        // A null result means the tap started no activity.
        assertNull(AppTestSupport.nextStarted(product));

        GroupBuyShoppingCartActivity cart = AppTestSupport.launch(GroupBuyShoppingCartActivity.class, null);
        assertEquals("拼团下单", AppTestSupport.text(cart, R.id.text_title));
        cart.findViewById(R.id.text_submit).performClick();
        assertNull(AppTestSupport.nextStarted(cart));

        // The order page has no action to tap; its title is all that is checked.
        GroupBuyOrderDetailActivity order = AppTestSupport.launch(GroupBuyOrderDetailActivity.class, null);
        assertEquals("拼团订单详情", AppTestSupport.text(order, R.id.text_title));
    }
}
