/*
 * Robolectric tests of the merchant page, BusinessDetailActivity, run against a BackendStandIn
 * that each test starts with the demo user logged in and stops afterwards. Each test opens a page
 * through openMerchant, which waits until the header title has text, then reaches into the page's
 * tabs by fragment class and reads or taps list rows through BrowseSteps. After a tap, the tests
 * idle the main looper so posted work runs before the checks; views filled by server replies are
 * polled with AppTestSupport.waitUntil instead. The basket tests carry the picked goods on to
 * ConfirmOrderActivity and compare the submitted order's id×count lines.
 */
package com.miravia.travel.browse;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.BusinessDetailActivity;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.fragments.BusinessCommentFragment;
import com.miravia.travel.fragments.BusinessInfoFragment;
import com.miravia.travel.fragments.PlaceOrderFragment;
import com.miravia.travel.server.BackendStandIn;
import com.flipboard.bottomsheet.BottomSheetLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BusinessDetailTest {

    /**
     * One server per test: started in setUp and stopped in tearDown.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = BrowseSteps.startBackend();
    }

    @After
    public void tearDown() {
        // JUnit runs @After whether the test passed or failed, so the server is stopped in both
        // cases.
        server.stop();
    }

    /** Opens a merchant page as the food list does and waits for its header. */
    private static BusinessDetailActivity openMerchant(String userId) {
        // isSingle false plus a userId are the same extras the food list sends when it opens a
        // merchant (FoodTest checks the userId).
        BusinessDetailActivity page = AppTestSupport.launch(BusinessDetailActivity.class,
                new Intent().putExtra("isSingle", false).putExtra("userId", userId));
        TextView title = page.findViewById(R.id.text_title);
        // Waiting on a non-empty title gives the server's reply time to reach the page before any
        // check reads it.
        assertTrue(AppTestSupport.waitUntil(() -> title.length() > 0));
        return page;
    }

    /** The view of the merchant page's tab held by a fragment of this class. */
    private static View tab(BusinessDetailActivity page, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given class; a fragment whose
        // view is not created yet gives null.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** B5: the merchant page: header and star, the goods by category, the reviews and the shop's phone. */
    @Test
    public void merchantPageShowsGoodsReviewsAndInfo() {
        BusinessDetailActivity page = openMerchant("101");
        assertEquals("聚春园大酒楼", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
        assertEquals("百年闽菜老字号，佛跳墙发源地。", ((TextView) page.findViewById(R.id.text_explain)).getText().toString());
        ImageView star = page.findViewById(R.id.image_collect);
        // The star's drawable is polled because it can change after the page opens; Robolectric's
        // drawable shadow records which resource the drawable was created from.
        assertTrue(AppTestSupport.waitUntil(() ->
                shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_star_purple_full));

        GridView goods = goods(page);
        // column on a GridView scrolls each position into view before reading it, so goods past
        // the first screen are read too; entries without a text_title view are skipped.
        assertEquals(Arrays.asList("佛跳墙（位）", "荔枝肉", "鼎边糊", "光饼（四个）"), BrowseSteps.column(goods, R.id.text_title));
        // texts returns every shown TextView under the category list in layout order, so these two
        // names must be the only shown texts there.
        assertEquals(Arrays.asList("招牌闽菜", "福州小吃"),
                BrowseSteps.texts(tab(page, PlaceOrderFragment.class).findViewById(R.id.recycler_view)));

        RecyclerView reviews = tab(page, BusinessCommentFragment.class).findViewById(R.id.recycler_comment);
        // The reviews' adapter is only present once they have loaded, so its presence is the
        // signal that rows can be read.
        assertTrue(AppTestSupport.waitUntil(() -> reviews.getAdapter() != null));
        assertEquals(Arrays.asList("荔枝肉酸甜适中，就是排队有点久。", "佛跳墙名不虚传，汤头浓郁。"),
                BrowseSteps.column(reviews, R.id.text_content));

        TextView phone = tab(page, BusinessInfoFragment.class).findViewById(R.id.text_tel);
        // Polled rather than read once, since the title wait in openMerchant does not cover this
        // tab's data.
        assertTrue(AppTestSupport.waitUntil(() -> "0591-87502328".contentEquals(phone.getText())));
    }

    /** Taps "+" on the goods row of this product. */
    private static void plus(GridView goods, String name) {
        // BrowseSteps.row scrolls until it finds the row whose title equals name, failing the test
        // if none does; idling afterwards lets the basket update run before the next check.
        BrowseSteps.row(goods, R.id.text_title, name).findViewById(R.id.image_plus).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GridView goods(BusinessDetailActivity page) {
        GridView goods = tab(page, PlaceOrderFragment.class).findViewById(R.id.recycler_product);
        // Shared by the goods tests so each reads the grid only after it holds more than one
        // entry.
        assertTrue(AppTestSupport.waitUntil(() -> goods.getCount() > 1));
        return goods;
    }

    /** PR2: products picked from the menu fill the basket and go on to the order page, whose order holds them. */
    @Test
    public void pickedProductsGoToConfirmOrder() {
        BusinessDetailActivity page = openMerchant("101");
        GridView goods = goods(page);
        plus(goods, "佛跳墙（位）");
        plus(goods, "佛跳墙（位）");
        plus(goods, "鼎边糊");
        // Two taps on one product and one on another: the badge shows 3 (2 + 1), and the price is
        // the sum of those three units.
        assertEquals("3", page.textNum.getText().toString());
        assertEquals("¥794.00", page.textPrice.getText().toString());

        page.findViewById(R.id.frame_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = tab(page, PlaceOrderFragment.class).findViewById(R.id.selectRecyclerView);
        // The basket sheet lists each product once, in order of first pick, with counts 2 and 1
        // beside them.
        assertEquals(Arrays.asList("佛跳墙（位）", "鼎边糊"), BrowseSteps.texts(sheet, R.id.tvName));
        assertEquals(Arrays.asList("2", "1"), BrowseSteps.texts(sheet, R.id.count));

        page.textCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = AppTestSupport.nextStarted(page);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The checkout label starts the order page with the merchant id carried as storeId.
        assertEquals("101", next.getStringExtra("storeId"));
        ConfirmOrderActivity confirm = AppTestSupport.launch(ConfirmOrderActivity.class, next);
        assertEquals("聚春园大酒楼", AppTestSupport.text(confirm, R.id.text_name));
        RecyclerView products = confirm.findViewById(R.id.recycler_product);
        assertEquals(Arrays.asList("佛跳墙（位）", "鼎边糊"), BrowseSteps.column(products, R.id.text_name));
        // The last text_price on the confirm page is the order total; it must match the basket's
        // ¥794.00.
        List<String> prices = BrowseSteps.texts(BrowseSteps.root(confirm), R.id.text_price);
        assertEquals("¥794.00", prices.get(prices.size() - 1));
        AppTestSupport.chooseFirstAddress(confirm);
        // submitOrder yields the order's lines as productId×count; 40003×1 is the single 鼎边糊
        // (ShopTest opens 40003 from that row), so 40001×2 is the twice-picked 佛跳墙（位）.
        assertEquals(Arrays.asList("40001×2", "40003×1"), AppTestSupport.submitOrder(confirm, server));
    }

    /** PR2 rule: checkout opens only with something in the basket; clearing the basket closes it again. */
    @Test
    public void checkoutNeedsAPickedProduct() {
        BusinessDetailActivity page = openMerchant("102");
        GridView goods = goods(page);
        // With an empty basket the checkout label is not clickable; one pick makes it clickable.
        assertFalse(page.textCheck.isClickable());
        plus(goods, "肉燕（碗）");
        assertTrue(page.textCheck.isClickable());

        page.findViewById(R.id.frame_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View basket = tab(page, PlaceOrderFragment.class);
        assertTrue(((BottomSheetLayout) basket.findViewById(R.id.bottomSheetLayout)).isSheetShowing());
        // No looper idle follows the clear tap, so the label, badge and sheet must all change
        // within the click itself.
        basket.findViewById(R.id.clear).performClick();
        assertFalse(page.textCheck.isClickable());
        assertEquals(View.GONE, page.textNum.getVisibility());
        assertFalse(((BottomSheetLayout) basket.findViewById(R.id.bottomSheetLayout)).isSheetShowing());
    }

    /** PR2 rule: a merchant page that was closed takes no part in the next page's basket. */
    @Test
    public void closedMerchantPageLeavesBasketAlone() {
        // Built through ActivityController so the test can drive this first page through its whole
        // lifecycle by hand.
        ActivityController<BusinessDetailActivity> first = Robolectric.buildActivity(BusinessDetailActivity.class,
                new Intent().putExtra("isSingle", false).putExtra("userId", "101")).setup();
        // Waiting for the goods loads the first page fully before it is destroyed.
        goods(first.get());
        // Pause, stop and destroy in the order Android closes a page.
        first.pause().stop().destroy();

        BusinessDetailActivity page = openMerchant("101");
        GridView goods = goods(page);
        plus(goods, "荔枝肉");
        plus(goods, "荔枝肉");
        // Two taps give 2 and ¥116.00, that is ¥58.00 per 荔枝肉, so each tap counted once and the
        // destroyed page added nothing.
        assertEquals("2", page.textNum.getText().toString());
        assertEquals("¥116.00", page.textPrice.getText().toString());
    }

    /** SH1: the share panel offers WeChat, Moments and QQ; a target hands the merchant page's link to the share chooser. */
    @Test
    public void sharePanelSharesMerchantPage() {
        BusinessDetailActivity page = openMerchant("101");
        page.findViewById(R.id.image_share).performClick();
        // The share icon opens a PopupWindow; Robolectric's application shadow keeps the latest
        // one shown.
        PopupWindow panel = shadowOf(AppTestSupport.app()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        RecyclerView targets = panel.getContentView().findViewById(R.id.recycler_social);
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ"), BrowseSteps.column(targets, R.id.text_social));

        // Row 1 is the second target, 朋友圈, whose name appears in the chooser title checked below.
        BrowseSteps.row(targets, 1).findViewById(R.id.image_share).performClick();
        Intent chooser = AppTestSupport.nextStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到朋友圈", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps an ACTION_SEND intent carrying the subject and a text containing the
        // page's link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("快来下载哦", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.baidu.com"));
        // Picking a target also dismisses the panel.
        assertFalse(panel.isShowing());
    }
}
