package com.miravia.travel.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.server.BackendStandIn;

import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the points-mall tests share: opening a screen as its caller does, rows of lists, texts. */
final class MallSteps {

    private MallSteps() {
    }

    /**
     * Starts the backend stand-in and logs the demo user in.
     */
    static BackendStandIn startBackend() {
        BackendStandIn server = AppTestSupport.startBackend();
        AppTestSupport.loginDemoUser();
        return server;
    }

    static Intent intent(Bundle extras) {
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** Waits until the list shows at least n rows. */
    static void waitForRows(RecyclerView list, int n) {
        assertTrue("rows shown", AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n));
    }

    /** The view of row pos, laid out as on a 720 × 1280 screen. */
    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, holder);
        return holder.itemView;
    }

    /** Taps 最热, then 最新: each sort choice reloads the list from its first page, of the given rows. */
    static void sortReloadsFirstPage(Activity activity, RecyclerView list, int rows) {
        for (int sort : new int[] {R.id.radio_sort_hot, R.id.radio_sort_new}) {
            RecyclerView.Adapter before = list.getAdapter();
            activity.findViewById(sort).performClick();
            assertTrue(AppTestSupport.waitUntil(() -> list.getAdapter() != before));
            assertEquals(rows, list.getAdapter().getItemCount());
        }
    }

    /** The first view of the given type in the tree under root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the latest toast says the given text. */
    static boolean toastShown(String text) {
        return AppTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
