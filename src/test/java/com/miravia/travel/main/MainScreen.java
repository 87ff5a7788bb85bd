package com.miravia.travel.main;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.server.BackendStandIn;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the main-screen tests: a fresh backend, the logged-in demo user, the tab host. */
final class MainScreen {

    private MainScreen() {
    }

    /** Starts the backend stand-in for the demo user. */
    static BackendStandIn startBackend() {
        AppTestSupport.grantStartPermissions();
        AppTestSupport.loginDemoUser();
        return AppTestSupport.startBackend();
    }

    /** MainActivity as the splash opens it (no extras). */
    static MainActivity open() {
        return AppTestSupport.launch(MainActivity.class, new Intent(AppTestSupport.app(), MainActivity.class));
    }

    /** Selects tab i as a tap would, and returns its page once shown. */
    static <T extends Fragment> T tab(MainActivity main, int i, Class<T> type) {
        TabLayout tabs = main.findViewById(R.id.tab_menu);
        tabs.getTabAt(i).select();
        AppTestSupport.settle(100);
        return page(main, type);
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Lets the main looper run its frames, so lists lay out their rows. */
    static void draw() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** True when a shown TextView under root reads exactly text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown()) {
            return text.contentEquals(((TextView) root).getText());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
