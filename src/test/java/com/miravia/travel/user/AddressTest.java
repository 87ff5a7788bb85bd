package com.miravia.travel.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.ChangeDeliverActivity;
import com.miravia.travel.activitys.ConfirmOrderActivity;
import com.miravia.travel.activitys.DeliverActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Map;

import static com.miravia.travel.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Delivery addresses: list, add (with the city picker), edit, delete, and the pick at checkout (AD1–AD5). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = UserSteps.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DeliverActivity openList() {
        DeliverActivity activity = AppTestSupport.launch(DeliverActivity.class, null);
        // Waiting for two rows means tests start from a list holding both held addresses.
        UserSteps.waitForRows(activity.findViewById(R.id.recycler_deliver), 2);
        return activity;
    }

    /**
     * The cast means a field that is not an AppCompatEditText throws ClassCastException.
     */
    private static void type(View root, int id, String text) {
        ((AppCompatEditText) root.findViewById(id)).setText(text);
    }

    /** Opens the add screen as the list's add button does. */
    private ChangeDeliverActivity openAdd() {
        DeliverActivity list = openList();
        list.findViewById(R.id.linear_add).performClick();
        return AppTestSupport.launch(ChangeDeliverActivity.class, AppTestSupport.nextStarted(list));
    }

    /** AD1: the list shows my addresses, the default one first. */
    @Test
    public void listsMyAddresses() {
        RecyclerView list = openList().findViewById(R.id.recycler_deliver);
        View first = UserSteps.row(list, 0);
        assertEquals("米小旅", text(first, R.id.text_user_name));
        assertEquals("13800000000", text(first, R.id.text_tel));
        assertEquals("福建省福州市鼓楼区杨桥中路100号3栋502", text(first, R.id.text_address));
        assertEquals("米大旅", text(UserSteps.row(list, 1), R.id.text_user_name));
    }

    /** AD2: a new address with its region from the city picker is stored. */
    @Test
    public void addsAddress() {
        ChangeDeliverActivity add = openAdd();
        type(add.getWindow().getDecorView(), R.id.edit_name, "米小游");
        type(add.getWindow().getDecorView(), R.id.edit_tel, "13700000000");
        type(add.getWindow().getDecorView(), R.id.edit_address, "长安街1号");
        // Tapping the location field opens the city picker as an AlertDialog; accepting it
        // unchanged must fill the field with province, city and district run together.
        add.findViewById(R.id.edit_location).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> "北京市北京市东城区".equals(text(add.getWindow().getDecorView(), R.id.edit_location))));
        add.findViewById(R.id.text_action).performClick();
        // The save reaches the store after the tap returns, so the test polls until the demo
        // user's receiver names include the new one.
        assertTrue(AppTestSupport.waitUntil(() -> UserSteps.demoUserRecords(server, server.store().addresses, "receiverName").contains("米小游")));
        // The picked region is stored split into its province, city and district fields, next to
        // the typed street and phone.
        assertEquals(Arrays.asList("北京市", "北京市", "东城区", "长安街1号", "13700000000"),
                Arrays.asList(field("米小游", "provinceName"), field("米小游", "cityName"), field("米小游", "districtName"),
                        field("米小游", "addressName"), field("米小游", "telephone")));
        assertTrue(AppTestSupport.waitUntil(add::isFinishing));
    }

    /** AD2 check: without a region the address is refused on the screen and nothing is stored. */
    @Test
    public void refusesIncompleteAddress() {
        ChangeDeliverActivity add = openAdd();
        type(add.getWindow().getDecorView(), R.id.edit_name, "米小游");
        type(add.getWindow().getDecorView(), R.id.edit_tel, "13700000000");
        type(add.getWindow().getDecorView(), R.id.edit_address, "长安街1号");
        // No region was picked, so the screen itself refuses the save.
        add.findViewById(R.id.text_action).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> UserSteps.shows(add, "请填写完整的收货地址信息")));
        assertFalse(add.isFinishing());
        // Two records means only the two held addresses remain and nothing was stored.
        assertEquals(2, UserSteps.demoUserRecords(server, server.store().addresses, "addressId").size());
    }

    /** AD3: a row opens the address filled in; the changed address is stored. */
    @Test
    public void editsAddress() {
        DeliverActivity list = openList();
        // Row 1 is the second, non-default address, opened by tapping its relative_item.
        UserSteps.row(list.findViewById(R.id.recycler_deliver), 1).findViewById(R.id.relative_item).performClick();
        ChangeDeliverActivity edit = AppTestSupport.launch(ChangeDeliverActivity.class, AppTestSupport.nextStarted(list));
        View root = edit.getWindow().getDecorView();
        assertEquals("米大旅", text(root, R.id.edit_name));
        assertEquals("福建省厦门市思明区", text(root, R.id.edit_location));
        type(root, R.id.edit_address, "中山路99号");
        edit.findViewById(R.id.text_action).performClick();
        // Polling until the new street is stored, then finding the phone unchanged, shows the edit
        // kept the fields it did not touch.
        assertTrue(AppTestSupport.waitUntil(() -> "中山路99号".equals(field("米大旅", "addressName"))));
        assertEquals("13800000001", field("米大旅", "telephone"));
    }

    /** AD4: a row's delete removes the address from the list and the store. */
    @Test
    public void deletesAddress() {
        RecyclerView rows = openList().findViewById(R.id.recycler_deliver);
        UserSteps.row(rows, 1).findViewById(R.id.text_delete).performClick();
        UserSteps.waitForRows(rows, 1);
        // Only 9001 is left, so the address in row 1 was the one deleted.
        assertEquals(Arrays.asList("9001"), UserSteps.demoUserRecords(server, server.store().addresses, "addressId"));
    }

    /** AD5: at checkout the address popup lists my addresses and the picked one fills the order. */
    @Test
    public void picksAddressAtCheckout() {
        Bundle extras = new Bundle();
        extras.putString("id", "40001");
        extras.putString("price", "388.0");
        // The confirm-order screen is opened directly with the id and price extras as strings.
        ConfirmOrderActivity order = AppTestSupport.launch(ConfirmOrderActivity.class, new Intent().putExtras(extras));
        order.findViewById(R.id.set_address).performClick();
        // The address list lives in a popup window, not in the activity, so its RecyclerView is
        // looked up through the popup.
        RecyclerView rows = UserSteps.popup().findViewById(R.id.recycler_deliver);
        UserSteps.waitForRows(rows, 2);
        // The order fields are checked without waiting, so picking a row must fill them during the
        // click.
        UserSteps.row(rows, 1).findViewById(R.id.relative_item).performClick();
        assertEquals("米大旅", text(order.getWindow().getDecorView(), R.id.user_name));
        assertEquals("13800000001", text(order.getWindow().getDecorView(), R.id.mobil_number));
        // The address text is the region followed by the street.
        assertEquals("福建省厦门市思明区中山路88号", text(order.getWindow().getDecorView(), R.id.address_text));
    }

    /** The stored value of key in the demo user's address for this receiver. */
    private String field(String receiver, String key) {
        // The loop holds the store's monitor, as CollectTest does when it adds records.
        synchronized (server.store()) {
            for (Map<String, Object> a : server.store().addresses) {
                // userId goes through String.valueOf because stored ids may be numbers, as
                // CollectTest's 1L shows.
                if (receiver.equals(a.get("receiverName")) && AppTestSupport.DEMO_USER_ID.equals(String.valueOf(a.get("userId")))) {
                    // A missing key gives the string "null", not null.
                    return String.valueOf(a.get(key));
                }
            }
        }
        // null is returned only when no demo-user address has this receiver name.
        return null;
    }
}
