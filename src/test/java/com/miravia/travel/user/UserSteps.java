package com.miravia.travel.user;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.server.BackendStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the user-centre tests share: the backend for each test, stored records, texts, popups and list rows. */
final class UserSteps {

    private UserSteps() {
    }

    /**
     * Starts the backend stand-in and logs the demo user in.
     */
    static BackendStandIn startBackend() {
        BackendStandIn server = AppTestSupport.startBackend();
        AppTestSupport.loginDemoUser();
        return server;
    }

    /** The demo user's stored value of key. */
    static Object demoUser(BackendStandIn server, String key) {
        synchronized (server.store()) {
            for (Map<String, Object> u : server.store().users) {
                if (String.valueOf(u.get("userId")).equals(AppTestSupport.DEMO_USER_ID)) {
                    return u.get(key);
                }
            }
        }
        throw new AssertionError("no demo user");
    }

    /** The values of key in the demo user's records of list, as text. */
    static List<String> demoUserRecords(BackendStandIn server, List<Map<String, Object>> list, String key) {
        List<String> out = new ArrayList<>();
        synchronized (server.store()) {
            for (Map<String, Object> m : list) {
                if (String.valueOf(m.get("userId")).equals(AppTestSupport.DEMO_USER_ID)) {
                    out.add(String.valueOf(m.get(key)));
                }
            }
        }
        return out;
    }

    static boolean shows(Activity activity, String text) {
        return AppTestSupport.shows(activity.getWindow().getDecorView(), text);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
    }

    /** Waits until the list holds n rows. */
    static void waitForRows(RecyclerView list, int n) {
        assertTrue("rows: " + n, AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n));
    }

    /** The view of row pos, laid out as on a 720 × 1280 screen. */
    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getLayoutManager().findViewByPosition(pos);
    }
}
