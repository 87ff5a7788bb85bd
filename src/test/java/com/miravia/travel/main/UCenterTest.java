package com.miravia.travel.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.miravia.travel.AppTestSupport;
import com.miravia.travel.R;
import com.miravia.travel.activitys.MainActivity;
import com.miravia.travel.bean.UserInfo;
import com.miravia.travel.fragments.UCenterFragment;
import com.miravia.travel.server.BackendStandIn;
import com.miravia.travel.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1, U9, U10: the user-centre tab (我的) of the demo user. */
@RunWith(RobolectricTestRunner.class)
public class UCenterTest {

    private BackendStandIn server;
    private MainActivity main;
    private View page;

    @Before
    public void setUp() {
        server = MainScreen.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Must run before text(), because text() reads from the page set here, and tab index 4 must
     * hold a UCenterFragment.
     */
    private void open() {
        main = MainScreen.open();
        page = MainScreen.tab(main, 4, UCenterFragment.class).getView();
    }

    /**
     * Returns whatever the label shows at this moment; values that arrive from the server are
     * therefore read inside waitUntil.
     */
    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** U1 */
    @Test
    public void userCentreShowsMyNamePhoneScoreAndLastLogin() {
        open();
        // The name appears only after the user data arrives, so the test waits for it before
        // reading the other fields directly.
        assertTrue(AppTestSupport.waitUntil(() -> text(R.id.text_name).equals("旅行者小米")));
        assertEquals("13800000000", text(R.id.text_tel));
        // Scores are shown with two decimals: the demo user's 1247 appears as "1247.00".
        assertEquals("1247.00", text(R.id.text_integral));
        assertEquals("0.00", text(R.id.text_balance));
        // Only the prefix with year and month is fixed; the rest of the login time is not checked.
        assertTrue(text(R.id.text_login_date).startsWith("上次登录2024年04月"));
    }

    /** When the server cannot be reached, the user centre shows the user stored on this device. */
    @Test
    public void unreachableServerShowsStoredUser() {
        UserInfo stored = new UserInfo();
        stored.setUserId(1);
        stored.setUserName("本机保存的用户");
        stored.setTelephone("13800000000");
        // The user is saved on the device before the server is stopped, so the screen has
        // something to fall back to.
        FileUtils.getInstance(AppTestSupport.app()).saveUserInfo(stored);
        server.stop();
        open();
        assertTrue(AppTestSupport.waitUntil(() -> text(R.id.text_name).equals("本机保存的用户")));
        assertEquals("13800000000", text(R.id.text_tel));
    }

    /** U9 */
    @Test
    public void clearCacheEmptiesTheCacheFolder() throws IOException {
        // A 4096-byte file in the cache folder makes sure the shown size is not "0 B" before
        // clearing.
        File cached = new File(AppTestSupport.app().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        open();
        assertNotEquals("0 B", text(R.id.text_cache_size));
        page.findViewById(R.id.relative_clean_cache).performClick();
        // Clearing asks for confirmation in a popup window, whose queren button confirms.
        View popup = shadowOf(AppTestSupport.app()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.queren).performClick();
        // The size label is refreshed after the clearing finishes, so it is polled until it reads
        // "0 B".
        assertTrue(AppTestSupport.waitUntil(() -> text(R.id.text_cache_size).equals("0 B")));
        assertFalse(cached.exists());
    }

    /** U10 */
    @Test
    public void complaintsOpensDialerWithServiceNumber() {
        open();
        page.findViewById(R.id.text_complaints).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        Intent dial = AppTestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());
    }
}
