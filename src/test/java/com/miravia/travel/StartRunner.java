package com.miravia.travel;

import android.widget.EditText;
import android.support.design.widget.TabLayout;

import com.miravia.travel.activitys.LoginActivity;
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

    private static final String DEMO_PHONE = "13800000000";

    @Test
    public void start() throws Exception {
        BackendStandIn server = AppTestSupport.startBackend();
        try {
            AppTestSupport.grantStartPermissions();
            SplashActivity splash = AppTestSupport.launch(SplashActivity.class, null);
            AppTestSupport.screenshot(splash, "splash");
            // no login is stored: the splash opens the login screen; log in with a code from the backend
            LoginActivity login = AppTestSupport.launch(LoginActivity.class, AppTestSupport.nextStarted(splash));
            ((EditText) login.findViewById(R.id.edit_login_account)).setText(DEMO_PHONE);
            login.findViewById(R.id.text_get_code).performClick();
            AppTestSupport.waitUntil(() -> server.lastCode(DEMO_PHONE) != null);
            ((EditText) login.findViewById(R.id.edit_login_pw)).setText(server.lastCode(DEMO_PHONE));
            AppTestSupport.screenshot(login, "login");
            login.findViewById(R.id.text_login_submit).performClick();
            AppTestSupport.waitUntil(login::isFinishing);
            MainActivity main = AppTestSupport.launch(MainActivity.class, AppTestSupport.nextStarted(login));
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
