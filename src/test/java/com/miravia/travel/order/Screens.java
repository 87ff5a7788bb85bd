package com.miravia.travel.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.activitys.OrderActivity;
import com.miravia.travel.fragments.NormalOrderFragment;
import com.miravia.travel.server.BackendStandIn;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the order tests share: rows of lists, the popup on screen, the last toast. */
final class Screens {

    private Screens() {
    }

    /**
     * Starts the backend stand-in and logs the demo user in.
     */
    static BackendStandIn startBackend() {
        BackendStandIn server = AppTestSupport.startBackend();
        AppTestSupport.loginDemoUser();
        return server;
    }

    /** The list of My orders' status tab (""=全部, "0" 待付款, "1" 待发货, "2" 待收货, "4" 已完成), once it holds the rows. */
    static RecyclerView orderTab(OrderActivity orders, String status, int rows) {
        Fragment normal = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof NormalOrderFragment) {
                normal = f;
            }
        }
        for (Fragment f : normal.getChildFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("extra_data"))) {
                final RecyclerView list = Screens.recycler(f.getView());
                assertTrue(AppTestSupport.waitUntil(() -> Screens.rows(list) == rows));
                return list;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** The first RecyclerView at or under the view. */
    static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Number of rows the list holds (0 before its adapter is set). */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at the position, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row view at the position of a ListView, laid out on a phone-sized screen. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static PopupWindow popup() {
        return shadowOf(AppTestSupport.app()).getLatestPopupWindow();
    }

    /** Waits until a toast with the text shows. */
    static boolean toastShown(final String text) {
        return AppTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
