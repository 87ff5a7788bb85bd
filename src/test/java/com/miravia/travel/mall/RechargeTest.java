package com.miravia.travel.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.BillRecordActivity;
import com.miravia.travel.activitys.RechargeActivity;
import com.miravia.travel.activitys.RechargeResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Recharge pages, whose actions the code leaves unwired: they open and show what they set (R1–R3). */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** R1: the top-up page switches the pay method; its next button starts nothing. */
    @Test
    public void rechargePagePicksPayMethod() {
        RechargeActivity activity = AppTestSupport.launch(RechargeActivity.class, null);
        assertEquals("充值", AppTestSupport.text(activity, R.id.text_title));
        activity.findViewById(R.id.relative_wxpay).performClick();
        CheckBox wxpay = activity.findViewById(R.id.check_wxpay);
        CheckBox alipay = activity.findViewById(R.id.check_alipay);
        assertTrue(wxpay.isChecked());
        assertEquals(View.VISIBLE, wxpay.getVisibility());
        assertFalse(alipay.isChecked());
        assertEquals(View.GONE, alipay.getVisibility());

        activity.findViewById(R.id.text_next).performClick();
        assertNull(AppTestSupport.nextStarted(activity));
    }

    /** R2: the bill record page shows its title and the recharge action, with no records. */
    @Test
    public void billRecordPageOpens() {
        BillRecordActivity activity = AppTestSupport.launch(BillRecordActivity.class, null);
        assertEquals("账单记录", AppTestSupport.text(activity, R.id.text_toolbar_title));
        assertEquals("充值", AppTestSupport.text(activity, R.id.text_action));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_bill)).getAdapter().getItemCount());
    }

    /** R3: the recharge result page shows its title; done closes it. */
    @Test
    public void rechargeResultDoneCloses() {
        RechargeResultActivity activity = AppTestSupport.launch(RechargeResultActivity.class, null);
        assertEquals("充值成功", AppTestSupport.text(activity, R.id.text_toolbar_title));
        assertEquals("完成", AppTestSupport.text(activity, R.id.text_action));
        activity.findViewById(R.id.text_action).performClick();
        assertTrue(activity.isFinishing());
    }
}
