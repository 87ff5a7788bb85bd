/*
 * Robolectric tests for the tab host: its tab switching, its back-key exit dialog and its handling
 * of location fixes. Each test starts a fresh backend and stops it afterwards. Location is checked
 * by calling `onLocationChanged` on the activity directly and reading the stored coordinates from
 * TravelApplication. One test creates and destroys both host classes while collecting RxJava
 * errors, to confirm that late replies raise none.
 */
package com.miravia.travel.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.TravelApplication;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.fragments.ShoppingCartFragment;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.widget.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OT2 and OT3: the five-tab host, its exit question and the start-up location fix. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = MainScreen.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Both tab hosts, closed before their pages' first replies arrive: no reply reaches a page that is gone. */
    @Test
    public void repliesAfterClosingReachNoPage() {
        List<Throwable> errors = new ArrayList<>();
        // RxJava sends errors it cannot deliver to this handler, so late replies that hit a
        // destroyed page would be recorded here.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The test covers both hosts: the MainActivity in `activitys` and the one in `state`.
            for (Class<? extends Activity> host : Arrays.asList(MainActivity.class, com.miravia.travel.state.MainActivity.class)) {
                synchronized (server.store()) {
                    // Holding the store's monitor across the whole lifecycle keeps any backend
                    // work that synchronizes on the store from running until the host is
                    // destroyed.
                    Robolectric.buildActivity(host, new Intent(AppTestSupport.app(), host)).setup().pause().stop().destroy();
                }
                // The one-second settle lets the held-back replies arrive, and any resulting error
                // reach the handler, before the next host is tried.
                AppTestSupport.settle(1000);
            }
        } finally {
            // The handler is reset in finally so that later tests get RxJava's default error
            // handling even if this one fails.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing with an empty list makes a failure print the collected errors.
        assertEquals(Collections.emptyList(), errors);
    }

    /** OT2 */
    @Test
    public void tabSwitchesPageAndBackAsksBeforeExit() {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, 3, ShoppingCartFragment.class);
        assertEquals(3, ((CustomViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        TabLayout tabs = main.findViewById(R.id.tab_menu);
        // The selected tab's label turns colorFontBlue, while the unselected tabs keep
        // colorFontNav.
        assertEquals(ContextCompat.getColor(main, R.color.colorFontBlue),
                ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.text_nav)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.colorFontNav),
                ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.text_nav)).getCurrentTextColor());

        // Back asks for confirmation instead of finishing at once.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出应用吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the dialog, so the activity must not be finishing
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.settle(50);
        assertFalse(main.isFinishing());
    }

    /** OT3 */
    @Test
    public void startAsksForOneLocationFixAndKeepsIt() {
        MainActivity main = MainScreen.open();
        // The location service starts asynchronously after launch, so the test polls for it before
        // reading it.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(AppTestSupport.app()).peekNextStartedService() != null));
        assertEquals("com.amap.api.location.APSService",
                shadowOf(AppTestSupport.app()).getNextStartedService().getComponent().getClassName());
        // The location SDK answers its listener, the activity; the device has no fix to give here.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(26.08);
        fix.setLongitude(119.30);
        // The listener is called directly, and the fix is expected to be stored unchanged in
        // TravelApplication.
        main.onLocationChanged(fix);
        // The 1e-9 delta allows for floating-point rounding, not for any change in the value.
        assertEquals(26.08, TravelApplication.getInstance().getLat(), 1e-9);
        assertEquals(119.30, TravelApplication.getInstance().getLng(), 1e-9);
    }

    /** A failed fix (here: no location permission, code 12) leaves the last location as it was. */
    @Test
    public void failedLocationFixIsIgnored() {
        MainActivity main = MainScreen.open();
        // A known location is set first so that the failed fix can be shown to leave it untouched.
        TravelApplication.getInstance().setLocation(26.08, 119.30);
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(12);
        main.onLocationChanged(failed);
        // The latitude still reads 26.08, so the fix with an error code was not stored.
        assertEquals(26.08, TravelApplication.getInstance().getLat(), 1e-9);
    }
}
