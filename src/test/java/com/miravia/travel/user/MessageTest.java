package com.miravia.travel.user;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.MessageActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** My messages: read (M1) and delete (M2). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = UserSteps.startBackend();
    }

    @After
    public void tearDown() {
        // Stopping the server after every test lets the next test's setUp start a new backend, so
        // a message deleted here cannot reach another test.
        server.stop();
    }

    private RecyclerView openMessages() {
        RecyclerView rows = AppTestSupport.launch(MessageActivity.class, null).findViewById(R.id.recycler_message);
        // The rows are loaded from the server after launch, so the test waits for the count of
        // three before it reads any row.
        UserSteps.waitForRows(rows, 3);
        return rows;
    }

    private static String text(RecyclerView rows, int pos, int id) {
        return ((TextView) UserSteps.row(rows, pos).findViewById(id)).getText().toString();
    }

    /** M1: the list shows my messages, newest first. */
    @Test
    public void readsMyMessages() {
        RecyclerView rows = openMessages();
        assertEquals("五一出游提醒", text(rows, 0, R.id.text_type));
        assertEquals("三坊七巷五一期间客流较大，建议错峰出行。", text(rows, 0, R.id.text_content));
        assertEquals("欢迎加入", text(rows, 2, R.id.text_type));
    }

    /** M2: a row's delete removes the message from the list and the store. */
    @Test
    public void deletesMessage() {
        RecyclerView rows = openMessages();
        // Deleting row 0 must shrink the list to two, and the former row 1 then moves up to
        // position 0, which the next assertion reads.
        UserSteps.row(rows, 0).findViewById(R.id.text_delete).performClick();
        UserSteps.waitForRows(rows, 2);
        assertEquals("订单已发货", text(rows, 0, R.id.text_type));
        // Only the demo user's records are listed, so messages of other users in the store do not
        // change this expected pair of ids.
        assertEquals(Arrays.asList("7001", "7002"), UserSteps.demoUserRecords(server, server.store().messages, "messageId"));
    }
}
