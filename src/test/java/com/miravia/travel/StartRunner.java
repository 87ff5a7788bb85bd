package com.miravia.travel;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.activitys.SplashActivity;
import com.miravia.travel.server.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host (not a test; run it with the README's start command): the backend
 * stand-in on 127.0.0.1, the splash, then each screen it opens, with a PNG of each in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        BackendStandIn server = AppTestSupport.startBackend();
        try {
            AppTestSupport.grantStartPermissions();
            AppTestSupport.loginDemoUser();
            SplashActivity splash = AppTestSupport.launch(SplashActivity.class, null);
            AppTestSupport.screenshot(splash, "splash");
            Intent next = AppTestSupport.nextStarted(splash);
            MainActivity main = AppTestSupport.launch(MainActivity.class, next);
            TabLayout tabs = main.findViewById(R.id.tab_menu);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).select();
                AppTestSupport.settle(1500);
                AppTestSupport.screenshot(main, "main_tab" + i);
            }
        } finally {
            server.stop();
        }
    }
}
