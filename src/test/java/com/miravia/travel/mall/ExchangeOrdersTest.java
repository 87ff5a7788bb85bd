package com.miravia.travel.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ConfirmVituallOrderActivity;
import com.miravia.travel.activitys.ExcOrderActivity;
import com.miravia.travel.activitys.ExchangeOrderDetailActivity;
import com.miravia.travel.activitys.IntegralBillActivity;
import com.miravia.travel.activitys.UserScoreActivity;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.fragments.ExchangeOrderPageFragment;
import com.miravia.travel.fragments.NormalOrderFragment;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Exchange orders, their detail and refund, the points history, the static virtual-item page (I6–I9, RE2). */
@RunWith(RobolectricTestRunner.class)
public class ExchangeOrdersTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = MallSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** I6: my exchange orders, newest first with their status; a row opens its detail; each tab shows its own list. */
    @Test
    public void exchangeOrderListOpensDetail() {
        ExcOrderActivity activity = AppTestSupport.launch(ExcOrderActivity.class, null);
        RecyclerView list = null;
        // The list lives inside the ExchangeOrderPageFragment, so the fragments are searched for
        // it, and the RecyclerView is taken from that fragment's view.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ExchangeOrderPageFragment) {
                list = MallSteps.first(page.getView(), RecyclerView.class);
            }
        }
        MallSteps.waitForRows(list, 2);
        View newest = MallSteps.row(list, 0);
        assertEquals("待使用", AppTestSupport.text(newest, R.id.text_state));
        // The points cost is shown with one decimal, "800.0", inside the row's text.
        assertEquals("消耗800.0星星豆", AppTestSupport.text(newest, R.id.text_integral));
        assertEquals("待发货", AppTestSupport.text(MallSteps.row(list, 1), R.id.text_state));

        newest.findViewById(R.id.linearItem).performClick();
        Intent next = AppTestSupport.nextStarted(activity);
        assertEquals(ExchangeOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is opened by order number, "5102" for the newest row.
        assertEquals("5102", next.getStringExtra("orderNo"));

        // each tab shows its own list
        ViewPager pages = activity.findViewById(R.id.viewpager);
        // Tapping a tab header switches the ViewPager, and the adapter's item at the current
        // position must be of the fragment type for that tab.
        activity.findViewById(R.id.linear_exchange).performClick();
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof ExchangeOrderPageFragment);
        activity.findViewById(R.id.linear_normal).performClick();
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof NormalOrderFragment);
    }

    /** I7: an exchange order's detail shows its number, status and coupon code. */
    @Test
    public void exchangeOrderDetailShowsCouponCode() {
        // openDetail passes the same orderNo and storeName extras that the list passes.
        ExchangeOrderDetailActivity activity = openDetail("5102");
        assertTrue(AppTestSupport.waitUntil(() -> "待使用".equals(AppTestSupport.text(activity, R.id.text_order_status))));
        // The detail shows the full order number, not the short "5102" it was opened with.
        assertEquals("MT20240428000000005102", AppTestSupport.text(activity, R.id.text_order_no));
        assertEquals("53197802", AppTestSupport.text(activity, R.id.text_ticket_code));
        // The coupon block is visible for this order, which is waiting to be used.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeCode).getVisibility());
    }

    /** RE2: asking for a refund of an exchange order files an after-sales request. */
    @Test
    public void refundRequestIsStored() {
        // Order 5101 is in the "待发货" state, from which a refund can be asked for.
        ExchangeOrderDetailActivity activity = openDetail("5101");
        assertTrue(AppTestSupport.waitUntil(() -> "待发货".equals(AppTestSupport.text(activity, R.id.text_order_status))));
        // The count before the tap gives the index of the new entry, so the lookup does not depend
        // on entries already stored.
        int before = server.store().afterSales.size();
        activity.findViewById(R.id.text_refund).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> AppTestSupport.shows(activity.getWindow().getDecorView(), "已向商家申请取消订单")));
        // The request's orderId is the order number as a String, and its reason is the fixed text
        // "退款".
        Map<String, Object> request = server.store().afterSales.get(before);
        assertEquals("5101", request.get("orderId"));
        assertEquals("退款", request.get("afterSalesReason"));
    }

    /** I8: the points history, as the user centre and the points tab open it. */
    @Test
    public void pointsHistoryOnBothScreens() {
        // This screen uses a ListView whose adapter is set only once the history has loaded, hence
        // the wait.
        UserScoreActivity scores = AppTestSupport.launch(UserScoreActivity.class, null);
        ListView list = scores.findViewById(R.id.express_list);
        assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != null));
        assertEquals(4, list.getAdapter().getCount());
        // Passing a null convertView makes the adapter build the first row afresh, without the
        // list being laid out.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("-800星星豆", AppTestSupport.text(newest, R.id.score));

        // The same four entries again, on the RecyclerView screen the points tab opens.
        IntegralBillActivity bill = AppTestSupport.launch(IntegralBillActivity.class, null);
        RecyclerView rows = bill.findViewById(R.id.recycler_products);
        MallSteps.waitForRows(rows, 4);
        assertEquals(4, rows.getAdapter().getItemCount());
        View spent = MallSteps.row(rows, 0);
        assertEquals("星星豆消耗", AppTestSupport.text(spent, R.id.text_title));
        assertEquals("-800星星豆", AppTestSupport.text(spent, R.id.text_integral));
        assertTrue(AppTestSupport.text(spent, R.id.text_date).startsWith("2024-04-28"));
        assertEquals("来源：兑换鼓山索道往返票", AppTestSupport.text(spent, R.id.text_source));
        // Row 3 is the last of four, the oldest entry, a gain shown with a "+" sign.
        View earned = MallSteps.row(rows, 3);
        assertEquals("星星豆获得", AppTestSupport.text(earned, R.id.text_title));
        assertEquals("+2500星星豆", AppTestSupport.text(earned, R.id.text_integral));
        assertEquals("来源：新用户注册奖励", AppTestSupport.text(earned, R.id.text_source));
    }

    /** I8: a points history longer than a page shows ten entries, then the rest at the end of the list. */
    @Test
    public void pointsHistoryLoadsItsNextPage() {
        // The copies are added while holding the store's lock, the same object the tests read
        // server.store() from.
        synchronized (server.store()) {
            // Four stored entries plus eight copies make twelve: a first page of ten, then a
            // second page of two.
            for (int i = 0; i < 8; i++) {
                // Each copy duplicates the first entry but gets its own id, 8100 to 8107.
                Map<String, Object> score = new LinkedHashMap<>(server.store().scores.get(0));
                score.put("id", 8100 + i);
                server.store().scores.add(score);
            }
        }
        IntegralBillActivity bill = AppTestSupport.launch(IntegralBillActivity.class, null);
        RecyclerView rows = bill.findViewById(R.id.recycler_products);
        MallSteps.waitForRows(rows, 10);
        assertEquals(10, rows.getAdapter().getItemCount());
        // A 300-pixel-high list cannot show ten rows, so scrolling by 20000 reaches its end and
        // should trigger the next page.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 300);
        rows.scrollBy(0, 20000);
        MallSteps.waitForRows(rows, 12);
        // After the wait, the list is given time to settle, and the count must still be twelve.
        AppTestSupport.settle(300);
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    /** I9: the static virtual-item confirmation shows the item and the signed-in user's name and phone. */
    @Test
    public void virtualItemConfirmationPage() {
        UserInfo user = new UserInfo();
        user.setUserId(1);
        user.setRealName("米小旅");
        user.setTelephone("13800000000");
        // The name and phone on the page come from this saved user.
        FileUtils.getInstance(AppTestSupport.app()).saveUserInfo(user);
        Bundle extras = new Bundle();
        extras.putString("productId", "50005");
        extras.putString("getName", "视频会员月卡");
        extras.putString("getPicImg", "/images/product/50005/0.jpg");
        extras.putString("getShowPrice", "25");
        ConfirmVituallOrderActivity activity = AppTestSupport.launch(ConfirmVituallOrderActivity.class, MallSteps.intent(extras));
        assertEquals("视频会员月卡", AppTestSupport.text(activity, R.id.image_integral_name));
        assertEquals("米小旅", AppTestSupport.text(activity, R.id.image_integral_username));
        assertEquals("13800000000", AppTestSupport.text(activity, R.id.image_integral_phone));
        // The ID line is not taken from the saved user, which sets no ID number; the page shows
        // this value itself.
        assertEquals("11***1234X", AppTestSupport.text(activity, R.id.image_integral_idcard));
    }

    /**
     * Opens the detail with the extras the order list passes: the order number and a store name.
     */
    private static ExchangeOrderDetailActivity openDetail(String orderNo) {
        Bundle extras = new Bundle();
        extras.putString("orderNo", orderNo);
        extras.putString("storeName", "星星商城");
        return AppTestSupport.launch(ExchangeOrderDetailActivity.class, MallSteps.intent(extras));
    }
}
