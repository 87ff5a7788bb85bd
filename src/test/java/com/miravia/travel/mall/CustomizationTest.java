package com.miravia.travel.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.CustomOrderDetailActivity;
import com.miravia.travel.activitys.CustomProductDetailActivity;
import com.miravia.travel.activitys.CustomShoppingCartActivity;
import com.miravia.travel.activitys.CustomizationActivity;
import com.miravia.travel.activitys.StoreProductDetailActivity;
import com.miravia.travel.bean.SelectProduct;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Customised products: the list and a product's detail, the order form, the detail pages (CU1–CU3). */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = MallSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** CU1: the customised products, as the points tab opens them, sorted on request; a product opens its detail. */
    @Test
    public void customisedProductsOpenDetail() {
        Bundle extras = new Bundle();
        extras.putString("title", "为你定制");
        extras.putString("tag", "custom");
        CustomizationActivity activity = AppTestSupport.launch(CustomizationActivity.class, MallSteps.intent(extras));
        RecyclerView list = activity.findViewById(R.id.recycler_store);
        MallSteps.waitForRows(list, 2);
        MallSteps.sortReloadsFirstPage(activity, list, 2);
        View first = MallSteps.row(list, 0);
        assertEquals("定制旅拍（半天）", AppTestSupport.text(first, R.id.text_title));

        first.findViewById(R.id.image_cover).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        StoreProductDetailActivity detail = AppTestSupport.launch(StoreProductDetailActivity.class, next);
        assertTrue(AppTestSupport.waitUntil(() -> "定制旅拍（半天）".equals(AppTestSupport.text(detail, R.id.product_detail_name))));
        assertEquals("3000", AppTestSupport.text(detail, R.id.showPrice));
    }

    /**
     * CU2: the order form shows the points total and asks for contact details first; filled in,
     * it submits the order and shows the server's answer.
     */
    @Test
    public void customOrderFormNeedsContactThenSubmits() {
        HashMap<String, SelectProduct> selected = new HashMap<>();
        selected.put("", new SelectProduct("50010", "50010", "", "", "2003", "天", "私人导游一日游", "99", "10",
                "1200", "499.0", "", "/images/product/50010/0.jpg", "", 1, "499.0", 200));
        Bundle extras = new Bundle();
        extras.putSerializable("product", selected.get(""));
        extras.putSerializable("selectProduct", selected);
        CustomShoppingCartActivity activity = AppTestSupport.launch(CustomShoppingCartActivity.class, MallSteps.intent(extras));
        assertEquals("合计：1200星星豆", AppTestSupport.text(activity, R.id.text_integral));

        activity.findViewById(R.id.text_submit).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.shows(activity.getWindow().getDecorView(), "请先填写联系信息")));

        ((EditText) activity.findViewById(R.id.edit_name)).setText("米小旅");
        ((EditText) activity.findViewById(R.id.edit_tel)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.edit_id_address)).setText("福州市鼓楼区杨桥中路100号");
        int orders = server.store().orders.size();
        activity.findViewById(R.id.text_submit).performClick();
        // The form sends no product list and the address as text, so the server places no order.
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.shows(activity.getWindow().getDecorView(), "订单创建失败，请重试")));
        assertEquals(orders, server.store().orders.size());
    }

    /** CU3: the customised product and order detail pages open with their titles; their actions start nothing. */
    @Test
    public void customDetailPagesOpen() {
        CustomProductDetailActivity product = AppTestSupport.launch(CustomProductDetailActivity.class, null);
        assertEquals("定制详情", AppTestSupport.text(product, R.id.text_title));
        product.findViewById(R.id.text_exchange).performClick();
        assertNull(AppTestSupport.nextStarted(product));

        CustomOrderDetailActivity order = AppTestSupport.launch(CustomOrderDetailActivity.class, null);
        assertEquals("定制订单详情", AppTestSupport.text(order, R.id.text_title));
        order.findViewById(R.id.image_back).performClick();
        assertTrue(order.isFinishing());
    }
}
